/*
 * PDF screen that displays or shares a file Uri and sets progress visibility as an int.
 */
package io.onetap.app.receipts.uk.mvp.view;

import android.net.Uri;

public interface PdfViewerMvpView extends MvpView {

    void setTitle(String title);
    void sharePdf(Uri file);
    void displayPdf(Uri file);
    void setProgressBarVisibility(int visibility);

}
