/*
 * Reuses the explore list as a search screen, filtering requests by a typed query and the brand
 * currently selected in CatalogViewModel. After the view state is restored it wires the toolbar's
 * search field: submitting stores the text in searchQuery, reloads, and hides the keyboard. Every
 * load goes through the overridden fetchListings or refreshListings, which read searchQuery at
 * call time. Each onStart reloads with the current query, and onStop calls the base fetchListings
 * to reload without filters.
 */
package com.quarotec.client.fragment.explore

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import app.databinding.ViewIds
import app.util.nullIfFalsy
import org.jetbrains.anko.sdk27.coroutines.onEditorAction

class ExplorerSearchFragment : ExploreFragment() {

    var searchQuery: String = ""
    override val isSearch: Boolean = true

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (brandViewModel.selectedBrand.value != null) {
        }

        // Each !! throws if the host, its toolbar or the search views are missing, so the host
        // activity must provide them.
        host!!.toolbar!!.findViewById<LinearLayout>(ViewIds.layout_search_title)!!.apply {
            val editText = findViewById<EditText>(ViewIds.text_search)!!
            // A Done action or any key-down event submits the current text.
            editText.onEditorAction { view, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && event.action == KeyEvent.ACTION_DOWN
                    || event != null && event.action == KeyEvent.KEYCODE_ENTER
                ) {
                    // A null view or null text returns without changing the query.
                    val query = view?.text?.toString() ?: return@onEditorAction
                    // Set before fetchListings because that call reads searchQuery.
                    searchQuery = query
                    fetchListings()
                    editText.clearFocus()
                    host!!.keyboardManager.hideKeyboard(editText)
                }
            }
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            // Puts the stored query back into the field whenever the view state is restored.
            editText.setText(searchQuery)
            editText.requestFocus()
            host!!.keyboardManager.showKeyboard(editText)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate has already called the overridden fetchListings, so that first load
        // used the initial empty query.
        searchQuery = ""
    }

    override fun onStop() {
        super.onStop()
        listingViewModel.loadCheckRequestTotal()
        // Restores the unfiltered listing for the explore screen
        super.fetchListings(null)
    }

    override fun onStart() {
        super.onStart()
        listingViewModel.loadCheckRequestTotal()
        fetchListings()
    }

    override fun refreshListings(onCompletion: (() -> Unit)?) {
        val brand = brandViewModel.selectedBrand.value
        // brandId is the selected brand's id passed through nullIfFalsy. With no selected brand it
        // is null.
        listingViewModel.appendRequestsPage(
            q = searchQuery,
            brandId = brand?.id?.nullIfFalsy(),
            onCompletion = onCompletion,
        )
    }

    override fun fetchListings(onCompletion: (() -> Unit)?) {
        val brand = brandViewModel.selectedBrand.value
        listingViewModel.loadRequestsPage(
            q = searchQuery,
            brandId = brand?.id?.nullIfFalsy(),
            onCompletion = onCompletion,
        )
    }

    /**
     * Empty, so this screen runs nothing after onResume.
     */
    override fun onPostResume() {}

    override fun onResume() {
        super.onResume()
    }
}
