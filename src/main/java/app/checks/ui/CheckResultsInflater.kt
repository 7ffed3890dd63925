package app.checks.ui

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.quarotec.client.fragment.check.CheckCommentFragment

/** Fills the result sheet with the fragment's result menu (variable 29) and its item listener (33). */
class CheckResultsInflater(private val fragment: CheckCommentFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        // Variables before the lifecycle owner: the fragment is started, so the binding runs at once (a menu id 0 fails).
        dialog.customView(view = DataBindingUtil.inflate<ViewDataBinding>(fragment.layoutInflater, R.layout.list_check_results, null, false).also {
            it.setVariable(29, fragment.menuResId)
            it.setVariable(33, fragment.hintItemClickListener)
            it.lifecycleOwner = fragment.viewLifecycleOwner
        }.root)
    }
}
