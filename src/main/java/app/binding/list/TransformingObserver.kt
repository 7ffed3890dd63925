/*
 * Observer that maps each received value through transform and writes the result into target via
 * setValueUnlessEqual, so both share type T.
 */
package app.binding.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.setValueUnlessEqual

class TransformingObserver<T>(val target: MutableLiveData<T>,
                        val transform: (T) -> T) : Observer<T>{
    override fun onChanged(value: T) {
        target.setValueUnlessEqual(transform(value))
    }
}
