/*
 * Shows one receipt image full screen in a zoomable PhotoView, with a title, an optional status
 * icon and, when the receipt is editable, a bottom bar for split and tags. Callers build the
 * launch intent with setupIntent, and onCreate reads those extras, binds itself to the presenter
 * and hands it the receipt UUID. The presenter then calls back into loadReceiptImage,
 * setSplitIcon, setTagsIcon and showSplitDialog. The enter transition is postponed in onCreate and
 * started again inside loadReceiptImage on every path: success, error and null URL. onDestroy
 * unbinds the presenter and drops the bitmap.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ReceiptPreviewComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;
import io.onetap.app.receipts.uk.mvp.presenter.ReceiptPreviewPresenter;
import io.onetap.app.receipts.uk.mvp.view.ReceiptPreviewMvpView;
import io.onetap.app.receipts.uk.util.OptionalBitmapDownscaleTransformation;
import io.onetap.app.receipts.uk.util.ViewUtils;

import javax.inject.Inject;

public class ReceiptPreviewActivity extends BaseActivity<ReceiptPreviewComponent>
		implements ReceiptPreviewMvpView {
	
	/**
	 * Intent extra keys written by setupIntent and read back in onCreate.
	 */
	public static final String EXTRA_STATUS           = "status";
	public static final String EXTRA_TITLE            = "title";
	public static final String EXTRA_RECEIPT_UUID     = "receipt_uuid";
	public static final String EXTRA_SHOW_EDIT_OPTIONS = "show_edit_options";
	
	public ReceiptPreviewComponent component;
	
	@BindView(R.id.image)       public PhotoView image;
	@BindView(R.id.status)      public ImageView status;
	@BindView(R.id.title)       public TextView  title;
	@BindView(R.id.split)       public TextView  splitIcon;
	@BindView(R.id.tags)        public TextView  tagsIcon;
	@BindView(R.id.bottom_options_layout)
	public LinearLayout bottomOptionsView;
	
	@Inject
	public ReceiptPreviewPresenter presenter;
	@Inject
	public Picasso                 picasso;
	
	static {
		// A static setting applied once when the class loads, so compat views can inflate vector
		// drawables from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	/**
	 * Pass -1 as statusRes to leave out the status extra, and onCreate then hides the status icon.
	 * NEW_TASK allows a non-activity context to start the screen, and CLEAR_TOP removes activities
	 * above an existing instance.
	 */
	public static Intent setupIntent(Context context,
			String title,
			@DrawableRes int statusRes,
			String receiptUuid,
			boolean editable) {
		Intent i = new Intent(context, ReceiptPreviewActivity.class);
		i.putExtra(EXTRA_SHOW_EDIT_OPTIONS, editable);
		i.putExtra(EXTRA_TITLE, title);
		if (statusRes != -1) {
			i.putExtra(EXTRA_STATUS, statusRes);
		}
        i.putExtra(EXTRA_RECEIPT_UUID, receiptUuid);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}
	
	@Override
	public void injectDependencies(ApplicationComponent appComponent) {
		component = appComponent.plusReceiptPreview(new ActivityModule(this),
				new FormattingModule());
		component.inject(this);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewUtils.setTabletOrientation(this);
		setContentView(R.layout.activity_receipt_preview);
		ButterKnife.bind(this);
		// Bound before setReceipt below so the presenter can call back into this view as soon as
		// it has the receipt.
		presenter.bindView(this);
		// Paired with supportStartPostponedEnterTransition in loadReceiptImage.
		supportPostponeEnterTransition();
		title.setText(getIntent().getStringExtra(EXTRA_TITLE));
		if (getIntent().hasExtra(EXTRA_STATUS)) {
			// The default of 0 is never used, because hasExtra was checked first.
			status.setImageResource(getIntent().getIntExtra(EXTRA_STATUS,0));
		} else {
			// INVISIBLE, unlike GONE, keeps the icon's space in the layout.
			status.setVisibility(View.INVISIBLE);
		}
		// Show button layout when editable
		boolean editable = getIntent().getBooleanExtra(EXTRA_SHOW_EDIT_OPTIONS, false);
		presenter.setReceipt(getIntent().getStringExtra(EXTRA_RECEIPT_UUID), editable);
		if (editable) {
			bottomOptionsView.setVisibility(View.VISIBLE);
		} else {
			// Read-only case: the image's margins are set to zero so it fills its frame. The cast
			// requires the image's layout params to be FrameLayout.LayoutParams.
			FrameLayout.LayoutParams parms =
					(FrameLayout.LayoutParams) image.getLayoutParams();
			parms.setMargins(0, 0, 0, 0);
			image.setLayoutParams(parms);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the bitmap after unbinding means the view no longer holds the loaded image.
		presenter.unbindView();
		image.setImageBitmap(null);
	}
	
	@OnClick(R.id.exit)
	public void exit() {
		supportFinishAfterTransition();
	}
	
	@Override
	public void loadReceiptImage(String imageUrl) {
		// A null URL means nothing is loaded, so the transition is started at once.
		if (imageUrl != null) {
			picasso.load(imageUrl)
			       .transform(new OptionalBitmapDownscaleTransformation())
			       .into(image, new Callback() {
				@Override
				public void onSuccess() {
					// Doubles PhotoView's current maximum zoom once the image is in; for example,
					// a maximum of 3 becomes 6.
					float twiceMaxScale = image.getMaximumScale() * 2;
					image.setMaximumScale(twiceMaxScale);
					supportStartPostponedEnterTransition();
				}
				
				@Override
				public void onError(Exception e) {
					// A failed load still starts the postponed transition.
					supportStartPostponedEnterTransition();
				}
			});
		} else {
			supportStartPostponedEnterTransition();
		}
	}
	
	@Override
	public ReceiptPreviewComponent getComponent() {
		return component;
	}
	
	/**
	 * Left empty, so presenter errors produce no visible message on this screen.
	 */
	@Override
	public void showError(String message, String actionLabel, Runnable runnable) {
	}
	
	@OnClick(R.id.split)
	public void onSplitClick() {
		presenter.onSplitClick();
	}
	
	@OnClick(R.id.tags)
	public void onTagsClick() {
		presenter.onTagsClick();
	}
	
	@Override
	public void setSplitIcon(boolean showIcon) {
		splitIcon.setActivated(showIcon);
	}
	
	@Override
	public void setTagsIcon(boolean showIcon) {
		tagsIcon.setActivated(showIcon);
	}
	
	@Override
	public void showSplitDialog() {
		// The split fragment is added into R.id.fragment and pushed onto the back stack under the
		// same tag, so Back removes it.
		SplitReceiptDialogFragment receiptDialogFragment
				= SplitReceiptDialogFragment.newInstance(presenter);
		FragmentTransaction ft
				= getSupportFragmentManager().beginTransaction();
		
		ft.addToBackStack("split_receipt_fragment_tag")
		  .add(R.id.fragment, receiptDialogFragment, "split_receipt_fragment_tag")
		  .commit();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The presenter receives the request code and results after super; the permission names
		// are not passed on.
		presenter.onRequestPermissionsResult(requestCode, grantResults);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
