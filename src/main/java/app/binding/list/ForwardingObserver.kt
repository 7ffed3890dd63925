package app.binding.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Passes every received value unchanged to target.setValue.
 */
class ForwardingObserver<T>(val target: MutableLiveData<T>) : Observer<T> {
    override fun onChanged(value: T) {
        target.setValue(value)
    }
}
