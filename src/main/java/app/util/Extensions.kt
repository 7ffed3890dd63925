/*
 * Top-level wrappers that forward to CommonUtils, so call sites can import single functions. Most
 * pass their arguments straight through. Some reorder them, as observe does with its owner, or
 * adapt a receiver lambda to a one-argument mapFunc. viewLazy is the only one that keeps state: it
 * caches one value per view lifecycle owner of a fragment.
 */
package app.util

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.fragment.SoftKeyboardController
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.github.fennoza.android.fragment.BaseFragment
import com.github.fennoza.android.livedata.ResettableLiveData

// Importable forms of the CommonUtils helpers (members of an object cannot all be imported).

// LiveData
infix fun <T> MutableLiveData<T>.setValueUnlessEqual(value: T) = CommonUtils.setValueUnlessEqual(this, value)
/**
 * The JVM name differs because this form would otherwise compile to the same signature as the
 * infix extension above.
 */
@JvmName("setValueUnlessEqualOf")
fun <T> setValueUnlessEqual(liveData: MutableLiveData<T>, value: T) = CommonUtils.setValueUnlessEqual(liveData, value)
/**
 * Adapts the receiver-style transform to the one-argument mapFunc that CommonUtils takes.
 */
fun <T> MutableLiveData<T>.updateValue(transform: T.() -> T) = CommonUtils.updateValue(this, mapFunc = { it.transform() })
fun <T> updateValue(liveData: MutableLiveData<T>, value: T) = CommonUtils.updateValue(liveData, value)
/** Applies [block] to the current value, then sets it again; a null value stays null. */
fun <T> MutableLiveData<T>.update(block: T.() -> Unit) = CommonUtils.updateValue(this, mapFunc = { it.apply(block) })
/**
 * set and setWithoutNotification both make the same call as the top-level updateValue.
 */
fun <T> MutableLiveData<T>.set(value: T) = CommonUtils.updateValue(this, value)
/** LiveData always notifies its observers; this sets the value like [set]. */
fun <T> MutableLiveData<T>.setWithoutNotification(value: T) = CommonUtils.updateValue(this, value)
fun <T> SavedStateHandle.getResettableLiveData(key: String): ResettableLiveData<T> = CommonUtils.getResettableLiveData(this, key)
/**
 * Takes the owner first here, but passes it second to CommonUtils.
 */
fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, callback: (T) -> Unit) = CommonUtils.observe(data, owner, callback)
/**
 * Passes the fragment itself, not its viewLifecycleOwner, so observation follows the fragment's
 * lifecycle.
 */
fun <T> Fragment.observe(data: LiveData<T>, callback: (T) -> Unit) = CommonUtils.observe(this, data, callback)
/**
 * Like [lazy], but made again for each view of this fragment, for values that observe with its
 * viewLifecycleOwner. Read only while the view exists.
 */
fun <T> Fragment.viewLazy(create: () -> T): Lazy<T> = object : Lazy<T> {
    // The view lifecycle owner the cached value was made for; null until the first read.
    private var owner: LifecycleOwner? = null
    private var made: T? = null
    override val value: T
        get() {
            // A different viewLifecycleOwner means a new view, so the value is made again.
            // Fragment throws when viewLifecycleOwner is read without a view.
            if (owner !== viewLifecycleOwner) {
                made = create()
                owner = viewLifecycleOwner
            }
            // made is T?, so when create() returned null, the cast gives null back without
            // failing.
            @Suppress("UNCHECKED_CAST")
            return made as T
        }
    // Becomes true after the first read and stays true after that view is destroyed.
    override fun isInitialized() = owner != null
}
fun <T> Fragment.observeData(data: LiveData<T>, observer: (T) -> Unit) = CommonUtils.observe(this, data, observer)
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, callback: (T) -> Unit) = CommonUtils.observeOnce(this, owner, callback)
fun <T> Fragment.observeOnce(data: LiveData<T>, callback: (T) -> Unit) = CommonUtils.observeOnce(this, data, callback)
fun <T, R> LiveData<T>.reselect(owner: LifecycleOwner?, mapper: (T) -> R): LiveData<R> = CommonUtils.reselect(this, owner, mapper)

// Navigation
fun BaseFragment.navigate(@IdRes destId: Int, args: Bundle? = null, navOptions: NavOptions? = null) = CommonUtils.navigate(this, destId, args, navOptions)
/**
 * Returns Boolean?, unlike the View form below.
 */
fun BaseFragment.navigateUp(): Boolean? = CommonUtils.navigateUp(this)
fun View.navigateUp(): Boolean = CommonUtils.navigateUp(this)
fun View.findNavController(): NavController = CommonUtils.findNavController(this)

// Dialogs
fun Fragment.bottomSheet(layoutMode: LayoutMode = LayoutMode.WRAP_CONTENT, block: MaterialDialog.() -> Unit): MaterialDialog =
    with(CommonUtils) { bottomSheet(layoutMode, build = block) }
fun Fragment.alert(init: MaterialDialog.() -> Unit) = MaterialDialog(requireContext()).apply(init)
/**
 * Builds the dialog but doesn't show it; AppVersionHandler calls show() on the result.
 */
fun AppCompatActivity.alertDialog(init: MaterialDialog.() -> Unit) = MaterialDialog(this).apply(init)

// Resources, strings, numbers, views
fun Fragment.getStringFormatted(@StringRes id: Int, vararg args: Any?) = CommonUtils.getStringFormatted(this, id, *args)
fun <T> T.nullIfFalsy(): T? = CommonUtils.nullIfFalsy(this)
fun List<String?>.copyStrings(): List<String>? = CommonUtils.copyStrings(this)
fun String.capitalizeWords(delimiter: String = " ") = CommonUtils.capitalizeWords(this, delimiter)
/**
 * True when CommonUtils finds the value not truthy.
 */
fun Any?.isEmptyValue() = !CommonUtils.isTruthy(this)
fun Float.dipToPixels() = CommonUtils.dipToPixels(this)
/** [size] dp in pixels. */
fun scaledSize(size: Int) = CommonUtils.dipToPixels(size)
/**
 * resize and rotate are Bitmap extensions inside CommonUtils, reached through with.
 */
fun resize(bitmap: Bitmap, newWidth: Int, newHeight: Int) = with(CommonUtils) { bitmap.resize(newWidth, newHeight) }
fun rotate(bitmap: Bitmap, degrees: Float) = with(CommonUtils) { bitmap rotate degrees }
fun View.updatePaddingStart(@DimenRes dimenRes: Int) = with(CommonUtils) { setPaddingStart(dimenRes) }

// Keyboard
fun AppCompatActivity.hideKeyboard(view: View? = currentFocus) = SoftKeyboardController(this).hideKeyboard(view)
/**
 * The activity must be an AppCompatActivity, or the cast throws.
 */
fun Fragment.hideKeyboard(view: View?) = (requireActivity() as AppCompatActivity).hideKeyboard(view)
/**
 * Calls the controller's hideKeyboard without a view argument.
 */
fun SoftKeyboardController.hide() = hideKeyboard()
infix fun SoftKeyboardController.hide(view: View) = hideKeyboard(view)
infix fun SoftKeyboardController.show(view: View) = showKeyboard(view)
