/*
 * Invokes the owning Call1's block with the given scope as its receiver.
 */
package com.quarotec.common.retrofit

import kotlinx.coroutines.CoroutineScope

class Call1Block<T> (private val ctx: Call1<T>) {

    suspend fun run(scope: CoroutineScope) = ctx.block(scope)
}
