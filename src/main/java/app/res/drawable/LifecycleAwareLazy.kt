package app.res.drawable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.github.fennoza.android.LifecycleAwareLazyObserver
import com.github.fennoza.android.LifecycleAwareLazyStartObserver
import java.io.Serializable

/**
 * A [Lazy] bound to [owner]; its value is computed once by the initializer, under a lock.
 *
 * @param owner The owner whose lifecycle the observers of this [Lazy] are added to.
 *
 * @param savedStateRegistry When non-null, an observer that also holds the initializer is added
 * to [owner]'s lifecycle.
 *
 * @param lifecycleAware Whether this [LifecycleAwareLazy] should observe its [owner]'s lifecycle.
 */
class LifecycleAwareLazy<T>(
        internal val owner: LifecycleOwner,
        internal val savedStateRegistry: Lifecycle.Event? = null,
        private val lifecycleAware: Boolean = false,
        initializer: () -> T) : Lazy<T>, Serializable {

    /**
     * Cleared after the first computation so this object stops referencing the lambda.
     */
    private var initializer: (() -> T)? = initializer

    /**
     * Volatile so the unlocked read sees a value written under the lock.
     */
    @Volatile
    internal var cached: Any? = UninitializedMarker

    /**
     * Lock for synchronizing status handling across threads.
     */
    private val lock: Any = this

    init {
        if (lifecycleAware)
            owner.lifecycle.addObserver(LifecycleAwareLazyStartObserver(this))
        if (savedStateRegistry != null)
            // This observer gets the initializer directly and keeps it after the field is cleared.
            owner.lifecycle.addObserver(LifecycleAwareLazyObserver(this, initializer))
    }

    override fun isInitialized(): Boolean {
        return cached !== UninitializedMarker
    }

    override val value: T
        get() {
            val _cached = cached
            return if (_cached !== UninitializedMarker) @Suppress("UNCHECKED_CAST") (_cached as T) else {
                synchronized(lock) {
                    // Rechecked under the lock so only one thread runs the initializer.
                    cached.let { it1 ->
                        if (it1 === UninitializedMarker) {
                            // If this throws, cached stays uninitialized and the initializer is
                            // kept, so later access retries.
                            val it2 = (initializer!!)()
                            cached = it2
                            initializer = null
                        }
                        return cached as T
                    }
                }
            }
        }

    override fun toString(): String {
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
