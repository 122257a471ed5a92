/*
 * Splits the settings screen into an MVP pair. View lists what the screen can show, from ads and
 * premium prices to purchase outcomes and the default directory, and Presenter lists start plus
 * handlers for the settings actions the user can take. Neither interface holds state; an
 * implementation decides which view calls follow each action.
 */
package com.zenvafen.videoconverter.settings;

import android.app.Activity;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SettingsContract {

    interface View extends MvpView {
        void showNativeAds();

        void hideNativeAds();

        void showPremiumOneMonth();

        void showPremiumOneYear();

        void manageAdsOptions();

        void loadBilling();

        void showMoreApps();

        void showDefaultDirectoryPath(String path);

        void launchApp(String packageName);

        void showSelectDefaultDirectory();

        /**
         * Takes both products at once, monthly first. SettingsActivity calls a fragment method of
         * this shape only after products finish loading.
         */
        void updatePremiumPrice(PremiumOptionBinding oneMonthProduct,
                                PremiumOptionBinding oneYearProduct);

        void showPurchaseSuccess();

        void showPurchaseFail();

        void showPurchaseNotAvailable();
    }

    interface Presenter {
        void start();

        void onClickOneMonthPremium();

        void onClickOneYearPremium();

        void onClickMoreApps();

        void onClickWebsite();

        void onClickDefaultDirectory();

        void onClickSelectDefaultDirectory(String path);

        void onClickAdsConsent();

        void onClickContactUs(Activity activity);

        void onClickPrivacyPolicy();

        void onClickFileConverter();

        void onClickImageConverter();

        void onClickMusicConverter();

        void onClickPDFConverter();

        void onClickScanner();

        void onClickCameraTranslator();

        void onClickTripleTranslator();
    }
}
