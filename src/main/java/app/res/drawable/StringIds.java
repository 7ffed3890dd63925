package app.res.drawable;

import com.quarotec.client.R;

/** String ids of the library screens, read by WebViewActivity. */
public final class StringIds {
    public static final int web_view_loading = R.string.web_view_loading;
    public static final int web_view_loaded = R.string.web_view_loaded;
}
