/*
 * Click handler for an update prompt, built on an UpdateDialogConfigurator target. Unless
 * forceUpdate is set, both kinds store latestVersion under the key skippedVersion in
 * MainActivity's preferences. Kind 0 then opens the url_playstore string resource in an
 * ACTION_VIEW intent and finishes the activity, while kind 1 stops after storing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.res.drawable.StringResourcesKt;
import app.dialogs.UpdateDialogConfigurator;

import com.quarotec.client.R;
import com.quarotec.client.activity.MainActivity;

public final class UpdateSkipClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UpdateDialogConfigurator updateConfigurator = (UpdateDialogConfigurator) this.target;
                // With forceUpdate set nothing is stored, so kind 1 then does nothing.
                if (!updateConfigurator.forceUpdate) {
                    MainActivity.getPreferences(updateConfigurator.handler.activity).edit().putString("skippedVersion", ((UpdateDialogConfigurator) this.target).latestVersion).apply();
                }
                Activity activity = ((UpdateDialogConfigurator) this.target).handler.activity;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(StringResourcesKt.getActivityString(((UpdateDialogConfigurator) this.target).handler.activity, R.string.url_playstore)));
                // If no app handles the VIEW intent, startActivity throws
                // ActivityNotFoundException and the finish call below is not reached.
                activity.startActivity(intent);
                ((UpdateDialogConfigurator) this.target).handler.activity.finish();
                return;
            case 1:
                UpdateDialogConfigurator skipConfigurator = (UpdateDialogConfigurator) this.target;
                if (!skipConfigurator.forceUpdate) {
                    MainActivity.getPreferences(skipConfigurator.handler.activity).edit().putString("skippedVersion", ((UpdateDialogConfigurator) this.target).latestVersion).apply();
                }
                return;
            default:
                // Other kinds throw NullPointerException.
                throw null;
        }
    }

    public UpdateSkipClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
