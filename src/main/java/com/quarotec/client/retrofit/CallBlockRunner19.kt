/*
 * Runs the stored suspend block with the caller's scope as its receiver.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class CallBlockRunner19<T>(private val block: suspend CoroutineScope.() -> T) {
    suspend fun run(scope: CoroutineScope): T = scope.block()
}
