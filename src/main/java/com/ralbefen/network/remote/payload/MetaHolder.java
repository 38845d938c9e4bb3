package com.ralbefen.network.remote.payload;

/**
 * Answer of vew.delete_sample.
 */
public class MetaHolder
{
}
