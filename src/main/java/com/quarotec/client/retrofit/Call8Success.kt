/*
 * Wraps a finished block's value in Result.Success and passes it to onResult.
 */
package com.quarotec.client.retrofit

import app.res.drawable.Result

class Call8Success(private val owner: Call8, private val result: Any?) {

    suspend fun run() {

        owner.onResult.onResult(Result.Success(result))

    }

}
