/*
 * Invokes the owning Call2's block with the given scope as its receiver.
 */
package com.quarotec.common.retrofit

import kotlinx.coroutines.CoroutineScope

class Call2Block<T> (private val ctx: Call2<T>) {

    suspend fun run(scope: CoroutineScope) = ctx.block(scope)
}
