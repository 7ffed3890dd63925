package app.navigation.owners

import com.quarotec.client.R
import com.quarotec.client.fragment.request.RequestInputFragment
import com.quarotec.common.retrofit.RetrofitResult
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

/**
 * Unlike the other error dialogs, this takes a RetrofitResult.Error.
 */
class UploadErrorDialogBuilder(val owner: RequestInputFragment, val error: RetrofitResult.Error) : Function1<MaterialDialog, Unit> {

    override fun invoke(p1: MaterialDialog) {
        // Shows the bound layout as the dialog's custom view
        p1.customView(view = owner.inflateBindingLayout(R.layout.layout_dialog, block = UploadErrorBinder(this, p1)))
    }
}
