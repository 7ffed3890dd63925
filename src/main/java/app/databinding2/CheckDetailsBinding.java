/*
 * Base type for a check-details binding: it holds the variables a subclass binds (a fragment,
 * resources, a CatalogViewModel and an AccountViewModel) and keeps the RecyclerView given by the
 * subclass constructor, passing the local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotec.client.fragment.check.CheckDetailsFragment;

import app.account.AccountViewModel;
import app.catalog.CatalogViewModel;

public abstract class CheckDetailsBinding extends ViewDataBinding {

    public CheckDetailsFragment checkDetailsFragment;
    public Resources resources;
    public CatalogViewModel uiState;
    public AccountViewModel viewModel;
    public final RecyclerView recyclerView;

    public CheckDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }
}
