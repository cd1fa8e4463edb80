/*
 * Summary view for one category's details. bindContent fills a fresh adapter with the category,
 * titles the toolbar with the category's period and shows a back arrow. setup turns the pager into
 * a static page.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.CategoryDetailsAdapter;
import io.onetap.app.receipts.uk.presentation.model.PCategory;

public class CategoryDetailsSummaryView extends BaseSummaryView<CategoryDetailsAdapter> {

    public CategoryDetailsSummaryView(Context context) {
        super(context);
    }

    public CategoryDetailsSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryDetailsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindContent(PCategory category) {
        CategoryDetailsAdapter adapter = new CategoryDetailsAdapter();
        // Hands the category to the adapter under the "category" key before the pager receives the
        // adapter.
        adapter.updateView("category", category);
        bindAdapter(adapter);
        toolbar.setTitle(category.getPeriod());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    }

    public void setup() {
        // Disables the pager's timer, restores full opacity and hides the background image.
        pager.setTimerEnabled(false);
        pager.setAlpha(1);
        background.setVisibility(GONE);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
