/*
 * Static helpers that check connectivity, test whether a package is installed, and either start
 * that app or open its store listing, which launchAppOrPlayStore chooses between.
 */
package com.zenvafen.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Network and store helpers shared by the maker's apps.
 */
public class Helper {

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline here.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests only basic package info; the call serves as an existence test, with
            // NameNotFoundException meaning not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package without a launcher activity yields a null intent, and then nothing is started.
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /** The store app when there is one, else the store's web page. */
    public static void showPlayStoreForApp(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void launchAppOrPlayStore(Activity activity, String packageName) {
        if (isAppInstalled(activity, packageName)) {
            launchApp(activity, packageName);
        } else {
            showPlayStoreForApp(activity, packageName);
        }
    }
}
