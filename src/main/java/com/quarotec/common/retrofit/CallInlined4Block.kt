/*
 * Invokes the block with the calling scope as its receiver.
 */
package com.quarotec.common.retrofit

import kotlinx.coroutines.CoroutineScope

internal suspend inline fun <T> CoroutineScope.callInlined4Block(crossinline block: suspend CoroutineScope.() -> T): T {
    return block()
}
