package app.binding.list

/**
 * A live data that forwards to a delegate live data and keeps track of its observers, so that they can
 *  be moved onto a fresh delegate by [flushPending]
 */
class TrackedLiveData<T> : q.r.p_2<T>() {
    /**
     * The underlying live data
     */
    var delegate = q.r.p_2<T>()

    /**
     * The registered observers with their lifecycle owners, or null for observers without an owner
     */
    var owners = HashMap<q.r.q_2<in T>, q.r.k?>()

    /**
     * An operation run at the end of [flushPending]
     */
    var pendingAction: Runnable? = null

    /**
     * A convenience method that applies a function to the delegate's value and sets the result back
     *
     * @param apply a function to be applied to the delegate's value
     */
    fun applyToValue(apply: (T) -> Unit) {
        // When delegate.a() gives null, apply is skipped and null is passed to target.b.
        val target = delegate
        val newValue = target.a()?.also(apply)
        target.b(newValue)
    }

    /**
     * Swaps delegates only when delegate.a() is non-null. Observers with an owner are re-added
     * through the two-argument a, and the rest through the one-argument a.
     */
    fun flushPending() {
        if (delegate.a() != null) {
            val newDelegate = q.r.p_2<T>()

            for (observerOwners in owners) {

                if (observerOwners.value != null) {
                    newDelegate.a(observerOwners.value as q.r.k, observerOwners.key)
                } else {
                    newDelegate.a(observerOwners.key)
                }
            }
            // The old delegate is replaced whole. Nothing here takes its observers off it.
            delegate = newDelegate
        }

        // should happen at the end
        pendingAction?.run()
    }

    /**
     * Calls delegate first, so an exception leaves owners unchanged. An observer already
     * registered keeps its first owner.
     */
    override fun a(owner: q.r.k, observer: q.r.q_2<in T>) {
        try {
            delegate.a(owner, observer)
            if (!owners.containsKey(observer)) {
                owners.put(observer, owner)
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    override fun a(observer: q.r.q_2<in T>) {
        try {
            delegate.a(observer)
            if (!owners.containsKey(observer)) {
                owners.put(observer, null)
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    /**
     * The observer stops being tracked only after delegate.b has returned without throwing.
     */
    override fun b(observer: q.r.q_2<in T>) {
        try {
            delegate.b(observer)
            if (owners.containsKey(observer)) {
                owners.remove(observer)
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    override fun a(value: T) {
        delegate.a(value)
    }

    override fun b(value: T) {
        delegate.b(value)
    }

    /**
     * Gets the value of the underlying delegate
     *
     * @return The value of the delegate
     */
    override fun a(): T? {
        return delegate.a()
    }
}
