/*
 * Builds the Retrofit-backed ServerAPI: an OkHttp client with 60-second connect and read timeouts,
 * Gson conversion with a fixed date pattern, and RxJava 2 call adapters so endpoints return
 * Observables.
 */
package ru.telmero.canlist.network;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    ServerAPI createServerApi() {
        var clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);

        var retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientBuilder.build());

        var gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // A set canlist.endpoint system property replaces ServerAPI.ENDPOINT; paths in ServerAPI
        // begin with a slash, so they resolve from this base's host root.
        retrofitBuilder.baseUrl(System.getProperty("canlist.endpoint", ServerAPI.ENDPOINT));

        return retrofitBuilder.build().create(ServerAPI.class);
    }
}
