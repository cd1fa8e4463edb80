// Replacement for the PDF viewer's scroll handle type (com.github.barteksc:android-pdf-viewer, not
// served; its renderer is native code).
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

public interface ScrollHandle {
    /** Position of the document, 0 (start) to 1 (end). */
    void setScroll(float position);

    void setupLayout(PDFView pdfView);

    void destroyLayout();

    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
