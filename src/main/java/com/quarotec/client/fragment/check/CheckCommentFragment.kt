/*
 * Screen where a checker picks a verdict for a check request, writes a summary and submits it. The
 * activity-scoped AccountViewModel's checkEvent holds the result, status and summary. Picking an
 * option in the result bottom sheet sets the result and status and seeds the summary with a
 * template line. Tapping a hint phrase appends a bullet line to the summary. Submit copies the
 * summary into checkEvent, validates it, and only then sends the patch.
 */
package com.quarotec.client.fragment.check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.account.AccountViewModel
import app.account.CheckRequestHandler
import app.binding.list.BindingListAdapter
import app.checks.ui.CheckResultsInflater
import app.util.hideKeyboard
import app.res.drawable.getFragmentString
import app.util.bottomSheet
import app.util.navigate
import app.util.nullIfFalsy
import app.util.update
import app.util.updatePaddingStart
import com.quarotec.client.R
import com.quarotec.client.retrofit.CheckerRetrofitService
import com.quarotec.common.retrofit.enums.RequestResult
import com.quarotec.common.retrofit.enums.RequestStatus
import com.github.fennoza.android.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_check_comment.*

class CheckCommentFragment : BaseFragment() {

    // Scoped to the activity, so checkEvent is shared with the other screens of the same activity
    // rather than owned by this fragment.
    private val viewModel by activityViewModels<AccountViewModel>()

    val menuResId = R.menu.menu_check_results

    // Lazy, so the sheet is built the first time it is shown or dismissed.
    private val resultDialog by lazy {
        bottomSheet(block = CheckResultsInflater(this))
    }

    // Lazy because hintClickHandler is declared further down; an eager initializer would read it
    // before it has been assigned.
    val hintAdapter by lazy {
        BindingListAdapter(
            this,
            R.layout.item_check_temp_text,
            MutableLiveData(
                listOf(
                    R.string.appearance,
                    R.string.inside_label,
                    R.string.insole,
                    R.string.insole_back,
                    R.string.insole_stitching,
                    R.string.box_label,
                    R.string.date_code,
                    R.string.shoe_logo,
                    R.string.sole,
                    R.string.bottom_shoe_box,
                    R.string.shoe_support,
                    R.string.left_side,
                    R.string.right_side
                ).map { getFragmentString(it) }
            ),
            43, // data binding variable id of the item
            hintClickHandler
        )
    }

    // Navigation to the checks list lives in the lambda given to CheckRequestHandler, so leaving
    // the screen is tied to that handler rather than to the call returning.
    val submitClickListener = View.OnClickListener {
        host!!.keyboardManager.hideKeyboard()
        if (!validate()) return@OnClickListener
        CheckerRetrofitService.patchCheckRequest(
            viewModel.checkEvent.value!!,
            CheckRequestHandler(viewModel) {
                navigate(R.id.action_checkCommentFragment_to_checksFragment)
            }
        )
    }

    // Clears both field errors before opening the result sheet, so a fresh choice starts without
    // stale error text.
    val clearErrorsClickListener = View.OnClickListener {
        layout_result.error = null
        layout_result.isErrorEnabled = false
        layout_summary.error = null
        layout_summary.isErrorEnabled = false
        resultDialog.show()
    }

    // The fold removes template lines inserted by earlier picks, so switching verdicts never
    // stacks them. For example, "<fake line>\nBad stitching" followed by a pick of additional
    // photo pending becomes "<pending line>\nBad stitching". Indeterminable keeps only its own
    // line, and real empties the field.
    val hintItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val selectedHint = parent.getItemAtPosition(position) as MenuItem
        // drop any hint text inserted earlier before adding the new one
        val summary = listOf(
            R.string.check_summary_hint_fake,
            R.string.check_summary_hint_indeterminable,
            R.string.check_summary_hint_additional_photo_pending
        ).fold(summary.orEmpty()) { text, id -> text.replace(getFragmentString(id), "") }.trim()
        text_summary.setText(
            when (selectedHint.itemId) {
                R.string.request_result_value_real -> ""
                R.string.request_result_value_fake -> "${getFragmentString(R.string.check_summary_hint_fake)}\n$summary"
                R.string.request_result_value_indeterminable -> getFragmentString(R.string.check_summary_hint_indeterminable)
                R.string.request_status_value_additional_photo_pending -> "${getFragmentString(R.string.check_summary_hint_additional_photo_pending)}\n$summary"
                else -> throw NullPointerException()
            }.trim()
        )
        // An item id outside the four options throws here and in the text block above.
        viewModel.checkEvent.update {
            result = when (selectedHint.itemId) {
                R.string.request_result_value_real -> RequestResult.REAL
                R.string.request_result_value_fake -> RequestResult.FAKE
                R.string.request_result_value_indeterminable -> RequestResult.INDETERMINABLE
                R.string.request_status_value_additional_photo_pending -> null
                else -> throw NullPointerException()
            }
            // Only the additional-photo-pending option leaves result null, so a null result is
            // what marks that status.
            status = if (result == null) {
                RequestStatus.ADDITIONAL_PHOTO_PENDING
            } else {
                RequestStatus.CHECKER_CHECK_COMPLETED
            }
        }
        resultDialog.dismiss()
    }

    // The outer trim drops the leading newline when the field is empty, so "Sole" on an empty
    // summary yields "- Sole".
    val hintClickHandler = BindingListAdapter.createCallback<String> {
        text_summary.setText("${text_summary.text}\n- $it ".trim())
        // Writes the new text to checkEvent right away, so the shared view model matches the
        // field.
        viewModel.checkEvent.update {
            summary = this@CheckCommentFragment.summary
        }
        // Moves the caret to the end so further typing continues after the inserted hint.
        text_summary.setSelection(text_summary.text!!.length)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateBindingLayout(
        R.layout.fragment_check_comment,
        container,
        false
    ) {
        // data binding variable id of the view model
        it.setVariable(27, viewModel)
    }

    // Trimmed text passed through nullIfFalsy; callers still test it with isNullOrBlank.
    private val summary
        get() = text_summary.text.toString().trim().nullIfFalsy()

    // Copies the summary into checkEvent first, because submit sends checkEvent rather than
    // reading the field.
    private fun validate(): Boolean {
        viewModel.checkEvent.update {
            summary = this@CheckCommentFragment.summary
        }
        layout_result.error = null
        layout_result.isErrorEnabled = false
        layout_summary.error = null
        layout_summary.isErrorEnabled = false
        val checkEvent = viewModel.checkEvent.value!!
        // A missing result is an error unless the status is additional photo pending, which uses a
        // null result.
        if (checkEvent.result == null &&
            checkEvent.status != RequestStatus.ADDITIONAL_PHOTO_PENDING
        ) {
            layout_result.error = getFragmentString(R.string.please_select_result)
            // Indents the layout's last child by a quarter padding.
            layout_result.children.last().updatePaddingStart(
                R.dimen.carbon_paddingOneQuarter
            )
            text_result.requestFocus()
            return false
        }
        // A summary is required only for a fake verdict or a photo request; real and
        // indeterminable may be blank.
        if (summary.isNullOrBlank() &&
            (checkEvent.result == RequestResult.FAKE ||
                checkEvent.status == RequestStatus.ADDITIONAL_PHOTO_PENDING)
        ) {
            layout_summary.error = getFragmentString(R.string.please_fill_in)
            layout_summary.children.last().updatePaddingStart(
                R.dimen.carbon_paddingOneQuarter
            )
            // Posting defers the focus request to the scroll view's message queue, so it runs
            // after the error has been laid out.
            scroll_view.post { text_summary.requestFocus() }
            return false
        }
        return true
    }
}
