/*
 * Shows receipts that are still processing as RecyclerView rows. Each ProcessingReceiptHolder gets
 * a presenter from the hosting MainActivity's component and hands its row item to that presenter
 * in bind. The presenter then calls back through the ProcessingReceiptMvpView methods to fill in
 * text, status, tag state and the thumbnail. Clicks on the row, image, trash icon and tag are
 * resolved to the PReceipt at the holder's current position and forwarded to the presenter.
 * Requests to show or hide suggested tags are sent as change payloads, which
 * ProcessingReceiptsItemAnimator turns into a slide.
 */
package io.onetap.app.receipts.uk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.adapter.receipts.ProcessingReceiptViewItem;
import io.onetap.app.receipts.uk.mvp.presenter.ProcessingReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.view.ProcessingReceiptMvpView;
import io.onetap.app.receipts.uk.presentation.model.PReceipt;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;
import io.onetap.app.receipts.uk.view.TagImageView;
import io.reactivex.Observable;

import javax.inject.Inject;

public class ProcessingReceiptsAdapter extends
    ReceiptsAdapter<ProcessingReceiptViewItem> {

  @Override
  public ReceiptsAdapter.ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row itself.
    return new ProcessingReceiptHolder(inflater.inflate(R.layout.processing_item, parent, false));
  }

  public class ProcessingReceiptHolder extends
      ReceiptsAdapter.ReceiptViewHolder<ProcessingReceiptViewItem> implements
      ProcessingReceiptMvpView {

    @BindView(R.id.image) public ImageView image;
    @BindView(R.id.image_retry) public ImageView imageRetry;
    @BindView(R.id.bg_retry) public View bgRetry;
    @BindView(R.id.status) public ImageView status;
    @BindView(R.id.trash_icon) public ImageView trashIcon;
    @BindView(R.id.tag_image_view) public TagImageView tagImageView;
    @BindView(R.id.processing_text) public TextView processingText;
    @BindView(R.id.processing_date) public TextView processingDate;
    @BindView(R.id.suggested_tag_names_view) public SuggestedTagNamesView suggestedTagNamesView;
    @Inject public ProcessingReceiptPresenter presenter;

    public String imageUrl;

    /**
     * The row's context must be a MainActivity, whose component injects the presenter before
     * ButterKnife binds the views; any other context type fails the cast.
     */
    public ProcessingReceiptHolder(View itemView) {
      super(itemView);
      ((MainActivity) itemView.getContext()).getComponent().inject(this);
      ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindContent(String imageUrl, boolean canTry, int statusRes, boolean showTag,
        String text, String date) {
      // The image only reacts to clicks when a retry is possible, and the retry icon and its
      // background are shown only in that case; INVISIBLE keeps their space in the layout.
      image.setClickable(canTry);
      imageRetry.setVisibility(canTry ? View.VISIBLE : View.INVISIBLE);
      bgRetry.setVisibility(canTry ? View.VISIBLE : View.INVISIBLE);
      status.setImageResource(statusRes);
      // The tag icon and the trash icon are never shown together; GONE lets the visible one take
      // the shared space.
      if (showTag) {
        tagImageView.setVisibility(View.VISIBLE);
        trashIcon.setVisibility(View.GONE);
      } else {
        tagImageView.setVisibility(View.GONE);
        trashIcon.setVisibility(View.VISIBLE);
      }
      processingText.setText(text);
      processingDate.setText(date);
      int size = image.getContext().getResources().getDimensionPixelSize(R.dimen.processing_item_image_size);
      // The thumbnail reloads only when the URL differs from the last bound one, so rebinding the
      // same receipt keeps the current image. Example: binding "a" and then "a" again loads once.
      // Binding null next skips loading but clears the remembered URL, so a later "a" loads again.
      if (imageUrl != null && !imageUrl.equals(this.imageUrl)) {
        Picasso.get()
            .load(imageUrl)
            .placeholder(R.drawable.ic_receipt_placeholder)
            .centerCrop()
            .resize(size, size)
            .into(image);
      }
      this.imageUrl = imageUrl;
    }

    @Override
    public void displaySuggestedTags(boolean isDisplayed) {
      if (isDisplayed) {
        // The string payload reaches ProcessingReceiptsItemAnimator.recordPreLayoutInformation,
        // which runs the slide animation in place of the default change animation.
        notifyItemChanged(getAdapterPosition(), ProcessingReceiptsItemAnimator.ACTION_SHOW_SUGGESTED_TAGS);
      } else {
        notifyItemChanged(getAdapterPosition(), ProcessingReceiptsItemAnimator.ACTION_HIDE_SUGGESTED_TAGS);
      }
    }

    @OnClick(R.id.processing_item)
    public void onClick() {
      // NO_POSITION means the row was removed or is waiting for layout, so there is no item to
      // look up; the item is cast to PReceipt for the presenter.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ProcessingReceiptViewItem item = items.get(getAdapterPosition());
      presenter.onProcessingItemClickToPreview((PReceipt) item.getItem());
    }

    @OnClick(R.id.image)
    public void onImageRetryClick() {
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ProcessingReceiptViewItem item = items.get(getAdapterPosition());
      presenter.onRetryClick((PReceipt) item.getItem());
    }

    @OnClick(R.id.trash_icon)
    public void onTrashClick() {
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ProcessingReceiptViewItem item = items.get(getAdapterPosition());
      presenter.onTrashIconClick((PReceipt) item.getItem());
    }

    @OnClick(R.id.tag_image_view)
    public void onTagClick() {
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ProcessingReceiptViewItem item = items.get(getAdapterPosition());
      presenter.onProcessingReceiptTagsClick((PReceipt) item.getItem());
    }

    @Override
    public void bind(ProcessingReceiptViewItem item, boolean shouldDrawLine) {
      // shouldDrawLine is not used; the presenter decides what the row shows and calls back into
      // this view.
      presenter.bindViewItem(this, item);
    }

    @Override
    public void onRecycled(ProcessingReceiptViewItem item) {
      super.onRecycled(item);
      // Detaches the presenter so it stops updating a holder that may be reused for another item.
      presenter.unbindView();
    }

    @Override
    public void showError(String title, String message, Runnable action) {
      ((MainActivity) itemView.getContext()).showError(title, message, action);
    }

    @Override
    public void showWarningTag() {
      tagImageView.setState(TagImageView.TagState.WARNING);
    }

    @Override
    public void showProcessingTag() {
      tagImageView.setState(TagImageView.TagState.PROCESSING);
    }

    @Override
    public void showSuccessTag() {
      tagImageView.setState(TagImageView.TagState.SUCCESS);
    }

    @Override
    public void hideStatus() {
      status.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStatus() {
      status.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadSuggestedTagNames(String tagNames) {
      suggestedTagNamesView.loadSuggestedTags(tagNames);
    }

    @Override
    public Observable<Boolean> suggestedTagsVisibility() {
      return suggestedTagNamesView.getSuggestedTagsVisibility();
    }
  }
}
