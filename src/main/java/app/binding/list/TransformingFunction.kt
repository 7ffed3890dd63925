/*
 * Wraps transform as a callback that writes each transformed argument into target via
 * setValueUnlessEqual.
 */
package app.binding.list

import androidx.lifecycle.MutableLiveData
import app.util.setValueUnlessEqual

class TransformingFunction(val target: MutableLiveData<Any>,
                           val transform: (Any) -> Any) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        target.setValueUnlessEqual(transform(p1))
    }
}
