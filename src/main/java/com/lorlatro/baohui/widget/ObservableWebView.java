package com.lorlatro.baohui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView that the cart and mine tabs show their pages in.
 */
public class ObservableWebView extends WebView {

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
