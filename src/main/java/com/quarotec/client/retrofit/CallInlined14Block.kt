/*
 * Calls CallInlined14's block, passing the caller's scope through unchanged.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class CallInlined14Block(private val outer: CallInlined14) {
    suspend fun run(scope: CoroutineScope): Any? {
        return outer.block(scope)
    }
}
