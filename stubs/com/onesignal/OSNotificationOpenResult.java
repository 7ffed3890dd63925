// Stand-in for the OneSignal 3.x open result (com.onesignal), push service: none is reachable here.
// Only the field the app reads; made by OneSignal.open().
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;

    public OSNotificationOpenResult(OSNotification notification) { this.notification = notification; }
}
