/*
 * Drives the receipt edit screen end to end under Robolectric. Each test signs a user in through
 * Start and puts a receipt on the server, either typed by hand through the kit or uploaded as an
 * image. It then builds MainActivity from the launcher's next intent, taps the recent row and
 * builds whichever activity that click started. The shared static helpers act on the opened screen
 * through its toolbar menu and fields, then read the saved receipt back from the server through
 * the kit. Start.settle follows each action before anything is read back.
 */
package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.fragment.SplitReceiptDialogFragment;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.receipts.Receipt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a receipt opened from the main screen's list, against the stand-in server: the form, its
 * dialogs and pickers, the image, trash.
 */
@RunWith(RobolectricTestRunner.class)
public class EditReceiptTest extends JobTestBase {

    /**
     * Every helper reaches the current user and the server through this kit, so it is usable only
     * once Robolectric has created the application object for the running test.
     */
    static OneTapKit kit() {
        return ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
    }

    /**
     * Holds the controller of the main screen built by the latest mainWithReceipt call, and each
     * call overwrites it. It is null until that method runs. It stays static so a test can later
     * cycle the main screen's lifecycle, as when coming back from the edit screen.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    /**
     * A signed-in user (signed up with the e-mail, or the one signed in when null) with a new
     * processed receipt (Shell, travel, 40.00), on the main screen.
     */
    static MainActivity mainWithReceipt(String email) throws Exception {
        // With a null e-mail no one is signed in here, so getCurrentUser below relies on an
        // earlier sign-in.
        if (email != null) Start.signIn(email);
        long userId = kit().getCurrentUser().getId();
        // The manual receipt's vendor is Shell and its category slug is travel, with today's date
        // and 40.00 in both amount arguments. The other arguments are null and the tag list is
        // empty. The split test's 10.00 comes from this 40.00.
        Start.await(kit().createReceiptManually(userId, "Shell", "travel", new Date(), "40.00", "40.00",
                null, null, null, null, null, null, Collections.<Long>emptyList(), null));
        // Processing completes before launch, so the main screen loads a receipt that is already
        // processed.
        Start.server.completeProcessing();
        Activity launcher = Start.launch();
        // The launcher only asks for the main screen by intent. Building from that intent keeps
        // whatever extras the launcher set.
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        MainActivity main = mainScreen.setup().get();
        Start.settle();
        return main;
    }

    /** Uploads an image receipt through the kit and has the server process it. */
    static void uploadImageAndProcess() throws Exception {
        uploadImage();
        Start.server.completeProcessing();
    }

    /** Uploads an image receipt through the kit, until the upload, a queued task, has reached the server. */
    static void uploadImage() throws Exception {
        // The image is a 40 by 60 pixel JPEG in the cache directory. The share test later checks
        // for width 40 to confirm this same image came back.
        java.io.File jpg = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) {
            android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        io.onetap.kit.realm.model.RFile file = new io.onetap.kit.realm.model.RFile();
        file.setUrl(android.net.Uri.fromFile(jpg));
        file.setThumb_url(android.net.Uri.fromFile(jpg));
        file.setContent_type("image/jpeg");
        long userId = kit().getCurrentUser().getId();
        Start.await(kit().createReceipt(userId, file, null, null));
        // The count lives in a one-element array so the lambda can write it. The loop polls up to
        // 20 times, settling and then asking the kit for receipts in processing. It stops once any
        // are reported. If none appear it returns after 20 rounds without failing.
        int[] inProcessing = {0};
        for (int i = 0; i < 20 && inProcessing[0] == 0; i++) {
            Start.settle();
            Start.await(kit().getReceiptsInProcessing(userId).doOnNext(r -> inProcessing[0] = r.pkValues.length()));
        }
    }

    /** Taps the receipt in the main screen's recent list and opens the screen that starts. */
    static Activity openReceipt(MainActivity main) throws Exception {
        // The click only records a start request. The intent is taken from the main screen's
        // shadow and the activity is built from the class it names, so this works whatever screen
        // the row opens.
        main.findViewById(R.id.recent_receipt_item).performClick();
        Start.settle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(edit.getComponent().getClassName())
                .asSubclass(Activity.class), edit).setup().get();
        Start.settle();
        assertNull(((AppCompatActivity) activity).getSupportActionBar()); // its own toolbar is its only bar
        return activity;
    }

    /**
     * Menu actions go through the screen's own toolbar, which openReceipt asserts replaces any
     * action bar. The settle lets the action's work finish before the caller checks results.
     */
    static void menu(Activity activity, int id) throws Exception {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Start.settle();
    }

    /**
     * This asks the kit to fetch receipts from the server, then reads the user's receipt list held
     * by the kit rather than the emitted value. It returns the first receipt, or null when there
     * are none, which is how the trash test detects deletion. Each test signs up a fresh user with
     * one receipt, so the first is the edited one.
     */
    static Receipt serverReceipt() throws Exception {
        long userId = kit().getCurrentUser().getId();
        List<Receipt> found = new ArrayList<>();
        Start.await(kit().getReceipts(userId, null).doOnNext(list -> found.addAll(
                kit().getCurrentUser().getReceiptApplication().getReceipts())));
        return found.isEmpty() ? null : found.get(0);
    }

    static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects depth-first the text of every TextView at or under view, a parent before its
     * children. A view that is not a group yields at most its own text.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void editedFieldsAreSavedToTheServer() throws Exception {
        MainActivity main = mainWithReceipt("edit@example.com");
        Activity edit = openReceipt(main);
        assertEquals("Shell", text(edit, R.id.input_vendor));

        ((EditText) edit.findViewById(R.id.input_vendor)).setText("Esso");
        // The current amount is kept so the next step can check that an entry without digits
        // leaves it unchanged.
        String total = text(edit, R.id.input_amount);
        ((EditText) edit.findViewById(R.id.input_amount)).setText("£."); // no digits: the amount stays
        assertEquals(total, text(edit, R.id.input_amount));
        ((EditText) edit.findViewById(R.id.input_amount)).setText("12.345"); // its digits, in pence
        // Only the digits 12345 count and they are read as pence, so the field shows 123.45.
        assertEquals("123.45", text(edit, R.id.input_amount));
        Start.type(edit.findViewById(R.id.input_amount), "\b\b\b\b\b1250"); // as a keyboard: 123.45 down to 0.00, then 12.50
        menu(edit, R.id.action_split);
        SplitReceiptDialogFragment split = (SplitReceiptDialogFragment) ((androidx.fragment.app.FragmentActivity) edit)
                .getSupportFragmentManager().findFragmentByTag("split_receipt_fragment_tag");
        // The second split tab splits by a fixed amount. The typed 123 is read as pence, giving
        // the 1.23 split asserted below.
        Start.tap(split.splitOptionsSwitcher.splitOptionsTabs.getTabAt(1).view); // by amount
        Start.type(split.splitOptionInput, "123");
        Start.tap(split.getView().findViewById(R.id.btn_save_split));
        ((EditText) edit.findViewById(R.id.input_note)).setText("fuel for the van");
        // Done saves every edit, including the split, to the server and finishes the edit screen.
        menu(edit, R.id.action_done);

        Receipt saved = serverReceipt();
        assertEquals("Esso", saved.getVendorName());
        assertEquals("12.50", saved.getExpenseTotal());
        assertEquals("1.23", saved.getSplitAmount());
        assertEquals("fuel for the van", saved.getDescription());
        assertEquals(true, edit.isFinishing());
        mainScreen.pause().stop().restart().start().resume(); // back on the main screen
        Start.settle();
        List<String> row = texts(main.findViewById(R.id.recent_receipt_item)); // the row the transition hid
        // The row's texts serve as the failure message, so a failing run shows what the row
        // actually held.
        assertEquals(row.toString(), true, row.contains("Esso") && row.contains("£1.23")); // the split share
    }

    @Test
    public void withoutImageTheSelectorShowsAndTrashRemovesTheReceipt() throws Exception {
        Activity edit = openReceipt(mainWithReceipt("trash@example.com"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.add_image_layout).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.image_receipt_preview).getVisibility());

        // Delete asks for confirmation first. Pressing the positive button of the latest dialog
        // confirms it.
        menu(edit, R.id.action_delete);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();

        assertEquals(true, edit.isFinishing());
        assertEquals(null, serverReceipt());
    }

    @Test
    public void categorySplitAndVatAreSavedWithTheReceipt() throws Exception {
        Activity edit = openReceipt(mainWithReceipt("split@example.com"));
        edit.findViewById(R.id.input_category).performClick();
        Start.settle();
        // The category screen is started for a result. The test builds it from that intent, clicks
        // a row, and then hands its result code and intent back to the edit screen, as the system
        // would on return.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity categories = Robolectric.buildActivity(io.onetap.app.receipts.uk.activity.CategoryActivity.class,
                pick.intent).setup().get();
        Start.settle();
        androidx.recyclerview.widget.RecyclerView list = categories.findViewById(R.id.category_list);
        assertEquals(true, Start.visibleTexts(list).contains("Rent, rates, power and insurance"));
        list.getChildAt(1).performClick(); // the server's categories: rent is the second
        shadowOf(edit).receiveResult(pick.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        Start.settle();
        assertEquals("Rent, rates, power and insurance", text(edit, R.id.input_category));

        menu(edit, R.id.action_split);
        View split = ((androidx.fragment.app.FragmentActivity) edit).getSupportFragmentManager()
                .findFragmentByTag("split_receipt_fragment_tag").getView();
        ((EditText) split.findViewById(R.id.input_split)).setText("25%");
        split.findViewById(R.id.btn_save_split).performClick();
        Start.settle();
        ((EditText) edit.findViewById(R.id.input_vat)).setText("6.67");
        menu(edit, R.id.action_done);

        Receipt saved = serverReceipt();
        assertEquals("rent", saved.getCategory().getSlug());
        assertEquals("10.00", saved.getSplitAmount()); // 25% of 40.00
        assertEquals("6.67", saved.getSalesTaxTotal());
    }

    @Test
    public void tagsChosenOnTheAddTagsScreenComeBackAndAreSaved() throws Exception {
        Activity edit = openReceipt(mainWithReceipt("tags@example.com"));
        edit.findViewById(R.id.layout_tags_image).performClick();
        Start.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity tags = Robolectric.buildActivity(io.onetap.app.receipts.uk.tags.add.AddTagsActivity.class,
                pick.intent).setup().get();
        Start.settle();
        ((EditText) tags.findViewById(R.id.input_tags)).setText("van"); // a new tag: offered under "Add new"
        Start.settle();
        androidx.recyclerview.widget.RecyclerView list = tags.findViewById(R.id.recycler_view_tags_suggestions);
        // Every suggestion whose button reads van is clicked. If none is laid out, nothing is
        // clicked and the tag assertions below fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.btn_tag_name);
            if (b != null && "van".equals(((android.widget.TextView) b).getText().toString())) b.performClick();
        }
        // This action sets the result that is passed back to the edit screen next.
        menu(tags, R.id.btn_add_tags);
        shadowOf(edit).receiveResult(pick.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        Start.settle();
        assertEquals(Collections.singletonList("van"), texts(edit.findViewById(R.id.list_tags)));
        menu(edit, R.id.action_done);
        assertEquals("van", serverReceipt().getTags().get(0).getName());
    }

    @Test
    public void anImageReceiptShowsItsImageOpensThePreviewSharesAndItsWarningsAreDismissed() throws Exception {
        // No manual receipt is made here. The only receipt is the uploaded image, processed by the
        // server with no fields read, so the edit screen shows the classifier warning.
        Start.signIn("image@example.com");
        uploadImageAndProcess();
        Activity launcher = Start.launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        Start.settle();
        Activity edit = openReceipt(main);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.classifier_warning_text).getVisibility()); // nothing read
        assertEquals(View.GONE, edit.findViewById(R.id.add_image_layout).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.image_receipt_preview).getVisibility());

        edit.findViewById(R.id.image_receipt_preview).performClick();
        Start.settle();
        Intent preview = shadowOf(edit).getNextStartedActivity();
        assertEquals(io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity.class.getName(),
                preview.getComponent().getClassName());
        Robolectric.buildActivity(io.onetap.app.receipts.uk.activity.ReceiptPreviewActivity.class, preview).setup();
        Start.settle();

        menu(edit, R.id.action_share); // the image is fetched and saved off the main thread
        // Waits up to ten settles for the share chooser, since the image is saved off the main
        // thread. The chooser carries the real share intent in EXTRA_INTENT.
        for (int i = 0; i < 10 && shadowOf(edit).peekNextStartedActivity() == null; i++) Start.settle();
        Intent share = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        android.net.Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM); // served by the app's FileProvider
        assertEquals("io.onetap.app.receipts.uk.fileprovider", shared.getAuthority());
        // The provider is created from the manifest entry that matches the URI's authority. This
        // lets the content resolver open the shared file and decode it.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider.class).create(edit.getPackageManager()
                .resolveContentProvider(shared.getAuthority(), android.content.pm.PackageManager.GET_META_DATA));
        try (java.io.InputStream image = edit.getContentResolver().openInputStream(shared)) {
            assertEquals(40, android.graphics.BitmapFactory.decodeStream(image).getWidth());
        }

        ((EditText) edit.findViewById(R.id.input_vendor)).setText("Boots");
        menu(edit, R.id.action_done); // saving acknowledges the warnings
        assertEquals(0, serverReceipt().getExtractionWarnings().size());
    }

    @Test
    public void leavingWithUnsavedChangesDiscardsThem() throws Exception {
        MainActivity main = mainWithReceipt("leave@example.com");
        Activity edit = openReceipt(main);
        ((EditText) edit.findViewById(R.id.input_vendor)).setText("Esso");
        // Back is pressed with an unsaved vendor change. The server must keep Shell, and reopening
        // must show Shell too.
        edit.onBackPressed();
        Start.settle();
        assertEquals(true, edit.isFinishing());

        assertEquals("Shell", serverReceipt().getVendorName());
        assertEquals("Shell", text(openReceipt(main), R.id.input_vendor)); // the edit cache was dropped
    }
}
