/*
 * Invokes the owning Call3's block with the given scope as its receiver.
 */
package com.quarotec.common.retrofit

import kotlinx.coroutines.CoroutineScope

class Call3Block<T> (private val ctx: Call3<T>) {

    suspend fun run(scope: CoroutineScope) = ctx.block(scope)
}
