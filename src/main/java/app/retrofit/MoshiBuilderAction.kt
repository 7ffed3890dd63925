/*
 * Default Moshi hook for RetrofitClient.Builder: it returns the given builder unchanged and
 * ignores the base URL and client.
 */
package app.retrofit

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient

object MoshiBuilderAction : (String, OkHttpClient, Moshi.Builder) -> Moshi.Builder {
    override fun invoke(
        baseUrl: String,
        client: OkHttpClient,
        builder: Moshi.Builder,
    ): Moshi.Builder {
        return builder
    }
}
