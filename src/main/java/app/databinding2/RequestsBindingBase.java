/*
 * Abstract binding base for the requests screen that keeps the fragment and account view model
 * variables in mFragment and mViewModel. It stores the RecyclerView handed in by the subclass
 * constructor in a final field, so it can be reached directly.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotec.client.fragment.requests.RequestsFragment;

import app.account.AccountViewModel;

public abstract class RequestsBindingBase extends ViewDataBinding {
    public com.quarotec.client.fragment.requests.RequestsFragment mFragment;
    public AccountViewModel mViewModel;
    public final RecyclerView recyclerView;

    public RequestsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
