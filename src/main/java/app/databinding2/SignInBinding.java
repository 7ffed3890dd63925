/*
 * Abstract sign-in binding base that keeps the SignInFragment field and the scroll view and input
 * field passed in by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.landing.SignInFragment;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base class for sign-in bindings.
 */
public abstract class SignInBinding extends ViewDataBinding {
    public SignInFragment fragment;
    public final ScrollView scrollView;

    public final TextInputEditText inputField;

    public SignInBinding(final Object bindingComponent, final View root, final int localFieldCount,
                            final ScrollView scrollViewLayout,
                            final TextInputEditText inputEmail,
                            final TextInputEditText inputField) {
        super(bindingComponent, root, localFieldCount);

        // Both views are assigned once here and are final, so subclasses must pass them already
        // located.
        this.scrollView = scrollViewLayout;
        this.inputField = inputField;
    }
}
