package com.norderen.android.rbcamera.utilities;

import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.view.WindowManager;

/**
 * Helpers for the coloured action bar and status bar of the module's screens.
 */
public final class ActionBarHelper {

    public ActionBarHelper() {
        throw new AssertionError("Class not designed for instantiation");
    }

    /**
     * The action bar takes the caller's colour, so its texts are white to stay readable.
     */
    public static CharSequence getColoredTextSuitableForActionBarTitle(String text) {
        SpannableString title = new SpannableString(text);
        title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    public static void setSystemStatusBarColor(Window window, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
