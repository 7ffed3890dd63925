/*
 * Lets one class serve both the cancel and plans buttons of RequestCreateFragment, chosen by an
 * integer mode. The target is cast only at click time. Any mode other than 0 or 1 throws
 * NullPointerException.
 */
package com.quarotec.client.fragment.request

import android.view.View
import com.quarotec.client.R
import app.util.navigate

/**
 * Mode 0 dismisses the confirmation dialog, mode 1 opens the plans screen.
 */
class RequestCreateClickListener(
    private val mode: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                target as RequestCreateFragment

                target.confirmDialog?.dismiss()
            }

            1 ->
                (target as RequestCreateFragment).navigate(R.id.action_requestCreateFragment_to_plansFragment)

            else ->
                throw NullPointerException()
        }
    }
}
