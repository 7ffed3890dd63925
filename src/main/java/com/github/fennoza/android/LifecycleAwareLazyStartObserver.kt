/*
 * Forces a lifecycle-aware lazy value to compute when its owner reaches ON_CREATE, then
 * unregisters itself so the handler fires at most once per registration.
 */
package com.github.fennoza.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import app.res.drawable.LifecycleAwareLazy

// Initializes the lazy value once on creation, then stops observing
class LifecycleAwareLazyStartObserver(val lazy: LifecycleAwareLazy<*>) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onStart() {
        // Reading value triggers initialization and the result is discarded. The owner's lifecycle
        // must be a LifecycleRegistry, or the cast on the next line throws.
        if (!lazy.isInitialized()) lazy.value
        (lazy.owner.lifecycle as LifecycleRegistry).removeObserver(this)
    }
}
