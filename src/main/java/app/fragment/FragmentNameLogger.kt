package app.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import q.o.d.q_2

/**
 * Every override only reads the fragment's simple class name, keeps no state and returns nothing,
 * so registering it leaves fragment behaviour unchanged.
 */
class FragmentNameLogger : q_2.e() {

  companion object

  public override fun a(fm: q_2, f: Fragment, context: Context) {
    f.javaClass.simpleName
  }

  public override fun b(fm: q_2, f: Fragment, context: Context) {
    f.javaClass.simpleName
  }



  /**
   * Overloads with the same letter are told apart by their parameter lists, so each one overrides
   * a different base method.
   */
  public override fun a(fm: q_2, f: Fragment, savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun b(fm: q_2, f: Fragment,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun c(fm: q_2, f: Fragment,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun a(fm: q_2, f: Fragment, v: View,
                        savedInstanceState: Bundle?) {
    f.javaClass.simpleName
  }

  public override fun a(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun b(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun c(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun d(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  /**
   * Here outState is non-null, unlike the Bundle? overloads.
   */
  public override fun d(fm: q_2, f: Fragment,
                        outState: Bundle) {
    f.javaClass.simpleName
  }

  public override fun f(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun e(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }

  public override fun g(fm: q_2, f: Fragment) {
    f.javaClass.simpleName
  }
}
