package ru.telmero.canlist.network;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    /**
     * Builds a new client and API proxy on every call. Nothing is cached here.
     */
    ServerAPI createServerApi() {
        var client = new OkHttpClient.Builder();
        // Connecting and reading may each take up to 60 seconds before the request fails.
        client.connectTimeout(60L, TimeUnit.SECONDS);
        client.readTimeout(60L, TimeUnit.SECONDS);

        var retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client.build());

        var gsonConverter = new GsonBuilder();
        // Date fields are parsed and written only in this pattern, which has no time zone.
        gsonConverter.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonConverter.create()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.baseUrl(System.getProperty("canlist.endpoint", ServerAPI.ENDPOINT));

        return retrofitBuilder.build().create(ServerAPI.class);
    }
}
