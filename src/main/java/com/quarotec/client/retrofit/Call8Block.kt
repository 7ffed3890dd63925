/*
 * Runs the owner's block in a scope that awaits all its children.
 */
package com.quarotec.client.retrofit

import kotlinx.coroutines.coroutineScope

class Call8Block(private val owner: Call8) {

    suspend fun run() = coroutineScope(owner.block)

}
