/*
 * Checks a stored OneSignal tag before acting on it. getTagMatch fetches all tags, and
 * GetTagsCallback compares the named one with the expected value. The true or false result goes to
 * an action, which then deletes or sends the tag.
 */
package app.onesignal

import com.onesignal.OneSignal
import org.json.JSONObject

class OneSignalTags : OneSignal() {

    companion object {
        internal val tagName: String = OneSignal::class.java.simpleName

        private class GetTagsCallback(
            private val callback: (Boolean) -> Unit,
            private val name: String,
            private val value: Any?,
        ) : OneSignal.GetTagsHandler {

            override fun tagsAvailable(result: JSONObject?) {
                val b: Boolean = when {
                    // A null tag map or a missing tag yields false. With a null expected value,
                    // the tag merely being present counts as a match, which deleteTag relies on.
                    result == null || false == result.has(name) -> false
                    value == null -> true
                    value is Boolean -> result.getBoolean(name) == value
                    value is Int -> result.getInt(name) == value
                    value is Long -> result.getLong(name) == value
                    value is Double -> result.getDouble(name) == value
                    // Values of any other type, such as Float, fall to the else branch and never
                    // match.
                    value is String -> result.getString(name) == value
                    else -> false
                }
                callback.invoke(b)
            }
        }

        fun getTagMatch(
            name: String,
            value: Any?,
            onResult: (Boolean) -> Unit,
        ) {
            OneSignal.getTags(GetTagsCallback(onResult, name, value))
        }

        fun deleteTag(key: String, callback: ((Boolean) -> Unit)? = null) {
            getTagMatch(key, null, DeleteTagsAction(callback, key))
        }

        fun sendTag(
            key: String,
            value: String,
            callback: ((Boolean) -> Unit)? = null,
        ) {
            // SendTagAction sends only on a false result, so a tag already holding this exact
            // value is not sent again.
            getTagMatch(key, value, SendTagAction(key, value, callback))
        }
    }
}
