/*
 * Shows an arbitrary Dialog, handed in through setDialog, inside a framework DialogFragment so the
 * fragment manager owns its lifecycle and back-stack entry. show removes any fragment already
 * registered under the same tag before adding this one, onCreateDialog hands back the stored
 * dialog, and onDismiss forwards the close to an optional DismissListener.
 */
package io.onetap.app.receipts.uk.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public class GenericDialogFragment extends DialogFragment {

    /**
     * Set by setDialog and returned from onCreateDialog; null until a caller sets it, which also
     * makes setTransparentBackground do nothing.
     */
    public Dialog dialog;
    public DismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; without one, dismissal runs only the framework's own handling.
        if(dismissListener != null) dismissListener.onDialogDismiss();
    }

    /**
     * Sets dialog background to be transparent.
     */
    public void setTransparentBackground () {
        if(dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }


    @Override
    public void show (FragmentManager manager, String tag){
        // Removing the old tagged fragment and adding this one in one transaction means a second
        // show with the same tag replaces the first dialog rather than stacking it; the back-stack
        // entry lets Back pop it.
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prevDialog = manager.findFragmentByTag(tag);
        if (prevDialog != null) {
            transaction.remove(prevDialog);
        }
        transaction.addToBackStack(null);
        show(transaction, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Returns whatever setDialog stored, so setDialog has to be called before the fragment is
        // shown. A fragment the system recreates has none, so it shows nothing and goes.
        if (dialog == null) {
            setShowsDialog(false);
            dismiss();
        }
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public interface DismissListener {
        void onDialogDismiss();
    }
}
