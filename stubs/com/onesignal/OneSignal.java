// Stand-in for the OneSignal 3.x SDK (com.onesignal), push service: none is reachable here. Only the
// members the app calls. Tags are kept in memory; deliver()/open() hand a notification to the
// handlers registered with startInit(..).init(), as an arriving or tapped push would (used by tests
// and the start command).
package com.onesignal;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class OneSignal {
    public enum OSInFocusDisplayOption { Notification }

    public interface NotificationReceivedHandler { void notificationReceived(OSNotification notification); }

    public interface NotificationOpenedHandler { void notificationOpened(OSNotificationOpenResult result); }

    public interface GetTagsHandler { void tagsAvailable(JSONObject tags); }

    public interface ChangeTagsUpdateHandler {
        void onSuccess(JSONObject tags);
        void onFailure(SendTagsError error);
    }

    public static class SendTagsError {}

    public static class Builder {
        NotificationReceivedHandler receivedHandler;
        NotificationOpenedHandler openedHandler;
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenDisabled;

        Builder(Context context) {}

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) { openedHandler = handler; return this; }
        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) { receivedHandler = handler; return this; }
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) { displayOption = option; return this; }
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) { unsubscribeWhenDisabled = set; return this; }
        public void init() { current = this; }
    }

    private static Builder current;
    private static final JSONObject tags = new JSONObject();

    public static Builder startInit(Context context) { return new Builder(context); }

    public static void sendTag(String key, String value) {
        try {
            synchronized (tags) { tags.put(key, value); }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void deleteTag(String key, ChangeTagsUpdateHandler handler) {
        synchronized (tags) { tags.remove(key); }
        if (handler != null) handler.onSuccess(copyTags());
    }

    public static void getTags(GetTagsHandler handler) { handler.tagsAvailable(copyTags()); }

    private static JSONObject copyTags() {
        synchronized (tags) {
            try {
                return new JSONObject(tags.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A push arrives: the received handler gets it. Returns false when no handler is registered. */
    public static boolean deliver(OSNotification notification) {
        if (current == null || current.receivedHandler == null) return false;
        current.receivedHandler.notificationReceived(notification);
        return true;
    }

    /** The user taps a push: the opened handler gets it. Returns false when no handler is registered. */
    public static boolean open(OSNotification notification) {
        if (current == null || current.openedHandler == null) return false;
        current.openedHandler.notificationOpened(new OSNotificationOpenResult(notification));
        return true;
    }
}
