/*
 * Refer-a-friend screen that acts as the view side of ReferPresenter. User actions go to the
 * presenter: email and text invites, taps on the personal link, contact picks and permission
 * answers. The presenter calls back through the ReferMvpView methods to show progress, dialogs and
 * snackbars, or to launch mail and SMS apps. onCreate relies on presenter being set by
 * injectDependencies, which builds a ReferComponent from the application component. onCreate binds
 * the presenter to this view and onDestroy unbinds it.
 */
package io.onetap.app.receipts.uk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ReferComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.mvp.view.ReferMvpView;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.util.DefaultClipboard;
import io.onetap.app.receipts.uk.util.Truss;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class ReferActivity extends BaseActivity<ReferComponent> implements ReferMvpView {

    @Inject
    public DefaultClipboard clipboard;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.personal_link)
    public TextView personalLink;

    @Inject
    public ReferPresenter presenter;

    /**
     * Created once in onCreate and reused by showProgress and hideProgress; only onDestroy
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    public ReferComponent component;

    @Override
    public void injectDependencies(ApplicationComponent appComponent) {
        // Builds a subcomponent tied to this activity and keeps it, so getComponent returns the
        // same instance that performed the injection.
        this.component = appComponent.plusRefer(new ActivityModule(this));
        component.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the presenter. The request code tells it which pick this
        // was, and the returned intent's data URI is passed on as the selection.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onContactSelected(requestCode, data.getData());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_refer);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);

        // Bound after the views and the progress dialog exist, so presenter callbacks from here on
        // find them set.
        presenter.bindView(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The label is wrapped in a Truss whose UnderlineSpan covers the appended text, then built
        // into the styled text shown.
        personalLink.setText(underlineText(getString(R.string.copy_your_personal_link)).build());
        personalLink.setOnClickListener(this::onPersonalLinkClick);
    }

    @Override
    public void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
        presenter.unbindView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Only the request code and grant results are forwarded; the permission names are dropped,
        // so the presenter tells requests apart by code alone.
        presenter.onPermissionsResponse(code, grantResults);
    }

    @Override
    @OnClick(R.id.email_invite)
    public void onMailInviteClick() {
        presenter.onMailInviteClick();
    }

    @Override
    @OnClick(R.id.text_invite)
    public void onTextInviteClick() {
        presenter.onTextInviteClick();
    }

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog object alive for the next showProgress call.
        progressDialog.hide();
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.M)
    public void showContactsPermissionDialog() {
        // The answer comes back through onRequestPermissionsResult with READ_CONTACTS_PERMISSION_REQUEST_CODE.
        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, DefaultPermissionsManager.READ_CONTACTS_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void showContactsDialogRationale() {
        // Allow reports to the presenter through onContactRationaleAllow; Cancel only closes the
        // dialog and tells the presenter nothing.
        new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialog))
                .setTitle(R.string.contact_rationale_title)
                .setMessage(R.string.read_contact_refer_rationale_message)
                .setPositiveButton(R.string.allow, this::onContactRationaleAllow)
                .setNegativeButton(R.string.cancel, ReferActivity::dismissDialog)
                .show();
    }

    @Override
    public void showError(String error, String buttonText, Runnable task) {
        // The snackbar is anchored to the first child of the content frame, which is the root of
        // the layout set in onCreate.
        ViewGroup rootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed; the action posts
        // task through runOnMainThread instead of running it inside the click.
        Snackbar.make(rootView, error, Snackbar.LENGTH_INDEFINITE)
                .setAction(buttonText, view -> runOnMainThread(task, view))
                .show();
    }

    @Override
    public void showMultipleEmailsFoundDialog(List<String> emails) {
        // onEmailSelected maps the clicked row index back into the same list. For example, which 1
        // with [a@x, b@y] passes b@y to the presenter.
        showMultipleOptionsDialog(emails,
                R.string.choose_email,
                (dialog, which) -> onEmailSelected(emails, dialog, which));
    }

    @Override
    public void showMultiplePhoneNumbersFoundDialog(List<String> phoneNumbers) {
        showMultipleOptionsDialog(phoneNumbers,
                R.string.choose_phone_number,
                (dialog, which) -> onPhoneNumberSelected(phoneNumbers, dialog, which));
    }

    @Override
    public void copyLinkToClipboard(String link) {
        clipboard.copyTextToClipboard(link);
        // The confirmation reuses the single-argument showError path.
        showError(getString(R.string.link_copied_to_clipboard));
    }

    @Override
    public void sendMail(String subject, String body, String prompt, String email) {
        // ACTION_SEND with text/plain. EXTRA_EMAIL takes a String array, so the single address is
        // wrapped in a one-element array.
        Intent sendIntent =  new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, body);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        try {
            // The chooser, titled with prompt, lets the user pick an app. If none can be started,
            // the failure is shown as a message instead of propagating.
            startActivity(Intent.createChooser(sendIntent, prompt));
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.no_app_found_to_send_text));
        }
    }

    @Override
    public void sendText(String body, String text) {
        // The text parameter carries the recipient number: it becomes both the address extra and
        // the smsto: URI, while body fills sms_body. For example, text 12345 gives data
        // smsto:12345.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("address", text);
        sendIntent.putExtra("sms_body", body);
        sendIntent.setData(Uri.parse("smsto:" + text));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            showError(getString(R.string.no_app_found_to_send_text));
        }
    }

    @Override
    public ReferComponent getComponent() {
        return component;
    }

    private void onPersonalLinkClick(View view) {
        presenter.onPersonalLinkClicked();
    }

    private void onContactRationaleAllow(DialogInterface dialog, int which) {
        presenter.onContactRationaleAllowClick();
    }

    /**
     * Static so it can be passed as the negative-button listener through a method reference.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
         dialog.dismiss();
    }

    /**
     * Posts task to the handler returned by getMainHandler, so it is queued and runs after the
     * snackbar's click callback returns.
     */
    private void runOnMainThread(Runnable task, View view) {
        getMainHandler().post(task);
    }

    private void onEmailSelected(List<String> emails, DialogInterface dialog, int which) {
        // which is the dialog's row index; it must lie within emails, or get throws
        // IndexOutOfBoundsException.
        String selectedEmail = emails.get(which);
        presenter.onEmailSelectedFromDialog(selectedEmail);
    }


    private void onPhoneNumberSelected(List<String> phoneNumbers, DialogInterface dialog, int which) {
        // Same mapping as onEmailSelected: the clicked index selects the entry from phoneNumbers
        // before it goes to the presenter.
        String selectedPhoneNumber = phoneNumbers.get(which);
        presenter.onPhoneNumberSelectedFromDialog(selectedPhoneNumber);
    }

    /**
     * Returns the Truss unbuilt; onCreate calls build on it to get the underlined text.
     */
    public final Truss underlineText(String text) {
        return new Truss().pushSpan(new UnderlineSpan()).append(text);
    }

    /**
     * The intent carries no extras, so callers need only a Context to open this screen.
     */
    public static Intent setupIntent(Context context) {
        return new Intent(context, ReferActivity.class);
    }
}
