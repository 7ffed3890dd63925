/*
 * Runs a suspending block in a child coroutine scope and hands its value, wrapped in
 * Result.Success, to the callback on the main dispatcher. Any Exception from the block or from
 * that delivery is passed, with the captured stack, to InterpolationUtils.reportFailure in a
 * coroutine launched on the main dispatcher.
 */
package com.quarotec.common.retrofit

import app.util.InterpolationUtils
import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend inline fun <T : Any> inlinedCall(
  crossinline block: suspend CoroutineScope.() -> T,
  onResult: ResultCallback<T>,
  stack: StackTrimmedException,
) = try {
  // coroutineScope returns only after every child the block launched has finished, and a failing
  // child rethrows here so the catch sees it.
  val result = coroutineScope { block() }

  withContext(Dispatchers.Main) {
    onResult.onResult(Result.Success(result))
  }
} catch (exception: Exception) {
  GlobalScope.launch(Dispatchers.Main) {
    InterpolationUtils.reportFailure(exception, stack, exception, onResult)
  }

  // Gives the catch branch an explicit Unit value.
  Unit
}
