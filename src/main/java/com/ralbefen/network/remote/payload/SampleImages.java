/*
 * Holds two arrays of SignedUrl, one for full screens and one for thumbnails; each getter returns
 * its array itself, possibly null.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SampleImages
{
    @Expose
    @SerializedName( "screen" )
    private SignedUrl[] screen;
    @Expose
    @SerializedName( "thumb" )
    private SignedUrl[] thumb;

    public SignedUrl[] getScreen()
    {
        return screen;
    }

    public SignedUrl[] getThumb()
    {
        return thumb;
    }
}
