package app

import android.util.Log

/**
 * Writes one log line at the given priority (android.util.Log levels).
 */
class Logger(priority: Int, message: String = "") {
    init {
        Log.println(priority, "Logger", message)
    }
}
