/*
 * Binds a change-password form to an EditPasswordFragment. setFragment and changes to the
 * fragment's passwordVisible LiveData only set bits in dirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates just the affected views. The
 * LiveData is observed as local field 0, and onFieldChange routes its notifications through
 * onPasswordChanged. When passwordVisible is true the three password inputs get no transformation
 * method; otherwise they get the standard password mask. The fragment's listeners go to the fields
 * layout and the save button.
 */
package app.databinding2;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quarotec.client.fragment.profile.EditPasswordFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.list.BindingAdapters;

public class EditPasswordBinding2 extends EditPasswordBinding {
  
  // 0x1 fragment.passwordVisible, 0x2 fragment, 0x4 rebind everything
  public long dirtyFlags = -1L;
  
  public final RelativeLayout rootLayout;
  
  public final LinearLayout fieldsLayout;
  
  public final ImageView visibilityIcon;
  
  public final MaterialButton saveButton;
  
  public EditPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings returns seven views: index 0 is the root layout, 1 to 3 are the inputs passed to
    // the base class, and 4 to 6 are the fields layout, visibility icon and save button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }
  
  private EditPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells the base class there is one observed local field, which is the passwordVisible
    // LiveData registered at index 0 in executeBindings.
    super(bindingComponent, root, 1, (TextInputEditText) bindings[1], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Each setTag(null) clears the tag that mapBindings used to locate the view.
    this.rootLayout.setTag(null);
    this.fieldsLayout = (LinearLayout) bindings[4];
    this.fieldsLayout.setTag(null);
    this.visibilityIcon = (ImageView) bindings[5];
    this.visibilityIcon.setTag(null);
    this.saveButton = (MaterialButton) bindings[6];
    this.saveButton.setTag(null);
    this.currentPasswordInput.setTag(null);
    this.newPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is accepted, and it is forwarded to setFragment; any other id returns
    // false, so the caller knows this binding has no such variable.
    if (15 == variableId) {
      setFragment((EditPasswordFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  /**
   * Only field id 0 marks passwordVisible dirty (bit 0x1) and returns true; any other id changes
   * nothing and returns false.
   */
  public final boolean onPasswordChanged(int localFieldId) {
    switch (localFieldId) {
      case 0: {
        synchronized (this) {
        dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x4. executeBindings treats
        // that bit as a change to every input, because both of its masks (0x7 and 0x6) include it.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // Local field 0 is the passwordVisible LiveData registered in executeBindings, and
        // onPasswordChanged decides from fieldId whether it counts as a change.
        androidx.lifecycle.MutableLiveData passwordVisible = (androidx.lifecycle.MutableLiveData) object;
        return onPasswordChanged(fieldId);
      }
    }
    return false;
  }
  public void setFragment(EditPasswordFragment fragment) {
    // The field is assigned before the dirty bit is set, so the rebind requested below reads the
    // new fragment.
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives while views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean fragmentPasswordVisiblePasswordTransformationMethodGetInstanceNull = false;
    android.view.View.OnClickListener fragmentSubmitListener = null;
    PasswordTransformationMethod passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance = null;
    EditPasswordFragment fragment = this.fragment;
    android.view.View.OnClickListener fragmentToggleVisibilityListener = null;
    LiveData fragmentPasswordVisible = null;
    java.lang.Boolean fragmentPasswordVisibleValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
        // Listeners are re-read only when the fragment changed or everything is rebound (0x6); a
        // passwordVisible change alone (0x1) leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            // read fragment.submitListener
            fragmentSubmitListener = fragment.getSubmitListener();
            // read fragment.toggleVisibilityListener
            fragmentToggleVisibilityListener = fragment.getToggleVisibilityListener();
        }

        // read fragment.passwordVisible
        if (fragment != null) {
            fragmentPasswordVisible = fragment.getPasswordVisible();
        }
        // Re-registers local field 0 on the current LiveData, so a new fragment moves the observer
        // to its passwordVisible and a null fragment drops it.
        updateLiveDataRegistration(0, fragmentPasswordVisible);

        // read fragment.passwordVisible.value
        fragmentPasswordVisibleValue = (fragmentPasswordVisible != null) ? (java.lang.Boolean) fragmentPasswordVisible.getValue() : null;
        // safeUnbox turns a null value into false, so an unset passwordVisible masks the
        // passwords.
        fragmentPasswordVisiblePasswordTransformationMethodGetInstanceNull = ViewDataBinding.safeUnbox(fragmentPasswordVisibleValue);
        if((dirtyFlags & 0x7L)!= 0) {
            // For example, setFragment with a fragment whose passwordVisible holds false gives
            // flags 0x2. That takes the else branch and sets 0x8, so the mask instance is fetched
            // below and applied to all three inputs.
            if(fragmentPasswordVisiblePasswordTransformationMethodGetInstanceNull) {
                    dirtyFlags |= 0x10L;
            }else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // read PasswordTransformationMethod.getInstance()
        passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance = PasswordTransformationMethod.getInstance();
    }
        // a visible password gets no transformation method
        if((dirtyFlags & 0x7L) == 0 || fragmentPasswordVisiblePasswordTransformationMethodGetInstanceNull) {
            passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The fragment's toggle listener goes on the whole fields layout; with a null
            // fragment, both listeners are set to null.
            this.fieldsLayout.setOnClickListener(fragmentToggleVisibilityListener);
            this.saveButton.setOnClickListener(fragmentSubmitListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // visibilityIcon receives the raw Boolean, which is null when the fragment or its
            // LiveData value is absent.
            BindingAdapters.bindVisibilityAndHeight(this.visibilityIcon, fragmentPasswordVisibleValue, null);
            BindingAdapters.setHtmlText(this.currentPasswordInput, null, null, passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance);
            BindingAdapters.setHtmlText(this.newPasswordInput, null, null, passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance);
            BindingAdapters.setHtmlText(this.confirmPasswordInput, null, null, passwordVisibilityTextBindingAdapterPasswordTransformationMethodGetInstance);
    }
  }
}
