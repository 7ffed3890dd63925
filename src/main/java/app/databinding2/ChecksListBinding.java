/*
 * Binds the checks list screen: a recycler of requests, start/stop and approve/reject buttons, an
 * empty-list text, and two swipe-refresh layouts, one for pending requests and one reversed for
 * paging completed ones. Data comes from an AccountViewModel, a ChecksFragment with two
 * ObservableBoolean loading flags, and a status LiveData held statically by
 * ChecksFragment.Companion. Setters and observed changes OR bits into mDirtyFlags and request a
 * rebind. executeBindings clears those bits under the lock and re-applies only the views whose
 * masks they hit. There is no included binding, so nothing else needs to be invalidated or
 * executed with it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AccountViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.BindingListAdapter;
import app.binding.list.TrackedLiveData;

import com.quarotec.client.R;
import com.quarotec.client.fragment.check.ChecksFragment;
import com.quarotec.common.retrofit.enums.RequestStatus;
import com.quarotec.common.retrofit.response.PaginatedResponse;
import com.github.fennoza.android.view.SwipeRefreshReversedLayout;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ChecksListBinding extends ChecksBinding {

    public final LinearLayout container;
    public final TextView emptyText;
    public final MaterialButton approveButton;
    public final MaterialButton rejectButton;
    public final SwipeRefreshLayout refreshLayout;
    public final MaterialButton startButton;
    public final MaterialButton stopButton;
    public final SwipeRefreshReversedLayout reversedRefreshLayout;

    /**
     * Bits 1, 2, 4, 8 and 16 are local fields 0 to 4: status, checks page, completed-loading flag,
     * checks list and pending-loading flag. Bit 32 is the view model, 64 the fragment and 128 a
     * full invalidate. The field starts at -1, but the constructor's invalidateAll replaces that
     * with 128.
     */
    public long mDirtyFlags = -1;

    public ChecksListBinding(DataBindingComponent bindingComponent, View view) {
        // The view tree is mapped once and the result handed to the main constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, null));
    }

    private ChecksListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Five local fields, matching the registrations with ids 0 to 4 in executeBindings.
        super(bindingComponent, view, 5, (RecyclerView) objects[8]);

        recyclerView.setTag(null);

        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);

        this.startButton = (MaterialButton) objects[1];
        this.startButton.setTag(null);

        this.stopButton = (MaterialButton) objects[2];
        this.stopButton.setTag(null);

        this.approveButton = (MaterialButton) objects[3];
        this.approveButton.setTag(null);

        this.rejectButton = (MaterialButton) objects[4];
        this.rejectButton.setTag(null);

        this.emptyText = (TextView) objects[5];
        this.emptyText.setTag(null);

        this.refreshLayout = (SwipeRefreshLayout) objects[6];
        this.refreshLayout.setTag(null);

        this.reversedRefreshLayout = (SwipeRefreshReversedLayout) objects[7];
        this.reversedRefreshLayout.setTag(null);

        // The root tag lets the view lead back to this binding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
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
            mDirtyFlags = 128;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copying and clearing under the lock means changes made during the pass set bits for the
        // next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AccountViewModel viewModel = this.viewModel;
        final ChecksFragment fragment = this.fragment;

        TrackedLiveData checksPageData = null;
        PaginatedResponse checksPage = null;
        boolean pagingHasNext = false;

        LiveData checksData = null;
        List checkList = null;
        boolean emptyVisibility = false;

        SwipeRefreshReversedLayout.OnRefreshListener onPaging = null;

        LiveData<RequestStatus> statusData = null;
        RequestStatus requestStatus = null;
        boolean startButtonVisibility = false;
        boolean approveButtonVisibility = false;
        boolean rejectButtonVisibility = false;
        boolean stopButtonVisibility = false;

        View.OnClickListener pendingClickListener = null;
        View.OnClickListener completedClickListener = null;
        BindingListAdapter adapter = null;

        androidx.databinding.ObservableBoolean isPendingLoading = null;
        SwipeRefreshLayout.OnRefreshListener onPendingRefresh = null;
        boolean pendingRefreshing = false;

        androidx.databinding.ObservableBoolean isCompletedLoading = null;
        boolean completedRefreshing = false;

        // 0xee covers bits 2, 4, 8, 32, 64 and 128, the cases that read page and list data from
        // the view model.
        if ((0xee & dirtyFlags) != 0) {
            // 0xe6 also includes the completed-loading flag (4) and the fragment (64).
            // pagingHasNext goes into the same reversed-refresh call as completedRefreshing and
            // onPaging, so a change to any of them recomputes all three.
            if ((dirtyFlags & 0xe6) != 0) {
                if (viewModel != null) {
                    checksPageData = viewModel.getChecksPage();
                }
                // Registered as local field 1, so a page change sets bit 2.
                updateLiveDataRegistration(1, checksPageData);

                if (checksPageData != null) {
                    checksPage = (PaginatedResponse) checksPageData.getValue();
                }

                if (checksPage != null) {
                    // With no page, pagingHasNext stays false.
                    pagingHasNext = checksPage.hasNext();
                }
            }

            // 0xa8 is the list LiveData (8), the view model (32) or invalidate (128).
            if ((dirtyFlags & 0xa8) != 0) {
                if (viewModel != null) {
                    checksData = viewModel.getChecks();
                }
                updateLiveDataRegistration(3, checksData);

                if (checksData != null) {
                    checkList = (List) checksData.getValue();
                }

                // A null list counts as size 0: the empty text shows.
                emptyVisibility = ((checkList != null) ? checkList.size() : 0) == 0;
            }
        }

        if ((dirtyFlags & 0x81) != 0) {
            // The status comes from a static holder, not from the view model, so only its own
            // change (bit 1) or a full invalidate rebinds the four buttons.
            statusData = ChecksFragment.Companion.getStatus();
            updateLiveDataRegistration(0, statusData);

            if (statusData != null) {
                requestStatus = statusData.getValue();
            }

            // Example: PENDING shows start and reject and hides stop and approve. COMPLETED shows
            // stop and approve and hides start and reject. A null status shows only reject and
            // stop.
            startButtonVisibility = requestStatus == RequestStatus.CHECKER_CHECK_PENDING;
            approveButtonVisibility = requestStatus == RequestStatus.CHECKER_CHECK_COMPLETED;
            rejectButtonVisibility = requestStatus != RequestStatus.CHECKER_CHECK_COMPLETED;
            stopButtonVisibility = requestStatus != RequestStatus.CHECKER_CHECK_PENDING;
        }

        // 0xf6 covers every bit except status (1) and list (8): the fragment-sourced values.
        if ((0xf6 & dirtyFlags) != 0) {
            if ((dirtyFlags & 0xe6) != 0) {
                if (fragment != null) {
                    onPaging = (SwipeRefreshReversedLayout.OnRefreshListener) fragment.getCompletedRequestsObserver();

                    isCompletedLoading = fragment.isCompletedLoading();
                }
                // An ObservableBoolean is registered with updateRegistration rather than the
                // LiveData variant. It is local field 2, so its changes set bit 4.
                updateRegistration(2, isCompletedLoading);

                // A missing fragment or missing flag counts as not refreshing.
                completedRefreshing = (isCompletedLoading != null) && isCompletedLoading.get();
            }

            // The adapter and click listeners depend only on the fragment.
            if ((dirtyFlags & 0xc0) != 0) {
                if (fragment != null) {
                    adapter = (BindingListAdapter) fragment.getRequestAdapter();

                    pendingClickListener = fragment.getPendingClickListener();

                    completedClickListener = fragment.getCompletedClickListener();
                }
            }

            if ((dirtyFlags & 0xd0) != 0) {
                if (fragment != null) {
                    onPendingRefresh = (SwipeRefreshLayout.OnRefreshListener) fragment.getPendingRequestsObserver();

                    isPendingLoading = fragment.isPendingLoading();
                }
                // Local field 4; its changes set bit 16, which touches only the pending refresh
                // layout.
                updateRegistration(4, isPendingLoading);

                pendingRefreshing = (isPendingLoading != null) && isPendingLoading.get();
            }
        }

        if ((dirtyFlags & 0xc0) != 0) {
            // The adapter stays null when no fragment is set.
            BindingAdapters.setupRecyclerView(recyclerView, null, null, null, null, null, adapter, true, null, null);

            // Start and stop share one listener, and approve and reject share another, so each
            // listener receives clicks from both of its buttons and only the clicked View tells
            // them apart.
            startButton.setOnClickListener(pendingClickListener);

            stopButton.setOnClickListener(pendingClickListener);

            approveButton.setOnClickListener(completedClickListener);

            rejectButton.setOnClickListener(completedClickListener);
        }

        if ((dirtyFlags & 0x81) != 0) {
            BindingAdapters.bindVisibilityAndHeight(startButton, startButtonVisibility, null);

            BindingAdapters.bindVisibilityAndHeight(stopButton, stopButtonVisibility, null);

            BindingAdapters.bindVisibilityAndHeight(approveButton, approveButtonVisibility, null);

            BindingAdapters.bindVisibilityAndHeight(rejectButton, rejectButtonVisibility, null);
        }

        if ((dirtyFlags & 0xa8) != 0) {
            BindingAdapters.bindVisibility(emptyText, emptyVisibility);
        }

        if ((dirtyFlags & 0xd0) != 0) {
            // The colors are read from color_background and color_on_background each time this
            // layout is rebound.
            BindingAdapters.setupSwipeRefresh(refreshLayout, null, null, pendingRefreshing, onPendingRefresh, getColorFromResource(refreshLayout, R.color.color_background), getColorFromResource(refreshLayout, R.color.color_on_background));
        }

        if ((dirtyFlags & 0xe6) != 0) {
            // Paging is tied to whether the current page reports a next one; with no page, hasNext
            // is false.
            BindingAdapters.setupSwipeRefreshReversed(reversedRefreshLayout, pagingHasNext, null, completedRefreshing, onPaging, getColorFromResource(reversedRefreshLayout, R.color.color_background), getColorFromResource(reversedRefreshLayout, R.color.color_on_background));
        }
    }

    /**
     * Stores the fragment, sets bit 64, notifies id 15 and requests a rebind; the views update on
     * the next executeBindings.
     */
    public void setFragment(ChecksFragment fragment) {
        this.fragment = fragment;

        synchronized (this) {
            mDirtyFlags |= 64;
        }

        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 32;
        }

        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
                return onChangeStatusFlag(fieldId);
            }

            case 1: {
                TrackedLiveData field = (TrackedLiveData) object;
                return onChangePagingLive(fieldId);
            }

            case 2: {
                androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) object;
                return onChangeChecksLive(fieldId);
            }

            case 3: {
                LiveData field = (LiveData) object;
                return onChangeListLive(fieldId);
            }

            case 4: {
                androidx.databinding.ObservableBoolean field = (androidx.databinding.ObservableBoolean) object;
                return onChangeStatusLive(fieldId);
            }

            default: {
                return false;
            }
        }
    }

    public final boolean onChangeStatusFlag(int fieldId) {
        // Only field id 0, the whole-object change, marks the bit; any other id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangePagingLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeChecksLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeListLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeStatusLive(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean result = true;

        if (15 == variableId) {
            setFragment((ChecksFragment) value);
        } else if (27 == variableId) {
            setViewModel((AccountViewModel) value);
        } else {
            result = false;
        }

        return result;
    }
}
