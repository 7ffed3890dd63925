/*
 * Abstract base holding the account view model and the request-logs fragment that the request-logs
 * layout binding reads. It passes its constructor arguments on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.AccountViewModel;
import com.quarotec.client.fragment.requests.RequestLogsFragment;

public abstract class RequestLogsBaseBinding extends ViewDataBinding {
    @Nullable
    public AccountViewModel viewModel;
    @Nullable
    public RequestLogsFragment fragment;
    public RequestLogsBaseBinding(@Nullable Object bindingComponent,
                                  @NonNull View root,
                                  int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
