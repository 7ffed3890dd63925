/*
 * Default OkHttp hook for RetrofitClient.Builder: it hands back the builder unchanged.
 */
package app.retrofit

import okhttp3.OkHttpClient

object OkHttpBuilderAction : (String, OkHttpClient.Builder) -> OkHttpClient.Builder {
    override fun invoke(
        baseUrl: String,
        builder: OkHttpClient.Builder
    ): OkHttpClient.Builder {
        return builder
    }
}
