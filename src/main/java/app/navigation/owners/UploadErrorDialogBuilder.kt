package app.navigation.owners

import com.quarotec.client.R
import com.quarotec.common.retrofit.RetrofitResult
import com.github.fennoza.android.fragment.BaseFragment
import d.a.a.d_2
import o.a.a.a.f.c0

/**
 * Unlike the other error dialogs, this takes a RetrofitResult.Error and reads host straight from
 * the holder.
 */
class UploadErrorDialogBuilder(val owner: UploadHolder, val error: RetrofitResult.Error) : Function1<d_2, Unit> {

    override fun invoke(p1: d_2) {
        // Shows the bound layout as the dialog's custom view
        c0.a(p1, null, BaseFragment.a(owner.host, R.layout.layout_dialog, null, null, UploadErrorBinder(this, p1), 6, null), false, false, false, false, 61)
    }
}
