package app.binding.list

import androidx.lifecycle.Observer

/**
 * An [Observer] that passes each value to [function]; a null value throws.
 */
class NonNullObserver<T>(private val function: (T & Any) -> Unit): Observer<T> {
    override fun onChanged(value: T) {
        // A null value throws a NullPointerException before function runs.
        return function.invoke(value!!)
    }
}
