/*
 * Binds the download toolbar item of a ReportsSummaryView to its onDownloadClick method, on top of
 * the fields that BaseSummaryView_ViewBinding binds. findRequiredView throws if the layout lacks
 * that id. unbind clears its own listener before passing on to the base unbind.
 */
package io.onetap.app.receipts.uk.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class ReportsSummaryView_ViewBinding extends BaseSummaryView_ViewBinding {
    public ReportsSummaryView target2;

    public View downloadButton;

    @UiThread
    public ReportsSummaryView_ViewBinding(ReportsSummaryView target) {
        // With a single argument the view itself is the root searched for the item.
        this(target, target);
    }

    @UiThread
    public ReportsSummaryView_ViewBinding(final ReportsSummaryView target, View source) {
        super(target, source);

        target2 = target;

        View view;
        view = Utils.findRequiredView(source, R.id.summary_toolbar_item_download, "method 'onDownloadClick'");
        downloadButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownloadClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target2 is nulled on the first unbind, so a second call throws.
        if (this.target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target2 = null;

        downloadButton.setOnClickListener(null);
        this.downloadButton = null;

        super.unbind();
    }
}
