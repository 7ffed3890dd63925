package com.github.fennoza.android.livedata

import app.binding.list.TrackedLiveData

/**
 * A [TrackedLiveData] whose owner can be told, through [onReset], when its value is cleared.
 */
open class ResettableLiveData<T> : TrackedLiveData<T>() {
    var onReset: (() -> Unit)? = null

    /** Clears the value and tells [onReset]. */
    fun call() {
        value = null
        onReset?.invoke()
    }

    fun refresh() = call()
}
