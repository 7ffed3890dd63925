/*
 * Passes the outcome of a OneSignal tag deletion to the DeleteTagsAction's callback: true on
 * success, false on failure.
 */
package app.onesignal

import com.onesignal.OneSignal
import org.json.JSONObject

internal class TagCheckHandler(
    val callback: DeleteTagsAction,
) : OneSignal.ChangeTagsUpdateHandler {

    override fun onSuccess(jsonObject: JSONObject?) {
        callback.callback?.invoke(true)
    }

    override fun onFailure(error: OneSignal.SendTagsError?) {
        callback.callback?.invoke(false)
    }
}
