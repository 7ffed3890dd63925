package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

/**
 * The "leaf" block of the [CallInlined3]
 *
 * @property call
 */
internal class CallBlockInlined3(private val call: CallInlined3) {
    /**
     * Refer to the [CallInlined3.block] property.
     */
    suspend fun run(scope: CoroutineScope) = call.block.invoke(scope)
}
