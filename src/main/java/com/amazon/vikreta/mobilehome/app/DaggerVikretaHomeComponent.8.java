package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.help.HelpViewModel;
import com.amazon.vikreta.mobilehome.help.modules.HelpActivityModule_HelpActivity;
import com.amazon.vikreta.mobilehome.help.modules.HelpModule;
import com.amazon.vikreta.mobilehome.help.modules.HelpModule_HelpActivityViewModelModule_HelpViewModelFactory;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivityModule_HomeActivity;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragment;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragmentModule;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragmentModule_HomeDetailsFragment;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory;
import com.amazon.vikreta.mobilehome.home.HomeDetailsFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.home.HomeDetailsViewModel;
import com.amazon.vikreta.mobilehome.home.HomeModule;
import com.amazon.vikreta.mobilehome.home.HomeModule_HomeViewModelModule_HomeViewModelFactory;
import com.amazon.vikreta.mobilehome.home.HomeViewModel;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity_MembersInjector;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionViewModel;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionActivityModule_LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionModule;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory;
import com.amazon.vikreta.mobilehome.login.LoginManager;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule_CountrySelectionFragment;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule_StartActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * Holds one subcomponent per screen; each reaches shared bindings (schedulers, repositories, core
 * services) through its VikretaHomeComponentImpl reference rather than holding copies.
 */
public final class DaggerVikretaHomeComponent {

    /**
     * Injects LanguageSelectionActivity; its view model needs the parent's scheduler, user data
     * repository and string translator providers.
     */
    private static final class LanguageSelectionActivitySubcomponentImpl implements LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent {
        private Provider<ViewModel> languageSelectionActivityViewModelProvider;

        private final LanguageSelectionActivitySubcomponentImpl languageSelectionActivitySubcomponentImpl = this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        /**
         * The parent reference must be assigned before initialize runs, because initialize reads
         * the parent's provider fields; swapping these two lines would throw NullPointerException.
         */
        private LanguageSelectionActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                LanguageSelectionModule.LanguageSelectionViewModelModule module, LanguageSelectionActivity activity) {
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
            initialize(module, activity);
        }

        /**
         * Built anew on each call. Guava's ImmutableMap rejects null values, so this must only be
         * called after initialize has set the provider.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LanguageSelectionViewModel.class, languageSelectionActivityViewModelProvider);
        }

        /**
         * Each call returns a new factory over a new map. The factory can only serve
         * LanguageSelectionViewModel.
         */
        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(LanguageSelectionModule.LanguageSelectionViewModelModule module,
                LanguageSelectionActivity activity) {
            languageSelectionActivityViewModelProvider = LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory.create(module,
                    vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.userDataRepositoryProvider,
                    vikretaHomeComponentImpl.stringTranslatorProvider);
        }

        @Override
        public void inject(LanguageSelectionActivity activity) {
            injectLanguageSelectionActivity(activity);
        }

        /**
         * The activity gets the parent's dispatching injector, so fragments under this activity
         * resolve only through the parent's entries. The steps set independent members, so their
         * order carries no meaning.
         */
        private LanguageSelectionActivity injectLanguageSelectionActivity(LanguageSelectionActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                    vikretaHomeComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectFactory(activity, viewModelProviderFactory());
            // Each core service goes through checkNotNullFromComponent, so a null from the core
            // component fails here with NullPointerException instead of later inside the activity.
            BaseActivity_MembersInjector.injectVikretaToast(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
            BaseActivity_MembersInjector.injectStringTranslator(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseActivity_MembersInjector.injectVikretaLoader(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
            BaseActivity_MembersInjector.injectNavigationManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseActivity_MembersInjector.injectActivityDataStore(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
            BaseActivity_MembersInjector.injectMetricsInitialiser(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
            BaseActivity_MembersInjector.injectCrashDetection(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
            BaseActivity_MembersInjector.injectSitemapManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            // Only this activity also receives user settings storage; the other activities stop at
            // the base members.
            LanguageSelectionActivity_MembersInjector.injectUserSettingsStorage(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.userSettingsStorage()));
            return activity;
        }
    }

    /**
     * Same shape as the language screen, but its view model provider takes only the module and
     * nothing from the parent.
     */
    private static final class HelpActivitySubcomponentImpl implements HelpActivityModule_HelpActivity.HelpActivitySubcomponent {
        private Provider<ViewModel> helpViewModelProvider;

        private final HelpActivitySubcomponentImpl helpActivitySubcomponentImpl = this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        private HelpActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                HelpModule.HelpActivityViewModelModule module, HelpActivity activity) {
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
            initialize(module, activity);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HelpViewModel.class, helpViewModelProvider);
        }

        /**
         * The map has one key, so the factory can serve only HelpViewModel.
         */
        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(HelpModule.HelpActivityViewModelModule module, HelpActivity activity) {
            helpViewModelProvider = HelpModule_HelpActivityViewModelModule_HelpViewModelFactory.create(module);
        }

        @Override
        public void inject(HelpActivity activity) {
            injectHelpActivity(activity);
        }

        /**
         * Like the language screen, this activity uses the parent's injector and registers no
         * fragments of its own.
         */
        private HelpActivity injectHelpActivity(HelpActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                    vikretaHomeComponentImpl.dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectFactory(activity, viewModelProviderFactory());
            BaseActivity_MembersInjector.injectVikretaToast(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
            BaseActivity_MembersInjector.injectStringTranslator(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseActivity_MembersInjector.injectVikretaLoader(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
            BaseActivity_MembersInjector.injectNavigationManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseActivity_MembersInjector.injectActivityDataStore(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
            BaseActivity_MembersInjector.injectMetricsInitialiser(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
            BaseActivity_MembersInjector.injectCrashDetection(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
            BaseActivity_MembersInjector.injectSitemapManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            return activity;
        }
    }

    /**
     * The only activity here that owns a child: it builds its own injector map so
     * HomeDetailsFragment can be injected under it.
     */
    private static final class HomeActivitySubcomponentImpl implements HomeActivityModule_HomeActivity.HomeActivitySubcomponent {
        private Provider<HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory> homeDetailsFragmentSubcomponentFactoryProvider;

        private Provider<ViewModel> homeViewModelProvider;

        /**
         * Passed to each fragment factory so the fragment can read this activity's
         * homeViewModelProvider and injector map.
         */
        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        private HomeActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                HomeModule.HomeViewModelModule module, HomeActivity activity) {
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
            initialize(module, activity);
        }

        // The parent component's injector factories plus the fragment factory scoped to this activity.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
            ) {
            // Nine entries, matching the expected size: the parent's eight activities plus this
            // activity's fragment. Update the size when adding or removing an entry. The builder's
            // build() throws IllegalArgumentException on a duplicate class key. The raw Provider
            // casts are needed because Provider is invariant, so each concrete factory provider
            // must be widened to Provider<AndroidInjector.Factory<?>> unchecked.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9)
                .put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider)
                .put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider)
                .put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider)
                .put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider)
                .put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider)
                .put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider)
                .put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider)
                .put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider)
                .put(HomeDetailsFragment.class, (Provider) homeDetailsFragmentSubcomponentFactoryProvider)
                .build();
        }

        /**
         * A new injector and a new map on every call; nothing is cached between calls.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            // The string-keyed map is empty, so all lookups go through the class keys above.
            return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class, homeViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(HomeModule.HomeViewModelModule module, HomeActivity activity) {
            // Each get() returns a new factory tied to this activity subcomponent. It uses the
            // outer instance rather than a copy, so fragments see the providers as they are when
            // the factory is built.
            homeDetailsFragmentSubcomponentFactoryProvider = new Provider<HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory>() {
                @Override
                public HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory get() {
                    return new HomeDetailsFragmentSubcomponentFactory(HomeActivitySubcomponentImpl.this.vikretaHomeComponentImpl,
                            HomeActivitySubcomponentImpl.this.homeActivitySubcomponentImpl);
                }
            };
            // Must be set here as well as in the activity's own map, because the fragment
            // subcomponent reads this field directly to expose HomeViewModel.
            homeViewModelProvider = HomeModule_HomeViewModelModule_HomeViewModelFactory.create(module);
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        private HomeActivity injectHomeActivity(HomeActivity activity) {
            // Unlike the help and language screens, this uses the activity's own injector, which
            // adds HomeDetailsFragment. Using the parent's would leave that fragment without an
            // injector factory.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                    dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectFactory(activity, viewModelProviderFactory());
            BaseActivity_MembersInjector.injectVikretaToast(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
            BaseActivity_MembersInjector.injectStringTranslator(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseActivity_MembersInjector.injectVikretaLoader(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
            BaseActivity_MembersInjector.injectNavigationManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseActivity_MembersInjector.injectActivityDataStore(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
            BaseActivity_MembersInjector.injectMetricsInitialiser(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
            BaseActivity_MembersInjector.injectCrashDetection(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
            BaseActivity_MembersInjector.injectSitemapManager(activity,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            return activity;
        }
    }

    /**
     * Keeps references to both the parent and the hosting activity subcomponent. Its bindings come
     * from the parent, its view model map and injector come partly from the activity.
     */
    private static final class HomeDetailsFragmentSubcomponentImpl implements HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent {
        private Provider<ViewModel> homeDetailsViewModelProvider;

        private final HomeDetailsFragmentSubcomponentImpl homeDetailsFragmentSubcomponentImpl = this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

        private HomeDetailsFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
                HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module, HomeDetailsFragment fragment) {
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
            this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
            initialize(module, fragment);
        }

        // The fragment can resolve both its own view model and the hosting activity's.
        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // HomeViewModel and HomeDetailsViewModel must stay distinct keys, because
            // ImmutableMap.of throws IllegalArgumentException on a duplicate key. The
            // HomeViewModel entry reuses the activity's provider object instead of creating
            // another.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class, homeActivitySubcomponentImpl.homeViewModelProvider,
                    HomeDetailsViewModel.class, homeDetailsViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Only the module is used; the fragment argument is accepted but does not feed any
         * provider.
         */
        private void initialize(HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module,
                HomeDetailsFragment fragment) {
            homeDetailsViewModelProvider = HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory.create(module);
        }

        @Override
        public void inject(HomeDetailsFragment fragment) {
            injectHomeDetailsFragment(fragment);
        }

        private HomeDetailsFragment injectHomeDetailsFragment(HomeDetailsFragment fragment) {
            // Uses the hosting activity's injector, so any fragment nested inside resolves through
            // the same nine-entry map.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
                    homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // A fragment gets a smaller base set than an activity: no toast, loader, data store,
            // metrics or crash detection.
            BaseFragment_MembersInjector.injectFactory(fragment, viewModelProviderFactory());
            BaseFragment_MembersInjector.injectStringTranslator(fragment,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseFragment_MembersInjector.injectNavigationManager(fragment,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseFragment_MembersInjector.injectSitemapManager(fragment,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            // Only this fragment receives in-app update; a null from the core component fails here
            // with NullPointerException.
            HomeDetailsFragment_MembersInjector.injectInAppUpdate(fragment,
                    Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.inAppUpdate()));
            return fragment;
        }
    }

    private static final class StartActivitySubcomponentImpl implements StartActivityModule_StartActivity.StartActivitySubcomponent {
        private Provider<CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;

        private Provider<LoginManager> loginManagerProvider;
    }
}
