/*
 * Keeps the soft keyboard in step with focus inside fragment views, after it is registered as
 * fragment lifecycle callbacks. A fragment's view is watched for global focus changes from its
 * creation until its destruction. When focus moves to an EditText that allows the keyboard on
 * focus, the keyboard is shown; when focus moves anywhere else, it is hidden.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class SoftKeyboardController(val activity: AppCompatActivity)
  :
  FragmentManager.FragmentLifecycleCallbacks(),
  ViewTreeObserver.OnGlobalFocusChangeListener {

  /**
   * The lazy delegate delays the system service lookup until the first show or hide call.
   */
  val inputManagerLazy =  lazy { activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }


  val inputMethodManager: InputMethodManager
  get() = inputManagerLazy.value

  /**
   * The default argument is read from the activity at each call, and a null view gives a null
   * window token.
   */
  fun hideKeyboard(view: View? = activity.currentFocus) {
    // Retry with the other flag when the first hide request is not handled
    if (!inputMethodManager.hideSoftInputFromWindow(view?.windowToken,
                                                    InputMethodManager.HIDE_NOT_ALWAYS))
      inputMethodManager.hideSoftInputFromWindow(view?.windowToken ,
                                                 InputMethodManager.HIDE_IMPLICIT_ONLY)
  }

  /**
   * Tries SHOW_IMPLICIT first and falls back to SHOW_FORCED when the manager returns false.
   */
  fun showKeyboard(view: View) {
    if (!inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT))
      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
  }

  override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
    // Removes the listener that onFragmentViewCreated added; if f.view is already null, nothing is
    // removed.
    f.view?.let { it.viewTreeObserver?.removeOnGlobalFocusChangeListener(this) }
  }

  override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
    v.viewTreeObserver.addOnGlobalFocusChangeListener(this)
    val focus = v.findFocus()
    // Focus that is already in place raises no change event, so it is applied here at once.
    if (focus == null) hideKeyboard(v) else onGlobalFocusChanged(null, focus)
  }

  override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
   "onGlobalFocusChanged $newFocus"
    inputMethodManager

    when {
      // The cursor is moved to the end, so text of length 5 gets selection index 5.
      newFocus is EditText && newFocus.showSoftInputOnFocus -> {
        newFocus.setSelection(newFocus.text.length)
        showKeyboard(newFocus)
      }
      else -> {
        // This also covers a null newFocus, which hides the keyboard with a null window token.
        hideKeyboard(newFocus)
      }
    }

  }//end of global focus listener
}
