/*
 * Wraps the value of a finished block in Result.Success for onResult.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class CallInlined14Success(private val outer: CallInlined14, private val r: Any?) {
    fun run() {
        outer.onResult.onResult(Result.Success(r))
    }
}
