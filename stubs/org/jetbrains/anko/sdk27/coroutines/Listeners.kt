// Stand-in for Anko's coroutine listeners (org.jetbrains.anko:anko-sdk27-coroutines 0.10.x): served by no
// registry here. Only the two forms the app calls: each event launches the handler as a coroutine.
@file:OptIn(DelicateCoroutinesApi::class)

package org.jetbrains.anko.sdk27.coroutines

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v -> GlobalScope.launch(context) { handler(v) } }
}

/** The listener answers [returnValue] (event not consumed by default). */
fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context) { handler(v, actionId, event) }
        returnValue
    }
}
