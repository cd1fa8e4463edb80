/*
 * Shows the PDF for a period index passed in the intent. onCreate binds the presenter and asks it
 * to download the file. The presenter then calls displayPdf with a file Uri, and the spinner is
 * hidden once PDFView finishes loading. The share menu item goes through the presenter, which
 * calls sharePdf to offer the file through a chooser. Errors appear as Snackbars, and each one is
 * also reported to the presenter for tracking.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.PdfViewerComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.PdfViewerPresenter;
import io.onetap.app.receipts.uk.mvp.view.PdfViewerMvpView;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.ScrollBar;

import javax.inject.Inject;

public class PdfViewerActivity extends BaseActivity<PdfViewerComponent> implements PdfViewerMvpView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.progress)
    public ProgressBar progressBar;

    @BindView(R.id.container)
    public View container;

    @BindColor(R.color.color_primary_main_dark)
    public int greenDark;

    @Inject
    public PdfViewerPresenter presenter;

    @BindView(R.id.pdf_viewer)
    public PDFView pdfView;

    public PdfViewerComponent component;

    /**
     * Stores the index under "period_index". onCreate reads it back with -1 as the default.
     */
    public static Intent setupIntent(Context context, int periodIndex) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("period_index", periodIndex);
        return intent;
    }

    @Override
    public void displayPdf(Uri fileUri) {
        // Loads the file for vertical scrolling with a ScrollBar handle. The onLoad callback hides
        // the progress bar.
        pdfView.fromUri(fileUri)
                .scrollHandle(new ScrollBar(this))
                .swipeHorizontal(false)
                .onLoad(this::hideProgressBar)
                .load();
    }

    @Override
    public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plusPdfViewer(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_pdf_viewer);
        ButterKnife.bind(this);
        presenter.bindView(this);

        // If the extra is missing, -1 is what the presenter receives.
        int periodIndex = getIntent().getIntExtra("period_index", -1);
        presenter.downloadPdf(periodIndex);

        // Sets the toolbar as the action bar. Enabling home-as-up is what produces the
        // android.R.id.home item handled in onOptionsItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share is delegated to the presenter and home finishes the activity. The superclass is
        // still called for every item.
        switch (item.getItemId()) {
            case R.id.action_share:
                presenter.onSharePdfClick();
                break;
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTaskDescription(greenDark);
    }

    @Override
    public void sharePdf(Uri uri) {
        // Sends the Uri as a stream with the PDF MIME type. The read-permission flag lets the
        // receiving app open the content Uri.
        Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
        sharePdfIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_pdf_subject));
        sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharePdfIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_pdf_body));
        sharePdfIntent.setType("application/pdf");
        sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If building or starting the chooser throws, the user sees a "no app found" error
        // instead.
        try {
            Intent chooser = Intent.createChooser(sharePdfIntent, getString(R.string.share_pdf_with));
            startActivity(chooser);
        } catch (Exception e) {
            showError(getString(R.string.no_app_found_to_share));
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(container, error, Snackbar.LENGTH_SHORT).show();
        // Every error shown here is also reported as an "Info" notification.
        presenter.trackNotification("Info", error);
    }

    @Override
    public PdfViewerComponent getComponent() {
        return component;
    }

    @Override
    public void showError(String message, String actionName, Runnable action) {
        // An indefinite Snackbar stays until the user acts or dismisses it. Its action posts the
        // Runnable to the main handler instead of running it inside the click.
        Snackbar.make(container, message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionName, v -> postOnMainThread(action, v))
                .show();
        presenter.trackNotification("Info", message);
    }

    private void postOnMainThread(Runnable action, View view) {
        getMainHandler().post(action);
    }

    /**
     * The page count from PDFView's load callback is ignored. The bar is only hidden.
     */
    private void hideProgressBar(int totalNumberOfPages) {
        setProgressBarVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pdf_viewer, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @Override
    public void setTitle(String title) {
        toolbar.setTitle(title);
    }
}
