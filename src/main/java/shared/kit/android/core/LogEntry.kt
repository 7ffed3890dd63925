package shared.kit.android.core

import android.util.Log

/**
 * Writes one log line at the given priority (android.util.Log levels).
 */
class LogEntry(priority: Int, message: String) {
    init {
        Log.println(priority, "LogEntry", message)
    }
}
