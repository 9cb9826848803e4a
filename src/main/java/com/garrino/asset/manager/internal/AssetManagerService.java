/*
 * Declares one GET call on the relative path export, sending category and state as query
 * parameters and answering once through an RxJava Single.
 */
package com.garrino.asset.manager.internal;

import com.garrino.asset.manager.internal.model.Export;

import io.reactivex.rxjava3.core.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service that lists the databases exported for a category in a given state.
 */
public interface AssetManagerService {

    @GET("export")
    Single<Export> getDatabaseMetadata(@Query("category") int categoryId, @Query("state") String state);
}
