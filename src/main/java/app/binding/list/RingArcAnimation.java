/*
 * One cycle of the repeating arc. The arc's end runs ahead in the first half of the cycle, its
 * start catches up in the second half, and the ring and the whole drawable turn steadily. Each
 * frame recomputes the ring's trims and rotation from the stored base values. Once
 * RingRepeatListener stores the state at the end of a cycle, that state becomes the next cycle's
 * base.
 */
package app.binding.list;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.binding.list.CircularProgressDrawable.RingState;

public class RingArcAnimation extends Animation {
    
    public final CircularProgressDrawable drawable;
    public final RingState ring;
    
    public RingArcAnimation(final CircularProgressDrawable drawable, final RingState ring) {
        this.drawable = drawable;
        this.ring = ring;
    }
    
    @Override
    public void applyTransformation(final float interpolatedTime, final Transformation t) {
        // For example, a 5 px stroke and a 17.5 px radius give 5 / 109.96 ≈ 0.0455, which
        // toRadians turns into about 0.00079.
        final float minProgressArc = (float)
                Math.toRadians(ring.strokeWidth / (2 * Math.PI * ring.ringRadius));
        
        final float startingEndTrim = ring.storedEndTrim;
        final float startingTrim = ring.storedStartTrim;
        final float startingRotation = ring.storedRotation;
        
        updateRingEndTrim(interpolatedTime, minProgressArc, startingEndTrim);
        updateRingStartTrim(interpolatedTime, startingTrim);
        updateRingRotation(interpolatedTime, startingRotation);
        updateDrawableRotation(interpolatedTime);
    }
    
    private void updateRingEndTrim(final float interpolatedTime,
                                   final float minProgressArc,
                                   final float startingEndTrim) {
        // The end trim reaches its full advance, 0.8 minus minProgressArc, by the cycle's
        // midpoint.
        ring.endTrim = startingEndTrim +
                (0.8f - minProgressArc)
                        * CircularProgressDrawable.FIRST_HALF_INTERPOLATOR.getInterpolation(interpolatedTime);
        ring.invalidate();
    }
    
    private void updateRingStartTrim(final float interpolatedTime,
                                     final float startingTrim) {
        // The start trim holds still until the midpoint and then advances by 0.8, so the arc
        // shrinks again by the end of the cycle.
        ring.startTrim = startingTrim +
                0.8f
                        * CircularProgressDrawable.SECOND_HALF_INTERPOLATOR.getInterpolation(interpolatedTime);
        ring.invalidate();
    }
    
    private void updateRingRotation(final float interpolatedTime,
                                    final float startingRotation) {
        // Turns the ring a quarter turn per cycle.
        ring.rotation = startingRotation +
                (0.25f * interpolatedTime);
        ring.invalidate();
    }
    
    private void updateDrawableRotation(final float interpolatedTime) {
        // Each cycle adds 144°, and rotationCount/5·720 also grows by 144 per completed cycle, so
        // the angle continues smoothly across repeats. For example, count 2 at t 0.5 gives 288 +
        // 72 = 360.
        drawable.rotation = drawable.rotationCount / 5f * 720f +
                interpolatedTime * 144f;
        drawable.invalidateSelf();
    }
    
}
