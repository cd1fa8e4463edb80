/*
 * Binds PdfViewerActivity's toolbar, progress bar, container and PDF view by id, throwing if any
 * is missing or has the wrong type, and resolves greenDark to a colour int. unbind nulls the four
 * view fields once; greenDark is left in place.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import io.onetap.app.receipts.uk.R;

public class PdfViewerActivity_ViewBinding implements Unbinder {
  public PdfViewerActivity target;

  @UiThread
  public PdfViewerActivity_ViewBinding(PdfViewerActivity target) {
    // Searches from the window's decor view, so any id in the content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfViewerActivity_ViewBinding(PdfViewerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_viewer, "field 'pdfView'", PDFView.class);
    // Resolved from the source view's context once, when the binding is made.
    target.greenDark = ContextCompat.getColor(source.getContext(), R.color.color_primary_main_dark);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewerActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.container = null;
    target.pdfView = null;
  }
}
