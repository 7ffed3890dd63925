/*
 * Sends the tag only when the stored value did not match, then reports true to the callback in
 * both cases.
 */
package app.onesignal

import com.onesignal.OneSignal

class SendTagAction(
    private val key: String,
    private val value: String,
    private val callback: ((Boolean) -> Unit)?,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            OneSignal.sendTag(key, value)
        }
        callback?.invoke(true)
    }
}
