/*
 * Default Retrofit hook for RetrofitClient.Builder: it returns the builder as given, with the base
 * URL and client already set.
 */
package app.retrofit

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitBuilderAction :
    (String, OkHttpClient, Moshi, Retrofit.Builder) -> Retrofit.Builder {

    override fun invoke(
        baseUrl: String,
        client: OkHttpClient,
        moshi: Moshi,
        builder: Retrofit.Builder,
    ): Retrofit.Builder {
        return builder
    }
}
