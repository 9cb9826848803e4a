package com.garrino.api.agentSmith;

import com.garrino.api.agentSmith.ws.model.AgentSmithResponse;
import com.garrino.api.agentSmith.ws.model.Transaction;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * Main API.
 */
public class AgentSmith {
    /**
     * Verify one transaction with the server.
     *
     * @param token       the authorization bearer token
     * @param transaction the transaction to verify
     * @return response from the server
     */
    public static Single<List<AgentSmithResponse>> verify(String token, Transaction transaction) {
        // Wraps the single transaction in a one-element list so both overloads share one request
        // path; a null transaction still becomes a one-element list and is sent.
        ArrayList<Transaction> transactions = new ArrayList<>();
        transactions.add(transaction);
        return verify(token, transactions);
    }

    /**
     * Verify multiple transaction with the server.
     *
     * @param token        the authorization bearer token
     * @param transactions the transaction to verify
     * @return response from the server
     */
    public static Single<List<AgentSmithResponse>> verify(String token, ArrayList<Transaction> transactions) {
        // Null or empty lists never reach the network; they fail the Single instead, with the same
        // message for both cases.
        if (transactions != null && !transactions.isEmpty()) {
            return ApiClient.getApi(token).verify(transactions);
        } else {
            return Single.error(new Throwable("Transaction is null"));
        }
    }

}
