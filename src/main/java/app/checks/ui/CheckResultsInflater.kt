package app.checks.ui

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.quarotec.client.fragment.check.CheckCommentFragment

/** Fills the result sheet with the fragment's result menu (variable 29) and its item listener (33). */
class CheckResultsInflater(private val fragment: CheckCommentFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.customView(view = fragment.inflateBindingLayout(R.layout.list_check_results) {
            it.setVariable(29, fragment.menuResId)
            it.setVariable(33, fragment.hintItemClickListener)
        })
    }
}
