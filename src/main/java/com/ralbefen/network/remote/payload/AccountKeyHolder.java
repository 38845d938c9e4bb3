package com.ralbefen.network.remote.payload;

/**
 * Answer of acctkey.retrieve.
 */
public class AccountKeyHolder
{
}
