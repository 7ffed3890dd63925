package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

/**
 * The "leaf" block of the [CallInlined2]
 *
 * @property call
 */
internal class CallBlockInlined2(private val call: CallInlined2) {
    /**
     * Refer to the [CallInlined2.block] property.
     */
    suspend fun run(scope: CoroutineScope) = call.block.invoke(scope)
}
