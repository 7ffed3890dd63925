package app.binding.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.method.MovementMethod
import android.text.method.TransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.R
import app.picasso.EmptyPicassoCallback
import app.picasso.ImageViewTarget
import app.util.dipToPixels
import app.util.isEmptyValue
import com.github.fennoza.android.view.SwipeRefreshReversedLayout
import com.squareup.picasso.Picasso
import me.relex.circleindicator.CircleIndicator2

/**
 * A utility class holding static methods to be used as annotation targets in databinding's layouts.
 */
class BindingAdapters {
    companion object {
        /**
         * Sets html text.

         * @param htmlText htmlText
         * *
         * @param movementMethod movementMethod
         * *
         * @param transformationMethod transformationMethod
         */
        @androidx.databinding.BindingAdapter("htmlText", "movementMethod", "transformationMethod")
        @JvmStatic
        fun setHtmlText(view: TextView, htmlText: String?,
                        movementMethod: MovementMethod?,
                        transformationMethod: TransformationMethod?) {
            // A null htmlText leaves the current text unchanged. requireAll defaults to true here,
            // so this adapter runs only when all three attributes are set.
            if (htmlText != null) {
                // FROM_HTML_MODE_LEGACY gives the same result as the deprecated one-argument
                // fromHtml used on older releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    view.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    view.text = Html.fromHtml(htmlText)
                }
            }

            // A null movementMethod keeps the one already on the view.
            if (movementMethod != null) {
                view.movementMethod = movementMethod
            }

            // Always assigned, so a null transformationMethod clears any existing one.
            view.transformationMethod = transformationMethod
        }

        /**
         * Binds visibility.

         * @param view view
         * *
         * @param dependency dependency
         */
        @androidx.databinding.BindingAdapter("visibilityWith")
        @JvmStatic
        fun bindVisibility(view: View, dependency: Any?) {
            // Uses GONE rather than INVISIBLE, so an empty dependency also frees the view's layout
            // space.
            view.visibility = if (dependency.isEmptyValue()) View.GONE else View.VISIBLE
        }

        /**
         * Loads image.

         * @param view view
         * *
         * @param url url
         * *
         * @param placeholder placeholder
         * *
         * @param fallback fallback
         * *
         * @param rotation rotation
         * *
         * @param resizeWidthDp resizeWidthDp
         * *
         * @param resizeHeightDp resizeHeightDp
         * *
         * @param onlyScaleDown onlyScaleDown
         * *
         * @param centerCrop centerCrop
         * *
         * @param centerInside centerInside
         * *
         * @param fit fit
         * *
         * @param callback callback
         * *
         * @param adjustMaxDimension adjustMaxDimension
         */
        @androidx.databinding.BindingAdapter(value = ["imageUrl", "imagePlaceholder", "imageFallback", "imageRotation", "resizeWidthDp", "resizeHeightDp", "onlyScaleDown", "centerCrop", "centerInside", "fit", "callback", "adjustMaxDimension"], requireAll = false)
        @JvmStatic
        fun loadImage(view: ImageView,
                      url: String?,
                      placeholder: Drawable?,
                      fallback: Drawable?,
                      rotation: Float?,
                      resizeWidthDp: Float?,
                      resizeHeightDp: Float?,
                      onlyScaleDown: Boolean?,
                      centerCrop: Boolean?,
                      centerInside: Boolean?,
                      fit: Boolean?,
                      callback: EmptyPicassoCallback?,
                      adjustMaxDimension: Boolean) {
            // With requireAll false, a missing adjustMaxDimension arrives as false, so the default
            // path loads straight into view.
            val target = if (adjustMaxDimension) ImageViewTarget(view, callback) else null

            // A null or blank url starts no request, and the view shows fallback directly. A null
            // fallback clears the image.
            if (url != null && !url.isBlank()) {
                val picassoRequest = Picasso.get().load(url)

                if (placeholder != null) {
                    picassoRequest.placeholder(placeholder)
                }

                if (fallback != null) {
                    picassoRequest.error(fallback)
                }

                if (rotation != null) {
                    picassoRequest.rotate(rotation)
                }

                // A missing dimension becomes 0 before conversion. For example, resizeWidthDp 100
                // with no height passes dipToPixels(100) and 0.
                if (resizeWidthDp != null || resizeHeightDp != null) {
                    val resizeWidthPixble = (resizeWidthDp ?: 0F).dipToPixels()
                    val resizeHeightPixble = (resizeHeightDp ?: 0F).dipToPixels()
                    picassoRequest.resize(resizeWidthPixble, resizeHeightPixble)
                    // Throws IllegalStateException when both resized dimensions are 0.
                    if (onlyScaleDown == true) {
                        picassoRequest.onlyScaleDown()
                    }
                } else if (fit == true) {
                    // fit is read only when neither resize attribute is given.
                    picassoRequest.fit()
                }

                // Only a true centerCrop value turns it on. Null or false skips this step.
                if (centerCrop == true) {
                    picassoRequest.centerCrop()
                }
                // Runs after the centerCrop step, so setting both attributes to true throws here.
                if (centerInside == true) {
                    picassoRequest.centerInside()
                }

                // Loads into target only when adjustMaxDimension is true, and into view otherwise.
                if (target != null) {
                    picassoRequest.into(target)
                } else {
                    picassoRequest.into(view, callback)
                }

            } else {
                view.setImageDrawable(fallback)
            }
        }

        /**
         * Sets menu items.

         * @param listView listView
         * *
         * @param headerLayoutId layout id of the list header
         * *
         * @param layoutId layoutId of the view to be inflated for each item
         * *
         * @param menuResId menuResId
         * *
         * @param delegate delegate
         * *
         * @param bindingVariables bindingVariables to be set to each item's view
         */
        @androidx.databinding.BindingAdapter(value = ["navigationItems", "navigationHeaderLayout", "navigationItemLayout", "navigationDelegate", "navigationBindingVariables"], requireAll = false)
        @JvmStatic
        fun setMenuItems(listView: ListView,
                         headerLayoutId: Int?,
                         layoutId: Int,
                         menuResId: Int,
                         delegate: android.widget.AdapterView.OnItemClickListener?,
                         bindingVariables: Map<Int, Any>?) {
            val menuBuilder = MenuBuilder(listView.context)
            val menuItems = ArrayList<MenuItem>()
            val inflater = MenuInflater(menuBuilder.context)
            // With requireAll false, a missing navigationItems arrives as 0 and this inflate
            // throws.
            inflater.inflate(menuResId, menuBuilder)

            // Copies the items in menu order, so a row's position matches the item's index.
            val size = menuBuilder.size()
            for (index in 0 until size) {
                val menuItem = menuBuilder.getItem(index)
                menuItems.add(menuItem)
            }

            // A header is added only while the list has none, so repeated calls keep a single header.
            if (listView.headerViewsCount == 0 && headerLayoutId != null) {
                val inflater = listView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val placeHolderView = inflater.inflate(headerLayoutId, null, false)
                // The header is added before the adapter is set below, because older ListView
                // releases reject addHeaderView after setAdapter.
                listView.addHeaderView(placeHolderView)
            } else if (listView.headerViewsCount == 0 && listView.areHeaderDividersEnabled()) {
                val inflater = listView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val placeHolderView = inflater.inflate(R.layout.empty, null, false)
                listView.addHeaderView(placeHolderView)
            }

            // layoutId is passed as both the ArrayAdapter resource and the item layout.
            listView.adapter = MenuItemAdapter(listView,
                    listView.context,
                    layoutId,
                    menuItems,
                    headerLayoutId,
                    layoutId, bindingVariables,
                    menuItems, delegate)

            listView.onItemClickListener = MenuItemClickListener(listView,
                    headerLayoutId,
                    layoutId, bindingVariables,
                    menuItems, delegate)
        }

        /**
         * Sets RecyclerView's layoutManager, itemDecoration, dividerDrawable,
         * drawBeforeFirst, drawAfterLast, hasStableIds, adapter and snapHelper

         * @param view The RecyclerView
         * *
         * @param layoutManager The RecyclerView's layoutManager
         * *
         * @param itemDecoration The RecyclerView's itemDecoration
         * *
         * @param dividerDrawable The RecyclerView's dividerDrawable
         * *
         * @param drawBeforeFirst The RecyclerView's drawBeforeFirst
         * *
         * @param drawAfterLast The RecyclerView's drawAfterLast
         * *
         * @param adapter The RecyclerView's adapter
         * *
         * @param hasStableIds The RecyclerView's hasStableIds
         * *
         * @param snapHelper The RecyclerView's snapHelper
         * *
         * @param snapTarget The RecyclerView's snapTarget
         */
        @androidx.databinding.BindingAdapter(value = ["androidx.recyclerview.widget.RecyclerView.layoutManager",
            "recyclerItemDecoration",
            "dividerDrawable",
            "drawAfterLast",
            "drawBeforeFirst",
            "adapter",
            "hasStableIds",
            "snapHelper",
            "snapTarget"], requireAll = false)
        @JvmStatic
        fun setupRecyclerView(view: RecyclerView,
                              layoutManager: RecyclerView.LayoutManager?,
                              itemDecoration: RecyclerView.ItemDecoration?,
                              dividerDrawable: Drawable?,
                              drawAfterLast: Boolean?,
                              drawBeforeFirst: Boolean?,
                              adapter: RecyclerView.Adapter<*>?,
                              hasStableIds: Boolean?,
                              snapHelper: SnapHelper?,
                              snapTarget: CircleIndicator2?) {
            // A null layoutManager keeps the one already on the view.
            if (layoutManager != null) {
                view.layoutManager = layoutManager
            }

            // A given itemDecoration takes precedence, and dividerDrawable is then ignored.
            if (itemDecoration != null) {
                view.addItemDecoration(itemDecoration)
            } else if (dividerDrawable != null && (0 until view.itemDecorationCount).none { view.getItemDecorationAt(it) is DividerItemDecoration }) {
                // Adds the divider height to the top and bottom padding for the dividers outside
                // the items, once, while the view has no DividerItemDecoration yet.
                if (drawBeforeFirst == true || drawAfterLast == true) {
                    view.setPadding(view.paddingLeft,
                            view.paddingTop + (if (drawBeforeFirst == true) dividerDrawable.intrinsicHeight else 0),
                            view.paddingRight,
                            view.paddingBottom + (if (drawAfterLast == true) dividerDrawable.intrinsicHeight else 0))
                }
                // Adds a single DividerItemDecoration to the view.
                view.addItemDecoration(DividerItemDecoration(drawBeforeFirst, view,
                        dividerDrawable, drawAfterLast))
            }

            if (adapter != null) {
                // setHasStableIds throws once observers are registered, so it must run before
                // view.adapter registers one. An adapter that already has stable ids is left as it
                // is.
                if (hasStableIds == true) {
                    if (!adapter.hasStableIds()) {
                        adapter.setHasStableIds(hasStableIds)
                    }
                }

                view.adapter = adapter
            }

            // Runs after layoutManager and adapter are assigned above.
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(view)
                if (snapTarget != null) {
                    snapTarget.attachToRecyclerView(view, snapHelper as PagerSnapHelper)
                }
            }
        }

        /**
         * Setup SwipeRefreshLayout's isEnabled, isRefreshing,
         * refreshListener, progressBackgroundColor and colorScheme

         * @param view The SwipeRefreshLayout
         * *
         * @param isEnabled The SwipeRefreshLayout's isEnabled
         * *
         * @param refreshListener The SwipeRefreshLayout's refreshListener
         * *
         * @param refreshing The SwipeRefreshLayout's refreshing
         * *
         * @param progressBackgroundColor The SwipeRefreshLayout's progressBackgroundColor
         * *
         * @param colorScheme The SwipeRefreshLayout's colorScheme
         */
        @androidx.databinding.BindingAdapter(value = ["isEnabled",
            "isDisabled",
            "isRefreshing",
            "refreshListener",
            "progressBackgroundColor",
            "colorScheme"], requireAll = false)
        @JvmStatic
        fun setupSwipeRefresh(view: SwipeRefreshLayout,
                              isEnabled: Boolean?,
                              isDisabled: Boolean?,
                              refreshing: Boolean?,
                              refreshListener: SwipeRefreshLayout.OnRefreshListener?,
                              progressBackgroundColor: Int?,
                              colorScheme: Int?) {
            // isDisabled is checked second, so it wins when both are set. For example, isEnabled
            // true with isDisabled true leaves the view disabled.
            if (isEnabled != null)
                view.isEnabled = isEnabled
            if (isDisabled != null)
                view.isEnabled = !isDisabled
            if (refreshing != null) {
                view.isRefreshing = refreshing
            }
            // A null listener keeps the one already set, so there is no way to remove it through
            // this attribute.
            if (refreshListener != null) {
                view.setOnRefreshListener(refreshListener)
            }
            if (progressBackgroundColor != null) {
                view.setProgressBackgroundColorSchemeColor(progressBackgroundColor)
            }
            // Only one color can be given, so the progress spinner uses that single color.
            if (colorScheme != null) {
                view.setColorSchemeColors(colorScheme)
            }
        }


        /**
         * Setup SwipeRefreshReversedLayout's isEnabled, isRefreshing,
         * refreshListener, progressBackgroundColor and colorScheme

         * @param view The SwipeRefreshReversedLayout
         * *
         * @param isEnabled The SwipeRefreshReversedLayout's isEnabled
         * *
         * @param refreshListener The SwipeRefreshReversedLayout's refreshListener
         * *
         * @param refreshing The SwipeRefreshReversedLayout's refreshing
         * *
         * @param progressBackgroundColor The SwipeRefreshReversedLayout's progressBackgroundColor
         * *
         * @param colorScheme The SwipeRefreshReversedLayout's colorScheme
         */
        @androidx.databinding.BindingAdapter(value = ["isEnabled",
            "isDisabled",
            "isRefreshing",
            "refreshListener",
            "progressBackgroundColor",
            "colorScheme"], requireAll = false)
        @JvmStatic
        fun setupSwipeRefreshReversed(view: SwipeRefreshReversedLayout,
                                      isEnabled: Boolean?,
                                      isDisabled: Boolean?,
                                      refreshing: Boolean?,
                                      refreshListener: SwipeRefreshReversedLayout.OnRefreshListener?,
                                      progressBackgroundColor: Int?,
                                      colorScheme: Int?) {
            // Same rules as setupSwipeRefresh. Data binding chooses between the two adapters by
            // the view's class.
            if (isEnabled != null)
                view.isEnabled = isEnabled
            if (isDisabled != null)
                view.isEnabled = !isDisabled
            if (refreshing != null) {
                view.isRefreshing = refreshing
            }
            if (refreshListener != null) {
                view.setOnRefreshListener(refreshListener)
            }
            if (progressBackgroundColor != null) {
                view.setProgressBackgroundColorSchemeColor(progressBackgroundColor)
            }
            if (colorScheme != null) {
                view.setColorSchemeColors(colorScheme)
            }
        }


        /**
         * Binds enabled.

         * @param view view
         * *
         * @param dependency dependency
         */
        /** Shows the button of a selected/unselected pair only while its state holds. */
        @JvmStatic
        fun bindButtonState(view: com.google.android.material.button.MaterialButton, active: Boolean?, @Suppress("UNUSED_PARAMETER") style: Any?) {
            view.visibility = if (active == true) View.VISIBLE else View.GONE
        }

        /** A button can't be pressed again while its request is loading. */
        @JvmStatic
        fun setLoading(view: com.google.android.material.button.MaterialButton, loading: Boolean?) {
            view.isEnabled = loading != true
        }

        @androidx.databinding.BindingAdapter("bindEnabledWith")
        @JvmStatic
        fun bindEnabled(view: View, dependency: Any?) {
            // Enabled exactly when bindVisibility would make the view visible.
            view.isEnabled = !dependency.isEmptyValue()
        }

        /**
         * Binds visibility and height.

         * @param view view
         * *
         * @param dependency dependency
         * *
         * @param boundHeight boundHeight
         */
        @androidx.databinding.BindingAdapter("visibleIfNotEmpty", "boundHeightInDp", requireAll = false)
        @JvmStatic
        fun bindVisibilityAndHeight(view: View, dependency: Any?, boundHeight: Int?) {
            if (!dependency.isEmptyValue()) {
                view.visibility = View.VISIBLE
                // applies the bound height while the view is shown
                if (boundHeight != null) {
                    val layoutParams = view.layoutParams
                    // boundHeight is in dp, converted to pixels. layoutParams must already exist,
                    // which means the view needs a parent.
                    layoutParams.height = boundHeight.toFloat().dipToPixels()
                    view.layoutParams = layoutParams
                }
            } else {
                // Also sets the height to 0, so the layout keeps no room for the view.
                view.visibility = View.GONE
                if (boundHeight != null) {
                    val layoutParams = view.layoutParams
                    layoutParams.height = 0
                    view.layoutParams = layoutParams
                }
            }
        }
    }
}
