/*
 * Builds one object graph for the app and injects its shared services into activities, fragments,
 * a dialog and a bottom sheet. A caller gets a Builder, supplies an ApplicationModule, and may
 * supply other modules. build() creates default instances for any modules left unset and hands
 * them all to ApplicationComponentImpl. That class wraps every module factory in a memoizing
 * provider, and each inject call reads those providers to fill the target's fields. Because the
 * providers are memoized, every target served by one component receives the same instance of each
 * shared service, for example the PremiumHelper or AdsHelpers. The ad delegates and the loading
 * view-model factory are the exception: a new one is built for each injection.
 */
package com.zenvafen.videoconverter.di;

import android.app.Application;
import android.content.Context;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.gms.RobustBillingClient;
import com.sellevex.premium.loading.LoadingHelper;
import com.sellevex.premium.model.products.ProductsManager;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetails;
import com.google.gson.Gson;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheet_MembersInjector;
import com.kennyc.bottomsheet.ads.BottomSheetAdsDelegate;
import com.priridex.premium.offiwiz.PanelVMFactory;
import com.priridex.premium.offiwiz.dependencyInjection.PremiumOffiwizDI;
import com.priridex.premium.offiwiz.limitedOffer.LimitedOfferPanelLauncher;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.LoadingActivity;
import com.zenvafen.videoconverter.LoadingActivity_MembersInjector;
import com.zenvafen.videoconverter.ads.AdsHelpers;
import com.zenvafen.videoconverter.ads.di.AdsModule;
import com.zenvafen.videoconverter.ads.di.AdsModule_ProvideAdsConsentFactory;
import com.zenvafen.videoconverter.ads.di.AdsModule_ProvideAdsHelperFactory;
import com.zenvafen.videoconverter.data.AppSettings;
import com.zenvafen.videoconverter.data.ConfigRepositoryFirebase;
import com.zenvafen.videoconverter.folder.single.FolderSingleAdsDelegate;
import com.zenvafen.videoconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.videoconverter.folder.single.android.FolderSingleActivity_MembersInjector;
import com.zenvafen.videoconverter.home.AlertDialogAdsDelegate;
import com.zenvafen.videoconverter.home.AlertDialogApps;
import com.zenvafen.videoconverter.home.AlertDialogApps_MembersInjector;
import com.zenvafen.videoconverter.home.HomeActivity;
import com.zenvafen.videoconverter.home.HomeActivityAdsDelegate;
import com.zenvafen.videoconverter.home.HomeActivity_MembersInjector;
import com.zenvafen.videoconverter.home.HomeFragment;
import com.zenvafen.videoconverter.home.HomeFragmentAdsDelegate;
import com.zenvafen.videoconverter.home.HomeFragmentKt_MembersInjector;
import com.zenvafen.videoconverter.home.HomeFragment_MembersInjector;
import com.zenvafen.videoconverter.loading.LoadingVMFactory;
import com.zenvafen.videoconverter.permissions.PermissionsManager;
import com.zenvafen.videoconverter.premium.PremiumPanelExtraConfig;
import com.zenvafen.videoconverter.premium.di.PremiumModule;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesDetailedConstantsFactory;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesPremiumHelperFactory;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesProductsManagerFactory;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesRobustBillingClientFactory;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesSubscriptionListenerFactory;
import com.zenvafen.videoconverter.premium.di.PremiumModule_ProvidesSubscriptionsReminderFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideConversationPanelVMFactoryFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideLimitReachedDetailsFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideLimitedOfferDetailsFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory;
import com.zenvafen.videoconverter.premium.di.PremiumOldModule_ProvideOtherPlansDetailsFactory;
import com.zenvafen.videoconverter.settings.SettingsActivity;
import com.zenvafen.videoconverter.settings.SettingsActivityAdsDelegate;
import com.zenvafen.videoconverter.settings.SettingsActivity_MembersInjector;
import com.zenvafen.videoconverter.settings.SettingsFragment;
import com.zenvafen.videoconverter.settings.SettingsFragment_MembersInjector;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityVMFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point with no usable instances. All access goes through builder(), and the object graph
 * itself lives in the nested ApplicationComponentImpl.
 */
public final class DaggerApplicationComponent {

    /**
     * Private so the class can't be instantiated. It acts only as a namespace for builder() and
     * its nested types.
     */
    private DaggerApplicationComponent() {
    }

    public static DaggerApplicationComponent.Builder builder() {
        // Each call returns a fresh Builder with every module unset. Two builders never share
        // modules or providers.
        return new DaggerApplicationComponent.Builder();
    }

    /**
     * Collects the modules for one component. Every setter returns the same builder so calls can
     * be chained, and build() can be called on it more than once, each time producing a separate
     * graph.
     */
    public static final class Builder {

        /**
         * Required. build() throws if this is still null, because no default is created for it.
         */
        private ApplicationModule applicationModule;

        /**
         * A null module field means "not supplied". build() replaces it with a default-constructed
         * instance; applicationModule is the one exception.
         */
        private PremiumModule premiumModule;

        private LoadingModule loadingModule;

        private PremiumOldModule premiumOldModule;

        private AdsModule adsModule;

        private RepositoryModule repositoryModule;

        private ViewModelFactoryModule viewModelFactoryModule;

        private Builder() {
        }

        /**
         * Setting the same module twice keeps only the last value. Passing null fails here with a
         * NullPointerException from checkNotNull rather than later during build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public Builder premiumModule(PremiumModule premiumModule) {
            this.premiumModule = Preconditions.checkNotNull(premiumModule);
            return this;
        }

        public Builder loadingModule(LoadingModule loadingModule) {
            this.loadingModule = Preconditions.checkNotNull(loadingModule);
            return this;
        }

        public Builder premiumOldModule(PremiumOldModule premiumOldModule) {
            this.premiumOldModule = Preconditions.checkNotNull(premiumOldModule);
            return this;
        }

        public Builder adsModule(AdsModule adsModule) {
            this.adsModule = Preconditions.checkNotNull(adsModule);
            return this;
        }

        public Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        public Builder viewModelFactoryModule(ViewModelFactoryModule viewModelFactoryModule) {
            this.viewModelFactoryModule = Preconditions.checkNotNull(viewModelFactoryModule);
            return this;
        }

        /**
         * Fills in defaults and creates the component. For example,
         * builder().applicationModule(m).build() ends with six default modules plus m.
         * builder().build() throws IllegalStateException at the requirement check below.
         */
        public ApplicationComponent build() {
            // The default is written back into the builder field. A second build() on the same
            // builder therefore reuses this AdsModule instance rather than creating another.
            if (adsModule == null) {
                this.adsModule = new AdsModule();
            }
            // checkBuilderRequirement throws IllegalStateException when the value is null. By this
            // point adsModule may already have been defaulted, but no component is created.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            if (loadingModule == null) {
                this.loadingModule = new LoadingModule();
            }
            if (premiumModule == null) {
                this.premiumModule = new PremiumModule();
            }
            if (premiumOldModule == null) {
                this.premiumOldModule = new PremiumOldModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (viewModelFactoryModule == null) {
                this.viewModelFactoryModule = new ViewModelFactoryModule();
            }
            // Arguments follow the constructor's parameter order, which differs from the order of
            // the fields above. Since the module types are all different, a swapped argument would
            // not compile.
            return new ApplicationComponentImpl(
                    adsModule,
                    applicationModule,
                    loadingModule,
                    premiumModule,
                    premiumOldModule,
                    repositoryModule,
                    viewModelFactoryModule);
        }
    }

    /**
     * Holds one memoized provider per shared dependency. Calling get() on a provider for the first
     * time builds that object and everything it depends on, and later calls return the same
     * instance for the life of this component.
     */
    private static final class ApplicationComponentImpl implements ApplicationComponent {

        private final ApplicationComponentImpl applicationComponentImpl = this;

        /**
         * Every provider field is assigned once, in initialize(), and never reassigned. Each holds
         * a DoubleCheck wrapper, so get() is lazy and hands back a single shared instance, even
         * when called from several threads.
         */
        private Provider<Application> provideApplicationProvider;

        private Provider<GoogleCredentials> provideGoogleCredentialsProvider;

        private Provider<BillingApiClient> provideBillingApiClientProvider;

        private Provider<Context> provideContextProvider;

        /**
         * Built from the context, the subscription listener and the detailed constants, and
         * consumed by providesPremiumHelperProvider.
         */
        private Provider<ProductsManager> providesProductsManagerProvider;

        private Provider<SubscriptionListener> providesSubscriptionListenerProvider;

        private Provider<DetailedConstants> providesDetailedConstantsProvider;

        private Provider<RobustBillingClient> providesRobustBillingClientProvider;

        /**
         * The most widely shared dependency. It goes into LoadingActivity, HomeActivity,
         * FolderSingleActivity, SettingsActivity, HomeFragment, SettingsFragment, AlertDialogApps,
         * the loading view-model factory and the panel view-model factory.
         */
        private Provider<PremiumHelper> providesPremiumHelperProvider;

        private Provider<SubscriptionReminderRepository> providesSubscriptionsReminderProvider;

        private Provider<GoogleMobileAdsConsentManager> provideAdsConsentProvider;

        private Provider<LoadingHelper> provideLoadingHelperProvider;

        private Provider<PrefUtil> providesPrefUtilProvider;

        private Provider<FileUtil> provideFileUtilProvider;

        private Provider<HomeActivityVMFactory> provideHomeActivityVMFactoryProvider;

        private Provider<PanelVMFactory> provideConversationPanelVMFactoryProvider;

        /**
         * In spite of its name, this provider supplies the OtherPlansPanelLauncher injected into
         * FolderSingleActivity, HomeFragment and SettingsFragment.
         */
        private Provider<OtherPlansPanelLauncher> provideConversationPanelLauncherBuilderProvider;

        private Provider<PermissionsManager> providesPermissionsManagerProvider;

        private Provider<LimitedOfferPanelLauncher> provideLimitedOfferLauncherBuilderProvider;

        /**
         * This field and the two below all provide PremiumDetails. They differ only in which
         * factory fills them, so consumers receive the right one purely by argument position.
         */
        private Provider<PremiumDetails> provideLimitedOfferDetailsProvider;

        private Provider<PremiumDetails> provideOtherPlansDetailsProvider;

        private Provider<PremiumDetails> provideLimitReachedDetailsProvider;

        /**
         * Shared by all six ad-delegate builder methods below. Every delegate created in this
         * component therefore wraps the same AdsHelpers instance.
         */
        private Provider<AdsHelpers> provideAdsHelperProvider;

        private Provider<AppConfigService> provideAppConfigServiceProvider;

        private Provider<AppConfigManager> providesAppConfigManagerProvider;

        private Provider<AppConfigServiceRxWrapper> providesAppConfigServiceRxWrapperProvider;

        private Provider<ConfigRepositoryFirebase> providesConfigRepositoryProvider;

        private Provider<AppSettings> providesAppSettingsProvider;

        private Provider<Gson> providesGsonProvider;

        private Provider<PremiumPanelExtraConfig> providesPremiumPanelExtraConfigProvider;

        private Provider<PremiumOffiwizDI> providePremiumOffiwizDIProvider;

        /**
         * The modules are not stored as fields. Once construction finishes, only the factories
         * created in initialize() keep references to them.
         */
        private ApplicationComponentImpl(
                AdsModule adsModuleParam,
                ApplicationModule applicationModuleParam,
                LoadingModule loadingModuleParam,
                PremiumModule premiumModuleParam,
                PremiumOldModule premiumOldModuleParam,
                RepositoryModule repositoryModuleParam,
                ViewModelFactoryModule viewModelFactoryModuleParam) {

            initialize(
                    adsModuleParam,
                    applicationModuleParam,
                    loadingModuleParam,
                    premiumModuleParam,
                    premiumOldModuleParam,
                    repositoryModuleParam,
                    viewModelFactoryModuleParam);
        }

        /**
         * Returns a new delegate on each call, but the AdsHelpers inside it comes from the
         * memoized provider. For example, injecting two BottomSheets yields two delegates that
         * share one helper. The other ad-delegate methods below follow the same pattern.
         */
        private BottomSheetAdsDelegate bottomSheetAdsDelegate() {
            return new BottomSheetAdsDelegate(provideAdsHelperProvider.get());
        }

        /**
         * A new factory is built for each LoadingActivity injection. Its PremiumHelper and
         * ConfigRepositoryFirebase are shared instances, so the first call may trigger
         * construction of the whole premium and configuration chains.
         */
        private LoadingVMFactory loadingVMFactory() {
            return new LoadingVMFactory(providesPremiumHelperProvider.get(), providesConfigRepositoryProvider.get());
        }

        private HomeActivityAdsDelegate homeActivityAdsDelegate() {
            return new HomeActivityAdsDelegate(provideAdsHelperProvider.get());
        }

        private FolderSingleAdsDelegate folderSingleAdsDelegate() {
            return new FolderSingleAdsDelegate(provideAdsHelperProvider.get());
        }

        private SettingsActivityAdsDelegate settingsActivityAdsDelegate() {
            return new SettingsActivityAdsDelegate(provideAdsHelperProvider.get());
        }

        private HomeFragmentAdsDelegate homeFragmentAdsDelegate() {
            return new HomeFragmentAdsDelegate(provideAdsHelperProvider.get());
        }

        private AlertDialogAdsDelegate alertDialogAdsDelegate() {
            return new AlertDialogAdsDelegate(provideAdsHelperProvider.get());
        }

        /**
         * Order matters here. Each factory receives the current value of the provider fields it
         * depends on, so a dependency must be assigned before any line that passes it. Passing a
         * field before assigning it would hand the factory null, and the failure would appear only
         * when get() is first called. No dependency objects are created in this method; only
         * provider wrappers are.
         */
        private void initialize(
                final AdsModule adsModuleParam,
                final ApplicationModule applicationModuleParam,
                final LoadingModule loadingModuleParam,
                final PremiumModule premiumModuleParam,
                final PremiumOldModule premiumOldModuleParam,
                final RepositoryModule repositoryModuleParam,
                final ViewModelFactoryModule viewModelFactoryModuleParam) {

            // AdsHelpers depends on nothing but its module, so it is assigned first. It is later
            // read by every ad-delegate method.
            this.provideAdsHelperProvider =
                    DoubleCheck.provider(AdsModule_ProvideAdsHelperFactory.create(adsModuleParam));
            this.provideAppConfigServiceProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideAppConfigServiceFactory.create(
                                    applicationModuleParam));
            // The context provider has to come before PrefUtil, AppSettings,
            // ConfigRepositoryFirebase and the other providers below that take it.
            this.provideContextProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
            this.providesPrefUtilProvider =
                    DoubleCheck.provider(ApplicationModule_ProvidesPrefUtilFactory.create(
                            applicationModuleParam,
                            provideContextProvider
                    ));
            // Gson and AppSettings are assigned here because the config repository on the next
            // lines is built from both of them.
            this.providesGsonProvider =
                    DoubleCheck.provider(
                            RepositoryModule_ProvidesGsonFactory.create(repositoryModuleParam));
            this.providesAppSettingsProvider =
                    DoubleCheck.provider(RepositoryModule_ProvidesAppSettingsFactory.create(
                            repositoryModuleParam, provideContextProvider
                    ));
            // The config repository depends on the context, Gson and AppSettings providers
            // assigned above. In turn it feeds both PremiumPanelExtraConfig and LoadingVMFactory.
            this.providesConfigRepositoryProvider =
                    DoubleCheck.provider(RepositoryModule_ProvidesConfigRepositoryFactory.create(
                            repositoryModuleParam, provideContextProvider,
                            providesGsonProvider, providesAppSettingsProvider
                    ));
            this.providesPremiumPanelExtraConfigProvider =
                    DoubleCheck.provider(RepositoryModule_ProvidesPremiumPanelExtraConfigFactory
                            .create(repositoryModuleParam, providesConfigRepositoryProvider));
            // The app config manager is built on PrefUtil, and the Rx wrapper below combines it
            // with the app config service. The first get() on the wrapper therefore creates all
            // three objects, plus the context if it does not exist yet.
            this.providesAppConfigManagerProvider =
                    DoubleCheck.provider(ApplicationModule_ProvidesAppConfigManagerFactory.create(
                            applicationModuleParam, providesPrefUtilProvider
                    ));
            this.providesAppConfigServiceRxWrapperProvider =
                    DoubleCheck.provider(ApplicationModule_ProvidesAppConfigServiceRxWrapperFactory.create(
                            applicationModuleParam, provideAppConfigServiceProvider,
                            providesAppConfigManagerProvider));
            // The Application provider is kept separate from the Context provider. Only the
            // billing client below depends on it.
            this.provideApplicationProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
            this.provideGoogleCredentialsProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideGoogleCredentialsFactory.create(applicationModuleParam));
            // The billing API client depends on the Google credentials provider assigned just
            // above it.
            this.provideBillingApiClientProvider =
                    DoubleCheck.provider(ApplicationModule_ProvideBillingApiClientFactory.create(
                            applicationModuleParam, provideGoogleCredentialsProvider
                    ));
            // These detailed constants are shared by the billing client, the subscription
            // listener, the products manager and the PremiumOffiwizDI. They must come before all
            // four.
            this.providesDetailedConstantsProvider =
                    DoubleCheck.provider(
                            PremiumModule_ProvidesDetailedConstantsFactory.create(
                                    premiumModuleParam));
            // This starts the premium chain: constants, then billing client, then subscription
            // listener, then products manager, then premium helper. Each step receives the
            // providers from the steps before it.
            this.providesRobustBillingClientProvider =
                    DoubleCheck.provider(PremiumModule_ProvidesRobustBillingClientFactory.create(
                            premiumModuleParam, provideApplicationProvider,
                            providesDetailedConstantsProvider
                    ));
            this.providesSubscriptionListenerProvider =
                    DoubleCheck.provider(PremiumModule_ProvidesSubscriptionListenerFactory.create(
                            premiumModuleParam, providesRobustBillingClientProvider,
                            providesDetailedConstantsProvider
                    ));
            this.providesProductsManagerProvider =
                    DoubleCheck.provider(PremiumModule_ProvidesProductsManagerFactory.create(
                            premiumModuleParam, provideContextProvider,
                            providesSubscriptionListenerProvider, providesDetailedConstantsProvider
                    ));
            // PremiumHelper needs the panel extra config and the products manager. A first get()
            // therefore builds the config repository side of the graph as well as the whole
            // billing chain.
            this.providesPremiumHelperProvider =
                    DoubleCheck.provider(PremiumModule_ProvidesPremiumHelperFactory.create(
                            premiumModuleParam, providesPremiumPanelExtraConfigProvider,
                            providesProductsManagerProvider
                    ));
            this.providesSubscriptionsReminderProvider =
                    DoubleCheck.provider(
                            PremiumModule_ProvidesSubscriptionsReminderFactory.create(
                                    premiumModuleParam,
                                    provideContextProvider));
            this.provideAdsConsentProvider =
                    DoubleCheck.provider(AdsModule_ProvideAdsConsentFactory.create(adsModuleParam,
                            provideContextProvider));
            // LoadingHelper combines four shared providers: premium helper, robust billing client,
            // billing API client and subscription reminder repository. All four are assigned above
            // this line.
            this.provideLoadingHelperProvider =
                    DoubleCheck.provider(LoadingModule_ProvideLoadingHelperFactory.create(
                            loadingModuleParam, providesPremiumHelperProvider,
                            providesRobustBillingClientProvider, provideBillingApiClientProvider,
                            providesSubscriptionsReminderProvider
                    ));
            this.provideFileUtilProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvideFileUtilFactory.create(
                                    applicationModuleParam));
            // Unlike LoadingVMFactory, this view-model factory is memoized. Every HomeActivity
            // injected by this component receives the same factory instance.
            this.provideHomeActivityVMFactoryProvider =
                    DoubleCheck.provider(ViewModelFactoryModule_ProvideHomeActivityVMFactoryFactory.create(
                            viewModelFactoryModuleParam, providesPremiumHelperProvider,
                            providesSubscriptionsReminderProvider
                    ));
            this.provideConversationPanelLauncherBuilderProvider =
                    DoubleCheck.provider(
                            PremiumOldModule_ProvideConversationPanelLauncherBuilderFactory.create(
                                    premiumOldModuleParam));
            this.providesPermissionsManagerProvider =
                    DoubleCheck.provider(ApplicationModule_ProvidesPermissionsManagerFactory.create(
                            applicationModuleParam, provideContextProvider
                    ));
            // The limited-offer launcher takes the context, but the other-plans launcher assigned
            // just above does not.
            this.provideLimitedOfferLauncherBuilderProvider =
                    DoubleCheck.provider(
                            PremiumOldModule_ProvideLimitedOfferLauncherBuilderFactory.create(
                                    premiumOldModuleParam,
                                    provideContextProvider));
            this.provideLimitedOfferDetailsProvider =
                    DoubleCheck.provider(
                            PremiumOldModule_ProvideLimitedOfferDetailsFactory.create(
                                    premiumOldModuleParam));
            this.provideOtherPlansDetailsProvider =
                    DoubleCheck.provider(
                            PremiumOldModule_ProvideOtherPlansDetailsFactory.create(
                                    premiumOldModuleParam));
            this.provideLimitReachedDetailsProvider =
                    DoubleCheck.provider(
                            PremiumOldModule_ProvideLimitReachedDetailsFactory.create(
                                    premiumOldModuleParam));
            // The three PremiumDetails providers are passed in the order limited offer, other
            // plans, limit reached. Because all three share a type, swapping two of them would
            // still compile but would give the wrong details to each panel.
            this.provideConversationPanelVMFactoryProvider =
                    DoubleCheck.provider(PremiumOldModule_ProvideConversationPanelVMFactoryFactory.create(
                            premiumOldModuleParam, providesPremiumHelperProvider,
                            providesSubscriptionListenerProvider, provideLimitedOfferDetailsProvider,
                            provideOtherPlansDetailsProvider, provideLimitReachedDetailsProvider
                    ));
            // This provider reuses the panel view-model factory along with the same three details
            // providers and in the same order. That is why it is assigned last.
            this.providePremiumOffiwizDIProvider =
                    DoubleCheck.provider(
                            ApplicationModule_ProvidePremiumOffiwizDIFactory.create(
                                    applicationModuleParam,
                                    provideConversationPanelVMFactoryProvider,
                                    providesDetailedConstantsProvider,
                                    provideLimitedOfferDetailsProvider,
                                    provideOtherPlansDetailsProvider,
                                    provideLimitReachedDetailsProvider));
        }

        /**
         * Each public inject method forwards to a private helper. The helper returns the instance
         * it filled, and that return value is ignored here.
         */
        @Override
        public void inject(BottomSheet bottomSheet) {
            injectBottomSheet(bottomSheet);
        }

        @Override
        public void inject(LoadingActivity loadingActivity) {
            injectLoadingActivity(loadingActivity);
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        @Override
        public void inject(FolderSingleActivity folderSingleActivity) {
            injectFolderSingleActivity(folderSingleActivity);
        }

        @Override
        public void inject(SettingsActivity settingsActivity) {
            injectSettingsActivity(settingsActivity);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
            injectHomeFragment(homeFragment);
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }

        @Override
        public void inject(AlertDialogApps alertDialogApps) {
            injectAlertDialogApps(alertDialogApps);
        }

        /**
         * Every call returns the same PremiumOffiwizDI. The first call also builds the panel
         * view-model factory and the whole premium chain behind it.
         */
        @Override
        public PremiumOffiwizDI getPremiumOffiwizDI() {
            return providePremiumOffiwizDIProvider.get();
        }

        /**
         * Gives the bottom sheet a new ads delegate built around the shared AdsHelpers.
         */
        private BottomSheet injectBottomSheet(BottomSheet instance) {
            BottomSheet_MembersInjector.injectAdsDelegate(instance, bottomSheetAdsDelegate());
            return instance;
        }

        /**
         * Each get() below may be the first for its provider and so construct objects. Calling
         * inject again on the same activity writes the same shared instances but a new
         * LoadingVMFactory.
         */
        private LoadingActivity injectLoadingActivity(LoadingActivity instance) {
            LoadingActivity_MembersInjector.injectAppConfigServiceRxWrapper(
                    instance, providesAppConfigServiceRxWrapperProvider.get());
            LoadingActivity_MembersInjector.injectPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            LoadingActivity_MembersInjector.injectMBillingApiClient(
                    instance, provideBillingApiClientProvider.get());
            LoadingActivity_MembersInjector.injectMSubscriptionReminderRepository(
                    instance, providesSubscriptionsReminderProvider.get());
            // The view-model factory is created by the method above rather than taken from a
            // provider, so every injection gets its own instance.
            LoadingActivity_MembersInjector.injectVmFactory(instance, loadingVMFactory());
            LoadingActivity_MembersInjector.injectAdsConsentManager(instance, provideAdsConsentProvider.get());
            LoadingActivity_MembersInjector.injectLoadingHelper(instance, provideLoadingHelperProvider.get());
            return instance;
        }

        /**
         * Sets seven fields. All of them are shared singletons except the ads delegate, which is
         * new for each injection.
         */
        private HomeActivity injectHomeActivity(HomeActivity instance) {
            HomeActivity_MembersInjector.injectAppConfigServiceRxWrapper(
                    instance, providesAppConfigServiceRxWrapperProvider.get());
            HomeActivity_MembersInjector.injectPrefUtil(
                    instance, providesPrefUtilProvider.get());
            HomeActivity_MembersInjector.injectMPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            HomeActivity_MembersInjector.injectSubscriptionListener(
                    instance, providesSubscriptionListenerProvider.get());
            // The same FileUtil instance also goes to FolderSingleActivity and SettingsFragment.
            HomeActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
            HomeActivity_MembersInjector.injectHomeActivityVMFactory(instance, provideHomeActivityVMFactoryProvider.get());
            HomeActivity_MembersInjector.injectAdsDelegate(instance, homeActivityAdsDelegate());
            return instance;
        }

        /**
         * Follows the same pattern as HomeActivity, but with the other-plans panel launcher in
         * place of the subscription listener and view-model factory.
         */
        private FolderSingleActivity injectFolderSingleActivity(FolderSingleActivity instance) {
            FolderSingleActivity_MembersInjector.injectAppConfigServiceRxWrapper(
                    instance, providesAppConfigServiceRxWrapperProvider.get());
            FolderSingleActivity_MembersInjector.injectPrefUtil(
                    instance, providesPrefUtilProvider.get());
            FolderSingleActivity_MembersInjector.injectMPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            FolderSingleActivity_MembersInjector.injectOtherPlansPanelLauncher(instance, provideConversationPanelLauncherBuilderProvider.get());
            FolderSingleActivity_MembersInjector.injectMFileUtil(instance, provideFileUtilProvider.get());
            FolderSingleActivity_MembersInjector.injectAdsDelegate(instance, folderSingleAdsDelegate());
            return instance;
        }

        /**
         * SettingsActivity shares the subscription listener with HomeActivity and therefore
         * receives the same instance.
         */
        private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
            SettingsActivity_MembersInjector.injectMPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            SettingsActivity_MembersInjector.injectAdsDelegate(instance, settingsActivityAdsDelegate());
            SettingsActivity_MembersInjector.injectSubscriptionListener(
                    instance, providesSubscriptionListenerProvider.get());
            return instance;
        }

        /**
         * The permissions manager is set through HomeFragmentKt_MembersInjector, while the
         * remaining fields go through HomeFragment_MembersInjector. This fragment is filled by two
         * injector classes.
         */
        private HomeFragment injectHomeFragment(HomeFragment instance) {
            HomeFragmentKt_MembersInjector.injectPermissionsManager(
                    instance, providesPermissionsManagerProvider.get());
            HomeFragment_MembersInjector.injectMPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            HomeFragment_MembersInjector.injectOtherPlansPanelLauncher(
                    instance, provideConversationPanelLauncherBuilderProvider.get());
            // The limited-offer launcher is injected only into HomeFragment, while the other-plans
            // launcher is also shared with SettingsFragment and FolderSingleActivity.
            HomeFragment_MembersInjector.injectLimitedOfferPanelLauncher(
                    instance, provideLimitedOfferLauncherBuilderProvider.get());
            HomeFragment_MembersInjector.injectAdsDelegate(instance, homeFragmentAdsDelegate());
            return instance;
        }

        /**
         * Receives the ads consent manager shared with LoadingActivity, plus a new ads delegate
         * built by homeFragmentAdsDelegate().
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectMPremiumHelper(
                    instance, providesPremiumHelperProvider.get());
            SettingsFragment_MembersInjector.injectOtherPlansPanelLauncher(
                    instance, provideConversationPanelLauncherBuilderProvider.get());
            SettingsFragment_MembersInjector.injectMFileUtil(
                    instance, provideFileUtilProvider.get());
            SettingsFragment_MembersInjector.injectAdsDelegate(instance, homeFragmentAdsDelegate());
            SettingsFragment_MembersInjector.injectAdsConsentManager(instance, provideAdsConsentProvider.get());
            return instance;
        }

        /**
         * Fills the dialog's three fields: the shared PrefUtil and PremiumHelper, and a new
         * AlertDialogAdsDelegate.
         */
        private AlertDialogApps injectAlertDialogApps(AlertDialogApps instance) {
            AlertDialogApps_MembersInjector.injectPrefUtil(instance, providesPrefUtilProvider.get());
            AlertDialogApps_MembersInjector.injectMPremiumHelper(instance, providesPremiumHelperProvider.get());
            AlertDialogApps_MembersInjector.injectAdsDelegate(instance, alertDialogAdsDelegate());
            return instance;
        }
    }
}
