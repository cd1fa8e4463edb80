/*
 * Category list contract: a presenter supplies the categories or shows a retry prompt.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PCategory;

import java.util.List;

public interface CategoryMvpView extends MvpView {

    void setCategories(List<PCategory> categories);
    void showRetry();

}
