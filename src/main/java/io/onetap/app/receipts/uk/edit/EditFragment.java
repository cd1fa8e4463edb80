/*
 * Android fragment for the receipt editor that implements EditMvpView. It inflates the layout,
 * binds views with ButterKnife and injects an EditPresenter from the hosting activity's component,
 * then binds itself to the presenter and hands the presenter its arguments. The presenter drives
 * the screen through the setters. Most of them write one value into the shared MediaItem
 * receiptInfo and push the whole item to the pager adapter under the "receipt_info" or
 * "receipt_image" key. User input goes back as RxJava Observables, most of them taken from the
 * pager's info or image view, plus a subject fed by the delete dialog.
 */
package io.onetap.app.receipts.uk.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.norderen.android.rbcamera.OneTapCamera;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.EditReceiptActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.fragment.EmptyScreenFragment;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;
import io.onetap.app.receipts.uk.util.RxUtils;
import io.onetap.app.receipts.uk.util.ViewUtils;
import io.onetap.app.receipts.uk.view.ReceiptImageView;
import io.onetap.app.receipts.uk.view.ReceiptInfoView;
import io.onetap.app.receipts.uk.view.ZigZagView;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import app.media.MediaItem;

public class EditFragment extends Fragment implements EditMvpView {

  static {
    // Lets vector drawables referenced from resources load through AppCompat; it runs in a static
    // block, so it is in place before any instance inflates its layout.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  /**
   * Assigned by injectComponent during onCreateView; it is null before that, so nothing may reach
   * the presenter earlier.
   */
  @Inject public EditPresenter presenter;

  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.classifier_warning_text) public TextView classifierWarningText;
  @BindView(R.id.edit_pager) public ViewPager editPager;
  @BindView(R.id.edit_receipt) public ViewGroup root;
  @BindView(R.id.scan_amount) public TextView scanAmount;
  @BindView(R.id.scan_label) public TextView scanLabel;
  @BindView(R.id.tabs) public TabLayout tabs;
  @BindView(R.id.unlimited_scans) public Button unlimitedScansButton;
  @BindView(R.id.zigzag) public ZigZagView zigZagView;
  @BindView(R.id.suggested_tag_names_view) public SuggestedTagNamesView suggestedTagNamesView;

  public EditPagerAdapter pagerAdapter;
  /**
   * Emits one item each time the user confirms deletion in the dialog; the presenter sees it
   * through deleteConfirmations. Because it is a PublishSubject, a confirmation made while nothing
   * is subscribed is not replayed later.
   */
  public PublishSubject<Object> deleteSubject = PublishSubject.create();
  /**
   * One mutable item shared by the setters below. Each setter changes one property and passes the
   * whole item to updateView, so every update carries all values set so far, not just the changed
   * field.
   */
  public MediaItem receiptInfo = new MediaItem();

  /**
   * Null until onCreateView binds the views; onDestroyView checks it in case the view was never
   * created.
   */
  public Unbinder unbinder = null;

  /**
   * Factory for editing an existing receipt. Only the uuid goes into the arguments, and
   * onViewCreated passes this bundle to presenter.handleArguments.
   */
  public static EditFragment newInstance(String receiptUuid) {
    Bundle args = new Bundle();
    args.putString("receipt_uuid", receiptUuid);

    EditFragment fragment = new EditFragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Second factory that carries the scans-left display settings instead of a receipt uuid;
   * handleArguments receives whichever of the two key sets was put in the bundle.
   */
  public static EditFragment newInstance(boolean showScansLeft, long scansLeft,
      boolean showUnlimited) {
    Bundle args = new Bundle();
    args.putBoolean("show_scans_left", showScansLeft);
    args.putLong("scans_left", scansLeft);
    args.putBoolean("show_unlimited", showUnlimited);

    EditFragment fragment = new EditFragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Removes this fragment. On a phone it then finishes the whole activity; on a tablet hosted by
   * MainActivity it switches that activity to its empty receipt screen. It does nothing once the
   * fragment is detached from its activity.
   */
  @Override public void close() {
    if (getActivity() != null) {
      getFragmentManager().beginTransaction().remove(this).commit();
      if (!ViewUtils.isTablet(getActivity())) {
        getActivity().finish();
      } else if (getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).setEmptyScreen(EmptyScreenFragment.State.RECEIPT);
      }
    }
  }

  @Override public void displayDateSelector(int year, int month, int day) {
    if (getActivity() != null) {
      // The presenter is passed as the picker's date-set listener, so the chosen date goes
      // straight to it and not back through this fragment.
      DatePickerDialog dpd =
          DatePickerDialog.newInstance(presenter, year, month, day);
      dpd.vibrate(false);
      // Shown through the activity's platform fragment manager, while the split dialog uses the
      // support fragment manager.
      dpd.show(getActivity().getFragmentManager(), "tag_date_dialog");
    }
  }

  @Override public void displayDeleteConfirmation() {
    // The positive button only pushes an item into deleteSubject; the deletion itself is left to
    // whoever subscribes to deleteConfirmations. Cancel closes the dialog and emits nothing.
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setTitle(R.string.are_you_sure_you_want_to_delete_this_receipt)
        .setPositiveButton(android.R.string.yes, this::onDeleteConfirmed)
        .setNegativeButton(android.R.string.cancel, null)
        .create();
    // The AlertDialog is wrapped in a dialog fragment and shown through the fragment manager under
    // a tag, not shown directly.
    GenericDialogFragment dialogFragment = new GenericDialogFragment();
    dialogFragment.setDialog(dialog);
    dialogFragment.show(getActivity().getFragmentManager(), "tag_delete_confirmation");
  }

  @Override public void displaySplitDialog() {

    SplitReceiptDialogFragment dialog = SplitReceiptDialogFragment.newInstance(presenter);

    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // Skipped when the fragment has no view, because the target container id is read from the
    // view's parent.
    if (fragmentManager != null && getView() != null) {
      // The split screen is added to this fragment's parent container, on top of the editor, and
      // placed on the back stack, so Back removes it.
      int id = ((ViewGroup) getView().getParent()).getId();
      fragmentManager.beginTransaction()
          .addToBackStack("split_receipt_fragment_tag")
          .add(id, dialog, "split_receipt_fragment_tag")
          .commit();
    }
  }

  @Override public void displaySuggestedTags(boolean visible) {
    if (visible) {
      // Showing slides the view back to translation 0 with an overshoot and makes it visible as
      // soon as the animation starts.
      ViewCompat.animate(suggestedTagNamesView)
          .translationY(0)
          .setInterpolator(new OvershootInterpolator(1f))
          .setDuration(500)
          .setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override public void onAnimationStart(View view) {
              super.onAnimationStart(view);
              suggestedTagNamesView.setVisibility(View.VISIBLE);
            }
          })
          .start();
    } else {
      // Hiding moves the view down by twice its own height (120 px tall gives 240 px) and sets
      // GONE only when the 500 ms slide ends. The null check covers the field being cleared by
      // unbind during the animation.
      ViewCompat.animate(suggestedTagNamesView)
          .translationY(suggestedTagNamesView.getHeight() * 2)
          .setInterpolator(new AnticipateInterpolator(1f))
          .setDuration(500)
          .setListener(new ViewPropertyAnimatorListenerAdapter() {
            @Override public void onAnimationEnd(View view) {
              super.onAnimationEnd(view);
              if (suggestedTagNamesView != null) {
                suggestedTagNamesView.setVisibility(View.GONE);
              }
            }
          })
          .start();
    }
  }

  /**
   * Takes the component from whichever of the two host activities contains this fragment; under
   * any other host activity the presenter field is left unset.
   */
  public final void injectComponent() {
    if (getActivity() instanceof EditReceiptActivity) {
      ((EditReceiptActivity) getActivity()).getComponent().inject(this);
    } else if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).getComponent().inject(this);
    }
  }

  @Override public void focusNote() {
    // Switches to the first page, then subscribes to the info-view observable and focuses the note
    // input of each info view it emits.
    editPager.setCurrentItem(0);
    pagerAdapter.getInfoViewObservable().subscribe(this::focusNoteInput);
  }

  public final void focusAndShowKeyboard(View input) {
    input.requestFocus();
    // Requests focus at once but shows the keyboard 300 ms later, posted to the looper of the
    // calling thread.
    new Handler().postDelayed(() -> {
      showSoftInput(input);
    }, 300L);
  }

  private void showSoftInput(View input) {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    // SHOW_IMPLICIT makes the keyboard request a soft one, which the system may decline.
    imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passed to the presenter unchanged after the superclass handling.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.edit_receipt, container, false);
    // Binding comes first because the toolbar and pager setup below read the bound fields; the
    // unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, v);
    injectComponent();
    toolbar.inflateMenu(R.menu.edit_menu);
    toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClicked);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(this::onNavigationClicked);

    // A new adapter is made with each view. The Observable methods below build on it, so they can
    // be called only after this point.
    pagerAdapter = new EditPagerAdapter(v.getContext());
    editPager.setAdapter(pagerAdapter);

    // The tabs take their titles and current position from the pager.
    tabs.setupWithViewPager(editPager);

    return v;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The presenter is unbound before the views are released, so it is detached before unbind sets
    // those fields to null.
    presenter.unbindView();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the request code and grant results are passed on; the permission names are dropped.
    presenter.onPermissionResult(requestCode, grantResults);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter is bound here, once the view and pager adapter exist, and handleArguments runs
    // after that, so the arguments are handled with the view already attached.
    presenter.bindView(this);
    presenter.handleArguments(getArguments());
  }

  /**
   * Like the other info setters, this writes one MediaItem property and resends the whole item
   * under "receipt_info". The MediaItem property names do not match the receipt fields they carry,
   * so these setters decide which property holds which field, and they must agree with whatever
   * reads the item.
   */
  @Override public void setCategory(String category) {
    receiptInfo.setGenre(category);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  /**
   * The error goes into a different property from the category itself, so one item can carry both
   * values at once.
   */
  @Override public void setCategoryError(String message) {
    receiptInfo.setArtworkUrl(message);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setCategoryIcon(String iconDrawable) {
    receiptInfo.setUrl(iconDrawable);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setClassifierWarningText(String message) {
    classifierWarningText.setText(message);
  }

  /**
   * The zigzag view is shown and hidden together with the warning text.
   */
  @Override public void setClassifierWarningVisible(boolean visible) {
    classifierWarningText.setVisibility(visible ? View.VISIBLE : View.GONE);
    zigZagView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public Observable<?> categoryClicks() {
    // flatMap subscribes to the category clicks of every info view the adapter emits and merges
    // them into one stream.
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::categoryClicks);
  }

  @Override public Observable<?> dateClicks() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::dateClicks);
  }

  @Override public Observable<?> deleteConfirmations() {
    return deleteSubject;
  }

  @Override public void displayImageSelector(OneTapCamera.Params params, int scanTypeCode) {
    new OneTapCamera.Builder(getActivity()).openGallery(scanTypeCode, params);
  }

  @Override public void focusSplitAmount() {
    // Only switches to the first page; unlike focusNote, it focuses no field and opens no
    // keyboard.
    editPager.setCurrentItem(0);
  }

  @Override public Observable<?> imageAddClicks() {
    return pagerAdapter.getImageViewObservable().flatMap(ReceiptImageView::imageAddClicks);
  }

  @Override public void loadSuggestedTags(String query) {
    suggestedTagNamesView.loadSuggestedTags(query);
  }

  @Override public Observable<String> noteChanges() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::noteChanges);
  }

  public void onBackPressed() {
    // Not an override, because a fragment has no back-press callback; the hosting activity must
    // forward its back press here for the presenter to receive it.
    presenter.onBackPressed();
  }

  @Override public void setDate(String date) {
    receiptInfo.setAlbum(date);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setEditingEnabled(boolean enabled) {
    receiptInfo.setEnabled(enabled);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  /**
   * The image setters use the same receiptInfo item but send it under the "receipt_image" key
   * instead.
   */
  @Override public void setImage(String uri) {
    receiptInfo.setPath(uri);
    pagerAdapter.updateView("receipt_image", receiptInfo);
  }

  @Override public void setImageClickable(boolean clickable) {
    receiptInfo.setPinned(clickable);
    pagerAdapter.updateView("receipt_image", receiptInfo);
  }

  /**
   * For image 2 of 3 named "a.jpg", this sets position 2, duration 3 and label "a.jpg", then sends
   * a single update.
   */
  @Override
  public void setImageSelectorContent(int num, int total, String selectedImageName) {
    receiptInfo.setPosition(num);
    receiptInfo.setDuration(total);
    receiptInfo.setLabel(selectedImageName);
    pagerAdapter.updateView("receipt_image", receiptInfo);
  }

  @Override public void setImageSelectorVisible(boolean visible) {
    receiptInfo.setVisible(visible);
    pagerAdapter.updateView("receipt_image", receiptInfo);
  }

  @Override public void setMenuItemVisible(int id, boolean visible) {
    // findItem returns null for an id that is not in edit_menu, so id must be one of that menu's
    // items.
    toolbar.getMenu().findItem(id).setVisible(visible);
  }

  @Override public void setNote(String note) {
    receiptInfo.setSummary(note);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setNoteVisible(boolean visible) {
    receiptInfo.setPlayed(visible);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @SuppressLint("SetTextI18n") @Override
  public void setScansLeftViewContent(long scansLeft, boolean isUnlimited) {
    // The plural form is chosen from scansLeft cast to int, while the text shows the full long.
    // For example, 1 selects the "one" quantity and shows "1".
    scanLabel.setText(getResources().getQuantityString(R.plurals.scans_left, (int) scansLeft));
    scanAmount.setText(Long.toString(scansLeft));
    // The unlimited button's visibility is also set by setScansLeftViewVisible, so whichever of
    // the two methods runs last decides it.
    unlimitedScansButton.setVisibility(isUnlimited ? View.VISIBLE : View.GONE);
  }

  @Override public void setScansLeftViewVisible(boolean visible) {
    scanAmount.setVisibility(visible ? View.VISIBLE : View.GONE);
    scanLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    unlimitedScansButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override public void setSplitAmount(String amount) {
    receiptInfo.setSourceId(amount);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setSplitAmountError(String message) {
    receiptInfo.setLanguage(message);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setSplitAmountVisible(boolean visible) {
    receiptInfo.setExplicit(visible);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setSupplierError(String message) {
    receiptInfo.setArtist(message);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setSupplierName(String supplierName) {
    receiptInfo.setTitle(supplierName);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setTags(List<String> tags) {
    receiptInfo.setTags(tags);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public Observable<?> tagListClicks() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::tagClicks);
  }

  @Override public void setToolbarTitle(String title) {
    toolbar.setTitle(title);
  }

  @Override public void setTotalAmount(String totalUserVisible) {
    receiptInfo.setDescription(totalUserVisible);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public Observable<String> totalAmountChanges() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::totalAmountChanges);
  }

  @Override public void setUnclaimableVisible(boolean visible) {
    receiptInfo.setDownloaded(visible);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setVatAmount(String amount) {
    receiptInfo.setCopyright(amount);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setVatAmountReadOnly(boolean readOnly) {
    receiptInfo.setStarred(readOnly);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setVatAmountVisible(boolean visible) {
    receiptInfo.setOffline(visible);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void setVatInputHint(String messageFromConstants) {
    receiptInfo.setSubtitle(messageFromConstants);
    pagerAdapter.updateView("receipt_info", receiptInfo);
  }

  @Override public void showError(String message) {
    // Short snackbar anchored to the root layout.
    Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();
  }

  @Override public void showError(String message, String actionMessage, Runnable action) {
  }

  @Override public Observable<String> splitAmountChanges() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::splitAmountChanges);
  }

  @Override public Observable<Boolean> suggestedTagsVisibility() {
    // Comes from the suggested-tags view, not from the pager, so it is available as soon as the
    // views are bound.
    return suggestedTagNamesView.getSuggestedTagsVisibility();
  }

  @Override public Observable<String> supplierNameChanges() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::supplierNameChanges);
  }

  @Override public Observable<?> unlimitedScansClicks() {
    // Subscribing sets the button's click listener and disposing removes it, so the subscription
    // should end before the view is released.
    return RxView.clicks(unlimitedScansButton);
  }

  @Override public Observable<String> vatAmountChanges() {
    return pagerAdapter.getInfoViewObservable().flatMap(ReceiptInfoView::vatAmountChanges);
  }

  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    // Emits the shared RxUtils.NOTIFICATION object; the dialog and button index are not passed on.
    deleteSubject.onNext(RxUtils.NOTIFICATION);
  }

  private void focusNoteInput(ReceiptInfoView infoView) throws Exception {
    // The note field is looked up by id inside the emitted info view, not through a bound field.
    View input = infoView.findViewById(R.id.input_note);
    focusAndShowKeyboard(input);
  }

  private boolean onToolbarMenuItemClicked(MenuItem item) {
    // The presenter's return value decides whether the menu click counts as handled.
    return presenter.onMenuAction(item.getItemId());
  }

  private void onNavigationClicked(View view) {
    // The toolbar's back arrow is routed to presenter.closeEditor instead of being handled here.
    presenter.closeEditor();
  }
}
