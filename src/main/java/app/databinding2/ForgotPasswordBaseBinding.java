/*
 * Abstract base for the forgot-password layout binding. It keeps the layout's scroll view and a
 * slot for the fragment, and passes the root and field count to ViewDataBinding. The inputEmail
 * argument is taken by the constructor but is not kept in a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.landing.ForgotPasswordFragment;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView scrollView;
    @Nullable
    public ForgotPasswordFragment fragment;
    public ForgotPasswordBaseBinding(@Nullable Object bindingComponent,
                                     @NonNull View root,
                                     int localFieldCount,
                                     @NonNull ScrollView scrollView,
                                     @NonNull TextInputEditText inputEmail) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }
}
