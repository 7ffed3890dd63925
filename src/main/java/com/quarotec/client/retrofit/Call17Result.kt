/*
 * Delivers the value to Call17's callback as Result.Success, on the caller's thread, unlike
 * failures.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class Call17Result<T>(private val outer: Call17<T>, private val value: T) {
    fun run() {
        outer.onResult.onResult(Result.Success(value))
    }
}
