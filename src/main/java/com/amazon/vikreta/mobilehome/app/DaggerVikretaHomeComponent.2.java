package com.amazon.vikreta.mobilehome.app;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.location.LocationProvider;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.devices.VikretaDevicesComponent;
import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.VikretaInventoryComponent;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryRemoteDataSource;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory;
import com.amazon.vikreta.inventory.adjustment.data.InventoryAdjustmentServiceClient;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryClientFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryDataRepositoryFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository;
import com.amazon.vikreta.inventory.data.shared.InventoryRemoteDataSource;
import com.amazon.vikreta.inventory.data.shared.InventoryServiceClient;
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule_QuickinboundActivity;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundDataRepositoryFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundServiceClientFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository;
import com.amazon.vikreta.inventory.inbound.data.InboundRemoteDataSource;
import com.amazon.vikreta.inventory.inbound.data.InboundServiceClient;
import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.user.UserDataRepository;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;
import com.amazon.vikreta.mobilehome.help.modules.HelpActivityModule_HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivityModule_HomeActivity;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionActivityModule_LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule_StartActivity;
import com.amazon.vikreta.orders.VikretaOrdersComponent;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivityModule_ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository;
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule_PickActivity;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;
import com.amazon.vikreta.widgets.VikretaWidgetsComponent;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Provider;

public final class DaggerVikretaHomeComponent {
  /**
   * Holds the providers for the home app graph. Bindings come from this app's modules and from the
   * core, devices, widgets, inventory and orders components.
   */
  private static final class VikretaHomeComponentImpl implements VikretaHomeComponent {
    private final VikretaCoreComponent vikretaCoreComponent;

    /**
     * Self-reference handed to each activity subcomponent factory so subcomponents can reach the
     * parent's providers.
     */
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl = this;

    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private Provider<StringTranslator> stringTranslatorProvider;

    private Provider<UserDataRepo> userDataRepoProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<DeviceDataProvider> deviceDateProvider;

    private Provider<Geocoder> providesGeoCoderProvider;

    private Provider<LocationManager> providesLocationManagerProvider;

    private Provider<LocationProvider> providesLocationProvider;

    private Provider<BaseSchedulerProvider> schedulerProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider;

    private Provider<InventoryServiceClient> providesInventoryClientProvider;

    private Provider<InventoryRemoteDataSource> providesInventoryRemoteDataSourceProvider;

    private Provider<InventoryDataRepository> providesInventoryDataRepositoryProvider;

    private Provider<InboundServiceClient> providesInboundServiceClientProvider;

    private Provider<InboundRemoteDataSource> providesInboundRemoteDataSourceProvider;

    private Provider<InboundDataRepository> providesInboundDataRepositoryProvider;

    private Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider;

    private Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider;

    private Provider<MLDimensionRecommendationManager> mLDimensionRecommendationManagerProvider;

    private Provider<ScannerRepository> scannerRepositoryProvider;

    private Provider<InventoryAdjustmentServiceClient> providesInventoryAdjustmentServiceClientProvider;

    private Provider<AdjustInventoryRemoteDataSource> providesAdjustInventoryRemoteDataSourceProvider;

    private Provider<AdjustInventoryDataRepository> providesAdjustInventoryDataRepositoryProvider;

    private Provider<PickListDataRepository> pickListDataRepositoryProvider;

    private Provider<OrderAttributesHelper> orderAttributesHelperProvider;

    private Provider<AccessRepository> accessRepositoryProvider;

    private Provider<Void> eagerInitializationProvider;

    private Provider<Void> eagerInitializationProvider2;

    private Provider<Void> eagerInitializationProvider3;

    private Provider<Void> eagerInitializationProvider4;

    private Provider<Void> eagerInitializationProvider5;

    private Provider<HttpService> awuiHttpServiceProvider;

    private Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

    private Provider<WarehouseRepository> warehouseRepositoryProvider;

    private Provider<HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<StartActivityModule_StartActivity.StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

    private Provider<LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory> languageSelectionActivitySubcomponentFactoryProvider;

    private Provider<InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory> quickInboundActivitySubcomponentFactoryProvider;

    private Provider<AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory> adjustmentActivitySubcomponentFactoryProvider;

    private Provider<PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory> pickActivitySubcomponentFactoryProvider;

    private Provider<ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory> manageOrdersActivitySubcomponentFactoryProvider;

    /**
     * Builds every provider this component hands out. Order matters: each factory call below
     * captures the Provider fields passed to it at that moment, so a provider must be assigned
     * before any line that passes it on. Moving a line above its inputs would capture null and
     * fail only on first use, not here.
     */
    private void initialize(final VikretaMobileCoreModule vikretaMobileCoreModuleParam,
        final VikretaAppModule vikretaAppModuleParam,
        final InboundDataModule inboundDataModuleParam,
        final InventoryDataModule inventoryDataModuleParam,
        final AdjustmentDataModule adjustmentDataModuleParam,
        final VikretaDevicesComponent vikretaDevicesComponentParam,
        final VikretaCoreComponent vikretaCoreComponentParam,
        final VikretaWidgetsComponent vikretaWidgetsComponentParam,
        final VikretaInventoryComponent vikretaInventoryComponentParam,
        final VikretaOrdersComponent vikretaOrdersComponentParam, final Application applicationParam) {
      // The activity subcomponent factory providers come first because they read no other field.
      // Each get() builds a new factory bound to this component, so the factories themselves are
      // not shared.
      this.startActivitySubcomponentFactoryProvider = new Provider<StartActivityModule_StartActivity.StartActivitySubcomponent.Factory>() {
        @Override
        public StartActivityModule_StartActivity.StartActivitySubcomponent.Factory get() {
          return new StartActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.homeActivitySubcomponentFactoryProvider = new Provider<HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory>() {
        @Override
        public HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory get() {
          return new HomeActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.helpActivitySubcomponentFactoryProvider = new Provider<HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory>() {
        @Override
        public HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory get() {
          return new HelpActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.languageSelectionActivitySubcomponentFactoryProvider = new Provider<LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory>() {
        @Override
        public LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory get(
            ) {
          return new LanguageSelectionActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.quickInboundActivitySubcomponentFactoryProvider = new Provider<InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory>() {
        @Override
        public InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory get(
            ) {
          return new QuickInboundActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.adjustmentActivitySubcomponentFactoryProvider = new Provider<AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory>() {
        @Override
        public AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory get(
            ) {
          return new AdjustmentActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.pickActivitySubcomponentFactoryProvider = new Provider<PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory>() {
        @Override
        public PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory get() {
          return new PickActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      this.manageOrdersActivitySubcomponentFactoryProvider = new Provider<ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory>() {
        @Override
        public ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory get(
            ) {
          return new ManageOrdersActivitySubcomponentFactory(vikretaHomeComponentImpl);
        }
      };
      // These delegate to the other feature components on every get(). They are not memoized here,
      // so how often the work runs depends on those components.
      this.eagerInitializationProvider = new EagerInitializationProvider(vikretaCoreComponentParam);
      this.eagerInitializationProvider2 = new EagerInitializationProvider2(vikretaWidgetsComponentParam);
      this.eagerInitializationProvider3 = new EagerInitializationProvider3(vikretaInventoryComponentParam);
      this.eagerInitializationProvider4 = new EagerInitializationProvider4(vikretaOrdersComponentParam);
      this.stringTranslatorProvider = new StringTranslatorProvider(vikretaCoreComponentParam);
      // Wrapped in DoubleCheck so the combined eager start-up runs at most once per component,
      // however often eagerInitialization() is called. It needs the four per-module eager
      // providers and the string translator, so those are assigned on the lines just above.
      this.eagerInitializationProvider5 = DoubleCheck.provider(VikretaAppModule_EagerInitializationFactory.create(vikretaAppModuleParam, eagerInitializationProvider, eagerInitializationProvider2, eagerInitializationProvider3, eagerInitializationProvider4, stringTranslatorProvider));
      // Every get() returns the Application passed to the builder; no copy is made.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // The context is memoized, and the location manager and geocoder below are built from it, so
      // this line must stay above them.
      this.contextProvider = DoubleCheck.provider(VikretaAppModule_ContextFactory.create(vikretaAppModuleParam, applicationProvider));
      // Providers that wrap a parent component call it on each get(). Any scoping comes from that
      // component, not from this one.
      this.userDataRepoProvider = new UserDataRepoProvider(vikretaCoreComponentParam);
      this.authManagerProvider = new AuthManagerProvider(vikretaCoreComponentParam);
      this.deviceDateProvider = new DeviceDateProviderProvider(vikretaCoreComponentParam);
      this.providesLocationManagerProvider = DoubleCheck.provider(VikretaAppModule_ProvidesLocationManagerFactory.create(vikretaAppModuleParam, contextProvider));
      this.providesGeoCoderProvider = DoubleCheck.provider(VikretaAppModule_ProvidesGeoCoderFactory.create(vikretaAppModuleParam, contextProvider));
      // Needs the location manager, the geocoder and deviceDateProvider already assigned; all
      // three are set on the lines above.
      this.providesLocationProvider = DoubleCheck.provider(VikretaAppModule_ProvidesLocationProviderFactory.create(vikretaAppModuleParam, providesLocationManagerProvider, providesGeoCoderProvider, deviceDateProvider));
      this.fragmentLifecycleExecutorProvider = new FragmentLifecycleExecutorProvider(vikretaCoreComponentParam);
      this.warehouseRepositoryProvider = new WarehouseRepositoryProvider(vikretaCoreComponentParam);
      this.schedulerProvider = new SchedulerProviderProvider(vikretaCoreComponentParam);
      this.userDataRepositoryProvider = new UserDataRepositoryProvider(vikretaCoreComponentParam);
      this.manageOrdersDataRepositoryProvider = new ManageOrdersDataRepositoryProvider(vikretaOrdersComponentParam);
      // The inventory, inbound and adjustment service clients below all take this HTTP service, so
      // it must be assigned before them.
      this.awuiHttpServiceProvider = new AwuiHttpServiceProvider(vikretaCoreComponentParam);
      // The inventory client, remote source and repository form a chain: client, then remote
      // source, then repository. Each is memoized, so one instance of each exists per component.
      this.providesInventoryClientProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryClientFactory.create(inventoryDataModuleParam, awuiHttpServiceProvider));
      this.providesInventoryRemoteDataSourceProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory.create(inventoryDataModuleParam, providesInventoryClientProvider));
      this.providesInventoryDataRepositoryProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryDataRepositoryFactory.create(inventoryDataModuleParam, providesInventoryRemoteDataSourceProvider));
      this.providesInboundServiceClientProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundServiceClientFactory.create(inboundDataModuleParam, awuiHttpServiceProvider));
      this.providesInboundRemoteDataSourceProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundRemoteDataSourceFactory.create(inboundDataModuleParam, providesInboundServiceClientProvider));
      // Besides its remote source, the inbound repository needs warehouseRepositoryProvider, which
      // is assigned earlier in this method.
      this.providesInboundDataRepositoryProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundDataRepositoryFactory.create(inboundDataModuleParam, providesInboundRemoteDataSourceProvider, warehouseRepositoryProvider));
      this.dimensionFragmentViewModelManagerProvider = new DimensionFragmentViewModelManagerProvider(vikretaWidgetsComponentParam);
      this.dimensionUpdateRepositoryProvider = new DimensionUpdateRepositoryProvider(vikretaWidgetsComponentParam);
      this.mLDimensionRecommendationManagerProvider = new MLDimensionRecommendationManagerProvider(vikretaWidgetsComponentParam);
      this.scannerRepositoryProvider = new ScannerRepositoryProvider(vikretaDevicesComponentParam);
      // Same client, remote source and repository chain as for inventory, and also built on the
      // shared HTTP service.
      this.providesInventoryAdjustmentServiceClientProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory.create(adjustmentDataModuleParam, awuiHttpServiceProvider));
      this.providesAdjustInventoryRemoteDataSourceProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory.create(adjustmentDataModuleParam, providesInventoryAdjustmentServiceClientProvider));
      this.providesAdjustInventoryDataRepositoryProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory.create(adjustmentDataModuleParam, providesAdjustInventoryRemoteDataSourceProvider));
      this.pickListDataRepositoryProvider = new PickListDataRepositoryProvider(vikretaOrdersComponentParam);
      this.orderAttributesHelperProvider = new OrderAttributesHelperProvider(vikretaOrdersComponentParam);
      this.accessRepositoryProvider = new AccessRepositoryProvider(vikretaCoreComponentParam);
    }

    /**
     * Entry point for the application object. It only fills the Android injector, which later
     * injects activities through the subcomponent factories.
     */
    @Override
    public void inject(VikretaMobileApplication application) {
      injectVikretaMobileApplication(application);
    }

    /**
     * Runs the memoized start-up chain. The value is always null because the type is Void; the
     * call matters only for its side effects, which happen once.
     */
    @Override
    public Void eagerInitialization() {
      return eagerInitializationProvider5.get();
    }

    /**
     * Sets the injector field that DaggerApplication uses to dispatch injection to activities. The
     * same instance is returned so calls can be chained.
     */
    private VikretaMobileApplication injectVikretaMobileApplication(
        VikretaMobileApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Forwards to the core component's eager start-up. A Void provider returns null, so no null
     * check is applied, unlike the object providers below.
     */
    private static final class EagerInitializationProvider implements Provider<Void> {
      private final VikretaCoreComponent vikretaCoreComponent;

      EagerInitializationProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public Void get() {
        return vikretaCoreComponent.eagerInitialization();
      }
    }

    /**
     * Same forwarding for the widgets component. Its get() is marked nullable because the Void
     * result is always null.
     */
    private static final class EagerInitializationProvider2 implements Provider<Void> {
      private final VikretaWidgetsComponent vikretaWidgetsComponent;

      EagerInitializationProvider2(VikretaWidgetsComponent vikretaWidgetsComponent) {
        this.vikretaWidgetsComponent = vikretaWidgetsComponent;
      }

      @Override
      @Nullable
      public Void get() {
        return vikretaWidgetsComponent.eagerInitialization();
      }
    }

    /**
     * Same forwarding for the inventory component.
     */
    private static final class EagerInitializationProvider3 implements Provider<Void> {
      private final VikretaInventoryComponent vikretaInventoryComponent;

      EagerInitializationProvider3(VikretaInventoryComponent vikretaInventoryComponent) {
        this.vikretaInventoryComponent = vikretaInventoryComponent;
      }

      @Override
      public Void get() {
        return vikretaInventoryComponent.eagerInitialization();
      }
    }

    /**
     * Same forwarding for the orders component.
     */
    private static final class EagerInitializationProvider4 implements Provider<Void> {
      private final VikretaOrdersComponent vikretaOrdersComponent;

      EagerInitializationProvider4(VikretaOrdersComponent vikretaOrdersComponent) {
        this.vikretaOrdersComponent = vikretaOrdersComponent;
      }

      @Override
      @Nullable
      public Void get() {
        return vikretaOrdersComponent.eagerInitialization();
      }
    }

    /**
     * Pulls the string translator from the core component on every get(). It also feeds the eager
     * start-up chain.
     */
    private static final class StringTranslatorProvider implements Provider<StringTranslator> {
      private final VikretaCoreComponent vikretaCoreComponent;

      StringTranslatorProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public StringTranslator get() {
        // Throws NullPointerException if the core component returns null, so consumers never
        // receive a null translator.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.stringTranslator());
      }
    }

    private static final class UserDataRepoProvider implements Provider<UserDataRepo> {
      private final VikretaCoreComponent vikretaCoreComponent;

      UserDataRepoProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public UserDataRepo get() {
        // The same non-null rule applies. A null from the core component fails here, at the point
        // of lookup.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.userDataRepo());
      }
    }

    private static final class AuthManagerProvider implements Provider<AuthManager> {
      private final VikretaCoreComponent vikretaCoreComponent;

      AuthManagerProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public AuthManager get() {
        // The same non-null rule applies to the auth manager.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.authManager());
      }
    }
  }
}
