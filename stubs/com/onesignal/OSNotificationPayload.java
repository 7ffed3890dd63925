// Stand-in for the OneSignal 3.x notification payload (com.onesignal), push service: none is
// reachable here. Only the field the app reads.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;

    public OSNotificationPayload(JSONObject additionalData) { this.additionalData = additionalData; }
}
