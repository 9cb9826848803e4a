/*
 * Builds and caches one Retrofit TransactionService tied to the last token it was given. getApi
 * calls ensureApi, which rebuilds the Retrofit instance and the service whenever none is cached or
 * the token changes. buildRetrofit takes its OkHttp client from buildClient and its base URL from
 * AgentSmithConfig. reset drops the cache, so the next getApi call picks up changed settings.
 */
package com.garrino.api.agentSmith;

import android.text.TextUtils;
import android.util.Log;

import com.garrino.api.agentSmith.service.TransactionService;
import com.moczul.ok2curl.CurlInterceptor;
import com.moczul.ok2curl.logger.Loggable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static final Converter.Factory converterFactory = GsonConverterFactory.create();
    private static final CallAdapter.Factory callAdapterFactory = RxJava3CallAdapterFactory.create();
    /**
     * This one builder is shared by every rebuild, and each build sets the client and base URL
     * again, replacing the earlier ones.
     */
    private static final Retrofit.Builder retrofitBuilder =
            new Retrofit.Builder()
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(callAdapterFactory);
    private static Retrofit retrofit;
    private static String token;
    private static TransactionService api;

    public static TransactionService getApi(String token) {
        ensureApi(token);
        return api;
    }

    private static Retrofit buildRetrofit() {
        return retrofitBuilder
                .client(buildClient())
                .baseUrl(AgentSmithConfig.getApiServiceUrl())
                .build();
    }

    public static void reset() {
        retrofit = null;
        api = null;
    }

    private static void ensureApi(String token) {
        // Rebuilds when nothing is cached, when the stored token is null or empty, or when it
        // differs from the new one. For example, calling getApi("a") twice reuses the service, and
        // a later getApi("b") rebuilds it.
        if ((api == null) || TextUtils.isEmpty(ApiClient.token) || !ApiClient.token.equals(token)) {
            // The token must be stored before buildRetrofit runs, because buildClient reads this
            // field for its AuthInterceptor.
            ApiClient.token = token;
            retrofit = buildRetrofit();
            api = retrofit.create(TransactionService.class);
        }
    }

    private static OkHttpClient buildClient() {
        // AuthInterceptor is added first, so the curl and body-logging interceptors added below
        // see the Authorization header.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(token))
                .followRedirects(AgentSmithConfig.isFollowRedirect())
                .addNetworkInterceptor(createHeaderInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        if (AgentSmithConfig.DEFAULT_CURL_LOGGING) {
            clientBuilder.addInterceptor(new CurlInterceptor(new Loggable() {
                @Override
                public void log(String message) {
                    Log.v("Ok2Curl", message);
                }
            }));
        }
        if (AgentSmithConfig.DEFAULT_RETROFIT_LOGGING) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Keep the bearer token out of the logs
            loggingInterceptor.redactHeader("Authorization");
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        return clientBuilder.build();
    }

    private static Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // header replaces any existing Accept value rather than adding a second one.
                request = request.newBuilder().header("Accept", "*/*").build();
                return chain.proceed(request);
            }
        };
    }
}
