/*
 * Declares a receiver base type with two single-method callback interfaces. The companion factory
 * turns a plain Kotlin lambda into the fun interface ReceiverCallback.
 */
package app.onesignal

abstract class NotificationReceiver {

    fun interface ReceiverCallback {
        fun onReceive(notification: NotificationReceiver)
    }

    interface ReceiverListener {
        fun onReceive(notification: NotificationReceiver)
    }

    companion object {
        fun create(onReceive: (NotificationReceiver) -> Unit): ReceiverCallback {
            return ReceiverAdapter(
                onReceive = onReceive,
            )
        }

        private class ReceiverAdapter(
            private val onReceive: (NotificationReceiver) -> Unit,
        ) : ReceiverCallback {
            override fun onReceive(notification: NotificationReceiver) {
                // Passes each call unchanged to the wrapped lambda.
                onReceive.invoke(notification)
            }
        }
    }
}
