/*
 * Binds the minimum-upload notice, whose title is upload_at_least_x_image formatted with captured;
 * for example, captured 3 fills the resource's placeholder with 3. The okay button closes the
 * dialog.
 */
package app.navigation.owners

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.util.CommonUtils
import com.quarotec.client.BR
import com.quarotec.client.R
import com.afollestad.materialdialogs.MaterialDialog
import com.quarotec.client.fragment.request.RequestInputFragment

class UploadCountBinder(val owner: RequestInputFragment, val captured: Int, val dialog: MaterialDialog) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickListener, UploadDismissListener2(this))
        p1.setVariable(BR.title, CommonUtils.getStringFormatted(owner, R.string.upload_at_least_x_image, captured))
        p1.setVariable(BR.confirm, owner.getFragmentString(R.string.okay))
    }
}
