/*
 * Supplies an abstract fragment base that requires its context to implement Host and uses it for
 * progress display, locale, cards and keyboard control. onAttach enforces that contract and
 * applies the host's locale. onViewCreated and onDestroy add and remove the subclass's card, and
 * onDestroy also cancels the fragment's coroutine scope. Image picking follows one path:
 * openImageChooser gets camera permission, stores the caller's callback, registers resultListener
 * and opens the camera; onActivityResult then feeds the result to the picker, whose listener calls
 * the stored callback. Result callbacks, request-code handlers and permission callbacks are
 * dropped after they run.
 */
package com.github.fennoza.android.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import shared.kit.android.core.LogEntry
import app.fragment.ErrorCallbackAdapter
import app.fragment.SoftKeyboardController
import app.onesignal.NotificationReceiver.ReceiverCallback
import androidx.core.content.ContextCompat
import com.yanzhenjie.permission.AndPermission
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import pl.aprilapps.easyimage.ChooserType
import pl.aprilapps.easyimage.EasyImage
import pl.aprilapps.easyimage.MediaFile
import pl.aprilapps.easyimage.MediaSource

/**
 * Coroutines launched from a subclass run on the main thread under one Job; onDestroy cancels it,
 * so none of them outlives the fragment.
 */
abstract class BaseFragment: DebugFragment(), CoroutineScope by CoroutineScope(Job() + Dispatchers.Main) {
    /**
     * Contract the attaching context must meet; onAttach throws for any context that does not
     * implement it.
     */
    interface Host {
        val locale: Locale?
        val navController: NavController
        fun setProgressVisible(value: Boolean)
        fun addResultListener(listener: (Int, Int, Intent?) -> Unit)
        val cards: ArrayList<ReceiverCallback>?
        val keyboardManager: SoftKeyboardController
        val backHandlers: ArrayList<() -> Boolean>
        val toolbar: Toolbar?
    }

    /**
     * Null before attach and after detach, so methods that use host!! must only be called while
     * the fragment is attached.
     */
    val host: BaseFragment.Host? get() = context as? BaseFragment.Host
    /**
     * These three getters all return the fragment's resources, which throws when the fragment is
     * not attached to a context.
     */
    protected val resources_ : Resources get() = resources
    val r: Resources get() = resources
    val nonNullResources: Resources get() = resources
    protected val windowManager : WindowManager? get() = (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
    /**
     * True only when both camera and audio recording are granted, as decided by hasPermissions.
     */
    val hasCameraAndAudioPermission get() = hasPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    protected var binding: ViewDataBinding? = null
    /**
     * Subclasses override this to put a callback in the host's cards for the fragment's lifetime;
     * the default null registers nothing.
     */
    protected open val cardItem: ReceiverCallback? get() = null
    /**
     * Set by openImageChooser before the camera opens; if a picker result reached
     * easyImageListener first, reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var easyImageCallback: (Throwable?, MediaSource, Array<out MediaFile>?) -> Unit
    companion object {
        /**
         * Builds an ACTION_VIEW intent for the parsed URI and leaves the choice of app to the
         * system.
         */
        fun createViewIntent(uriString: String) = Intent().also {
            it.action = Intent.ACTION_VIEW
            it.data = Uri.parse(uriString)
        }
    }

    /**
     * Shows host progress, then starts the view intent. When no activity handles uriString and an
     * alternative is given, the failure is logged and the alternative is started, whose own
     * ActivityNotFoundException propagates; without an alternative the first exception is
     * rethrown.
     */
    fun requestUriBrowser(uriString: String, alternativeUriString: String? = null) {
        host!!.setProgressVisible(true)
        try {
            startActivity(createViewIntent(uriString))
        } catch (ex: ActivityNotFoundException) {
            if (alternativeUriString != null) {
                Log.e(BaseFragment::class.java.simpleName, "Using alternative $alternativeUriString", ex)
                startActivity(createViewIntent(alternativeUriString))
            } else {
                throw ex
            }
        }
    }

    fun openUrl(url: String) = requestUriBrowser(url)

    fun composeEmail(to: String, subject: String? = null, body: String? = null) = requestEmailAgent(to, subject, body)

    /**
     * Builds a mailto URI in which subject and body are URI-encoded and joined with &, while the
     * recipient is used as given. For subject "a b" and body "c" the query is
     * subject=a%20b&body=c; with both null the query is empty and no ? is added.
     */
    fun requestEmailAgent(to: String, subject: String? = null, body: String? = null) {
        host!!.setProgressVisible(true)
        val intent = Intent().also {
            it.action = Intent.ACTION_SENDTO
            var uriString = "mailto:$to"
            val query = listOfNotNull(subject?.let { "subject=${Uri.encode(it)}" }, body?.let { "body=${Uri.encode(it)}" }).joinToString("&")
            if (query.isNotBlank()) {
                uriString += "?$query"
            }
            it.data = Uri.parse(uriString)
        }
        startActivity(intent)
    }

    /**
     * The Lazy objects are kept apart from the delegated properties so that isInitialized can be
     * checked without creating a picker; the first use needs an attached context.
     */
    private val cameraPickerLazy = lazy {
        EasyImage.Builder(context!!).setChooserType(ChooserType.CAMERA_AND_GALLERY).build()
    }
    private val cameraPicker by cameraPickerLazy
    private val galleryPickerLazy = lazy {
        EasyImage.Builder(context!!).setChooserType(ChooserType.CAMERA_AND_GALLERY).allowMultiple(true).build()
    }
    private val galleryPicker by galleryPickerLazy

    // Forwards the picker's outcome to the callback of the current image request
    private val easyImageListener = object : EasyImage.Callbacks {
        override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
            easyImageCallback(null, source, imageFiles)
        }

        override fun onImagePickerError(e: Throwable, source: MediaSource) {
            Log.e("BaseFragment", e.message, e)
            easyImageCallback(e, source, null)
        }

        override fun onCanceled(source: MediaSource) {
            easyImageCallback(null, source, null)

            // A cancelled pick also unregisters resultListener, so a later, unrelated result is
            // not routed to the camera picker.
            resultCallbacks.remove(resultListener)
        }
    }
    /**
     * Forwards each activity result to the camera picker, but only once that picker exists and the
     * fragment has an activity. An intent with neither data nor clipData is passed on as null.
     */
    private val resultListener: (Int, Int, Intent?) -> Unit = { requestCode, resultCode, intent_ ->
        activity?.let { a ->
            if (cameraPickerLazy.isInitialized()) {
                cameraPicker.handleActivityResult(requestCode, resultCode, if (intent_?.data != null || intent_?.clipData != null) intent_ else null, a, easyImageListener)
            }
        }
    }
    private val galleryResultListener: (Int, Int, Intent?) -> Unit = { requestCode, resultCode, intent_ ->
        activity?.let { a ->
            if (galleryPickerLazy.isInitialized()) {
                galleryPicker.handleActivityResult(requestCode, resultCode, if (intent_?.data != null || intent_?.clipData != null) intent_ else null, a, easyImageListener)
            }
        }
    }
    private val activityResultHandlers = SparseArray<ArrayList<(Int, Intent?) -> Unit>>()
    private val resultCallbacks = ArrayList<(Int, Int, Intent?) -> Unit>()
    private val permissionCallbacks = SparseArray<ArrayList<() -> Unit>>()

    fun inflateBindingLayout(layoutId: Int, container: ViewGroup? = null, attachToRoot: Boolean? = null, block: ((ViewDataBinding) -> Unit)? = null): View {
        // The first inflated layout becomes the fragment's binding
        val onInflated: (ViewDataBinding) -> Unit = {
            if (binding == null) {
                binding = it
            } else {
                LogEntry(7, "inflate extra layout")
            }
            block?.invoke(it)
        }
        // A null attachToRoot counts as false.
        return DataBindingUtil.inflate<ViewDataBinding>(activity!!.layoutInflater, layoutId, container, attachToRoot == true).also {
            // These variables are set before the block runs, so the block sees a binding that
            // already holds the context, this fragment and the resources.
            it.setVariable(10, context)
            it.setVariable(15, this)
            it.setVariable(38, resources)
            onInflated(it)
            // Uses the view lifecycle, so this must be called from onCreateView onward. Observers
            // then stop when the view is destroyed. Set last: once the view is started, this binds
            // at once, so the block's variables must be in place.
            it.setLifecycleOwner(viewLifecycleOwner)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val simpleName = javaClass.simpleName
        // The card is added on the first view creation (not again when the view is remade on
        // return) and removed in onDestroy.
        cardItem?.let { item ->
            host?.cards?.takeUnless { item in it }?.add(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }
    }

    override fun onDestroy() {
        cardItem?.let { item ->
            host?.cards?.remove(item)
        }

        // cancels this fragment's coroutine scope
        cancel()

        // resultListener is registered only by openImageChooser, which creates cameraPicker, so
        // the removal is skipped when no picker was ever used.
        if (cameraPickerLazy.isInitialized() || galleryPickerLazy.isInitialized()) {
            resultCallbacks.remove(resultListener)
        }

        // Hides the keyboard for the focused view of the keyboard manager's activity, so it does
        // not stay open after this fragment is gone.
        host?.keyboardManager?.let {
            it.hideKeyboard(it.activity.currentFocus)
        }

        val simpleName = javaClass.simpleName
        super.onDestroy()
    }

    override fun onDestroyView() {
        val simpleName = javaClass.simpleName
        super.onDestroyView()
    }

    /**
     * True only when an activity is present and every listed permission is granted, and true for
     * an empty list. With CAMERA granted and RECORD_AUDIO denied, the second item matches the
     * predicate and the result is false.
     */
    protected fun hasPermissions(vararg permissions: String) = permissions.none {
        val currentActivity = activity
        currentActivity == null || ContextCompat.checkSelfPermission(currentActivity, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Calls granted at once when every permission is already held and skips the AndPermission
     * request; otherwise AndPermission's outcome decides which callback runs.
     */
    protected fun requestPermissions(permissions: Array<String>, granted: () -> Unit, denied: () -> Unit) {
        if (hasPermissions(*permissions)) {
            granted()
        } else {
            AndPermission.with(this).runtime().permission(*permissions)
                .onGranted { granted() }
                .onDenied { denied() }
                .start()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked before host is read, since host is only a cast of this context.
        if (context is Host) {
            // Locale.setDefault changes the process-wide default, so formatting elsewhere in the
            // app follows the host's locale too; a null locale leaves everything unchanged.
            host?.locale?.let { locale ->
                Locale.setDefault(locale)

                var c = resources_.configuration
                c.locale = locale
                // Taking the layout direction from the locale makes right-to-left locales mirror
                // the layouts.
                c.setLayoutDirection(locale)
                resources.updateConfiguration(c, resources.displayMetrics)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    c = context.resources.configuration.also {
                        it.setLocale(locale)
                        it.setLayoutDirection(locale)
                        context.createConfigurationContext(it)
                    }
                } else {
                    resources_.configuration.let {
                        it.locale = locale
                        it.setLayoutDirection(locale)
                        resources_.updateConfiguration(it, resources_.displayMetrics)
                    }
                }

            }
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Calls the registered result callbacks on a snapshot, because a callback may remove itself
     * while the loop runs (onCanceled removes resultListener). Each callback that was called is
     * then removed, so a registration handles one result and must be added again for the next.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val removed_ = ArrayList<(Int, Int, Intent?) -> Unit>().apply {
            resultCallbacks.toList().forEach { callback ->
                callback(requestCode, resultCode, data)
                add(callback)
            }
        }
        for (removed in removed_) {
            resultCallbacks.remove(removed)
        }

        // Handlers registered for this request code get the result code and data and are then
        // removed from that code's list; lists for other codes stay untouched.
        activityResultHandlers.get(requestCode)?.let { handlers ->
            val removed = ArrayList<(Int, Intent?) -> Unit>().apply {
                handlers.forEach {
                    it(resultCode, data)
                    add(it)
                }
            }
            for (handler in removed) {
                handlers.remove(handler)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults leaves allGranted true. For [GRANTED, DENIED] it becomes false, so
        // no callback runs and all of them stay registered for a later result with the same code.
        permissionCallbacks.get(requestCode)?.let { callbacks ->
            var allGranted = true
            for (grantResult in grantResults) {
                allGranted = allGranted && grantResult == PackageManager.PERMISSION_GRANTED
            }
            val removed = ArrayList<() -> Unit>()
            if (allGranted) {
                callbacks.forEach {
                    it()
                    removed.add(it)
                }
            }
            for (callback in removed) {
                callbacks.remove(callback)
            }
        }
    }

    // Opens the camera for a single image once the camera permission is granted
    protected fun openImageChooser(callback: (Throwable?, MediaSource, MediaFile?) -> Unit) {
        // Nothing is set up unless camera permission is granted; the denial path is not handled,
        // so callback is not called in that case.
        AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA).onGranted {
            easyImageCallback = ErrorCallbackAdapter(callback)
            val listener = resultListener
            // The contains check keeps a second chooser opened before a result from registering
            // resultListener twice, which would hand the same result to the picker twice.
            if (!resultCallbacks.contains(listener)) {
                resultCallbacks.add(listener)
            }
            cameraPicker.openCameraForImage(this)
        }.start()
    }
}
