package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of acctkey.retrieve: the account key with its encrypted private key.
 */
public class AccountKeyHolder
{
    @Expose
    @SerializedName( "acctkey" )
    private KeyRecord acctKey;

    public KeyRecord getAcctKey()
    {
        return acctKey;
    }
}
