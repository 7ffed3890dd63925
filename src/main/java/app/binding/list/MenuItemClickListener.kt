/*
 * Handles taps on the ListView that BindingAdapters.setMenuItems fills: it first updates the
 * checked state of the checkable menu items, then passes the click to the delegate or, with none,
 * navigates to the destination whose resource id is the item id.
 */
package app.binding.list

import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import app.util.findNavController
import app.util.log

class MenuItemClickListener(val listView: ListView,
                            headerLayoutId: Int?,
                            layoutId: Int,
                            bindingVariables: Map<Int, Any>?,
                            val menuItems: List<MenuItem>,
                            val delegate: AdapterView.OnItemClickListener?) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, fragmentView: View?, index: Int, id: Long) {
        for (menuItem in menuItems) {
            if (menuItem.isCheckable) {
                // The id comes from MenuItemAdapter.getItemId, so the tapped item is checked and
                // every other checkable one unchecked.
                menuItem.isChecked = (menuItem.itemId.toLong() == id)
            }
        }

        if (delegate != null) {
            delegate.onItemClick(parent, fragmentView, index, id)
        } else if (id != 0L) {
            // the item id is the resource id of the destination
            val resId = id.toInt()
            listView.javaClass.simpleName
            val resourceEntryName = listView.resources.getResourceEntryName(resId)
            resourceEntryName.log()
            listView.findNavController().navigate(resId, null, null)
        }
    }
}
