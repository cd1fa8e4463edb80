/*
 * Pages through tax periods for the report summary, showing at most three pages: the first two
 * periods by name, and a third titled Other once there are three or more. Each page inflates the
 * summary layout. The first two pages get the period's title and a smaller italic subtitle and are
 * tagged with the period name. The third page is tagged OTHER_TAB_TAG and gets no text here.
 */
package io.onetap.app.receipts.uk.adapter.report;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.BasePagerAdapter;
import io.onetap.app.receipts.uk.util.Truss;

import java.util.List;

public class ReportsTaxPeriodPagerAdapter extends BasePagerAdapter<ReportsTaxPeriod> {

    public static final String TEXT_VIEW_TAG = "PERIOD_TEXT_VIEW_TAG";

    public static final String OTHER_TAB_TAG = "OTHER_TAB_TAG";

    public List<ReportsTaxPeriod> periods;

    public Context context;

    /**
     * Keeps the given list itself. setTaxPeriods clears and refills this same list, so the list
     * must be mutable.
     */
    public ReportsTaxPeriodPagerAdapter(Context context, @NonNull List<ReportsTaxPeriod> reports) {
        this.periods = reports;
        this.context = context;
    }


    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.report_summary_item,
                container, false);
        if (position < 2) {
            ReportsTaxPeriod tax = periods.get(position);
            onViewUpdated(view, tax);
            view.setTag(tax.getPeriodName());
        } else {
            view.setTag(OTHER_TAB_TAG);
        }
        return view;
    }

    @Override
    public int getCount() {
        // Caps the count at three. For example, 2 periods give 2 pages, and 5 give 3 pages, the
        // last titled Other.
        if (periods.size() <= 3) {
            return periods.size();
        }
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < 2) {
            return periods.get(position).getPeriodName();
        }
        return context.getString(R.string.other);
    }


    public void setTaxPeriods(List<ReportsTaxPeriod> reports) {
        periods.clear();
        periods.addAll(reports);
        notifyDataSetChanged();
    }

    @Override
    public void onViewUpdated(View view, ReportsTaxPeriod item) {
        TextView reportSummary = view.findViewById(R.id.report_summary);

        // A missing title or subtitle becomes an empty string. The blank line separates the two,
        // and both spans cover only the subtitle, drawing it in italics at 70% size.
        reportSummary.setText(new Truss().
                append(item.getTitle() != null ? item.getTitle() : "")
                .append("\n")
                .append("\n")
                .pushSpan(new RelativeSizeSpan(0.7f))
                .pushSpan(new StyleSpan(Typeface.ITALIC))
                .append(item.getSubtitle() != null ? item.getSubtitle() : "")
                .build());
        reportSummary.setTag(TEXT_VIEW_TAG);
    }

    public int getTaxPeriodsSize() {
        return periods.size();
    }
}
