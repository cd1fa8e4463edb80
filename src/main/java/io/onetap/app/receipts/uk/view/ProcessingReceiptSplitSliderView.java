/*
 * Linear layout wrapping the split seek bar. After inflation it binds the bar and sets it to 0,
 * and its getter and setter read and write the bar's progress directly.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class ProcessingReceiptSplitSliderView extends LinearLayout {

    @BindView(R.id.seekbar_split_receipt)
    public AppCompatSeekBar splitReceiptSeekBar;

    public ProcessingReceiptSplitSliderView(Context context) {
        this(context, null);
    }

    public ProcessingReceiptSplitSliderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProcessingReceiptSplitSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);

        // Resets on every inflation, so the slider starts at 0 whatever progress the XML set.
        setSeekBarValue(0);
    }

    public int getSeekBarValue() {
        return splitReceiptSeekBar.getProgress();
    }

    /**
     * SeekBar clamps values outside its range, so a value above the maximum is stored as the
     * maximum.
     */
    public void setSeekBarValue(int seekBarValue) {
        splitReceiptSeekBar.setProgress(seekBarValue);
    }
}
