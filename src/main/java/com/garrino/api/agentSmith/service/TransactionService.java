package com.garrino.api.agentSmith.service;

import com.garrino.api.agentSmith.ws.model.AgentSmithResponse;
import com.garrino.api.agentSmith.ws.model.Transaction;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service. The transactions are sent as the JSON request body; the Single emits one reply
 * per verified purchase, an empty list when none is valid.
 */
public interface TransactionService {

    // Verify the given transactions
    @POST("android/verify")
    Single<List<AgentSmithResponse>> verify(@Body ArrayList<Transaction> transactions);
}
