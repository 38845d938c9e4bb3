package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Temporary S3 credentials from vew.get_s3_token; expiry is epoch ms.
 */
public class UploadCredentials
{
    @Expose
    @SerializedName( "expiry" )
    private long expiry;

    @Expose
    @SerializedName( "bucket" )
    private String bucket;

    @Expose
    @SerializedName( "region" )
    private String region;

    @Expose
    @SerializedName( "access_key" )
    private String accessKey;

    @Expose
    @SerializedName( "secret_access_key" )
    private String secretAccessKey;

    @Expose
    @SerializedName( "session_token" )
    private String sessionToken;

    public long getExpiry()
    {
        return expiry;
    }

    public String getBucket()
    {
        return bucket;
    }

    public String getRegion()
    {
        return region;
    }

    public String getAccessKey()
    {
        return accessKey;
    }

    public String getSecretAccessKey()
    {
        return secretAccessKey;
    }

    public String getSessionToken()
    {
        return sessionToken;
    }
}
