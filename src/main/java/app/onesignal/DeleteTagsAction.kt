/*
 * Gets whether the tag exists. If it does, the tag is deleted through OneSignal; if not, success
 * is reported at once.
 */
package app.onesignal

import com.onesignal.OneSignal

internal class DeleteTagsAction(
    val callback: ((Boolean) -> Unit)?,
    val tag: String,
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        if (result) {
            OneSignal.deleteTag(tag, if (callback == null) null else TagCheckHandler(this))
        } else {
            callback?.invoke(true)
        }
    }
}
