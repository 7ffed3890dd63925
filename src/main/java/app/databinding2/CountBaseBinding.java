/*
 * Abstract base that holds the two inputs a count binding reads, a listing view model and a
 * showCount flag, and passes its constructor arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account.ListingViewModel;

public abstract class CountBaseBinding extends ViewDataBinding {
    @Nullable
    public ListingViewModel viewModel;
    public Boolean showCount;
    public CountBaseBinding(@Nullable Object bindingComponent,
                            @NonNull View root,
                            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
