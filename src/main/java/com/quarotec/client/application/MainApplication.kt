/*
 * Sets up the application at startup: it registers app and device details with AppRequest, starts
 * OneSignal push handling and sets the API base URL. Both OneSignal handlers ignore notifications
 * without additional data and turn the rest into a CheckCheckNotification. A received notification
 * goes to listeners and also starts MainActivity. An opened notification goes only to
 * pendingListeners.
 */
package com.quarotec.client.application

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.Logger
import app.res.drawable.getApplicationString
import app.lifecycle.AppBase
import app.retrofit.RetrofitClient
import com.quarotec.client.R
import com.quarotec.client.activity.MainActivity
import com.quarotec.common.retrofit.enums.App
import com.quarotec.common.retrofit.model.CheckCheckNotification
import com.quarotec.common.retrofit.request.AppRequest
import com.onesignal.OneSignal

class MainApplication : AppBase() {
    val compatSetting = 1

    private val onReceivedHandler = OneSignal.NotificationReceivedHandler { notification ->
        if (notification == null) return@NotificationReceivedHandler
        notification.payload.additionalData?.also { data ->
            data.toString()
            Logger(1)
            // If newInstance returns null, no listener is called, but MainActivity below is still
            // started.
            CheckCheckNotification.newInstance(notification.androidNotificationId, data)?.also { checkCheckNotification ->
                listeners.forEach {
                    it.onReceive(checkCheckNotification)
                }
            }

            // always launch MainActivity when the notification carries data
            val intent = Intent(this@MainApplication, MainActivity::class.java)
            // The Application context is not an Activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this@MainApplication.startActivity(intent)
        }
    }

    private val onOpenedHandler = OneSignal.NotificationOpenedHandler { result ->
        if (result == null) return@NotificationOpenedHandler
        result.notification.payload.additionalData?.also { data ->
            data.toString()
            Logger(1)
            CheckCheckNotification.newInstance(result.notification.androidNotificationId, data)?.also { checkCheckNotification ->
                pendingListeners.forEach {
                    it.onReceive(checkCheckNotification)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        AppRequest.init(
            app = App.CLIENT,
            appVersion = packageManager.getPackageInfo(packageName, 0).let {
                // The version_x resource is used as a format string, with versionName first and
                // versionCode second.
                resources.getString(R.string.version_x).format(it.versionName, it.versionCode)
            },
            deviceVersion = buildString {
                append("{")
                mapOf(
                    "os.version" to System.getProperty("os.version"),
                    "Build.VERSION.SDK_INT" to Build.VERSION.SDK_INT,
                    "Build.DEVICE" to Build.DEVICE,
                    "Build.MODEL" to Build.MODEL,
                    "Build.PRODUCT" to Build.PRODUCT
                ).map {
                    "\"${it.key}\":" + when (it.value) {
                        is String -> "\"${it.value}\""
                        else -> "${it.value}"
                    }
                }.joinToString(",").also {
                    append(it)
                }
                append("}")
            }
        )

        // These options show notifications even while the app is in the foreground and drop the
        // subscription when the user disables notifications.
        OneSignal.startInit(this)
            .setNotificationOpenedHandler(onOpenedHandler)
            .setNotificationReceivedHandler(onReceivedHandler)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .init()

        // The trailing slash is added because Retrofit requires a base URL that ends in '/'.
        RetrofitClient.baseUrl = "${getApplicationString(R.string.url_api)}/"
    }
}
