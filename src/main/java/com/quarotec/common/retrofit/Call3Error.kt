package com.quarotec.common.retrofit

import app.res.drawable.StackTrimmedException
import app.core.data.model.source.DataSource.ResultCallback
import app.util.error.report.reportError

class Call3Error<T>(
    private val e: Exception,
    private val onResult: ResultCallback<T>,
    private val t: StackTrimmedException
) {

    fun run() {
        // Call3.run launches this on Dispatchers.Main for any Exception caught there.
        reportError(e, t, e, onResult)
    }
}
