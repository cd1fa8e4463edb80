/*
 * Screen that lists the user's tags and lets them add, rename and delete tags, driven by
 * ManageTagsPresenter through the ManageTagsMvpView methods. onCreate binds the views and then
 * binds itself to the presenter, whose tag stream calls back into setUserTags or
 * showTagsIntroductionView; onDestroy unbinds it. When the screen was opened to add tags to a
 * receipt, a successful result from the add-tags screen is passed on to this activity's caller and
 * the screen closes. The component built in injectDependencies is exposed through getComponent,
 * and each row's view holder injects itself from it.
 */
package io.onetap.app.receipts.uk.tags.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.onetap.app.receipts.uk.ActivityRequestCodes;
import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.fragment.EditTagDialogFragment;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.ManageTagsComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.presentation.model.PTag;
import io.onetap.app.receipts.uk.util.ViewUtils;

import java.util.List;

import javax.inject.Inject;

public class ManageTagsActivity extends BaseActivity<ManageTagsComponent> implements ManageTagsMvpView {
    /**
     * Key of the intent extra. isAddingTagsToReceipt reads it back with a default of false, so an
     * intent that was not built by setupIntent means plain tag management.
     */
    private static final String KEY_ADDING_TAGS_TO_RECEIPT = "adding_tags_to_receipt";

    @BindView(R.id.view_root) public LinearLayout rootView;
    @BindView(R.id.view_container) public FrameLayout containerView;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recycler_view_tags) public RecyclerView tagsList;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @Inject public ManageTagsPresenter presenter;
    public ManageTagsComponent manageTagsComponent;
    /**
     * Non-null only while the introduction layout sits in containerView. setUserTags uses this to
     * decide whether to swap the introduction out.
     */
    public View introductionView;

    /**
     * The flag decides which request code the presenter uses when it starts the add-tags screen.
     */
    public static Intent setupIntent(Context context, boolean addingTagsToReceipt) {
        return new Intent(context, ManageTagsActivity.class)
                .putExtra(KEY_ADDING_TAGS_TO_RECEIPT, addingTagsToReceipt);
    }

    @Override
    public void injectDependencies(ApplicationComponent applicationComponent) {
        // Keeps the component for getComponent. It must exist before any ManageableTagViewHolder
        // is created, because each holder injects itself through it.
        manageTagsComponent = applicationComponent.plusManageTags(new ActivityModule(this));
        manageTagsComponent.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SELECT_RECEIPT_TAGS is the request code used when adding tags to a receipt
        if (requestCode == ActivityRequestCodes.SELECT_RECEIPT_TAGS && resultCode == RESULT_OK) {
            // Passes the add-tags result data straight through to whichever screen launched this
            // one.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setTabletOrientation(this);

        setContentView(R.layout.activity_manage_tags);
        // Views must be bound before presenter.bindView, because that call may push tags into
        // tagsList or containerView right away.
        ButterKnife.bind(this);
        presenter.bindView(this);

        toolbar.inflateMenu(R.menu.manage_tags_toolbar_menu);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        tagsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override public boolean isAddingTagsToReceipt() {
        return getIntent().getBooleanExtra(KEY_ADDING_TAGS_TO_RECEIPT, false);
    }

    @Override public void setUserTags(List<PTag> tags) {
        // Only the first list that arrives after the introduction swaps it out. Later calls just
        // replace the adapter.
        if (introductionView != null) {
            ((ViewGroup) introductionView.getParent()).removeView(introductionView);
            introductionView = null;
            tagsList.setVisibility(View.VISIBLE);
        }
        // A new adapter is built for each emission, so every row is rebound. An empty list
        // arriving after the introduction has gone shows an empty list.
        tagsList.setAdapter(new ManageTagsAdapter(tags));
    }

    @Override public void showDeleteTagConfirmationDialog(PTag tag) {
        // Yes deletes the tag through the presenter. Cancel has no listener and only closes the
        // dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.are_you_sure_you_want_to_delete_this_tag)
                .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onDeleteTagConfirmed(tag, dialogInterface, i))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        GenericDialogFragment dialogFragment = new GenericDialogFragment();
        dialogFragment.setDialog(dialog);
        dialogFragment.show(getFragmentManager(), null);
    }

    @Override public void showEditTagDialogFragment(PTag tag) {
        EditTagDialogFragment dialogFragment = new EditTagDialogFragment();
        dialogFragment.setTag(tag);
        showDialog(dialogFragment, null);
    }

    @Override public void showTagsIntroductionView() {
        // Inflated without attaching, so the layout params come from containerView; the view is
        // then added explicitly below.
        introductionView = LayoutInflater.from(this).inflate(R.layout.tags_introduction_view, containerView, false);
        tagsList.setVisibility(View.GONE);
        containerView.addView(introductionView);
    }

    @Override
    public void showError(String error, String targetCurrency, Runnable retryAction) {
        // Shows only the message, as a long snackbar on rootView.
        Snackbar.make(rootView, error, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public ManageTagsComponent getComponent() {
        return manageTagsComponent;
    }

    /**
     * Item ids other than btn_add_tag are ignored.
     */
    private boolean onToolbarMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.btn_add_tag) {
            presenter.onAddTagClick();
        }
        return false;
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onDeleteTagConfirmed(PTag tag, DialogInterface dialogInterface, int which) {
        presenter.deleteTag(tag);
    }
}
