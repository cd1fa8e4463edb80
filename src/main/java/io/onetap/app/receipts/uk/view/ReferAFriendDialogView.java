/*
 * Shows the refer-a-friend panel: a receipt summary, plus controls to invite by text, invite by
 * email, copy a personal link or dismiss. Taps go to the refer presenter. It calls back through
 * the ReferMvpView methods here to copy the link, show progress or errors, ask for contacts
 * access, or pass a share to the expenses presenter. Dependencies are injected in the constructor
 * through the hosting MainActivity's component. The refer presenter is bound only while the view
 * is attached to a window, and closing is left to the expenses presenter.
 */
package io.onetap.app.receipts.uk.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ExpensesPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ReferPresenter;
import io.onetap.app.receipts.uk.mvp.view.ReferMvpView;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.util.DateFormatter;
import io.onetap.app.receipts.uk.util.DefaultClipboard;

import java.util.List;

import javax.inject.Inject;

public class ReferAFriendDialogView extends ConstraintLayout implements ReferMvpView {

	/**
	 * Created in the constructor and reused by every showProgress call; dismissed when the view
	 * leaves the window.
	 */
	public ProgressDialog progressDialog;

	@BindView(R.id.titleView) public TextView titleView;
	@BindView(R.id.receiptThumbnailView) public ImageView receiptThumbnailView;
	@BindView(R.id.vendorNameView) public TextView vendorNameView;
	@BindView(R.id.dateView) public TextView dateView;
	@BindView(R.id.amountView) public TextView amountView;
	@BindView(R.id.categoryView) public TextView categoryView;
	@BindView(R.id.descriptionView) public TextView descriptionView;

	@Inject public ExpensesPresenter expensesPresenter;
	@Inject public ReferPresenter referPresenter;
	@Inject public MainPresenter mainPresenter;
	@Inject public DefaultClipboard clipboard;
	@Inject public DateFormatter dateFormatter;

	public ReferAFriendDialogView(Context context) {
		this(context, null);
	}

	public ReferAFriendDialogView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ReferAFriendDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Injection is skipped in the layout editor preview. At runtime the context must be a
		// MainActivity, or the cast throws.
		if (!isInEditMode()) {
			((MainActivity) context).getComponent().inject(this);
		}

		progressDialog = new ProgressDialog(context);
	}


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Binding on attach and unbinding on detach limit presenter callbacks to the time the view
		// is in a window; this needs the injected referPresenter, so injection must already have
		// run.
		referPresenter.bindView(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Dismissed before unbinding so that a progress dialog left open does not outlive the
		// view.
		progressDialog.dismiss();
		referPresenter.unbindView();
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

	@Override
	@OnClick(R.id.textInviteBtn)
	public void onTextInviteClick() {
		referPresenter.onTextInviteClick();
	}

	@Override
	@OnClick(R.id.emailInviteBtn)
	public void onMailInviteClick() {
		referPresenter.onMailInviteClick();
	}

	@OnClick(R.id.copyLinkLayout)
	public void onCopyLinkClick() {
		referPresenter.onPersonalLinkClicked();
	}

	@OnClick(R.id.dismissView)
	public void onDismissClick() {
		finish();
	}

	@Override
	public void copyLinkToClipboard(String link) {
		clipboard.copyTextToClipboard(link);
		Toast.makeText(getContext(), getContext().getString(R.string.link_copied_to_clipboard), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Fills the receipt summary. A receipt without a category gets null category text, and Picasso
	 * loads the thumbnail asynchronously from the receipt's file path.
	 */
	public void setReceiptInfo(PReceipt pReceipt) {
		vendorNameView.setText(pReceipt.getVendorName());
		// The date is shown in the formatter's MEDIUM local format; the amount is formatted by the
		// expenses presenter.
		dateView.setText(dateFormatter.toLocalDate(pReceipt.getDate(), DateFormatter.Format.MEDIUM));
		amountView.setText(expensesPresenter.formatFirstReceiptAmount(pReceipt.getExpenseTotal()));
		categoryView.setText(pReceipt.getCategory() != null ? pReceipt.getCategory().getName() : null);
		Picasso.get().load(pReceipt.getFilePath()).into(receiptThumbnailView);
	}

	/**
	 * The dismiss tap and the refer presenter both end here, and the expenses presenter does the
	 * closing.
	 */
	@Override
	public void finish() {
		expensesPresenter.closeReferAFriendDialog();
	}

	@Override
	public void showContactsPermissionDialog() {
		mainPresenter.requestContactsPermission();
	}

	@Override
	public void showContactsDialogRationale() {
		// The ContextThemeWrapper applies the AlertDialog style. Allow hands control back to the
		// refer presenter, and Cancel only dismisses the dialog.
		new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialog))
				.setTitle(R.string.contact_rationale_title)
				.setMessage(R.string.read_contact_refer_rationale_message)
				.setPositiveButton(R.string.allow, (dialogInterface, i) -> onAllowContactsClick(dialogInterface, i))
				.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dismissRationaleDialog(dialogInterface, i))
				.show();
	}

	@Override
	public void sendMail(String recipient, String subject, String message, String providedEmail) {
		expensesPresenter.handleShareWithEmail(recipient, subject, providedEmail);
	}

	@Override
	public void sendText(String recipient, String message) {
		expensesPresenter.handleShareWithText(recipient, message);
	}

	@Override
	public void showProgress(String title) {
		// The same dialog is reused, so each call replaces the message shown by the previous one.
		progressDialog.setMessage(title);
		progressDialog.show();
	}

	@Override
	public void hideProgress() {
		progressDialog.hide();
	}

	@Override
	public void showError(String title, String message, Runnable retry) {
		Toast.makeText(getContext(), title, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showError(String error) {
		Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
	}
	/**
	 * The main presenter runs the choice dialog; the request code tells a text-invite result apart
	 * from an email-invite result.
	 */
	@Override
	public void showMultiplePhoneNumbersFoundDialog(List<String> phones) {
		// request code for the phone number list
		mainPresenter.showMultipleDialog(phones, ReferPresenter.TEXT_INVITE_REQUEST_CODE);
	}

	@Override
	public void showMultipleEmailsFoundDialog(List<String> emails) {
		// request code for the e-mail list
		mainPresenter.showMultipleDialog(emails, ReferPresenter.EMAIL_INVITE_REQUEST_CODE);
	}

	private void onAllowContactsClick(DialogInterface dialog, int which) {
		referPresenter.onContactRationaleAllowClick();
	}

	/**
	 * Static because it needs only the dialog passed in by the button callback.
	 */
	private static void dismissRationaleDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
