package com.ralbefen.network.remote.payload;

/**
 * Answer of vew.put_sample.
 */
public class MetaResponse
{
}
