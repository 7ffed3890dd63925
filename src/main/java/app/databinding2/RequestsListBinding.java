/*
 * Binds a requests list to an account view model and a requests fragment: four filter buttons, a
 * refresh layout, a text passed the no-requests state, a reversed refresh layout for loading more,
 * and the RecyclerView. setViewModel, setFragment and the change callbacks OR bits into
 * mDirtyFlags under the lock and request a rebind. executeBindings snapshots and clears those
 * bits, recomputes only the values whose masks intersect the snapshot, and writes only those
 * views. The requests page and request list LiveData, the loading-more and refreshing
 * ObservableBooleans and the status filter LiveData are observed as local fields 0 to 4 and come
 * back through onFieldChange.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarotec.client.R;
import com.quarotec.client.fragment.requests.RequestsFragment;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.response.PaginatedResponse;
import com.github.fennoza.android.view.SwipeRefreshReversedLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;

public class RequestsListBinding extends RequestsBindingBase {

    /* dirty flag bits
        0x1: view model requests page
        0x2: view model requests
        0x4: fragment loading more
        0x8: fragment status filter
        0x10: fragment refreshing
        0x20: view model
        0x40: fragment
        0x80: invalidate all
    */
    public long mDirtyFlags = -1L;
    /**
     * Views reached only through this binding, each cast from the mapped slot with the same
     * number; slot 8 is the RecyclerView passed to the superclass.
     */
    public final LinearLayout mboundView0;
    public final MaterialButton mboundView1;
    public final MaterialButton mboundView2;
    public final MaterialButton mboundView3;
    public final MaterialButton mboundView4;
    public final SwipeRefreshLayout mboundView5;
    public final TextView mboundView6;
    public final SwipeRefreshReversedLayout mboundView7;

    public RequestsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's 9 views by binding slot; no view is looked up by id, so both extra
        // arguments are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private RequestsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five local fields for the objects registered under ids 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5
            , (RecyclerView) bindings[8]);
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SwipeRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SwipeRefreshReversedLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x80 alone, replacing the initial -1, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else if (15 == variableId) {
            setFragment((RequestsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Local field 3; only a whole-object change, field id 0, marks the status filter bit 0x8.
     */
    public final boolean onChangeStatusFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 2, the loading-more state; marks 0x4 only for field id 0.
     */
    public final boolean onChangeLoadingMore(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 4, the refreshing state; marks 0x10 only for field id 0.
     */
    public final boolean onChangeRefreshing(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 1, the request list; marks 0x2 only for field id 0.
     */
    public final boolean onChangeRequests(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is in every mask tested in executeBindings, so the next pass recomputes all
            // values and writes every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Marks 0x20, which is in the masks for both the requests page and the request list, so the
     * next pass registers the new view model's LiveData.
     */
    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change during this pass sets fresh bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both variables once so the pass works on one consistent pair.
        AccountViewModel viewModel = this.mViewModel;
        RequestsFragment fragment = this.mFragment;
        boolean hasNext;
        boolean hasRequests;
        // 0xe7 gathers every bit that feeds hasNext or hasRequests.
        if ((0xe7L & dirtyFlags) != 0L) {
            // 0xe5 is shared with the load-more layout, which takes hasNext and loadingMore in one
            // call, so a change to either input rereads both.
            if ((dirtyFlags & 0xe5L) != 0L) {
                TrackedLiveData requestsPage;
                if (viewModel != null) {
                    requestsPage = viewModel.getRequestsPage();
                } else {
                    requestsPage = null;
                }
                // Local field 0 follows the view model's requests page; with no view model or no
                // page value, hasNext is false.
                updateLiveDataRegistration(0, requestsPage);
                PaginatedResponse response;
                if (requestsPage != null) {
                    response = (PaginatedResponse) requestsPage.getValue();
                } else {
                    response = null;
                }
                if (response != null) {
                    hasNext = response.hasNext();
                } else {
                    hasNext = false;
                }
            } else {
                hasNext = false;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData requests;
                if (viewModel != null) {
                    requests = viewModel.getRequests();
                } else {
                    requests = null;
                }
                // Local field 1 follows the request list; hasRequests is true only for a non-empty
                // list, so null and empty are treated alike.
                updateLiveDataRegistration(1, requests);
                List list;
                if (requests != null) {
                    list = (List) requests.getValue();
                } else {
                    list = null;
                }
                if ((list != null ? list.size() : 0) > 0) {
                    hasRequests = true;
                } else {
                    hasRequests = false;
                }
            } else {
                hasRequests = false;
            }
        } else {
            hasRequests = false;
            hasNext = false;
        }
        boolean loadingMore;
        View.OnClickListener pendingFilterClickListener;
        View.OnClickListener completedFilterClickListener;
        boolean completedSelected;
        boolean pendingNotSelected;
        boolean completedNotSelected;
        boolean refreshing;
        BindingListAdapter adapter;
        boolean pendingSelected;
        SwipeRefreshLayout.OnRefreshListener refreshListener;
        SwipeRefreshReversedLayout.OnRefreshListener loadMoreListener;
        // 0xfd covers every bit except 0x2, which only the request list uses.
        if ((dirtyFlags & 0xfdL) != 0L) {
            if ((dirtyFlags & 0xe5L) != 0L) {
                androidx.databinding.ObservableBoolean loadingMoreState;
                if (fragment != null) {
                    // The load-more listener is the current value of the fragment's
                    // getLoadMoreListener() LiveData; it is read but not registered, so a change
                    // to it alone does not trigger a pass.
                    loadMoreListener = (SwipeRefreshReversedLayout.OnRefreshListener) fragment.getLoadMoreListener().getValue();
                    loadingMoreState = fragment.getLoadingMore();
                } else {
                    loadMoreListener = null;
                    loadingMoreState = null;
                }
                // Local field 2 follows the fragment's loading-more ObservableBoolean; with no
                // fragment, loadingMore is false.
                updateRegistration(2, loadingMoreState);
                if (loadingMoreState != null) {
                    loadingMore = loadingMoreState.get();
                } else {
                    loadingMore = false;
                }
            } else {
                loadMoreListener = null;
                loadingMore = false;
            }
            // Adapter and filter click listeners depend only on the fragment, and the same 0xc0
            // test guards where they are applied.
            if ((dirtyFlags & 0xc0L) != 0L && fragment != null) {
                adapter = (BindingListAdapter) fragment.getAdapter().getValue();
                pendingFilterClickListener = fragment.getOnPendingFilterClick();
                completedFilterClickListener = fragment.getOnCompletedFilterClick();
            } else {
                adapter = null;
                completedFilterClickListener = null;
                pendingFilterClickListener = null;
            }
            // 0xc8 reruns the selection state when the filter value or the fragment changes.
            if ((dirtyFlags & 0xc8L) != 0L) {
                List<RequestStatus> pendingStatuses;
                List<RequestStatus> completedStatuses;
                LiveData statusFilter;
                if (fragment != null) {
                    pendingStatuses = fragment.getPendingStatuses();
                    completedStatuses = fragment.getCompletedStatuses();
                    statusFilter = fragment.getStatusFilter();
                } else {
                    pendingStatuses = null;
                    statusFilter = null;
                    completedStatuses = null;
                }
                // Local field 3 follows the status filter; with no fragment all three lists are
                // null, so pendingSelected and completedSelected are both true and both
                // not-selected flags false.
                updateLiveDataRegistration(3, statusFilter);
                List selectedStatuses;
                if (statusFilter != null) {
                    selectedStatuses = (List) statusFilter.getValue();
                } else {
                    selectedStatuses = null;
                }
                // the filter holds one of the fragment's status lists, so they are compared by reference
                completedSelected = selectedStatuses == completedStatuses;
                // Each pair of buttons gets opposite states; when the filter holds the pending
                // list, mboundView1 and mboundView4 get true while mboundView2 and mboundView3 get
                // false.
                pendingNotSelected = selectedStatuses != pendingStatuses;
                if (selectedStatuses == pendingStatuses) {
                    pendingSelected = true;
                } else {
                    pendingSelected = false;
                }
                if (selectedStatuses != completedStatuses) {
                    completedNotSelected = true;
                } else {
                    completedNotSelected = false;
                }
            } else {
                completedNotSelected = false;
                completedSelected = false;
                pendingSelected = false;
                pendingNotSelected = false;
            }
            // 0xd0 covers refreshing, fragment and invalidate all; the refresh listener is read
            // from a LiveData value without being observed.
            if ((dirtyFlags & 0xd0L) != 0L) {
                androidx.databinding.ObservableBoolean refreshingState;
                if (fragment != null) {
                    refreshListener = (SwipeRefreshLayout.OnRefreshListener) fragment.getRefreshListener().getValue();
                    refreshingState = fragment.getRefreshing();
                } else {
                    refreshingState = null;
                    refreshListener = null;
                }
                // Local field 4 follows the fragment's refreshing ObservableBoolean; with no
                // fragment, refreshing is false.
                updateRegistration(4, refreshingState);
                if (refreshingState != null) {
                    refreshing = refreshingState.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
                refreshListener = null;
            }
        } else {
            completedNotSelected = false;
            completedSelected = false;
            loadMoreListener = null;
            loadingMore = false;
            adapter = null;
            completedFilterClickListener = null;
            pendingSelected = false;
            pendingNotSelected = false;
            pendingFilterClickListener = null;
            refreshing = false;
            refreshListener = null;
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Rebinds the RecyclerView with the fragment's adapter; both pending buttons share one
            // click listener and both completed buttons share the other.
            BindingAdapters.setupRecyclerView(this.recyclerView, null, null, null, null, null, adapter, Boolean.valueOf(true), null, null);
            this.mboundView1.setOnClickListener(pendingFilterClickListener);
            this.mboundView2.setOnClickListener(pendingFilterClickListener);
            this.mboundView3.setOnClickListener(completedFilterClickListener);
            this.mboundView4.setOnClickListener(completedFilterClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // Button states are rewritten on every fragment or filter change, even when the
            // selection itself stayed the same.
            BindingAdapters.bindButtonState(this.mboundView1, Boolean.valueOf(pendingSelected), null);
            BindingAdapters.bindButtonState(this.mboundView2, Boolean.valueOf(pendingNotSelected), null);
            BindingAdapters.bindButtonState(this.mboundView3, Boolean.valueOf(completedSelected), null);
            BindingAdapters.bindButtonState(this.mboundView4, Boolean.valueOf(completedNotSelected), null);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Applies the refreshing state and listener to the main refresh layout, with colors
            // from color_background and color_on_background.
            BindingAdapters.setupSwipeRefresh(this.mboundView5, null, null, Boolean.valueOf(refreshing), refreshListener,
                    Integer.valueOf(ViewDataBinding.getColorFromResource(this.mboundView5, R.color.color_background)),
                    Integer.valueOf(ViewDataBinding.getColorFromResource(this.mboundView5, R.color.color_on_background)));
        }
        if ((0xa2L & dirtyFlags) != 0L) {
            // Passes true when the request list is empty or missing.
            BindingAdapters.bindVisibility(this.mboundView6, !hasRequests);
        }
        if ((dirtyFlags & 0xe5L) != 0L) {
            // The reversed layout gets hasNext and loadingMore together; a page whose hasNext() is
            // false passes false here.
            BindingAdapters.setupSwipeRefreshReversed(this.mboundView7, Boolean.valueOf(hasNext), null, Boolean.valueOf(loadingMore), loadMoreListener,
                    Integer.valueOf(ViewDataBinding.getColorFromResource(this.mboundView7, R.color.color_background)),
                    Integer.valueOf(ViewDataBinding.getColorFromResource(this.mboundView7, R.color.color_on_background)));
        }
    }

    /**
     * Local field 0, the requests page; marks 0x1 only for field id 0.
     */
    public final boolean onChangeRequestsPage(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks 0x40, which is in every fragment-derived mask, so adapter, listeners, filter states
     * and both refresh layouts are all redone on the next pass.
     */
    public void setFragment(RequestsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestsPage(fieldId);
            case 1 :
                return onChangeRequests(fieldId);
            case 2 :
                return onChangeLoadingMore(fieldId);
            case 3 :
                return onChangeStatusFilter(fieldId);
            case 4 :
                return onChangeRefreshing(fieldId);
        }
        // An id outside 0 to 4 is never registered by this binding and is reported unhandled.
        return false;
    }
}
