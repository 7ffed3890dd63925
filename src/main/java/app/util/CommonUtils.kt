/*
 * Provides shared static helpers: thread and argument precondition checks, truthiness and
 * null-or-empty tests, dp-to-pixel conversion, LiveData update and observation wrappers,
 * Navigation and bottom-sheet shortcuts, bitmap scaling, and a reader and writer for a
 * field-tagged Parcel layout. In that layout each field starts with an int header holding the
 * field id in the low 16 bits and the byte size in the high 16 bits. When the high half is all
 * ones, the real size follows in a second int. Writers that do not know the size up front leave a
 * placeholder and fill it in once the data has been written. Readers jump to the field's recorded
 * end, so they do not depend on how many bytes the inner reader used.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PowerManager
import android.text.Editable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import app.ui.base.BaseNavActivity
import com.github.fennoza.android.fragment.BaseFragment
import com.github.fennoza.android.livedata.ResettableLiveData
import com.getkeepsafe.relinker.ReLinker
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import com.google.android.gms.common.util.Clock
import com.google.android.gms.common.util.DefaultClock
import java.math.BigDecimal

object CommonUtils {

    /**
     * Lazily filled by obtainSharedInstance. Because the field is a public var, a Clock assigned
     * here beforehand is returned instead of a new DefaultClock.
     */
    @JvmField
    var sharedInstance: Clock? = null

    /**
     * Synchronized, so concurrent first callers share a single DefaultClock rather than each
     * creating one.
     */
    @JvmStatic
    @Synchronized
    fun obtainSharedInstance(): Clock {
        if (sharedInstance == null) {
            sharedInstance = DefaultClock()
        }
        return sharedInstance!!
    }

    /**
     * Throws unless the calling thread's looper is the main looper. A background thread without a
     * looper gets null from myLooper, so it throws as well.
     */
    @JvmStatic
    fun ensureMainThread(message: String?) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Throws only on the main thread, so any thread that has no looper or a different looper
     * passes.
     */
    @JvmStatic
    fun ensureNotMainThread(message: String?) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    /**
     * Passes only on the thread that runs the handler's looper. The message becomes the exception
     * text.
     */
    @JvmStatic
    fun checkLooper(handler: Handler, message: String?) {
        if (Looper.myLooper() != handler.looper) {
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun checkState(state: Boolean) {
        if (!state) {
            throw IllegalStateException()
        }
    }

    /**
     * Any?.toString() turns a null message into the text "null" rather than failing.
     */
    @JvmStatic
    fun checkStateWithMessage(state: Boolean, message: Any?) {
        if (!state) {
            throw IllegalStateException(message.toString())
        }
    }

    @JvmStatic
    fun checkArgument(state: Boolean) {
        if (!state) {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun checkArgumentWithMessage(state: Boolean, message: Any?) {
        if (!state) {
            throw IllegalArgumentException(message.toString())
        }
    }

    /**
     * Returns the same reference with a non-null type, so it can be used inline in expressions.
     */
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) {
            throw NullPointerException("null reference")
        }
        return reference
    }

    @JvmStatic
    fun <T> checkNotNullWithMessage(reference: T?, message: Any?): T {
        if (reference == null) {
            throw NullPointerException(message.toString())
        }
        return reference
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. A blank string such as " " passes.
     */
    @JvmStatic
    fun checkNotEmpty(str: String?): String? {
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException("Given String is empty or null")
        }
        return str
    }

    @JvmStatic
    fun checkNotEmptyString(str: String?, message: Any?): String? {
        if (TextUtils.isEmpty(str)) {
            throw IllegalArgumentException(message.toString())
        }

        return str
    }

    /**
     * Same result as checkNotEmpty's test, but it returns a Boolean for any CharSequence instead
     * of throwing.
     */
    @JvmStatic
    fun isNullOrEmpty(sequence: CharSequence?): Boolean {
        return sequence == null || sequence.isEmpty()
    }

    /**
     * The identity test makes two nulls equal. The non-null guard keeps equals from being called
     * on null.
     */
    @JvmStatic
    fun objectsEqual(o1: Any?, o2: Any?): Boolean {
        return o1 === o2 || o1 != null && o1 == o2
    }

    @JvmStatic
    fun describe(instance: Any?): Objects.ToStringHelper = Objects.toStringHelper(instance)

    /**
     * Packs the process id into the upper 32 bits and the lock's identity hash into the lower
     * bits, then appends the tag when it is not empty. For example, pid 1234 and hash 5 give
     * 5299989643269 followed by the tag.
     */
    @JvmStatic
    fun getWakeLockKey(lock: PowerManager.WakeLock?, tag: String?): String {
        val id = ((android.os.Process.myPid().toLong() shl 32) or System.identityHashCode(lock).toLong()).toString()
        return id + (if (TextUtils.isEmpty(tag)) "" else tag)
    }

    /**
     * Formats with the default locale, so number formatting follows the device settings.
     */
    @JvmStatic
    fun getStringFormatted(fragment: Fragment, @StringRes id: Int, vararg arguments: Any?): String =
        String.format(fragment.resources.getString(id), *arguments)

    /**
     * Numbers count only when greater than zero, strings and Editables only when not blank, and
     * other non-null objects always count. A collection counts only if it is non-empty and every
     * element counts, so listOf(1, 0) and an empty list are both falsy.
     */
    @JvmStatic
    fun isTruthy(value: Any?): Boolean = when (value) {
        is BigDecimal -> value.signum() > 0
        is Boolean -> value
        is Collection<*> -> value.isNotEmpty() && value.all { isTruthy(it) }
        is Double -> value > 0
        is Editable -> value.toString().isNotBlank()
        is Float -> value > 0
        is Int -> value > 0
        is Long -> value > 0
        is String -> value.isNotBlank()
        else -> value != null
    }

    /**
     * Returns null for zero, negative, blank, empty or otherwise falsy values, and the value
     * unchanged otherwise.
     */
    @JvmStatic
    fun <T> nullIfFalsy(value: T): T? = if (!isTruthy(value)) null else value

    /**
     * applyDimension multiplies by the display density and toInt truncates. For example, 10 dp at
     * density 2.625 gives 26.25, which becomes 26. The default metrics come from the system
     * resources, not from a particular window.
     */
    @JvmStatic
    fun dipToPixels(dipValue: Float, metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics).toInt()

    @JvmStatic
    fun dipToPixels(dipValue: Int, metrics: DisplayMetrics = Resources.getSystem().displayMetrics): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue.toFloat(), metrics).toInt()

    /**
     * Uses the view's own resources, so a per-context density is respected.
     */
    @JvmStatic
    fun View.px(dp: Int): Int = dipToPixels(dp, resources.displayMetrics)

    /**
     * Maps status ints to their constant names. Codes with no entry, such as 1 or 9, produce
     * "unknown status code: 9".
     */
    @JvmStatic
    fun statusCodeToString(statusCode: Int): String = when (statusCode) {
        -1 -> "SUCCESS_CACHE"
        0 -> "SUCCESS"
        2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
        3 -> "SERVICE_DISABLED"
        4 -> "SIGN_IN_REQUIRED"
        5 -> "INVALID_ACCOUNT"
        6 -> "RESOLUTION_REQUIRED"
        7 -> "NETWORK_ERROR"
        8 -> "INTERNAL_ERROR"
        10 -> "DEVELOPER_ERROR"
        13 -> "ERROR"
        14 -> "INTERRUPTED"
        15 -> "TIMEOUT"
        16 -> "CANCELED"
        17 -> "API_NOT_CONNECTED"
        18 -> "DEAD_CLIENT"
        else -> "unknown status code: $statusCode"
    }

    /**
     * A null resource id resets start padding to 0. Top, end and bottom are kept, and start
     * follows layout direction, so it is the right edge in RTL layouts.
     */
    @JvmStatic
    fun View.setPaddingStart(@DimenRes dimenRes: Int?) {
        val padding = dimenRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * An unset or null current value stays null without calling mapFunc, so mapFunc only ever sees
     * non-null input.
     */
    @JvmStatic
    fun <T> updateValue(liveData: MutableLiveData<T>, mapFunc: (T) -> T) {
        val current = liveData.value
        liveData.value = if (current != null) mapFunc(current) else null
    }

    @JvmStatic
    fun <T> updateValue(liveData: MutableLiveData<T>, value: T) {
        liveData.value = value
    }

    /**
     * Skips the write when the value is identical or equal to the current one, so observers are
     * not notified twice for the same value. A null is never written over a null, and writing null
     * over a non-null value does go through.
     */
    @JvmStatic
    fun <T> setValueUnlessEqual(liveData: MutableLiveData<T>, value: T) {
        if (liveData.value !== value) {
            if (liveData.value == null) {
                if (value != null) {
                    liveData.value = value
                }
            } else if (liveData.value!! != value) {
                liveData.value = value
            }
        }
    }

    /**
     * Seeds the new LiveData from the saved value before the observer is attached, then mirrors
     * every later value back into the SavedStateHandle. Because of this order, the initial
     * delivery to the observer writes back the value that is already stored. Resetting clears the
     * saved entry too.
     */
    @JvmStatic
    fun <T> getResettableLiveData(handle: SavedStateHandle, key: String): ResettableLiveData<T> {
        val resettable = ResettableLiveData<T>()
        val data = handle.getLiveData<T>(key)
        if (data.value != null) {
            setValueUnlessEqual(resettable, data.value!!)
        }
        resettable.observeForever { data.value = it }
        resettable.onReset = { data.value = null }
        return resettable
    }

    /**
     * Requires strict ordering min < mid < max. For example, 1, 1, 3 fails the first check and 1,
     * 3, 3 fails the second.
     */
    @JvmStatic
    fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        if (minZoom >= midZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        }
        if (midZoom >= maxZoom) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    /**
     * Splits on the delimiter and rejoins with it, so empty segments from repeated delimiters are
     * kept. "hello big world" becomes "Hello Big World".
     */
    @JvmStatic
    fun capitalizeWords(str: String, delimiter: String = " "): String {
        return str.split(delimiter).joinToString(separator = delimiter) { it.capitalize() }
    }

    /**
     * isTruthy rejects the list if it is empty or any element is null or blank, so the !! in the
     * map cannot throw on a list that reaches it.
     */
    @JvmStatic
    fun copyStrings(list: List<String?>): List<String>? = if (isTruthy(list)) list.map { it!! } else null

    /**
     * Each emission of the source is run through block into a new LiveData. Without an owner the
     * source is observed forever and the observer is never removed here. With an owner, updates
     * stop when the owner is destroyed.
     */
    @JvmStatic
    fun <T, R> reselect(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner?, block: (T) -> R): LiveData<R> {
        val result = MutableLiveData<R>()
        if (lifecycleOwner == null) {
            // evaluated without using the results
            liveData.javaClass.simpleName
            liveData.observeForever { result.value = block(it) }
        } else {
            observe(liveData, lifecycleOwner) { result.value = block(it) }
        }
        return result
    }

    /**
     * Names that neither start with "action_" nor contain "graph" get a warning suffix. For
     * example, "home" gives "home ** DESTINATION MAY NOT BE DEFINED IN NAV GRAPH".
     */
    @JvmStatic
    fun describeDestination(name: String): String =
        if (!name.startsWith("action_") && !name.contains("graph")) "$name ** DESTINATION MAY NOT BE DEFINED IN NAV GRAPH" else name

    @JvmStatic
    fun navigateUp(target: View) = findNavController(target).navigateUp()

    @JvmStatic
    fun navigate(fragment: BaseFragment, @IdRes destId: Int, args: Bundle?, navOptions: NavOptions?) {
        // evaluated without using the results
        fragment.javaClass.simpleName
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, so an invalid destId fails here before navigation is attempted.
        val resourceEntryName = fragment.resources.getResourceEntryName(destId)
        describeDestination(resourceEntryName)

        // This does nothing when the fragment has no host or no navController.
        fragment.host?.navController?.navigate(destId, args, navOptions)
    }

    /**
     * Navigates without arguments.
     */
    @JvmStatic fun navigate(fragment: BaseFragment, @IdRes destId: Int, navOptions: NavOptions? = null) = navigate(fragment, destId, null, navOptions)
    /**
     * The builder lambda receives a fresh NavOptions.Builder and must return the builder it
     * configured, which is then built.
     */
    @JvmStatic fun navigate(fragment: BaseFragment, @IdRes destId: Int, args: Bundle, navOptsBuilder: NavOptions.Builder.() -> NavOptions.Builder) = navigate(fragment, destId, args, navOptsBuilder(NavOptions.Builder()).build())

    /**
     * Checks in order: an activity that owns a controller, then the base context of a themed
     * wrapper (activity or fragment host), and finally the standard lookup through the view
     * hierarchy. A BaseFragment base context with a null host throws on the !!.
     */
    @JvmStatic
    fun findNavController(view: View): NavController = when (view.context) {
        is BaseNavActivity -> (view.context as BaseNavActivity).navController
        is ContextThemeWrapper -> {
            val baseContext: Any? = (view.context as ContextThemeWrapper).baseContext
            when (baseContext) {
                is BaseNavActivity -> baseContext.navController
                is BaseFragment -> baseContext.host!!.navController
                else -> Navigation.findNavController(view)
            }
        }
        else -> Navigation.findNavController(view)
    }

    /**
     * Returns null instead of a Boolean when there is no host or controller, so callers must treat
     * null as "not handled".
     */
    @JvmStatic
    fun navigateUp(fragment: BaseFragment): Boolean? {
        return fragment.host?.navController?.navigateUp()
    }

    /**
     * Binds the dialog to the activity's lifecycle and applies the build block, then returns it
     * without calling show here.
     */
    @JvmStatic
    fun AppCompatActivity.bottomSheet(
        layoutMode: LayoutMode = LayoutMode.WRAP_CONTENT,
        build: MaterialDialog.() -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(this, BottomSheet(layoutMode))
        dialog.lifecycleOwner(this)
        dialog.build()
        return dialog
    }

    /**
     * context!! throws if the fragment is not attached, and viewLifecycleOwner throws if the
     * fragment's view does not exist yet, so call this between onCreateView and onDestroyView.
     */
    @JvmStatic
    fun Fragment.bottomSheet(
        layoutMode: LayoutMode = LayoutMode.WRAP_CONTENT,
        build: MaterialDialog.() -> Unit
    ): MaterialDialog {
        val dialog = MaterialDialog(context!!, BottomSheet(layoutMode))
        dialog.lifecycleOwner(viewLifecycleOwner)
        dialog.build()
        return dialog
    }

    /**
     * Wraps the lambda in an Observer. LiveData delivers only while the owner is at least started,
     * and removes the observer when the owner is destroyed.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
        liveData.observe(owner, Observer { callback(it) })
    }

    /**
     * Uses the view lifecycle, so observation stops with the fragment's view rather than with the
     * fragment itself.
     */
    @JvmStatic
    fun <T> observe(fragment: Fragment, data: LiveData<T>, callback: (T) -> Unit) =
        observe(data, fragment.viewLifecycleOwner, callback)

    /**
     * The observer removes itself before calling the handler, so the callback runs at most once
     * even if it changes the LiveData. If the LiveData already holds a value, that value is the
     * one delivered.
     */
    @JvmStatic
    fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
        val handler: (T) -> Unit = { callback(it) }
        liveData.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                liveData.removeObserver(this)
                handler(t)
            }
        })
    }

    @JvmStatic
    fun <T> observeOnce(fragment: Fragment, data: LiveData<T>, callback: (T) -> Unit) =
        observeOnce(data, fragment.viewLifecycleOwner, callback)

    /**
     * Treats values as one-shot events: each non-null value is handled and then replaced with
     * null. The null this produces reaches the observer too, but the null check ignores it, so the
     * same value is not handled again after a lifecycle restart.
     */
    @JvmStatic
    fun <T> observeClear(data: ResettableLiveData<T>, owner: LifecycleOwner, callback: (T) -> Unit) {
        val handler: (T) -> Unit = { callback(it) }
        observe(data, owner) {
            if (it != null) {
                handler(it)
                data.setValue(null)
            }
        }
    }

    /**
     * The activity itself is the lifecycle owner.
     */
    @JvmStatic
    fun <T> observeClear(activity: AppCompatActivity, data: ResettableLiveData<T>, callback: (T) -> Unit) =
        observeClear(data, activity, callback)

    @JvmStatic
    fun <T> observeClear(fragment: Fragment, data: ResettableLiveData<T>, callback: (T) -> Unit) =
        observeClear(data, fragment.viewLifecycleOwner, callback)

    /**
     * Loads the native library named by source through ReLinker, which can unpack it from the APK
     * if the system loader cannot find it.
     */
    @JvmStatic
    fun openWith(context: Context?, source: String?) {
        ReLinker.loadLibrary(context, source)
    }

    /**
     * Filtering is off, so pixels are sampled without smoothing. This is faster but rougher when
     * scaling down a lot.
     */
    @JvmStatic
    fun Bitmap.resize(newWidth: Int, newHeight: Int): Bitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, false)

    /**
     * createBitmap resizes the output to fit the rotated image. For example, a 100x50 bitmap
     * rotated by 90 becomes 50x100.
     */
    @JvmStatic
    infix fun Bitmap.rotate(degrees: Float): Bitmap = Matrix().let { m -> Bitmap.createBitmap(this, 0, 0, width, height, m.apply { postRotate(degrees) }, true) }

    /**
     * Masking with 0xffff.inv() keeps only the high 16 bits. Unless they are all ones, they are
     * the size: header 0x00040003 gives size 4. When they are all ones, the size is the next int
     * in the parcel, and reading it moves the position forward by 4.
     */
    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int {
        if ((header and 0xffff.inv()) != -65536) {
            return (header shr 16) and 0xffff
        }
        return parcel.readInt()
    }

    /**
     * Used by fixed-width readers so that a field written with a different width fails clearly
     * instead of being misread.
     */
    @JvmStatic
    fun ensureSize(parcel: Parcel, header: Int, expected: Int) {
        val size = readSize(parcel, header)
        if (size != expected) {
            val hex = Integer.toHexString(size)
            throw ParseException("Expected size $expected got $size (0x$hex)", parcel)
        }
    }

    /**
     * Same check as ensureSize, but for a size the caller has already read.
     */
    @JvmStatic
    fun checkSize(parcel: Parcel, size: Int, expected: Int) {
        if (size != expected) {
            val hex = Integer.toHexString(size)
            throw ParseException("Expected size $expected got $size (0x$hex)", parcel)
        }
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        ensureSize(parcel, header, 4)
        return parcel.readInt() != 0
    }

    @JvmStatic
    fun readFloat(parcel: Parcel, header: Int): Float {
        ensureSize(parcel, header, 4)
        return parcel.readFloat()
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        ensureSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readLong(parcel: Parcel, header: Int): Long {
        ensureSize(parcel, header, 8)
        return parcel.readLong()
    }

    /**
     * The start position is captured after readSize, so an extended size int is not counted in the
     * skip. A size of 0 marks a null that was written with writeNull.
     */
    @JvmStatic
    fun readIBinder(parcel: Parcel, header: Int): IBinder? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val binder = parcel.readStrongBinder()
        // Jumps to the recorded end of the field, so any padding after the binder is skipped.
        parcel.setDataPosition(position + size)
        return binder
    }

    /**
     * Follows the same pattern as readIBinder: size 0 gives null, otherwise it reads and then
     * seeks to start plus size.
     */
    @JvmStatic
    fun readString(parcel: Parcel, header: Int): String? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val value = parcel.readString()
        parcel.setDataPosition(position + size)
        return value
    }

    /**
     * Reads a list in Parcel's own string-list encoding. The seek afterwards makes the field's
     * recorded size decide where reading continues.
     */
    @JvmStatic
    fun readStringList(parcel: Parcel, header: Int): ArrayList<String>? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createStringArrayList()
        parcel.setDataPosition(position + size)
        return list
    }

    /**
     * creator builds each element. The position is set from the field size afterwards, whatever
     * the list reader consumed.
     */
    @JvmStatic
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val list = parcel.createTypedArrayList(creator)
        parcel.setDataPosition(position + size)
        return list
    }

    @JvmStatic
    fun <T> readTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val array = parcel.createTypedArray(creator)
        parcel.setDataPosition(position + size)
        return array
    }

    /**
     * A size-0 field returns null before the creator is called.
     */
    @JvmStatic
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val parcelable = creator.createFromParcel(parcel)
        parcel.setDataPosition(position + size)
        return parcelable
    }

    @JvmStatic
    fun readBundle(parcel: Parcel, header: Int): Bundle? {
        val size = readSize(parcel, header)
        val position = parcel.dataPosition()
        if (size == 0) {
            return null
        }
        val bundle = parcel.readBundle()
        parcel.setDataPosition(position + size)
        return bundle
    }

    /**
     * Skips a field with an unknown id. readSize has already consumed any extended size int, so
     * adding size lands exactly on the next header.
     */
    @JvmStatic
    fun skipField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    // 20293 (0x4F45) is the object header id
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
        // The object header must be the first int at the current position and is expected in the
        // extended form that beginObjectHeader writes.
        val header = parcel.readInt()
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if ((0xffff and header) != 20293) {
            throw ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
        }
        // The end < start check catches int overflow from a huge size. The dataSize check rejects
        // sizes that run past the parcel's data.
        val end = size + start
        if (end < start || end > parcel.dataSize()) {
            throw ParseException("Size read is invalid start=$start end=$end", parcel)
        }
        return end
    }

    /**
     * Pass the value returned by validateObjectHeader. Reading past it or stopping before it both
     * throw.
     */
    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        if (parcel.dataPosition() != end) {
            throw ParseException("Overread allowed size end=$end", parcel)
        }
    }

    /**
     * Sizes of 65535 or more use the extended form, because 0xffff in the high half is the marker
     * for it. For example, id 3 with size 8 packs into 0x00080003.
     */
    @JvmStatic
    fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        if (size >= 65535) {
            parcel.writeInt(id or 0xffff0000.toInt())
            parcel.writeInt(size)
            return
        }
        parcel.writeInt(id or (size shl 16))
    }

    /** Writes a header with a size placeholder and returns the position where the data starts. */
    @JvmStatic
    fun beginVariableData(parcel: Parcel, id: Int): Int {
        // Always uses the extended form, so the real size, which is not known yet, can be written
        // into the second int later.
        parcel.writeInt(id or 0xffff0000.toInt())
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    /** Fills in the size placeholder written by [beginVariableData]. */
    @JvmStatic
    fun finishVariableData(parcel: Parcel, start: Int) {
        // start is the position just after the placeholder, so start - 4 is the placeholder
        // itself. For example, with start 108 and end 140, the value 32 is written at 104 and the
        // position returns to 140.
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    /**
     * Nested fields must be written between this call and a matching finishVariableData on the
     * returned position.
     */
    @JvmStatic
    fun beginObjectHeader(parcel: Parcel): Int = beginVariableData(parcel, 20293)

    @JvmStatic
    fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
        writeHeader(parcel, id, 4)
        // Booleans are stored as a 4-byte int, which matches readBoolean's ensureSize of 4.
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeInt(parcel: Parcel, id: Int, value: Int) {
        writeHeader(parcel, id, 4)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeLong(parcel: Parcel, id: Int, value: Long) {
        writeHeader(parcel, id, 8)
        parcel.writeLong(value)
    }

    @JvmStatic
    fun writeFloat(parcel: Parcel, id: Int, value: Float) {
        writeHeader(parcel, id, 4)
        parcel.writeFloat(value)
    }

    /**
     * With writeNull false a null string leaves no field at all. With writeNull true it writes a
     * header of size 0, which readString turns back into null.
     */
    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        parcel.writeString(value)
        finishVariableData(parcel, start)
    }

    @JvmStatic
    fun writeIBinder(parcel: Parcel, id: Int, binder: IBinder?, writeNull: Boolean) {
        if (binder == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        parcel.writeStrongBinder(binder)
        finishVariableData(parcel, start)
    }

    /**
     * flags are passed straight to writeToParcel. Nested writes inside the item are measured as
     * part of this field's size.
     */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int, writeNull: Boolean) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        parcelable.writeToParcel(parcel, flags)
        finishVariableData(parcel, start)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?, writeNull: Boolean) {
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        parcel.writeBundle(bundle)
        finishVariableData(parcel, start)
    }

    /**
     * Layout inside the field: the element count, then for each element either 0 for null or a
     * sized entry from writeTypedItemWithSize.
     */
    @JvmStatic
    fun <T : Parcelable> writeTypedArray(parcel: Parcel, id: Int, array: Array<out T?>?, flags: Int, writeNull: Boolean) {
        if (array == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        val length = array.size
        parcel.writeInt(length)
        for (i in 0 until length) {
            val item = array[i]
            if (item == null) {
                parcel.writeInt(0)
            } else {
                writeTypedItemWithSize(parcel, item, flags)
            }
        }
        finishVariableData(parcel, start)
    }

    /**
     * Same layout as writeTypedArray, but every item is written with flags 0.
     */
    @JvmStatic
    fun <T : Parcelable> writeTypedList(parcel: Parcel, id: Int, list: List<T?>?, writeNull: Boolean) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0)
            }
            return
        }
        val start = beginVariableData(parcel, id)
        val size = list.size
        parcel.writeInt(size)
        for (i in 0 until size) {
            val item = list[i]
            if (item == null) {
                parcel.writeInt(0)
            } else {
                writeTypedItemWithSize(parcel, item, 0)
            }
        }
        finishVariableData(parcel, start)
    }

    /** Writes a non-null marker, the item, and then back-fills the item's size after the marker. */
    @JvmStatic
    fun <T : Parcelable> writeTypedItemWithSize(parcel: Parcel, item: T, flags: Int) {
        // The int written at the marker position is later overwritten with the item's byte count.
        // As a result, each entry reads as the size followed by the data, and a null entry is a
        // plain 0.
        val markerPosition = parcel.dataPosition()
        parcel.writeInt(1)
        val dataStart = parcel.dataPosition()
        item.writeToParcel(parcel, flags)
        val dataEnd = parcel.dataPosition()
        parcel.setDataPosition(markerPosition)
        parcel.writeInt(dataEnd - dataStart)
        parcel.setDataPosition(dataEnd)
    }

}
