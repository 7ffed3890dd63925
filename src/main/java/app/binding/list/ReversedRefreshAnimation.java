/*
 * An animation that, on each frame, passes the interpolated time to the static method b of
 * SwipeRefreshReversedLayout together with the held layout. It changes no Transformation itself.
 */
package app.binding.list;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.github.fennoza.android.view.SwipeRefreshReversedLayout;

public class ReversedRefreshAnimation extends Animation {
    
    public final SwipeRefreshReversedLayout refreshLayout;
    
    public ReversedRefreshAnimation(final SwipeRefreshReversedLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        SwipeRefreshReversedLayout.b(refreshLayout, interpolatedTime);
    }
    
}
