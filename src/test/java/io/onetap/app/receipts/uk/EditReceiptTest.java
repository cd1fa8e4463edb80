package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.receipts.Receipt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a receipt opened from the main screen's list, against the stand-in server: the form, its
 * dialogs and pickers, the image, trash.
 */
@RunWith(RobolectricTestRunner.class)
public class EditReceiptTest {

    @BeforeClass
    public static void startServer() {
        Start.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Start.stopServer();
    }

    static OneTapKit kit() {
        return ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
    }

    /** A signed-in user with one processed receipt (Shell, travel, 40.00), on the main screen. */
    static org.robolectric.android.controller.ActivityController<MainActivity> mainScreen;

    static MainActivity mainWithReceipt(String email) throws Exception {
        Start.signIn(email);
        long userId = kit().getCurrentUser().getId();
        Start.await(kit().createReceiptManually(userId, "Shell", "travel", new Date(), "40.00", "40.00",
                null, null, null, null, null, null, Collections.<Long>emptyList(), null));
        Start.server.completeProcessing();
        Activity launcher = Start.launch();
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(launcher).getNextStartedActivity());
        MainActivity main = mainScreen.setup().get();
        Start.settle();
        return main;
    }

    /** Taps the receipt in the main screen's recent list and opens the screen that starts. */
    static Activity openReceipt(MainActivity main) throws Exception {
        main.findViewById(R.id.recent_receipt_item).performClick();
        Start.settle();
        Intent edit = shadowOf(main).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(Class.forName(edit.getComponent().getClassName())
                .asSubclass(Activity.class), edit).setup().get();
        Start.settle();
        return activity;
    }

    static void menu(Activity activity, int id) throws Exception {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Start.settle();
    }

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
        String total = text(edit, R.id.input_amount);
        ((EditText) edit.findViewById(R.id.input_amount)).setText("12.345"); // three decimals: refused
        assertEquals(total, text(edit, R.id.input_amount));
        ((EditText) edit.findViewById(R.id.input_amount)).setText("12.50");
        ((EditText) edit.findViewById(R.id.input_note)).setText("fuel for the van");
        menu(edit, R.id.action_done);

        Receipt saved = serverReceipt();
        assertEquals("Esso", saved.getVendorName());
        assertEquals("12.50", saved.getExpenseTotal());
        assertEquals("fuel for the van", saved.getDescription());
        assertEquals(true, edit.isFinishing());
        mainScreen.pause().stop().restart().start().resume(); // back on the main screen
        Start.settle();
        List<String> row = texts(main.findViewById(R.id.recent_receipt_item)); // the row the transition hid
        assertEquals(row.toString(), true, row.contains("Esso") && row.contains("£12.50"));
    }
}
