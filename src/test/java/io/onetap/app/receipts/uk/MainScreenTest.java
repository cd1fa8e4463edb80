/*
 * Exercises the main screen under Robolectric in a fixed 360 by 640 dp xhdpi configuration. Tests
 * sign in through Start and can put receipts on the server through its HTTP API with post, which
 * opens a session and then posts with the returned token. They build MainActivity from the
 * launcher's next intent and read what each expenses tab shows after selecting it, settling and
 * drawing a frame. Some tests then change the server's state, by completing processing or adding
 * receipts, and check that a refresh or a return to the foreground brings the lists up to date.
 */
package io.onetap.app.receipts.uk;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.fragment.ExpensesFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen after sign-in, against the stand-in server holding the user's receipts: the
 * bottom bar, the expenses lists, refresh, processing and the add-receipt entry points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest extends JobTestBase {

    /** Launches the program, signed in, and follows it to the main screen. */
    private static ActivityController<MainActivity> mainScreen(Intent extras) throws Exception {
        // The launcher is started and the main screen is built from the intent it fires. Any
        // extras given are merged in first.
        Intent next = shadowOf(Start.launch()).getNextStartedActivity();
        if (extras != null) next.putExtras(extras);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        Start.settle();
        return main;
    }

    /** Receipts put on the server through its HTTP API, as another device of the user would. */
    private static JSONObject post(String email, String path, JSONObject body) throws Exception {
        // Each call opens a new session by posting e-mail credentials to users/sessions and taking
        // session.access_token. It relies on the account already existing with the password
        // secret-1.
        String token = call(null, "users/sessions", new JSONObject().put("credentials",
                new JSONObject().put("type", "email").put("email", email).put("password", "secret-1")))
                .getJSONObject("session").getString("access_token");
        return call(token, path, body);
    }

    private static JSONObject call(String token, String path, JSONObject body) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(Start.server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        // Requests without a token, such as the sign-in, are sent with no Authorization header.
        if (token != null) http.setRequestProperty("Authorization", "Token token=\"" + token + "\"");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The Scanner's \A delimiter makes the whole response body a single token. An error status
        // makes getInputStream throw instead of returning a body.
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    private static void manualReceipts(String email, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            // Receipt i gets vendor Shop i, a total of (10 + i).50 and a date i days back. With 35
            // receipts, Shop 34 is the oldest and costs 44.50.
            post(email, "receipts/manual", new JSONObject().put("receipt", new JSONObject()
                    .put("upload_uuid", UUID.randomUUID().toString()).put("vendor_name", "Shop " + i)
                    .put("category_slug", "travel").put("expense_total", (10 + i) + ".50")
                    .put("date", java.time.LocalDate.now().minusDays(i).toString())));
        }
    }

    private static void upload(String email, String text) throws Exception {
        // The given text becomes the file data, encoded as Latin-1 and then Base64, under an
        // image/jpeg content type. The list test later expects the vendor that this text names.
        post(email, "receipts", new JSONObject().put("receipt", new JSONObject()
                .put("upload_uuid", UUID.randomUUID().toString()).put("file", new JSONObject()
                        .put("content_type", "image/jpeg").put("data", java.util.Base64.getEncoder()
                                .encodeToString(text.getBytes(StandardCharsets.ISO_8859_1))))));
    }

    /** The texts of the list on the expenses tab at the given position, laid out on screen. */
    private static List<String> listTexts(MainActivity main, int tab) throws Exception {
        ExpensesFragment expenses = main.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG);
        expenses.selectTab(tab);
        Start.settle();
        Start.drawFrame(main); // a drawn frame moves the pager to the tab, as on a device
        // Reads the fragment that the pager adapter holds at this position, not whichever page
        // happens to be current.
        return Start.visibleTexts(expenses.pagerAdapter.getItem(tab));
    }

    /** The vendor of every receipt row the list holds, bound as the list binds them. */
    private static List<String> vendors(RecyclerView list) {
        List<String> vendors = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is bound into a freshly created holder rather than read from on-screen
            // children, so rows scrolled out of view are counted too. Items without a
            // receipt_vendor view, such as cards, are skipped.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            View vendor = holder.itemView.findViewById(R.id.receipt_vendor);
            if (vendor != null) vendors.add(((TextView) vendor).getText().toString());
        }
        return vendors;
    }

    @Test
    public void bottomBarSwitchesTabsAndStartExtrasOpenWhatTheyName() throws Exception {
        Start.signIn("tabs@example.com");
        MainActivity main = mainScreen(null).get();
        ViewGroup bar = main.bottomNavigationView;
        String[] tags = {MainActivity.EXPENSES_FRAGMENT_TAG, MainActivity.REPORTS_FRAGMENT_TAG, MainActivity.SETTINGS_FRAGMENT_TAG};
        // The tags array is indexed by bottom bar position. Tabs are clicked in the order 1, 2, 0,
        // so each click leaves the previous tab. After each click, only the fragment at that index
        // may be shown.
        for (int tab : new int[]{1, 2, 0}) {
            bar.getChildAt(tab).performClick();
            Start.settle();
            for (int i = 0; i < 3; i++) {
                assertEquals(tags[i], i == tab, main.findFragment(tags[i]).getView().isShown());
            }
        }

        Intent extras = new Intent().putExtra("start_with_settings_open", true);
        // The main screen's own intent is copied and the extra added, so the second screen starts
        // like the first but with settings open.
        MainActivity settings = Robolectric.buildActivity(MainActivity.class, new Intent(main.getIntent()).putExtras(extras)).setup().get();
        Start.settle();
        assertTrue(settings.findFragment(MainActivity.SETTINGS_FRAGMENT_TAG).getView().isShown());

        MainActivity processing = Robolectric.buildActivity(MainActivity.class,
                new Intent(main.getIntent()).putExtra("starting_tab", 2)).setup().get();
        Start.settle();
        // starting_tab 2 selects the third pager page, which holds the processing list.
        assertEquals(2, ((ExpensesFragment) processing.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG)).pager.getCurrentItem());
    }

    @Test
    public void listsShowTheServersReceiptsAndPageWithoutRepeats() throws Exception {
        Start.signIn("lists@example.com");
        Start.server.setProcessingDelay(0);
        upload("lists@example.com", "Vendor: Cafe Nero\nTotal: 4.20\n");
        manualReceipts("lists@example.com", 35);
        MainActivity main = mainScreen(null).get();

        List<String> recent = listTexts(main, 0);
        for (int i = 0; i < 10 && !recent.contains("Shop 34"); i++) recent = listTexts(main, 0); // the first page loads from the server
        assertTrue(recent.toString(), recent.contains("Shop 34"));
        // Shop 34's total is 10 + 34 = 44, giving 44.50.
        assertTrue(recent.toString(), recent.contains("£44.50"));
        assertTrue(recent.toString(), recent.contains("Car, van and travel"));

        ExpensesFragment expenses = main.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG);
        listTexts(main, 1);
        RecyclerView all = expenses.pagerAdapter.getItem(1).getRecyclerView();
        // Scrolling to the last item ten times, with a settle each time, lets more pages load.
        // Afterwards 35 vendors, all distinct, show that every manual receipt arrived once. The
        // upload is still processing, so it is not among them.
        for (int i = 0; i < 10; i++) {
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            Start.settle();
        }
        List<String> vendors = vendors(all);
        assertEquals(vendors.toString(), 35, vendors.size());
        assertEquals(35, new HashSet<>(vendors).size());

        List<String> processing = listTexts(main, 2);
        assertFalse(processing.toString(), processing.contains(main.getString(R.string.empty_processing_receipts)));
        // Exactly one receipt is in processing, the uploaded one.
        assertEquals(1, expenses.pagerAdapter.getItem(2).getRecyclerView().getAdapter().getItemCount());

        // processing finishes on the server; a pull to refresh moves the receipt to the lists
        Start.server.completeProcessing();
        // onRefresh is called directly, as a pull to refresh would call it.
        expenses.onRefresh();
        Start.settle();
        assertTrue(listTexts(main, 2).contains(main.getString(R.string.empty_processing_receipts)));
        assertEquals(0, expenses.pagerAdapter.getItem(2).getRecyclerView().getAdapter().getItemCount());
        assertTrue(vendors(all).contains("Cafe Nero"));
    }

    @Test
    public void returnToTheForegroundFetchesAgain() throws Exception {
        Start.signIn("foreground@example.com");
        ActivityController<MainActivity> main = mainScreen(null);
        Start.launched.pause().stop().destroy(); // the launcher finished when it started the main screen
        // No receipts exist yet, so Shop 0 must be absent before the user leaves.
        assertFalse(listTexts(main.get(), 0).contains("Shop 0"));

        main.pause().stop(); // the user leaves the app; another device adds a receipt
        manualReceipts("foreground@example.com", 1);
        main.restart().resume();
        Start.settle();
        assertTrue(listTexts(main.get(), 0).contains("Shop 0"));
    }

    @Test
    public void expensesScreenShowsTheLaunchBundlesSummaryAndCards() throws Exception {
        Start.signIn("cards@example.com");
        MainActivity main = mainScreen(null).get();
        ExpensesFragment expenses = main.findFragment(MainActivity.EXPENSES_FRAGMENT_TAG);
        // The receipts are added after the screen is built, so only the refresh below can bring
        // them in. Their totals of 10.50, 11.50 and 12.50 sum to 34.50.
        manualReceipts("cards@example.com", 3);
        expenses.onRefresh();
        Start.settle();

        RecyclerView all = expenses.pagerAdapter.getItem(1).getRecyclerView();
        // Position 1 of the all list is bound on its own, where the card is expected.
        RecyclerView.ViewHolder card = all.getAdapter().createViewHolder(all, all.getAdapter().getItemViewType(1));
        all.getAdapter().bindViewHolder(card, 1);
        // The card's format string is filled with empty strings and trimmed, so only its fixed
        // wording is matched.
        assertTrue(texts(card.itemView).toString(), texts(card.itemView).get(0) // the refer-a-friend card the features enable
                .contains(main.getString(R.string.card_get_money_when_you_share_1tap, "", "").trim()));

        List<String> summary = new ArrayList<>();
        for (int i = 0; i < expenses.summaryView.pager.getChildCount(); i++) summary.addAll(texts(expenses.summaryView.pager.getChildAt(i)));
        assertTrue(summary.toString(), summary.contains("Go Prime"));
        assertTrue(summary.toString(), summary.contains("£6.90")); // a fifth of £34.50
        assertTrue(summary.toString(), summary.contains("Tax saved so far this tax year"));
    }

    /**
     * Collects depth-first the text of every TextView at or under view, a parent before its
     * children.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Test
    public void addButtonOpensTheAddReceiptDialog() throws Exception {
        Start.signIn("add@example.com");
        MainActivity main = mainScreen(null).get();

        Start.assertShowsWord(main.findViewById(R.id.summary_toolbar_item_add));
        Start.tap(main.findViewById(R.id.summary_toolbar_item_add));
        Start.settle();

        // The add dialog is looked up by its tag, and its dialog must be showing after the tap.
        assertTrue(((androidx.fragment.app.DialogFragment) main.findFragment(MainActivity.TAG_ADD_RECEIPT_DIALOG)).getDialog().isShowing());
    }
}
