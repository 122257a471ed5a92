/*
 * Drives the whole program through ProgramRun, starting from the privacy screen. It checks the
 * premium panels, the subscription expiry reminders, premium-only behaviour such as ads and the
 * conversion limit, ad failures and analytics hits. State is prepared before a start: shared
 * preferences, reminder entries, granted permissions and the static owned-purchases list.
 * Crashlytics logs and analytics hits are read only past a baseline taken before the run, so
 * earlier entries are ignored.
 */
package com.zenvafen.videoconverter.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.kennyc.bottomsheet.BottomSheet;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.videoconverter.PolicyActivity;
import com.zenvafen.videoconverter.ProgramRun;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.home.AlertDialogApps;
import com.zenvafen.videoconverter.home.HomeActivity;
import com.zenvafen.videoconverter.permissions.PermissionsManager;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** From the started program: premium panels, expiry reminder, premium gates, ads, analytics. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Provides shared preferences, strings and the shadowed application for granting permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    /**
     * JUnit makes a new instance per test, so this baseline is taken fresh for every test.
     */
    private final int logsBefore = crashlytics.getLogs().size();

    @After
    public void tearDown() {
        // The owned-purchases list is static. Clearing it stops a purchase added by one test from
        // making later tests premium.
        BillingClient.ownedPurchases.clear();
    }

    /** Starts the program and accepts the privacy screen. */
    private static ProgramRun start() {
        // Each run must accept the privacy screen before anything else appears.
        ProgramRun run = ProgramRun.start(null);
        run.waitForScreen(PolicyActivity.class);
        run.tap(R.id.policy_accept_button);
        return run;
    }

    /** A new user's first start: the free-trial panel comes over home. */
    private static ProgramRun firstStart() {
        ProgramRun run = start();
        run.waitForScreen(ActivityLimitedOffer.class);
        return run;
    }

    /** The launch counts of a user who has used the app before, last on lastDay. */
    private void launchedBefore(int days, String lastDay, boolean canShowPanel) {
        // Written before the start so the program reads these counts as those of a returning user
        // rather than a first launch. commit writes them synchronously.
        app.getSharedPreferences("app_launch_count", 0).edit().putBoolean("first_init", false)
                .putInt("launch_days", days).putString("last_launch_day", lastDay)
                .putBoolean("can_show_panel", canShowPanel).commit();
    }

    /** Closes the free-trial panel of the first start. */
    private static HomeActivity home(ProgramRun run) {
        // Closing the free-trial panel returns to the home screen underneath.
        run.tap(R.id.appCompatImageViewClose);
        return run.waitForScreen(HomeActivity.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(HomeActivity home, String tag) {
        // A missing tag gives a null fragment here, so the test fails with an exception rather
        // than an assertion.
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
    }

    private List<String> newLogs() {
        List<String> logs = crashlytics.getLogs();
        // A view of only the entries logged since this test's baseline.
        return logs.subList(logsBefore, logs.size());
    }

    @Test
    public void panelsOfferPremiumAndBuyingFromTheUnpaidStoreLeavesTheUserFree() {
        ProgramRun run = firstStart();
        Activity offer = run.current();
        assertEquals(app.getString(R.string.lib_premium_offiwiz_limited_offer_panel_free_trial), text(offer, R.id.textViewPrimaryDescription));
        assertEquals(app.getString(R.string.lib_premium_offiwiz_premium_panel_details_1), text(offer, R.id.textViewFeature1));
        // Buying from the free-trial panel goes back to home, but the go-premium card stays
        // visible, so the user is still free.
        run.tap(R.id.layoutPurchase);
        HomeActivity home = run.waitForScreen(HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.go_premium_main_layout).getVisibility());

        run.tap(R.id.go_premium_cardview);
        ActivityOtherPlansPanel plans = run.waitForScreen(ActivityOtherPlansPanel.class);
        assertEquals(app.getString(R.string.lib_premium_offiwiz_premium_panel_details_1), text(plans, R.id.textViewDetail1));
        run.tap(R.id.textViewOtherPlans);
        // Tapping other plans must fully expand the bottom sheet that holds the plans.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(plans.findViewById(R.id.layoutBottomSheet)).getState());
        run.tap(R.id.layoutMonth);
        // Home gets the panel's result (request 101) and tries its interstitial, which never fills.
        assertSame(home, run.waitForScreen(HomeActivity.class));
        // Home is the same instance as before, and it still offers premium after the monthly
        // purchase attempt.
        assertEquals(View.VISIBLE, home.findViewById(R.id.go_premium_main_layout).getVisibility());
    }

    @Test
    public void otherPlansPanelComesWithTheConversionAfterTheFirst() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        // The folder is new, so mkdirs must report that it created it.
        assertTrue(clip.getParentFile().mkdirs());
        // Writes a one-second 64x48 test clip with an external ffmpeg process; exit code 0 means
        // the clip was written.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=1:size=64x48:rate=10", clip.getPath()).inheritIO().start().waitFor());
        // Counts one earlier conversion so the coming one is not the user's first.
        new PrefUtil(app).addConversionUseCount(app);
        // Granting the files permissions up front lets the picker open without a rationale.
        shadowOf(app).grantPermissions(PermissionsManager.Companion.getFilesPermissions().toArray(new String[0]));
        ProgramRun run = firstStart();
        HomeActivity home = home(run);

        run.tap(R.id.add_new_file_fab);
        // Picks the first file in the picker list, which is the clip.
        shadowOf((ListView) run.waitForScreen(droidninja.filepicker.FilePickerActivity.class).findViewById(android.R.id.list)).performItemClick(0);
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_items)).getChildAt(0).performClick();
        // A name dialog is expected after choosing the first format entry.
        run.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
        Dialog name = dialog(home, "CustomDialog");
        ((EditText) name.findViewById(R.id.custom_dialog_input)).setText("offer");
        name.findViewById(R.id.custom_dialog_positive).performClick();

        // The other-plans panel must come with this conversion. Closing it lets the conversion go
        // on.
        run.waitForScreen(ActivityOtherPlansPanel.class);
        run.tap(R.id.imageViewClose);
        // The output is expected in the default folder, under the typed name with the avi
        // extension.
        File converted = new File(FileUtil.defaultPath, "offer.avi");
        run.waitFor(() -> converted.equals(AlertDialogApps.file));
    }

    @Test
    public void freeTrialPanelAgainOnTheSixthDayOfUse() {
        // Five earlier days of use with a past last day, so this start counts as the sixth day.
        // The panel then opens with reason OTHER instead of FIRST.
        launchedBefore(5, "20240101", false);
        assertEquals("OTHER", firstStart().current().getIntent().getStringExtra("panel_reason"));
    }

    @Test
    public void expiryReminderRenewsThroughTheStoreOrIsDismissedAndIsNotShownAgain() {
        SubscriptionReminderRepository reminders = new SubscriptionReminderRepository(app);
        long now = System.currentTimeMillis();
        // The monthly subscription runs out in three days, with 7 as the repository's third
        // argument.
        reminders.setSubscriptionExpiration("premium_one_month_v34", now + TimeUnit.DAYS.toMillis(3), 7).blockingAwait();
        // The yearly subscription ended a day ago, with 30 as the third argument.
        reminders.setSubscriptionExpiration("premium_one_year_v34", now - TimeUnit.DAYS.toMillis(1), 30).blockingAwait();
        String appName = app.getString(R.string.application_name);

        // The last launch is set to today so this start is not a new day of use and shows no
        // free-trial panel.
        launchedBefore(1, new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), false);
        ProgramRun run = start();
        HomeActivity home = run.waitForScreen(HomeActivity.class);
        Dialog expiring = dialog(home, HomeActivity.TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
        assertTrue(((TextView) expiring.findViewById(R.id.textViewBody2)).getText().toString().contains(appName));
        // Accepting renewal goes to the store, which is not available here, so the
        // purchase-not-available message appears.
        expiring.findViewById(R.id.textViewAccept).performClick();
        run.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null);
        assertEquals(app.getString(R.string.purchase_not_available),
                ((TextView) dialog(home, "CustomDialog").findViewById(R.id.custom_dialog_message)).getText().toString());
        // After accepting, no reminder is scheduled for today any more.
        assertNull(reminders.getScheduledExpirationReminderForToday().blockingGet());

        // A second start goes straight to home, because the privacy screen was already accepted,
        // and shows the reminder for the expired plan.
        ProgramRun next = ProgramRun.start(null);
        Dialog expired = dialog(next.waitForScreen(HomeActivity.class), HomeActivity.TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
        assertTrue(((TextView) expired.findViewById(R.id.textViewBody2)).getText().toString().contains(appName));
        expired.findViewById(R.id.textViewCancel).performClick();
        next.waitFor(() -> !expired.isShowing());
        // Cancelling leaves no subscription to remind about, so neither reminder comes back.
        assertNull(reminders.getSubscriptionForRemind().blockingGet());
    }

    @Test
    public void adsAndTheLimitOnlyForFreeUsers() throws Exception {
        PrefUtil prefUtil = new PrefUtil(app);
        // Counts conversions up to the limit, so a free user has none left.
        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) prefUtil.addConversionUseCount(app);
        shadowOf(app).grantPermissions(PermissionsManager.Companion.getFilesPermissions().toArray(new String[0]));
        ProgramRun free = firstStart();
        HomeActivity home = home(free);
        assertEquals(View.VISIBLE, home.findViewById(R.id.topBannerContainer).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottomBannerContainer).getVisibility());
        free.tap(R.id.add_new_file_fab);
        // The message is formatted with the limit value itself.
        assertEquals(app.getString(R.string.conversion_over_limit, PrefUtil.getConversionLimit()),
                ((TextView) dialog(home, "CustomDialog").findViewById(R.id.custom_dialog_message)).getText().toString());

        // An owned monthly purchase in the state Play Billing marks as purchased, with an empty
        // signature. It is read on the next start.
        BillingClient.ownedPurchases.add(new Purchase(
                "{\"productId\":\"premium_one_month_v34\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", ""));
        ProgramRun paid = ProgramRun.start(null);
        HomeActivity premiumHome = paid.waitForScreen(HomeActivity.class);
        assertEquals(View.GONE, premiumHome.findViewById(R.id.topBannerContainer).getVisibility());
        assertEquals(View.GONE, premiumHome.findViewById(R.id.bottomBannerContainer).getVisibility());
        assertEquals(View.GONE, premiumHome.findViewById(R.id.go_premium_main_layout).getVisibility());
        // A premium user goes straight to the file picker even with the conversion count at the
        // limit.
        paid.tap(R.id.add_new_file_fab);
        paid.waitForScreen(droidninja.filepicker.FilePickerActivity.class);
    }

    @Test
    public void adSlotsThatNeverFillAreOnlyLoggedAndHomeGoesOn() {
        ProgramRun run = firstStart();
        HomeActivity home = home(run);
        // Waits for at least two native-ad no-fill logs and one interstitial failure log. Only
        // logs from this test count.
        run.waitFor(() -> newLogs().stream().filter(l -> l.startsWith("Error (NO_FILL) al cargar el NativeAd")).count() >= 2
                && newLogs().stream().anyMatch(l -> l.startsWith("Error charging Interstitial")));
        // The failed ads change no screen: home stays current and is not finishing.
        assertSame(home, run.current());
        assertFalse(home.isFinishing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.topBannerContainer).getVisibility());
    }

    @Test
    public void panelOpeningIsCountedAndSentToGoogleAnalytics() {
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(app).getSentHits();
        // Only hits sent after this point count, so the search ignores earlier traffic.
        int before = hits.size();
        firstStart();
        Map<String, String> hit = hits.subList(before, hits.size()).stream()
                .filter(h -> "vidcon_limitedOffer".equals(h.get("&ea"))).findFirst().orElseThrow(AssertionError::new);
        // A new user's first opening has reason FIRST, and both the day and year counts are 1.
        assertEquals("FIRST", hit.get("panel_reason"));
        assertEquals("1", hit.get("COUNT_DAY"));
        assertEquals("1", hit.get("COUNT_YEAR"));
    }
}
