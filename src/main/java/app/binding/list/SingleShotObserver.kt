package app.binding.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Calls source.removeObserver with this observer first, then hands the same value to the wrapped observer.
 */
class SingleShotObserver(val source: LiveData<Any?>, val observer: Observer<Any?>) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        source.removeObserver(this)
        observer.onChanged(o)
    }
}
