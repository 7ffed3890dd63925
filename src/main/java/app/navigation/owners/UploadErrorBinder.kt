/*
 * Binds the upload error dialog from a RetrofitResult.Error: a dismiss listener, a title taken
 * from the error, and the okay label.
 */
package app.navigation.owners

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.res.drawable.getFragmentStringByName
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog

class UploadErrorBinder(val owner: UploadErrorDialogBuilder, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickListener, UploadDismissListener(this))
        // Uses the error's message as it is when no string resolves for it by name.
        p1.setVariable(BR.title, owner.owner.getFragmentStringByName(owner.error.message) ?: owner.error.message)
        p1.setVariable(BR.confirm, owner.owner.getFragmentString(R.string.okay))
    }
}
