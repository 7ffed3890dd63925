/*
 * Hands a ready value r to the wrapped Call4's onResult as Result.Success.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class Call4Success(
    val outer : Call4,
    val r : Any?) {
    fun run() {
        outer.apply { onResult.onResult(Result.Success(r)) }
    }
}
