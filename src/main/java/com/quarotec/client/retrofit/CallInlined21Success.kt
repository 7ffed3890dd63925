/*
 * Wraps the stored value r in Result.Success and hands it to the outer object's callback.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class CallInlined21Success(
    private val outer: CallInlined21,
    private val r: Any?
) {
    fun call() {
        outer.onResult.onResult(Result.Success(r))
    }
}
