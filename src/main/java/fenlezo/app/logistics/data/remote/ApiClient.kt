/*
 * Lazily builds one Retrofit with Gson conversion per ApiClient and returns that same instance
 * afterwards, so only the first call's baseUrl takes effect.
 */
package fenlezo.app.logistics.data.remote

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {
    private var retrofit: Retrofit? = null

    fun getRetrofitInstance(baseUrl: String) : Retrofit {
        if(retrofit==null) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        return retrofit!!
    }
}
