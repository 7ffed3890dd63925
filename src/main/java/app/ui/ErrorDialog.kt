/*
 * ErrorDialog is a second name for MaterialDialog; the types are identical.
 */
package app.ui

import com.afollestad.materialdialogs.MaterialDialog

typealias ErrorDialog = MaterialDialog
