package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout binding that carries an image, title, subtitle and url, each of which
 * may be null.
 */
abstract public class IconTitleBinding extends ViewDataBinding {
    @Nullable
    public Drawable image;
    @Nullable
    public String title;
    @Nullable
    public String subtitle;
    @Nullable
    public String url;

    public IconTitleBinding(Object bindingComponent, View view, int var
    ) {
        super(bindingComponent, view, var);
    }
}
