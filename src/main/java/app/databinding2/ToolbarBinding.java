/*
 * Abstract base for toolbar layouts: it keeps the AccountViewModel that DrawerBinding sets and
 * reads, and the content container view. The constructor receives the toolbar-related views a
 * subclass located, forwards the binding arguments to ViewDataBinding and stores only the
 * container.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.account.AccountViewModel;

import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base class for toolbar bindings.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    /**
     * Assigned by DrawerBinding.setViewModel and read in its executeBindings to reach the
     * auth-loading LiveData; null until set.
     */
    public AccountViewModel viewModel;
    public final FrameLayout container;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                             final AppBarLayout appBarLayout, final BottomNavigationView bottomNavView,
                             final CollapsingToolbarLayout collapsingToolbarLayout,
                             final DrawerLayout drawerLayout,
                             final FrameLayout container,
                             final ImageView imageBack,
                             final carbon.widget.ImageView imageEnd,
                             final RelativeLayout layoutCustomTitle,
                             final LinearLayout layoutSearchTitle,
                             final TextView textCancel,
                             final android.widget.TextView textCustomTitle,
                             final android.widget.TextView textEnd,
                             final EditText textSearch,
                             final android.widget.TextView textTitle,
                             final Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        // DrawerBinding passes views[0] here and clears its binding tag right after this
        // constructor returns.
        this.container = container;
    }
}
