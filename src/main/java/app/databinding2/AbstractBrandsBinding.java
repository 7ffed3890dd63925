/*
 * Base holder for the brands screen binding: it keeps the brands RecyclerView passed in at
 * construction and a nullable fragment reference that a subclass fills through its setter and
 * reads when binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBrandsBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView brandsList;
    // variables
    @androidx.annotation.Nullable
    public com.quarotec.client.fragment.home.BrandsFragment brandsFragment;

    public AbstractBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
     androidx.recyclerview.widget.RecyclerView brandsList
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.brandsList = brandsList;
    }
}
