/*
 * Supplies the two pages of an edit screen: page 0 inflates the receipt info form and page 1 the
 * receipt image, each tagged with its TAG_NAMES entry. createView inflates a page and, when its
 * root is one of the two receipt view types, publishes it on a BehaviorSubject. Callers of
 * getInfoViewObservable or getImageViewObservable therefore get the view even if they subscribe
 * after inflation. onViewUpdated then uses the tag to pick which view's setters to fill from a
 * MediaItem.
 */
package io.onetap.app.receipts.uk.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.media.MediaItem;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.BasePagerAdapter;
import io.onetap.app.receipts.uk.view.ReceiptImageView;
import io.onetap.app.receipts.uk.view.ReceiptInfoView;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class EditPagerAdapter extends BasePagerAdapter<MediaItem> {
    /**
     * LAYOUT_IDS, TITLE_IDS and TAG_NAMES are read with the same position index and must keep the
     * same length and order. getCount uses only LAYOUT_IDS, so a shorter companion array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] LAYOUT_IDS = {
            R.layout.receipt_info,
            R.layout.receipt_image,
    };
    public static final int[] TITLE_IDS = {
            R.string.expense_info,
            R.string.expense_image,
    };
    public static final String[] TAG_NAMES = {
            "receipt_info",
            "receipt_image",
    };

    public Context context;
    /**
     * BehaviorSubject keeps the most recent view, so a late subscriber still receives it, and a
     * re-inflated page emits its new view to existing subscribers.
     */
    public BehaviorSubject<ReceiptInfoView> infoViewSubject = BehaviorSubject.create();
    public BehaviorSubject<ReceiptImageView> imageViewSubject = BehaviorSubject.create();

    public EditPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(LAYOUT_IDS[position], container, false);
        // The tag is what onViewUpdated matches on, so the string literals there must equal these
        // TAG_NAMES entries.
        view.setTag(TAG_NAMES[position]);

        // A layout whose root is neither type is returned without being published. Example:
        // position 1 inflates receipt_image and, if its root is a ReceiptImageView, pushes it to
        // imageViewSubject.
        if (view instanceof ReceiptInfoView) {
            infoViewSubject.onNext((ReceiptInfoView) view);
        } else if (view instanceof ReceiptImageView) {
            imageViewSubject.onNext((ReceiptImageView) view);
        }

        return view;
    }

    @Override
    public void onViewUpdated(View view, MediaItem viewModel) {
        if (view.getTag().equals("receipt_info")) {
            // The cast assumes the tag was set by createView on a ReceiptInfoView root, and throws
            // ClassCastException otherwise. Each receipt field takes the MediaItem getter paired
            // with it on its line, so changing what a field shows means changing that pairing.
            ReceiptInfoView infoView = ((ReceiptInfoView) view);
            infoView.setEditingEnabled(viewModel.isEnabled());
            infoView.setUnclaimable(viewModel.isDownloaded());
            infoView.setSupplierName(viewModel.getTitle());
            infoView.setSupplierError(viewModel.getArtist());
            infoView.setCategory(viewModel.getGenre());
            infoView.setCategoryIcon(viewModel.getUrl());
            infoView.setCategoryError(viewModel.getArtworkUrl());
            infoView.setDate(viewModel.getAlbum());
            infoView.setTotalAmount(viewModel.getDescription());
            infoView.setSplitAmountVisible(viewModel.isExplicit());
            infoView.setSplitAmount(viewModel.getSourceId());
            infoView.setSplitAmountError(viewModel.getLanguage());
            infoView.setVatVisible(viewModel.isOffline());
            infoView.setVatInputHint(viewModel.getSubtitle());
            infoView.setVatReadOnly(viewModel.isStarred());
            infoView.setVatAmount(viewModel.getCopyright());
            infoView.setNote(viewModel.getSummary());
            infoView.setNoteVisible(viewModel.isPlayed());
            infoView.setTags(viewModel.getTags());
        } else if (view.getTag().equals("receipt_image")) {
            ReceiptImageView imageView = ((ReceiptImageView) view);
            imageView.setImageClickable(viewModel.isPinned());
            imageView.setImageSelectorVisible(viewModel.isVisible());
            imageView.setImageSelectorColor(viewModel.getDuration());
            imageView.setImageSelectorText(viewModel.getLabel());
            imageView.setImageSelectorIcon(viewModel.getPosition());
            imageView.loadReceiptImage(viewModel.getPath());
        }
    }

    public Observable<ReceiptImageView> getImageViewObservable() {
        return imageViewSubject;
    }

    public Observable<ReceiptInfoView> getInfoViewObservable() {
        return infoViewSubject;
    }

    @Override
    public int getCount() {
        return LAYOUT_IDS.length;
    }

    /**
     * Resolves through the context given to the constructor; for example, position 0 yields
     * R.string.expense_info.
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLE_IDS[position]);
    }
}
