package app.binding.list

/**
 * Wraps a lambda as a section click callback. Item rows pass a non-null item.
 */
class LambdaSectionCallback<T>(private val callback: (item: T) -> Unit): SectionedBindingAdapter.ItemClickCallback<T> {
    override fun onItemClick(item: T?) {
        @Suppress("UNCHECKED_CAST")
        return callback(item as T)
    }

}
