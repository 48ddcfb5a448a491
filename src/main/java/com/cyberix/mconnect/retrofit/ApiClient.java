/*
 * Builds a Retrofit for a base URL, using Gson conversion and posting callbacks to the main
 * thread.
 */
package com.cyberix.mconnect.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a baseUrl whose path does not end
     * in "/".
     */
    public static Retrofit getClient(String baseUrl) {
        // callbacks on the main thread, where the callers touch their views
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
