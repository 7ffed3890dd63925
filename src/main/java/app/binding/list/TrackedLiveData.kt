package app.binding.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A live data that forwards to a delegate live data and keeps track of its observers, so that they can
 *  be moved onto a fresh delegate by [flushPending]
 */
open class TrackedLiveData<T> : MutableLiveData<T>() {
    /**
     * The underlying live data
     */
    var delegate = MutableLiveData<T>()

    /**
     * The registered observers with their lifecycle owners, or null for observers without an owner
     */
    var owners = HashMap<Observer<in T>, LifecycleOwner?>()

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
        // When delegate.getValue() gives null, apply is skipped and null is passed to target.setValue.
        val target = delegate
        val newValue = target.getValue()?.also(apply)
        target.setValue(newValue)
    }

    /**
     * Swaps delegates only when delegate.getValue() is non-null. Observers with an owner are re-added
     * through observe, and the rest through observeForever.
     */
    fun flushPending() {
        if (delegate.getValue() != null) {
            val newDelegate = MutableLiveData<T>()

            for (observerOwners in owners) {

                if (observerOwners.value != null) {
                    newDelegate.observe(observerOwners.value as LifecycleOwner, observerOwners.key)
                } else {
                    newDelegate.observeForever(observerOwners.key)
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
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        try {
            delegate.observe(owner, observer)
            if (!owners.containsKey(observer)) {
                owners.put(observer, owner)
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && owners[observer] === owner) {
                        owners.remove(observer)
                    }
                })
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        try {
            delegate.observeForever(observer)
            if (!owners.containsKey(observer)) {
                owners.put(observer, null)
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    /**
     * The observer stops being tracked only after delegate.removeObserver has returned without throwing.
     */
    override fun removeObserver(observer: Observer<in T>) {
        try {
            delegate.removeObserver(observer)
            if (owners.containsKey(observer)) {
                owners.remove(observer)
            }
        } catch (ex: Exception) {
            throw(ex)
        }
    }

    override fun postValue(value: T) {
        delegate.postValue(value)
    }

    override fun setValue(value: T?) {
        delegate.setValue(value)
    }

    /**
     * Gets the value of the underlying delegate
     *
     * @return The value of the delegate
     */
    override fun getValue(): T? {
        return delegate.getValue()
    }
}
