/*
 * A frame holding the reports list. Its recycler field is bound to the child with id reports_list
 * once inflation finishes, and getRecyclerView returns null before that.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.support.v7.widget.FlingRecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;

public class ReportTabView extends FrameLayout {

	@BindView(R.id.reports_list) public FlingRecyclerView recycler;

	public ReportTabView(@NonNull Context context) {
		super(context);
	}

	public ReportTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public ReportTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Binding after super.onFinishInflate means the children already exist. A view built in
		// code without inflating keeps recycler null.
		ButterKnife.bind(this);
	}

	public FlingRecyclerView getRecyclerView() {
		return recycler;
	}
}
