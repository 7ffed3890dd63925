/*
 * Turns the check list into a search screen driven by the toolbar's search field. The entered text
 * is kept in searchQuery, which starts empty for every new fragment instance.
 */
package com.quarotec.client.fragment.check

import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import kotlinx.android.synthetic.main.toolbar.view.*
import org.jetbrains.anko.sdk27.coroutines.onEditorAction
import app.util.hide
import app.util.show

class CheckSearchFragment : ChecksFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchQuery = ""
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val searchLayout = host!!.toolbar!!.layout_search_title
        val textSearch = searchLayout.text_search
        // On IME done or a key-down event, the text is used as the customer token filter together
        // with the current status. A null text returns without searching.
        textSearch.onEditorAction { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                || event?.action == KeyEvent.ACTION_DOWN
                || event?.action == KeyEvent.KEYCODE_ENTER) {
                searchQuery = view?.text?.toString() ?: return@onEditorAction
                viewModel.loadCheckRequests(
                    status = status.value!!,
                    customerToken = searchQuery
                )
                textSearch.clearFocus()
                host!!.keyboardManager hide textSearch
            }
        }
        textSearch.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        // Puts the last query back into the field and opens the keyboard, so a recreated view
        // continues the same search.
        textSearch.setText(searchQuery)
        textSearch.requestFocus()
        host!!.keyboardManager show textSearch
    }
}
