/*
 * Passes the caught Exception and the callback to InterpolationUtils.reportFailure; Call2 runs
 * this on the main dispatcher.
 */
package com.quarotec.common.retrofit

import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient.ResultCallback
import app.util.InterpolationUtils

class Call2Error<T>(
    private val e: Exception,
    private val onResult: ResultCallback<T>,
    private val t: StackTrimmedException
) {

    fun run() {
        InterpolationUtils.reportFailure(e, t, e, onResult)
    }
}
