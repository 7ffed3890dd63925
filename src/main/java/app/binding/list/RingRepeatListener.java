/*
 * Advances the repeating arc animation's state at each cycle boundary, and resets the drawable's
 * cycle counter when the arc starts.
 */
package app.binding.list;

import android.view.animation.Animation;

import app.binding.list.CircularProgressDrawable.RingState;

public class RingRepeatListener implements Animation.AnimationListener {
    
    public final CircularProgressDrawable drawable;
    public final RingState ring;
    
    public RingRepeatListener(final CircularProgressDrawable drawable, final RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }
    
    @Override
    public void onAnimationStart(final Animation animation) {
        // Restarting the arc makes its drawable rotation begin again from 0.
        drawable.rotationCount = 0;
    }
    
    @Override
    public void onAnimationEnd(final Animation animation) {
        
    }
    
    @Override
    public void onAnimationRepeat(final Animation animation) {
        // The values are stored before startTrim changes, so the base for the next cycle keeps the
        // previous start trim.
        ring.storeCurrentValues();
        ring.colorIndex =
                (ring.colorIndex + 1) % (ring.colors.length);
        ring.startTrim = ring.endTrim;
        ring.invalidate();
        
        // Counts 0 through 4 and then wraps, so five cycles make two full turns of the drawable.
        drawable.rotationCount =
                (drawable.rotationCount + 1f) % 5f;
    }
    
}
