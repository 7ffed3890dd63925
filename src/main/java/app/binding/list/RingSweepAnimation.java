/*
 * A one-shot transition that start() runs when an arc is visible. It moves the ring's start trim
 * and rotation between stored values through InterpolationUtils.interpolate and shrinks the arrow
 * to nothing.
 */
package app.binding.list;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.binding.list.CircularProgressDrawable.RingState;
import app.util.InterpolationUtils;

public class RingSweepAnimation extends Animation {
    
    public final RingState ring;
    
    public RingSweepAnimation(final CircularProgressDrawable drawable, final RingState ring) {
        this.ring = ring;
    }
    
    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        // One more than the whole number of 0.8 steps in the stored rotation; for example, a
        // stored rotation of 1.0 gives floor(1.25) + 1 = 2.
        final float targetRotation =
                (float) (Math.floor(ring.storedRotation / 0.8f) + 1);
        
        ring.startTrim = InterpolationUtils.interpolate(
                ring.storedEndTrim,
                ring.storedStartTrim,
                interpolatedTime,
                ring.storedStartTrim
        );
        ring.invalidate();
        
        ring.rotation = InterpolationUtils.interpolate(
                targetRotation,
                ring.storedRotation,
                interpolatedTime,
                ring.storedRotation
        );
        ring.invalidate();
        
        getArrowAlpha(interpolatedTime);
    }
    
    private void getArrowAlpha(final float interpolatedTime) {
        // arrowScale goes from 1 at the start to 0 at the end, and the ring is redrawn only when
        // the value changes.
        final float a = 1f - interpolatedTime;
        if (a != ring.arrowScale) {
            ring.arrowScale = a;
            ring.invalidate();
        }
    }
    
}
