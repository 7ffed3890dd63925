/*
 * Runs the owner's block in a scope that awaits all its children.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.coroutineScope

class Call9Block(private val owner: Call9) {

    suspend fun run() = coroutineScope(owner.block)

}
