package com.ralbefen.network.remote.api.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.remote.payload.KeyRecord;

/**
 * Answer of acctkey.lookup: the account's public key, or no "acctkey" when none is registered.
 */
public class AccountKeyLookupResponse
{
    @Expose
    @SerializedName( "acctkey" )
    private KeyRecord acctKey;

    public KeyRecord getAcctKey()
    {
        return acctKey;
    }
}
