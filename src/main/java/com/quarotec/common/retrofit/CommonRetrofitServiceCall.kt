package com.quarotec.common.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Runs the request and hands its result, or the failure together with the caller's trace, to the callback on the main thread.
internal suspend inline fun <T: Any> callRetrofit(
	noinline block: suspend CoroutineScope.() -> T?,
	onResult: RetrofitClient.ResultCallback<T>,
	t: StackTrimmedException
) {
	try {
		// A null result throws here, so the callback gets the failure path instead of a Success
		// holding null.
		val result = coroutineScope(block)!!
		// Launched in GlobalScope so delivery doesn't depend on the caller's scope.
		GlobalScope.launch(Dispatchers.Main) { onResult.onResult(Result.Success(result)) }
	} catch (exception: Exception) {
		GlobalScope.launch(Dispatchers.Main) {
			InterpolationUtils.reportFailure(exception, t, exception, onResult)
		}
	}
}
