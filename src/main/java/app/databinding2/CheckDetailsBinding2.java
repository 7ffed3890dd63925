/*
 * Binds a check-details screen to four variables (an AccountViewModel, Resources, a
 * CatalogViewModel and a CheckDetailsFragment) and three observed LiveData values. Together they
 * drive the model title, the brand and model icons, an image list, the check button and an
 * included request-category binding. Each setter and each observed change ORs one bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * object lock and recomputes only the views whose masks they hit. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one, after it has been
 * passed the current request.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;
import app.binding.adapters.TextBindingAdapters;
import app.catalog.CatalogViewModel;

import carbon.widget.ImageView;

import com.quarotec.client.R;
import com.quarotec.client.fragment.check.CheckDetailsFragment;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.model.Brand;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.Model;
import com.google.android.material.button.MaterialButton;

public class CheckDetailsBinding2 extends CheckDetailsBinding {

    /**
     * Nine mapped slots; slot 1, the content layout, holds the layout_request_cat include, and
     * that include's binding lands in slot 7.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * The scroll view has an id but no expressions, so it is mapped to slot 8 only so it can be
     * handed to the superclass.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_request_cat"},
                new int[]{7},
                new int[]{R.layout.layout_request_cat}
        );
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 8);
    }

    public final LinearLayout contentLayout;
    public final RelativeLayout root;
    public final CheckRequestBinding2 requestCategory;
    public final ImageView brandIcon;
    public final android.widget.ImageView modelIcon;
    public final TextView modelTitle;
    public final MaterialButton checkButton;

    /**
     * Bits 1, 2 and 4 are the observed LiveData for local fields 0, 1 and 2. Bit 8 is the view
     * model, 16 resources, 32 handler and 64 fragment. Bit 128 is set by invalidateAll and lies in
     * every mask. Bits 256 and 512 are set inside executeBindings to record whether the view-model
     * loading flag was false or true.
     */
    public long mDirtyFlags;

    public CheckDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The view tree is mapped once and the result handed to the main constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private CheckDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Three local fields, matching the three LiveData registrations made in executeBindings.
        super(
            bindingComponent,
            root,
            3,
            (RecyclerView) objects[5],
            (NestedScrollView) objects[8]
        );

        // invalidateAll at the end of the constructor overwrites this, leaving only the 128 bit.
        mDirtyFlags = -1;

        // Clears the binding tag from each mapped view once it has been located.
        recyclerView.setTag(null);

        this.root = (RelativeLayout) objects[0];
        this.root.setTag(null);

        this.contentLayout = (LinearLayout) objects[1];
        this.contentLayout.setTag(null);

        this.requestCategory = (CheckRequestBinding2) objects[7];
        if (this.requestCategory != null) {
            setContainedBinding(this.requestCategory);
        }

        this.brandIcon = (ImageView) objects[2];
        this.brandIcon.setTag(null);

        this.modelIcon = (android.widget.ImageView) objects[3];
        this.modelIcon.setTag(null);

        this.modelTitle = (TextView) objects[4];
        this.modelTitle.setTag(null);

        this.checkButton = (MaterialButton) objects[6];
        this.checkButton.setTag(null);

        // Lets the root view be traced back to this binding instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return requestCategory.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }

        requestCategory.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AccountViewModel viewModel = this.viewModel;
        final Resources resources = this.resources;
        final CatalogViewModel uiState = this.uiState;
        final CheckDetailsFragment fragment = this.checkDetailsFragment;

        TrackedLiveData<CheckRequest> checkEvent0 = null;
        CheckRequest request = null;

        Model model = null;
        String title = null;

        Brand brand = null;
        String brandImage = null;
        String modelImage = null;

        boolean checkButtonVisibility = false;

        LiveData<Boolean> loadingData0 = null;
        boolean loading0 = false;

        View.OnClickListener commentClickListener = null;
        BindingListAdapter adapter = null;

        LiveData<Boolean> loadingData1 = null;
        boolean loading1 = false;

        boolean enabled = false;

        // 0xbf covers every bit except the fragment bit 64. When only setFragment was called,
        // dirtyFlags is 64, this block is skipped, and only the recycler and click listener are
        // rebound.
        if ((0xbf & dirtyFlags) != 0) {
            // 0x9a is the request LiveData (2), view model (8), resources (16) or invalidate
            // (128). Resources is included because the icon URLs below are built from this
            // request's brand and model together with the resources.
            if ((dirtyFlags & 0x9a) != 0) {
                if (viewModel != null) {
                    checkEvent0 = viewModel.getCheckEvent();
                }
                // Registered as local field 1, so a change to the check event comes back through
                // onFieldChange and sets bit 2.
                updateLiveDataRegistration(1, checkEvent0);

                if (checkEvent0 != null) {
                    request = checkEvent0.getValue();
                }

                if (request != null) {
                    model = request.getModel();
                    brand = request.getBrand();
                }

                // The title and button visibility are only needed under 0x8a. A resources-only
                // change (16) still reads the request for the icons but leaves these unset and
                // unbound.
                title = ((dirtyFlags & 0x8a) != 0) ? ((model != null) ? model.getTitle() : null) : null;

                // True only when a request exists and its status is CHECKER_CHECK_PENDING; a null
                // request or any other status hides the button.
                checkButtonVisibility = ((dirtyFlags & 0x8a) != 0) && ((request != null) ? request.getStatus() : null) == RequestStatus.CHECKER_CHECK_PENDING;
            }

            // 0xad covers both loading sources: bits 4 and 8 for the view-model flag, bits 1 and
            // 32 for the handler's flag, plus 128.
            if ((dirtyFlags & 0xad) != 0) {
                if (viewModel != null) {
                    loadingData0 = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingData0);

                // safeUnbox turns a missing or null value into false.
                loading0 = safeUnbox((loadingData0 != null) ? loadingData0.getValue() : null);

                // The second loading flag is only read when the first one is false.
                if ((dirtyFlags & 0xad) != 0) {
                    dirtyFlags |= (loading0) ? 512 : 256;
                }
            }
        }

        if ((dirtyFlags & 0x9a) != 0) {
            brandImage = ((brand != null) ? brand.iconImageUrl(resources) : null);
            modelImage = ((model != null) ? model.iconImageUrl(resources) : null);
        }

        // The fragment-sourced values change only with bit 64 or a full invalidate.
        if ((dirtyFlags & 0xc0) != 0) {
            if (fragment != null) {
                commentClickListener = fragment.getCommentClickListener();

                adapter = (BindingListAdapter) fragment.getImageAdapter();
            }
        }

        // Example: with the handler loading true and the view-model loading false, bit 256 is set,
        // this branch reads loading1 = true, and the button is disabled.
        if ((dirtyFlags & 0x100) != 0) {
            if (uiState != null) {
                loadingData1 = uiState.getLoading();
            }
            // Registered as local field 0, so a change to the handler's loading flag sets bit 1.
            updateLiveDataRegistration(0, loadingData1);

            loading1 = safeUnbox((loadingData1 != null) ? loadingData1.getValue() : null);
        }

        if ((dirtyFlags & 0xad) != 0) {
            // When loading0 is true, loading1 was never read and stays false. The button is
            // disabled either way.
            enabled = !(loading0 || loading1);
        }

        if ((dirtyFlags & 0xc0) != 0) {
            // Passes the fragment's image adapter to the recycler. When no fragment is set, both
            // the adapter and the click listener below are null.
            BindingAdapters.setupRecyclerView(recyclerView, null, null, null, null, null, adapter, null, null, null);

            checkButton.setOnClickListener(commentClickListener);
        }

        if ((dirtyFlags & 0x8a) != 0) {
            requestCategory.setCheckRequest(request);

            TextBindingAdapters.setText(modelTitle, title);

            BindingAdapters.bindVisibilityAndHeight(checkButton, checkButtonVisibility, null);
        }

        if ((dirtyFlags & 0x9a) != 0) {
            android.widget.ImageView imageView = brandIcon;

            // The icon size comes from the avatar_size_55 dimension, read from the view's own
            // resources rather than from the bound resources variable.
            BindingAdapters.loadImage(imageView, brandImage, null, null, null, imageView.getResources().getDimension(R.dimen.avatar_size_55), null, true, null, true, null, null, false);
        }

        if ((dirtyFlags & 0x9a) != 0) {
            android.widget.ImageView imageView = modelIcon;

            BindingAdapters.loadImage(imageView, modelImage, null, null, null, imageView.getResources().getDimension(R.dimen.avatar_size_55), null, true, null, true, null, null, false);
        }

        if ((dirtyFlags & 0xad) != 0) {
            BindingAdapters.bindEnabled(checkButton, enabled);
        }

        // Runs the included binding after it has received the request above, so it shows the same
        // request in this pass.
        executeBindingsOn(requestCategory);
    }

    /**
     * Each setter stores its value, marks its bit, notifies observers with the variable's id and
     * requests a rebind. The views change on the next executeBindings, not inside the setter.
     */
    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 8;
        }

        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public void setResources(Resources resources) {
        this.resources = resources;

        synchronized (this) {
            mDirtyFlags |= 16;
        }

        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setHandler(CatalogViewModel uiState) {
        this.uiState = uiState;

        synchronized (this) {
            mDirtyFlags |= 32;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setFragment(CheckDetailsFragment fragment) {
        this.checkDetailsFragment = fragment;

        synchronized (this) {
            mDirtyFlags |= 64;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData<Boolean> field = (LiveData<Boolean>) object;
                return onChangeBoolLive(fieldId);
            }

            case 1: {
                TrackedLiveData<CheckRequest> field = (TrackedLiveData<CheckRequest>) object;
                return onChangeRequestLive(fieldId);
            }

            case 2: {
                LiveData<Boolean> field = (LiveData<Boolean>) object;
                return onChangeFlagLive(fieldId);
            }

            default: {
                return false;
            }
        }
    }

    public final boolean onChangeBoolLive(int fieldId) {
        // Only field id 0, the whole-object change that LiveData reports, marks the bit; any other
        // id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeRequestLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeFlagLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;

        if (27 == variableId) {
            setViewModel((AccountViewModel) value);
        } else if (38 == variableId) {
            setResources((Resources) value);
        } else if (9 == variableId) {
            setHandler((CatalogViewModel) value);
        } else if (15 == variableId) {
            setFragment((CheckDetailsFragment) value);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        requestCategory.setLifecycleOwner(lifecycleOwner);
    }
}
