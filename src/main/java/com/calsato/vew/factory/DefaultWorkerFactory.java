package com.calsato.vew.factory;

/**
 * Empty; only its simple name is used, in the warning text.
 */
public abstract class DefaultWorkerFactory {
}
