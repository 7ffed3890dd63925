/*
 * Shows a full-screen dialog with an optional title, message, icon and up to three buttons,
 * configured through constructor properties or a Params holder. onCreateDialog sets up the window
 * and the cancel behaviour from dismissible. onCreateView inflates layoutId, fills whichever of
 * the known views the layout has, and hides those with no content. ButtonClickListener sends taps
 * to the caller's listener and then dismisses the dialog. The manager property must be set before
 * show(tag) is called.
 */
package com.github.fennoza.android.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.github.fennoza.android.R

import org.jetbrains.anko.internals.AnkoInternals

/**
 * All settings live in mutable properties that are read when the dialog and its view are built, so
 * changes made after onCreateView do not reach views already shown.
 */
@Suppress("LeakingThis", "LeakingThis", "MemberVisibilityCanBePrivate")
class SimpleDialogFragment(
    var title: String? = null,
    var message: String? = null,
    var firstButtonText: String? = null,
    var firstButtonListener: View.OnClickListener? = null,
    var secondButtonText: String? = null,
    var secondButtonListener: View.OnClickListener? = null,
    var thirdButtonText: String? = null,
    var thirdButtonListener: View.OnClickListener? = null,
    var icon: Drawable? = null,
    var firstButtonStyle: ((Button) -> Unit)? = null,
    var secondButtonStyle: ((Button) -> Unit)? = null,
    var thirdButtonStyle: ((Button) -> Unit)? = null,
    var background: Drawable? = null,
    var dismissible: Boolean = false,
    var cancelListener: DialogInterface.OnCancelListener? = null,
    var dismissListener: DialogInterface.OnDismissListener? = null,
    var layoutId: Int = R.layout.fragment_simple_dialog,
    var manager: FragmentManager? = null
) : DialogFragment() {

    /**
     * These hold the inflated buttons, set in onCreateView. A field is null when the layout has no
     * such id, but it is non-null and GONE when the layout has the button and its text is null.
     */
    var firstButton: Button? = null
    var secondButton: Button? = null
    var thirdButton: Button? = null

    init {
        // No view exists yet, so the button texts decide: a dialog created without any button text
        // is made dismissible here. The Params constructor assigns its own cancelable value after
        // this block, so that value wins.
        if (firstButtonText == null && secondButtonText == null && thirdButtonText == null) {
            dismissible = true
        }
    }

    /**
     * Copies every Params field, with cancelable mapped to dismissible. For example, Params() with
     * no buttons gives dismissible false, because this assignment replaces the true set by init
     * during this().
     */
    constructor(wrapper: Params): this() {

        title = wrapper.title
        message = wrapper.message
        firstButtonText = wrapper.firstButtonText
        firstButtonListener = wrapper.firstButtonListener
        secondButtonText = wrapper.secondButtonText
        secondButtonListener = wrapper.secondButtonListener
        thirdButtonText = wrapper.thirdButtonText
        thirdButtonListener = wrapper.thirdButtonListener
        icon = wrapper.icon
        firstButtonStyle = wrapper.firstButtonStyle
        secondButtonStyle = wrapper.secondButtonStyle
        thirdButtonStyle = wrapper.thirdButtonStyle
        background = wrapper.background
        dismissible = wrapper.cancelable
        cancelListener = wrapper.cancelListener
        dismissListener = wrapper.dismissListener
        layoutId = wrapper.layoutId
        manager = wrapper.manager
    }

    /**
     * The default tag is the runtime class name, "SimpleDialogFragment". If manager is null,
     * manager!! throws a NullPointerException before anything is shown.
     */
    fun show(tag: String? = javaClass.simpleName) {
        super.show(manager!!, tag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)


        dialog.window!!.apply {
            // Transparent status bar, with the content laid out behind it
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the status bar
            // while keeping the inset values stable.
            @Suppress("SuspiciousVarProperty")
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN


            // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so
            // the flag is added first.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.requestFitSystemWindows()
        }

        // dismissible is read once here for outside touches and the cancelable state, so changing
        // it later does not update these two settings.
        dialog.setCanceledOnTouchOutside(dismissible)

        dialog.setCancelable(dismissible)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
                // The key listener reads dismissible on every key event. When dismissible is
                // false, the back key returns true, which consumes it so the dialog is not
                // cancelled. Any other key, or back when dismissible is true, returns false and
                // goes on to the default handling.
                return i == KeyEvent.KEYCODE_BACK && !dismissible
            }
        })
        return dialog
    }


    override fun onCancel(dialog: DialogInterface) {
        // On a cancel from back or an outside touch, the dialog dismisses next, so cancelListener
        // runs before dismissListener.
        cancelListener?.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so DialogFragment finishes its own dismissal before the caller's
        // listener is notified.
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // These settings are applied again on every resume. The window fills the screen and the
        // keyboard stays hidden. The area behind is dimmed to 0.3.
        dialog!!.window!!.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            // A colour value of 0 is fully transparent, so only the inflated layout's own
            // background is visible.
            setBackgroundDrawable(ColorDrawable(0))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val wlp = attributes
            wlp.dimAmount = 0.3f
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = wlp
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Every lookup uses a nullable type and a safe call, so a custom layoutId that lacks one of
     * these ids skips that view instead of crashing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v: View = inflater.inflate(layoutId, container, false)

        v.findViewById<View>(R.id.background)?.apply {
            // The layout's own background is replaced only when the background property is
            // non-null.
            this@SimpleDialogFragment.background?.let { background = it }
        }
        @Suppress("UNUSED_VARIABLE")
        val image = v.findViewById<ImageView?>(R.id.image)?.apply {
            // The icon view starts hidden and becomes visible only when icon is set.
            visibility = View.GONE
            icon?.let {
                setImageDrawable(it)
                visibility = View.VISIBLE
            }
        }

        @Suppress("UNUSED_VARIABLE")
        val text1 = v.findViewById<TextView?>(R.id.text_1)?.apply {
            // Text is parsed as HTML in legacy mode, so "<b>Hi</b>" shows in bold. A null title
            // hides text_1.
            title?.let { text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: run { visibility = View.GONE }
        }

        @Suppress("UNUSED_VARIABLE")
        val text2 = v.findViewById<TextView?>(R.id.text_2)?.apply {
            this@SimpleDialogFragment.message?.let {
                text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } ?: run { visibility = View.GONE }
        }

        firstButton = v.findViewById<Button?>(R.id.button_1)?.apply {
            // The style lambda runs before the text is set, so any text it assigns is replaced
            // whenever firstButtonText is non-null.
            firstButtonStyle?.invoke(this)
            AnkoInternals.applyRecursively(this) { }
            firstButtonText?.let {
                text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                // A click listener is attached only when the button has text. Index 0 sends the
                // tap to firstButtonListener.
                setOnClickListener(ButtonClickListener(0, this@SimpleDialogFragment))
            } ?: run { visibility = View.GONE }
        }
        secondButton = v.findViewById<Button?>(R.id.button_2)?.apply {
            secondButtonStyle?.invoke(this)
            secondButtonText?.let {
                text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                setOnClickListener(ButtonClickListener(1, this@SimpleDialogFragment))
            } ?: run { visibility = View.GONE }
        }
        thirdButton = v.findViewById<Button?>(R.id.button_3)?.apply {
            thirdButtonStyle?.invoke(this)
            thirdButtonText?.let {
                text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                setOnClickListener(ButtonClickListener(2, this@SimpleDialogFragment))
            } ?: run { visibility = View.GONE }
        }

        // This test is for missing ids in the layout, not for missing text. A layout without
        // button_1 and button_2 makes the dialog cancelable even when cancelable was false.
        // DialogFragment has already created the dialog at this point, so dialog!! has a value.
        if (firstButton == null && secondButton == null) {
            dialog!!.run {
                dismissible = true
                setCanceledOnTouchOutside(dismissible)
                setCancelable(dismissible)
            }
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the same settings as the main constructor, so callers can build them in one place and
     * pass them to the secondary constructor. Its cancelable field becomes the fragment's
     * dismissible.
     */
    class Params {
        var title: String?
        var message: String?
        var firstButtonText: String?
        var firstButtonListener: View.OnClickListener?
        var secondButtonText: String?
        var secondButtonListener: View.OnClickListener?
        var thirdButtonText: String?
        var thirdButtonListener: View.OnClickListener?
        var icon: Drawable?
        var firstButtonStyle: ((Button) -> Unit)?
        var secondButtonStyle: ((Button) -> Unit)?
        var thirdButtonStyle: ((Button) -> Unit)?
        var background: Drawable?
        var cancelable: Boolean
        var cancelListener: DialogInterface.OnCancelListener?
        var dismissListener: DialogInterface.OnDismissListener?
        var layoutId: Int
        var manager: FragmentManager?

        constructor(
            title: String? = null,
            message: String? = null,
            firstButtonText: String? = null,
            firstButtonListener: View.OnClickListener? = null,
            secondButtonText: String? = null,
            secondButtonListener: View.OnClickListener? = null,
            thirdButtonText: String? = null,
            thirdButtonListener: View.OnClickListener? = null,
            icon: Drawable? = null,
            firstButtonStyle: ((Button) -> Unit)? = null,
            secondButtonStyle: ((Button) -> Unit)? = null,
            thirdButtonStyle: ((Button) -> Unit)? = null,
            background: Drawable? = null,
            cancelable: Boolean = false,
            cancelListener: DialogInterface.OnCancelListener? = null,
            dismissListener: DialogInterface.OnDismissListener? = null,
            layoutId: Int = R.layout.fragment_simple_dialog,
            manager: FragmentManager? = null) {

            this.title = title
            this.message = message
            this.firstButtonText = firstButtonText
            this.firstButtonListener = firstButtonListener
            this.secondButtonText = secondButtonText
            this.secondButtonListener = secondButtonListener
            this.thirdButtonText = thirdButtonText
            this.thirdButtonListener = thirdButtonListener
            this.icon = icon
            this.firstButtonStyle = firstButtonStyle
            this.secondButtonStyle = secondButtonStyle
            this.thirdButtonStyle = thirdButtonStyle
            this.background = background
            this.cancelable = cancelable
            this.cancelListener = cancelListener
            this.dismissListener = dismissListener
            this.layoutId = layoutId
            this.manager = manager
        }
    }

    /**
     * Index 0 maps to the first listener, 1 to the second, and any other value to the third. The
     * caller's listener runs before dismiss(), so it still sees the dialog attached. The dialog is
     * dismissed even when that listener is null.
     */
    class ButtonClickListener(private val index: Int, private val fragment: SimpleDialogFragment) : View.OnClickListener {

        override fun onClick(view: View) {
            when (index) {
                0 -> {
                    fragment.firstButtonListener?.onClick(view)
                    fragment.dismiss()
                }
                1 -> {
                    fragment.secondButtonListener?.onClick(view)
                    fragment.dismiss()
                }
                else -> {
                    fragment.thirdButtonListener?.onClick(view)
                    fragment.dismiss()
                }
            }
        }
    }


    /**
     * The empty companion lets other files declare extension functions that are called as
     * SimpleDialogFragment.name().
     */
    companion object
}
