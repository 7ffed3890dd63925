/*
 * Keeps owner.currentActivity pointing at the activity most recently created or resumed, as long
 * as it is a BaseNavActivity. It clears the field when that same activity pauses or is destroyed.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.base.BaseNavActivity

class ActivityTracker(val owner: AppBase) : Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) {
    // Only the tracked activity clears the field, so a pause arriving for some other activity
    // leaves it unchanged.
    if (owner.currentActivity == activity)
      owner.currentActivity = null
  }

  override fun onActivityResumed(activity: Activity) {
    // as? yields null for an activity that is not a BaseNavActivity, so resuming such an activity
    // clears the field.
    owner.currentActivity = try { activity as? BaseNavActivity } catch (e: Exception) { null }
  }

  override fun onActivityStarted(activity: Activity) {

  }

  override fun onActivityDestroyed(activity: Activity) {
    if (owner.currentActivity == activity)
      owner.currentActivity = null
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    owner.currentActivity = try { activity as? BaseNavActivity } catch (e: Exception) { null }
  }

  override fun onActivityStopped(activity: Activity) {

  }
}
