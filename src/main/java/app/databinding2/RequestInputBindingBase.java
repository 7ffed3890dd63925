/*
 * Abstract data-binding base for a request input layout: it keeps the input field view handed over
 * by the subclass constructor and holds four variables (a fragment, Resources and two view models)
 * for subclasses to bind.
 */
package app.databinding2;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.CheckRequestViewModel;
import app.catalog.CatalogViewModel;

import com.quarotec.client.fragment.request.RequestInputFragment;
import com.google.android.material.textfield.TextInputEditText;

public abstract class RequestInputBindingBase extends ViewDataBinding {
    
    public final TextInputEditText inputField;
    public RequestInputFragment fragment;
    public Resources resources;
    public CheckRequestViewModel viewModel;
    public CatalogViewModel brandViewModel;
    
    public RequestInputBindingBase(Object bindingComponent, View root, int localFieldCount, TextInputEditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
    }
    
}
