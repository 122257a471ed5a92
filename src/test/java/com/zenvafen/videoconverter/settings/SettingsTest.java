/*
 * Drives the app on Robolectric from a first start into the settings screen, the more-conversions
 * screen and the more-apps list. Each test starts a fresh ProgramRun and reaches home through the
 * policy screen and, for a free user, the first-launch offer. It then taps views or rows found by
 * their shown text and waits for each next screen. outside() turns the intents gathered in
 * run.outsideIntents into their data strings, in launch order, and empties the list. The owned
 * purchases and the consent-region flag are static, so tearDown resets them after every test.
 */
package com.zenvafen.videoconverter.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kennyc.bottomsheet.BottomSheet;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.zenvafen.videoconverter.MoreAppActivity;
import com.zenvafen.videoconverter.PolicyActivity;
import com.zenvafen.videoconverter.ProgramRun;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.home.HomeActivity;
import com.zenvafen.videoconverter.moreconversion.MoreConversionActivity;
import com.zenvafen.videoconverter.util.FileUtil;

import droidninja.filepicker.FilePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The settings rows, the more-conversions screen and the more-apps screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by home(). tapRow, outside and every test read it, so home or settings must run first.
     */
    private ProgramRun run;

    @After
    public void tearDown() {
        // Both values are static and outlive a test. Without this reset, an owned purchase would
        // make the next test's user premium and skip the offer screen that test waits for.
        ConsentInformation.setRegionRequiresConsent(false);
        BillingClient.ownedPurchases.clear();
    }

    /** A first start up to home: privacy accepted and, for a free user, the first-launch offer closed. */
    private void home(boolean free) {
        run = ProgramRun.start(null);
        run.waitForScreen(PolicyActivity.class);
        run.tap(R.id.policy_accept_button);
        // Only a free user meets the limited offer. The premium test passes false because its
        // owned purchase leads straight to home.
        if (free) {
            run.waitForScreen(ActivityLimitedOffer.class);
            run.tap(com.zenvafen.premium.offiwiz.R.id.appCompatImageViewClose);
        }
        run.waitForScreen(HomeActivity.class);
    }

    private SettingsActivity settings(boolean free) {
        home(free);
        run.tap(R.id.setting_button);
        return run.waitForScreen(SettingsActivity.class);
    }

    /** Taps the clickable row (or banner) of the screen on top that shows the text. */
    private void tapRow(String text) {
        row(run.current().getWindow().getDecorView(), text).performClick();
        run.waitFor(() -> true);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text, returning the closest
     * clickable view around it. A match with no click listener is handed up to its parent when the
     * parent has one, so a row layout comes back rather than its label. With no clickable ancestor
     * the TextView itself is returned, and null means no view shows the text; the tests use null
     * to prove a row is hidden. Example: for a clickable row holding the label "Share", the label
     * returns itself, the row swaps it for itself, and every level above keeps the row.
     */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        View found = null;
        // Children are scanned only until a clickable match is found. Until then, a later
        // unclickable match replaces an earlier one.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount()
                && (found == null || !found.hasOnClickListeners()); i++) {
            View child = row(((ViewGroup) view).getChildAt(i), text);
            if (child != null) found = child;
        }
        return found != null && !found.hasOnClickListeners() && view.hasOnClickListeners() ? view : found;
    }

    /**
     * The list is cleared after reading, so the next call sees only intents sent after this one.
     * An intent without data gives null.
     */
    private List<String> outside() {
        List<String> pages = new ArrayList<>();
        for (Intent intent : run.outsideIntents) pages.add(intent.getDataString());
        run.outsideIntents.clear();
        return pages;
    }

    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void rowsOpenTheirPagesAndBuyingIsNotAvailable() {
        SettingsActivity screen = settings(true);
        // The consent row is not shown to this user. The premium test, which turns region consent
        // on, does find it.
        assertNull(row(screen.getWindow().getDecorView(), string(R.string.settings_ads_consent)));

        tapRow(string(R.string.share_this_app));
        // The first collected intent carries the real send intent in its EXTRA_INTENT extra, as a
        // chooser does. Removing it keeps it out of what outside() returns below.
        Intent shared = run.outsideIntents.remove(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zenvafen.videoconverter"));
        // Every row and social button sends one intent with a page, so the expected list below
        // must follow this exact tap order.
        for (int row : new int[]{R.string.rate_this_app, R.string.privacy_policy, R.string.contact_us,
                R.string.pdf_converter, R.string.image_converter, R.string.music_converter, R.string.file_converter}) {
            tapRow(string(row));
        }
        for (int button : new int[]{R.id.fragment_setting_imageButton_facebook, R.id.fragment_setting_imageButton_twitter,
                R.id.fragment_setting_imageButton_linkedin}) {
            run.tap(button);
        }
        assertEquals(Arrays.asList("market://details?id=com.zenvafen.videoconverter", "https://www.example.com/privacy",
                "mailto:support@example.com", "market://details?id=com.zenvafen.pdfconverter",
                "market://details?id=com.zenvafen.imageconverter", "market://details?id=com.zenvafen.musicconverter",
                "market://details?id=com.offiwiz.file.converter", "https://www.facebook.com/ExampleCompany/",
                "https://twitter.com/ExampleCompany", "https://es.linkedin.com/company/example-company"), outside());

        // The unpaid store has nothing to sell: each buy row ends in "purchase not available".
        for (int row : new int[]{R.string.subscription_1_month_summary, R.string.subscription_1_year_summary}) {
            tapRow(string(row));
            // The dialog fragment is added asynchronously, so the test waits for its tag before
            // reading the message.
            run.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
            DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CustomDialog");
            assertEquals(string(R.string.purchase_not_available),
                    ((TextView) dialog.requireView().findViewById(R.id.custom_dialog_message)).getText().toString());
            dialog.requireView().findViewById(R.id.custom_dialog_positive).performClick();
            // Both buy rows use the same tag. The dialog must be gone before the next tap, or the
            // wait above would find the old one.
            run.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CustomDialog") == null);
        }

        // More apps opens a screen inside the app, not an outside page.
        tapRow(string(R.string.more_apps));
        run.waitForScreen(MoreAppActivity.class);
    }

    /**
     * Choosing Movies in the folder chooser must show its path in settings, make home list that
     * folder's video, and be the path a new FileUtil reads.
     */
    @Test
    public void chosenDefaultDirectoryIsTheAppFolderHomeListsAlsoAfterTheNextStart() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs() && new File(movies, "clip.mp4").createNewFile());
        settings(true);

        tapRow(string(R.string.default_directory));
        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Finds Movies by its label, not by a fixed index. If Movies is not listed, getItem runs
        // past the end and the test fails with an exception.
        int folder = 0;
        while (!"Movies".equals(chooser.getListView().getAdapter().getItem(folder))) folder++;
        shadowOf(chooser).clickOnItem(folder);
        // Tapping a folder shows a new dialog for it. The test waits for the latest dialog to
        // change before pressing that dialog's positive button.
        run.waitFor(() -> ShadowAlertDialog.getLatestDialog() != chooser);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run.waitFor(() -> row(run.current().getWindow().getDecorView(), movies.getAbsolutePath()) != null);
        run.current().onBackPressed();

        HomeActivity home = run.waitForScreen(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.file_recycler_view);
        run.waitFor(() -> list.getChildCount() == 1);
        assertEquals("clip.mp4", ((TextView) list.getChildAt(0).findViewById(R.id.file_name_tv)).getText().toString());
        // A FileUtil is built before the static defaultPath is read, so the value checked is the
        // one a new start would load.
        new FileUtil(RuntimeEnvironment.getApplication());
        assertEquals(movies.getAbsolutePath(), FileUtil.defaultPath);
    }

    @Test
    public void premiumUserManagesTheSubscriptionAndTheAdsPrivacyOptions() throws Exception {
        // Turns region consent on and adds one owned monthly subscription in purchased state 1.
        // The Purchase constructor can throw JSONException, which is why the method throws
        // Exception.
        ConsentInformation.setRegionRequiresConsent(true);
        BillingClient.ownedPurchases.add(new Purchase(
                "{\"productId\":\"premium_one_month_v34\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", ""));
        SettingsActivity screen = settings(false);
        assertNull(row(screen.getWindow().getDecorView(), string(R.string.subscription_1_month_summary)));

        tapRow(string(R.string.settings_ads_consent));
        // No privacy options form opens, so the tap counts as handled once a Crashlytics log line
        // ends with that message.
        run.waitFor(() -> FirebaseCrashlytics.getInstance().getLogs().stream()
                .anyMatch(log -> log.endsWith("No privacy options form available")));
        run.tap(R.id.fragment_setting_banner_manageSuscription);
        assertEquals(Arrays.asList("https://play.google.com/store/account/subscriptions"), outside());
    }

    /**
     * The music converter is registered as installed, so its tile launches it. The pdf, image and
     * file tiles fall back to their store pages.
     */
    @Test
    public void moreConversionsTilesLaunchTheInstalledAppElseItsStorePage() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs() && new File(movies, "clip.mp4").createNewFile());
        ComponentName music = new ComponentName("com.zenvafen.musicconverter", "com.zenvafen.musicconverter.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(music);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(music, launcher);
        home(true);

        // The user allows access to the videos, picks one and takes "more" in the format sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        run.tap(R.id.add_new_file_fab);
        FilePickerActivity picker = run.waitForScreen(FilePickerActivity.class);
        shadowOf((ListView) picker.findViewById(android.R.id.list)).performItemClick(0);
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet);
        ViewGroup formats = ShadowDialog.getLatestDialog().findViewById(com.kennyc.bottomsheet.R.id.bottom_sheet_items);
        // Relies on the more option being the last item of the sheet.
        formats.getChildAt(formats.getChildCount() - 1).performClick();
        run.waitForScreen(MoreConversionActivity.class);

        for (int tile : new int[]{R.id.pdf_converter_layout, R.id.music_converter_layout, R.id.image_converter_layout,
                R.id.file_converter_layout}) {
            run.tap(tile);
        }
        // The taps went pdf, music, image, file, so index 1 is the music launch. Removing it
        // leaves the three store pages in tap order.
        assertEquals(music, run.outsideIntents.remove(1).getComponent());
        assertEquals(Arrays.asList("market://details?id=com.zenvafen.pdfconverter",
                "market://details?id=com.zenvafen.imageconverter", "market://details?id=com.offiwiz.file.converter"), outside());
        run.tap(R.id.close_image_view);
        run.waitForScreen(HomeActivity.class);
    }

    @Test
    public void moreAppsFromHomeListsTheAppsAndOpensTheStorePage() {
        home(true);
        run.tap(R.id.more_apps_layout);
        ListView apps = run.waitForScreen(MoreAppActivity.class).findViewById(R.id.more_app_list);

        // Four apps are listed. Position 2 is the music converter, whose store page the click must
        // open.
        assertEquals(4, apps.getAdapter().getCount());
        shadowOf(apps).performItemClick(2);
        run.waitFor(() -> !run.outsideIntents.isEmpty());
        assertEquals(Arrays.asList("market://details?id=com.zenvafen.musicconverter"), outside());
    }
}
