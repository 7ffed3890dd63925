// Stand-in for the OneSignal 3.x notification (com.onesignal), push service: none is reachable
// here. Only the fields the app reads; built by tests or the start command for OneSignal.deliver().
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    public int androidNotificationId;
    public OSNotificationPayload payload;

    public OSNotification(int androidNotificationId, JSONObject additionalData) {
        this.androidNotificationId = androidNotificationId;
        this.payload = new OSNotificationPayload(additionalData);
    }
}
