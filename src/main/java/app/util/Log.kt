package app.util

import android.util.Log

/** Writes this value's string form to the debug log. */
fun Any?.log() {
    Log.d("log", toString())
}
