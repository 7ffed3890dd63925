/*
 * Kotlin no-argument function that returns its target cast to h0 for kind 0 or 1; a target of
 * another type throws ClassCastException, and any other kind throws NullPointerException.
 */
package unnamed;

import j.a.a.a.w0.b.h0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderGetter extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (h0) this.target;
            case 1:
                return (h0) this.target;
            default:
                throw null;
        }
    }

    public ProviderGetter(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
