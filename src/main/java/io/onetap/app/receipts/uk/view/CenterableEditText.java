/*
 * Edit text that gives up focus when the back key reaches it ahead of the input method.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CenterableEditText extends AppCompatEditText {

    public CenterableEditText(Context context) {
        super(context);
    }

    public CenterableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Runs for both the down and the up event of the back key. The event still goes to super,
        // so normal back handling and its return value are kept.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

}
