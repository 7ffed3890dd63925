package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Returns once block and every child coroutine it launched complete; a child failure cancels the
 * rest and is rethrown.
 */
suspend fun callBlock(block: suspend CoroutineScope.() -> Any?) = coroutineScope {
    block()
}
