/*
 * Builds summary pages from a fixed array of tag strings: each position's tag picks a layout
 * (savings, promo or email-in), and the tag is stored on the view so updates can choose the
 * matching binding. The adapter works through the createView and onViewUpdated hooks of
 * BasePagerAdapter, and the page count is the tag array length. Savings views receive each
 * non-null SummaryData field, email-in views receive email and hint, and promo views receive no
 * data.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.summary.SummaryData;
import io.onetap.app.receipts.uk.view.EmailInView;
import io.onetap.app.receipts.uk.view.SavingView;

public class SummaryPagerAdapter extends BasePagerAdapter<SummaryData> {

    /**
     * One entry per page, in page order; each must be one of the four tags createView recognises.
     */
    public String[] tags;

    public SummaryPagerAdapter(String[] tags) {
        this.tags = tags;
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        View view;
        switch (tags[position]){
            case "MONTHLY_SAVINGS_TAG": case "YEARLY_SAVINGS_TAG":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saving_view, parent, false);
                break;
            case "PRIME_PROMO_TAG":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_promo_view, parent, false);
                break;
            case "EMAIL_IN_TAG":
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.email_in_view, parent, false);
                break;
            // An unrecognised tag fails here, when that page is created, not when the adapter is
            // constructed; for example a tags entry "OTHER" throws on its first createView.
            default: throw new IllegalStateException("Unknown view type");
        }
        // Stored so onViewUpdated can branch on the view itself rather than on a position.
        view.setTag(tags[position]);
        return view;
    }

    @Override
    public void onViewUpdated(View view, SummaryData data) {
        // Relies on the tag set in createView; monthly and yearly savings share one binding.
        switch ((String)view.getTag()){
            case "MONTHLY_SAVINGS_TAG": case "YEARLY_SAVINGS_TAG":
                bindSummary(view, data);
                break;
            case "EMAIL_IN_TAG":
                // Null fields leave the view's current values as they are; the cast requires
                // email_in_view to inflate an EmailInView.
                if(data.getEmailIn() != null) ((EmailInView)view).setEmail(data.getEmailIn());
                if(data.getEmailInHint() != null) ((EmailInView)view).setEmailInHint(data.getEmailInHint());
                break;
            // Promo pages, and any view whose tag matches none of these cases, are left unchanged.
            default: break;
        }
    }

    @Override
    public int getCount() {
        return tags.length;
    }

    /**
     * Each field is applied only when non-null, so a partial SummaryData updates just those parts;
     * the casts require saving_view to inflate a SavingView.
     */
    public final void bindSummary(View view, SummaryData summary){
        if(summary.getAmount() != null) ((SavingView)view).setAmount(summary.getAmount());
        if(summary.getImageUrl() != null) ((SavingView)view).setIcon(summary.getImageUrl());
        if(summary.getDescription() != null) ((SavingView)view).setDescription(summary.getDescription());
        if(summary.getTaxSavingHint() != null) ((SavingView)view).setTaxSavingHint(summary.getTaxSavingHint());
        if(summary.getDescriptionHint() != null) ((SavingView)view).setDescriptionHint(summary.getDescriptionHint());
    }
}
