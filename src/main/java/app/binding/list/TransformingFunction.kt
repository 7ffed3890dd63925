package app.binding.list

import app.util.setValueUnlessEqual

/**
 * Does the same as TransformingObserver, but as a plain (Any) -> Unit function.
 */
class TransformingFunction(val target: q.r.p_2<Any>,
                           val transform: (Any) -> Any) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        target.setValueUnlessEqual(transform(p1))
    }
}
