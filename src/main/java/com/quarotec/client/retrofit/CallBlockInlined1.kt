package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

/**
 * The "leaf" block of the [CallInlined1]
 *
 * @property call
 */
internal class CallBlockInlined1(private val call: CallInlined1) {
    /**
     * Refer to the [CallInlined1.block] property.
     */
    suspend fun run(scope: CoroutineScope) = call.block.invoke(scope)
}
