/*
 * Four single-character boxes for entering a short code, bound as one array. Each box gets a
 * FocusAdvanceWatcher that cuts its content down to the latest typed character in uppercase. The
 * watcher moves focus to the next box on input and to the previous box on deletion. getText and
 * setText read and fill the four boxes as one string.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindViews;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class CodeInputView extends LinearLayout {

    @BindViews({R.id.code_input_0, R.id.code_input_1, R.id.code_input_2, R.id.code_input_3})
    public EditText[] codeInputs;
    /**
     * getText reuses this builder on every call; its capacity matches the four boxes.
     */
    public StringBuilder textBuilder = new StringBuilder(4);

    public CodeInputView(Context context) {
        this(context, null);
    }

    public CodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isFilled() {
        for (EditText editText : codeInputs) {
            if (editText.getText().length() <= 0) return false;
        }
        return true;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Each watcher knows its own position, so it can move focus to its neighbours.
        for (int i = 0; i < codeInputs.length; i++) {
            codeInputs[i].addTextChangedListener(new FocusAdvanceWatcher(codeInputs, i));
        }
    }

    /**
     * Every box must hold a character, as isFilled checks; an empty box makes subSequence(0, 1)
     * throw.
     */
    public String getText() {
        textBuilder.delete(0, textBuilder.length());
        for (EditText codeInput : codeInputs) {
            textBuilder.append(codeInput.getText().subSequence(0, 1));
        }
        return textBuilder.toString();
    }

    public void setText(String text) {
        // Shorter strings are allowed: boxes past the end are emptied, so "" clears all four. Each
        // box's setText goes through its watcher, which uppercases the letter and moves focus.
        if (text.length() > 4) {
            throw new IllegalArgumentException("Code input text cannot be longer than 4 characters");
        }
        for (int i = 0; i < codeInputs.length; i++) {
            if (i < text.length()) {
                codeInputs[i].setText(String.format("%c", text.charAt(i)));
            } else {
                codeInputs[i].setText("");
            }
        }
    }

    public void clearText() {
        setText("");
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (EditText codeInput : codeInputs) {
            codeInput.setEnabled(enabled);
            codeInput.setSelection(0, 0);
            codeInput.clearFocus();
            codeInput.setFocusable(enabled);
            codeInput.setFocusableInTouchMode(enabled);
        }
    }

    public static class FocusAdvanceWatcher implements TextWatcher {

        public EditText[] editTexts;
        public int index;
        /**
         * Set just before this watcher rewrites its own box. The callback that the rewrite
         * triggers then only selects the text and does not move focus again.
         */
        public boolean selectOnChange = false;

        public FocusAdvanceWatcher(EditText[] editTexts, int index) {
            this.editTexts = editTexts;
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (selectOnChange) {
                editTexts[index].selectAll();
                selectOnChange = false;
                return;
            }

            // Fewer characters than before counts as a deletion and steps back; any other change
            // steps forward. Focus never moves past the first or the last box.
            if (before > count && index > 0) {
                editTexts[index - 1].requestFocus(FOCUS_LEFT);
            } else if (before <= count && index < editTexts.length - 1) {
                editTexts[index + 1].requestFocus(FOCUS_RIGHT);
            }
            // Keeps only the newly inserted characters. Typing "b" into a box holding "A" gives
            // start 1 and count 1, so the box becomes "B". A deletion gives an empty slice and
            // empties the box.
            CharSequence text = s.subSequence(start, start + count);
            if (text.length() == 1) {
                text = new String(new char[]{Character.toUpperCase(text.charAt(0))});
            }
            selectOnChange = true;
            editTexts[index].setText(text);
        }


        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
