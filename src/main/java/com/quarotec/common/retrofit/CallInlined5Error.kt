/*
 * Reports a failure without waiting: launching in GlobalScope returns at once, and the report
 * still runs if the caller's scope is cancelled.
 */
package com.quarotec.common.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.util.InterpolationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Hands the failure to the error helper on the main dispatcher.
internal inline fun <T> callInlined5Error(ex: Exception,
                                          t: StackTrimmedException,
                                          onResult: RetrofitClient.ResultCallback<T>) {
    GlobalScope.launch(Dispatchers.Main) {
        // The same exception fills the first and third arguments.
        InterpolationUtils.reportFailure(ex, t, ex, onResult)
    }
}
