package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope every client_exchange body travels in: {"data": body}.
 */
public class RequestWrapper<T>
{
    @Expose
    @SerializedName( "data" )
    private T data;

    public RequestWrapper(T data)
    {
        this.data = data;
    }
}
