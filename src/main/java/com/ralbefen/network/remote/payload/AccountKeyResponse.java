package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AccountKeyResponse
{
    /**
     * The JSON name is "acctkey", all lowercase with no separator.
     */
    @Expose
    @SerializedName( "acctkey" )
    private KeyRecord acctKey;

    public KeyRecord getAcctKey()
    {
        return acctKey;
    }
}
