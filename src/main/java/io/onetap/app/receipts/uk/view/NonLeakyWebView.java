package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Every constructor ends in the three-argument one, which passes WebView the application context
 * instead of the given one; attrs are kept as passed.
 */
public class NonLeakyWebView extends WebView {
    public NonLeakyWebView(Context context) {
        this(context, null);
    }

    public NonLeakyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NonLeakyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // make sure the only context used is the application context instead of an activity
        super(context.getApplicationContext(), attrs, defStyleAttr);
    }
}
