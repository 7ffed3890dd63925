/*
 * Four handlers, one each for resume, pause, stop and destroy, receive events once this observer
 * is added to a lifecycle. Each handler runs the initializer again and stores its result in
 * lazy.cached, but only when lazy.savedStateRegistry equals that handler's own event and the value
 * has already been computed.
 */
package com.github.fennoza.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.res.drawable.LifecycleAwareLazy

// Re-initializes an already initialized lazy value when its reset event is dispatched
class LifecycleAwareLazyObserver(
    val lazy: LifecycleAwareLazy<*>,
    val initializer: () -> Any?,
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // A value that was never read stays untouched, so the initializer only replaces an
        // existing result. For example, with savedStateRegistry set to ON_STOP, only onStop
        // recomputes, and it recomputes each time the owner stops.
        if (lazy.savedStateRegistry == Lifecycle.Event.ON_RESUME && lazy.isInitialized()) {
            lazy.cached = initializer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        if (lazy.savedStateRegistry == Lifecycle.Event.ON_PAUSE && lazy.isInitialized()) {
            lazy.cached = initializer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        if (lazy.savedStateRegistry == Lifecycle.Event.ON_STOP && lazy.isInitialized()) {
            lazy.cached = initializer()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        if (lazy.savedStateRegistry == Lifecycle.Event.ON_DESTROY && lazy.isInitialized()) {
            lazy.cached = initializer()
        }
    }
}
