package com.ralbefen.network.remote.filter.category;

import com.google.gson.annotations.SerializedName;

/**
 * The OCR content categories, under their wire names.
 */
public enum FilterCategory
{
    @SerializedName("profanity")
    PROFANITY,
    @SerializedName("violence")
    VIOLENCE,
    @SerializedName("sexual_content")
    SEXUAL_CONTENT,
    @SerializedName("substance_abuse")
    SUBSTANCE_ABUSE,
    @SerializedName("custom")
    CUSTOM
}
