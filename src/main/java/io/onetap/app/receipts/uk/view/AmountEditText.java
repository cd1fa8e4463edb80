/*
 * Amount input field that moves the cursor to just after the last digit, wherever the user taps or
 * selects.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class AmountEditText extends TextInputEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        if (text != null && text.length() > 0) {
            // keep the cursor right after the last digit
            int selection = selStart;
            // Scans from the end. For "12.50 x" the last digit is at index 4, so the cursor goes
            // to 5. With no digit the cursor stays at selStart, and any selected range collapses
            // to that point.
            for (int i = text.length() - 1; i >= 0; i--) {
                if (Character.isDigit(text.charAt(i))) {
                    selection = i + 1;
                    break;
                }
            }
            setSelection(selection);
        } else {
            // Empty text keeps the normal selection handling.
            super.onSelectionChanged(selStart, selEnd);
        }

    }
}
