/*
 * Contract between the presenter and the edit screen. The presenter pushes display state through
 * the set, display and focus methods and reads user input from the Observable methods.
 * EditFragment implements it: it writes most values into one shared item for its pager pages and
 * takes most input streams from those pages.
 */
package io.onetap.app.receipts.uk.edit;

import com.norderen.android.rbcamera.OneTapCamera;

import io.onetap.app.receipts.uk.mvp.view.MvpView;
import io.reactivex.Observable;

import java.util.List;

public interface EditMvpView extends MvpView {

  void close();

  /**
   * In EditFragment the chosen date reaches the presenter through the picker's own listener, not
   * through this interface.
   */
  void displayDateSelector(int initialYear, int initialMonth, int initialDay);

  void displayDeleteConfirmation();

  void displaySplitDialog();

  void focusNote();

  void focusSplitAmount();

  void setCategory(String category);

  void setCategoryError(String message);

  void setCategoryIcon(String iconUri);

  void setClassifierWarningText(String message);

  void setClassifierWarningVisible(boolean visible);

  void setDate(String date);

  void setImage(String uri);

  void setImageClickable(boolean clickable);

  void setImageSelectorContent(int num, int total, String selectedImageName);

  void setImageSelectorVisible(boolean visible);

  /**
   * EditFragment treats the first argument as a toolbar menu item id and shows or hides that item.
   */
  void setMenuItemVisible(int withoutTaxId, boolean taxVisible);

  void setNote(String note);

  void setNoteVisible(boolean visible);

  void setScansLeftViewContent(long scansLeft, boolean isUnlimited);

  void setScansLeftViewVisible(boolean visible);

  void setSplitAmount(String text);

  void setSplitAmountError(String error);

  void setSplitAmountVisible(boolean visible);

  void setSupplierError(String message);

  void setSupplierName(String supplierName);

  void setTags(List<String> tags);

  void setToolbarTitle(String title);

  void setTotalAmount(String totalUserVisible);

  void setUnclaimableVisible(boolean visible);

  void setVatAmount(String userVisibleString);

  void setVatAmountReadOnly(boolean readOnly);

  void setVatAmountVisible(boolean visible);

  void setVatInputHint(String hint);

  void showError(String message);

  Observable<?> categoryClicks();

  void displayImageSelector(OneTapCamera.Params params, int scanRequest);

  Observable<?> dateClicks();

  /**
   * Emits one item for each deletion confirmed in the dialog opened by displayDeleteConfirmation;
   * the item carries no data.
   */
  Observable<?> deleteConfirmations();

  Observable<?> imageAddClicks();

  Observable<String> noteChanges();

  Observable<String> splitAmountChanges();

  /**
   * Emits visibility values from the suggested-tags view; displaySuggestedTags is the matching
   * call that shows or hides that view.
   */
  Observable<Boolean> suggestedTagsVisibility();

  Observable<String> supplierNameChanges();

  Observable<?> tagListClicks();

  Observable<String> totalAmountChanges();

  Observable<?> unlimitedScansClicks();

  Observable<String> vatAmountChanges();

  void setEditingEnabled(boolean enabled);
  void loadSuggestedTags(String suggestion);
  void displaySuggestedTags(boolean visible);

}
