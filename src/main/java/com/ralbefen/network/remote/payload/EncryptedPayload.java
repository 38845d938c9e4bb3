/*
 * Gson-mapped envelope for one screen's data string and its protection details, where the nested
 * EncryptionInfo names the scheme and carries an iv. Only protection and data can be set from
 * code, through the constructor; the other fields are filled only by deserialization.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EncryptedPayload
{
    @Expose
    @SerializedName( "type" )
    private String type;
    @Expose
    @SerializedName( "screen_id" )
    private String screenId;
    /**
     * Boxed Long, so a missing timestamp stays null rather than 0.
     */
    @Expose
    @SerializedName( "created_ts" )
    private Long createdTs;
    @Expose
    @SerializedName( "updated_ts" )
    private Long updatedTs;
    @Expose
    @SerializedName( "agent" )
    private String agent;
    @Expose
    @SerializedName( "protection" )
    private EncryptionInfo protection;
    @Expose
    @SerializedName( "data" )
    private String data;

    public static class EncryptionInfo
    {
        public enum EncryptionScheme
        {
            @Expose
            @SerializedName( "raw" )
            RAW,
            @Expose
            @SerializedName( "sample_key" )
            ENCRYPTED
        }

        @Expose
        @SerializedName( "scheme" )
        private EncryptionScheme scheme;
        @Expose
        @SerializedName( "iv" )
        private String iv;

        public EncryptionInfo( EncryptionScheme scheme, String iv )
        {
            this.scheme = scheme;
            this.iv = iv;
        }

        public String getIv()
        {
            return iv;
        }
    }

    public EncryptedPayload( EncryptionInfo protection, String data )
    {
        this.protection = protection;
        this.data = data;
    }

    public String getData()
    {
        return data;
    }

    public EncryptionInfo getProtection()
    {

        return protection;
    }
}
