/*
 * A scrolling form for one receipt's details: supplier, date, category, total and split amounts,
 * VAT, note, tags and an unclaimable banner. The caller pushes values in through setters and reads
 * user changes back as Observables. Text setters go through setTextSilently, which flags the field
 * in programmaticEdits so that the matching change stream drops the resulting emission and only
 * typing passes through. setEditingEnabled runs disableAction or enableAction over inputViews.
 * Disabling saves each view's interaction flags in viewStates and an EditText's key listener in
 * its tag, and enabling restores them, so an enable only has something to restore after a disable.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Action;
import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.tags.ReceiptTagsAdapter;
import io.reactivex.Observable;

import java.util.List;

public class ReceiptInfoView extends NestedScrollView {

    // -------------------------------------------------------------------------------------------
    // View binding
    // -------------------------------------------------------------------------------------------

    @BindView(R.id.unclaimable_text) public TextView unclaimableText;
    @BindView(R.id.unclaimable_divider) public View unclaimableDivider;
    @BindView(R.id.ic_unclaimable) public ImageView unclaimableIcon;
    @BindView(R.id.layout_vendor_input) public TextInputLayout vendorInputLayout;
    @BindView(R.id.input_vendor) public EditText supplierInput;
    @BindView(R.id.input_category) public EditText categoryInput;
    @BindView(R.id.ic_category) public ImageView icCategory;
    @BindView(R.id.input_date) public EditText dateInput;
    @BindView(R.id.layout_category_input) public TextInputLayout categoryInputLayout;
    @BindView(R.id.layout_amount_input) public TextInputLayout amountInputLayout;
    @BindView(R.id.input_amount) public EditText amountInput;
    @BindView(R.id.ic_split) public ImageView splitIcon;
    @BindView(R.id.layout_split_amount_input) public TextInputLayout splitAmountInputLayout;
    @BindView(R.id.input_split) public EditText splitAmountInput;
    @BindView(R.id.layout_note_input) public TextInputLayout noteInputLayout;
    @BindView(R.id.ic_note) public ImageView noteIcon;
    @BindView(R.id.input_note) public EditText noteInput;
    @BindView(R.id.layout_vat_input) public TextInputLayout vatInputLayout;
    @BindView(R.id.ic_vat) public ImageView vatIcon;
    @BindView(R.id.input_vat) public EditText vatInput;
    @BindView(R.id.layout_tags_image) public ImageView tagAdd;
    @BindView(R.id.list_tags) public RecyclerView tagList;
    @BindView(R.id.list_tags_clicker) public View tagListClicker;
    /**
     * Used as the colour filter that setCategoryIcon puts on the category icon.
     */
    @BindColor(R.color.green) public int green;
    @BindDimen(R.dimen.edit_receipt_margin_right) public int margin;

    /**
     * These views are switched on and off together by setEditingEnabled. The three tag views are
     * not EditTexts, so they only get the flag save and restore.
     */
    @BindViews({
            R.id.input_vendor,
            R.id.input_date,
            R.id.input_category,
            R.id.input_amount,
            R.id.input_split,
            R.id.input_vat,
            R.id.input_note,
            R.id.list_tags,
            R.id.layout_tags_image,
            R.id.list_tags_clicker
    })
    public List<View> inputViews;

    // -------------------------------------------------------------------------------------------
    // Misc
    // -------------------------------------------------------------------------------------------

    public ReceiptTagsAdapter tagsAdapter;

    // -------------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------------

    public ReceiptInfoView(Context context) {
        super(context);
    }

    public ReceiptInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiptInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // -------------------------------------------------------------------------------------------
    // Lifecycle methods
    // -------------------------------------------------------------------------------------------

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // The adapter exists only from here on, so setTags before inflation has no adapter to
        // call.
        tagsAdapter = new ReceiptTagsAdapter();
        tagList.setAdapter(tagsAdapter);
        // The flexbox manager wraps tags onto several lines instead of one scrolling row.
        tagList.setLayoutManager(new FlexboxLayoutManager(getContext()));
    }

    // -------------------------------------------------------------------------------------------
    // Inner models
    // -------------------------------------------------------------------------------------------

    /** Interaction flags of a view, saved before editing is disabled. */
    public static class ViewState {
        /**
         * The four fields mirror the View flags that disableAction clears and enableAction puts
         * back.
         */
        public boolean enabled;
        public boolean clickable;
        public boolean focusable;
        public boolean focusableInTouchMode;
    }

    // -------------------------------------------------------------------------------------------
    // Misc
    // -------------------------------------------------------------------------------------------

    public SparseArray<ViewState> viewStates = new SparseArray<>();
    /**
     * Keyed by EditText id. The user-edit filters read a missing key as true, so a field emits no
     * changes until setTextSilently has run on it once and left its flag false.
     */
    public SparseBooleanArray programmaticEdits = new SparseBooleanArray();

    /**
     * Expects an enabled view. Run twice without an enable in between, it saves the
     * already-cleared flags and a null key listener, so the next enable restores neither.
     */
    public final Action<View> disableAction = (view, index) -> {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // The view's tag slot carries the listener to enableAction and overwrites any tag set
            // elsewhere.
            view.setTag(editText.getKeyListener());
            // Hiding the cursor and dropping the key listener stop typing even if the field still
            // gets focus.
            editText.setCursorVisible(false);
            editText.setKeyListener(null);
        }

        // Reuses the stored ViewState for this id when there is one, so only one entry exists per
        // view.
        ViewState viewState = viewStates.get(view.getId(), new ViewState());
        viewState.enabled = view.isEnabled();
        viewState.clickable = view.isClickable();
        viewState.focusable = view.isFocusable();
        viewState.focusableInTouchMode = view.isFocusableInTouchMode();
        viewStates.put(view.getId(), viewState);

        view.setEnabled(false);
        view.setClickable(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
    };

    public final Action<View> enableAction = (view, index) -> {
        // Restores the listener only when a disable left one in the tag; other views keep their
        // current listener.
        if (view instanceof EditText && view.getTag() instanceof KeyListener) {
            EditText editText = (EditText) view;
            editText.setCursorVisible(true);
            editText.setKeyListener((KeyListener) view.getTag());
        }

        // A view that was never disabled has no saved state, and its flags are left as they are.
        ViewState viewState = viewStates.get(view.getId(), null);
        if (viewState != null) {
            view.setEnabled(viewState.enabled);
            view.setClickable(viewState.clickable);
            view.setFocusable(viewState.focusable);
            view.setFocusableInTouchMode(viewState.focusableInTouchMode);
        }
    };

    // -------------------------------------------------------------------------------------------
    // Getters, setters and modifiers
    // -------------------------------------------------------------------------------------------

    public void setUnclaimable(boolean unclaimable) {
        unclaimableIcon.setVisibility(unclaimable ? VISIBLE : GONE);
        unclaimableText.setVisibility(unclaimable ? VISIBLE : GONE);
        unclaimableDivider.setVisibility(unclaimable ? VISIBLE : GONE);
    }

    public void setEditingEnabled(boolean enabled) {
        // ViewCollections.run applies the chosen action to each view in inputViews in list order.
        ViewCollections.run(inputViews, enabled ? enableAction : disableAction);
    }

    public void setVatAmount(String vatAmount) {
        setTextSilently(vatInput, vatAmount);
    }

    public void setVatVisible(boolean visible) {
        vatIcon.setVisibility(visible ? VISIBLE : GONE);
        vatInputLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSplitAmountVisible(boolean visible) {
        splitAmountInputLayout.setVisibility(visible ? VISIBLE : GONE);
        splitIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVatInputHint(String vatInputHint) {
        vatInput.setHint(vatInputHint);
        vatInputLayout.setHint(vatInputHint);
    }

    /**
     * false does nothing and does not undo an earlier read-only call. Because the key listener is
     * removed here, a later disable saves null, and setEditingEnabled(true) does not make VAT
     * typable again.
     */
    public void setVatReadOnly(boolean readOnly) {
        if (readOnly) {
            vatIcon.setVisibility(VISIBLE);
            vatInputLayout.setVisibility(VISIBLE);
            vatInput.setTextIsSelectable(false);
            vatInput.setInputType(InputType.TYPE_NULL);
            vatInput.setTextColor(ContextCompat.getColor(getContext(), R.color.grey));
            vatInput.setKeyListener(null);
        }
    }

    public void setNoteVisible(boolean visible) {
        noteInputLayout.setVisibility(visible ? VISIBLE : GONE);
        noteIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNote(String note) {
        setTextSilently(noteInput, note);
    }

    public void setTags(List<String> tags) {
        tagsAdapter.setTags(tags);
        // Tags must be non-null. The overlay clicker shows only when at least one tag exists,
        // while the add icon is independent of the count.
        tagListClicker.setVisibility(tags.size() > 0 ? VISIBLE : GONE);
    }

    public void setCategoryIcon(@Nullable String url) {
        // The green tint is only ever added, never cleared, so a later call with null keeps it.
        if(url != null) {
            icCategory.setColorFilter(green);
        }

        // With a null url Picasso makes no request and just shows the uncategorized placeholder.
        Picasso.get().load(url).placeholder(R.drawable.ic_uncategorized).into(icCategory);
    }

    public void setTotalAmount(String totalAmount) {
        setTextSilently(amountInput, totalAmount);
    }

    public void setSplitAmount(String splitAmount) {
        setTextSilently(splitAmountInput, splitAmount);
    }

    public void setCategory(String category) {
        // Set directly rather than silently; these fields have no change stream and are read
        // through their click streams.
        categoryInput.setText(category);
    }

    public void setDate(String date) {
        dateInput.setText(date);
    }

    public void setSupplierName(String supplierName) {
        setTextSilently(supplierInput, supplierName);
    }

    public void setSupplierError(String error) {
        // TextInputLayout clears the shown error when passed null.
        vendorInputLayout.setError(error);
    }

    public void setCategoryError(String error) {
        categoryInputLayout.setError(error);
    }

    public void setSplitAmountError(String error) {
        splitAmountInputLayout.setError(error);
    }

    public Observable<?> tagClicks() {
        // Taps on the tag list overlay and on the add-tag image arrive as one stream.
        return Observable.merge(RxView.clicks(tagListClicker), RxView.clicks(tagAdd));
    }

    public Observable<?> dateClicks() {
        return RxView.clicks(dateInput);
    }

    public Observable<?> categoryClicks() {
        return RxView.clicks(categoryInput);
    }

    public Observable<String> supplierNameChanges() {
        // RxTextView emits the current text on subscribe and then on each change. The filter drops
        // emissions while the field's flag is true, that is, during setTextSilently or before the
        // field was first set.
        return RxTextView.textChanges(supplierInput)
                .filter(this::isSupplierUserEdit)
                .map(CharSequence::toString);
    }

    public Observable<String> totalAmountChanges() {
        return RxTextView.textChanges(amountInput)
                .filter(this::isTotalAmountUserEdit)
                .map(CharSequence::toString);
    }

    public Observable<String> splitAmountChanges() {
        return RxTextView.textChanges(splitAmountInput)
                .filter(this::isSplitAmountUserEdit)
                .map(CharSequence::toString);
    }

    public Observable<String> noteChanges() {
        return RxTextView.textChanges(noteInput)
                .filter(this::isNoteUserEdit)
                .map(CharSequence::toString);
    }

    public Observable<String> vatAmountChanges() {
        return RxTextView.textChanges(vatInput)
                .filter(this::isVatUserEdit)
                .map(CharSequence::toString);
    }

    private boolean isVatUserEdit(CharSequence ignoredCharSequence) throws Exception {
        // The default of true makes a field that was never set count as edited by code, so its
        // emissions are dropped.
        return !programmaticEdits.get(vatInput.getId(), true);
    }

    private boolean isNoteUserEdit(CharSequence ignoredCharSequence) throws Exception {
        return !programmaticEdits.get(noteInput.getId(), true);
    }

    private boolean isSplitAmountUserEdit(CharSequence ignoredCharSequence) throws Exception {
        return !programmaticEdits.get(splitAmountInput.getId(), true);
    }

    private boolean isTotalAmountUserEdit(CharSequence ignoredCharSequence) throws Exception {
        return !programmaticEdits.get(amountInput.getId(), true);
    }

    private boolean isSupplierUserEdit(CharSequence ignoredCharSequence) throws Exception {
        return !programmaticEdits.get(supplierInput.getId(), true);
    }

    // Marks the field as edited programmatically so its change stream skips this update.
    public final void setTextSilently(EditText editText, @Nullable String newValue) {
        // The flag must be true before the replace, because text watchers, and so the change
        // streams' filters, run synchronously inside it.
        programmaticEdits.put(editText.getId(), true);
        // Equal text skips the replace, so re-setting the same value emits nothing. A null value
        // never equals the current text; for example current "abc" with null is not equal, so the
        // field is replaced with "".
        if (!editText.getText().toString().equals(newValue)) {
            newValue = newValue == null ? "" : newValue;
            // Replaces the whole range of the existing Editable in place instead of swapping in a
            // new text object.
            editText.getText().replace(0, editText.getText().length(), newValue);
        }
        // Clearing the flag afterwards lets the following user edits pass the filter.
        programmaticEdits.put(editText.getId(), false);
    }
}
