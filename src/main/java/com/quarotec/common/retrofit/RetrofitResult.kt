/*
 * Models a request outcome as Success with data or Error with the exception. Error logs when it is
 * built. Its other properties are derived lazily: the HTTP exception, a list of errors parsed from
 * the error body with Moshi, and the first error's id, code, message and field.
 */
package com.quarotec.common.retrofit

import android.util.Log
import app.res.drawable.StackTrimmedException
import app.json.moshi.adapters.factory.EnumJsonAdapterFactory
import com.quarotec.common.retrofit.enums.ErrorId
import com.quarotec.common.retrofit.response.ErrorsResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException

sealed class RetrofitResult<out T> {
  class Success<out T>(val data: T) : RetrofitResult<T>()
  class Error(val exception: Exception) : RetrofitResult<Nothing>() {
    /**
     * Runs at construction. Each new Error adds another suppressed StackTrimmedException to the
     * same exception object.
     */
    init {
      Log.e(this::class.java.simpleName, exception.toString(), exception
        .apply {
          addSuppressed(StackTrimmedException())
        })
    }

    /**
     * Built once per Error, and only when errors is first read.
     */
    private val moshi by lazy {
      Moshi.Builder()
        .add(EnumJsonAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()
    }

    /**
     * Null for non-HTTP exceptions, which makes errors, id, code and field null too.
     */
    val httpException: HttpException? by lazy {
      exception as? HttpException
    }

    val errors by lazy {
      // Lazy so the error body, which can be read only once, is parsed a single time. Non-HTTP
      // errors and bodies that are not JSON yield null.
      httpException?.response()?.errorBody()?.string()?.let {
        runCatching { moshi.adapter(ErrorsResponse::class.java).fromJson(it)?.errors }.getOrNull()
      }
    }

    val id: ErrorId? by lazy {
      errors?.get(0)?.id
    }

    val code: Int? by lazy {
      errors?.get(0)?.code
    }

    /**
     * Falls back from the first parsed message to the exception's message, then to its toString.
     * For example, an exception with a null message and no parsed errors yields its toString.
     */
    val message: String by lazy {
      errors?.get(0)?.message ?: exception.message ?: exception.toString()
    }

    val field: String? by lazy {
      errors?.get(0)?.field
    }
  }
}
