package app.dialogs

import app.dialog.ErrorMessageDialogBuilder
import com.afollestad.materialdialogs.MaterialDialog
import com.github.fennoza.android.fragment.BaseFragment
import com.quarotec.client.activity.MainActivity
import com.quarotec.common.retrofit.RetrofitResult

/**
 * Fills the dialog with the shared error layout for [error], shown over [fragment].
 */
open class ErrorDialogLauncher(
    val fragment: BaseFragment,
    val activity: MainActivity,
    val error: RetrofitResult.Error
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) =
        ErrorMessageDialogBuilder(fragment, Exception(error.message, error.exception)).invoke(dialog)
}

/**
 * The error of an account call; dismissing it lets the user try again.
 */
class RetryDialogLauncher(fragment: BaseFragment, activity: MainActivity, error: RetrofitResult.Error) :
    ErrorDialogLauncher(fragment, activity, error)
