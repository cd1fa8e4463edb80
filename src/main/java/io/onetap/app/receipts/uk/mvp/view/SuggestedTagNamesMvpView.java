/*
 * Suggested tags contract: refresh the list, show the suggestions left, and toggle visibility.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface SuggestedTagNamesMvpView extends MvpView {

    void notifyDataSetChanged();
    void setSuggestionsLeft(int suggestionsLeft);
    void show(boolean show);
}
