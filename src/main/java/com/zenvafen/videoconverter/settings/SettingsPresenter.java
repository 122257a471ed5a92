/*
 * Turns taps on the settings screen into view calls, opened links or stored preferences. Most
 * handlers forward to the attached view through ifViewAttached, so they do nothing while no view
 * is attached; link handlers start an ACTION_VIEW activity directly. Choosing a default directory
 * writes it to the private preferences file and also sets FileUtil's static defaultPath. The new
 * folder therefore applies at once in this run, and again on the next start when FileUtil's
 * constructor reads the stored value.
 */
package com.zenvafen.videoconverter.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.sellevex.premium.PremiumHelper;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.util.FileUtil;

/**
 * Settings rows: premium purchase, sibling apps, links and the default output directory. The
 * fragment attaches itself as the view (Mosby).
 */
public class SettingsPresenter extends MvpBasePresenter<SettingsContract.View> implements SettingsContract.Presenter {

    /** Where the chosen default directory is kept; FileUtil reads it back at the next start. */
    public static final String PREFERENCES = "settings";
    /**
     * FileUtil's constructor reads the saved path under this same constant, so both sides must
     * keep using it or a saved choice is no longer found.
     */
    public static final String KEY_DEFAULT_DIRECTORY = "default_directory";

    private final FragmentActivity activity;
    private final PremiumHelper premiumHelper;

    public SettingsPresenter(FragmentActivity activity, SettingsContract.View view, PremiumHelper premiumHelper, FileUtil fileUtil) {
        this.activity = activity;
        this.premiumHelper = premiumHelper;
    }

    /** Billing is only loaded for free users, the ones the premium card is shown to. */
    @Override
    public void start() {
        if (!premiumHelper.isUserPremium()) ifViewAttached(SettingsContract.View::loadBilling);
    }

    /**
     * Reads the static FileUtil field, so it shows whatever the last directory choice or FileUtil
     * construction set, not a stored copy.
     */
    public String getDirectory() {
        return FileUtil.defaultPath;
    }

    @Override
    public void onClickOneMonthPremium() {
        ifViewAttached(SettingsContract.View::showPremiumOneMonth);
    }

    @Override
    public void onClickOneYearPremium() {
        ifViewAttached(SettingsContract.View::showPremiumOneYear);
    }

    @Override
    public void onClickMoreApps() {
        ifViewAttached(SettingsContract.View::showMoreApps);
    }

    @Override
    public void onClickWebsite() {
        openLink(activity, R.string.website_link);
    }

    @Override
    public void onClickDefaultDirectory() {
        ifViewAttached(SettingsContract.View::showSelectDefaultDirectory);
    }

    @Override
    public void onClickSelectDefaultDirectory(String path) {
        // apply() writes to disk asynchronously, so code that reads FileUtil.defaultPath sees the
        // new folder at once only because the static field is also set.
        activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_DEFAULT_DIRECTORY, path).apply();
        FileUtil.defaultPath = path;
        ifViewAttached(view -> view.showDefaultDirectoryPath(path));
    }

    @Override
    public void onClickAdsConsent() {
        ifViewAttached(SettingsContract.View::manageAdsOptions);
    }

    /**
     * The activity parameter hides the field here, so the link is started from the activity the
     * caller passes in.
     */
    @Override
    public void onClickContactUs(Activity activity) {
        openLink(activity, R.string.contact_us_link);
    }

    @Override
    public void onClickPrivacyPolicy() {
        openLink(activity, R.string.privacy_policy_link);
    }

    @Override
    public void onClickFileConverter() {
        launchApp(R.string.fileconverter_package);
    }

    @Override
    public void onClickImageConverter() {
        launchApp(R.string.imageconverter_package);
    }

    @Override
    public void onClickMusicConverter() {
        launchApp(R.string.musicconverter_package);
    }

    @Override
    public void onClickPDFConverter() {
        launchApp(R.string.pdfconverter_package);
    }

    /** The settings list offers no scanner or translator rows, so these three are never reached. */
    @Override
    public void onClickScanner() {
    }

    @Override
    public void onClickCameraTranslator() {
    }

    @Override
    public void onClickTripleTranslator() {
    }

    /**
     * Takes the id of a string resource that holds a package name, resolves it and hands the name
     * to the view to launch; nothing happens without an attached view.
     */
    private void launchApp(int packageName) {
        ifViewAttached(view -> view.launchApp(activity.getString(packageName)));
    }

    /**
     * The URL comes from a string resource and is opened by whichever app handles ACTION_VIEW for
     * it. The method is static so it can work with either the held activity or one passed in by a
     * caller.
     */
    private static void openLink(Activity activity, int link) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
    }
}
