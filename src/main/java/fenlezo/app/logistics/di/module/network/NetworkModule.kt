/*
 * Chains the network objects: preferences opened under the injected name back UserPreferences,
 * whose token the header interceptor reads per request. That interceptor and a body logger feed
 * one shared OkHttpClient, on which the single Retrofit builds NetworkService.
 */
package fenlezo.app.logistics.di.module.network

import android.content.Context
import android.content.SharedPreferences

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import fenlezo.app.logistics.data.local.UserPreferences
import fenlezo.app.logistics.data.local.UserPreferencesImpl
import fenlezo.app.logistics.data.remote.NetworkService
import fenlezo.app.logistics.utils.Constant

/**
 * Provides the preferences and the HTTP stack: one Retrofit on the API base with Gson and the
 * Deferred call adapter, over an OkHttp client that logs and sends the user's token.
 */
@Module
class NetworkModule {

    /**
     * One instance for the app; MODE_PRIVATE keeps the file to this app.
     */
    @Singleton
    @Provides
    fun provideSharedPreferences(context: Context, prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    @Provides
    fun provideUserPreferences(userPreferencesImpl: UserPreferencesImpl): UserPreferences {
        return userPreferencesImpl
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY logs each request and reply with their headers and full bodies.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * Sends the stored access token, which an OTP login sets to the user's id, when there is one.
     */
    @Provides
    fun provideAuthHeaderInterceptor(userPreferences: UserPreferences): Interceptor {
        // The token is read on each request, so signing in or out applies to the same client; an
        // empty token sends no header.
        return Interceptor { chain ->
            val token = userPreferences.getAccessToken()
            val request = chain.request().newBuilder()
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
    }

    @Singleton
    @Provides
    internal fun provideWebOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: Interceptor
    ): OkHttpClient {
        // The header interceptor runs first, so the logger sees each request with its
        // Authorization header already added.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Singleton
    @Provides
    internal fun provideBaseRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Constant's property is read once here, when this singleton is built; Retrofit rejects a
        // base URL whose path doesn't end in "/".
        return Retrofit.Builder()
            .baseUrl(Constant.SERVER_URL_App)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    @Singleton
    @Provides
    internal fun provideDataApiService(retrofit: Retrofit): NetworkService {
        return retrofit.create(NetworkService::class.java)
    }
}
