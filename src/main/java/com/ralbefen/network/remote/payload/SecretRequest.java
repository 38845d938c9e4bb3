package com.ralbefen.network.remote.payload;

/**
 * Body of acctkey.retrieve.
 */
public class SecretRequest
{
}
