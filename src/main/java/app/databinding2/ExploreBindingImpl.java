/*
 * Drives the explore screen's views from four variables (a ListingViewModel, a loading Boolean, a
 * CatalogViewModel and an ExploreFragment) and from five observed values reached through them.
 * Setters and observer callbacks only set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots the bits, recomputes just the values whose masks intersect them, re-registers the
 * observed objects it reads, and then pushes the results to the views through BindingAdapters. The
 * observed-value ids 0–4 used when registering must match the cases in onFieldChange, and each
 * setter's bit must appear in the mask of every view update that depends on it.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.ListingViewModel;
import app.binding.list.BindingAdapters;
import app.binding.list.FullSpanHeaderAdapter;
import app.binding.list.TrackedLiveData;
import app.catalog.CatalogViewModel;

import com.quarotec.client.R;
import com.quarotec.client.fragment.explore.ExploreFragment;
import com.quarotec.common.retrofit.model.Brand;
import com.quarotec.common.retrofit.response.PaginatedResponse;
import com.github.fennoza.android.view.SwipeRefreshReversedLayout;

import java.util.List;

public class ExploreBindingImpl extends ExploreBindingBase {
    
    // 0x1-0x10: observed fields, 0x20-0x100: variables, 0x200: invalidate all, higher bits: branches taken
    public long dirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final FrameLayout loadingFrame;
    public final carbon.widget.FrameLayout filterFrame;
    public final TextView brandTitle;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyText;
    public final SwipeRefreshReversedLayout listRefresh;
    
    public ExploreBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // The mapped array is built here and handed to the private constructor because the base
        // constructor, which must run first, already needs the recycler view (slot 8) and the
        // search input (slot 2) from it.
        this(component, root, mapBindings(component, root, 9, null, null));
    }
    
    private ExploreBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // 5 is the number of observed values, matching local field ids 0–4 below.
        super(component, root, 5, (RecyclerView) bindings[8], (EditText) bindings[2]);
        recyclerView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        this.loadingFrame = (FrameLayout) bindings[1];
        loadingFrame.setTag(null);
        this.filterFrame = (carbon.widget.FrameLayout) bindings[3];
        filterFrame.setTag(null);
        this.brandTitle = (TextView) bindings[4];
        brandTitle.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[5];
        swipeRefresh.setTag(null);
        this.emptyText = (TextView) bindings[6];
        emptyText.setTag(null);
        this.listRefresh = (SwipeRefreshReversedLayout) bindings[7];
        listRefresh.setTag(null);
        searchInput.setTag(null);
        setRootTag(root);
        // Replaces the -1 field initializer with the invalidate-all bit, so the first pass binds
        // every view.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged;
        // unknown ids return false so the caller can tell the variable is not part of this layout.
        switch (variableId) {
            case 27:
                setViewModel((ListingViewModel) variable);
                break;
            case 40:
                setLoading((Boolean) variable);
                break;
            case 9:
                setBrandViewModel((CatalogViewModel) variable);
                break;
            case 15:
                setFragment((ExploreFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Bit 0x20 appears in the requests, page and fragment-group masks, so a new view model
     * refreshes the list, the empty text and the bottom refresh layout.
     */
    public void setViewModel(ListingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    
    /**
     * loading may be null; it is passed as-is to the visibility adapters.
     */
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    public void setBrandViewModel(CatalogViewModel brandViewModel) {
        this.brandViewModel = brandViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    public void setFragment(ExploreFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field ids are the ones registered in executeBindings
        switch (localFieldId) {
            // Ids 0–4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10 in that order, through the handlers
            // below.
            case 0 :
                return onChangeFragmentState(fieldId);
            case 1 :
                return onChangeListingViewModelRequests(fieldId);
            case 2 :
                return onChangeListingViewModelRequestsPage(fieldId);
            case 3 :
                return onChangeBrandsDelegateIsLoading(fieldId);
            case 4 :
                return onChangeBrandViewModelSelectedBrand(fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0; returning true lets the base class schedule a
     * rebind, and returning false leaves the views as they are.
     */
    public final boolean onChangeFragmentState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListingViewModelRequests(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListingViewModelRequestsPage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBrandsDelegateIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBrandViewModelSelectedBrand(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a setter or callback that runs during this pass
        // keeps its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works on one set of values
        // even if a setter runs meanwhile.
        ListingViewModel viewModel = this.viewModel;
        Boolean loading = this.loading;
        CatalogViewModel brandViewModel = this.brandViewModel;
        ExploreFragment fragment = this.fragment;
        boolean viewModelRequestsNotEmpty;
        boolean viewModelRequestsPageHasNext;
        
        // 0x327 is the union of the two inner masks: 0x222 (all, view model, requests) and 0x325
        // (all, fragment, view model, page, refreshing flag).
        if ((dirtyFlags & 0x327L) != 0) {
            if ((dirtyFlags & 0x222L) != 0) {
                LiveData viewModelRequests = (viewModel != null) ? viewModel.getRequests() : null;
                // Registering under id 1 keeps the observer on whichever LiveData the current view
                // model returns, so later list changes come back as bit 0x2; a null view model
                // leaves nothing registered there.
                updateLiveDataRegistration(1, viewModelRequests);
                List viewModelRequestsValue = (viewModelRequests != null) ? (List) viewModelRequests.getValue() : null;
                // Example: a 3-item list gives true, and an empty or missing list gives false.
                viewModelRequestsNotEmpty = (viewModelRequestsValue != null ? viewModelRequestsValue.size() : 0) > 0;
            } else {
                viewModelRequestsNotEmpty = false;
            }
            if ((dirtyFlags & 0x325L) != 0) {
                // The page is also recomputed on fragment and refresh-flag changes because its
                // hasNext shares one adapter call with the fragment's refresh state at the end.
                TrackedLiveData viewModelRequestsPage = (viewModel != null) ? viewModel.getRequestsPage() : null;
                updateLiveDataRegistration(2, viewModelRequestsPage);
                PaginatedResponse viewModelRequestsPageValue = (viewModelRequestsPage != null) ? (PaginatedResponse) viewModelRequestsPage.getValue() : null;
                viewModelRequestsPageHasNext = (viewModelRequestsPageValue != null) ? viewModelRequestsPageValue.hasNext() : false;
            } else {
                viewModelRequestsPageHasNext = false;
            }
        } else {
            viewModelRequestsPageHasNext = false;
            viewModelRequestsNotEmpty = false;
        }
        String brandViewModelSelectedBrandTitle;
        boolean brandViewModelSelectedBrandTitleNull;
        // 0x290 is all, brand view model and selected brand; the LiveData is registered as id 4,
        // so brand changes return as bit 0x10.
        if ((dirtyFlags & 0x290L) != 0) {
            TrackedLiveData<Brand> brandViewModelSelectedBrand = (brandViewModel != null) ? brandViewModel.getSelectedBrand() : null;
            updateLiveDataRegistration(4, brandViewModelSelectedBrand);
            Brand brandViewModelSelectedBrandValue = (brandViewModelSelectedBrand != null) ? brandViewModelSelectedBrand.getValue() : null;
            brandViewModelSelectedBrandTitle = (brandViewModelSelectedBrandValue != null) ? brandViewModelSelectedBrandValue.getTitle() : null;
            brandViewModelSelectedBrandTitleNull = brandViewModelSelectedBrandTitle == null;
            if ((dirtyFlags & 0x290L) != 0) {
                if (brandViewModelSelectedBrandTitleNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            brandViewModelSelectedBrandTitle = null;
            brandViewModelSelectedBrandTitleNull = false;
        }
        boolean fragmentIsRefreshingB;
        View.OnClickListener fragmentBrandsClickListener;
        View.OnClickListener fragmentSearchClickListener;
        SwipeRefreshLayout.OnRefreshListener fragmentBrandsDelegate;
        SwipeRefreshReversedLayout.OnRefreshListener fragmentDataSource;
        FullSpanHeaderAdapter fragmentListingAdapter;
        boolean fragmentIsLoadingB;
        // 0x32d is the union of 0x325, 0x300 and 0x308, the masks of the three groups inside.
        if ((dirtyFlags & 0x32dL) != 0) {
            // Refresh state and data source are fetched together; the ObservableBoolean is
            // registered as id 0 so its changes return as bit 0x1, and a missing one counts as
            // false.
            if ((dirtyFlags & 0x325L) != 0) {
                androidx.databinding.ObservableBoolean fragmentIsRefreshing;
                if (fragment != null) {
                    fragmentIsRefreshing = fragment.isRefreshing();
                    fragmentDataSource = (SwipeRefreshReversedLayout.OnRefreshListener) fragment.getDataSource();
                } else {
                    fragmentIsRefreshing = null;
                    fragmentDataSource = null;
                }
                updateRegistration(0, fragmentIsRefreshing);
                fragmentIsRefreshingB = (fragmentIsRefreshing != null) ? fragmentIsRefreshing.get() : false;
            } else {
                fragmentIsRefreshingB = false;
                fragmentDataSource = null;
            }
            // The adapter and click listeners change only with the fragment itself or a full
            // invalidate; with no fragment they are cleared to null.
            if ((dirtyFlags & 0x300L) != 0 && fragment != null) {
                fragmentListingAdapter = (FullSpanHeaderAdapter) fragment.getListingAdapter();
                fragmentBrandsClickListener = fragment.getBrandsClickListener();
                fragmentSearchClickListener = fragment.getSearchClickListener();
            } else {
                fragmentListingAdapter = null;
                fragmentBrandsClickListener = null;
                fragmentSearchClickListener = null;
            }
            // The loading flag, registered as id 3, and the brands delegate feed the top
            // swipe-refresh; a missing flag counts as false.
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.databinding.ObservableBoolean fragmentIsLoading;
                if (fragment != null) {
                    fragmentBrandsDelegate = (SwipeRefreshLayout.OnRefreshListener) fragment.getBrandsDelegate();
                    fragmentIsLoading = fragment.isLoading();
                } else {
                    fragmentBrandsDelegate = null;
                    fragmentIsLoading = null;
                }
                updateRegistration(3, fragmentIsLoading);
                fragmentIsLoadingB = (fragmentIsLoading != null) ? fragmentIsLoading.get() : false;
            } else {
                fragmentIsLoadingB = false;
                fragmentBrandsDelegate = null;
            }
        } else {
            fragmentIsRefreshingB = false;
            fragmentIsLoadingB = false;
            fragmentBrandsClickListener = null;
            fragmentSearchClickListener = null;
            fragmentBrandsDelegate = null;
            fragmentDataSource = null;
            fragmentListingAdapter = null;
        }
        
        if ((dirtyFlags & 0x290L) != 0) {
            // without a selected brand title the header shows "all brands"
            if (brandViewModelSelectedBrandTitleNull) {
                brandViewModelSelectedBrandTitle = brandTitle.getResources().getString(R.string.all_brands);
            }
        } else {
            brandViewModelSelectedBrandTitle = null;
        }
        // The adapter and both listeners are reapplied together, so a fragment change rewires the
        // list and both click targets in one step.
        if ((dirtyFlags & 0x300L) != 0) {
            BindingAdapters.setupRecyclerView(recyclerView, null, null, null, null, null, fragmentListingAdapter, true, null, null);
            this.filterFrame.setOnClickListener(fragmentBrandsClickListener);
            this.searchInput.setOnClickListener(fragmentSearchClickListener);
        }
        // Both frames follow only the loading variable (bit 0x40) or a full invalidate.
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.bindVisibility(this.loadingFrame, loading);
            BindingAdapters.bindVisibilityAndHeight(this.filterFrame, loading, null);
        }
        // Runs on a brand view model change, a selected brand change or a full invalidate; the
        // text is the brand title or, when that is absent, the all-brands string chosen above.
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandTitle, brandViewModelSelectedBrandTitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The loading flag is passed boxed from the primitive, so a missing fragment shows as
            // not loading rather than null.
            BindingAdapters.setupSwipeRefresh(this.swipeRefresh, null, null, Boolean.valueOf(fragmentIsLoadingB), fragmentBrandsDelegate,
                    Integer.valueOf(getColorFromResource(swipeRefresh, R.color.color_background)),
                    Integer.valueOf(getColorFromResource(swipeRefresh, R.color.color_on_background)));
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // The list shows when requests has any item, the empty text when it has none; a null list counts as empty.
            BindingAdapters.bindVisibility(this.emptyText, !viewModelRequestsNotEmpty);
            BindingAdapters.bindVisibilityAndHeight(this.listRefresh, Boolean.valueOf(viewModelRequestsNotEmpty), null);
        }
        if ((dirtyFlags & 0x325L) != 0) {
            // Example: a page whose hasNext is true with the fragment not refreshing passes true
            // and false; with no view model and no fragment both are false.
            BindingAdapters.setupSwipeRefreshReversed(this.listRefresh, Boolean.valueOf(viewModelRequestsPageHasNext), null, Boolean.valueOf(fragmentIsRefreshingB), fragmentDataSource,
                    Integer.valueOf(getColorFromResource(listRefresh, R.color.color_background)),
                    Integer.valueOf(getColorFromResource(listRefresh, R.color.color_on_background)));
        }
    }
    
}
