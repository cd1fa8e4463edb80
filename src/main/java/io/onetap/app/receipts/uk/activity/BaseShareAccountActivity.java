/*
 * Builds the accountant confirmation dialog in code and keeps its views in fields so that
 * updateShareAccountDialog can fill them in later. The expected order is showShareAccountDialog,
 * then any number of updates, then dismissShareAccountDialog. Dismissing clears the dialog
 * reference, so updates arriving after that are ignored. OK runs the action handed to
 * showShareAccountDialog.
 */
package io.onetap.app.receipts.uk.activity;

import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;

/**
 * Shared by the screens that link the account to an accountant: a confirmation dialog that first
 * shows a loading state while the accountant is looked up, then the accountant's logo and name.
 * OK runs the action handed to showShareAccountDialog.
 */
public abstract class BaseShareAccountActivity<C> extends BaseActivity<C> {

    public AlertDialog shareAccountDialog;
    public ImageView dialogImage;
    public TextView dialogName;
    public ProgressBar dialogProgress;

    public void showShareAccountDialog(Runnable positiveAction) {
        // Any dialog still open is dismissed first, so the fields always refer to the views of the
        // dialog about to be shown.
        dismissShareAccountDialog();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24dp in pixels, e.g. 72 px at density 3; it also sets the square logo size (three times
        // it), and the bottom stays 0 because the buttons follow.
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, 0);
        dialogImage = new ImageView(this);
        dialogName = new TextView(this);
        dialogName.setGravity(Gravity.CENTER);
        dialogProgress = new ProgressBar(this);
        content.addView(dialogImage, new LinearLayout.LayoutParams(padding * 3, padding * 3));
        content.addView(dialogName);
        content.addView(dialogProgress);
        // show() returns the dialog already shown, so its positive button exists by the time
        // updateShareAccountDialog calls getButton.
        shareAccountDialog = new AlertDialog.Builder(this)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> positiveAction.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * imageUrl and name are null while loading.
     */
    public void updateShareAccountDialog(String imageUrl, String name, boolean loading) {
        // Does nothing when no dialog is open.
        if (shareAccountDialog == null) return;
        dialogProgress.setVisibility(loading ? ProgressBar.VISIBLE : ProgressBar.GONE);
        dialogName.setText(name);
        // OK is disabled while loading, so the positive action cannot run before the accountant is
        // known.
        shareAccountDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(!loading);
        // A null or empty URL shows the placeholder directly; Picasso also shows it while loading
        // and on error.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.accountant_placeholder)
                    .error(R.drawable.accountant_placeholder).into(dialogImage);
        } else {
            dialogImage.setImageResource(R.drawable.accountant_placeholder);
        }
    }

    public void dismissShareAccountDialog() {
        if (shareAccountDialog != null) {
            shareAccountDialog.dismiss();
            shareAccountDialog = null;
        }
    }
}
