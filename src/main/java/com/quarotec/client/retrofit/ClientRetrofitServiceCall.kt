package com.quarotec.client.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request and reports its outcome on the main thread; the caller creates
// callStackTrace beforehand so that failures point back to where the call was made.
suspend inline fun <T : Any> call(
        callStackTrace: StackTrimmedException,
        onResult: RetrofitClient.Callback<T>,
        noinline block: suspend CoroutineScope.() -> T?
) {
    val response = try {
        // coroutineScope makes failures in coroutines that block launches surface here.
        coroutineScope { block() }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) { exception.log(callStackTrace) { onResult.onResult(Result.Error(it)) } }
        // Returning here stops an error from also reaching the success path.
        return
    }
    try {
        // A null response throws here and is reported as an error below.
        val result = response!!

        GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
    } catch (exception: Exception) {
        GlobalScope.launch(Dispatchers.Main) { exception.log(callStackTrace) { onResult.onResult(Result.Error(it)) } }
    }
}
