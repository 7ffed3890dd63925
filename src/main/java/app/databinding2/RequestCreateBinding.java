/*
 * Declares the base binding for a request-creation layout with three nullable variables: a User, a
 * CheckRequestViewModel and a RequestCreateFragment. The constructor sets none of them and only
 * forwards its arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quarotec.client.fragment.request.RequestCreateFragment;
import com.quarotec.common.retrofit.model.User;

import app.account.CheckRequestViewModel;

abstract public class RequestCreateBinding extends ViewDataBinding {
    @Nullable
    public User user;
    @Nullable
    public CheckRequestViewModel viewModel;
    @Nullable
    public RequestCreateFragment fragment;

    public RequestCreateBinding(Object bindingComponent, View view, int var
    ) {
        super(bindingComponent, view, var);
    }
}
