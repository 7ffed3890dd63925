/*
 * Forwards a row click to the item callback with the item captured at bind time; that item must be
 * non-null when clicked.
 */
package app.binding.list

import android.view.View

class ItemClickListener<T>(
    private val callback: BindingListAdapter.ItemCallback<T>,
    @Suppress("UNUSED_PARAMETER") holder:BindingListAdapter<T>.BindingViewHolder,
    private val item: T?
) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.onItemClicked(item!!)
    }
}
