package app.binding.list

import androidx.lifecycle.Observer

/**
 * Passes a value to [observer], then flushes [binding].
 */
class ObserverDispatchFunction(
    private val binding: TrackedLiveData<Any?>,
    private val observer: Observer<Any?>
) : Function1<Any?, Unit> {
    /**
     * The observer runs first. binding is flushed only after it returns, and not if it throws.
     */
    override fun invoke(one: Any?) {
        observer.onChanged(one)
        binding.flushPending()
    }
}
