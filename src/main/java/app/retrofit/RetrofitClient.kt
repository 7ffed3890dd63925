/*
 * Builds an OkHttp client, a Moshi instance and a Retrofit service proxy, then wraps them in a
 * RetrofitClient subclass. Builder.create runs the three factory hooks in order, feeding each the
 * output of the one before, and stores each result. ResultCallback carries results, and
 * RunBlockCallback adapts a lambda to it. The shared baseUrl must be assigned before a Builder
 * uses its default argument.
 */
package app.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("unused")
open class RetrofitClient<T>(
    val okHttpClient: OkHttpClient,
    val moshi: Moshi,
    val retrofit: T,
) {
    companion object {

        const val TAG: String = "RetrofitService"

        /**
         * Constructing a Builder without an argument reads this property, so doing that before it
         * is set throws UninitializedPropertyAccessException.
         */
        lateinit var baseUrl: String

        class RunBlockCallback<T>(
            private val run: (Result<out T>) -> Unit
        ) : ResultCallback<T>() {
            override fun onResult(result: Result<out T>) {
                return run(result)
            }
        }

        fun <T> callback(run: (Result<out T>) -> Unit): ResultCallback<T> {
            return RunBlockCallback(run)
        }
    }

    abstract class ResultCallback<T>() {
        abstract fun onResult(result: Result<out T>)

        /**
         * deliver and invoke are both plain aliases of onResult.
         */
        fun deliver(result: Result<out T>) = onResult(result)

        operator fun invoke(result: Result<out T>) = onResult(result)
    }

    // Creates the error handler and reads the dispatcher, then fails; no coroutine is started.
    fun <T> call(
        block: suspend CoroutineScope.() -> T,
        onResult: ResultCallback<T>,
    ) {
        val handler = StackTrimmedException(6)
        val dispatcher = Dispatchers.IO
        throw KotlinNullPointerException()
    }

    class Builder(
        private val baseUrl: String = RetrofitClient.baseUrl,
    ) {

        private lateinit var okHttpClient: OkHttpClient
        private lateinit var moshi: Moshi
        private lateinit var retrofit: Retrofit

        /**
         * Each hook can be replaced to customise its stage; the defaults return their builder
         * unchanged.
         */
        var okHttpClientFactory: (String, OkHttpClient.Builder) -> OkHttpClient.Builder =
            OkHttpBuilderAction

        var moshiFactory: (String, OkHttpClient, Moshi.Builder) -> Moshi.Builder =
            MoshiBuilderAction

        var retrofitFactory: (String, OkHttpClient, Moshi, Retrofit.Builder) -> Retrofit.Builder =
            RetrofitBuilderAction

        fun setRetrofitFactory(
            body: (String, OkHttpClient, Moshi, Retrofit.Builder) -> Retrofit.Builder
        ): Builder = this.apply {
            this.retrofitFactory = body
        }

        fun setMoshiBuilder(
            body: (String, OkHttpClient, Moshi.Builder) -> Moshi.Builder
        ): Builder = this.apply {
            this.moshiFactory = body
        }

        fun <S : RetrofitClient<T>, T> create(serviceClass: KClass<S>, clazz: Class<T>): S {
            // Each step's output feeds the next: the client goes into the Moshi hook and into
            // Retrofit, and Moshi goes into the converter.
            val okHttpClient = okHttpClientFactory(
                baseUrl,
                OkHttpClient().newBuilder()
            ).build().also { this.okHttpClient = it }

            // KotlinJsonAdapterFactory is added after the hook runs. Moshi consults adapters in
            // the order they were added, so adapters the hook adds take precedence over reflective
            // ones.
            val moshi = moshiFactory(
                baseUrl,
                okHttpClient,
                Moshi.Builder()
            ).add(KotlinJsonAdapterFactory()).build().also { this.moshi = it }

            val retrofit = retrofitFactory(
                baseUrl,
                okHttpClient,
                moshi,
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
            ).run {
                // If the hook already added a Moshi converter, no second one is added, so that
                // converter and its Moshi instance are the ones used.
                val mcf = converterFactories().firstOrNull {
                    it is MoshiConverterFactory
                }
                if (null != mcf) {
                    this
                } else {
                    addConverterFactory(
                        MoshiConverterFactory.create(moshi)
                    )
                }
            }.build().also { this.retrofit = it }

            // Calls the first constructor that Kotlin reflection lists for the class. It must take
            // (OkHttpClient, Moshi, T) in that order, and the service proxy comes from
            // retrofit.create.
            return serviceClass.constructors.first().call(
                okHttpClient,
                moshi,
                retrofit.create(clazz),
            )
        }
    }
}
