/*
 * Binds ReceiptInfoView's child views and resources. The constructor finds each bound id in the
 * source view and writes it into the target's public fields, failing on a missing view or one of
 * the wrong type. It builds inputViews from ten ids in the same order as the @BindViews
 * annotation, then resolves the green colour and the margin dimension from the source's context.
 * unbind runs once: it nulls every view field and the list, leaving the two int fields as they
 * are, and a second call throws.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import io.onetap.app.receipts.uk.R;

public class ReceiptInfoView_ViewBinding implements Unbinder {
  public ReceiptInfoView target;

  @UiThread
  public ReceiptInfoView_ViewBinding(ReceiptInfoView target) {
    // The view serves as its own source, so all lookups search its own descendants.
    this(target, target);
  }

  @UiThread
  public ReceiptInfoView_ViewBinding(ReceiptInfoView target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view is not of the given class; the
    // message names the field it was meant for.
    target.unclaimableIcon = Utils.findRequiredViewAsType(source, R.id.ic_unclaimable, "field 'unclaimableIcon'", ImageView.class);
    target.unclaimableText = Utils.findRequiredViewAsType(source, R.id.unclaimable_text, "field 'unclaimableText'", TextView.class);
    target.unclaimableDivider = Utils.findRequiredView(source, R.id.unclaimable_divider, "field 'unclaimableDivider'");
    target.vendorInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_vendor_input, "field 'vendorInputLayout'", TextInputLayout.class);
    target.supplierInput = Utils.findRequiredViewAsType(source, R.id.input_vendor, "field 'supplierInput'", EditText.class);
    target.dateInput = Utils.findRequiredViewAsType(source, R.id.input_date, "field 'dateInput'", EditText.class);
    target.categoryInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_category_input, "field 'categoryInputLayout'", TextInputLayout.class);
    target.categoryInput = Utils.findRequiredViewAsType(source, R.id.input_category, "field 'categoryInput'", EditText.class);
    target.amountInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_amount_input, "field 'amountInputLayout'", TextInputLayout.class);
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.input_amount, "field 'amountInput'", EditText.class);
    target.splitIcon = Utils.findRequiredViewAsType(source, R.id.ic_split, "field 'splitIcon'", ImageView.class);
    target.splitAmountInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_split_amount_input, "field 'splitAmountInputLayout'", TextInputLayout.class);
    target.splitAmountInput = Utils.findRequiredViewAsType(source, R.id.input_split, "field 'splitAmountInput'", EditText.class);
    target.noteInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_note_input, "field 'noteInputLayout'", TextInputLayout.class);
    target.noteIcon = Utils.findRequiredViewAsType(source, R.id.ic_note, "field 'noteIcon'", ImageView.class);
    target.noteInput = Utils.findRequiredViewAsType(source, R.id.input_note, "field 'noteInput'", EditText.class);
    target.vatInputLayout = Utils.findRequiredViewAsType(source, R.id.layout_vat_input, "field 'vatInputLayout'", TextInputLayout.class);
    target.vatIcon = Utils.findRequiredViewAsType(source, R.id.ic_vat, "field 'vatIcon'", ImageView.class);
    target.vatInput = Utils.findRequiredViewAsType(source, R.id.input_vat, "field 'vatInput'", EditText.class);
    target.tagAdd = Utils.findRequiredViewAsType(source, R.id.layout_tags_image, "field 'tagAdd'", ImageView.class);
    target.icCategory = Utils.findRequiredViewAsType(source, R.id.ic_category, "field 'icCategory'", ImageView.class);
    target.tagList = Utils.findRequiredViewAsType(source, R.id.list_tags, "field 'tagList'", RecyclerView.class);
    target.tagListClicker = Utils.findRequiredView(source, R.id.list_tags_clicker, "field 'tagListClicker'");
    // findRequiredView throws on a missing id, so the null filtering never removes anything here
    // and the list always holds all ten views in annotation order.
    target.inputViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.input_vendor, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_date, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_category, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_amount, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_split, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_vat, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.input_note, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.list_tags, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.layout_tags_image, "field 'inputViews'"), 
        Utils.findRequiredView(source, R.id.list_tags_clicker, "field 'inputViews'"));
    // The colour and dimension come from the source view's context, so they follow that context's
    // theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.green = ContextCompat.getColor(context, R.color.green);
    // getDimensionPixelSize converts the dimension to whole pixels, rounding the value.
    target.margin = res.getDimensionPixelSize(R.dimen.edit_receipt_margin_right);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptInfoView target = this.target;
    // Clearing this.target first makes any later unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are cleared; the views themselves stay attached to the layout.
    target.unclaimableIcon = null;
    target.unclaimableText = null;
    target.unclaimableDivider = null;
    target.vendorInputLayout = null;
    target.supplierInput = null;
    target.dateInput = null;
    target.categoryInputLayout = null;
    target.categoryInput = null;
    target.amountInputLayout = null;
    target.amountInput = null;
    target.splitIcon = null;
    target.splitAmountInputLayout = null;
    target.splitAmountInput = null;
    target.noteInputLayout = null;
    target.noteIcon = null;
    target.noteInput = null;
    target.vatInputLayout = null;
    target.vatIcon = null;
    target.vatInput = null;
    target.tagAdd = null;
    target.icCategory = null;
    target.tagList = null;
    target.tagListClicker = null;
    // With the list nulled, setEditingEnabled has no views to run its actions over.
    target.inputViews = null;
  }
}
