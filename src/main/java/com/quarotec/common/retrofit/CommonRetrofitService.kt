package com.quarotec.common.retrofit

import app.res.drawable.Result
import app.res.drawable.StackTrimmedException
import app.retrofit.RetrofitClient
import app.support.outline.helpers.InterpolationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CommonRetrofitService {

    companion object {
        fun getAppVersion(
            app: String,
            device: String,
            version: String,
            onResult: RetrofitClient.ResultCallback,
            trace: StackTrimmedException
        ) {
            // GlobalScope is not tied to any lifecycle, so the callback can still fire after the
            // caller has gone away.
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A null body is turned into a NullPointerException so it takes the same
                    // reporting path as a failed request.
                    val result = coroutineScope {
                        instance.retrofit.getAppVersion(app, device, version)
                    } ?: throw NullPointerException()
                    // The callback runs in its own coroutine, so an exception it throws is not
                    // caught below and is not reported as a request failure.
                    GlobalScope.launch(Dispatchers.Main) {
                        onResult.onResult(Result.Success(result))
                    }
                } catch (e: Exception) {
                    // Failures are reported back through the callback on the main dispatcher
                    GlobalScope.launch(Dispatchers.Main) {
                        InterpolationUtils.reportError(e, trace, e, onResult)
                    }
                }
            }
        }

        fun getBrands(
            onResult: RetrofitClient.ResultCallback,
            trace: StackTrimmedException
        ) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val result = coroutineScope {
                        // Unlike getAppVersion, this request sends the token, prefixed with
                        // "Bearer ".
                        retrofit.getBrands("Bearer $token")
                    } ?: throw NullPointerException()
                    GlobalScope.launch(Dispatchers.Main) {
                        onResult.onResult(Result.Success(result))
                    }
                } catch (e: Exception) {
                    // Failures are reported back through the callback on the main dispatcher
                    GlobalScope.launch(Dispatchers.Main) {
                        InterpolationUtils.reportError(e, trace, e, onResult)
                    }
                }
            }
        }
    }
}
