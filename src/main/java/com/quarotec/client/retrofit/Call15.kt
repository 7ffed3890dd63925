package com.quarotec.client.retrofit

import app.res.drawable.StackTrimmedException
import app.util.InterpolationUtils
import app.retrofit.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class Call15<T>(
    val block: suspend CoroutineScope.() -> T,
    val onResult: RetrofitClient.ResultCallback<T>,
    private val t: StackTrimmedException,
) {

    // Runs the block and hands its value to the callback; failures are reported on the main thread.
    suspend fun execute(scope: CoroutineScope) {
        // The try also covers the success callback, so an exception thrown there goes to the error
        // path.
        try {
            val result = Call15Block(this).run(scope)
            Call15Result(this, result).run()
        } catch (e: Exception) {
            // Launched in GlobalScope, so error delivery is not cancelled along with the given
            // scope.
            GlobalScope.launch(Dispatchers.Main) { InterpolationUtils.reportFailure(e, t, e, onResult) }
        }
    }
}
