package androidx.databinding.library.baseAdapters;

/**
 * The base-adapters library's BR: the data-binding compiler makes it, databinding-runtime 9.0.0 doesn't ship
 * it. The library declares no variable, only _all (as its DataBinderMapperImpl's BR lookup holds).
 */
public class BR {
    public static final int _all = 0;
}
