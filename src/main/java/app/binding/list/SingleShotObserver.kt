package app.binding.list

import androidx.lifecycle.LiveData

/**
 * Calls source.b with this observer first, then hands the same value to the wrapped observer.
 */
class SingleShotObserver(val source: LiveData<Any?>, val observer: q.r.q_2<Any?>) : q.r.q_2<Any?> {
    override fun onChanged(o: Any?) {
        source.b(this)
        observer.onChanged(o)
    }
}
