/*
 * Supplies Dagger with the app-wide objects. The App given to the constructor is returned as the
 * Context, App and Application bindings, and the other providers build helpers from it or from
 * other bindings. Every method is @Singleton, so within a component each binding is created once
 * and then shared. Dependencies chain through parameters: GoogleCredentials feeds
 * BillingApiClient, Context feeds PrefUtil and PermissionsManager, PrefUtil is also exposed as
 * AppConfigManager, and AppConfigService plus AppConfigManager feed AppConfigServiceRxWrapper. The
 * only constructor takes the App, so the module cannot exist without it.
 */
package com.zenvafen.videoconverter.di;

import android.app.Application;
import android.content.Context;

import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.billingapi.BillingApiClientImpl;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.config.AppConfigClientParameters;
import com.zenvafen.videoconverter.config.AppConfigServiceImpl;
import com.zenvafen.videoconverter.permissions.PermissionsManager;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private App app;

    public ApplicationModule(App app) {
        this.app = app;
    }

    /**
     * Context, App and Application all resolve to this one object, so code injecting any of the
     * three shares one instance.
     */
    @Provides
    @Singleton
    Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    App provideApp() {
        return app;
    }


    @Provides
    @Singleton
    Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    FileUtil provideFileUtil() {
        return new FileUtil(app);
    }

    /**
     * Receives the singleton GoogleCredentials from provideGoogleCredentials, so every
     * BillingApiClient consumer in the component works from the same credentials object.
     */
    @Provides
    @Singleton
    BillingApiClient provideBillingApiClient(GoogleCredentials googleCredentials) {
        return new BillingApiClientImpl(googleCredentials);
    }

    /**
     * Built from three fixed string arguments; nothing here reads them from other bindings or
     * configuration.
     */
    @Provides
    @Singleton
    GoogleCredentials provideGoogleCredentials() {
        return new GoogleCredentials("CLIENT_ID_PLACEHOLDER", "CLIENT_SECRET_PLACEHOLDER", "REFRESH_TOKEN_PLACEHOLDER");
    }

    @Provides
    @Singleton
    PremiumOffiwizDI providePremiumOffiwizDI(PanelVMFactory conversationPanelVMFactory,
                                             DetailedConstants detailedConstants,
                                             @Named("LIMITED_OFFER_DETAILS") PremiumDetails limitedOfferDetails,
                                             @Named("OTHER_PLANS_DETAILS")PremiumDetails conversationPanelDetails,
                                             @Named("LIMIT_REACHED_DETAILS")PremiumDetails limitReachedDetails){
        return new PremiumOffiwizDI(conversationPanelVMFactory, detailedConstants, limitedOfferDetails, conversationPanelDetails, limitReachedDetails);
    }

    @Provides
    @Singleton
    PrefUtil providesPrefUtil(Context context) {
        return new PrefUtil(context);
    }

    /**
     * Built directly from two constant parameter sets, so this binding depends on no other
     * binding.
     */
    @Provides
    @Singleton
    AppConfigService provideAppConfigService(){
        return new AppConfigServiceImpl(AppConfigClientParameters.S3_PARAMS, AppConfigClientParameters.CUBENODE_PARAMS);
    }

    @Provides
    @Singleton
    AppConfigServiceRxWrapper providesAppConfigServiceRxWrapper(AppConfigService appConfigService, AppConfigManager appConfigManager){
        return new AppConfigServiceRxWrapper(appConfigService, appConfigManager);
    }

    @Provides
    @Singleton
    PermissionsManager providesPermissionsManager(Context context) {
        return new PermissionsManager(context);
    }

    /**
     * Returns the PrefUtil itself, which requires PrefUtil to implement AppConfigManager.
     * Injecting AppConfigManager therefore yields the same singleton PrefUtil that
     * providesPrefUtil created.
     */
    @Provides
    @Singleton
    AppConfigManager providesAppConfigManager(PrefUtil prefUtil){
        return prefUtil;
    }
}
