/*
 * Shows an overlay for splitting a receipt amount by percent or by amount, as a fragment that
 * removes itself by popping the back stack. On start it slides the value row in from above and the
 * option switcher in from below, and selects percent mode. It also watches window layout, lifting
 * the switcher above the soft keyboard and returning it when the keyboard goes. Input, slider and
 * tab changes go to the injected presenter. The presenter calls back to set the text, the slider
 * value and the keyboard state, and finally calls saveSplit. saveSplit passes the result to the
 * listener given to newInstance and then dismisses, which animates both views out before the pop.
 */
package io.onetap.app.receipts.uk.fragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity;
import io.onetap.app.receipts.uk.mvp.presenter.SplitReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.view.SplitReceiptMvpView;
import io.onetap.app.receipts.uk.presentation.model.PSplitType;
import io.onetap.app.receipts.uk.view.SplitOptionSwitcherView;

import javax.inject.Inject;

public class SplitReceiptDialogFragment extends Fragment implements SplitReceiptMvpView, SplitOptionSwitcherView.SplitOptionListener {

    public static final String SPLIT_RECEIPT_FRAGMENT_TAG = "split_receipt_fragment_tag";

    @Inject public SplitReceiptPresenter presenter;

    @BindView(R.id.input_split) public EditText splitOptionInput;
    @BindView(R.id.container_split_value) public LinearLayout splitValueContainer;
    @BindView(R.id.pager_split_options) public SplitOptionSwitcherView splitOptionsSwitcher;

    /**
     * Held only in this field. When it is null, saveSplit skips the callback and just dismisses.
     */
    public OnAmountSplitListener amountSplitListener;
    public View rootView;
    /**
     * The switcher's resting Y, recorded in animateSplitViewsIn before the switcher is moved off
     * screen. The layout listener uses it to put the switcher back when the keyboard hides. It is
     * null until the first entry animation has run.
     */
    public Float splitOptionsY;
    /**
     * Added in onStart, then removed and set to null in onStop, so each start registers a fresh
     * listener.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Stays 0 when the system has no status bar height dimension.
     */
    public int statusBarHeight;

    /**
     * The smallest change in visible frame height, in pixels, that counts as the keyboard opening
     * or closing; smaller changes leave the switcher where it is.
     */
    public static final int MIN_KEYBOARD_HEIGHT_PX = 150;
    public final int animationDurationMs = 300;

    public interface OnAmountSplitListener {
        void onAmountSplit(String amount, PSplitType type);
    }

    public SplitReceiptDialogFragment() {
    }

    public static SplitReceiptDialogFragment newInstance(OnAmountSplitListener listener) {
        SplitReceiptDialogFragment splitReceiptDialogFragment = new SplitReceiptDialogFragment();
        splitReceiptDialogFragment.setOnAmountSplitListener(listener);
        return splitReceiptDialogFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = getActivity().getLayoutInflater().inflate(R.layout.dialog_split_receipt, container, false);
        ButterKnife.bind(this, root);
        // Must come before bindView, since the presenter field is null until injection fills it.
        injectDependencies();
        presenter.bindView(this);
        splitOptionsSwitcher.setSplitOptionSelectedListener(this);
        // A tap on the root, outside the controls, dismisses the overlay.
        root.setOnClickListener(this::onRootClicked);
        rootView = root;
        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();
    }

    @Override public void onSplitOptionSelected(int position) {
        // Tab index 1 selects amount mode and any other index selects percent, which matches the
        // initial tab 0 and percent setup in animateSplitViewsIn.
        if (position == 1) {
            presenter.setupAmountSplit();
        } else {
            presenter.setupPercentSplit();
        }
    }

    @OnClick(R.id.btn_exit_split)
    public void onExitSplitClick() {
        dismiss();
    }

    @OnClick(R.id.btn_save_split)
    public void onSaveSplitClick() {
        presenter.saveSplit();
    }

    @OnTextChanged(value = R.id.input_split, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSplitAmountTextChanged() {
        presenter.onSplitAmountTextChanged();
    }

    @Override public void onSplitProgressChanged(int progress) {
        presenter.onProgressChanged(progress);
    }

    @Override public void onStart() {
        super.onStart();
        // Posted so that it runs after layout, when getY and getHeight return measured values. Run
        // directly here, the heights would be 0 and the views would not start off screen.
        getView().post(this::animateSplitViewsIn);
        setupGlobalLayoutListener();
    }

    @Override public void onStop() {
        super.onStop();
        if (globalLayoutListener != null) {
            // Removed from the same decor view observer that setupGlobalLayoutListener added it
            // to.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
    }

    @Override public void saveSplit(String splitAmount, PSplitType splitType) {
        if (this.amountSplitListener != null) {
            this.amountSplitListener.onAmountSplit(splitAmount, splitType);
        }
        dismiss();
    }

    @Override public void setSplitAmount(String amount) {
        // setText is skipped when the text already matches, so a value pushed back from the
        // presenter does not fire onSplitAmountTextChanged again.
        if (!splitOptionInput.getText().toString().equals(amount)) {
            splitOptionInput.setText(amount);
        }
    }

    @Override public void setSplitSliderValue(int value) {
        splitOptionsSwitcher.setSeekBarValue(value);
    }

    public void setupGlobalLayoutListener() {
        // getIdentifier returns 0 when the system resource is absent, and the id is then ignored.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (id > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(id);
        }

        // Do this via window visible display frame to determine when the keyboard is possibly hidden so we
        // can move the split option views back to their original location
        final View decorView = getActivity().getWindow().getDecorView();

        Point size = new Point();

        // The display size is in pixels. For example, a 1920 px display with a 72 px status bar
        // gives a visibleHeight of 1992.
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);

        // Display height plus the status bar height
        final int visibleHeight = size.y + statusBarHeight;

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleFrame = new Rect();
            // Starts at 0, so the first callback only records a baseline and moves nothing.
            private int lastVisibleHeight;

            @Override public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(visibleFrame);
                int visibleFrameHeight = visibleFrame.height();

                if (lastVisibleHeight != 0) {
                    // The frame has shrunk by more than 150 px, so the keyboard is taken as shown.
                    // For example, with a decor height of 1992 and a frame bottom of 1072, the
                    // keyboard is 920 px. With 100 px tabs, the switcher Y becomes 1992 - (920 +
                    // 100) = 972.
                    if (lastVisibleHeight > visibleFrameHeight + MIN_KEYBOARD_HEIGHT_PX) {
                        int keyboardHeight = decorView.getHeight() - visibleFrame.bottom;
                        splitOptionsSwitcher.setY(visibleHeight - (keyboardHeight + splitOptionsSwitcher.getTabsHeight()));
                    } else if (lastVisibleHeight + MIN_KEYBOARD_HEIGHT_PX < visibleFrameHeight) {
                        // Put the views back into their positions
                        if (splitOptionsSwitcher != null && getSplitOptionsY(SplitReceiptDialogFragment.this) != null) {
                            // The frame has grown by more than 150 px, so the switcher returns to
                            // its recorded Y. This is skipped when no Y has been recorded yet.
                            splitOptionsSwitcher.setY(getSplitOptionsY(SplitReceiptDialogFragment.this));
                        }
                    }
                }

                // Updated on every callback, so each comparison is against the previous layout,
                // not the first one.
                lastVisibleHeight = visibleFrameHeight;
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override public void showError(String message, String actionName, Runnable callback) {
        if (this.rootView != null) {
            // Shown only while a root view exists, as a short snackbar with no action.
            Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }

    public static Float getSplitOptionsY(SplitReceiptDialogFragment splitReceiptDialogFragment) {
        return splitReceiptDialogFragment.splitOptionsY;
    }

    @Override public void hideKeyboardSplitOption() {
        // The field is disabled as well as unfocused, so it cannot take focus again until
        // showKeyboardSplitOption enables it.
        splitOptionInput.setEnabled(false);
        splitOptionInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(splitOptionInput.getWindowToken(), 0);
    }

    public void setOnAmountSplitListener(OnAmountSplitListener listener) {
        this.amountSplitListener = listener;
    }

    @Override public String getSplitAmount() {
        return String.valueOf(splitOptionInput.getText());
    }

    private void animateSplitViewsIn() {
        // The row is moved up by its own height and then animated down by the same amount, ending
        // at its layout position. For example, with a height of 200, Y goes 500 → 300 → 500.
        splitValueContainer.setY(splitValueContainer.getY() - splitValueContainer.getHeight());
        splitValueContainer.setVisibility(View.VISIBLE);
        splitValueContainer.animate()
                .setDuration(animationDurationMs)
                .translationYBy(splitValueContainer.getHeight())
                .start();

        // Recorded before the offset below, so it holds the on-screen position that the layout
        // listener restores.
        splitOptionsY = splitOptionsSwitcher.getY();

        splitOptionsSwitcher.setY(splitOptionsSwitcher.getY() + splitOptionsSwitcher.getHeight());
        splitOptionsSwitcher.setVisibility(View.VISIBLE);
        splitOptionsSwitcher.animate()
                .setDuration(animationDurationMs)
                .translationYBy(-splitOptionsSwitcher.getHeight())
                .start();
        // Starts on tab 0 and sets up percent mode to match it.
        splitOptionsSwitcher.setSelectedTab(0);

        presenter.setupPercentSplit();
    }

    public final void injectDependencies() {
        // The component is chosen by the host activity's class, and the first matching class wins.
        // Any other host leaves the fields unset.
        if (getActivity() instanceof EditReceiptActivity) {
            ((EditReceiptActivity) getActivity()).getComponent().inject(this);
        } else if (getActivity() instanceof ReceiptPreviewActivity) {
            ((ReceiptPreviewActivity) getActivity()).getComponent().inject(this);
        } else if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getComponent().inject(this);
        }
    }

    /**
     * Hides the keyboard, then reverses both entry animations. Only the switcher's animation
     * carries the end action; both use the same duration, so the pop happens as both finish.
     */
    public final void dismiss() {
        hideKeyboardSplitOption();

        splitValueContainer.animate()
                .translationYBy(-splitValueContainer.getHeight())
                .setDuration(animationDurationMs)
                .start();

        splitOptionsSwitcher.animate()
                .translationYBy(splitOptionsSwitcher.getHeight())
                .setDuration(animationDurationMs)
                .withEndAction(this::popFromBackStack)
                .start();
    }

    private void popFromBackStack() {
        // Pops the top entry of the fragment manager's back stack.
        getFragmentManager().popBackStack();
    }

    @Override public void showKeyboardSplitOption() {
        splitOptionInput.setEnabled(true);
        splitOptionInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as a soft request rather than a forced one.
        imm.showSoftInput(splitOptionInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void onRootClicked(View view) {
        dismiss();
    }

}
