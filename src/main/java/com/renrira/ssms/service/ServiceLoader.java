/*
 * Holds one shared Retrofit instance, built from a static OkHttp builder and the base URL from
 * Util, and creates API service proxies from it. recreate rebuilds the instance so that later
 * createService calls use the current base URL. Proxies created before a rebuild keep referring to
 * the old instance.
 */
package com.renrira.ssms.service;

import android.os.Build;

import com.google.gson.GsonBuilder;
import com.renrira.ssms.util.Util;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceLoader {

    /**
     * The builder is static and shared, and buildNewRetrofit calls build on it each time, so every
     * rebuilt instance gets the same 59-second timeouts and no response cache.
     */
    private static final OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .cache(null)
            .connectTimeout(59, TimeUnit.SECONDS)
            .readTimeout(59, TimeUnit.SECONDS)
            .writeTimeout(59, TimeUnit.SECONDS);

    /**
     * Built during class initialization, so the base URL is first read when ServiceLoader is first
     * used.
     */
    private static Retrofit retrofit = buildNewRetrofit();

    /**
     * Installs TLSSocketFactory only on Lollipop and later, and only when its trust manager is
     * non-null. The listed exceptions are printed, and the builder is returned without the
     * factory.
     */
    private static OkHttpClient.Builder enableAllTlsProtocols(OkHttpClient.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                TLSSocketFactory factory = new TLSSocketFactory();
                if (factory.getTrustManager() != null) {
                    builder.sslSocketFactory(factory, factory.getTrustManager());
                }
            } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException exc) {
                exc.printStackTrace();
            }
        }
        return builder;
    }

    public static <X> X createService(Class<X> serviceClass) {
        return retrofit.create(serviceClass);
    }

    private static Retrofit buildNewRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Util.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd").create()))
                .build();
    }

    public static void recreate() {
        retrofit = buildNewRetrofit();
    }
}
