/*
 * Connects AddressDialogFragment's address inputs to views found in a given root view. The
 * constructor looks up four text fields and the state spinner by id and stores them on the target,
 * and unbind clears those same fields so the fragment no longer holds the views.
 */
package io.onetap.app.receipts.uk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class AddressDialogFragment_ViewBinding implements Unbinder {
  public AddressDialogFragment target;

  @UiThread
  public AddressDialogFragment_ViewBinding(AddressDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the quoted field
    // name appears in that error message.
    target.streetOne = Utils.findRequiredViewAsType(source, R.id.street_one, "field 'streetOne'", EditText.class);
    target.streetTwo = Utils.findRequiredViewAsType(source, R.id.street_two, "field 'streetTwo'", EditText.class);
    target.suburb = Utils.findRequiredViewAsType(source, R.id.suburb, "field 'suburb'", EditText.class);
    target.cityView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityView'", EditText.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.state_spinner, "field 'stateSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialogFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.streetOne = null;
    target.streetTwo = null;
    target.suburb = null;
    target.cityView = null;
    target.stateSpinner = null;
  }
}
