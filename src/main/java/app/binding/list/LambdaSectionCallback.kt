package app.binding.list

/**
 * Wraps a lambda as a section click callback. The item passed in may be null.
 */
class LambdaSectionCallback(private val callback: (item: Any?) -> Unit): SectionedBindingAdapter.ItemClickCallback<Any?> {
    override fun onItemClick(item: Any?) {
        return callback(item)
    }

}
