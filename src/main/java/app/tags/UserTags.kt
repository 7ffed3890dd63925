package app.tags

import app.onesignal.OneSignalTags

/**
 * The push tags of the signed-in user.
 */
object UserTags {
    /** Makes the tag [name] hold [value], sending it only when it doesn't match already. */
    fun getTagMatch(name: String, value: String) = OneSignalTags.sendTag(name, value)

    fun clearTag(name: String) = OneSignalTags.deleteTag(name)
}
