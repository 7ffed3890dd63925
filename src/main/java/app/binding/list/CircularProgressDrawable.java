/*
 * Draws an animated circular progress ring with an arrow head on a canvas, driven by Android view
 * animations run on a host view. The outer drawable holds the size, the rotation of the whole
 * drawable and the two animations. The nested RingState holds the arc's trim fractions, paints and
 * arrow geometry, and is drawn inside the rotated canvas. When an arc is visible, start() runs the
 * sweep animation first, and its end listener then launches the arc animation, which repeats
 * without end. stop() clears the host view's animation and zeroes the state. Ring changes reach
 * the host through the callback, which turns each ring invalidation into invalidateSelf().
 */
package app.binding.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class CircularProgressDrawable extends Drawable implements Animatable {
    /**
     * These interpolators are shared. RingArcAnimation uses the two half interpolators to split
     * each arc cycle into an end-trim phase and a start-trim phase.
     */
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator SECOND_HALF_INTERPOLATOR = new SecondHalfInterpolator();
    public static final Interpolator FIRST_HALF_INTERPOLATOR = new FirstHalfInterpolator();
    public static final Interpolator MATERIAL_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Intrinsic size in pixels, set by setDimensions from density-independent units.
     */
    public double width;
    public double height;
    /**
     * Read only for the display density when converting dimensions to pixels.
     */
    public Resources resources;

    /**
     * The animations run on this view through startAnimation, so they advance only while the view
     * is attached and drawing.
     */
    public View parentView;
    public Animation arcAnimation;
    public Animation sweepAnimation;

    /**
     * Degrees the whole canvas is turned about the bounds center in draw(). RingArcAnimation sets
     * it and stop() resets it to 0.
     */
    public float rotation;

    public final RingState ring;

    /**
     * Holds one opaque black entry, so each advance of the color index modulo colors.length wraps
     * back to 0.
     */
    public final int[] colors = new int[]{
            0xFF000000
    };

    /**
     * Current number of discrete rotations of the progress indicator, between 0 and 5.
     */
    public float rotationCount;

    /**
     * isRunning() reads only this list, which holds the sweep and arc animations.
     */
    public final ArrayList<Animation> animators = new ArrayList<>();

    /**
     * Forwards the ring's invalidation and scheduling requests to this drawable, so a RingState
     * change redraws the host.
     */
    public final Callback callback = new Callback() {
        @Override
        public void invalidateDrawable(final Drawable d) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(final Drawable d, final Runnable what, final long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(final Drawable d, final Runnable what) {
            unscheduleSelf(what);
        }
    };

    /**
     * The ring must exist before setSize, because setDimensions writes into it. The animations are
     * built last because they hold the ring.
     */
    public CircularProgressDrawable(final Context context, final View parent) {
        this.parentView = parent;
        this.resources = context.getResources();
        this.ring = new RingState(callback);
        this.ring.colors = colors;
        this.ring.colorIndex = 0;
        setSize(1);
        initializeAnimation();
    }

    public final void setDimensions(
            final double width,
            final double height,
            final double ringRadius,
            final double strokeWidth,
            final float arrowWidth,
            final float arrowHeight) {
        // Every dp value is multiplied by the display density; for example, width 40 at density 2
        // gives 80 px.
        this.width = width * resources.getDisplayMetrics().density;
        this.height = height * resources.getDisplayMetrics().density;
        ring.setStrokeWidth((float) strokeWidth * resources.getDisplayMetrics().density);
        ring.setRingRadius(ringRadius * resources.getDisplayMetrics().density);
        ring.setColorIndex(0);
        ring.setArrowDimensions(
                arrowWidth * resources.getDisplayMetrics().density,
                arrowHeight * resources.getDisplayMetrics().density);
        // Must come after setRingRadius and setStrokeWidth, because setInsets reads both to place
        // the arc.
        ring.setInsets((int) this.width, (int) this.height);
    }

    /**
     * The sweep runs once for 666 ms and hands over to the arc through ProgressEndListener. The
     * arc repeats forever in 1333 ms cycles and advances the ring state in RingRepeatListener.
     */
    private void initializeAnimation() {
        final RingState ring = this.ring;
        final Animation sweep = new RingSweepAnimation(this, ring);
        sweep.setInterpolator(MATERIAL_INTERPOLATOR);
        sweep.setDuration(666);
        sweep.setAnimationListener(new ProgressEndListener(this, ring));

        final Animation arc = new RingArcAnimation(this, ring);
        arc.setRepeatCount(Animation.INFINITE);
        arc.setRepeatMode(Animation.RESTART);
        arc.setInterpolator(LINEAR_INTERPOLATOR);
        arc.setDuration(1333);
        arc.setAnimationListener(new RingRepeatListener(this, ring));

        sweepAnimation = sweep;
        arcAnimation = arc;
        animators.add(sweep);
        animators.add(arc);
    }

    @Override
    public void draw(final Canvas c) {
        final Rect bounds = getBounds();
        // Restoring to saveCount undoes both this rotation and the extra rotation that
        // drawTriangle applies for the arrow.
        final int saveCount = c.save();
        c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        this.ring.draw(c, bounds);
        c.restoreToCount(saveCount);
    }

    @Override
    public int getAlpha() {
        // RingState.draw uses this alpha only to fade in a background circle, not to tint the arc.
        return ring.alpha;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    @Override
    public int getOpacity() {
        // Reported the same way whatever the color or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        final ArrayList<Animation> animators = this.animators;
        final int N = animators.size();
        for (int i = 0; i < N; i++) {
            final Animation animator = animators.get(i);
            if (animator.hasStarted() && !animator.hasEnded()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param alpha value from 0 (transparent) to 255 (opaque)
     */
    @Override
    public void setAlpha(final int alpha) {
        ring.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        ring.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        // Rewinds the arc so that it begins a fresh cycle whenever it starts, whether that happens
        // here or later in ProgressEndListener.
        arcAnimation.reset();
        // Captures the current trims and rotation as the base values that the next animation
        // interpolates from.
        ring.storeCurrentValues();
        // A nonzero arc is swept closed before the repeating arc begins. For example, startTrim
        // 0.2 and endTrim 0.7 take the sweep path, while 0 and 0 reset the ring and start the arc
        // at once.
        if (ring.endTrim != ring.startTrim) {
            parentView.startAnimation(sweepAnimation);
        } else {
            ring.setColorIndex(0);
            ring.resetAnimationState();
            parentView.startAnimation(arcAnimation);
        }
    }

    @Override
    public void stop() {
        // Cancels whichever of the two animations the host view is running; the arc's infinite
        // repeat ends only here.
        parentView.clearAnimation();
        rotation = 0;
        invalidateSelf();

        // Returns the ring to its initial look. Both trims are then 0, so a later start() goes
        // straight to the arc path.
        ring.setShowArrow(false);
        ring.setColorIndex(0);
        ring.resetAnimationState();
    }

    /**
     * Set the overall size for the progress indicator.
     */
    public void setSize(final int size) {
        // Size 0 selects the larger 56 dp layout. Any other value, including the constructor's 1,
        // selects 40 dp.
        if (size == 0) {
            setDimensions(56, 56, 12.5, 3.0, 12, 6);
        } else {
            setDimensions(40, 40, 8.75, 2.5, 10, 5);
        }
    }

    /**
     * Interpolator for the first half of the arc animation.
     */
    public static class FirstHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(final float input) {
            // Squeezes the whole curve into the first half of the input. For example, input 0.25
            // maps to 0.5 before easing, and any input from 0.5 up yields 1.
            return super.getInterpolation(Math.min(1f, input * 2f));
        }
    }

    /**
     * Interpolator for the second half of the arc animation.
     */
    public static class SecondHalfInterpolator extends AccelerateDecelerateInterpolator {
        @Override
        public float getInterpolation(final float input) {
            // Stays at 0 until input 0.5, then covers the full curve in the second half. For
            // example, input 0.75 maps to 0.5 before easing.
            return super.getInterpolation(Math.max(0f, (input - 0.5f) * 2f));
        }
    }

    /**
     * Mutable drawing state of the ring. The drawable, both animations and both listeners share it
     * and write its trims, rotation and color index directly.
     */
    public static class RingState {
        public final RectF arcBounds = new RectF();
        public final Paint arcPaint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Callback callback;
        /**
         * The trim values and the rotation are fractions of a full turn; draw multiplies them by
         * 360 to get degrees.
         */
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public float inset = 2.5f;
        public int[] colors;
        /**
         * Base values captured by storeCurrentValues. The animations add their progress to these,
         * so each step continues from where the previous one stopped.
         */
        public float storedStartTrim;
        public float storedEndTrim;
        public float storedRotation;
        public boolean showArrow;
        public Path arrowPath;
        /**
         * Multiplier for the arrow's size and inset; RingSweepAnimation shrinks it from 1 to 0.
         */
        public float arrowScale;
        public double ringRadius;
        public int arrowWidth;
        public int arrowHeight;
        public int alpha;
        public int colorIndex;
        public int backgroundColor;
        /**
         * Fill paint for the background circle, drawn only when alpha is below 255.
         */
        public final Paint circlePaint = new Paint();

        public RingState(final Callback callback) {
            this.callback = callback;
            // A square cap extends the stroke past each end of the arc by half the stroke width.
            arcPaint.setStrokeCap(Paint.Cap.SQUARE);
            arcPaint.setAntiAlias(true);
            arcPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStyle(Paint.Style.FILL);
            arrowPaint.setAntiAlias(true);
        }

        public void setColorFilter(final ColorFilter filter) {
            arcPaint.setColorFilter(filter);
            // Only the arc paint is filtered, not the arrow or background circle paints.
            invalidate();
        }

        public void setShowArrow(final boolean show) {
            // Redraws only when the value actually changes.
            if (showArrow != show) {
                showArrow = show;
                invalidate();
            }
        }

        public void setArrowDimensions(final float width, final float height) {
            // Fractional pixels are truncated; for example, 10 dp at density 1.75 gives 17.5,
            // stored as 17.
            arrowWidth = (int) width;
            arrowHeight = (int) height;
        }

        public void setStrokeWidth(final float strokeWidth) {
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(strokeWidth);
            invalidate();
        }

        public void setRingRadius(final double ringRadius) {
            this.ringRadius = ringRadius;
        }

        public void draw(final Canvas canvas, final Rect bounds) {
            final RectF arcBounds = this.arcBounds;
            arcBounds.set(bounds);
            final float inset = this.inset;
            // Insetting the bounds by inset puts the arc's centerline at ringRadius from the
            // center, as computed by setInsets.
            arcBounds.inset(inset, inset);
            // For example, startTrim 0.1, endTrim 0.5 and rotation 0.25 give a start of 126°, an
            // end of 270° and a sweep of 144°.
            final float startAngle = (startTrim + rotation) * 360;
            final float endAngle = (endTrim + rotation) * 360;
            final float sweepAngle = endAngle - startAngle;
            // colorIndex must stay within colors; the listeners keep it there by taking it modulo
            // colors.length.
            arcPaint.setColor(colors[colorIndex]);
            canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
            // drawTriangle leaves the canvas rotated. The background circle drawn next is centered
            // on the rotation pivot, so the rotation does not affect it.
            drawTriangle(canvas, startAngle, sweepAngle, bounds);
            // draw the background circle, more opaque the lower the alpha
            if (alpha < 255) {
                circlePaint.setColor(backgroundColor);
                // For example, alpha 200 gives the circle an alpha of 55.
                circlePaint.setAlpha(255 - alpha);
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                        bounds.width() / 2, circlePaint);
            }
        }

        /**
         * Builds the triangle at angle 0 on the ring, then rotates the canvas so that the triangle
         * sits at the arc's end.
         */
        private void drawTriangle(final Canvas canvas, final float startAngle,
                                  final float sweepAngle,
                                  final Rect bounds) {
            if (showArrow) {
                // The path is created once, on first use, and reset on later frames.
                if (arrowPath == null) {
                    arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    arrowPath.reset();
                }
                // Adjust the position of the triangle so that it is inset as
                // much as the arc, but also centered on the arc.
                final float inset = (int) this.inset / 2 * arrowScale;
                // The inset uses integer division of the truncated arc inset; for example, inset
                // 22.5 gives 11 times arrowScale. x lies ringRadius to the right of the center and
                // y lies on the center, which is angle 0 on the ring.
                final float x = (float) (Math.cos(0) * ringRadius +
                        bounds.exactCenterX());
                final float y = (float) (ringRadius * 0 +
                        bounds.exactCenterY());
                // The triangle's base runs along x for arrowWidth·arrowScale, and its apex lies
                // arrowHeight·arrowScale below the midpoint of the base.
                arrowPath.moveTo(0, 0);
                arrowPath.lineTo(arrowWidth * arrowScale, 0);
                arrowPath.lineTo((arrowWidth * arrowScale / 2), (arrowHeight
                        * arrowScale));
                // Shifting by x minus inset moves the triangle's left corner onto the ring at
                // angle 0.
                arrowPath.offset(x - inset,
                        y);
                arrowPath.close();
                // draw a triangle
                arrowPaint.setColor(colors[colorIndex]);
                // Rotating to the arc's end angle less 5 degrees places the arrow just behind the
                // leading edge. The rotation stays on the canvas until the caller restores it.
                canvas.rotate(startAngle + sweepAngle - 5, bounds.exactCenterX(),
                        bounds.exactCenterY());
                canvas.drawPath(arrowPath, arrowPaint);
            }
        }

        public final void invalidate() {
            // Passing null works because the drawable's callback ignores its argument and
            // invalidates the drawable itself.
            callback.invalidateDrawable(null);
        }

        void setInsets(final int width, final int height) {
            // Negative dimensions or a radius that is not positive fall back to half the stroke
            // width, rounded up. Otherwise the inset is half the shorter edge minus the radius;
            // for example, an 80 px edge and radius 17.5 give 22.5.
            final float minEdge = (float) Math.min(width, height);
            float insets;
            if (ringRadius <= 0 || minEdge < 0) {
                insets = (float) Math.ceil(strokeWidth / 2.0f);
            } else {
                insets = (float) (minEdge / 2.0f - ringRadius);
            }
            inset = insets;
        }

        void setColorIndex(final int index) {
            colorIndex = index;
        }

        void setAlpha(final int alpha) {
            this.alpha = alpha;
        }

        /**
         * Zeroes both the stored and the live values, so the next frame draws no arc. Each live
         * assignment is followed by a redraw request.
         */
        public void resetAnimationState() {
            storedStartTrim = 0;
            storedEndTrim = 0;
            storedRotation = 0;
            startTrim = 0;
            invalidate();
            endTrim = 0;
            invalidate();
            rotation = 0;
            invalidate();
        }

        /**
         * Stores the current trim and rotation values as the starting values
         * of the next animation step.
         */
        public void storeCurrentValues() {
            storedStartTrim = startTrim;
            storedEndTrim = endTrim;
            storedRotation = rotation;
        }
    }
}
