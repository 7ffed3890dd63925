package app.binding.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A menu item adapter to display Menu's MenuItems with custom layout.

 * @param listView the list view
 * *
 * @param context context
 * *
 * @param resource resource layout
 * *
 * @param items menu items
 * *
 * @param headerLayoutId layout id of the list header
 * *
 * @param layoutId layoutId of the view to be inflated for each item
 * *
 * @param bindingVariables bindingVariables to be set to each item's view
 * *
 * @param menuItemList menuItemList
 * *
 * @param itemClickListener itemClickListener delegate
 */
class MenuItemAdapter(listView: ListView,
                      context: Context,
                      resource: Int,
                      items: List<MenuItem>,
                      headerLayoutId: Int?,
                      val layoutId: Int,
                      val bindingVariables: Map<Int, Any>?,
                      menuItemList: List<MenuItem>,
                      itemClickListener: AdapterView.OnItemClickListener?)
    : ArrayAdapter<MenuItem>(context, resource, items){

    /**
     * Uses the menu item's itemId as the row id, so click handlers receive it as id. If there is
     * no item, the position is used instead (position 3 gives id 3).
     */
    override fun getItemId(position: Int): Long {
        val menuItem: MenuItem? = getItem(position)
        return if (menuItem != null) menuItem.itemId.toLong() else position.toLong()
    }

    /**
     * Every call inflates a new binding and never reuses convertView, so each row costs one
     * inflation.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The root is inflated with a null parent and attach set to false, so this view is not
        // added to parent here.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
        // binds the menu item to its layout variable
        binding.setVariable(30, getItem(position))

        // Runs after variable 30 is set, so an entry with key 30 replaces the menu item on this
        // row.
        if (bindingVariables != null) {
            bindingVariables.forEach { entry -> binding.setVariable(entry.key, entry.value) }
        }

        return binding.root
    }
}
