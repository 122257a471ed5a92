/*
 * Holds one shared banner AdView and one interstitial ad, both created by init, which must run
 * before the load methods because they use the ads init creates. The banner starts hidden and
 * becomes visible only through the listener that resetAdListener attaches, which fires when a
 * banner ad loads. hideBanner hides it again, and onDestroy releases the banner view.
 */
package com.zenvafen.videoconverter.util;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenvafen.videoconverter.R;

public class AdMobUtil {
    /**
     * Both ads are static, so all callers share them and each call to init replaces them with new
     * instances.
     */
    private static AdView bannerAds;
    private static InterstitialAd interstitialAd;

    public static void hideBanner() {
        if (bannerAds != null) {
            Log.d("banner", "hide");
            bannerAds.setVisibility(View.GONE);
        }
    }

    public static void init(Context context) {
        bannerAds = new AdView(context);
        bannerAds.setAdSize(AdSize.SMART_BANNER);
        bannerAds.setAdUnitId(context.getString(R.string.banner_id));
        // Starting as GONE keeps an empty banner off screen until the first successful load
        // reveals it.
        bannerAds.setVisibility(View.GONE);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_id));

        // The listener is attached before loadBanner so that the first load already triggers it.
        resetAdListener();
        loadBanner();
        loadInterstitial();
    }

    public static void loadBanner() {
        if (bannerAds != null) {
            // The banner and interstitial requests list the same fixed set of test devices, so
            // changing one list means changing the other.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("5D55EC26CE6A9B3587DCF10905FB1E2E")
                    .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                    .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                    .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                    .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                    .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                    .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                    .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                    .addTestDevice("EF3BD4A10BD45BEE793A6412505233A7")
                    .addTestDevice("7709403451B856AA8B6A6456860B310A")
                    .build();

            bannerAds.loadAd(adRequest);
        }
    }

    public static void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("5D55EC26CE6A9B3587DCF10905FB1E2E")
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .addTestDevice("EF3BD4A10BD45BEE793A6412505233A7")
                .addTestDevice("7709403451B856AA8B6A6456860B310A")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    public static void onDestroy() {
        // Only the banner is destroyed; the interstitial object stays referenced until the next
        // init.
        if (bannerAds != null) bannerAds.destroy();
    }

    public static void resetAdListener() {
        if (bannerAds != null) {
            bannerAds.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The check only reveals a hidden banner, so a banner hidden by hideBanner
                    // shows again as soon as the next ad loads.
                    if (bannerAds.getVisibility() == View.GONE) {
                        Log.d("banner", "onAdLoaded");
                        bannerAds.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
