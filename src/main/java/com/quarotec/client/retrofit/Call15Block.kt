/*
 * Runs the owning Call15's block with the given scope as receiver; any exception reaches execute's
 * catch.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.CoroutineScope

class Call15Block<T>(private val outer: Call15<T>) {
    suspend fun run(scope: CoroutineScope): T = outer.block(scope)
}
