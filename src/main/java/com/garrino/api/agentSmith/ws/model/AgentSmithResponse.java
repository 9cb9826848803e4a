/*
 * Gson fills these two fields from the expiryTime and purchaseToken keys of one reply; a missing
 * key leaves 0 or null.
 */
package com.garrino.api.agentSmith.ws.model;

import com.google.gson.annotations.SerializedName;

public class AgentSmithResponse {

    @SerializedName("expiryTime")
    private long expiryTime;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    public long getExpiryTime() {
        return expiryTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
