package com.amazon.vikreta.mobilecore.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.amazon.meridian.alert.MeridianAlert;
import com.amazon.meridian.masthead.MeridianMasthead;
import com.amazon.meridian.sidemenu.MeridianSideMenuToggle;
import com.amazon.meridian.text.MeridianText;
import com.amazon.vikreta.commons.logging.VLog;
import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.commons.metrics.VMetrics;
import com.amazon.vikreta.mobilecore.R;
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys;
import com.amazon.vikreta.mobilecore.access.AccessPageStore;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey;
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags;
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory;
import com.amazon.vikreta.mobilecore.loader.LoaderData;
import com.amazon.vikreta.mobilecore.loader.VikretaLoader;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.toast.ToastData;
import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds;
import com.amazon.vikreta.mobilecore.validator.VikretaMobileValidator;
import com.amazon.vikreta.mobilecore.warehouse.WarehousePageStore;
import com.google.android.material.navigation.NavigationView;

import dagger.android.AndroidInjection;
import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.BooleanUtils;

/**
 * This is the base class for all Activities in Vikreta Mobile.
 * It performs following functions :
 * <ul>
 *     <li>Dependency Injection Initiation</li>
 *     <li>View Creation Lifecycle</li>
 *     <li>Default Actions for Back Press</li>
 *     <li>Default actions for Navigation Item Selection</li>
 *     <li>Toast Management</li>
 *     <li>Progress bar Management</li>
 *     <li>Navigation Manager Assignment</li>
 * </ul>
 *
 * It should be used via inheritance, in which case its subclass should provide the new form of
 * view model class to it in order to enforce the creation of view model class obj.
 */
public abstract class BaseActivity<T extends BaseViewModel> extends DaggerAppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    @Inject
    protected ActivityDataStore activityDataStore;

    @Inject
    protected SitemapManager sitemapManager;

    protected static final String SUCCESS_TOAST_MESSAGE_INTENT_KEY = "BaseActivitySuccessToastMessageKey";

    protected static final String ERROR_TOAST_MESSAGE_INTENT_KEY = "BaseActivityErrorToastMessageKey";

    @Inject
    protected MetricsInitialiser metricsInitialiser;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    VikretaToast vikretaToast;

    @Inject
    protected CrashDetection crashDetection;

    @Inject
    protected StringTranslator stringTranslator;

    @Inject
    VikretaLoader vikretaLoader;

    @Inject
    ViewModelProvider.Factory factory;

    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The Base View Model Instance
     */
    private T viewModel;

    private DrawerLayout drawerLayout;

    /**
     * This method is final, so subclasses plug in through getContentView and init. The steps run
     * in this order: injection, view model, layout, progress bar, data store load, crash detection
     * and base event binding. init itself runs only later, once the data store load succeeds.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate. This way they are set before any superclass
        // work can use them, and before the steps below read factory, navigationManager and
        // activityDataStore.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // On recreation from saved state, the start activity is launched and this one is finished.
        // There is no return, so the remaining setup below still runs.
        if (savedInstanceState != null) {
            navigationManager.launchStartActivity(false, null, null);
            finish();
        }
        // When a launcher ACTION_MAIN intent reaches an activity that is not the root of its task,
        // the activity finishes and returns here. That happens before the view model, layout or
        // data store are touched, so getViewModel throws for such an instance.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        // The view model class is read from the first type argument of the direct generic
        // superclass. A subclass must therefore extend BaseActivity<ConcreteViewModel> directly.
        // If a generic intermediate class sits in between, or the class is extended raw, the
        // ParameterizedType cast or the Class cast fails at runtime.
        viewModel = ViewModelProviders.of(this, factory).get((Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0]);

        // The layout must be set before initProgressBar and before the navigation views are looked
        // up. Both use findViewById against base_activity and the stub inflated into it.
        buildAndSetContentView();

        initProgressBar(getProgressBar());

        // onViewReady, and with it init or reInit, is not called here. It runs only when the data
        // store reports success.
        loadPageStore(savedInstanceState);

        crashDetection.setUpCrashDetection();

        bindBaseLiveEventData();
    }

    /**
     * The intent toast is shown first. With saved state, reInit restores the view model instead of
     * calling init.
     */
    protected final void onViewReady(Bundle savedInstanceState, Intent intent) {
        displayIntentMessageInToast(intent);
        if (savedInstanceState != null) {
            reInit(savedInstanceState, intent);
        } else {
            init(intent);
        }
    }

    /**
     * Performs the default back action and, once the fragment back stack is empty,
     * performs it once more.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Disposing cancels the data store load and everything subclasses added. A
        // CompositeDisposable that is already disposed also disposes anything added to it
        // afterwards.
        compositeDisposable.dispose();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model writes into the same bundle that reInit later passes to restoreState.
        super.onSaveInstanceState(outState);
        getViewModel().saveState(outState);
    }

    protected void loadPageStore(Bundle savedInstanceState) {
        // Both branches remove the observer, so only the first delivered event is acted on. On
        // error, onViewReady never runs, so the subclass init is skipped and only an error toast
        // appears.
        activityDataStore.getPageStoreLoad().observe(this,
                pageStoreLoadDataEvent -> pageStoreLoadDataEvent.consumeOnSuccess(success -> {
                    // The data store is handed to the view model before the access check and
                    // onViewReady, so init can already use it.
                    viewModel.setActivityDataStore(activityDataStore);
                    checkAccessAndInitNavBar();
                    onViewReady(savedInstanceState, getIntent());
                    activityDataStore.getPageStoreLoad().removeObservers(this);
                }).consumeOnError(error -> {
                    VLog.e("Error While loading activityDataStore", null, error);
                    showErrorToast(error.getLocalizedMessage());
                    activityDataStore.getPageStoreLoad().removeObservers(this);
                }));
        // The load is subscribed only after the observer is registered. Its disposable is kept so
        // onDestroy cancels a load that is still running.
        compositeDisposable.add(activityDataStore.load(viewModel));
    }

    protected void checkAccessAndInitNavBar() {
        AccessPageStore accessPageStore = activityDataStore.getAccessPageStore();
        WarehousePageStore warehousePageStore = activityDataStore.getWarehousePageStore();
        // If either page store is null, the navigation bar is not built and no access check runs.
        if (accessPageStore != null && warehousePageStore != null) {
            FeatureFlags featureFlags = accessPageStore.getFeatureFlags();
            WarehouseDetails warehouseDetails = warehousePageStore.getWarehouseDetails();
            initNavigationBar(featureFlags, warehouseDetails);
            // A missing flag counts as disabled.
            final boolean appAccessIsEnabled = BooleanUtils.toBooleanDefaultIfNull(featureFlags.getFeatureFlag(FeatureFlagKey.IS_MOBILE_APP_EXPERIENCE_ENABLED), false);
            // Permission is checked against the fully qualified class name of the running
            // subclass.
            final boolean activityIsEnabled = sitemapManager.checkActivityPermission(this.getClass().getName(), featureFlags, warehouseDetails.getWarehouseType());

            if (!appAccessIsEnabled) {
                VLog.e("App access is not enabled for this warehouse: " + warehouseDetails.getWarehouseId());
                VMetrics.addCounter("checkAccessAndInitNavBar", VikretaCoreMetricKeys.APP_ACCESS_NOT_ENABLED_COUNT.getMetricKey(), 1.0);
                // The start screen is launched with the error key and the translated access-denied
                // message.
                navigationManager.launchStartActivity(true, ERROR_TOAST_MESSAGE_INTENT_KEY,
                        stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_ACCESS_DENIED_ERROR_MESSAGE));
                finish();
                return;
            }

            if (!activityIsEnabled) {
                VLog.e(String.format("Feature access is not enabled for this warehouse: %s and activity: %s",
                        warehouseDetails.getWarehouseId(), this.getClass().getName()));
                VMetrics.addCounter("checkAccessAndInitNavBar", VikretaCoreMetricKeys.FEATURE_ACCESS_NOT_ENABLED_COUNT.getMetricKey(), 1.0);
                navigationManager.launchHomeActivity();
                finish();
            }
        }
    }

    private void initNavigationBar(FeatureFlags featureFlags, WarehouseDetails warehouseDetails) {
        final NavigationData navData = getNavigationViewData();
        if (navData != null) {
            drawerLayout = findViewById(navData.getDrawerViewId());
            NavigationView navigationView = findViewById(navData.getNavigationViewId());
            navigationManager.addMenuItemsInNavMenuDrawer(navigationView, featureFlags, warehouseDetails);
            MeridianText appTopBarText = findViewById(navData.getAppTopBarTextId());
            appTopBarText.setText(navData.getAppTopBarText());
            final MeridianSideMenuToggle toggle = new MeridianSideMenuToggle(this, drawerLayout,
                    (MeridianMasthead) findViewById(navData.getMastheadViewId()),
                    navData.getOpen(),
                    navData.getClose());
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
            // A masthead navigation click closes the start drawer if it is visible and opens it
            // otherwise.
            toggle.setToolbarNavigationClickListener(mastHead -> {
                if (drawerLayout.isDrawerVisible(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
            // This activity is registered as the listener only here, after drawerLayout has been
            // assigned. onNavigationItemSelected dereferences drawerLayout without a check.
            navigationView.setNavigationItemSelectedListener(this);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        navigationManager.launchActivity(this, item);
        // Returning true displays the item as selected.
        return true;
    }

    /**
     * Returns the fragment with a given tag
     * If Fragment is not present returns null.
     * This function will be accessed via the Child Class.
     *
     * @param cls the fragment class to be checked for.
     * @param <F> the type of fragment.
     * @return null if fragment does not exist
     */
    protected final <F extends BaseFragment> F getFragment(Class<F> cls) {
        try {
            // Fragments are tagged with their simple class name, as in loadFragment. Classes with
            // the same simple name in different packages therefore share a tag. A failed cast is
            // rethrown as a server exception.
            return (F) getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
        } catch (Exception e) {
            throw VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                    .withCause(e)
                    .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_GET_FRAGMENT_FAILURE)
                    .withMessage(String.format("Unable to Get Fragment, with class %s", cls))
                    .build();
        }
    }

    /**
     * Instantiates an Fragment and returns it.
     * If the fragment is not able to instantiated, the function throws an exception.
     *
     * @param cls the fragment class to be instantiated.
     * @param <F> the type of fragment.
     * @return the instantiated fragment.
     */
    protected final <F extends BaseFragment> F instantiateFragment(Class<F> cls) {
        try {
            // The fragment class needs an accessible no-argument constructor. Access and
            // instantiation failures are wrapped with the instantiate error code.
            return cls.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            throw VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                    .withCause(e)
                    .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_INSTANTIATE_FRAGMENT_FAILURE)
                    .withMessage(String.format("Unable to Instantiate Fragment, with class %s", cls))
                    .build();
        }
    }

    /**
     * Returns the already loaded fragment of the given class, or else loads a new one into the
     * container, keeping the current fragment on the back stack.
     *
     * @param cls                the fragment to be loaded.
     * @param fragmentContainerID the container id of the fragment
     * @param <F>                F extends from BaseFragment
     * @return Fragment
     */
    public final <F extends BaseFragment> F loadFragment(Class<F> cls, int fragmentContainerID) {
        String fragmentTag = cls.getSimpleName();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The search runs newest first, so the most recently added fragment with the tag wins.
        // Returning a found fragment does not change the back stack.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragmentTag.equals(fragments.get(i).getTag())) {
                return (F) fragments.get(i);
            }
        }
        BaseFragment fragment = instantiateFragment(cls);
        // The back stack entry uses the same simple-name tag. commit is asynchronous, so the
        // returned fragment is not attached yet when this method returns.
        getSupportFragmentManager().beginTransaction().addToBackStack(fragmentTag).replace(fragmentContainerID, fragment, fragmentTag).commit();
        return (F) fragment;
    }

    protected abstract int getContentView();

    protected abstract void init(Intent intent);

    public final T getViewModel() {
        // This throws when viewModel is unset, for example after onCreate returned early for a
        // launcher intent.
        return VikretaMobileValidator.validateNotNull(
                viewModel,
                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withErrorCode(VikretaMobileErrorCode.VIKRETA_MOBILE_NO_VIEW_MODEL_EXISTS_FOR_ACTIVITY)
                        .withMessage(String.format("No View Model Exists for Activity : %s", this.getClass().getSimpleName()))
                        .build());
    }

    /**
     * Used to reclaim data after restoration of activity from changes like screen rotation,
     * etc.
     *
     * @param savedInstanceState the saved state to restore from
     */
    protected void reInit(Bundle savedInstanceState, Intent intent) {
        getViewModel().restoreState(savedInstanceState);
    }

    /**
     * Initialises the progress bar with a loader setup
     *
     * @param progressBarResourceId the resource id of progress bar
     */
    protected void initProgressBar(final Integer progressBarResourceId) {
        ViewGroup progressBarContainer = findViewById(progressBarResourceId);
        vikretaLoader.init(progressBarContainer, new LoaderData(), this);
    }

    /**
     * Reinitialises the loaderData
     *
     * @param loaderData the new Loader data
     */
    protected void reInitProgressBar(LoaderData loaderData) {
        vikretaLoader.reInit(loaderData);
    }

    /**
     * Shows progress bar loader and blocks touches on the window while it is shown
     */
    protected void showProgressBar() {
        // FLAG_NOT_TOUCHABLE blocks all touches until hideProgressBar clears it. Every show needs
        // a matching hide, or the window stays untouchable.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        vikretaLoader.show();
    }

    /**
     * Hides progress bar
     */
    protected void hideProgressBar() {
        vikretaLoader.hide();
        // The loader is hidden before touches are allowed again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * This method updates the progress bar custom percentage
     *
     * @param percentage the percentage to show
     */
    protected void updateProgressBarPercentage(Integer percentage) {
        vikretaLoader.updatePercentage(percentage);
    }

    /**
     * Displays Generic Toast in Vikreta Mobile App.
     *
     * @param toastData        The data of the toast that needs to be displayed
     * @param clickableLayoutId the ID of the parent view the toast is shown in, android.R.id.content if null
     * @param onAlertClickListener the click listener for the alert
     */
    protected void showToast(ToastData toastData, Integer clickableLayoutId,
                             final MeridianAlert.OnAlertClickListener onAlertClickListener) {
        // A null id falls back to the root content view.
        if(clickableLayoutId == null) {
            clickableLayoutId = android.R.id.content;
        }
        vikretaToast.showToast(
                toastData,
                findViewById(clickableLayoutId),
                this,onAlertClickListener);
    }

    /**
     * Shows an error toast.
     *
     * @param message - message to be shown in the error toast.
     */
    protected void showErrorToast(String message) {
        vikretaToast.showErrorToast(
                findViewById(android.R.id.content),
                message,this);
    }

    /**
     * Shows an success toast.
     *
     * @param message - message to be shown in the success toast.
     */
    protected void showSuccessToast(String message) {
        vikretaToast.showSuccessToast(findViewById(android.R.id.content),
                message, this);
    }

    private void bindBaseLiveEventData() {
        ((BaseViewModel<?>) viewModel).baseLiveDataEvent.observe(this, event -> event.consumeOnSuccess(baseResponse -> {
            switch (baseResponse.getStatus()) {
                case LOADER_SHOW:
                    showProgressBar();
                    break;
                case LOADER_HIDE:
                    hideProgressBar();
                    break;
                default:
                    // Any other status is only logged.
                    VLog.e("not handle this status", baseResponse.getStatus());
            }
        }).consumeOnError(e -> VLog.e("Exception occurred", null, e)));
    }

    /**
     * Set the content view for the activity
     */
    protected void buildAndSetContentView() {
        setContentView(R.layout.base_activity);
        // The subclass layout is inflated in place of the sub_activity_view stub inside
        // base_activity.
        ViewStub viewStub = (ViewStub) findViewById(R.id.sub_activity_view);
        viewStub.setLayoutResource(getContentView());
        viewStub.inflate();
    }

    /**
     * Returns the progress bar resource id, created in base activity
     *
     * @return The resource id of progress bar
     */
    protected int getProgressBar() {
        // By default the loader is hosted in base_activity_id. Subclasses can override this to
        // host it elsewhere.
        return R.id.base_activity_id;
    }

    protected NavigationData getNavigationViewData() {
        // The top bar text is empty when the sitemap has no translation id for this class.
        final TranslatorStringIds translatorStringId = sitemapManager.getActivityDisplayableNameTranslationStringId(this.getClass().getName());
        final NavigationData navData = new NavigationData(R.id.drawer_layout, R.id.navigation_view,
                R.id.app_masthead, R.id.app_top_bar_text,
                (translatorStringId != null) ? stringTranslator.translate(translatorStringId) : "",
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        return navData;
    }

    protected void displayIntentMessageInToast(Intent intent) {
        final String successMessage = intent.getStringExtra(SUCCESS_TOAST_MESSAGE_INTENT_KEY);
        final String errorMessage = intent.getStringExtra(ERROR_TOAST_MESSAGE_INTENT_KEY);
        // If both extras are present, only the success message is shown.
        if (successMessage != null) {
            showSuccessToast(successMessage);
        } else if (errorMessage != null) {
            showErrorToast(errorMessage);
        }
    }

}
