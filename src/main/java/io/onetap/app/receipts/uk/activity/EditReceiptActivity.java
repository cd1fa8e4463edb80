package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.edit.EditFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.EditSubcomponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.EditModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;

/**
 * Phone host of EditFragment: edits an existing receipt (by uuid) or enters a new one by hand. The
 * fragment carries MainActivity's edit tag, so the navigator routes category and tag results to it.
 */
public class EditReceiptActivity extends BaseActivity<EditSubcomponent> {

    public static final String EXTRA_RECEIPT_UUID = "receipt_uuid";
    public static final String EXTRA_SHOW_SCANS_LEFT = "show_scans_left";
    public static final String EXTRA_SCANS_LEFT = "scans_left";
    public static final String EXTRA_SHOW_UNLIMITED = "show_unlimited";

    public EditSubcomponent component;

    public static Intent setupIntent(Context context, String receiptUuid) {
        return new Intent(context, EditReceiptActivity.class).putExtra(EXTRA_RECEIPT_UUID, receiptUuid);
    }

    /**
     * A new receipt entered by hand.
     */
    public static Intent setupIntent(Context context, boolean showScansLeft, long scansLeft, boolean showUnlimited) {
        return new Intent(context, EditReceiptActivity.class)
                .putExtra(EXTRA_SHOW_SCANS_LEFT, showScansLeft)
                .putExtra(EXTRA_SCANS_LEFT, scansLeft)
                .putExtra(EXTRA_SHOW_UNLIMITED, showUnlimited);
    }

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        component = appComponent.plus(new ActivityModule(this), new EditModule(), new FormattingModule());
        component.inject(this);
    }

    @Override public EditSubcomponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            EditFragment fragment = intent.hasExtra(EXTRA_RECEIPT_UUID)
                    ? EditFragment.newInstance(intent.getStringExtra(EXTRA_RECEIPT_UUID))
                    : EditFragment.newInstance(intent.getBooleanExtra(EXTRA_SHOW_SCANS_LEFT, false),
                            intent.getLongExtra(EXTRA_SCANS_LEFT, 0), intent.getBooleanExtra(EXTRA_SHOW_UNLIMITED, false));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, MainActivity.EDIT_RECEIPT_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * The image picker is started from this activity (the camera module takes an Activity), so its
     * result is passed on to the fragment, as MainActivity's details pane does.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EditFragment fragment = (EditFragment) getSupportFragmentManager()
                .findFragmentByTag(MainActivity.EDIT_RECEIPT_FRAGMENT_TAG);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override public void onBackPressed() {
        EditFragment fragment = (EditFragment) getSupportFragmentManager()
                .findFragmentByTag(MainActivity.EDIT_RECEIPT_FRAGMENT_TAG);
        // Back with the split screen open only closes it; otherwise the edits are dropped and the
        // screen is left.
        if (fragment != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            fragment.onBackPressed();
        }
        super.onBackPressed();
    }
}
