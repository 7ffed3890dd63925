package app.res.drawable;

import com.quarotec.client.R;

/** Layout ids of the library screens, read by WebViewActivity. */
public final class LayoutIds {
    public static final int activity_web_view = R.layout.activity_web_view;
}
