/*
 * Runs when the one-shot sweep animation ends and hands control to the repeating arc animation. It
 * advances the ring's color, captures the ring's values as the arc's base, hides the arrow and
 * starts the arc on the host view.
 */
package app.binding.list;

import android.view.animation.Animation;

import app.binding.list.CircularProgressDrawable.RingState;

public class ProgressEndListener implements Animation.AnimationListener {
    
    public final CircularProgressDrawable drawable;
    public final RingState ring;
    
    public ProgressEndListener(final CircularProgressDrawable drawable, final RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
        
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        ring.colorIndex =
                (ring.colorIndex + 1) % (ring.colors.length);
        // Storing the values after the sweep makes the arc continue from the collapsed trims and
        // rotation that the sweep left behind.
        ring.storeCurrentValues();
        
        ring.setShowArrow(false);
        
        // Replaces the finished sweep on the host view.
        drawable.parentView.startAnimation(drawable.arcAnimation);
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
        
    }
    
}
