/*
 * Logs each lifecycle callback of a fragment, tagged with the runtime class's simple name. Most
 * overrides write the log line and then call Fragment's own implementation. onDestroyView also
 * calls the onPostDestroyView hook after Fragment's teardown. Context-menu creation is passed on
 * to the host activity.
 */
package com.github.fennoza.android.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import app.util.log

/**
 * This class is open so screens can extend it and get the logging for free. The tag comes from
 * javaClass.simpleName, so a subclass named Home logs "Home: onStart." rather than the base class
 * name.
 */
@Suppress("LeakingThis", "LeakingThis", "MemberVisibilityCanBePrivate")
open class DebugFragment : Fragment() {

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        "${javaClass.simpleName}: onInflate.".log()
        // The log line comes before the super call, so it is written as the callback starts and
        // ahead of any work Fragment does in it.
        super.onInflate(context, attrs, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        "${javaClass.simpleName}: onCreate.".log()
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        "${javaClass.simpleName}: onSaveInstanceState.".log()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        "${javaClass.simpleName}: onActivityCreated.".log()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        "${javaClass.simpleName}: onCreateContextMenu.".log()
        // Building the menu is handed to the host activity's onCreateContextMenu, so the activity
        // decides the items for views this fragment registers.
        requireActivity().onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onStart() {
        "${javaClass.simpleName}: onStart.".log()
        super.onStart()
    }

    override fun onResume() {
        "${javaClass.simpleName}: onResume.".log()
        super.onResume()
    }

    // Hook for subclasses, called after the view has been destroyed.
    open fun onPostDestroyView() {}

    override fun onPause() {
        "${javaClass.simpleName}: onPause.".log()
        super.onPause()
    }

    override fun onStop() {
        "${javaClass.simpleName}: onStop.".log()
        super.onStop()
    }

    override fun onDestroyView() {
        "${javaClass.simpleName}: onDestroyView.".log()
        super.onDestroyView()
        // The hook runs only after super.onDestroyView() returns, so subclass code sees the view
        // hierarchy already torn down.
        onPostDestroyView()
    }

    override fun onDestroy() {
        "${javaClass.simpleName}: onDestroy.".log()
        super.onDestroy()
    }

    override fun onDetach() {
        "${javaClass.simpleName}: onDetach.".log()
        super.onDetach()
    }

    override fun onAttach(context: Context) {
        "${javaClass.simpleName}: onAttach.".log()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        "${javaClass.simpleName}: onCreateView.".log()
        // This fragment is built with Fragment's no-argument constructor, so it has no layout id
        // and this default returns null unless a subclass overrides it.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        "${javaClass.simpleName}: onViewCreated.".log()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        "${javaClass.simpleName}: onViewStateRestored.".log()
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        "${javaClass.simpleName}: onActivityResult $requestCode $resultCode $data".log()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        "${javaClass.simpleName}: onRequestPermissionsResult.".log()
    }

    /**
     * The empty companion lets other files declare extension functions that are called as
     * DebugFragment.name().
     */
    companion object
}
