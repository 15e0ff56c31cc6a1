/*
 * Creates Retrofit service proxies for a fixed base URL with Gson conversion, rebuilding the
 * OkHttpClient and Retrofit from companion-held builders on each createService call.
 */
package fenlezo.app.logistics.data.remote

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceGenerator {

    companion object {
        val API_BASE_URL = "https://api-gateway.example"

        private val httpClient: OkHttpClient.Builder = OkHttpClient.Builder()

        private val builder: Retrofit.Builder = Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())

        fun <S> createService(serviceClass: Class<S>?): S {
            // Setting the client mutates the shared builder, so every call leaves it holding the
            // newest client.
            val retrofit = builder.client(httpClient.build()).build()
            return retrofit.create(serviceClass)
        }
    }

}
