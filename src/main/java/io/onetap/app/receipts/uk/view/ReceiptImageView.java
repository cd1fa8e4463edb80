/*
 * A frame that shows either a receipt preview image or an "add image" prompt (icon plus text) in
 * the same place. After inflation ButterKnife fills the four bound child fields. The setters then
 * switch which of the two is visible, set their clickability and style the prompt. The
 * loadReceiptImage overloads fetch an image through Picasso into the preview, and imageAddClicks
 * reports taps on either view. Every method reads the bound fields, which stay null until
 * onFinishInflate has run.
 */
package io.onetap.app.receipts.uk.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.util.OptionalBitmapDownscaleTransformation;
import io.reactivex.Observable;

public class ReceiptImageView extends FrameLayout {

    // -------------------------------------------------------------------------------------------
    // View binding
    // -------------------------------------------------------------------------------------------

    @BindView(R.id.image_receipt_preview) public ImageView receiptPreview;
    @BindView(R.id.add_image_icon) public ImageView addImageIcon;
    @BindView(R.id.add_image_text) public TextView addImageText;
    @BindView(R.id.add_image_layout) public View addImageLayout;

    // -------------------------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------------------------

    public ReceiptImageView(@NonNull Context context) {
        // Chains down to the three-argument constructor with no attributes and no default style
        // attribute.
        this(context, null);
    }

    public ReceiptImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReceiptImageView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // -------------------------------------------------------------------------------------------
    // Lifecycle methods
    // -------------------------------------------------------------------------------------------

    @Override public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to follow super.onFinishInflate so that the child views exist to be found by
        // id; it assigns the @BindView fields above.
        ButterKnife.bind(this);
    }

    // -------------------------------------------------------------------------------------------
    // Getters, setters and modifiers
    // -------------------------------------------------------------------------------------------

    public void setImageClickable(boolean isPhotoClickable) {
        // The same flag goes to the prompt and the preview so that taps behave alike whichever one
        // is showing.
        addImageLayout.setClickable(isPhotoClickable);
        receiptPreview.setClickable(isPhotoClickable);
    }

    public void setImageSelectorVisible(boolean visible) {
        // The two views are mutually exclusive: true shows the prompt and hides the preview, false
        // does the reverse.
        receiptPreview.setVisibility(visible ? GONE : VISIBLE);
        addImageLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setImageSelectorColor(int resource) {
        // The int goes straight to setTextColor, which reads it as a packed colour value rather
        // than looking it up as a resource id.
        addImageText.setTextColor(resource);
    }

    public void setImageSelectorIcon(int drawableRes) {
        addImageIcon.setImageResource(drawableRes);
    }

    public void setImageSelectorText(String imageSelectorText) {
        addImageText.setText(imageSelectorText);
    }

    public void loadReceiptImage(String url) {
        // Picasso loads asynchronously and replaces the preview's drawable when done; each call
        // builds a fresh downscale transformation, and the other two overloads differ only in
        // source type.
        Picasso.get().load(url).transform(new OptionalBitmapDownscaleTransformation()).into(receiptPreview);
    }

    public void loadReceiptImage(int resource) {
        Picasso.get().load(resource).transform(new OptionalBitmapDownscaleTransformation()).into(receiptPreview);
    }

    public void loadReceiptImage(Uri uri) {
        Picasso.get().load(uri).transform(new OptionalBitmapDownscaleTransformation()).into(receiptPreview);
    }

    public Observable<?> imageAddClicks() {
        // One stream fires on a tap on either view. Subscribing installs click listeners, and
        // Android makes a view clickable when a listener is set, so a setImageClickable(false)
        // call made before subscribing does not hold.
        return Observable.merge(
                RxView.clicks(addImageLayout),
                RxView.clicks(receiptPreview)
        );
    }
}
