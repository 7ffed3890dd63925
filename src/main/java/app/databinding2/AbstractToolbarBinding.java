package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the toolbar binding; titleText is fixed at construction, and mMenuItem and mViewModel
 * stay null until assigned.
 */
public abstract class AbstractToolbarBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView titleText;
    // variables
    @androidx.annotation.Nullable
    public android.view.MenuItem mMenuItem;
    @androidx.annotation.Nullable
    public app.account.AccountViewModel mViewModel;

    public AbstractToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
     android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.titleText = titleText;
    }
}
