/*
 * Calls CallInlined13's block, passing the caller's scope through unchanged.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class CallInlined13Block(private val outer: CallInlined13) {
    suspend fun run(scope: CoroutineScope): Any? {
        return outer.block(scope)
    }
}
