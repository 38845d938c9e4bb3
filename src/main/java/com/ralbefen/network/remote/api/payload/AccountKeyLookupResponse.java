package com.ralbefen.network.remote.api.payload;

/**
 * Answer of acctkey.lookup.
 */
public class AccountKeyLookupResponse
{
}
