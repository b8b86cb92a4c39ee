package com.prilavel.tv

import android.content.Context
import android.os.Handler

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

import java.util.concurrent.TimeUnit

/**
 * The activation API. Its base URL and the key that it encrypts its replies with are settings:
 * the system properties prilavel.api.url (ending in "/") and prilavel.api.key.
 */
object ApiClient {
    /**
     * The activation and playlist endpoint, relative to the base URL.
     */
    const val API_PATH = "api/activate"

    /**
     * Replies come back as plain strings, and callbacks run on the main thread, since they touch
     * views.
     */
    fun getClient(context: Context): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("prilavel.api.url", "http://localhost:8081/"))
        .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .callbackExecutor { Handler(context.mainLooper).post(it) }
        .build()

    fun getSecretKey(): String = System.getProperty("prilavel.api.key", "prilavel-dev-key")
}
