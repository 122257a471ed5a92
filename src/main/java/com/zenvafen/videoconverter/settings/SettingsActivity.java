/*
 * Runs the settings screen: it inflates the layout, binds views with ButterKnife, takes its
 * helpers from the application's Dagger component, and hosts a SettingsFragment, which it serves
 * through the SettingFragmentInterface methods. Non-premium users get a native ad in the bottom
 * banner and a started subscription listener, while premium users get the banner container hidden.
 * Product loading and purchases run through the listener as Rx streams, and their results return
 * to the fragment as prices, success or a not-available notice. onDestroy disposes the shared
 * CompositeDisposable and releases the ad delegate and, for non-premium users, the listener.
 */
package com.zenvafen.videoconverter.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.mediacion.core.NativeAdMediationDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.home.HomeActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SettingsActivity extends AppCompatActivity implements SettingsFragment.SettingFragmentInterface {

    /**
     * Passed to initPurchaseFlow. onActivityResult does not filter on it and hands every result,
     * with its code, to the subscription listener.
     */
    private static final int REQUEST_CODE_PURCHASE = 1001;
    /**
     * Set only by startSettingActivity. hideNativeAds finishes this caller too, when there is one:
     * a screen restored without it has none.
     */
    static Activity activity;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;
    /**
     * Assigned only in initNativeBanner, so it stays null for premium users, which is why
     * onDestroy checks it for null.
     */
    private NativeAdMediationDelegate nativeAdMediationDelegateBottom;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomBannerContainer)
    LinearLayout bottomBannerContainer;

    @Inject
    SettingsActivityAdsDelegate adsDelegate;
    @Inject
    PremiumHelper mPremiumHelper;
    @Inject
    SubscriptionListener subscriptionListener;

    /**
     * One dispose in onDestroy stops every subscription added here, so no purchase or product
     * callback reaches the fragment after destruction.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Built from the premium helper's product ids in onCreate. loadProducts passes both to the
     * listener and, on completion, to the fragment.
     */
    private PremiumOptionBinding monthlyPremiumOption;
    private PremiumOptionBinding yearlyPremiumOption;
    SettingsFragment settingFragment;

    public static void startSettingActivity(Activity mActivity) {
        activity = mActivity;
        activity.startActivity(new Intent(activity,SettingsActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Binding and injection must both come before the code below, which reads the premium
        // helper and the bound views; otherwise those fields would be read while still null.
        App.getInstance().getApplicationComponent().inject(this);

        monthlyPremiumOption = new PremiumOptionBinding(mPremiumHelper.getSubscriptionMonthly().getProductId());
        yearlyPremiumOption = new PremiumOptionBinding(mPremiumHelper.getSubscriptionYearly().getProductId());

        if (!mPremiumHelper.isUserPremium()) {
            initNativeBanner();
            subscriptionListener.start(this);

        } else {
            bottomBannerContainer.setVisibility(View.GONE);
        }
        toolbar.setTitle(getString(R.string.settings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Reusing the fragment restored under the "Settings" tag after recreation keeps a second
        // copy from being added to the same container.
        settingFragment =
                (SettingsFragment) getSupportFragmentManager().findFragmentByTag("Settings");
        if (settingFragment == null) {
            settingFragment = SettingsFragment.newInstance(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.setting_fragment_root, settingFragment, "Settings")
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        if (nativeAdMediationDelegateBottom != null) {
            nativeAdMediationDelegateBottom.onDestroy();
        }
        if (!mPremiumHelper.isUserPremium()) {
            subscriptionListener.destroy();
        }
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void showNativeAds() {
        initNativeBanner();
    }

    @Override
    public void hideNativeAds() {
        // Finishes the recorded caller, when set, and then this screen after opening home, so
        // neither stays behind it.
        startActivity(new Intent(this,HomeActivity.class));
        if (activity != null) activity.finish();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        subscriptionListener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initPurchaseProcess() {
        compositeDisposable.add(
                subscriptionListener.initPurchaseFlow(REQUEST_CODE_PURCHASE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                purchase -> {
                                    mPremiumHelper.processPurchase(purchase);
                                    settingFragment.showPurchaseSuccess();
                                },
                                e -> {
                                    if (e instanceof PurchaseError) {
                                        processPurchaseError((PurchaseError) e);
                                        // The error ends the flow: listen again for the next purchase.
                                        initPurchaseProcess();
                                    } else if (!(e instanceof PurchaseListeningCancel)) {
                                        Timber.e(e, "Error al realizar la compra en SettingsActivity");
                                        showPurchaseNotAvailable();
                                    }
                                }
                        )
        );
    }

    /**
     * Each other response code is logged with its value and the error, and the fragment then shows
     * the purchase as not available.
     */
    private void processPurchaseError(PurchaseError purchaseError) {
        // Response codes 10000 and -1 are ignored without notice
        if (purchaseError.getResponse() != 10000 &&
                purchaseError.getResponse() != -1) {
            Timber.e(purchaseError.getError(), "Error al realizar la compra (código: %d) [SettingsActivity]", purchaseError
                    .getResponse());
            showPurchaseNotAvailable();
        }
    }

    /**
     * Does nothing when the fragment is missing or detached, so late errors cannot touch it.
     */
    private void showPurchaseNotAvailable() {
        if (settingFragment != null && settingFragment.isAdded()) {
            settingFragment.showPurchaseNotAvailable();
        }
    }

    @Override
    public void loadProducts() {
        List<String> subscriptionsOptionsId = Arrays.asList(monthlyPremiumOption.getOptionId(), yearlyPremiumOption.getOptionId());
        List<PremiumOptionBinding> subscriptionsLocal = Arrays.asList(monthlyPremiumOption, yearlyPremiumOption);

        compositeDisposable.add(
                subscriptionListener.loadProducts(subscriptionsOptionsId, subscriptionsLocal)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                optionBinding -> {
                                },
                                e -> {
                                    Timber.e(e, "Error loading subscriptions");
                                },
                                () -> {
                                    settingFragment.updatePremiumPrice(monthlyPremiumOption,yearlyPremiumOption);
                                }
                        )
        );
    }

    @Override
    public void onClickedOneMonthPremium() {
        subscriptionListener.openPurchase(monthlyPremiumOption.getOptionId());
    }

    @Override
    public void onClickedOneYearPremium() {
        subscriptionListener.openPurchase(yearlyPremiumOption.getOptionId());
    }

    /**
     * Takes a mediation delegate for bannerLayout from the ads delegate, then calls its onCreate
     * and then loadAd, in that order. The load listener only logs whether an ad arrived.
     */
    private void initNativeBanner() {
        nativeAdMediationDelegateBottom = adsDelegate.getNativeAd(bannerLayout);
        nativeAdMediationDelegateBottom.onCreate(this);
        nativeAdMediationDelegateBottom.loadAd(new LoadingAdListener<NativeAdDelegate>() {
            @Override
            public void onAdLoaded(NativeAdDelegate nativeAd) {
                Timber.d("NativeAd cargado correctamente por: %s", nativeAd);
            }

            @Override
            public void onAdLoadFailed(NativeAdDelegate nativeAd, AdLoadError error) {
                Timber.e("Error (%s) al cargar el NativeAd mediante: %s", error, nativeAd);
            }
        });
    }
}
