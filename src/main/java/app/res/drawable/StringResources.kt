/*
 * Looks up strings from Application, activity, fragment and view contexts, either by resource id
 * or by a free-form name. A name is turned into a resource name and resolved against the context's
 * package.
 */
package app.res.drawable

import android.app.Application
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import java.util.Locale

internal val nonWordPattern = Regex("\\W")

/**
 * Each non-word character becomes an underscore and the result is lowercased, e.g. "Save File!"
 * gives "save_file_".
 */
fun toResourceName(str: String): String {
    return str.replace(nonWordPattern, "_").toLowerCase(Locale.ROOT)
}

fun getStringResource(context: Context?, appendName: String?, preName: String): String? {
    try {
        // A null context yields null. A null name, or a name with no matching string, throws into
        // the catch and also yields null.
        return context?.getString(context.resources.getIdentifier(toResourceName(appendName!!), "string", context.packageName))
    } catch (e: Exception) {
        // the message is built but not reported anywhere
        String.format("Tried to search for string resource \"%2\$s\" (%1\$s)", appendName, toResourceName(appendName ?: ""))
        return null
    }
}

fun Application.getApplicationString(@StringRes res: Int): String =
    baseContext.getString(res)

fun AppCompatActivity.getActivityString(@StringRes res: Int): String =
    getString(res)

fun AppCompatActivity.getActivityStringByName(name: String?) =
    getStringResource(this, name, this.javaClass.simpleName)

fun Fragment.getFragmentString(@StringRes res: Int): String =
    context!!.getString(res)

fun Fragment.getFragmentStringByName(name: String?) =
    getStringResource(context, name, this.javaClass.simpleName)

fun View.getViewString(@StringRes res: Int): String =
    context.getString(res)
