/*
 * A hand-written binding for the shared dialog layout. setVariable stores each value in a field,
 * some of them inherited from ActionBaseBinding, then marks the binding dirty and requests a
 * rebind. executeBindings then sets every text, visibility and listener in one pass, so they
 * always reflect the latest values together.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_dialog, the bottom-sheet dialog the app's dialogs share: 44 title, 45 message, 5 confirm
 * text, 7 cancel text, 4 confirm click, 13 dismiss click, 11 third-button click, 6 the dialog itself. The
 * confirm button runs the confirm click, else the dismiss click; without either, it and the cancel button
 * dismiss the dialog. Message, cancel and third button show only when set.
 */
public class LayoutDialogBinding extends ActionBaseBinding {
    /**
     * Set through variable 6. While it is null, the fallback dismiss listener does nothing.
     */
    public MaterialDialog dialog;
    public final TextView titleView;
    public final TextView messageView;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final MaterialButton thirdButton;
    private boolean dirty;

    public LayoutDialogBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor, so its array can fill the final view
        // fields. The six slots are slot 0 plus the five views below, and slot 0 gets no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private LayoutDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        messageView = (TextView) bindings[2];
        confirmButton = (MaterialButton) bindings[3];
        cancelButton = (MaterialButton) bindings[4];
        thirdButton = (MaterialButton) bindings[5];
        // Clears the tag of every mapped slot, slot 0 included. A null slot would throw here, so
        // the layout must supply all six views.
        for (int i = 0; i < bindings.length; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Starts dirty, so the first pass sets every text, visibility and listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 44: title = (String) variable; break;
            case 45: description = (String) variable; break;
            case 5: caption = (String) variable; break;
            case 7: subtitle = (String) variable; break;
            case 4: onPrimaryClick = (View.OnClickListener) variable; break;
            case 13: onSecondaryClick = (View.OnClickListener) variable; break;
            case 11: onTertiaryClick = (View.OnClickListener) variable; break;
            case 6: dialog = (MaterialDialog) variable; break;
            // Other ids return false and leave the flag untouched.
            default: return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (!dirty) return;
            dirty = false;
        }
        // A new dismiss listener is made on each pass. It reads the dialog field when clicked, so
        // a dialog set after this pass is still dismissed.
        View.OnClickListener dismiss = v -> {
            if (dialog != null) dialog.dismiss();
        };
        // For example: with only 13 set, both buttons run it. With nothing set, both dismiss. With
        // 4 alone, confirm runs it and cancel dismisses.
        View.OnClickListener cancel = onSecondaryClick != null ? onSecondaryClick : dismiss;
        titleView.setText(title);
        messageView.setText(description);
        // An empty message still counts as set and stays visible; only null hides it.
        messageView.setVisibility(description != null ? View.VISIBLE : View.GONE);
        confirmButton.setText(caption);
        confirmButton.setOnClickListener(onPrimaryClick != null ? onPrimaryClick : cancel);
        cancelButton.setText(subtitle);
        // The cancel button is visible only when its text (7) is set, whatever listener it holds.
        cancelButton.setVisibility(subtitle != null ? View.VISIBLE : View.GONE);
        cancelButton.setOnClickListener(cancel);
        thirdButton.setVisibility(onTertiaryClick != null ? View.VISIBLE : View.GONE);
        // A null third listener is stored as null, which clears any earlier one while the button
        // is hidden.
        thirdButton.setOnClickListener(onTertiaryClick);
    }
}
