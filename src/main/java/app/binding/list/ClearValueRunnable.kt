package app.binding.list

/**
 * A `Runnable` that clears the target's value when run
 */
class ClearValueRunnable(val target: q.r.p_2<Any?>) : Runnable {
    /**
     * Always passes null to target.b, so target must accept null values.
     */
    override fun run() {
        target.b(null)
    }
}
