package app.binding.list

import androidx.lifecycle.MutableLiveData

/**
 * A `Runnable` that clears the target's value when run
 */
class ClearValueRunnable(val target: MutableLiveData<Any?>) : Runnable {
    /**
     * Always passes null to target.setValue, so target must accept null values.
     */
    override fun run() {
        target.setValue(null)
    }
}
