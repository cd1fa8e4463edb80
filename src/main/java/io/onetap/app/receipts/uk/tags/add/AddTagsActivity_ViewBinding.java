/*
 * ButterKnife view binding for AddTagsActivity. The constructor finds each required view under the
 * given root, casts it, assigns it to the matching activity field and attaches a TextWatcher that
 * forwards text changes to onQueryTextChanged. unbind reverses all of this by nulling the fields
 * and detaching the watcher, and it can succeed only once per binding.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.onetap.app.receipts.uk.R;

public class AddTagsActivity_ViewBinding implements Unbinder {
  public AddTagsActivity target;

  /**
   * Kept so that unbind can detach the watcher from the same view it was added to.
   */
  public View tagsInputView;

  public TextWatcher tagsInputTextWatcher;

  @UiThread
  public AddTagsActivity_ViewBinding(AddTagsActivity target) {
    // The window's decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTagsActivity_ViewBinding(final AddTagsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'rootView'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up untyped first because the same view also receives the text listener.
    view = Utils.findRequiredView(source, R.id.input_tags, "field 'tagsInput' and method 'onQueryTextChanged'");
    target.tagsInput = Utils.castView(view, R.id.input_tags, "field 'tagsInput'", EditText.class);
    tagsInputView = view;
    tagsInputTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This fires on every edit, after the input filter has already trimmed or rejected the
        // text; an EditText's text is Editable, so the cast succeeds.
        target.onQueryTextChanged(
          Utils.castParam(s, "onTextChanged", 0, "onQueryTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(tagsInputTextWatcher);
    target.tagsSuggestionsList = Utils.findRequiredViewAsType(source, R.id.recycler_view_tags_suggestions, "field 'tagsSuggestionsList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagsActivity target = this.target;
    // A second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that the check above catches repeat calls.
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.tagsInput = null;
    target.tagsSuggestionsList = null;
    target.progressBar = null;

    ((TextView) tagsInputView).removeTextChangedListener(tagsInputTextWatcher);
    tagsInputTextWatcher = null;
    tagsInputView = null;
  }
}
