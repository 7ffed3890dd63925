/*
 * Binds the edit-profile layout. The name and email inputs follow the view model's user LiveData,
 * the avatar loads the fragment's image url or else the user's saved profile image, and the
 * fragment supplies the click listeners. Each setter or observed change ORs a bit into dirtyFlags
 * and requests a rebind. executeBindings then takes and clears the bits under the same lock and
 * refreshes only the views whose inputs changed. The bits are 0x1 for the user LiveData, 0x2 for
 * the fragment image url, 0x4 for the view model, 0x8 for the fragment and 0x10 for a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.client.fragment.profile.EditProfileFragment;
import com.quarotec.common.retrofit.model.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class EditProfileBinding2 extends EditProfileBinding {
    
    /**
     * Maps the scroll view's id to slot 5, so mapBindings finds it by id and stores it at index 5.
     * The private constructor casts that slot to ScrollView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final MaterialButton saveButton;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    public long dirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public EditProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EditProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the view model's user LiveData and slot 1 is
        // the fragment's image url field. These match the slots used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 2,
            (ScrollView) bindings[5],
            (TextInputEditText) bindings[3],
            (TextInputEditText) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.saveButton = (MaterialButton) bindings[4];
        this.saveButton.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x10 alone triggers every guarded step in
                // executeBindings. Each mask includes it except 0x40, which the pass sets itself.
                dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (15 == variableId) {
            setFragment((EditProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Reached through onFieldChange for slot 1, the fragment's image url. fieldId 0 marks bit 0x2
     * so the avatar url is re-read; other fieldIds are ignored.
     */
    public final boolean onChangeFragment(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reached through onFieldChange for slot 0, the user LiveData. fieldId 0 marks bit 0x1 so the
     * inputs and the avatar fallback are refreshed.
     */
    public final boolean onChangeViewModelUser(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the view model, marks bit 0x4, notifies property 27 and schedules a rebind. The user
     * LiveData itself is fetched and registered only in executeBindings.
     */
    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setFragment(@Nullable EditProfileFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and reset under the lock. Changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;
        EditProfileFragment fragment = this.fragment;
        LiveData viewModelUser;
        User viewModelUserValue;
        String userName;
        String userEmail;
        // 0x15 covers the user LiveData, the view model and invalidation. Re-registering slot 0
        // switches observation to whatever getUser returns, or drops it when the view model is
        // null.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                viewModelUser = viewModel.getUser();
            }
            else {
                viewModelUser = null;
            }
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                viewModelUserValue = (User) viewModelUser.getValue();
            }
            else {
                viewModelUserValue = null;
            }
            if (viewModelUserValue != null) {
                userName = viewModelUserValue.getName();
                userEmail = viewModelUserValue.getEmail();
            }
            else {
                userName = null;
                userEmail = null;
            }
        }
        else {
            viewModelUser = null;
            viewModelUserValue = null;
            userName = null;
            userEmail = null;
        }
        String fragmentImageUrlValue;
        boolean fragmentImageUrlNull;
        View.OnClickListener fragmentSaveListener;
        View.OnClickListener fragmentAvatarListener;
        // 0x1f means any change at all. The fragment's image url is re-read and registered as slot
        // 1, and whether it is null picks the avatar source for this pass.
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.databinding.ObservableField fragmentImageUrl;
            if (fragment != null) {
                fragmentImageUrl = fragment.getImageUrl();
            }
            else {
                fragmentImageUrl = null;
            }
            updateRegistration(1, fragmentImageUrl);
            if (fragmentImageUrl != null) {
                fragmentImageUrlValue = (String) fragmentImageUrl.get();
            }
            else {
                fragmentImageUrlValue = null;
            }
            fragmentImageUrlNull = fragmentImageUrlValue == null;
            // These bits exist only in the local copy; 0x40 triggers the fallback to the user's
            // profile image below.
            if (fragmentImageUrlNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
            // Listeners are fetched only when the fragment changed or on invalidation, and they
            // are applied under the same 0x18 guard, so a data-only pass leaves them in place. The
            // avatar receives the result of getErrorListener.
            if ((dirtyFlags & 0x18L) != 0 && fragment != null) {
                fragmentSaveListener = fragment.getSaveListener();
                fragmentAvatarListener = fragment.getErrorListener();
            }
            else {
                fragmentAvatarListener = null;
                fragmentSaveListener = null;
            }
        }
        else {
            fragmentAvatarListener = null;
            fragmentImageUrlValue = null;
            fragmentImageUrlNull = false;
            fragmentSaveListener = null;
        }
        String viewModelProfileImageUrl;
        // Runs only when the fragment's url is null. If the user branch above was skipped, for
        // example when only the fragment url changed (0x2), the user LiveData is fetched and
        // registered here so the fallback still has a value.
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                viewModelUser = viewModel.getUser();
            }
            updateLiveDataRegistration(0, viewModelUser);
            if (viewModelUser != null) {
                viewModelUserValue = (User) viewModelUser.getValue();
            }
            if (viewModelUserValue != null) {
                viewModelProfileImageUrl = viewModelUserValue.getProfileImageUrl();
            }
            else {
                viewModelProfileImageUrl = null;
            }
        }
        else {
            viewModelProfileImageUrl = null;
        }
        // an image picked in the fragment takes precedence over the saved profile image
        String avatarUrl = (dirtyFlags & 0x1fL) != 0 ? (!fragmentImageUrlNull ? fragmentImageUrlValue : viewModelProfileImageUrl) : null;
        if ((dirtyFlags & 0x18L) != 0) {
            this.avatarImage.setOnClickListener(fragmentAvatarListener);
            saveButton.setOnClickListener(fragmentSaveListener);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ImageView avatarImage = this.avatarImage;
            // Example: a null fragment url and a set profile url give avatarUrl equal to that
            // profile url. With both null, loadImage gets a null url plus the icon_avatar_default
            // drawable, and avatar_size_5 is passed twice.
            BindingAdapters.loadImage(avatarImage, avatarUrl, null, ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.icon_avatar_default), null, Float.valueOf(this.avatarImage.getResources().getDimension(R.dimen.avatar_size_5)), Float.valueOf(this.avatarImage.getResources().getDimension(R.dimen.avatar_size_5)), null, java.lang.Boolean.valueOf(true), null, null, null, false);
        }
        // Name and email are written only when their sources may have changed. A pass caused only
        // by the fragment leaves the inputs, including anything typed, untouched.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(emailInput, userEmail);
            TextViewBindingAdapter.setText(nameInput, userName);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                LiveData viewModelUser = (LiveData) object;
                return onChangeViewModelUser(fieldId);
            }
            case 1 : {
                androidx.databinding.ObservableField fragmentImageUrl = (androidx.databinding.ObservableField) object;
                return onChangeFragment(fieldId);
            }
        }
        return false;
    }
}
