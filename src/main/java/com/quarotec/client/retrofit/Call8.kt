/*
 * Runs a suspend block through Call8Block, then hands its value to onResult as Result.Success via
 * Call8Success; any Exception from either step goes to InterpolationUtils.reportFailure with t.
 */
package com.quarotec.client.retrofit

import app.util.InterpolationUtils
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Call8(
    val block: suspend CoroutineScope.() -> Any?,
    val onResult: RetrofitClient.ResultCallback<Any?>,
    val t: StackTrimmedException
) {

    suspend fun run() {

        try {

            val result = Call8Block(this).run()

            // This runs on the caller's dispatcher, and an exception thrown by onResult also lands
            // in the catch below.
            Call8Success(this, result).run()

        } catch (e: Exception) {

            // Failures are reported on the main thread
            GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(e, t, e, onResult) }

        }

    }

}
