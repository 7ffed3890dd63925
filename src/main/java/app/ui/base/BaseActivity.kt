/*
 * Overrides AppCompatActivity's lifecycle, menu, navigation, permission and result callbacks. Each
 * override first reads the concrete subclass's simple name, then calls the superclass with the
 * same arguments and returns its result unchanged. onCreate also reads the task id and the
 * instance hash, and onNewIntent builds a text from the intent and its data URI. Subclasses such
 * as BaseNavActivity override these callbacks again and reach this layer through their super
 * calls, so where they place those calls decides whether these reads happen before or after their
 * own work.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// Each callback evaluates its trace details (class name and the like) without writing them anywhere.
@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {
    /**
     * The framework calls the PersistableBundle overloads only for activities declared with
     * persistableMode persistAcrossReboots; the single-Bundle overloads below cover the usual
     * case.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        javaClass.simpleName
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        javaClass.simpleName
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        javaClass.simpleName
        super.onRestoreInstanceState(savedInstanceState, persistentState)
    }

    override fun onStop() {
        javaClass.simpleName
        super.onStop()
    }

    override fun onUserLeaveHint() {
        javaClass.simpleName
        super.onUserLeaveHint()
    }

    override fun onUserInteraction() {
        javaClass.simpleName
        super.onUserInteraction()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        javaClass.simpleName
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPostResume() {
        javaClass.simpleName
        super.onPostResume()
    }

    /**
     * Returning the superclass's value keeps its decision on whether the options menu is
     * displayed.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        javaClass.simpleName
        return super.onPrepareOptionsMenu(menu)

    }

    override fun onPause() {
        javaClass.simpleName
        super.onPause()

    }

    override fun onContentChanged() {
        javaClass.simpleName
        super.onContentChanged()

    }

    override fun onAttachedToWindow() {
        javaClass.simpleName
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        javaClass.simpleName
        super.onDetachedFromWindow()

    }

    override fun onNewIntent(intent: Intent?) {
        "${javaClass.simpleName}: onNewIntent ${intent?.getData()?.toString()} $intent"
        super.onNewIntent(intent)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        javaClass.simpleName
        return super.onCreateOptionsMenu(menu)

    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        javaClass.simpleName
        super.onCreateContextMenu(menu, v, menuInfo)

    }

    override fun onResume() {
        javaClass.simpleName
        super.onResume()

    }


    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        javaClass.simpleName
        super.onPostCreate(savedInstanceState, persistentState)

    }

    override fun onNavigateUpFromChild(child: Activity?): Boolean {
        javaClass.simpleName
        return super.onNavigateUpFromChild(child)

    }

    override fun onNavigateUp(): Boolean {
        javaClass.simpleName
        return super.onNavigateUp()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        javaClass.simpleName
        super.onSaveInstanceState(outState)

    }

    /**
     * javaClass is the runtime class, so a subclass reports its own name; taskId and hashCode are
     * read before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        javaClass.simpleName
        taskId
        hashCode()
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        javaClass.simpleName
        super.onStart()

    }

    override fun onAttachFragment(fragment: Fragment) {
        javaClass.simpleName
        super.onAttachFragment(fragment)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        javaClass.simpleName
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        javaClass.simpleName
        super.onPostCreate(savedInstanceState)
    }

    override fun onRestart() {
        javaClass.simpleName
        super.onRestart()

    }

    override fun onDestroy() {
        javaClass.simpleName
        super.onDestroy()
    }

    /**
     * BaseNavActivity calls this first from its own onActivityResult, so this layer runs before
     * any of its result listeners fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        javaClass.simpleName
        super.onActivityResult(requestCode, resultCode, data)
    }
}
