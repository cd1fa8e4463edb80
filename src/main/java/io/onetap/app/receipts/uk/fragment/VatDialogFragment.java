/*
 * Shows a yes/no alert asking whether the user is VAT registered. The presenter supplies the
 * message, and the presenter is told which button was pressed. Injection runs at the start of
 * onCreateDialog, so the presenter is set before getVatDialogContent reads it.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.ProfileActivity;
import io.onetap.app.receipts.uk.mvp.presenter.ProfilePresenter;

import javax.inject.Inject;

public class VatDialogFragment extends DialogFragment {

  @Inject public ProfilePresenter presenter;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast requires the host to be ProfileActivity; any other host throws a ClassCastException
    // before the dialog is built.
    ProfileActivity activity = (ProfileActivity) getActivity();
    activity.getComponent().inject(this);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(presenter.getVatDialogContent());
    builder.setPositiveButton(R.string.yes_i_am, this::onVatRegisteredChoice);
    builder.setNegativeButton(R.string.no_im_not, this::onVatNotRegisteredChoice);
    return builder.create();
  }

  private void onVatRegisteredChoice(DialogInterface dialog, int which) {
    presenter.onVatRegisteredClick();
  }

  private void onVatNotRegisteredChoice(DialogInterface dialog, int which) {
    presenter.onVatNotRegisteredClick();
  }
}
