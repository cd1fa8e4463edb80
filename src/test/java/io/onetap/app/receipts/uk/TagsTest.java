/*
 * Exercises a user's tags under Robolectric against the API server. It covers the manage-tags list
 * and introduction, rename and delete through each row's popup menu, dialogs across a recreation,
 * suggested names on the receipt editor, the processing card's tag icon, and the add-tags
 * three-tag limit. Data is set up through the kit with Start.await. Where needed, a main screen is
 * built from the launcher's next started intent so the user's data is loaded, and Start.settle
 * runs between steps. The helpers manageTags, rowAction and tapTag drive screens as a user would,
 * and results are read from views and from serverReceipt.
 */
package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.fragment.GenericDialogFragment;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.receipts.Receipt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The user's tags against the stand-in server: manage (list, intro, rename, delete), suggestions. */
@RunWith(RobolectricTestRunner.class)
public class TagsTest extends JobTestBase {

    /** The manage-tags screen as the navigator starts it (from settings or reports). */
    static Activity manageTags() throws Exception {
        // The screen is built from a plain explicit intent with no extras, then settled so its tag
        // list has loaded before callers read it.
        Activity activity = Robolectric.buildActivity(ManageTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageTagsActivity.class)).setup().get();
        Start.settle();
        assertNull(((AppCompatActivity) activity).getSupportActionBar()); // its own toolbar is its only bar
        return activity;
    }

    /** Taps a row's "more" button and the popup menu's entry with the given title. */
    @SuppressWarnings("unchecked")
    static void rowAction(Activity activity, String tag, String action) throws Exception {
        // Every row whose texts contain the tag gets its more button clicked. Tag names in a test
        // must therefore not appear inside another row's texts, or more than one menu opens.
        RecyclerView list = activity.findViewById(R.id.recycler_view_tags);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (EditReceiptTest.texts(list.getChildAt(i)).contains(tag)) {
                list.getChildAt(i).findViewById(R.id.btn_more).performClick();
            }
        }
        Start.settle();
        // The popup is a window of its own outside the activity's view tree. The platform's
        // WindowManagerGlobal root-view list, its mViews field, is read through reflection to
        // reach it.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> windows = (List<View>) views.get(global); // the popup is the newest window
        ListView menu = findList(windows.get(windows.size() - 1));
        // performItemClick gets the child index as both position and id. That matches the adapter
        // position only while the menu's first entry is its first child, which holds for a short
        // popup.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (EditReceiptTest.texts(menu.getChildAt(i)).contains(action)) {
                menu.performItemClick(menu.getChildAt(i), i, i);
            }
        }
        Start.settle();
    }

    /**
     * Depth-first search for the first ListView, returning null when the tree holds none. For a
     * view that is not a ViewGroup, the loop condition ends the search at once.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void manageTagsShowsTheIntroductionWithoutTags() throws Exception {
        Start.signIn("intro@example.com");
        Start.launch();
        // With no tags created, the manage screen must show its introduction text.
        assertTrue(Start.visibleTexts(manageTags().getWindow().getDecorView()).contains("Get started with tags"));
    }

    @Test
    public void manageTagsRenamesAndDeletes() throws Exception {
        Start.signIn("manage@example.com");
        OneTapKit kit = EditReceiptTest.kit();
        long userId = kit.getCurrentUser().getId();
        List<Receipt> made = new java.util.ArrayList<>();
        // doOnNext collects the created receipt so its id can be tagged next, because Start.await
        // only waits and keeps no values.
        Start.await(kit.createReceiptManually(userId, "Shell", "travel", new Date(), "40.00", "40.00",
                null, null, null, null, null, null, Collections.<Long>emptyList(), null).doOnNext(made::add));
        Start.await(kit.createTags(userId, Arrays.asList("car", "food")));
        Start.await(kit.updateReceiptTags(userId, made.get(0).getId(), Collections.singletonList("car")));
        Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(Start.launch())
                .getNextStartedActivity()).setup(); // the main screen loads the user's data, tags with it
        Start.settle();
        Activity manage = manageTags();
        // Each row gives its name and its More label, so two tags yield four texts in list order.
        assertEquals(Arrays.asList("car", "More", "food", "More"), EditReceiptTest.texts(manage.findViewById(R.id.recycler_view_tags)));

        // The rename dialog is a platform AlertDialog with an input_main field. The delete
        // confirmation below is cast to the AppCompat AlertDialog instead.
        rowAction(manage, "food", "Edit tag");
        android.app.AlertDialog rename = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input_main)).setText("meals");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertTrue(EditReceiptTest.texts(manage.findViewById(R.id.recycler_view_tags)).contains("meals"));

        // After the deletion is confirmed, only the renamed tag is listed, and the receipt that
        // carried car has no tags on the server.
        rowAction(manage, "car", "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertEquals(Arrays.asList("meals", "More"), EditReceiptTest.texts(manage.findViewById(R.id.recycler_view_tags)));
        assertEquals(0, EditReceiptTest.serverReceipt().getTags().size()); // gone from the receipt too
    }

    @Test
    public void tagDialogsOpenWhenTheScreenIsRecreatedDoNotCrashIt() throws Exception {
        Start.signIn("rotate@example.com");
        OneTapKit kit = EditReceiptTest.kit();
        Start.await(kit.createTags(kit.getCurrentUser().getId(), Arrays.asList("car", "food")));
        Robolectric.buildActivity(MainActivity.class, org.robolectric.Shadows.shadowOf(Start.launch())
                .getNextStartedActivity()).setup();
        Start.settle();
        // The screen is kept as a controller so it can be recreated while its dialogs are open.
        ActivityController<ManageTagsActivity> manage = Robolectric.buildActivity(ManageTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManageTagsActivity.class)).setup();
        Start.settle();

        rowAction(manage.get(), "food", "Edit tag");
        manage.recreate(); // e.g. a rotation: the rename dialog is built again for the same tag
        Start.settle();
        android.app.AlertDialog rename = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.input_main);
        // The rebuilt dialog must still show food, and saving through it must still reach the new
        // screen's list.
        assertEquals("food", name.getText().toString());
        name.setText("meals");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.settle();
        assertTrue(EditReceiptTest.texts(manage.get().findViewById(R.id.recycler_view_tags)).contains("meals"));

        rowAction(manage.get(), "car", "Delete");
        manage.recreate(); // the confirmation was built by the old screen, so it goes with it
        Start.settle();
        // No GenericDialogFragment may remain after the recreation, and since nothing was
        // confirmed, car is still listed.
        assertTrue(manage.get().getFragmentManager().getFragments().stream().noneMatch(GenericDialogFragment.class::isInstance));
        assertTrue(EditReceiptTest.texts(manage.get().findViewById(R.id.recycler_view_tags)).contains("car"));
    }

    @Test
    public void suggestedTagNamesShowAndAcceptingOneTagsTheReceipt() throws Exception {
        Start.signIn("suggest@example.com");
        OneTapKit kit = EditReceiptTest.kit();
        long userId = kit.getCurrentUser().getId();
        List<Receipt> made = new java.util.ArrayList<>();
        // 2 * 86400000L ms is two days, so this tagged Shell receipt is dated before the receipt
        // made after the sleep.
        Start.await(kit.createReceiptManually(userId, "Shell", "travel", new Date(System.currentTimeMillis() - 2 * 86400000L), "40.00", "40.00",
                null, null, null, null, null, null, Collections.<Long>emptyList(), null).doOnNext(made::add));
        Start.await(kit.createTags(userId, Collections.singletonList("car")));
        Start.await(kit.updateReceiptTags(userId, made.get(0).getId(), Collections.singletonList("car")));
        // a newer receipt from the same vendor, first in the recent list: the server suggests the older one's tag
        Thread.sleep(1100); // created a second later, so it heads the recent list
        MainActivity main = EditReceiptTest.mainWithReceipt(null);
        Activity edit = EditReceiptTest.openReceipt(main);
        View suggestions = edit.findViewById(R.id.suggested_tag_names_view);
        assertTrue(Start.visibleTexts(suggestions).contains("car"));
        // Accepting the only suggestion must hide the suggestion view and list car among the
        // receipt's tags.
        suggestions.findViewById(R.id.suggested_tag_name).performClick();
        Start.settle();
        assertEquals(View.GONE, suggestions.getVisibility()); // none left to suggest
        assertEquals(Collections.singletonList("car"), EditReceiptTest.texts(edit.findViewById(R.id.list_tags)));
    }

    @Test
    public void processingCardTagIconOpensAddTags() throws Exception {
        Start.signIn("processing@example.com");
        Start.server.setProcessingDelay(0); // stays in processing
        OneTapKit kit = EditReceiptTest.kit();
        // The jpg holds a few text lines, written as bytes, and serves as both the file and the
        // thumbnail URI with a jpeg content type.
        java.io.File jpg = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "processing.jpg");
        java.nio.file.Files.write(jpg.toPath(), "Vendor: Cafe Nero\nTotal: 4.20\n".getBytes("ISO-8859-1"));
        io.onetap.kit.realm.model.RFile file = new io.onetap.kit.realm.model.RFile();
        file.setUrl(android.net.Uri.fromFile(jpg));
        file.setThumb_url(android.net.Uri.fromFile(jpg));
        file.setContent_type("image/jpeg");
        Start.await(kit.getReceiptApplication(kit.getCurrentUser().getId()));
        List<Receipt> uploaded = new java.util.ArrayList<>();
        // The uploaded receipt is kept so its uuid can be compared with the extra sent to the
        // add-tags screen.
        Start.await(kit.createReceipt(kit.getCurrentUser().getId(), file, null, null).doOnNext(uploaded::add));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                org.robolectric.Shadows.shadowOf(Start.launch()).getNextStartedActivity()).setup().get();
        Start.settle();
        io.onetap.app.receipts.uk.fragment.ExpensesFragment expenses = main.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG);
        // Tab 2 holds the processing list, whose first card's tag icon must be visible for a
        // receipt still processing.
        expenses.selectTab(2);
        Start.settle();
        RecyclerView processing = expenses.pagerAdapter.getItem(2).getRecyclerView();
        View tagIcon = processing.getChildAt(0).findViewById(R.id.tag_image_view);
        assertEquals(View.VISIBLE, tagIcon.getVisibility());
        ((io.onetap.app.receipts.uk.view.TagImageView) tagIcon).container.performClick(); // the icon's inner tap target
        Start.settle();

        // forResult looks up the start made for result with request code 16. It must be
        // AddTagsActivity, with the processing receipt's uuid as processing_receipt_id.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = SettingsJobsTest.forResult(main, 16);
        assertEquals(io.onetap.app.receipts.uk.tags.add.AddTagsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(uploaded.get(0).getUuid(), started.intent.getStringExtra("processing_receipt_id"));
    }

    /** Taps the suggestion button with the given name on the add-tags screen. */
    static void tapTag(Activity tags, String name) throws Exception {
        // Every suggestion whose text equals the name exactly is tapped through Start.tap, so the
        // button must be shown and uncovered.
        RecyclerView list = tags.findViewById(R.id.recycler_view_tags_suggestions);
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.btn_tag_name);
            if (button != null && name.equals(((android.widget.TextView) button).getText().toString())) {
                Start.tap(button);
                // The tint is resolved for the button's drawable state after the tap, so the
                // contrast ratio of at least 3 is checked against the colour actually drawn.
                int background = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0); // as drawn
                assertTrue(androidx.core.graphics.ColorUtils.calculateContrast( // the name reads, chosen or not
                        ((android.widget.TextView) button).getCurrentTextColor(), background) >= 3);
            }
        }
        Start.settle();
    }

    @Test
    public void addTagsRefusesAnExistingNameAsNewAndStopsAtThreeTags() throws Exception {
        Start.signIn("limit@example.com");
        OneTapKit kit = EditReceiptTest.kit();
        // Four tags exist so that one more than the three-tag limit can be tried.
        Start.await(kit.createTags(kit.getCurrentUser().getId(), Arrays.asList("car", "food", "fuel", "van")));
        Activity edit = EditReceiptTest.openReceipt(EditReceiptTest.mainWithReceipt(null));
        edit.findViewById(R.id.layout_tags_image).performClick();
        Start.settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        Activity tags = Robolectric.buildActivity(io.onetap.app.receipts.uk.tags.add.AddTagsActivity.class, pick.intent).setup().get();
        Start.settle();
        EditText input = tags.findViewById(R.id.input_tags);
        // Car differs from the existing car only by case and must not offer Add new, so the match
        // ignores case.
        input.setText("Car");
        Start.settle();
        assertEquals(false, Start.visibleTexts(tags.getWindow().getDecorView()).contains("Add new")); // a user tag, not new
        // The field is cleared before the four suggestions are tapped in order.
        input.setText("");
        Start.settle();
        for (String name : Arrays.asList("car", "food", "fuel", "van")) tapTag(tags, name);
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog(); // the fourth is refused
        assertEquals(true, limit.isShowing());
        // Dismissing the dialog keeps the three chosen tags. The add action must return them in
        // the tags extra, and the server receipt must end with exactly three.
        limit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditReceiptTest.menu(tags, R.id.btn_add_tags);
        assertEquals(3, org.robolectric.Shadows.shadowOf(tags).getResultIntent().getStringArrayListExtra("tags").size());
        assertEquals(3, EditReceiptTest.serverReceipt().getTags().size());
    }
}
