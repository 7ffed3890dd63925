/*
 * Runs a suspending block in a child scope and hands its outcome to a ResultCallback: a value goes
 * through Call3Success on the main dispatcher, and any Exception goes through Call3Error.
 */
package com.quarotec.common.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Call3<T> (
    val block: (suspend CoroutineScope.() -> T),
    private val onResult: ResultCallback<T>,
    private val t: StackTrimmedException
) {

    suspend fun run() {
        try {
            val value = coroutineScope {
                // The block's child coroutines must finish before a value is returned, and a
                // failure in any of them is thrown here.
                Call3Block(this@Call3).run(this)
            }
            withContext(Dispatchers.Main) {
                // An Exception thrown by the callback here also reaches the catch below.
                Call3Success(value, onResult).run()
            }
        } catch (e: Exception) {
            // failures are reported on the main thread
            GlobalScope.launch(Dispatchers.Main) {
                Call3Error(e, onResult, t).run()
            }
        }
    }
}
