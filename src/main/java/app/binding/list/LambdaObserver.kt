package app.binding.list

/**
 * Turns a Kotlin lambda into a q.r.q_2, passing each onChanged value to action.
 */
class LambdaObserver<T>(val action: (T) -> Unit) : q.r.q_2<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
