package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An account key as acctkey.* calls carry it: the public key and the private key encrypted under the password.
 */
public class KeyRecord
{
    @Expose
    @SerializedName( "created_ts" )
    private long createdTs;

    @Expose
    @SerializedName( "updated_ts" )
    private long updatedTs;

    @Expose
    @SerializedName( "key_type" )
    private String keyType;

    @Expose
    @SerializedName( "key_id" )
    private String keyId;

    @Expose
    @SerializedName( "enc_priv" )
    private String encPriv;

    @Expose
    @SerializedName( "key" )
    private String key;

    public long getCreatedTs()
    {
        return createdTs;
    }

    public void setCreatedTs(long createdTs)
    {
        this.createdTs = createdTs;
    }

    public long getUpdatedTs()
    {
        return updatedTs;
    }

    public void setUpdatedTs(long updatedTs)
    {
        this.updatedTs = updatedTs;
    }

    public String getKeyType()
    {
        return keyType;
    }

    public void setKeyType(String keyType)
    {
        this.keyType = keyType;
    }

    public String getKeyId()
    {
        return keyId;
    }

    public void setKeyId(String keyId)
    {
        this.keyId = keyId;
    }

    public String getEncPriv()
    {
        return encPriv;
    }

    public void setEncPriv(String encPriv)
    {
        this.encPriv = encPriv;
    }

    public String getKey()
    {
        return key;
    }

    public void setKey(String key)
    {
        this.key = key;
    }
}
