/*
 * Adapts a LiveData list to RecyclerView rows inflated through data binding, with optional header
 * and footer rows and an optional endless circular mode. The init block and
 * onAttachedToRecyclerView register a ListObserver, which puts each new list into items and tells
 * the adapter what changed; onDetachedFromRecyclerView removes it. Row counting and type lookup
 * take the list as an argument, so the same rules apply to both the current list and an incoming
 * one during diffing. Each bound row gets the holder, the list, resources and extra binding
 * variables, and item rows also get their item and a click listener.
 */
package app.binding.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * Positions put the header first, then the items, then the footer; with a header, item i sits at
 * position i + 1.
 */
open class BindingListAdapter<T>(
    owner: LifecycleOwner,
    private val layoutId: Int,
    private val liveData: LiveData<out List<T>>,
    private val variableId: Int, // injected into layoutId
    private val itemClickCallback: ItemCallback<T>? = null,
    private val headerLayoutId: Int? = null,
    private val headerClickListener: View.OnClickListener? = null,
    private val bindingVars: Map<Int, Any> = mapOf(),
    private val footerLayoutId: Int? = null,
    private val footerClickListener: View.OnClickListener? = null,
    val itemIdSelector: ((T) -> Long)? = null,
    internal val circular: Boolean = false
) : RecyclerView.Adapter<BindingListAdapter<T>.BindingViewHolder>() {

    /**
     * Assigned in the init block rather than here, and also handed to each binding so that
     * LiveData used in layouts follows the same owner.
     */
    protected val lifecycleOwner: LifecycleOwner
    /**
     * Set only while the adapter is attached; the full-span subclasses read it from their pre-draw
     * listeners.
     */
    var recyclerView: RecyclerView? = null
    /**
     * The list that positions index into; ListObserver replaces it with a copy of each new list.
     */
    var items = listOf<T>()
    var pendingItems = listOf<T>()
    protected val dataObserver = ListObserver(this)

    interface ItemCallback<T> {
        fun onItemClicked(item: T)
    }

    enum class ViewType(val type: Int) {
        HEADER(0), ITEM(1), FOOTER(2);

        companion object {
            /**
             * Maps an int type back to its enum; fromInt returns null for any other number.
             */
            private val map = ViewType.values().associateBy(ViewType::type)
            fun fromInt(type: Int) = map[type]
        }
    }

    inner class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    init {
        owner.also {
            this.lifecycleOwner = it

            // Debug logging for adapters owned by a fragment
            if (it is Fragment) {
                javaClass.simpleName
            }
        }
        /**
         * Observation follows the owner's lifecycle. It is removed when the adapter is detached
         * from its RecyclerView and added again when it is attached.
         */
        liveData.observe(lifecycleOwner, dataObserver)
        /**
         * Stable ids are on only when an id selector is given; RecyclerView rejects this call once
         * observers are registered, so it is made in the constructor.
         */
        setHasStableIds(itemIdSelector != null)
    }

    companion object {
        /**
         * crossinline is needed because body is called from inside the object expression rather
         * than directly in this function.
         */
        inline fun <T> createCallback(crossinline body: (T) -> Unit): ItemCallback<T> {
            return object : ItemCallback<T> {
                override fun onItemClicked(item: T) {
                    body(item)
                }
            }
        }

        /**
         * Lets DiffCallback count an incoming list with this adapter's header, footer and circular
         * rules.
         */
        internal fun <T> countItemsOf(adapter: BindingListAdapter<T>, items: List<T>): Int{
            return adapter.countItems(items)
        }
    }

    /**
     * Circular mode with items reports Int.MAX_VALUE so the list scrolls without end, and positions
     * are taken modulo the header and items. Otherwise, 3 items with a header and a footer count as 5.
     */
    fun countItems(items: List<T>): Int {
        if (circular && items.isNotEmpty()) {
            return Int.MAX_VALUE
        }

        var count = items.size

        if (headerLayoutId != null) {
            count++
        }

        if (footerLayoutId != null) {
            count++
        }

        return count
    }

    // With 4 items in circular mode, position 9 maps to 1; a header makes each cycle one row
    // longer. An empty list leaves the position unchanged, which avoids a modulo by zero.
    private fun cyclicPositionOf(items: List<T>, position: Int) =
        if (circular && items.isNotEmpty()) position % (items.size + (if (headerLayoutId != null) 1 else 0)) else position

    /**
     * Example: with a header, a footer and 3 items, position 0 is HEADER, 4 is FOOTER and 1 to 3
     * are ITEM.
     */
    fun getViewTypeAt(items: List<T>, position: Int): Int {
        val cyclicPosition = cyclicPositionOf(items, position)

        if (headerLayoutId != null && cyclicPosition == 0) {
            return ViewType.HEADER.type
        }

        if (footerLayoutId != null && cyclicPosition == countItems(items) - 1) {
            return ViewType.FOOTER.type
        }

        return ViewType.ITEM.type
    }

    /**
     * Returns null for header and footer rows; with a header, position 2 reads items[1].
     */
    fun getItem(items: List<T>, position: Int): T? {
        if (getViewTypeAt(items, position) != ViewType.ITEM.type) {
            return null
        }

        return if (headerLayoutId == null) items[position] else items[position - 1]
    }

    override fun getItemCount(): Int {
        return countItems(items)
    }

    /**
     * Rows that are not items, and adapters without a selector, fall back to RecyclerView's
     * default id, NO_ID.
     */
    override fun getItemId(position: Int): Long {
        val cyclicPosition = cyclicPositionOf(items, position)

        val selector = itemIdSelector ?: return super.getItemId(cyclicPosition)

        if(getItemViewType(cyclicPosition) != ViewType.ITEM.type){
            return super.getItemId(cyclicPosition)
        }

        return selector(if (headerLayoutId == null ) items[cyclicPosition] else items[cyclicPosition - 1])
    }

    override fun getItemViewType(position: Int): Int {
        return getViewTypeAt(items, position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // Observing again restores updates after a detach; LiveData ignores a repeated
        // registration of the same observer with the same owner.
        liveData.observe(lifecycleOwner, dataObserver)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val cyclicPosition = cyclicPositionOf(items, position)

        @Suppress("NAME_SHADOWING")
        val item = try {
            @Suppress("CAST_NEVER_SUCCEEDS")
            if (getItemViewType(cyclicPosition) == ViewType.ITEM.type)
                if (headerLayoutId == null ) items[cyclicPosition] else items[cyclicPosition - 1]
            else
                null
        } catch (exception: Exception) {
            null
        }

        // Binding variable ids for the holder, the item list and the resources
        holder.binding.setVariable(19, holder)
        holder.binding.setVariable(23, items)
        holder.binding.setVariable(38, holder.binding.root.context.resources)

        // These are applied after the fixed ids, so an entry with the same id replaces that value.
        bindingVars.forEach {
            holder.binding.setVariable(it.key, it.value)
        }

        when {
            holder.itemViewType == ViewType.HEADER.type -> {
                headerClickListener?.let {
                    holder.itemView.setOnClickListener(it)
                }
            }

            holder.itemViewType == ViewType.ITEM.type -> {
                holder.binding.setVariable(variableId, item)

                if (itemClickCallback != null)
                    // The listener captures this row's item, and rebinding the holder installs a
                    // new one.
                    holder.itemView.setOnClickListener(ItemClickListener(itemClickCallback, holder, item))
            }

            holder.itemViewType == ViewType.FOOTER.type -> {
                footerClickListener?.let {
                    holder.itemView.setOnClickListener(it)
                }
            }
        }

        // Applies the bindings now rather than on the next frame, so the row has its values before
        // RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops list updates while no RecyclerView shows this adapter; onAttachedToRecyclerView
        // registers the observer again.
        liveData.removeObserver(dataObserver)
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        @LayoutRes var resourceId = layoutId

        if (viewType == ViewType.HEADER.type)
            // getViewTypeAt reports HEADER or FOOTER only when the matching layout id is set, so
            // these !! hold for the types this adapter produces.
            resourceId = headerLayoutId!!

        if (viewType == ViewType.FOOTER.type)
            resourceId = footerLayoutId!!

        return BindingViewHolder(DataBindingUtil.inflate(layoutInflater, resourceId, parent, false))
            .apply {
                binding.lifecycleOwner = lifecycleOwner
            }
    }
}
