/*
 * Holds an image record read from JSON: an image URL and its modification value, kept as a string.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("img_url")
    @Expose
    private String imgUrl;

    @SerializedName("img_modified")
    @Expose
    private String imgModified;

    public String getImgModified() {
        return imgModified;
    }
}
