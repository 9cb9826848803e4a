/*
 * Retrofit endpoint that POSTs the given transactions as the serialized request body to
 * android/assign-subscription and emits the parsed list of responses once through an RxJava
 * Single.
 */
package com.garrino.api.agentSmith.subscription;

import com.garrino.api.agentSmith.ws.model.AgentSmithResponse;
import com.garrino.api.agentSmith.ws.model.Transaction;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubscriptionApi {

    // Assign subscription from the given transactions
    @POST("android/assign-subscription")
    Single<List<AgentSmithResponse>> assignSubscription(@Body ArrayList<Transaction> transaction);
}
