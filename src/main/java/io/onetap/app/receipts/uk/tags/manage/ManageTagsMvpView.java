/*
 * Operations the tag presenter calls on its screen: reading the receipt flag, showing the tag list
 * or the introduction, opening the edit and delete dialogs, toggling progress, and closing.
 * ManageTagsActivity implements it.
 */
package io.onetap.app.receipts.uk.tags.manage;

import io.onetap.app.receipts.uk.mvp.view.MvpView;
import io.onetap.app.receipts.uk.presentation.model.PTag;

import java.util.List;

public interface ManageTagsMvpView extends MvpView {
    boolean isAddingTagsToReceipt();
    void setUserTags(List<PTag> tags);
    void showDeleteTagConfirmationDialog(PTag tag);
    void showEditTagDialogFragment(PTag tag);
    void showTagsIntroductionView();
    void hideProgressBar();
    void showProgressBar();
    void finish();
}
