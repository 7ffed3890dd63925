/*
 * Receives fragment lifecycle callbacks from a FragmentManager once registered on it, with one
 * override per stage from pre-attach to detach. Each override reads the runtime simple class name
 * of the fragment involved. The name is not stored or passed on, so these callbacks change no
 * state and need no particular call order.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Extends the callback base class, so stages without an override fall back to the base class's
 * empty methods.
 */
class FragmentNameLogger : FragmentManager.FragmentLifecycleCallbacks() {

  companion object

  /**
   * Called before the fragment is attached to its host context, ahead of onFragmentAttached.
   */
  public override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
    f.javaClass.simpleName
  }

  public override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
    f.javaClass.simpleName
  }



  /**
   * A null savedInstanceState means the fragment is being created fresh rather than restored.
   */
  public override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun onFragmentCreated(fm: FragmentManager, f: Fragment,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun onFragmentActivityCreated(fm: FragmentManager, f: Fragment,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  /**
   * outState is left untouched, so this adds nothing to the fragment's saved state.
   */
  public override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment,
                        outState: Bundle) {
    f.javaClass.simpleName
  }

  public override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }

  /**
   * This is the last stage in the sequence; after it the fragment no longer belongs to fm.
   */
  public override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
    f.javaClass.simpleName
  }
}
