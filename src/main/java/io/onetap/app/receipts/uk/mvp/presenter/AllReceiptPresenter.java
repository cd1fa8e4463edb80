/*
 * Presenter for one row of the all-receipts list. bindViewItem attaches the row's view, reads the
 * vendor name, formatted expense, category name and date from the receipt, and splits the date
 * into a day-of-month number and a short month name. It then passes these to the view together
 * with the divider visibility, the receipt icons and a text colour that depends on whether the
 * receipt is claimable. onItemClick forwards clicks to the listener, tagged "All".
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import android.view.View;

import io.onetap.app.receipts.uk.adapter.receipts.ReceiptViewItem;
import io.onetap.app.receipts.uk.mvp.view.AllReceiptMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class AllReceiptPresenter extends OneTapKitPresenter<AllReceiptMvpView> {

    public OnReceiptItemClickListener listener;
    public AmountFormatter amountFormatter;
    /**
     * "MMM" gives the abbreviated month name in the device locale, e.g. "Mar" for March in
     * English.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());

    public AllReceiptPresenter(Navigator navigator,
                               ResourcesProvider resourcesProvider,
                               OnReceiptItemClickListener listener,
                               IDataInteractor interactor,
                               AmountFormatter amountFormatter) {
        super(navigator, resourcesProvider, interactor);
        this.listener = listener;
        this.amountFormatter = amountFormatter;
    }

    public void bindViewItem(AllReceiptMvpView mvpView, ReceiptViewItem item,
                             boolean showDivider) {
        // The view is re-attached on every bind, so one presenter can serve whichever row view it
        // is given.
        super.bindView(mvpView);

        PReceipt pReceipt = item.getItem();

        String title = pReceipt.getVendorName();
        String time = "";
        String date = "";
        String expense = pReceipt.getExpense(amountFormatter);
        // A receipt with no category passes a null category name to the view.
        String category = pReceipt.getCategory() == null
                ? null : pReceipt.getCategory().getName();

        Date pDate = pReceipt.getDate();
        // The day comes from Calendar, e.g. the 7th gives date "7", and the month text comes from
        // dateFormat. With a null date both values stay empty strings and the receipt id is
        // logged.
        if (pDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pDate);
            date = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
            time = dateFormat.format(pDate);
        } else {
            Timber.e("Receipt with id %d has a null date!", pReceipt.getId());
        }

        view.setDividerVisibility(showDivider);
        view.bindContent(title, date, time, expense, category);
        view.setIcons(pReceipt);
        // Unclaimable receipts are drawn in light gray, all others in dark gray.
        if (pReceipt.isUnclaimable()) {
            view.setTextColorLightGray();
        } else {
            view.setTextColorDarkGray();
        }
    }

    public void onItemClick(PReceipt receipt, View clickedView) {
        // "All" identifies this list as the source of the click for the listener.
        listener.onItemClick(receipt, clickedView, "All");
    }
}
