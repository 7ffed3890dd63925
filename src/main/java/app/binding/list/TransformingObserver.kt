package app.binding.list

import app.util.setValueUnlessEqual

/**
 * Applies transform before target sees the value, and sends it through setValueUnlessEqual.
 */
class TransformingObserver<T>(val target: q.r.p_2<T>,
                        val transform: (T) -> T) : q.r.q_2<T>{
    override fun onChanged(value: T) {
        target.setValueUnlessEqual(transform(value))
    }
}
