/*
 * Relays each ListUpdateCallback event to the matching notify call on the wrapped RecyclerView
 * adapter, passing positions, counts and payloads through unchanged.
 */
package app.binding.list

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class AdapterUpdateListener(val adapter: RecyclerView.Adapter<*>)
    : ListUpdateCallback {

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        val message = "onChanged position:$position count:$count payload:$payload"
        // A non-null payload lets the adapter rebind the range partially through onBindViewHolder
        // with payloads instead of fully.
        adapter.notifyItemRangeChanged(position, count, payload)
    }

    override fun onRemoved(position: Int, count: Int) {
        adapter.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onInserted(position: Int, count: Int) {
        adapter.notifyItemRangeInserted(position, count)
    }
}
