/*
 * Request body holding only the requester's identifier, serialized under "requested_by" and fixed
 * at construction.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SampleRequest
{
    @Expose
    @SerializedName("requested_by")
    private String requestedBy;

    public SampleRequest(String requestedBy)
    {
        this.requestedBy = requestedBy;
    }
}
