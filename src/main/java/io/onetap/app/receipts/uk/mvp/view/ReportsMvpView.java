/*
 * Reports screen contract: a presenter sets tags, tax periods and categories or an empty screen,
 * ends refresh, and updates the chosen period and the other tab's title. It opens an other-period
 * dialog, a download dialog told whether read permission is held, and an export dialog.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.adapter.report.ReportsTag;
import io.onetap.app.receipts.uk.adapter.report.ReportsTaxPeriod;
import io.onetap.app.receipts.uk.presentation.model.PCategory;

import java.util.ArrayList;
import java.util.List;

public interface ReportsMvpView extends MvpView {

    void displayEmptyScreen();

    void setTags(List<ReportsTag> tags);

    void setTaxPeriods(List<ReportsTaxPeriod> taxPeriods);

    void setCategories(List<PCategory> categories);

    void finishRefresh();

    void updateUserPeriodSelection(ReportsTaxPeriod taxPeriod);

    void showOtherPeriodDialog(ArrayList<String> periods);

    void setOtherTabTitle(String string);

    void showDownloadDialog(boolean readPermission);

    void showExportDialog(String title, String message);

    void setDownloadButtonVisible(boolean visible);
}
