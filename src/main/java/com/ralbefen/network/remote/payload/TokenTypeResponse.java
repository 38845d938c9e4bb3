/*
 * Maps the JSON "token_type" string onto a single private field.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenTypeResponse
{
    @Expose
    @SerializedName( "token_type" )
    private String tokenType;
}
