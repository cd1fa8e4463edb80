package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose subclasses build their content in setupDialog and then call setupContentView,
 * which opens the sheet fully, with no half-open state.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public void setupContentView(View contentView) {
        ViewGroup.LayoutParams params = ((View) contentView.getParent()).getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior<?>) behavior).setSkipCollapsed(true);
                ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
