package io.onetap.app.receipts.uk.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsPresenter;

import javax.inject.Inject;

/**
 * Renames a tag through ManageTagsPresenter. setTag must be called before the dialog is first
 * created, because onCreateDialog reads the tag's name; the tag is saved with the fragment's state
 * for when the system recreates it.
 */
public class EditTagDialogFragment extends DialogFragment {

  @Inject public ManageTagsPresenter presenter;

  public PTag tag;

  /**
   * Returning "" drops the inserted text, and returning source keeps it. Insertions are refused
   * once the existing text has 20 or more characters, and longer ones are cut to fit 20.
   */
  private CharSequence filterInput(EditText input, @NonNull CharSequence source, int start, int end, @NonNull Spanned dest, int dstart, int dend) {

    if (TextUtils.isEmpty(source) || dest.length() >= 20) {
      // Empty input or maximum length reached
      return "";
    }

    // Anything but ASCII letters and spaces is refused, and an error is shown on the field.
    if (!source.toString().matches("[a-zA-Z ]+")) {
      input.setError(getString(R.string.use_only_letters_and_spaces));
      return "";
    }

    int keep = 20 - (dest.length() - (dend - dstart));
    if (keep < end - start) {
      return source.subSequence(start, start + keep);
    }

    return source;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      tag = new PTag.Builder().id((Long) savedInstanceState.getSerializable("tag_id")).name(savedInstanceState.getString("tag_name")).build();
    }
    // The host must be a ManageTagsActivity. This dialog injects itself here.
    ManageTagsActivity activity = (ManageTagsActivity) getActivity();
    activity.getComponent().inject(this);

    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_single_input, null);
    final EditText input = view.findViewById(R.id.input_main);
    input.setHint(R.string.tag_name);
    // The name is set before the filter is installed, so an existing name is shown unfiltered.
    input.setText(tag.getName());
    // Places the cursor after the current name.
    input.setSelection(input.getText()   .toString() .length());

    //Restrict to letters and spaces only
    input.setFilters(new InputFilter[] { (source, start, end, dest, dstart, dend) -> filterInput(input, source, start, end, dest, dstart, dend) });

    ContextThemeWrapper activityContext = new ContextThemeWrapper(getActivity(), R.style.AlertDialog);

    return new AlertDialog.Builder(activityContext)
        .setTitle(R.string.edit_tag)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.save, (dialog, which) -> onSaveTag(input, dialog, which))
        .setView(view)
        .create();
  }

  private void onSaveTag(EditText input, DialogInterface dialog, int which) {
    // Whatever the field holds is saved, even if empty. The original tag goes along so the
    // presenter knows which one to update.
    String name = input.getText().toString();
    presenter.updateTag(name, tag);

    dismiss();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("tag_id", tag.getId());
    outState.putString("tag_name", tag.getName());
  }

  public void setTag(PTag tag) {
    this.tag = tag;
  }

}
