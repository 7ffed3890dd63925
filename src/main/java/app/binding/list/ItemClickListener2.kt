/*
 * Forwards each click on a row to the callback with that row's item.
 */
package app.binding.list

import android.view.View

class ItemClickListener2<T>(
    private val call: SectionedBindingAdapter.ItemClickCallback<T>,
    private val item: T?)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        call.onItemClick(item!!)
    }
}
