package app.binding.list

import androidx.lifecycle.Observer

/**
 * An [Observer] that passes each value to [function].
 */
class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T> {
    /**
     * Passes every value, including null, straight to function.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
