/*
 * Builds the Retrofit instances that turn service interfaces such as WebApi into HTTP calls. Each
 * instance pairs a base URL with Gson parsing, an RxJava 2 call adapter and a fresh OkHttpClient
 * from getHttpClient. Only the V2 instance is cached, in retrofitV2, and its getter turns
 * construction errors into null. The other getters return retrofit when it is set; otherwise they
 * build and return a new instance on every call without storing it.
 */
package com.meldelia.web

import android.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object WebRetroFitHelper {

    private var retrofit: Retrofit? = null
    private var retrofitV2: Retrofit? = null
    const val TAG = "WebRetroFitHelper"

    fun createRetrofit(): Retrofit {
        val httpClient = getHttpClient()
        return Retrofit.Builder()
            .baseUrl(WebServices.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
    }

    private fun getHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // Log.isLoggable reports false for DEBUG unless the tag's level is lowered on the device.
        // Full request and response bodies are logged only in that case.
        interceptor.level = if (Log.isLoggable(TAG, Log.DEBUG)) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        // Connecting may take up to two minutes, while reads and writes each time out after 45
        // seconds without progress.
        return OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(45, TimeUnit.SECONDS)
            .writeTimeout(45, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    fun createChatRetrofit(): Retrofit {
        val httpClient = getHttpClient()
        return Retrofit.Builder()
            .baseUrl(WebServices.BASE_URL_CHAT)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
    }

    fun getRetrofitInstance(): Retrofit {

        return retrofit ?: createRetrofit()
    }

    fun getRetrofitChatInstance(): Retrofit {
        return retrofit ?: createChatRetrofit()
    }

    fun getRetrofitSMSVerificationInstance(): Retrofit {
        return retrofit ?: createSMSRetrofit()
    }

    /**
     * A failure anywhere in construction, including in getHttpClient, which runs outside
     * createRetrofitV2's try, is logged and turned into null. Callers must therefore handle a
     * missing instance.
     */
    fun getRetrofitV2Instance(): Retrofit? {
        return try {
            retrofitV2 ?: createRetrofitV2()
        } catch (e: Throwable) {
            Log.e(TAG, e.message.toString())
            retrofitV2 = null
            null
        }
    }

    private fun createRetrofitV2(): Retrofit? {
        val httpClient = getHttpClient()
        return try {
            // The instance is stored before it is returned, so later getRetrofitV2Instance calls
            // reuse it.
            retrofitV2 = Retrofit.Builder()
                .baseUrl(WebServices.BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build()
            retrofitV2
        } catch (e: Throwable) {
            // Failures here are logged; the caller sees only null.
            Log.e(TAG, e.message.toString(), e)
            null
        }
    }

    private fun createSMSRetrofit(): Retrofit {
        val httpClient = getHttpClient()
        return Retrofit.Builder()
            .baseUrl("https://sms-verify.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(httpClient)
            .build()
    }
}
