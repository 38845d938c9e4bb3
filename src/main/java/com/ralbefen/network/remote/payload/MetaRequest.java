package com.ralbefen.network.remote.payload;

/**
 * Body of vew.put_sample.
 */
public class MetaRequest
{
}
