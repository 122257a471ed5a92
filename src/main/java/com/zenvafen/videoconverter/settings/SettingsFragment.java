/*
 * Shows the settings screen: a header layout with premium banners, social buttons and the app
 * version, wrapped around a card list built by getMaterialAboutList(Context). Card taps go to
 * SettingsPresenter, which calls back through the SettingsContract.View methods here to show
 * dialogs, refresh the directory label or the prices, and open other apps. Billing, product
 * loading, native ad visibility and the one-month and one-year premium actions are handed to the
 * host activity through SettingFragmentInterface, which the host must implement. Dependencies are
 * injected in onCreate, views are bound in onCreateView, and presenter.start() runs once the
 * activity is created. Each price or directory update rebuilds the whole card list through
 * createCardList.
 */
package com.zenvafen.videoconverter.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.admob.consent.GoogleMobileAdsConsentManager;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.codekidlabs.storagechooser.StorageChooser;
import com.google.android.ump.FormError;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.materialabout.MaterialAboutFragment;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.MoreAppActivity;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.ads.NativeAdsDialogsDelegate;
import com.zenvafen.videoconverter.home.HomeFragmentAdsDelegate;
import com.zenvafen.videoconverter.util.ActivityUtils;
import com.zenvafen.videoconverter.util.FileUtil;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Uses the base class's presenter field and createCardList throughout;
 * getMaterialAboutList(Context) supplies the cards that the base class turns into its list view.
 */
public class SettingsFragment extends MaterialAboutFragment<SettingsContract.View, SettingsPresenter> implements SettingsContract.View {

    /**
     * Profile pages for the three social image buttons, plus the subscription management page
     * opened by the manage-subscription banner.
     */
    private static final String URL_LINKEDIN = "https://es.linkedin.com/company/example-company";
    private static final String URL_TWITTER = "https://twitter.com/ExampleCompany";
    private static final String URL_FACEBOOK = "https://www.facebook.com/ExampleCompany/";
    private static final String URL_MANAGE_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions";

    private static AppCompatActivity activity;
    /**
     * The activity is kept in a static field, and the about-card actions use it instead of
     * getActivity(). Each call replaces the activity stored by the previous one; onAttach sets
     * the activity a restored fragment is attached to, and onDetach drops it.
     */
    public static SettingsFragment newInstance(AppCompatActivity mActivity) {
        activity = mActivity;
        return new SettingsFragment();
    }

    /**
     * Set by the application component in onCreate; it decides which banner is visible, whether
     * the premium card is added, and whether dialogs get a native ad delegate.
     */
    @Inject
    PremiumHelper mPremiumHelper;

    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;
    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;
    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;
    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;
    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;
    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;
    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @Inject
    FileUtil mFileUtil;

    @Inject
    HomeFragmentAdsDelegate adsDelegate;

    @Inject
    GoogleMobileAdsConsentManager adsConsentManager;

    @Inject
    OtherPlansPanelLauncher otherPlansPanelLauncher;

    /**
     * Only written in updatePremiumPrice; the two price labels stay null until that method first
     * runs.
     */
    private boolean hasFreeTrial;
    private String oneMonthPrice;
    private String oneYearPrice;

    @Override
    public SettingsPresenter createPresenter() {
        // getActivity() returns null while the fragment is detached, so the presenter gets
        // whatever activity is current when the base class calls this.
        return new SettingsPresenter(getActivity(),this, mPremiumHelper, mFileUtil);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that mPremiumHelper and mFileUtil, which
        // createPresenter passes on, are already set when base-class setup runs.
        App.getInstance().getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment's own layout holds the banners, buttons and version text; the base class's
        // list view comes from super.onCreateView and is placed into frameLayoutContent below.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Must run before the listener setup below, which dereferences the bound fields.
        ButterKnife.bind(this, rootView);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if(view != null) {
            view.<RecyclerView>findViewById(R.id.mal_recyclerview).setNestedScrollingEnabled(false);
        }

        bannerGoToPremium.setOnClickListener((View v) -> {
            // Builds the plans panel for this fragment, tagged with PremiumPanelReason.SETTINGS,
            // and passes it to the premium helper to open.
            mPremiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder().panelPremiumReason(PremiumPanelReason.SETTINGS).build(this, null));
        });

        bannerManageSuscription.setOnClickListener((View v) -> openExternalUrl(URL_MANAGE_SUBSCRIPTIONS));

        // rootView, not view, is returned, so the list is shown only through this container.
        frameLayoutContent.addView(view);
        // Banner visibility is set once per view creation, from the premium state at that moment.
        showFirstPremiumCard();
        imageButtonFacebook.setOnClickListener((View v) -> {
            openExternalUrl(URL_FACEBOOK);
        });

        imageButtonTwitter.setOnClickListener((View v) -> {
            openExternalUrl(URL_TWITTER);
        });

        imageButtonLinkedin.setOnClickListener((View v) -> {
            openExternalUrl(URL_LINKEDIN);
        });

        if (getContext() != null) {
            try {
                PackageInfo packageInfo;
                if(getContext().getPackageManager() != null) {
                    // Reads this app's own package info with no flags; only versionName is used,
                    // formatted into the setting_version string.
                    packageInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, packageInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // On failure the version text keeps whatever the layout gave it.
                e.printStackTrace();
            }
        }

        return rootView;
    }

    /**
     * Exactly one banner shows: premium users get subscription management, all others the upgrade
     * banner.
     */
    protected void showFirstPremiumCard() {
        if(mPremiumHelper.isUserPremium()) {
            bannerGoToPremium.setVisibility(View.GONE);
            bannerManageSuscription.setVisibility(View.VISIBLE);
        } else {
            bannerGoToPremium.setVisibility(View.VISIBLE);
            bannerManageSuscription.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is started only once the host activity exists, after the view and list are
        // in place.
        presenter.start();
    }
    
    SettingFragmentInterface callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host to be an AppCompatActivity that implements
        // SettingFragmentInterface; any other host throws ClassCastException on attach.
        activity = (AppCompatActivity) context;
        callback = (SettingFragmentInterface) context;
    }

    @Override
    public void onDetach() {
        // The identity check leaves the field alone if a later newInstance or onAttach already
        // stored a different activity.
        if (activity == getActivity()) activity = null;
        super.onDetach();
    }
    
    @Override
    public void showSelectDefaultDirectory() {
        // Opens a directory picker on the host's support fragment manager that lets the user
        // create folders and type a custom path.
        StorageChooser chooser = new StorageChooser.Builder()
                .withActivity(getActivity())
                .withFragmentManager(getActivity().getSupportFragmentManager())
                .allowAddFolder(true)
                .allowCustomPath(true)
                .setType("dir")
                .build();
        // The chosen path goes to the presenter, which decides what to store and display.
        chooser.setOnSelectListener(path -> presenter.onClickSelectDefaultDirectory(path));
        chooser.show();
    }

    @Override
    public void showDefaultDirectoryPath(String path) {
        ((MaterialAboutActionItem)getMaterialAboutList().getCards().get(0).getItems().get(0)).setSubText(path);
        createCardList();
    }

    @Override
    protected MaterialAboutList getMaterialAboutList(Context c) {
        // One colour, colorPrimary, is shared by every card title.
        int colorActivity = ContextCompat.getColor(getContext(), R.color.colorPrimary);

        // general
        MaterialAboutCard.Builder generalCardBuilder = new MaterialAboutCard.Builder();
        generalCardBuilder.title(getString(R.string.general));
        generalCardBuilder.titleColor(colorActivity);

        generalCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.default_directory)
                .subText(presenter.getDirectory())
                .icon(R.drawable.ic_folder_blue_48dp)
                .setOnClickAction(presenter::onClickDefaultDirectory)
                .build()
        );

        // premium
        MaterialAboutCard.Builder premiumCardBuilder = new MaterialAboutCard.Builder();
        premiumCardBuilder.title(getString(R.string.premium));
        premiumCardBuilder.titleColor(colorActivity);

        premiumCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneMonthPrice)
                .subText(getString(R.string.subscription_1_month_summary))
                .icon(R.drawable.icon_premium_one_month)
                .setOnClickAction(() -> presenter.onClickOneMonthPremium())
                .build()
        );

        premiumCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(oneYearPrice)
                .subText(R.string.subscription_1_year_summary)
                .icon(R.drawable.icon_premium_one_year)
                .setOnClickAction(() -> presenter.onClickOneYearPremium())
                .build()
        );

        // more apps
        MaterialAboutCard.Builder moreAppsCardBuilder = new MaterialAboutCard.Builder();
        moreAppsCardBuilder.title(getString(R.string.more_apps));
        moreAppsCardBuilder.titleColor(colorActivity);

        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.pdf_converter))
                .icon(R.drawable.ic_pdf_converter)
                .setOnClickAction(() -> presenter.onClickPDFConverter())
                .build()
        );

        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.image_converter))
                .icon(R.drawable.ic_image_converter)
                .setOnClickAction(() -> presenter.onClickImageConverter())
                .build()
        );

        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.music_converter))
                .icon(R.drawable.ic_music_converter)
                .setOnClickAction(() -> presenter.onClickMusicConverter())
                .build()
        );

        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.file_converter))
                .icon(R.drawable.ic_file_converter)
                .setOnClickAction(() -> presenter.onClickFileConverter())
                .build()
        );

        moreAppsCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.more_apps))
                .icon(R.drawable.icon_play_store)
                .setOnClickAction(() -> presenter.onClickMoreApps())
                .build()
        );

        // about
        MaterialAboutCard.Builder aboutCardBuilder = new MaterialAboutCard.Builder();
        aboutCardBuilder.title(getString(R.string.about));
        aboutCardBuilder.titleColor(colorActivity);

        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.share_this_app)
                .icon(R.drawable.icon_share_settings)
                .setOnClickAction(() -> ActivityUtils.shareApp(activity))
                .build()
        );

        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.rate_this_app)
                .icon(R.drawable.icon_rate_settings)
                .setOnClickAction(() -> Helper.showPlayStoreForApp(activity, activity.getPackageName()))
                .build()
        );

        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.website))
                .icon(R.drawable.icon_offiwiz)
                .setOnClickAction(() -> presenter.onClickWebsite())
                .build()
        );

        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.privacy_policy))
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(() -> presenter.onClickPrivacyPolicy())
                .build()
        );

        aboutCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.contact_us))
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(() -> presenter.onClickContactUs(getActivity()))
                .build()
        );

        // Cards are added in a fixed order: general, premium (non-premium users only), privacy
        // (only when consent options are required), more apps, about. For example, a premium user
        // who needs privacy options gets four cards: general, privacy, more apps, about.
        MaterialAboutList materialAbout = new MaterialAboutList()
                .addCard(generalCardBuilder.build());
        if(!mPremiumHelper.isUserPremium()) {
            materialAbout.addCard(premiumCardBuilder.build());
        }
        if (adsConsentManager.isPrivacyOptionsRequired()) materialAbout.addCard(createPrivacySection(colorActivity));

        return materialAbout.addCard(moreAppsCardBuilder.build())
                .addCard(aboutCardBuilder.build());
    }

    /**
     * Builds the privacy card, whose single item sends the tap to presenter.onClickAdsConsent.
     */
    private MaterialAboutCard createPrivacySection(int colorActivity) {
        MaterialAboutCard.Builder privacyCardBuilder = new MaterialAboutCard.Builder();
        privacyCardBuilder.title(R.string.settings_privacy_title);
        privacyCardBuilder.titleColor(colorActivity);

        privacyCardBuilder.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.settings_ads_consent)
                .icon(R.drawable.settings_ads_consent)
                .setOnClickAction(presenter::onClickAdsConsent)
                .build()
        );

        return privacyCardBuilder.build();
    }


    @Override
    public void manageAdsOptions() {
        // requireActivity throws IllegalStateException if the fragment is detached; the callback
        // gets null when the form finished without error, so only a real error is logged with its
        // code and message.
        adsConsentManager.showPrivacyOptionsForm(requireActivity(), (FormError formError) -> {
            if(formError != null) Timber.e("Error al reconfigurar las opciones de Ads (%d) -> %s", formError.getErrorCode(), formError.getMessage());
        });
    }

    @Override
    public void updatePremiumPrice(PremiumOptionBinding oneMonth,
                                   PremiumOptionBinding oneYear) {
        // Both bindings are needed for price labels; if either is null, both items fall back to
        // bare plan titles. For example, a monthly plan with a trial becomes "<1-month title> -
        // <free trial text>", otherwise "<1-month title> - <regular price>". The yearly label
        // never mentions a trial.
        if (oneMonth != null && oneYear != null) {
            hasFreeTrial = oneMonth.haveTrial.get();
            if (hasFreeTrial) {
                oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + getString(R.string.free_trial);
            } else {
                oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + oneMonth.detailedPrice.get().getRegular();
            }
            oneYearPrice = getString(R.string.subscription_1_year_title) + " - " + oneYear.detailedPrice.get().getRegular();
        } else {
            oneMonthPrice = getString(R.string.subscription_1_month_title);
            oneYearPrice = getString(R.string.subscription_1_year_title);
        }
        // Rebuilds every card so the new labels appear.
        createCardList();
    }

    @Override
    public void showPurchaseSuccess() {
        // Unlike the failure dialogs, this one is built without a native ad delegate.
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                .title(R.string.application_name)
                .titleIconRes(R.mipmap.icon_launcher)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(getContext());

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    // After a purchase, confirming the dialog asks the host to hide native ads.
                    hideNativeAds();
                    break;
                default:
                    break;
            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void showPurchaseFail() {
        // initCustomDialog adds the native ad delegate only for non-premium users.
        initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void showPurchaseNotAvailable() {
        initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(getContext())
                .show(getFragmentManager());
    }

    @Override
    public void launchApp(String packageName) {
        Helper.launchAppOrPlayStore(getActivity(), packageName);

    }

    @Override
    public void showMoreApps() {
        MoreAppActivity.startMoreAppActivity(getActivity());
    }

    @Override
    public void showNativeAds() {
        // Forwards straight to the host; callback is set in onAttach.
        callback.showNativeAds();
    }

    @Override
    public void hideNativeAds() {
        callback.hideNativeAds();
    }

    @Override
    public void loadBilling() {
        // Asks the host to start the purchase process first, then load products.
        callback.initPurchaseProcess();
        callback.loadProducts();
    }

    @Override
    public void showPremiumOneMonth() {
        // callback is null only before the first onAttach, since onDetach does not clear it.
        if (callback != null) {
            callback.onClickedOneMonthPremium();
        }
    }

    @Override
    public void showPremiumOneYear() {
        if (callback != null) {
            callback.onClickedOneYearPremium();
        }
    }

    /**
     * What the host activity must implement; onAttach casts the context to this type.
     */
    public interface SettingFragmentInterface {
        void showNativeAds();
        void hideNativeAds();
        void initPurchaseProcess();
        void loadProducts();
        void onClickedOneMonthPremium();
        void onClickedOneYearPremium();
    }

    private void openExternalUrl(String url){
        // Opens the URL with whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private CustomDialog.Builder initCustomDialog(NativeAdsDialogsDelegate dialogs) {
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.OFFIWIZ);
        // Both conditions must hold: a delegate exists and the user is not premium; otherwise the
        // builder is returned without an ad provider.
        if (dialogs != null && !mPremiumHelper.isUserPremium()) {
            builder.nativeAdDelegateProvider(dialogs);
        }
        return builder;
    }

}
