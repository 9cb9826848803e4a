/*
 * Request item that pairs a receipt, stored as single-line Base64 of its default-charset bytes,
 * with an unchanged signature.
 */
package com.garrino.api.agentSmith.ws.model;

import android.util.Base64;

public class Transaction {

    private String receipt;

    private String signature;

    public Transaction(String receipt, String signature) {
        this.receipt = Base64.encodeToString(receipt.getBytes(), Base64.NO_WRAP);
        this.signature = signature;
    }
}
