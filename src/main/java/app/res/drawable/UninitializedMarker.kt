package app.res.drawable

/**
 * A simple sentinel object to mark uninitialized [LifecycleAwareLazy] instances.
 */
object UninitializedMarker
