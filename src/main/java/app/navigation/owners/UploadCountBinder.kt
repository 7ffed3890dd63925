package app.navigation.owners

import androidx.databinding.ViewDataBinding
import app.res.drawable.getFragmentString
import app.util.CommonUtils
import com.quarotec.client.BR
import com.quarotec.client.R
import d.a.a.d_2

class UploadCountBinder(val owner: UploadCountHolder, val dialog: d_2) : Function1<ViewDataBinding, Unit> {

    override fun invoke(p1: ViewDataBinding) {
        p1.setVariable(BR.clickListener, UploadDismissListener2(this))
        // The title formats upload_at_least_x_image with captured, so a captured value of 3 fills
        // the placeholder with 3.
        p1.setVariable(BR.title, CommonUtils.getStringFormatted(owner.host, R.string.upload_at_least_x_image, owner.captured))
        p1.setVariable(BR.confirm, owner.host.getFragmentString(R.string.okay))
    }
}
