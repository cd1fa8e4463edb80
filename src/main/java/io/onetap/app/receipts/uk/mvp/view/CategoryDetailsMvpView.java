/*
 * Contract for one category's detail screen: a presenter binds the category summary and either
 * sets its receipts or an empty-screen text. It also controls the footer, the refresh spinner and
 * loading more receipts.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PCategory;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;

import java.util.List;

public interface CategoryDetailsMvpView extends MvpView {

    void bindSummary(PCategory category);
    void setEmptyScreen(String text);
    void setExpenses(List<PReceipt> receipts);
    void setFooterDisplayed(boolean footerDisplayed);
    void updateLastSelectedItem();
    void tryLoadMoreReceipts();
    void setRefreshing(boolean refreshing);

}
