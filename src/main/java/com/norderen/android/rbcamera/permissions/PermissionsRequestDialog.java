/*
 * Dialog fragment showing a title, a message and one positive button, whose tap calls
 * onUserAgreedToOpenSettings on a listener given through setListener. The texts and button label
 * come from the fragment arguments. show commits with state loss allowed, so it can be called
 * after the activity has saved its state.
 */
package com.norderen.android.rbcamera.permissions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class PermissionsRequestDialog extends DialogFragment {
    /**
     * This is a plain field, not kept in the arguments, so it is null on a recreated fragment
     * unless setListener is called again, and a tap then has no listener to reach.
     */
    public UserAgreedToGrantPermissionsManuallyListener listener;

    /**
     * Arguments
     */
    public static final String ARGUMENT_TITLE = "title";
    public static final String ARGUMENT_MESSAGE = "message";
    public static final String ARGUMENT_ACTION = "action";

    /**
     * Variables for dialog content
     */
    public String title = "";
    public String message = "";
    public String action;

    public final void readArguments() {
        if (getArguments() != null) {
            if (getArguments().containsKey(ARGUMENT_TITLE)) {
                this.title = getArguments().getString(ARGUMENT_TITLE);
            }
            if (getArguments().containsKey(ARGUMENT_MESSAGE)) {
                this.message = getArguments().getString(ARGUMENT_MESSAGE);
            }
            if (getArguments().containsKey(ARGUMENT_ACTION)) {
                this.action = getArguments().getString(ARGUMENT_ACTION);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The system yes label is set first, so an ARGUMENT_ACTION value read next replaces it;
        // without one, the button shows that label.
        action = getString(android.R.string.yes);
        readArguments();
        // There is no negative button, so a back press or an outside touch is the only way to
        // close without calling the listener.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getListener(PermissionsRequestDialog.this).onUserAgreedToOpenSettings();
                    }
                })
                .create();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Allowing state loss lets the dialog be added after the activity saved its state, at the
        // cost of possibly losing it on a restore.
        ft.commitAllowingStateLoss();
    }

    public static UserAgreedToGrantPermissionsManuallyListener getListener(PermissionsRequestDialog dialog) {
        return dialog.listener;
    }

    public void setListener(UserAgreedToGrantPermissionsManuallyListener listener) {
        this.listener = listener;
    }
}
