/*
 * Wraps the stored value r in Result.Success and hands it to the outer object's callback.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class CallInlined20Success(
    private val outer: CallInlined20,
    private val r: Any?
) {
    fun call() {
        outer.onResult.onResult(Result.Success(r))
    }
}
