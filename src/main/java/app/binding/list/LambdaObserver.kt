package app.binding.list

import androidx.lifecycle.Observer

/**
 * Turns a Kotlin lambda into an Observer, passing each onChanged value to action.
 */
class LambdaObserver<T>(val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
