/*
 * Declares a single refresh callback; IT and SL appear in no member.
 */
package app.dialog.callbacks

interface Updatable<in IT,in SL> {
    fun refresh()
}
