/*
 * Callbacks the add-tags presenter uses to drive its screen; AddTagsActivity implements them.
 * finish needs no code there, because Activity already has a matching public method.
 */
package io.onetap.app.receipts.uk.tags.add;

import io.onetap.app.receipts.uk.mvp.view.MvpView;

import java.util.List;

public interface AddTagsMvpView extends MvpView {

    void selectTextInsideInput();

    void setTagsSuggestions(List<String> myTags, List<String> suggestions);

    void hideProgressBar();

    void showProgressBar();

    void setSaveButtonEnabled(boolean enabled);

    void finishWithTags(List<String> tags);

    void showTagsLimitReachedError(String title, String message);

    void finish();
}
