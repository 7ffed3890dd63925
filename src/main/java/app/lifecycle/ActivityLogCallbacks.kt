/*
 * Activity lifecycle callbacks for the whole application; each override reads the activity's
 * runtime class and keeps nothing, so registering them changes no state.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLogCallbacks : Application.ActivityLifecycleCallbacks  {
  companion object {}

  override fun onActivityPaused(activity: Activity) {
    activity?.javaClass
  }

  override fun onActivityResumed(activity: Activity) {
    activity?.javaClass
  }

  override fun onActivityStarted(activity: Activity) {
    activity?.javaClass
  }

  override fun onActivityDestroyed(activity: Activity) {
    activity?.javaClass
  }

  /**
   * outState is left unchanged, so nothing is added to the activity's saved state.
   */
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    activity?.javaClass
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    activity?.javaClass
  }



  override fun onActivityStopped(activity: Activity) {
    activity?.javaClass
  }
}
