/*
 * Counts app launches in the "apprater" SharedPreferences file and offers a rate dialog once
 * launch or time thresholds are met. The constructor copies the app's title, package name and
 * three prompt strings from the caller activity into static fields, which showRateDialog later
 * reads. app_launched updates the counters on each launch and may open the dialog. The rate and
 * cancel buttons stop future prompts through the dontshowagain flag, while the later button resets
 * the launch count.
 */
package com.zenvafen.videoconverter.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.videoconverter.R;

public class RateMyApp {
    /**
     * These strings are static, so each new instance overwrites them for every instance.
     */
    private static String APP_TITLE;
    private static String APP_PACKAGENAME;
    private static final int DAYS_UNTIL_PROMPT = 2;//Min number of days
    private static final int LAUNCHES_UNTIL_PROMPT = 2;//Min number of launches
    /**
     * When false, either threshold alone opens the dialog; when true, both must be met.
     */
    private static final boolean DAYS_AND_LAUNCHES = false;
    private Activity callerActivity;
    private static String PRES;
    private static String QTP;
    private static String VOTE;

    public RateMyApp() {
    }

    public RateMyApp(Activity callerActivity) {
        this.callerActivity = callerActivity;
        APP_TITLE = getApplicationName();
        APP_PACKAGENAME = getPackageName();
        VOTE = getVoteString();
        QTP = getQtpString();
        PRES = getPresString();
    }

    /**
     * The title comes from the label resource id in the package info; any exception, such as a
     * missing label resource, yields an empty title.
     */
    private String getApplicationName() {
        String ret;
        try {
            PackageManager packageManager = callerActivity.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(callerActivity.getPackageName(), 0);
            int stringId = info.applicationInfo.labelRes;
            ret = callerActivity.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * An empty result makes showRateDialog return without showing anything.
     */
    private String getPackageName() {
        String ret;
        try {
            PackageManager packageManager = callerActivity.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(callerActivity.getPackageName(), 0);
            ret = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    private String getPresString() {
        String ret;
        try {
            ret = callerActivity.getResources().getString(R.string.pres);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    private String getQtpString() {
        String ret;
        try {
            ret = callerActivity.getResources().getString(R.string.qtp);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    private String getVoteString() {
        String ret;
        try {
            ret = callerActivity.getResources().getString(R.string.rate);
        } catch (Exception e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    public void app_launched() {
        SharedPreferences prefs = callerActivity.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        // The count is saved even when no dialog appears, so the first launch stores 1 and the
        // second stores 2, which reaches LAUNCHES_UNTIL_PROMPT.
        editor.putLong("launch_count", launch_count);

        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // A stored 0 means no first-launch time was recorded yet, so the current time becomes the
        // first launch.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        boolean launches = false;
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            launches = true;
        }

        boolean days = false;
        // With 2 days, the offset is 2*24*60*60*1000 = 172,800,000 ms, which still fits in an int
        // before it is added to the long.
        if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
            days = true;
        }
        // The dialog gets the same editor, so the button callbacks can commit their choices later
        // after this commit has run.
        if (DAYS_AND_LAUNCHES ? (days && launches) : (days || launches)) showRateDialog(editor);
        // This commit saves the launch counter and first-launch time whether or not the dialog was
        // shown.
        editor.commit();
    }

    public void showRateDialog(final SharedPreferences.Editor editor) {

        // An empty package name means the lookup failed, and without it the store link cannot be
        // built.
        if (APP_PACKAGENAME.equals("")) {
            return;
        }

        // The question string, app title and closing text are joined and parsed as HTML so the
        // resource strings can carry markup.
        Spanned message = Html.fromHtml(QTP + " " + APP_TITLE + "? " + PRES);

        // Making the dialog non-cancelable forces a choice among the three buttons, so some choice
        // is always made.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(callerActivity)
                .title(R.string.app_name)
                .iconRes(R.mipmap.ic_launcher)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.ratemyapp_accept_button_label)
                .neutralText(R.string.ratemyapp_cancel_button_label)
                .negativeText(R.string.ratemyapp_later_button_label);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // rate button
                callerActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="
                                + APP_PACKAGENAME)));
                // A null editor opens the store page without saving the choice, so the prompt can
                // appear again.
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
            }
        });

        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // neutral button
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
            }
        });

        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // remind me later button
                if (editor != null) {
                    // Resetting the count to 0 means the next launch counts as 1, so the prompt
                    // returns only once two launches have passed or two days have passed since the
                    // first launch.
                    editor.putLong("launch_count", 0);
                    editor.commit();
                }
            }
        });

        builder.build().show();
    }
}
