/*
 * Shows the logs of the CheckRequest held in an AccountViewModel's requestEvent live data. It
 * shows the RecyclerView when there is at least one log and the empty text otherwise, and takes
 * the list adapter from the fragment. Bits in dirtyFlags: 0x1 means requestEvent's value changed,
 * 0x2 a new view model, 0x4 a new fragment and 0x8 a full refresh. Each pass registers
 * requestEvent as observed slot 0, so a new value comes back through onFieldChange, sets 0x1 and
 * brings another pass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;
import com.quarotec.client.fragment.requests.RequestLogsFragment;
import com.quarotec.common.retrofit.model.CheckRequest;
import com.quarotec.common.retrofit.model.RequestLog;

import java.util.List;

public class RequestLogsBinding extends RequestLogsBaseBinding  {

    /**
     * -1 sets every bit, so bindings count as pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public final RecyclerView logsList;

    public final TextView emptyText;

    public final LinearLayout rootLayout;

    public RequestLogsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // One local field slot is reserved, the slot 0 that executeBindings uses for requestEvent.
        super(bindingComponent, root, 1);
        // Three views are mapped: index 0 is the root, 1 is the empty text and 2 is the list.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.logsList = (RecyclerView) bindings[2];
        this.logsList.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is inside both masks, 0xb and 0xc, so a full refresh rewrites visibility and
                // the adapter.
                this.dirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (15 == variableId) {
            setFragment((RequestLogsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending, so a view model and a fragment set one after the
            // other are both handled in one pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setFragment(@Nullable RequestLogsFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object_, int fieldId) {
        // Only slot 0, requestEvent, is observed; other slots are ignored.
        if (localFieldId != 0) {
            return false;
        }
        TrackedLiveData requestEvent = (TrackedLiveData) object_;
        return onChangeRequestEvent(fieldId);
    }
    public final boolean onChangeRequestEvent(int fieldId) {
        // Field id 0 means the live data's value changed; other ids return false and ask for no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountViewModel viewModel = this.viewModel;
        RequestLogsFragment fragment = this.fragment;
        boolean logsListVisibility = false;

        // 0xb is 0x1 | 0x2 | 0x8, so visibility is worked out again for a new requestEvent value,
        // a new view model or a full refresh, but not for a fragment change alone.
        if ((dirtyFlags & 0xbL) != 0) {
                TrackedLiveData<CheckRequest> requestEvent = null;
                CheckRequest request = null;
                List<RequestLog> requestLogs = null;

                if (viewModel != null) {
                    // read viewModel.requestEvent
                    requestEvent = viewModel.getRequestEvent();
                }
                // Registering on each pass keeps slot 0 on the current view model's live data;
                // with a null view model the slot watches nothing.
                updateLiveDataRegistration(0, requestEvent);


                if (requestEvent != null) {
                    // read viewModel.requestEvent.value
                    request = requestEvent.getValue();
                }


                if (request != null) {
                    // read viewModel.requestEvent.value.logs
                    requestLogs = request.getLogs();
                }


                // read viewModel.requestEvent.value.logs.size()>0
                if (((requestLogs != null) ? requestLogs.size() : 0) > 0) {
                    // The list is visible only when there is at least one log: null or empty logs
                    // give size 0 and keep this false, while 3 logs give true.
                    logsListVisibility = true;
                }
        }

        // Stays null unless the fragment mask matches and a fragment is set, so setupRecyclerView
        // can receive a null adapter.
        BindingListAdapter fragmentLogsAdapterValue = null;
        // 0xc is 0x4 | 0x8, so the adapter is looked up again only for a new fragment or a full
        // refresh.
        if ((dirtyFlags & 0xcL) != 0 && fragment != null) {
                // read fragment.logsAdapter.value
                fragmentLogsAdapterValue = (BindingListAdapter) fragment.getLogsAdapter().getValue();
        }
        // Both views are set together from one flag, so the list and the empty text always switch
        // as a pair.
        if ((dirtyFlags & 0xbL) != 0) {

            // The empty text takes the negation of what the list takes.
            BindingAdapters.bindVisibility(this.emptyText, !logsListVisibility);
            // The flag is boxed to match the adapter's Boolean parameter; the third argument is
            // left null.
            BindingAdapters.bindVisibilityAndHeight(this.logsList, Boolean.valueOf(logsListVisibility), null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only the adapter argument is given; every other setting is passed as null.
            BindingAdapters.setupRecyclerView(this.logsList, null, null, null, null, null, fragmentLogsAdapterValue, null, null, null);
        }
    }
}
