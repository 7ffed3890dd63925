/*
 * Binds a check-comment screen to an AccountViewModel, a Resources object and a
 * CheckCommentFragment. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The check-event and loading LiveData values are observed through local slots 0
 * and 1, so a new value comes back in through onFieldChange. The comment input shows the check's
 * result, or a status text when there is no result. The remarks view shows the remarks, or a
 * no-content string when there are none.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotec.client.R;
import com.quarotec.client.fragment.check.CheckCommentFragment;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;
import app.account.AccountViewModel;
import app.binding.adapters.TextBindingAdapters;

public class CheckCommentBinding2 extends CheckCommentBinding {

    /**
     * Maps the ids of views that have no binding expression to their slot in the array that
     * mapBindings fills; slots 0 to 4 are filled from tagged views instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.layout_result, 6);
        sViewsWithIds.put(R.id.layout_summary, 7);
        sViewsWithIds.put(R.id.text_summary, 8);
    }
    // views
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final RecyclerView mboundView3;
    public final MaterialButton mboundView4;

    public CheckCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: indices 0 to 4 hold the bound views and 5 to 8 hold the id-mapped views
        // listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CheckCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: slot 0 for the check-event LiveData and slot 1 for the
        // loading LiveData; onFieldChange reports no change for any other slot.
        super(bindingComponent, root, 2
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[7]
            , (ScrollView) bindings[5]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.commentInput.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned; the 0x20 bit it sets makes the first pass bind
        // every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the three variable ids handled here, so a caller can tell that an
        // unknown id was ignored.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (38 == variableId) {
            setResources((Resources) variable);
        }
        else if (15 == variableId) {
            setFragment((CheckCommentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Handles slot 0 changes; only fieldId 0 sets bit 0x1, which executeBindings reads as a new
     * check event. Returning true makes the base class schedule a rebind.
     */
    public final boolean onCheckEventChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as onCheckEventChange, but for slot 1; it sets bit 0x2, which the loading mask 0x26
     * picks up.
     */
    public final boolean onLoadingChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while an input bit is set that executeBindings has not yet taken; the branch
            // bits exist only in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the value, because 0x20 alone matches every mask in
            // executeBindings (0x2f, 0x2d, 0x25, 0x26, 0x30) and so forces a full refresh; any
            // earlier bits add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 refreshes everything that comes from the view model: the check event,
            // remarks, result, status and loading state. The fragment's listeners and adapter are
            // not rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;
        Resources resources = this.resources;
        CheckCommentFragment fragment = this.checkCommentFragment;
        TrackedLiveData<CheckRequest> viewModelCheckEvent;
        CheckRequest data;
        String dataRemarks;
        boolean dataRemarksNull;
        Boolean loading;

        // Masks: 0x2f covers every input except the fragment. 0x2d (check event, view model,
        // resources, full refresh) drives the result. 0x25 drops resources because remarks do not
        // need them. 0x26 (loading, view model, full refresh) drives the enabled state.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2dL) != 0) {
                viewModelCheckEvent = (viewModel != null) ? viewModel.getCheckEvent() : null;
                // Re-registers slot 0 on each matching pass, so a new view model moves the
                // observer to its check-event LiveData; passing null leaves slot 0 unobserved.
                updateLiveDataRegistration(0, viewModelCheckEvent);
                data = (viewModelCheckEvent != null) ? viewModelCheckEvent.getValue() : null;

                if ((dirtyFlags & 0x25L) != 0) {
                    dataRemarks = (data != null) ? data.getRemarks() : null;
                    dataRemarksNull = dataRemarks == null;
                    if((dirtyFlags & 0x25L) != 0)
                    {
                        if(dataRemarksNull)
                        {
                            // These branch bits record, in the local copy only, which side was
                            // taken on this pass. Of all such bits, only 0x200 and 0x80 are tested
                            // again below.
                            dirtyFlags |= 0x800L;
                        }
                        else
                        {
                            dirtyFlags |= 0x400L;
                        }
                    }
                } else {
                    dataRemarks = null;
                    dataRemarksNull = false;
                }
            } else {
                viewModelCheckEvent = null;
                data = null;
                dataRemarks = null;
                dataRemarksNull = false;
            }

            if ((dirtyFlags & 0x26L) != 0) {
                LiveData viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                updateLiveDataRegistration(1, viewModelLoading);
                loading = (viewModelLoading != null) ? (Boolean) viewModelLoading.getValue() : null;
            } else {
                loading = null;
            }
        } else {
            viewModelCheckEvent = null;
            data = null;
            loading = null;
            dataRemarks = null;
            dataRemarksNull = false;
        }

        String dataResult;
        boolean dataResultNull;
        if ((dirtyFlags & 0x2dL) != 0) {
            // data.result takes the resources, which is why bit 0x8 is in this mask but not in the
            // remarks mask.
            dataResult = (data != null) ? data.result(resources) : null;
            dataResultNull = dataResult == null;
            if((dirtyFlags & 0x2dL) != 0)
            {
                if(dataResultNull)
                {
                    dirtyFlags |= 0x200L;
                }
                else
                {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            dataResult = null;
            dataResultNull = false;
        }

        View.OnClickListener submitClickListener;
        View.OnClickListener clearErrorsClickListener;
        BindingListAdapter fragmentHintAdapter;
        // The fragment supplies the hint adapter and both click listeners together; with no
        // fragment all three are null, and setOnClickListener(null) removes earlier listeners.
        if ((dirtyFlags & 0x30L) != 0 && fragment != null) {
            submitClickListener = fragment.getSubmitClickListener();
            clearErrorsClickListener = fragment.getClearErrorsClickListener();
            fragmentHintAdapter = (BindingListAdapter) fragment.getHintAdapter();
        } else {
            submitClickListener = null;
            clearErrorsClickListener = null;
            fragmentHintAdapter = null;
        }

        // Example: after invalidateAll with no view model, data and remarks are null, so the
        // no_content string is shown. A non-null remark, even an empty one, is shown as it is.
        String remarksText = ((dirtyFlags & 0x25L) != 0)
                ? (dataRemarksNull ? mboundView2.getResources().getString(R.string.no_content) : dataRemarks)
                : null;

        boolean dataStatusAdditionalPhotoPending;
        // Runs only when the result is missing. It reads data from the view model and tests
        // whether the status is ADDITIONAL_PHOTO_PENDING, recording 0x80 for pending and 0x40
        // otherwise.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelCheckEvent = viewModel.getCheckEvent();
            }
            updateLiveDataRegistration(0, viewModelCheckEvent);
            if (viewModelCheckEvent != null) {
                data = viewModelCheckEvent.getValue();
            }
            dataStatusAdditionalPhotoPending = ((data != null) ? data.getStatus() : null) == RequestStatus.ADDITIONAL_PHOTO_PENDING;
            if((dirtyFlags & 0x200L) != 0)
            {
                if(dataStatusAdditionalPhotoPending)
                {
                    dirtyFlags |= 0x80L;
                }
                else
                {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            dataStatusAdditionalPhotoPending = false;
        }

        // Without a result, the status is shown only while additional photos are pending.
        String dataStatusText = ((dirtyFlags & 0x80L) != 0 && data != null) ? data.status(resources) : null;
        // Example: a null result with a pending status sets 0x200 and 0x80, so the status text is
        // used. A null result with any other status gives an empty string. A non-null result
        // leaves 0x200 clear, and this text stays null.
        if ((dirtyFlags & 0x200L) != 0) {
            if (!dataStatusAdditionalPhotoPending) {
                dataStatusText = "";
            }
        } else {
            dataStatusText = null;
        }

        long resultDirtyFlags = dirtyFlags & 0x2dL;
        // Both branches come from the same 0x2d mask, so the result and the status fallback always
        // change together.
        String resultText = (resultDirtyFlags != 0) ? (dataResultNull ? dataStatusText : dataResult) : null;

        if ((dirtyFlags & 0x25L) != 0) {
            TextBindingAdapters.setText(this.mboundView2, remarksText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The hint adapter and listeners are rebound only when the fragment changes or on a
            // full refresh, never on view-model changes.
            BindingAdapters.setupRecyclerView(this.mboundView3, null, null, null, null, null, fragmentHintAdapter, null, null, null);
            this.mboundView4.setOnClickListener(submitClickListener);
            this.commentInput.setOnClickListener(clearErrorsClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Disabled while loading. A null loading, with no viewModel or no value yet, enables it.
            BindingAdapters.bindEnabled(this.mboundView4, !safeUnbox(loading));
        }
        if (resultDirtyFlags != 0) {
            TextBindingAdapters.setText(this.commentInput, resultText);
        }
    }

    /**
     * Bit 0x8 reaches only the result and status steps, since those format text with these
     * resources; 38 is the id setVariable routes here.
     */
    public void setResources(Resources resources) {
        this.resources = resources;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x10 alone matches only the 0x30 mask, so a new fragment rebinds the hint adapter and
     * click listeners and leaves the text views untouched.
     */
    public void setFragment(CheckCommentFragment fragment) {
        this.checkCommentFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateLiveDataRegistration: 0 is the check-event
        // LiveData and 1 is loading.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData viewModelLoading = (LiveData) object;
            return onLoadingChange(fieldId);
        }
        TrackedLiveData viewModelCheckEvent = (TrackedLiveData) object;
        return onCheckEventChange(fieldId);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
