/*
 * Invokes the wrapped Call5's block with the caller's scope as receiver.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class Call5Block(
    val outer : Call5) {
    suspend fun CoroutineScope.run(): Any? = outer.block(this)
}
