/*
 * Binds the sign-in form to a sign-in fragment. Three click listeners come from the fragment, and
 * its passwordVisible LiveData, registered as local field 0, decides whether the password input is
 * masked and whether the logo shows. setFragment raises 0x2, a LiveData change raises 0x1 through
 * onFieldChange, and invalidateAll raises 0x4. executeBindings rewires the listeners for 0x2 or
 * 0x4 and recomputes the visibility state for any of the three bits.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.R;

import app.binding.list.BindingAdapters;

public class SignInFragmentBinding extends SignInBinding  {

    /**
     * text_email has an id but no binding expression, so mapBindings places it at slot 6, after
     * the six expression-bound views at 0 to 5.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_email, 6);
    }
    // views
    public final android.widget.LinearLayout formLayout;
    public final android.widget.ImageView logoImage;
    public final com.google.android.material.button.MaterialButton signInButton;
    public final android.widget.TextView forgotPasswordText;

    public SignInFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array is built first because the parent constructor needs slots 0, 6 and 1
        // before any field of this class is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SignInFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData registration used for
        // passwordVisible.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
        this.formLayout = (android.widget.LinearLayout) bindings[2];
        this.formLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.signInButton = (com.google.android.material.button.MaterialButton) bindings[4];
        this.signInButton.setTag(null);
        this.forgotPasswordText = (android.widget.TextView) bindings[5];
        this.forgotPasswordText.setTag(null);
        // scrollView and inputField are set by the parent constructor, so their tags can only be
        // cleared after that call returns.
        this.scrollView.setTag(null);
        this.inputField.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks used below, 0x6 and 0x7, so a full pass rewires the
                // listeners and recomputes the password state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the fragment variable
        if (15 == variableId) {
            setFragment((com.quarotec.client.fragment.landing.SignInFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new fragment raises 0x2, which rewires the listeners and rereads passwordVisible, moving
     * the LiveData registration to the new fragment.
     */
    public void setFragment(@Nullable com.quarotec.client.fragment.landing.SignInFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onSignInStateChanged(fieldId);
        }
        return false;
    }
    /**
     * Raising 0x1 recomputes the masking and the logo visibility but leaves the listeners alone,
     * because 0x1 lies outside 0x6.
     */
    public final boolean onSignInStateChanged(int fieldId) {
        // 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentPasswordVisibleGetValue = false;
        android.view.View.OnClickListener fragmentTogglePasswordListener = null;
        android.view.View.OnClickListener fragmentSignInListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> fragmentPasswordVisible = null;
        java.lang.Boolean fragmentPasswordVisibleGetValueJavaLangBooleanFalse = null;
        com.quarotec.client.fragment.landing.SignInFragment fragment = this.fragment;
        android.view.View.OnClickListener fragmentForgotPasswordListener = null;
        android.text.method.PasswordTransformationMethod inputFieldAndroidTextMethodPasswordTransformationMethodGetInstance = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (fragment != null) {
                    // read fragment.togglePasswordListener
                    fragmentTogglePasswordListener = fragment.getTogglePasswordListener();
                    // read fragment.signInListener
                    fragmentSignInListener = fragment.getSignInListener();
                    // read fragment.forgotPasswordListener
                    fragmentForgotPasswordListener = fragment.getForgotPasswordListener();
                }
            }

                // passwordVisible is reread on every pass in 0x7, so the registration follows the
                // current fragment; a null fragment registers null.
                if (fragment != null) {
                    // read fragment.passwordVisible
                    fragmentPasswordVisible = fragment.getPasswordVisible();
                }
                updateLiveDataRegistration(0, fragmentPasswordVisible);

                if (fragmentPasswordVisible != null) {
                    // read fragment.passwordVisible.getValue()
                    fragmentPasswordVisibleGetValueJavaLangBooleanFalse = (java.lang.Boolean) fragmentPasswordVisible.getValue();
                }

                // safeUnbox turns a null Boolean into false, so an unset value counts as hidden
                // and the input is masked.
                fragmentPasswordVisibleGetValue = ViewDataBinding.safeUnbox(fragmentPasswordVisibleGetValueJavaLangBooleanFalse);
                if((dirtyFlags & 0x7L) != 0) {
                    // The result is kept in local bits, 0x10 for visible and 0x8 for hidden, which
                    // pick the transformation method below.
                    if(fragmentPasswordVisibleGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // the password is masked while it is not visible
                inputFieldAndroidTextMethodPasswordTransformationMethodGetInstance = android.text.method.PasswordTransformationMethod.getInstance();
        }
        // Example: a value of true sets 0x10 and skips the 0x8 block, so the input receives null
        // instead of a PasswordTransformationMethod.
        if ((dirtyFlags & 0x7L) == 0 || fragmentPasswordVisibleGetValue) {
                inputFieldAndroidTextMethodPasswordTransformationMethodGetInstance = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The toggle-password listener goes on formLayout, sign-in on signInButton and
            // forgot-password on forgotPasswordText; a null fragment clears all three.
            this.formLayout.setOnClickListener(fragmentTogglePasswordListener);
            this.signInButton.setOnClickListener(fragmentSignInListener);
            this.forgotPasswordText.setOnClickListener(fragmentForgotPasswordListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The logo receives the boxed Boolean, possibly null, while the masking decision above
            // uses the unboxed value.
            BindingAdapters.bindVisibilityAndHeight(this.logoImage, fragmentPasswordVisibleGetValueJavaLangBooleanFalse, null);
            BindingAdapters.setHtmlText(this.inputField, null, null, inputFieldAndroidTextMethodPasswordTransformationMethodGetInstance);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
            flag 0 (0x1L): fragment.passwordVisible
            flag 1 (0x2L): fragment
            flag 2 (0x4L): null
            flag 3 (0x8L): password not visible
            flag 4 (0x10L): password visible
        flag mapping end*/
}
