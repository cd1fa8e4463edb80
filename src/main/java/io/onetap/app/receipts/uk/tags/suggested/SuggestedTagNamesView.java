/*
 * Shows a hint and a list of suggested tag names for a receipt. The view inflates its own layout,
 * gets its presenter from the application's component, and gives that presenter to a RecyclerView
 * adapter that reads rows from it. The presenter is bound while the view is attached to a window.
 * Visibility requests are published through a subject that observers see without repeats.
 */
package io.onetap.app.receipts.uk.tags.suggested;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.ReceiptsApplication;
import io.onetap.app.receipts.uk.anim.ScaleAnimator;
import io.onetap.app.receipts.uk.mvp.view.SuggestedTagNamesMvpView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

public class SuggestedTagNamesView extends LinearLayout implements SuggestedTagNamesMvpView {

    @Inject public SuggestedTagNamesPresenter presenter;

    @BindView(R.id.suggested_tag_names_hint) public TextView hint;
    @BindView(R.id.suggested_tag_names_list) public RecyclerView list;

    public SuggestedTagsAdapter adapter;
    public PublishSubject<Boolean> visibilitySubject = PublishSubject.create();

    public SuggestedTagNamesView(Context context) {
        this(context, null);
    }

    public SuggestedTagNamesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuggestedTagNamesView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, so its children become this LinearLayout's
        // children.
        inflate(context, R.layout.suggested_tag_names_view, this);
        setOrientation(VERTICAL);

        // Injection runs only when the application is ReceiptsApplication; otherwise presenter
        // stays null and so does the adapter's presenter.
        if (context.getApplicationContext() instanceof ReceiptsApplication) {
            ((ReceiptsApplication) context.getApplicationContext())
                    .component
                    .plusSuggestedTags()
                    .inject(this);
        }

        // The adapter is created after injection so that it receives the injected presenter.
        adapter = new SuggestedTagsAdapter(presenter);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            presenter.bindView(this);
        }
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check allows detaching when injection was skipped.
        if (!isInEditMode() && presenter != null) {
            presenter.unbindView();
        }
    }

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        list.setItemAnimator(new ScaleAnimator());
        list.setAdapter(adapter);
    }

    /**
     * show(false) does not change this view's visibility; it only emits false, so hiding is left
     * to subscribers. show(true) makes the view visible and emits true.
     */
    @Override public void show(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
            visibilitySubject.onNext(true);
        } else {
            visibilitySubject.onNext(false);
        }
    }

    @Override public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override public void setSuggestionsLeft(int left) {
        // left is passed both as the plural quantity and as the format argument. For example, 2
        // selects the plural form and fills in 2.
        hint.setText(getResources().getQuantityString(R.plurals.tag_suggestions_hint, left, left));
    }

    /**
     * Only the message is shown; action and dismissCallback are ignored.
     */
    @Override public void showError(String message, String action, Runnable dismissCallback) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void loadSuggestedTags(String receiptId) {
        presenter.loadSuggestedTags(receiptId);
    }

    /**
     * Repeated show calls with the same value reach observers once. Because the subject is a
     * PublishSubject, new subscribers see only values emitted after they subscribe.
     */
    public Observable<Boolean> getSuggestedTagsVisibility() {
        return visibilitySubject.distinctUntilChanged();
    }
}
