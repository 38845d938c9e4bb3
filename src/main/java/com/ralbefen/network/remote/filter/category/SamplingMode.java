package com.ralbefen.network.remote.filter.category;

import com.google.gson.annotations.SerializedName;

/**
 * How automated captures are spread over their interval ("spread_alg").
 */
public enum SamplingMode
{
    @SerializedName("fixed")
    FIXED,
    @SerializedName("random")
    RANDOM
}
