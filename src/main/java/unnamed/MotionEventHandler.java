/*
 * Kotlin one-argument function over a MotionEvent that acts on a TouchSurface target chosen by
 * kind. Kind 0 passes the event and the surface's touchState to TouchSurface.dispatchTouch, but
 * only while touchConfig.enabled is set. Kind 1 flips the surface's toggled flag. Both return
 * false for a non-null event; a null event calls Intrinsics.a with the parameter name and then
 * throws NullPointerException.
 */
package unnamed;

import android.view.MotionEvent;

import app.gesture.core.input.touch.TouchSurface;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MotionEventHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MotionEvent motionEvent = (MotionEvent) obj;
                if (motionEvent != null) {
                    TouchSurface surface = (TouchSurface) this.target;
                    if (surface.touchConfig.enabled) {
                        TouchSurface.dispatchTouch(surface, motionEvent, surface.touchState);
                    }
                    return false;
                }
                Intrinsics.a("it");
                throw null;
            case 1:
                MotionEvent motionEvent2 = (MotionEvent) obj;
                if (motionEvent2 != null) {
                    TouchSurface toggleSurface = (TouchSurface) this.target;
                    toggleSurface.toggled = !toggleSurface.isToggled();
                    return false;
                }
                Intrinsics.a("it");
                throw null;
            default:
                throw null;
        }
    }

    public MotionEventHandler(int i, Object obj) {
        // Arity 1 for the Lambda base.
        super(1);
        this.kind = i;
        this.target = obj;
    }
}
