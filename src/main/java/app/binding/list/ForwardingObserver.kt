package app.binding.list

/**
 * Passes every received value unchanged to target.b.
 */
class ForwardingObserver<T>(val target: q.r.p_2<T>) : q.r.q_2<T> {
    override fun onChanged(value: T) {
        target.b(value)
    }
}
