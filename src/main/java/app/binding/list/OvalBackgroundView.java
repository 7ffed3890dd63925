/*
 * An ImageView whose background is an oval shape in the given color, raised by a 4 dp elevation.
 * It reports its own view-animation start and end to an optional listener. setBackgroundColor
 * recolors the oval rather than replacing the background.
 */
package app.binding.list;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public class OvalBackgroundView extends ImageView {
    
    /**
     * Receives onAnimationStart and onAnimationEnd together with the view's current animation; it
     * may stay null.
     */
    public Animation.AnimationListener animationListener;
    public int shadowRadius;
    
    public OvalBackgroundView(final Context context, final int color, final float shadowWidth) {
        super(context);
    
        final float density = getContext().getResources().getDisplayMetrics().density;
        // 3.5 dp converted to pixels and truncated; for example, density 3 gives 10.
        shadowRadius = (int) (density * 3.5f);
        
        final ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        androidx.core.view.ViewCompat.setElevation(this, density * 4);
        oval.getPaint().setColor(color);
        
        setBackgroundDrawable(oval);
    }
    
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }
    
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }
    
    @Override
    public void setBackgroundColor(final int color) {
        // Only a ShapeDrawable background is recolored; with any other background the call has no
        // effect.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
    
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
}
