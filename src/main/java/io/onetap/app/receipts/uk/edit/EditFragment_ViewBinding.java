/*
 * ButterKnife view binding for EditFragment. The constructor looks up each annotated view by id in
 * the inflated layout and assigns it to the fragment's matching field, and unbind sets those
 * fields back to null. ButterKnife.bind in onCreateView creates this object and returns it as the
 * Unbinder that onDestroyView calls.
 */
package io.onetap.app.receipts.uk.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;
import io.onetap.app.receipts.uk.view.ZigZagView;

public class EditFragment_ViewBinding implements Unbinder {
  public EditFragment target;

  @UiThread
  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message names the field, so a mismatched layout fails when the views are bound rather than
    // later.
    target.root = Utils.findRequiredViewAsType(source, R.id.edit_receipt, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editPager = Utils.findRequiredViewAsType(source, R.id.edit_pager, "field 'editPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.classifierWarningText = Utils.findRequiredViewAsType(source, R.id.classifier_warning_text, "field 'classifierWarningText'", TextView.class);
    target.zigZagView = Utils.findRequiredViewAsType(source, R.id.zigzag, "field 'zigZagView'", ZigZagView.class);
    target.scanAmount = Utils.findRequiredViewAsType(source, R.id.scan_amount, "field 'scanAmount'", TextView.class);
    target.scanLabel = Utils.findRequiredViewAsType(source, R.id.scan_label, "field 'scanLabel'", TextView.class);
    target.unlimitedScansButton = Utils.findRequiredViewAsType(source, R.id.unlimited_scans, "field 'unlimitedScansButton'", Button.class);
    target.suggestedTagNamesView = Utils.findRequiredViewAsType(source, R.id.suggested_tag_names_view, "field 'suggestedTagNamesView'", SuggestedTagNamesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    // A second unbind call throws instead of passing silently. target is cleared first, so this
    // binding stops holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected while the fragment lives on. Code
    // that can run after onDestroyView, such as the hide-animation listener, must null-check them.
    target.root = null;
    target.toolbar = null;
    target.editPager = null;
    target.tabs = null;
    target.classifierWarningText = null;
    target.zigZagView = null;
    target.scanAmount = null;
    target.scanLabel = null;
    target.unlimitedScansButton = null;
    target.suggestedTagNamesView = null;
  }
}
