/*
 * Abstract data-binding class for a scaffold layout with a drawer, a collapsing app bar, a
 * toolbar, bottom navigation and two frames. It holds a loading LiveData variable and keeps
 * references to the content and bottom frames only. The implementation supplies every view from
 * the mapped layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ScaffoldBinding extends ViewDataBinding {
    
    /**
     * The implementation observes this LiveData, and its value drives the bottom frame through a
     * binding adapter.
     */
    public LiveData<Boolean> loading;
    
    public final FrameLayout contentFrame;
    
    public final FrameLayout bottomFrame;
    
    public ScaffoldBinding(final Object bindingComponent,
                           final View view,
                           final int localFieldCount,
                           final AppBarLayout appBarLayout,
                           final BottomNavigationView bottomNavigationView,
                           final CollapsingToolbarLayout collapsingToolbarLayout,
                           final DrawerLayout drawerLayout,
                           final FrameLayout contentFrame,
                           final FrameLayout bottomFrame,
                           final Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
    }
    
}
