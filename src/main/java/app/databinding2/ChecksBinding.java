/*
 * Abstract base for the checks layout binding. It keeps the recycler view handed in by a subclass
 * constructor, along with the view-model and fragment variables that ChecksListBinding's setters
 * write and its executeBindings reads.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountViewModel;

import com.quarotec.client.fragment.check.ChecksFragment;

public abstract class ChecksBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public AccountViewModel viewModel;

    public ChecksFragment fragment;

    public ChecksBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }
}
