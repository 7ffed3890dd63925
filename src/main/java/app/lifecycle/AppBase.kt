/*
 * Base Application that applies the night mode setting at startup, then registers the lifecycle
 * logger and the tracker that keeps currentActivity up to date.
 */
package app.lifecycle

import android.app.Application
import app.onesignal.NotificationReceiver.ReceiverCallback
import app.onesignal.NotificationReceiver.ReceiverListener
import app.ui.base.BaseNavActivity
import com.quarotec.client.application.MainApplication
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

abstract class AppBase : Application(),
  BaseNavActivity.OnActivityInteractionListener {

  companion object

  var currentActivity: BaseNavActivity? = null

  val listeners = arrayListOf<ReceiverListener>()
  val pendingListeners = arrayListOf<ReceiverCallback>()

  /**
   * Returns the pendingListeners list itself, so additions made through the interface land in that
   * list.
   */
  override val interactionListeners: java.util.ArrayList<ReceiverCallback>
    get() = pendingListeners


  override fun onCreate() {
    // Runs before super.onCreate. The cast requires the concrete application to be a
    // MainApplication.
    AppCompatDelegate.setDefaultNightMode((this as MainApplication).compatSetting)


    super.onCreate()
    WeakReference(applicationContext)
    registerActivityLifecycleCallbacks(ActivityLogCallbacks())
    // Registered last, and given this instance so that it can write currentActivity.
    registerActivityLifecycleCallbacks(ActivityTracker(this))
  }

}
