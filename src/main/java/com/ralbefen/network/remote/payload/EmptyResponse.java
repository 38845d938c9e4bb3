package com.ralbefen.network.remote.payload;

/**
 * An answer whose body carries nothing the app reads.
 */
public class EmptyResponse
{
}
