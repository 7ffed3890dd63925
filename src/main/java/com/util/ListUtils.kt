/*
 * Exposes Kotlin's Array.toList as a single call.
 */
package com.util

object ListUtils {
    fun <T> toList(array: Array<T>): List<T> = array.toList()
}
