/*
 * Compares the backend's latest version with the running one. When they differ and the user hasn't
 * skipped it, this opens a dialog built from the shared dialog layout. The configurator reads the
 * activity back through the handler and sets layout variables by number. It sets the skip button
 * only for an optional update.
 */
package app.dialogs

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.res.drawable.Result
import app.retrofit.RetrofitClient
import app.util.alertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.common.retrofit.model.AppVersion
import unnamed.UpdateSkipClickListener

/**
 * Offers the update when the backend's latest version differs from [version], unless the user
 * skipped that version and the update isn't forced. A failed check is ignored.
 */
class AppVersionHandler(@JvmField val activity: MainActivity, val version: String) :
    RetrofitClient.ResultCallback<AppVersion>() {

    override fun onResult(result: Result<out AppVersion>) {
        // Only a success carries a version. The safe cast returns early on anything else.
        val appVersion = (result as? Result.Success)?.value ?: return
        // The skipped version is stored under skippedVersion in MainActivity's preferences. It is
        // null when nothing was skipped, so it matches no version.
        val skipped = MainActivity.getPreferences(activity).getString("skippedVersion", null)
        // For example, running "1.2" with latest "1.3" and skipped "1.3" returns here. With
        // forceUpdate true, the skip no longer counts and the dialog shows.
        if (appVersion.latestVersion == version || (!appVersion.forceUpdate && skipped == appVersion.latestVersion)) return
        activity.alertDialog(init = UpdateDialogConfigurator(this, appVersion.latestVersion, appVersion.forceUpdate)).show()
    }
}

/**
 * The update dialog: "update" opens the store, "skip" (not offered when forced) records the skipped version.
 */
class UpdateDialogConfigurator(
    @JvmField val handler: AppVersionHandler,
    @JvmField val latestVersion: String,
    @JvmField val forceUpdate: Boolean
) : (MaterialDialog) -> Unit {
    /**
     * The activity comes from the handler because the configurator holds no reference of its own.
     */
    override fun invoke(dialog: MaterialDialog) {
        val activity = handler.activity
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), R.layout.layout_dialog, null, false)
        // Per LayoutDialogBinding, 44, 45, 5 and 4 are the title, message, confirm text and
        // confirm click.
        binding.setVariable(44, activity.getString(R.string.update_available))
        binding.setVariable(45, activity.getString(R.string.update_available_desc, latestVersion))
        binding.setVariable(5, activity.getString(R.string.update))
        binding.setVariable(4, UpdateSkipClickListener(0, this))
        if (!forceUpdate) {
            // Skip text (7) and its click (13) are set only for an optional update. A forced
            // dialog leaves the cancel text null, and the binding hides that button.
            binding.setVariable(7, activity.getString(R.string.skip))
            // The listener runs the skip listener built with 1, then closes the dialog itself.
            binding.setVariable(13, android.view.View.OnClickListener { view -> UpdateSkipClickListener(1, this).onClick(view); dialog.dismiss() })
        }
        // Applies the variables right away, before the root view goes to the dialog.
        binding.executePendingBindings()
        // A forced update can't be cancelled by back or an outside tap.
        dialog.cancelable(!forceUpdate)
        dialog.customView(view = binding.root)
    }
}
