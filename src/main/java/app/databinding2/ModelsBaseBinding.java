/*
 * Abstract base for catalog model list bindings, holding the CatalogViewModel and ModelsFragment
 * that ModelsListBinding's setters assign and its executeBindings reads, plus the RecyclerView
 * passed in at construction.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.CatalogViewModel;

import com.quarotec.client.fragment.home.ModelsFragment;

/**
 * Base class for catalog models bindings.
 */
public abstract class ModelsBaseBinding extends ViewDataBinding {
    public ModelsFragment fragment;
    public CatalogViewModel viewModel;
    public final RecyclerView recyclerView;

    public ModelsBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView _recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = _recyclerView;
    }
}
