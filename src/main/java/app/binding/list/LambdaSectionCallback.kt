package app.binding.list

/**
 * Wraps a lambda as a section click callback. The item passed in may be null.
 */
class LambdaSectionCallback(private val callback: (item: Any?) -> Unit): SectionedBindingAdapter.ItemClickCallback {
    override fun onItemClicked(item: Any?) {
        return callback(item)
    }

}
