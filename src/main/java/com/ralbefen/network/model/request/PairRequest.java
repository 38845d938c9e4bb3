/*
 * Pairing request body: the device goes under "device_obj", and the product and pair code are
 * wrapped in a private PairInfo under "pair_info". The resulting JSON has the shape {"device_obj":
 * {...}, "pair_info": {"product": ..., "pair_code": ...}}.
 */
package com.ralbefen.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.Device;

public class PairRequest {

    @SerializedName("device_obj") @Expose private Device deviceObj;
    @SerializedName("pair_info") @Expose private PairInfo pairInfo;

    public PairRequest(Device device, String product, String pairCode) {
        this.deviceObj = device;
        this.pairInfo = new PairInfo(product, pairCode);
    }

    private static class PairInfo {

        @Expose @SerializedName("product") private String product;
        @Expose @SerializedName("pair_code") private String pairCode;

        PairInfo(String product, String pairCode) {
            this.product = product;
            this.pairCode = pairCode;
        }
    }

}
