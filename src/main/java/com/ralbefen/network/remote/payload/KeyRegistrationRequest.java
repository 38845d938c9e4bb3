package com.ralbefen.network.remote.payload;

/**
 * Body of acctkey.register.
 */
public class KeyRegistrationRequest
{
}
