/*
 * Screen for entering tags, with a text field limited to letters and spaces up to 20 characters, a
 * suggestion list that narrows as the user types, and a save action. The presenter reads the
 * launch extras, is bound to this activity as its AddTagsMvpView and drives it through those
 * callbacks: it supplies suggestions, toggles the progress bar and save button, and reports
 * errors. On save, the chosen tags go back to the caller as an activity result, with the receipt
 * id echoed back when one was passed in.
 */
package io.onetap.app.receipts.uk.tags.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.inject.component.AddTagsComponent;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddTagsActivity extends BaseActivity<AddTagsComponent> implements AddTagsMvpView {

    @BindView(R.id.view_root)           public RelativeLayout rootView;
    @BindView(R.id.toolbar)             public Toolbar toolbar;
    @BindView(R.id.input_tags)          public EditText tagsInput;
    @BindView(R.id.recycler_view_tags_suggestions) public RecyclerView tagsSuggestionsList;
    @BindView(R.id.progress_bar)        public ProgressBar progressBar;

    /**
     * This is set through the screen component in injectDependencies.
     */
    @Inject public AddTagsPresenter presenter;

    public AddTagsComponent component;
    /**
     * It stays null until the presenter first calls setTagsSuggestions, and onQueryTextChanged
     * relies on that to skip filtering.
     */
    public TagsSuggestionsAdapter suggestionsAdapter;

    /**
     * Builds the launch intent, with preSelectedTags carried under "tags_names".
     */
    public static Intent setupIntent(Context context,
                                     boolean showMyTags,
                                     ArrayList<String> preSelectedTags) {

        return new Intent(context, AddTagsActivity.class)
                .putExtra("show_my_tags", showMyTags)
                .putStringArrayListExtra("tags_names", preSelectedTags);
    }

    /**
     * Adds the receipt id so that finishWithTags can return it with the result.
     */
    public static Intent setupIntent(Context context,
                                     boolean showMyTags,
                                     ArrayList<String> preSelectedTags,
                                     String receiptId) {

        return setupIntent(context, showMyTags, preSelectedTags)
                .putExtra("processing_receipt_id", receiptId);
    }

    @Override
    public void injectDependencies(ApplicationComponent component) {
        // Creates the screen-scoped component from the application component, then injects the
        // presenter into this activity.
        this.component = component.plusAddTags(new ActivityModule(this));
        this.component.inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);
        setContentView(R.layout.activity_add_tags);
        // This must come after setContentView, since it looks views up in the inflated layout, and
        // before any code below touches toolbar or tagsInput.
        ButterKnife.bind(this);

        // The toolbar must be the support action bar before getSupportActionBar is called, or that
        // call returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setOnMenuItemClickListener(this::handleMenuItemClick);
        toolbar.setNavigationOnClickListener(this::handleNavigationClick);

        // This replaces any filters the field already had with this single one, so all typed or
        // pasted text passes through filterTagInput first.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend)
                -> filterTagInput(source, start, end, dest, dstart, dend);
        tagsInput.setFilters(new InputFilter[] { inputFilter });

        // The extras are handed over before bindView, so the presenter has them when it starts
        // driving the view.
        presenter.handleArguments(getIntent().getExtras());
        presenter.bindView(this);

        tagsSuggestionsList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void handleNavigationClick(View view) {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_tags_toolbar_menu, menu);
        // The presenter is told only after inflation, because setSaveButtonEnabled looks up
        // btn_add_tags in the toolbar menu.
        presenter.handleOptionsMenuCreated();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override
    public AddTagsComponent getComponent() {
        return component;
    }

    @Override
    public void selectTextInsideInput() {
        tagsInput.requestFocus();
        tagsInput.selectAll();
    }

    @Override
    public void setTagsSuggestions(List<String> myTags, List<String> suggestions) {
        // Each call replaces the previous adapter, and the current input is applied at once so the
        // list matches text typed before the suggestions arrived.
        suggestionsAdapter = new TagsSuggestionsAdapter(getComponent(), myTags, suggestions);
        tagsSuggestionsList.setAdapter(suggestionsAdapter);
        suggestionsAdapter.getFilter().filter(tagsInput.getText().toString());
    }

    @Override
    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSaveButtonEnabled(boolean enabled) {
        toolbar.getMenu().findItem(R.id.btn_add_tags).setEnabled(enabled);
    }

    @Override
    public void showError(String text, String actionText, Runnable action) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void finishWithTags(List<String> tags) {
        Intent intent = new Intent();
        // The list is copied because putStringArrayListExtra accepts only an ArrayList.
        intent.putStringArrayListExtra("tags", new ArrayList<>(tags));
        // The receipt id is echoed back only when the caller supplied one, so the caller can tie
        // the result to that receipt.
        if (getIntent().hasExtra("processing_receipt_id")) {
            String id = getIntent().getStringExtra("processing_receipt_id");
            intent.putExtra("processing_receipt_id", id);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showTagsLimitReachedError(String title, String message) {
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();

        GenericDialogFragment dialogFragment = new GenericDialogFragment();
        dialogFragment.setDialog(dialog);
        showDialog(dialogFragment, "tags_limit_dialog");
    }

    private boolean handleMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.btn_add_tags) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tagsInput.getWindowToken(), 0);
            presenter.onSaveTagsClick();
        }
        // Returning false reports the click as not consumed, for every item.
        return false;
    }

    @OnTextChanged(R.id.input_tags)
    public void onQueryTextChanged(Editable text) {
        // Text changes made before the first setTagsSuggestions call are ignored, since that call
        // filters by whatever text is present then.
        if (suggestionsAdapter == null) {
            return;
        }

        // The input filter caps the text at 20 characters, so this branch runs at exactly 20: the
        // error is shown and the list keeps its last filter.
        if (text.length() >= 20) {
            tagsInput.setError(getString(R.string.error_max_tag_length));
            return;
        }
        suggestionsAdapter.getFilter().filter(text.toString());
    }

    /**
     * User can type only letters, spaces and maximum of 20 characters.
     */
    private CharSequence filterTagInput(CharSequence source, int start, int end,
                                        Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, and returning "" lets it through unchanged. Once dest
        // holds 20 characters, any new text is dropped.
        if (TextUtils.isEmpty(source) || dest.length() >= 20) {
            return "";
        }

        // The whole source is tested, so a paste containing a single digit or punctuation mark is
        // rejected entirely and an error appears on the field.
        if (!source.toString().matches("[a-zA-Z ]+")) {
            tagsInput.setError(getString(R.string.use_only_letters_and_spaces));
            return "";
        }

        // keep is the room left once the replaced span is removed. For example, an 18-character
        // dest with nothing selected and a pasted "xyz" gives keep = 20 - (18 - 0) = 2, so only
        // "xy" is inserted.
        int keep = 20 - (dest.length() - (dend - dstart));
        if (keep < end - start) {
            return source.subSequence(start, start + keep);
        }

        // Returning source unchanged accepts the text as typed.
        return source;
    }
}
