/*
 * Shows a one-button alert whose text comes from the "message" argument and notifies an optional
 * listener when OK is pressed. It can also recolor the dialog's buttons. onCreateDialog loads the
 * message and registers the fragment as its own show listener, so the color is applied in onShow,
 * after the buttons exist.
 */
package com.norderen.android.rbcamera.utilities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Show a warning {@link AlertDialog} telling the user that they are running
 * out of space.
 */
public class StorageWarningDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {

    public static final String ARGUMENT_MESSAGE = "message";

    /**
     * Stays empty when the arguments lack the message key.
     */
    public String message = "";

    public UserSeenTheLowStorageWarningListener listener;
    public Integer buttonTextColor = null;

    public final void loadMessage() {
        if (getArguments() != null && getArguments().containsKey(ARGUMENT_MESSAGE)) {
            message = getArguments().getString(ARGUMENT_MESSAGE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        loadMessage();

        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSeenLowStorageWarning();
                        }
                    }
                })
                .create();
        // Button views are reachable only once the dialog is shown, which is why coloring happens
        // in onShow rather than here.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Without a color set, the theme's button colors stay.
        if (buttonTextColor == null) {
            return;
        }

        AlertDialog alertDialog = (AlertDialog) getDialog();
        alertDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(buttonTextColor);
        alertDialog.getButton(Dialog.BUTTON_NEUTRAL).setTextColor(buttonTextColor);
        alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(buttonTextColor);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allowing state loss lets the dialog be added even after the host saved its state, where
        // a plain commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setListener(UserSeenTheLowStorageWarningListener listener) {
        this.listener = listener;
    }
}
