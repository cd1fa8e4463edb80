/*
 * Abstract base for the app's activities. C is the type of the Dagger component each subclass
 * builds. onCreate takes the application-wide component from ReceiptsApplication and passes it to
 * the subclass's injectDependencies, so injected fields are ready as soon as super.onCreate
 * returns. It also offers shared UI helpers: snackbar errors, dialogs wrapped in
 * GenericDialogFragment and shown by tag, an options-list dialog, an invalid-token dialog that
 * opens onboarding, and an unstable-connection dialog. A flag keeps that last dialog from being
 * shown more than once at a time.
 */
package io.onetap.app.receipts.uk.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.navigation.Navigator;

import java.util.List;

public abstract class BaseActivity<C> extends AppCompatActivity implements GenericDialogFragment.DismissListener {

    /**
     * Set when the unstable-connection dialog is shown. It is cleared by that dialog's OK button
     * or by onDialogDismiss.
     */
    public boolean unstableDialogShowing = false;
    public Handler mainHandler;

    public abstract void injectDependencies (ApplicationComponent appComponent);

    public abstract C getComponent ();

    /**
     * Created lazily once and bound to the main looper, so posted runnables run on the UI thread.
     */
    public Handler getMainHandler () {
        if (mainHandler == null) {
            mainHandler = new Handler(getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application to be ReceiptsApplication, whose onCreate has already
        // built component before any activity is created.
        injectDependencies(((ReceiptsApplication) getApplication()).component);
    }

    /**
     * Sets the recents-screen entry to the app name, the launcher icon and the given color.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setTaskDescription (int color) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ActivityManager.TaskDescription tDesc = new ActivityManager.TaskDescription(getString(R.string.app_name), icon, color);
        this.setTaskDescription(tDesc);
        icon.recycle();
    }

    public void showDialog (DialogFragment dialog, String tag) {
        // An existing fragment with the same tag is removed in the same transaction, so only one
        // dialog per tag is shown. Adding the transaction to the back stack lets Back undo it.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        dialog.show(ft, tag);
    }

    @Override
    public void onDialogDismiss () {
        unstableDialogShowing = false;
    }

    public void showError (String error) {
        // The snackbar is anchored on the first child of the content frame, which is the root of
        // the layout passed to setContentView. The layout must therefore already be set.
        Snackbar.make(((ViewGroup) ((ViewGroup) findViewById(android.R.id.content))
                .getChildAt(0)), error, Snackbar.LENGTH_SHORT)
                .show();
    }

    public void showError (String error, String actionText, final Runnable action) {
        // Indefinite duration: the snackbar stays until its action is tapped, and the action runs
        // via the main handler.
        Snackbar.make(((ViewGroup) ((ViewGroup) findViewById(android.R.id.content))
                .getChildAt(0)), error, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionText, (view) -> postToMainHandler(action, view))
                .show();

    }

    private void postToMainHandler (Runnable action, View actionView) {
        getMainHandler().post(action);
    }

    /**
     * Passing 0 as titleResId shows the list without a title. clickListener receives the position
     * tapped in optionsList.
     */
    public void showMultipleOptionsDialog (List<String> optionsList, @StringRes int titleResId, final DialogInterface.OnClickListener clickListener) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.dialog_list_item, optionsList);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (titleResId != 0) {
            builder.setTitle(titleResId);
        }
        builder.setAdapter(arrayAdapter, clickListener).show();
    }

    public void showInvalidTokenDialog (final Navigator navigator) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.invalid_token_dialog_title);
        builder.setMessage(R.string.invalid_token_dialog_message);
        // The positive button opens the onboarding screen through the given navigator.
        builder.setPositiveButton(R.string.log_in, (dialog, which) -> {
            startOnBoardingFromDialog(navigator, dialog, which);
        });
        AlertDialog alertDialog = builder.create();
        GenericDialogFragment dialogFragment = new GenericDialogFragment();
        dialogFragment.setDialog(alertDialog);
        // The fixed tag means a second call replaces an invalid-token dialog that is already
        // showing, rather than stacking another.
        showDialog(dialogFragment, "invalid_token_dialog");
    }

    public static void startOnBoardingFromDialog (final Navigator navigator, DialogInterface dialog, int which) {
        navigator.startOnBoardingActivity(true);
    }

    public void showUnstableConnectionDialog () {

        // If a first call has shown the dialog, a second call returns here until OK or dismissal
        // clears the flag.
        if (unstableDialogShowing
        ) {
            return;
        }
        unstableDialogShowing = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.unstable_connection_title);
        builder.setMessage(R.string.unstable_connection_message);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> resetUnstableDialogFlag(dialog, which));
        AlertDialog alertDialog = builder.create();
        GenericDialogFragment dialogFragment = new GenericDialogFragment();
        // With this activity as listener, dismissing the dialog in any other way also clears
        // unstableDialogShowing through onDialogDismiss.
        dialogFragment.setListener(this);
        dialogFragment.setDialog(alertDialog);
        showDialog(dialogFragment, "unstable_connection_dialog"
        );
    }

    private void resetUnstableDialogFlag (DialogInterface dialog, int which) {
        unstableDialogShowing = false;
    }
}
