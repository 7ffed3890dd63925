/*
 * Runs the outer object's block with the given scope as receiver and returns its result.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class CallInlined20Block(private val outer: CallInlined20) {
    suspend fun call(scope: CoroutineScope): Any? {
        return outer.block(scope)
    }
}
