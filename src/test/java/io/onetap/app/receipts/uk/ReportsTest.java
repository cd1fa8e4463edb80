/*
 * Tests the reports tab with Robolectric against the server that Start.server records. Each test
 * signs up, seeds receipts and tags through the kit, and only then builds the activities, because
 * openReports goes from the launcher to the main screen and on to the reports tab. Most assertions
 * compare the pipe-joined visible texts from texts with expected rows such as "name|amount|".
 * Start.settle follows each UI step so that queued work finishes before the next read. Activities
 * are never started for real: each test reads the recorded intent and builds the target activity
 * from it.
 */
package io.onetap.app.receipts.uk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


import io.onetap.app.receipts.uk.activity.CategoryDetailsActivity;
import io.onetap.app.receipts.uk.activity.IncomeTaxActivity;
import io.onetap.app.receipts.uk.activity.MainActivity;
import io.onetap.app.receipts.uk.activity.PdfViewerActivity;
import io.onetap.app.receipts.uk.fragment.ExportDialogFragment;
import io.onetap.app.receipts.uk.fragment.OtherTaxPeriodDialogFragment;
import io.onetap.app.receipts.uk.fragment.ReportsDownloadDialogFragment;
import io.onetap.app.receipts.uk.fragment.ReportsFragment;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.kit.OneTapKit;
import io.onetap.kit.data.model.User;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Categories and reports against the stand-in server: receipts in three tax years (one tagged), the
 * reports tab with its periods, categories and tags, category details, export, the tax form in the
 * PDF viewer and the income tax screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportsTest extends JobTestBase {

    @Test
    public void reportsTabShowsPeriodsCategoriesTagsAndOtherPeriod() throws Exception {
        // Seeds five receipts: 42.50, 5.00 and 10.00 dated now, 99.00 one year back and 300.00 two
        // years back.
        signInWithReceipts("periods@example.com");
        ReportsFragment reports = openReports();

        assertEquals(3, reports.summaryView.tabLayout.getTabCount()); // current, last, Other
        // The current period sums only the three receipts dated now: 42.50 + 5.00 + 10.00 = 57.50.
        assertTrue(texts(reports.getView()).contains(": £57.50\n"));
        // The travel row adds the tagged and untagged travel receipts together: 42.50 + 5.00 =
        // 47.50.
        assertTrue(texts(categories(reports)).contains("Car, van and travel|£47.50|"));
        assertTrue(texts(categories(reports)).contains("Phone, stationery and office costs|£10.00|"));
        reports.pager.setCurrentItem(1, false); // the TAGS page
        Start.settle();
        // Only the tag in use is listed, with its receipt count in brackets and the tagged
        // receipt's 5.00.
        assertEquals("client-a (1)|£5.00|", texts(reports.pagerAdapter.getItem(1).getRecyclerView()));
        // Back to the categories page before the period tabs are changed.
        reports.pager.setCurrentItem(0, false);

        // Tab 1 is the previous period, which the test expects to hold the receipt dated one year
        // back.
        Start.tap(reports.summaryView.tabLayout.getTabAt(1).view);
        Start.settle();
        assertTrue(texts(categories(reports)).contains("Goods bought for resale|£99.00|"));

        Start.tap(reports.summaryView.tabLayout.getTabAt(2).view);
        Start.settle();
        // Tapping Other opens a period picker, found by its tag in the activity's fragment manager
        // and not in the reports fragment's.
        OtherTaxPeriodDialogFragment picker = (OtherTaxPeriodDialogFragment) reports.getActivity()
                .getSupportFragmentManager().findFragmentByTag("OTHER_TAX_PERIOD_DIALOG_TAG");
        // The picker's first row is expected to be the period holding the receipt dated two years
        // back, the rent of 300.00.
        picker.otherTaxPeriodList.getChildAt(0).performClick();
        Start.settle();
        assertTrue(texts(categories(reports)).contains("Rent, rates, power and insurance|£300.00|"));
        // The Other tab's summary page is found by its view tag, and its summary must show the
        // picked period's total.
        TextView otherPeriod = reports.summaryView.pager.findViewWithTag("OTHER_TAB_TAG").findViewById(R.id.report_summary);
        assertTrue(otherPeriod.getText().toString().contains(": £300.00\n"));
    }

    @Test
    public void otherPeriodPickerOpensAgainAfterItIsClosedWithoutAChoice() throws Exception {
        signInWithReceipts("picker@example.com");
        ReportsFragment reports = openReports();

        for (int tap = 0; tap < 3; tap++) { // selects the Other tab, then reselects it twice
            Start.tap(reports.summaryView.tabLayout.getTabAt(2).view);
            Start.settle();
            OtherTaxPeriodDialogFragment picker = (OtherTaxPeriodDialogFragment) reports.getActivity()
                    .getSupportFragmentManager().findFragmentByTag("OTHER_TAX_PERIOD_DIALOG_TAG");
            // The message carries the tap index, so a failure tells which of the three taps left
            // no dialog showing.
            assertTrue("tap " + tap, picker != null && picker.getDialog().isShowing());
            picker.getDialog().cancel(); // closed with back, no period chosen
            Start.settle();
        }
    }

    @Test
    public void receiptsAddedWhileTheAppRunsShowWithoutARestart() throws Exception {
        // A plain sign-in seeds nothing, so the summary starts at £0.00.
        Start.signIn("running@example.com");
        ReportsFragment reports = openReports();
        assertTrue(texts(reports.getView()).contains(": £0.00\n"));

        // The same kit instance the running app reads from, so receipts created here reach the
        // open screens.
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        List<Long> tags = tags(kit, kit.getCurrentUser().getId(), "client-a", "client-b");
        reports.pager.setCurrentItem(1, false); // the TAGS page, open while the receipts come
        Start.settle();
        // 42.50 carries both tags and 10.00 only the first, giving 52.50 in all, client-a (2) at
        // 52.50 and client-b (1) at 42.50.
        receipt(kit, kit.getCurrentUser().getId(), "Trainline", "travel", 0, "42.50", tags);
        receipt(kit, kit.getCurrentUser().getId(), "Staples", "office", 0, "10.00", tags.subList(0, 1));
        // Settling alone must update the open reports and tags page; nothing is relaunched.
        Start.settle();
        assertTrue(texts(reports.getView()).contains(": £52.50\n"));
        assertEquals("client-a (2)|£52.50|client-b (1)|£42.50|", texts(reports.pagerAdapter.getItem(1).getRecyclerView()));
        reports.pager.setCurrentItem(0, false);

        // Switching to the last period and back, the category list for the current period must
        // show the new receipts.
        Start.tap(reports.summaryView.tabLayout.getTabAt(1).view);
        Start.settle();
        Start.tap(reports.summaryView.tabLayout.getTabAt(0).view);
        Start.settle();
        assertTrue(texts(categories(reports)).contains("Car, van and travel|£42.50|"));
        assertTrue(texts(categories(reports)).contains("Phone, stationery and office costs|£10.00|"));
    }

    @Test
    public void categoryOpensItsDetailsForThePeriod() throws Exception {
        signInWithReceipts("category@example.com");
        ReportsFragment reports = openReports();

        categories(reports).getChildAt(2).performClick(); // Car, van and travel
        Start.settle();
        // The row click only records an intent, so the details activity is built from it by hand.
        Intent next = shadowOf(reports.getActivity()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(CategoryDetailsActivity.class, next).setup().get();
        Start.settle();
        assertNull(((AppCompatActivity) details).getSupportActionBar()); // its own toolbar is its only bar

        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Car, van and travel|£47.50|"));
        // The details list the category total, then each receipt as vendor|category|amount; the
        // office receipt must not appear.
        assertTrue(shown, shown.contains("Tagged|Car, van and travel|£5.00|"));
        assertTrue(shown, shown.contains("Trainline|Car, van and travel|£42.50|"));
        assertFalse(shown, shown.contains("Staples"));
    }

    @Test
    public void exportSendsThePeriodToTheUsersAddress() throws Exception {
        signInWithReceipts("export@example.com");
        ReportsFragment reports = openReports();

        // Goes through the download dialog to the export dialog and taps its current-period
        // switch.
        export(reports);

        // The newest export the server recorded is the one this test sent.
        JSONObject export = Start.server.records("exports").get(Start.server.records("exports").size() - 1);
        assertEquals("[\"export@example.com\"]", export.getJSONArray("deliver_to").toString());
        assertEquals("[\"pdf\",\"csv\"]", export.getJSONArray("export_format").toString());
        // Only the three receipts of the current period are counted; the two older ones fall
        // outside it.
        assertEquals(3, export.getInt("receipts_count"));
        assertTrue(export.isNull("transactions")); // no accountant transactions
        // The confirmation dialog names the address the export went to.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("export@example.com"));
    }

    @Test
    public void exportToAMalformedAddressShowsTheServersMessage() throws Exception {
        signInWithReceipts("malformed@example.com");
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        User user = kit.getCurrentUser().edit();
        user.setEmail("malformed.example.com");
        // The changed address is saved on the server before the reports open, so the export reads
        // it.
        Start.await(kit.updateMe(user));
        // The count taken now lets the test show that no export was stored.
        int before = Start.server.records("exports").size();
        ReportsFragment reports = openReports();

        export(reports);

        assertEquals(before, Start.server.records("exports").size());
        // The server's message is shown inside the activity window, and the last dialog must not
        // be an AlertDialog.
        assertTrue(texts(reports.getActivity().getWindow().getDecorView()).contains("Please give an e-mail address for the export.|"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void taxFormIsDownloadedAndShownInThePdfViewer() throws Exception {
        signInWithReceipts("taxform@example.com");
        ReportsFragment reports = openReports();
        Start.assertShowsWord(reports.summaryView.toolbarItemDownload);
        Start.tap(reports.summaryView.toolbarItemDownload);
        Start.settle();

        // The tax form button in the download dialog starts the PDF viewer.
        downloadDialog(reports).btnTaxForm.performClick();
        Start.settle();
        Intent next = shadowOf(reports.getActivity()).getNextStartedActivity();
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, next).setup().get();
        // At most ten settle rounds, stopping once the PDF has pages, so a download that never
        // ends fails the page-count assertion instead of looping.
        for (int i = 0; i < 10 && viewer.pdfView.getPageCount() == 0; i++) {
            Start.settle(); // the form downloads from the server first
        }

        assertEquals(1, viewer.pdfView.getPageCount());
        assertFalse(texts(viewer.getWindow().getDecorView()).contains("could not be downloaded"));
    }

    @Test
    public void withoutTagsTheTagsTabShowsHowToStartWithTags() throws Exception {
        Start.signIn("notags@example.com");
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        // One untagged receipt, so the categories list has a row while no tags exist.
        receipt(kit, kit.getCurrentUser().getId(), "Trainline", "travel", 0, "42.50", new ArrayList<>());
        ReportsFragment reports = openReports();
        String empty = reports.getString(R.string.empty_title_tags);
        assertFalse(texts(reports.getView()).contains(empty)); // the categories tab shows its list alone

        Start.tap(reports.tabLayout.getTabAt(1).view);
        Start.settle();
        // The empty tags page shows its title followed by the get-started line.
        assertTrue(texts(reports.getView()).contains(empty + "|" + reports.getString(R.string.get_started_with_tags)));
        // The call-to-action must open the tag manager.
        Start.tap(reports.getView().findViewById(R.id.btn_report_empty_cta));
        assertEquals(ManageTagsActivity.class.getName(),
                shadowOf(reports.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomeTaxOpensFromSettings() throws Exception {
        Start.signIn("incometax@example.com");
        MainActivity main = signedIn();
        main.findViewById(R.id.action_settings).performClick();
        Start.settle();
        ArrayList<View> found = new ArrayList<>();
        // Collects the views whose text contains "Income tax" after the settings tab opens.
        main.getWindow().getDecorView().findViewsWithText(found, "Income tax", View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the text view to the row that is a direct child of the RecyclerView, since
        // the row takes the click.
        View row = found.get(0);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();

        row.performClick();
        Start.settle();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity incomeTax = Robolectric.buildActivity(IncomeTaxActivity.class, next).setup().get();

        // The income tax screen's texts must open with its title and then the estimate heading.
        assertTrue(texts(incomeTax.getWindow().getDecorView()).startsWith("Income tax|Your income tax estimate"));
    }

    /** Signs up and puts receipts on the server: this tax year (two travel, one tagged; office), last year, the one before. */
    private static void signInWithReceipts(String email) throws Exception {
        // Only signs up; the tag and receipts are created through the kit after the session
        // exists.
        Start.signIn(email);
        OneTapKit kit = ((ReceiptsApplication) RuntimeEnvironment.getApplication()).kit;
        long uid = kit.getCurrentUser().getId();
        // The tag is created first so that its id can be attached to the tagged receipt.
        List<Long> tag = tags(kit, uid, "client-a");
        receipt(kit, uid, "Trainline", "travel", 0, "42.50", new ArrayList<>());
        receipt(kit, uid, "Tagged", "travel", 0, "5.00", tag);
        receipt(kit, uid, "Staples", "office", 0, "10.00", new ArrayList<>());
        receipt(kit, uid, "Old Shop", "goods", 1, "99.00", new ArrayList<>());
        receipt(kit, uid, "Landlord", "rent", 2, "300.00", new ArrayList<>());
    }

    /** Creates the user's tags on the server and gives their ids. */
    private static List<Long> tags(OneTapKit kit, long uid, String... names) throws InterruptedException {
        List<Long> ids = new ArrayList<>();
        // The callback reads the new ids from pkValues by index, in the order of names.
        kit.createTags(uid, Arrays.asList(names)).subscribe(result -> {
            try {
                for (int i = 0; i < names.length; i++) ids.add(result.pkValues.getLong(i));
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed read is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
        // Waits for the callback before ids is returned; without this the list could still be
        // empty.
        Start.settle();
        return ids;
    }

    private static void receipt(OneTapKit kit, long uid, String vendor, String slug, int yearsAgo, String total, List<Long> tags)
            throws InterruptedException {
        Calendar date = Calendar.getInstance();
        // Dates the receipt now minus yearsAgo whole years; 0 means today.
        date.add(Calendar.YEAR, -yearsAgo);
        // Blocks until the server has the receipt, so later screens find it.
        Start.await(kit.createReceiptManually(uid, vendor, slug, date.getTime(), total, null, "", "", "", "", "", null, tags, null));
    }

    /** The main screen as the launcher routes a signed-in user there. */
    private static MainActivity signedIn() throws Exception {
        // The launcher forwards a signed-in user; its recorded intent is used to build the main
        // screen.
        Intent next = shadowOf(Start.launch()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Start.settle();
        return main;
    }

    /** The reports tab, opened from the bottom bar, past the first visit's tutorial (a tap on the dim per step). */
    private static ReportsFragment openReports() throws Exception {
        MainActivity main = signedIn();
        FragmentManager fm = main.getSupportFragmentManager();
        main.findViewById(R.id.action_reports).performClick();
        Start.settle();
        // Four taps on the dim view, one for each tutorial step shown on the first visit.
        for (int step = 0; step < 4; step++) {
            Start.tap(main.fadeToBlackView);
            Start.settle();
        }
        // The reports fragment is looked up by the main screen's tag once the tutorial is gone.
        return (ReportsFragment) fm.findFragmentByTag(MainActivity.REPORTS_FRAGMENT_TAG);
    }

    private static void export(ReportsFragment reports) throws Exception {
        Start.tap(reports.summaryView.toolbarItemDownload);
        Start.settle();
        downloadDialog(reports).getDialog().findViewById(R.id.btn_export).performClick();
        Start.settle();
        // The export dialog is taken as the first child fragment of the reports fragment.
        ExportDialogFragment export = (ExportDialogFragment) reports.getChildFragmentManager().getFragments().get(0);
        // The tests expect this switch tap to send the export for the current period.
        export.currentPeriodSwitch.performClick();
        Start.settle();
    }

    private static ReportsDownloadDialogFragment downloadDialog(ReportsFragment reports) {
        // Scans the activity's fragments for the open download dialog, since it is not looked up
        // by tag.
        for (Fragment f : reports.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportsDownloadDialogFragment) return (ReportsDownloadDialogFragment) f;
        }
        // Fails the test with a clear message when the dialog never opened.
        throw new AssertionError("no download dialog");
    }

    private static RecyclerView categories(ReportsFragment reports) {
        // Page 0 of the reports pager holds the categories list.
        return reports.pagerAdapter.getItem(0).getRecyclerView();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each visible text is followed by '|', so two texts give "a|b|" and a view with no text
        // gives "".
        for (String text : Start.visibleTexts(view)) out.append(text).append('|');
        return out.toString();
    }
}
