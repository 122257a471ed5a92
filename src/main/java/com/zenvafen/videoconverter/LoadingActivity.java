/*
 * Start-up screen that gathers ads consent, starts the Mobile Ads SDK once consent allows, and
 * then waits for three checks (billing, remote config and privacy acceptance) before opening the
 * home screen. Control flows from startInitialization through consent or ads setup into init,
 * which resets the checklist and observes the view model. Only when the view model reports
 * EXTRA_SUBSCRIPTIONS are the three checks started. Each check reports through finishInitialize,
 * which marks its entry in initializerMap and opens home once every entry is true. Rx
 * subscriptions are kept in mDisposables and disposed in onDestroy.
 */
package com.zenvafen.videoconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.subscription.FinishLoadingListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.helper.Helper;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.home.HomeActivity;
import com.zenvafen.videoconverter.loading.LoadingVM;
import com.zenvafen.videoconverter.loading.LoadingVMFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import timber.log.Timber;

public class LoadingActivity extends AppCompatActivity {

    /**
     * Holds the config download and any billing subscription the listener chooses to keep; all are
     * disposed in onDestroy.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final BillingListener billingListener = new BillingListener();
    /**
     * Makes initializeMobileAdsSdk act only on its first call.
     */
    private final AtomicBoolean isMobileAdsInitializedCalled = new AtomicBoolean(false);

    @Inject
    BillingApiClient mBillingApiClient;

    @Inject
    AppConfigServiceRxWrapper appConfigServiceRxWrapper;

    @Inject
    SubscriptionReminderRepository mSubscriptionReminderRepository;

    @Inject
    GoogleMobileAdsConsentManager adsConsentManager;

    @Inject
    PremiumHelper premiumHelper;

    @Inject
    LoadingHelper loadingHelper;

    @Inject
    LoadingVMFactory vmFactory;

    /**
     * Created from vmFactory through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private LoadingVM viewModel;

    /**
     * Matched in onActivityResult to tell the privacy screen's result apart from others.
     */
    private static final int REQUEST_CODE_PRIVACY = 1001;

    /**
     * Holds one entry per CheckList value, all false after init; home opens only when every entry
     * is true.
     */
    private final HashMap<CheckList, Boolean> initializerMap = new HashMap<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because startInitialization uses adsConsentManager and init
        // uses viewModel.
        injectDependencies();
        startInitialization();
    }

    private void injectDependencies() {
        App app = (App) getApplication();
        app.getApplicationComponent().inject(this);
        viewModel = new ViewModelProvider(this, vmFactory).get(LoadingVM.class);
    }

    private void processVMStatus(LoadingVM.Step status) {

        // Other steps are ignored. The three checks run together, and whichever reports last opens
        // home.
        if (status == LoadingVM.Step.EXTRA_SUBSCRIPTIONS) {
            initBilling();
            initAppConfig();
            initPrivacy();
        }

    }

    private void startInitialization() {
        // Ads can only be initialized once consent allows requesting them
        if (adsConsentManager.getCanRequestAds()) {
            initializeMobileAdsSdk();
        } else {
            checkAdsConsent();
        }
    }

    private void init() {

        // Clearing first means that a repeat call starts again with all entries false.
        initializerMap.clear();
        for (CheckList list: CheckList.values()){
            initializerMap.put(list, false);
        }

        // With this activity as owner, updates arrive only while it is started and the observer is
        // removed on destroy.
        viewModel.getLoadStatus().observe(this, this::processVMStatus);
        viewModel.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any result from the privacy screen, whatever resultCode, counts as done; other request
        // codes go to super.
        if (requestCode == REQUEST_CODE_PRIVACY) {
            finishInitialize(CheckList.PRIVACY_INITIALIZED);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void checkAdsConsent() {
        // On completion, the SDK is started if ads are now allowed; otherwise loading goes on
        // without ads. A form error is logged and loading also goes on, so init runs on every path
        // and loading never stalls on consent.
        adsConsentManager.gatherConsent(this, new GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener() {
            @Override
            public void consentGatheringComplete(FormError error) {
                if (error != null) {
                    Timber.e("Error al mostrar el formulario de consentimiento de Ads (%d) -> %s", error.getErrorCode(), error.getMessage());
                }

                if (adsConsentManager.getCanRequestAds()) {
                    initializeMobileAdsSdk();
                } else {
                    Timber.e("No se puede solicitar anuncios después de haber recabado el consentimiento");
                    adsInitialized();
                }
            }

            @Override
            public void requestFormError(@Nullable FormError error) {
                if (error != null) {
                    Timber.e("Error al obtener el consentimiento de Ads (%d) -> %s", error.getErrorCode(), error.getMessage());
                }
                adsInitialized();
            }
        });
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so true means a previous call already ran.
        if (isMobileAdsInitializedCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this);

        adsInitialized();
    }

    private void adsInitialized() {
        // Reached once ads setup is done or skipped; this starts the loading checks.
        init();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending Rx work so its callbacks do not run after the activity is gone.
        mDisposables.dispose();
        super.onDestroy();
    }

    private enum CheckList {
        BILLING_LOADED, CONFIG_DOWNLOADED, PRIVACY_INITIALIZED
    }

    /**
     * Both error and finishBilling mark BILLING_LOADED, so a billing failure still lets home open.
     */
    private class BillingListener implements FinishLoadingListener{


        @Override
        public void error() {
            Timber.e("Error al comprobar las suscripciones del usuario");
            finishInitialize(CheckList.BILLING_LOADED);
        }

        @Override
        public void finishBilling() {
            finishInitialize(CheckList.BILLING_LOADED);
        }

        @Override
        public void initBilling(Disposable disposable) {

            // Because tryBillingBackground returns true, the disposable is not added to
            // mDisposables and onDestroy does not dispose it.
            if(!tryBillingBackground())
                mDisposables.add(disposable);

        }

        @Override
        public boolean tryBillingBackground() {
            return true;
        }

    }

    private void initBilling() {

        loadingHelper.init(this, billingListener);

    }

    private void initPrivacy() {
        // Reads the "policy" flag from the "apprater" preferences; the default of false means the
        // policy screen is shown when the flag was never saved.
        boolean privacyAccepted = getSharedPreferences("apprater", MODE_PRIVATE).getBoolean("policy", false);

        if (!privacyAccepted) {
            Intent privacyIntent = new Intent(LoadingActivity.this, PolicyActivity.class);
            // The outcome comes back through onActivityResult with REQUEST_CODE_PRIVACY.
            startActivityForResult(privacyIntent, REQUEST_CODE_PRIVACY);
        } else {
            finishInitialize(CheckList.PRIVACY_INITIALIZED);
        }
    }

    private void initAppConfig() {
        // With no network, config is marked done at once, without a download.
        if (!Helper.isNetWorkAvailable(this)) {
            finishInitialize(CheckList.CONFIG_DOWNLOADED);
        } else {
            // Disposed with the activity; a recreated one downloads again.
            DisposableCompletableObserver configObserver = new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    finishInitialize(CheckList.CONFIG_DOWNLOADED);
                }

                @Override
                public void onError(Throwable e) {
                    Timber.e(e, "Error al descargar la configuracion");
                    // A failed download still marks config as done, so it cannot block home.
                    finishInitialize(CheckList.CONFIG_DOWNLOADED);
                }
            };
            // Added before subscribing so that onDestroy disposes it at any point.
            mDisposables.add(configObserver);
            appConfigServiceRxWrapper.downloadConfigIfNeeded(configObserver);
        }
    }

    private void finishInitialize(CheckList list){
        // put overwrites, so reporting the same item twice does not change the count.
        initializerMap.put(list, true);

        boolean finish = true;

        // Example: billing true, config true, privacy false gives finish = false; once privacy
        // reports, all three are true and home starts. Because entries stay true, any later report
        // would start home again.
        for (Boolean init: initializerMap.values()){
            if(!init){
                finish = false;
                break;
            }
        }

        if (finish) {
            startHomeActivity();
        }
    }

    private void startHomeActivity() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only an ACTION_SEND with an application/ or video/ MIME type (those home converts)
        // passes its stream URI on to HomeActivity; everything else opens home without it.
        if (type != null && (type.startsWith("application/") || type.startsWith("video/"))
                && Intent.ACTION_SEND.equals(action)) {

            // Null if the intent carries no stream extra; the value is passed on as is.
            Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            HomeActivity.start(LoadingActivity.this, stream);
            return;
        }

        // Any other intent, including a plain launch, opens home with no stream.
        HomeActivity.start(LoadingActivity.this);
    }

}
