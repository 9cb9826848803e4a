// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (no registry serves it in a form
// this build takes): it hands the call on to OkHttp and measures nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
