/*
 * Runs the home screen. onCreate binds views, injects dependencies, gets the view model, attaches
 * or reuses the HomeFragment and builds a HomePresenter, and every folder and converted-file
 * dialog callback is forwarded to that presenter. For non-premium users it also starts the ads
 * delegate and may show a subscription-expiry reminder. Accepting the reminder starts the
 * subscription listener, subscribes to the purchase flow, loads the product and opens the purchase
 * screen, in that order. Rx subscriptions share one CompositeDisposable, which onDestroy disposes
 * together with the ads delegate.
 */
package com.zenvafen.videoconverter.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.InterstitialAdDelegate;
import com.sellevex.mediacion.core.LoadingAdListener;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.subscription.PurchaseError;
import com.sellevex.premium.subscription.PurchaseListeningCancel;
import com.sellevex.premium.subscription.SubscriptionListener;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.priridex.premium.view.subscriptionExpiration.ReminderExpiredSubscriptionDialog;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.AppLaunchCount;
import com.zenvafen.musicconverter.config.AppConfigServiceRxWrapper;
import com.zenvafen.videoconverter.App;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.adapter.AddConvertedFileAdapter;
import com.zenvafen.videoconverter.folder.single.adapter.SelectFolderAdapter;
import com.zenvafen.videoconverter.folder.single.android.AddFileToFolderDialog;
import com.zenvafen.videoconverter.folder.single.android.SelectFolderDialog;
import com.zenvafen.videoconverter.util.ActivityUtils;
import com.zenvafen.videoconverter.util.FileUtil;
import com.zenvafen.videoconverter.util.PrefUtil;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityVMFactory;
import com.zenvafen.videoconverter.viewmodels.home.HomeActivityViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

/**
 *  Activity that start the main UI of the application.
 */
public class HomeActivity extends AppCompatActivity implements HomeFragment.OnHomeFragmentInteractionListener,
        AddFileToFolderDialog.AddFileToFolderDialogListener,
        AddConvertedFileAdapter.AddConvertedFileAdapterListener,
        SelectFolderDialog.SelectFolderDialogListener,
        SelectFolderAdapter.SelectFolderAdapterListener,
        ReminderExpiredSubscriptionDialog.Listener {

    /**
     * Fragment tag shared by both the pre-expiration and the post-expiration reminder dialogs.
     */
    public static final String TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED = "D_REMINDER_SUBSCRIPTION";

    // Request code of the other plans panel
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    public static String INCOMING_URI = "INCOMING_URI";

    // Request CODE for checkout
    private static final int CHECKOUT_REQUEST = 1001;

    static final long ADS_ERROR_RETRY_DELAY = 10000L;

    static final int ADS_ERROR_RETRY = 1;

    /**
     * Holds the purchase-flow and product-load subscriptions. It is disposed in onDestroy so their
     * main-thread callbacks no longer show dialogs on a destroyed activity.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Created in initHomeFragment. Every adapter and dialog callback below dereferences it, so
     * those callbacks must not fire before onCreate has run.
     */
    private HomePresenter homePresenter;
    private HomeFragment homeFragment;

    @BindView(R.id.banner_parent)
    RelativeLayout bannerLayout;

    @Inject
    AppConfigServiceRxWrapper appConfigServiceRxWrapper;

    @Inject
    PrefUtil prefUtil;

    @Inject
    PremiumHelper mPremiumHelper;

    @Inject
    SubscriptionListener subscriptionListener;

    @Inject
    FileUtil mFileUtil;

    @Inject
    HomeActivityVMFactory homeActivityVMFactory;

    /**
     * Obtained through ViewModelProviders, so it outlives configuration changes. It supplies the
     * package id of a due reminder and records which reminders were shown.
     */
    private HomeActivityViewModel viewModel;

    @Inject
    HomeActivityAdsDelegate adsDelegate;

    // Advice Logic
    private boolean mAdvicePreExpiration;

    /**
     * Relaunches home as a share target. It copies the caller's MIME type, puts the uri in
     * EXTRA_STREAM, fades in and finishes the caller so it leaves the back stack.
     */
    public static void start(Activity activity, Uri uri) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // The presenter reads the share from home's own intent: ACTION_SEND, its type and stream.
        intent.setAction(Intent.ACTION_SEND).setType(activity.getIntent().getType());
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    /**
     * Same relaunch without share data. showPurchaseSuccess also uses it to replace the current
     * home instance with a fresh one.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound first, injection must come before the view model lookup
        // because that needs homeActivityVMFactory, and it must come before initHomeFragment,
        // which hands injected helpers to the presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        App.getInstance().getApplicationComponent().inject(this);

        viewModel = ViewModelProviders.of(this, homeActivityVMFactory).get(HomeActivityViewModel.class);

        initHomeFragment();

        App.getInstance().trackScreenView(getString(R.string.category_conversion_screen));
        
        // Premium state is read once here. A purchase completed later in this same instance
        // therefore does not undo the ads delegate start or the reminder check done now.
        if(!mPremiumHelper.isUserPremium()){
            initializeAdsDelegate();
            checkShowSubscriptionExpiredReminder();
        }
    }

    /**
     * After recreation, reuses the fragment the FragmentManager restored in fragment_parent. It
     * creates and adds a new one only when none is attached, so rotating the device does not stack
     * duplicate fragments.
     */
    private void initHomeFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        homeFragment = (HomeFragment) fragmentManager.findFragmentById(R.id.fragment_parent);
        if(homeFragment == null) {
            homeFragment = HomeFragment.newInstance(this);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), homeFragment, R.id.fragment_parent);
        }

        // Init helper to count the number of application executions
        AppLaunchCount.init(this);
        // Runs on every onCreate, so a configuration change that recreates the activity also
        // increments the launch count.
        AppLaunchCount.getInstance().increaseLaunchCount();

        // A new presenter is built on each onCreate, bound to whichever fragment was found or
        // created just above.
        homePresenter = new HomePresenter(this, appConfigServiceRxWrapper, prefUtil, homeFragment, mPremiumHelper, mFileUtil);
    }

    @Override
    public void onPressedBackFromAddFiles() {
    }

    @Override
    protected void onDestroy() {
        // adsDelegate.onDestroy is called even for premium users, whose delegate never received
        // onCreate.
        destroyAdsDelegate();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    //region subscription process

    private void checkShowSubscriptionExpiredReminder() {
        // The pre-expiration reminder takes priority. The view model returns a package id when a
        // reminder is due and null otherwise. The post-expiration lookup happens only when there
        // is no pre-expiration id and the user is not premium.
        String packageId;
        if ((packageId = viewModel.getSubscriptionReminderPreExpiration()) != null) {
            showPreExpirationReminder(packageId);
        } else if (mPremiumHelper.isUserPremium() == false) {
            if ((packageId = viewModel.getSubscriptionReminderPostExpiration()) != null) {
                showPostExpirationReminder(packageId);
            }
        }
    }

    /**
     * Clearing mAdvicePreExpiration makes the later resubscribe or cancel callback record this
     * reminder as post-expiration.
     */
    private void showPostExpirationReminder(String targetPackageId) {
        String title = getString(R.string.subscription_expired_reminder_title);
        String premium = getString(R.string.subscription_expired_premium);
        String applicationName = getString(R.string.subscription_expired_application, getString(R.string.application_name));
        CharSequence reminderBody1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1, premium));
        CharSequence reminderBody2 = fromHtml(getString(R.string.subscription_expired_reminder_body_2, premium, applicationName));

        mAdvicePreExpiration = false;

        ReminderExpiredSubscriptionDialog
                .newInstance(targetPackageId, title, reminderBody1, reminderBody2)
                .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    /**
     * Builds the same title and bodies as the post-expiration dialog. Only the flag differs, and
     * it routes the shown-record to subscriptionPreExpirationShowed.
     */
    private void showPreExpirationReminder(String targetPackageId) {
        String title = getString(R.string.subscription_expired_reminder_title);
        CharSequence reminderBody1 = fromHtml(getString(R.string.subscription_expired_reminder_body_1, getString(R.string.subscription_expired_premium)));
        CharSequence reminderBody2 = fromHtml(getString(R.string.subscription_expired_reminder_body_2,
                getString(R.string.subscription_expired_premium), getString(R.string.application_name)));

        mAdvicePreExpiration = true;

        ReminderExpiredSubscriptionDialog
                .newInstance(targetPackageId, title, reminderBody1, reminderBody2)
                .show(getSupportFragmentManager(), TAG_DIALOG_REMINDER_SUBSCRIPTION_EXPIRED);
    }

    /**
     * The overload that takes flags exists only from API 24. Older devices fall back to the
     * single-argument form.
     */
    private CharSequence fromHtml(String html){
        if (Build.VERSION.SDK_INT>=24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        }
        else {
            return Html.fromHtml(html);
        }
    }

    @Override
    public void onResubscription(String packageId) {
        // The listener is started before initPurchaseProcess subscribes to its purchase flow and
        // before openPurchase runs, so the purchase result has a subscriber waiting.
        subscriptionListener.start(this);
        initPurchaseProcess();
        loadProducts(packageId);
        showSubscriptionDialog(packageId);
        // Whichever reminder was open is recorded as shown, using the mAdvicePreExpiration value
        // set when it was displayed.
        subscriptionAdviceShowed(packageId);
    }

    @Override
    public void onCancelResubscription(String packageId) {
        // Declining also records the reminder as shown, so both answers consume it.
        subscriptionAdviceShowed(packageId);
    }

    private void subscriptionAdviceShowed(String packageId) {
        if (mAdvicePreExpiration) {
            viewModel.subscriptionPreExpirationShowed(packageId);
        } else {
            viewModel.subscriptionPostExpirationShowed(packageId);
        }
    }

    public void showSubscriptionDialog(String skuId) {
        // The outcome does not come back here. It arrives through the subscription created in
        // initPurchaseProcess.
        subscriptionListener.openPurchase(skuId);
    }

    public void showPurchaseThank() {
        CustomDialog customDialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);

        // The listener only compares the button to POSITIVE and takes no other action.
        customDialog.setButtonListener((button) -> button.equals(CustomDialog.CustomDialogButton.POSITIVE));

        customDialog.show(getSupportFragmentManager());
    }
    /**
     * Each call adds a new subscription to the purchase flow, so calling onResubscription twice
     * leaves two subscribers. The work runs on io, and results are observed on the main thread so
     * the dialogs can be shown.
     */
    private void initPurchaseProcess() {
        // region CheckOut process

        compositeDisposable.add(subscriptionListener.initPurchaseFlow(CHECKOUT_REQUEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchase -> {
                    // The helper processes the purchase before the thank-you dialog appears.
                    mPremiumHelper.processPurchase(purchase);
                    showPurchaseThank();
                }, e -> {
                    // PurchaseError goes to processPurchaseError, PurchaseListeningCancel is
                    // ignored silently, and any other error is only logged.
                    if(e instanceof PurchaseError) {
                        processPurchaseError((PurchaseError)e);
                    } else if(!(e instanceof PurchaseListeningCancel)) {
                        Timber.e(e, "Error al realizar la compra en HomeActivity");
                    }
                }));

        // endregion

    }

    private void processPurchaseError(PurchaseError pe) {
        // Response codes 10000 and -1 are not reported as errors
        if(pe.getResponse() == 10000 || pe.getResponse() == -1)
            return;

        // Every other response code is logged with its value, and the user is told the purchase is
        // unavailable.
        Timber.e(pe.getError(), "Error al realizar la compra (código: %d) [HomeActivity]", pe.getResponse());
        showPurchaseIsNotAvailable();
    }

    private void loadProducts(String sku) {
        // A null sku does nothing. Otherwise a single product and its binding are loaded, and
        // success is only logged.
        if (sku != null) {
            compositeDisposable.add(subscriptionListener.loadProducts(
                    Collections.singletonList(sku),
                    Collections.singletonList(new PremiumOptionBinding(sku))
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            premiumOptionBinding -> {
                               Timber.i("Loaded product with id %s", sku);
                            },
                            error -> Timber.e(error, "Error loading subscriptions"),
                            () -> {
                            }
                    )
            );
        }
    }

    public void showPurchaseIsNotAvailable() {
        new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this)
                .show(getSupportFragmentManager());
    }

    @Override
    public void onShowedThank() {
        // new Handler() binds to the calling thread's looper, here the main thread. The activity
        // finishes 800 ms after the thank-you dialog is shown.
        new Handler().postDelayed(this::finish, 800);
    }

    // endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that has data, RESULT_OK, no SELECTED_MORE, no SELECTED_DOCS and no data URI
        // counts as a purchase, whatever its requestCode. With no data, a non-OK return from the
        // other-plans panel (request 101) shows an interstitial.
        if(data != null) {
            if (resultCode == RESULT_OK &&
                    data.getParcelableExtra("SELECTED_MORE") == null &&
                    data.getStringArrayListExtra("SELECTED_DOCS") == null &&
                    data.getDataString() == null) {

                //user is now Premium
                mPremiumHelper.setUserPremium(true);

                //celebrate with the user
                showPurchaseSuccess();
            }

        } else if(requestCode == REQUEST_CODE_PANEL_OTHER_PLANS && resultCode != RESULT_OK) {
            showInterstitialAd();
        }
    }

    public void showPurchaseSuccess() {
        // setUserPremium(true) runs before this on the onActivityResult path. initCustomDialog
        // therefore sees a premium user and attaches no native ad, even though
        // adsDelegate.getDialogs() is passed in.
        CustomDialog customDialog = initCustomDialog(adsDelegate.getDialogs())
                .titleIconRes(R.mipmap.icon_launcher)
                .title(R.string.application_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);


        customDialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    // start(this) opens a new HomeActivity and finishes this one, so onCreate runs
                    // again with the updated premium state. Other buttons do nothing.
                    start(this);
                    break;
            }
            return;
        });

        customDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onPopulatedConvertedFiles() {
        // Callback of AddConvertedFileAdapter
        homePresenter.onPopulatedConvertedFiles();
    }

    @Override
    public void onFinishedAddFiles() {
        // Callback of AddConvertedFileAdapter. Override from AddFileToFolderDialog.AddFileToFolderDialogListener
        homePresenter.onFinishedAddFileToFolder();
    }

    @Override
    public void addConvertedFile(String path) {
        // Callback of AddConvertedFileAdapter
        homePresenter.onAddedConvertedFileToFolder(path);
    }

    @Override
    public void removeConvertedFile(String path) {
        // Callback of AddConvertedFileAdapter
        homePresenter.onRemovedConvertedFileToFolder(path);
    }

    @Override
    public boolean containsFile(String path) {
        // Callback of AddConvertedFileAdapter
        return homePresenter.onContainsConvertedFileOnFolder(path);
    }

    @Override
    public void enterFolder(String folderName, boolean isFolder) {
        // Callback of SelectFolderAdapter
        homePresenter.enterFolder(folderName, isFolder);
    }

    @Override
    public void onBackFolder(String folderPath, boolean isFolder) {
        // Unlike the two callbacks below, this forwards without checking homeFragment.
        homePresenter.backFolder(folderPath, isFolder);
    }

    @Override
    public void onPopulatedFolders(boolean isFolder) {
        // Callback of SelectFolderAdapter
        if(this.homeFragment != null)
            homePresenter.onPopulateFolders(isFolder);
    }

    @Override
    public void onFinishedSelectFolder(boolean isFolder) {
        // Callback of SelectFolderAdapter. Override from SelectFolderDialog.SelectFolderDialogListener
        if(this.homeFragment != null)
            homePresenter.onFinishedSelectFolder(isFolder);
    }

    private CustomDialog.Builder initCustomDialog(CustomDialog.ProvideNativeAdDelegateListener listener) {

        // Any native ad provider is attached only when a listener is given and the user is not
        // premium at build time.
        CustomDialog.Builder builder = new CustomDialog.Builder(DialogStyle.OFFIWIZ);

        if (listener != null && mPremiumHelper.isUserPremium()==false) {
            builder.nativeAdDelegateProvider(listener);
        }

        return builder;

    }

    private void initializeAdsDelegate(){
        adsDelegate.onCreate(this);
    }

    private void destroyAdsDelegate(){
        adsDelegate.onDestroy();
    }

    public boolean showInterstitialAd(){
        WeakReference<HomeActivity> weakRef = new WeakReference<>(this);
        // The callback holds the activity only through a weak reference, so the ads delegate
        // cannot keep a destroyed activity alive. After the ad, the next interstitial is prepared
        // only if the activity still exists. The delegate's boolean is returned unchanged.
        return adsDelegate.showAd(
                () -> {
                    HomeActivity activity = weakRef.get();
                    if (activity != null) activity.adsDelegate.prepareInterstitialAd();
                }
        );
    }

    private final LoadingAdListener<InterstitialAdDelegate> interstitialAdDelegateLoadingAdListener = new LoadingAdListener<InterstitialAdDelegate>() {
        @Override
        public void onAdLoaded(InterstitialAdDelegate adDelegate) {
            Timber.d("Interstitial cargado correctamente mediante: %s", adDelegate);
        }

        @Override
        public void onAdLoadFailed(InterstitialAdDelegate adDelegate, AdLoadError adError) {
            Timber.e("Error (%s) al cargar el Interstitial mediante: %s", adError, adDelegate);
        }
    };

}
