package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ListingViewModel;
import app.catalog.CatalogViewModel;

import com.quarotec.client.fragment.explore.ExploreFragment;

/**
 * Base for the explore screen. The list and the search field are fixed at construction, while
 * loading, fragment, brandViewModel and viewModel start out null.
 */
public abstract class ExploreBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchInput;

    public Boolean loading;

    public ExploreFragment fragment;

    public CatalogViewModel brandViewModel;

    public ListingViewModel viewModel;

    public ExploreBindingBase(Object bindingComponent, View view, int localFieldCount,
                                 RecyclerView recyclerView,
                                 EditText searchInput) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
    }
}
