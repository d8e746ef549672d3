package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.devices.VikretaDevicesComponent;
import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.user.UserDataRepository;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.orders.VikretaOrdersComponent;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivityModule_ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersModule;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersViewModel;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragment;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule_ManageOrdersFragment;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentViewModel;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;
import com.amazon.vikreta.widgets.VikretaWidgetsComponent;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;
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
 * Holds the home component and the ManageOrders subcomponents, which together wire activities,
 * fragments and their ViewModels.
 */
public final class DaggerVikretaHomeComponent {

    /**
     * Home component that reads its bindings from the core, widgets and orders components held
     * below, through the small Provider adapters in this class.
     */
    private static final class VikretaHomeComponentImpl implements VikretaHomeComponent {
        private final VikretaCoreComponent vikretaCoreComponent;
        private final VikretaWidgetsComponent vikretaWidgetsComponent;
        private final VikretaOrdersComponent vikretaOrdersComponent;

        /**
         * Each adapter below asks its component again on every get(). Nothing is cached here, so
         * whether the same instance comes back depends on that component.
         */
        private static final class AwuiHttpServiceProvider implements Provider<HttpService> {
            private final VikretaCoreComponent vikretaCoreComponent;
            AwuiHttpServiceProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }

            @Override
            public HttpService get() {
                // Throws NullPointerException if the core component hands back null, so a missing
                // binding fails here and not later in the consumer.
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.awuiHttpService());
            }
        }

        private static final class UserDataRepositoryProvider implements Provider<UserDataRepository> {
            private final VikretaCoreComponent vikretaCoreComponent;
            UserDataRepositoryProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }
            @Override
            public UserDataRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.userDataRepository());
            }
        }

        private static final class SchedulerProviderProvider implements Provider<BaseSchedulerProvider> {
            private final VikretaCoreComponent vikretaCoreComponent;
            SchedulerProviderProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }
            @Override
            public BaseSchedulerProvider get() {
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.schedulerProvider());
            }
        }

        private static final class AccessRepositoryProvider implements Provider<AccessRepository> {
            private final VikretaCoreComponent vikretaCoreComponent;
            AccessRepositoryProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }
            @Override
            public AccessRepository get() { return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.accessRepository());
            }
        }

        private static final class WarehouseRepositoryProvider implements Provider<WarehouseRepository> {
            private final VikretaCoreComponent vikretaCoreComponent;

            WarehouseRepositoryProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }

            @Override
            public WarehouseRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.warehouseRepository());
            }
        }

        private static final class FragmentLifecycleExecutorProvider
                implements Provider<FragmentLifecycleExecutor> {
            private final VikretaCoreComponent vikretaCoreComponent;

            FragmentLifecycleExecutorProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }

            @Override
            public FragmentLifecycleExecutor get() {
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.fragmentLifecycleExecutor());
            }
        }

        private static final class DeviceDateProviderProvider implements Provider<DeviceDataProvider> {
            private final VikretaCoreComponent vikretaCoreComponent;

            DeviceDateProviderProvider(VikretaCoreComponent vikretaCoreComponent) {
                this.vikretaCoreComponent = vikretaCoreComponent;
            }

            @Override
            public DeviceDataProvider get() {
                return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.deviceDateProvider());
            }
        }

        /**
         * Providers from here on read from the widgets component rather than the core one. The
         * null check on get() is the same.
         */
        private static final class DimensionUpdateRepositoryProvider implements Provider<DimensionUpdateRepository> {
            private final VikretaWidgetsComponent vikretaWidgetsComponent;
            DimensionUpdateRepositoryProvider(VikretaWidgetsComponent vikretaWidgetsComponent) {
                this.vikretaWidgetsComponent = vikretaWidgetsComponent;
            }
            @Override
            public DimensionUpdateRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaWidgetsComponent.dimensionUpdateRepository());
            }
        }


        private static final class DimensionFragmentViewModelManagerProvider implements Provider<DimensionFragmentViewModelManager> {
            private final VikretaWidgetsComponent vikretaWidgetsComponent;
            DimensionFragmentViewModelManagerProvider(VikretaWidgetsComponent vikretaWidgetsComponent) {
                this.vikretaWidgetsComponent = vikretaWidgetsComponent;
            }
            @Override
            public DimensionFragmentViewModelManager get() {
                return Preconditions.checkNotNullFromComponent(vikretaWidgetsComponent.dimensionFragmentViewModelManager());
            }
        }

        private static final class MLDimensionRecommendationManagerProvider implements Provider<MLDimensionRecommendationManager> {
            private final VikretaWidgetsComponent vikretaWidgetsComponent;
            MLDimensionRecommendationManagerProvider(VikretaWidgetsComponent vikretaWidgetsComponent) {
                this.vikretaWidgetsComponent = vikretaWidgetsComponent;
            }
            @Override
            public MLDimensionRecommendationManager get() {
                return Preconditions.checkNotNullFromComponent(vikretaWidgetsComponent.mLDimensionRecommendationManager());
            }
        }

        /**
         * Reads from the devices component passed to its constructor, which is not one of the
         * three component fields held above.
         */
        private static final class ScannerRepositoryProvider implements Provider<ScannerRepository> {
            private final VikretaDevicesComponent vikretaDevicesComponent;
            ScannerRepositoryProvider(VikretaDevicesComponent vikretaDevicesComponent) {
                this.vikretaDevicesComponent = vikretaDevicesComponent;
            }
            @Override
            public ScannerRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaDevicesComponent.scannerRepository());
            }
        }

        /**
         * Providers from here on read from the orders component.
         */
        private static final class PickListDataRepositoryProvider implements Provider<PickListDataRepository> {
            private final VikretaOrdersComponent vikretaOrdersComponent;
            PickListDataRepositoryProvider(VikretaOrdersComponent vikretaOrdersComponent) {
                this.vikretaOrdersComponent = vikretaOrdersComponent;
            }
            @Override
            public PickListDataRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaOrdersComponent.pickListDataRepository());
            }
        }

        private static final class OrderAttributesHelperProvider implements Provider<OrderAttributesHelper> {
            private final VikretaOrdersComponent vikretaOrdersComponent;
            OrderAttributesHelperProvider(VikretaOrdersComponent vikretaOrdersComponent) {
                this.vikretaOrdersComponent = vikretaOrdersComponent;
            }

            @Override
            public OrderAttributesHelper get() {
                return Preconditions.checkNotNullFromComponent(vikretaOrdersComponent.orderAttributesHelper());
            }
        }

        private static final class ManageOrdersDataRepositoryProvider implements Provider<ManageOrdersDataRepository> {
            private final VikretaOrdersComponent vikretaOrdersComponent;
            ManageOrdersDataRepositoryProvider(VikretaOrdersComponent vikretaOrdersComponent) {
                this.vikretaOrdersComponent = vikretaOrdersComponent;
            }

            @Override
            public ManageOrdersDataRepository get() {
                return Preconditions.checkNotNullFromComponent(vikretaOrdersComponent.manageOrdersDataRepository());
            }
        }
    }

    /**
     * Subcomponent for one ManageOrdersActivity. It adds the ManageOrdersFragment injector and the
     * ManageOrdersViewModel on top of the home component's bindings.
     */
    private static final class ManageOrdersActivitySubcomponentImpl
            implements ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent {
        /**
         * Lets the anonymous provider in initialize() pass this subcomponent to each fragment
         * factory it creates.
         */
        private final ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl = this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        private Provider<ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory>
        manageOrdersFragmentSubcomponentFactoryProvider;

        private Provider<ViewModel> manageOrdersViewModelProvider;

        private ManageOrdersActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                                                     ManageOrdersModule.ManageOrdersActivityViewModelModule module,
                                                     ManageOrdersActivity manageOrdersActivity) {
            // Must be set before initialize(), which reads providers from the home component at
            // once. The other order throws NullPointerException.
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;

            initialize(module, manageOrdersActivity);
        }

        /**
         * Maps each injectable class to the factory that builds its injector. Eight entries come
         * from the home component and ManageOrdersFragment comes from this subcomponent.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // The expected size of 9 matches the entries put below. ImmutableMap's build() throws
            // on a duplicate class key or a null provider, so this must not run before
            // initialize().
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9)
                    .put(StartActivity.class, (Provider) vikretaHomeComponentImpl
                            .startActivitySubcomponentFactoryProvider)
                    .put(HomeActivity.class, (Provider) vikretaHomeComponentImpl
                            .homeActivitySubcomponentFactoryProvider)
                    .put(HelpActivity.class, (Provider) vikretaHomeComponentImpl
                            .helpActivitySubcomponentFactoryProvider)
                    .put(LanguageSelectionActivity.class,
                            (Provider) vikretaHomeComponentImpl
                                    .languageSelectionActivitySubcomponentFactoryProvider)
                    .put(QuickInboundActivity.class,
                            (Provider) vikretaHomeComponentImpl
                                    .quickInboundActivitySubcomponentFactoryProvider)
                    .put(AdjustmentActivity.class,
                            (Provider) vikretaHomeComponentImpl
                                    .adjustmentActivitySubcomponentFactoryProvider)
                    .put(PickActivity.class,
                            (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider)
                    .put(ManageOrdersActivity.class,
                            (Provider) vikretaHomeComponentImpl
                                    .manageOrdersActivitySubcomponentFactoryProvider)
                    .put(ManageOrdersFragment.class,
                            (Provider) manageOrdersFragmentSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * A new injector and map are built on every call. Activity and fragment injection each
         * call this once. The empty second map means no injector can be found by class-name
         * string.
         */
        private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
            return DispatchingAndroidInjector_Factory.newInstance(
                    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * ManageOrdersViewModel is the only key, so no other ViewModel class has a provider at the
         * activity level.
         */
        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                    ManageOrdersViewModel.class, manageOrdersViewModelProvider);
        }

        /**
         * Builds a fresh factory over the map above each time it is called.
         */
        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory
                    .vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule,
                            mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(ManageOrdersModule.ManageOrdersActivityViewModelModule module,
                                ManageOrdersActivity manageOrdersActivity) {
            // Each get() makes a new fragment factory tied to this activity subcomponent.
            // Fragments created under one activity therefore share its ManageOrdersViewModel
            // provider.
            this.manageOrdersFragmentSubcomponentFactoryProvider =
                    new Provider<ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory>() {
                        @Override
                        public ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory get() {
                            return new ManageOrdersFragmentSubcomponentFactory(vikretaHomeComponentImpl,
                                    manageOrdersActivitySubcomponentImpl);
                        }
                    };
            // Built once per activity subcomponent. Fragment subcomponents reuse this same
            // provider instead of making their own.
            this.manageOrdersViewModelProvider =
                    ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory.create(
                            module,
                            vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider,
                            vikretaHomeComponentImpl.schedulerProvider);
        }

        @Override
        public void inject(ManageOrdersActivity manageOrdersActivity) {
            injectManageOrdersActivity(manageOrdersActivity);
        }

        /**
         * The injector is set first so the activity can inject its fragments. The core services
         * below are fetched and null-checked on each injection. A null one throws partway and
         * leaves later fields unset.
         */
        private ManageOrdersActivity injectManageOrdersActivity(ManageOrdersActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, dispatchingAndroidInjectorOfObject());
            BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
            BaseActivity_MembersInjector.injectVikretaToast(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
            BaseActivity_MembersInjector.injectStringTranslator(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseActivity_MembersInjector.injectVikretaLoader(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
            BaseActivity_MembersInjector.injectNavigationManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseActivity_MembersInjector.injectActivityDataStore(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
            BaseActivity_MembersInjector.injectMetricsInitialiser(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
            BaseActivity_MembersInjector.injectCrashDetection(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
            BaseActivity_MembersInjector.injectSitemapManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            return instance;
        }


    }

    /**
     * Subcomponent for one ManageOrdersFragment. It keeps a link to the enclosing activity
     * subcomponent so it can share that activity's ViewModel provider and injector map.
     */
    private static final class ManageOrdersFragmentSubcomponentImpl
            implements ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent {

        /**
         * Self-reference kept alongside the activity one. Nothing shown here reads it.
         */
        private final ManageOrdersFragmentSubcomponentImpl manageOrdersFragmentSubcomponentImpl =
                this;

        private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

        private final ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl;

        private Provider<ViewModel> manageOrdersFragmentViewModelProvider;

        private ManageOrdersFragmentSubcomponentImpl(
                VikretaHomeComponentImpl vikretaHomeComponentImpl,
                ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl,
                ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
                ManageOrdersFragment fragment) {
            // Both parents must be set before initialize(), which reads the home component's
            // providers immediately.
            this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
            this.manageOrdersActivitySubcomponentImpl = manageOrdersActivitySubcomponentImpl;

            initialize(module, fragment);
        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>>
        mapOfClassOfAndProviderOfViewModel() {
            // Carries the activity's ManageOrdersViewModel provider as well as the fragment's own,
            // so this fragment's factory can serve both classes. ImmutableMap.of rejects duplicate
            // keys and null values.
            return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
                    ManageOrdersViewModel.class,
                    manageOrdersActivitySubcomponentImpl.manageOrdersViewModelProvider,
                    ManageOrdersFragmentViewModel.class,
                    manageOrdersFragmentViewModelProvider);
        }

        private ViewModelProvider.Factory viewModelProviderFactory() {
            return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory
                    .vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule,
                            mapOfClassOfAndProviderOfViewModel());
        }

        private void initialize(ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
                                ManageOrdersFragment fragment) {
            // A new provider for each fragment subcomponent, unlike the activity-level one, which
            // is shared.
            this.manageOrdersFragmentViewModelProvider =
                    ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory.create(
                            module,
                            vikretaHomeComponentImpl.manageOrdersDataRepositoryProvider,
                            vikretaHomeComponentImpl.schedulerProvider,
                            vikretaHomeComponentImpl.stringTranslatorProvider);
        }

        @Override
        public void inject(ManageOrdersFragment fragment) {
            injectManageOrdersFragment(fragment);
        }

        private ManageOrdersFragment injectManageOrdersFragment(ManageOrdersFragment instance) {
            // Reuses the activity subcomponent's map, so a fragment can inject any class the
            // activity can, including further ManageOrdersFragment instances.
            DaggerFragment_MembersInjector.injectAndroidInjector(
                    instance,
                    manageOrdersActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
            // Uses this fragment's own factory, not the activity's, because only this one includes
            // ManageOrdersFragmentViewModel.
            BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
            BaseFragment_MembersInjector.injectStringTranslator(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
            BaseFragment_MembersInjector.injectNavigationManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
            BaseFragment_MembersInjector.injectSitemapManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
            return instance;
        }
    }
}
