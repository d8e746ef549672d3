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
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryRemoteDataSource;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule;
import com.amazon.vikreta.inventory.adjustment.data.InventoryAdjustmentServiceClient;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule;
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository;
import com.amazon.vikreta.inventory.data.shared.InventoryRemoteDataSource;
import com.amazon.vikreta.inventory.data.shared.InventoryServiceClient;
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule_QuickinboundActivity;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule;
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository;
import com.amazon.vikreta.inventory.inbound.data.InboundRemoteDataSource;
import com.amazon.vikreta.inventory.inbound.data.InboundServiceClient;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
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
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.help.modules.HelpActivityModule_HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivityModule_HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.language.modules.LanguageSelectionActivityModule_LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule_StartActivity;
import com.amazon.vikreta.orders.VikretaOrdersComponent;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivityModule_ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule_PickActivity;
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
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * The raw Provider casts in the injector map need these suppressions, because Java generics do not
 * accept a provider of a specific subcomponent factory as a Provider<AndroidInjector.Factory<?>>.
 */
@SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue"})
public final class DaggerVikretaHomeComponent {
  // Not instantiable; builder() is the only way to obtain a component.
  private DaggerVikretaHomeComponent() {
  }

  public static VikretaHomeComponent.Builder builder() {
    return new Builder();
  }

  // Collects the application and the five upstream components. Every setter rejects null at once
  // with a NullPointerException. Calling a setter again replaces the earlier value, so the last
  // call wins.
  private static final class Builder implements VikretaHomeComponent.Builder {
    private Application application;

    private VikretaDevicesComponent vikretaDevicesComponent;

    private VikretaCoreComponent vikretaCoreComponent;

    private VikretaWidgetsComponent vikretaWidgetsComponent;

    private VikretaInventoryComponent vikretaInventoryComponent;

    private VikretaOrdersComponent vikretaOrdersComponent;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder vikretaDevicesComponent(VikretaDevicesComponent vikretaDevicesComponent) {
      this.vikretaDevicesComponent = Preconditions.checkNotNull(vikretaDevicesComponent);
      return this;
    }

    @Override
    public Builder vikretaMobileCoreComponent(VikretaCoreComponent vikretaCoreComponent) {
      this.vikretaCoreComponent = Preconditions.checkNotNull(vikretaCoreComponent);
      return this;
    }

    @Override
    public Builder vikretaMobileWidgetsComponent(VikretaWidgetsComponent vikretaWidgetsComponent) {
      this.vikretaWidgetsComponent = Preconditions.checkNotNull(vikretaWidgetsComponent);
      return this;
    }

    @Override
    public Builder vikretaMobileInventoryComponent(
        VikretaInventoryComponent vikretaInventoryComponent) {
      this.vikretaInventoryComponent = Preconditions.checkNotNull(vikretaInventoryComponent);
      return this;
    }

    @Override
    public Builder vikretaOrdersComponent(VikretaOrdersComponent vikretaOrdersComponent) {
      this.vikretaOrdersComponent = Preconditions.checkNotNull(vikretaOrdersComponent);
      return this;
    }

    /**
     * All six inputs are mandatory. If any setter was never called, build() throws an
     * IllegalStateException naming the missing type, before anything is constructed.
     */
    @Override
    public VikretaHomeComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(vikretaDevicesComponent, VikretaDevicesComponent.class);
      Preconditions.checkBuilderRequirement(vikretaCoreComponent, VikretaCoreComponent.class);
      Preconditions.checkBuilderRequirement(vikretaWidgetsComponent, VikretaWidgetsComponent.class);
      Preconditions.checkBuilderRequirement(vikretaInventoryComponent, VikretaInventoryComponent.class);
      Preconditions.checkBuilderRequirement(vikretaOrdersComponent, VikretaOrdersComponent.class);
      // The five modules are created fresh on every build(), so two components from two builds
      // share no module instances. The argument order must match the VikretaHomeComponentImpl
      // constructor exactly, since several parameters could be swapped without a compile error
      // only if their types matched.
      return new VikretaHomeComponentImpl(new VikretaMobileCoreModule(), new VikretaAppModule(), new InboundDataModule(), new InventoryDataModule(), new AdjustmentDataModule(), vikretaDevicesComponent, vikretaCoreComponent, vikretaWidgetsComponent, vikretaInventoryComponent, vikretaOrdersComponent, application);
    }
  }

  // The component graph. Provider fields are per instance, so anything a provider keeps is shared
  // within one component but not across builds.
  private static final class VikretaHomeComponentImpl implements VikretaHomeComponent {
    private final VikretaMobileCoreModule vikretaMobileCoreModule;

    private final VikretaCoreComponent vikretaCoreComponent;

    private final VikretaWidgetsComponent vikretaWidgetsComponent;

    private final VikretaOrdersComponent vikretaOrdersComponent;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl = this;

    private Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

    private Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider;

    private Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider;

    private Provider<MLDimensionRecommendationManager> mLDimensionRecommendationManagerProvider;

    private Provider<DeviceDataProvider> deviceDateProvider;

    private Provider<BaseSchedulerProvider> schedulerProvider;

    private Provider<AccessRepository> accessRepositoryProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<HttpService> awuiHttpServiceProvider;

    private Provider<UserDataRepo> userDataRepoProvider;

    private Provider<StringTranslator> stringTranslatorProvider;

    private Provider<WarehouseRepository> warehouseRepositoryProvider;

    private Provider<UserDataRepository> userDataRepositoryProvider;

    private Provider<StartActivityModule_StartActivity.StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

    private Provider<HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory> languageSelectionActivitySubcomponentFactoryProvider;

    private Provider<LocationManager> providesLocationManagerProvider;

    private Provider<LocationProvider> providesLocationProvider;

    private Provider<Geocoder> providesGeoCoderProvider;

    private Provider<Void> eagerInitializationProvider;

    private Provider<Context> contextProvider;

    private Provider<Application> applicationProvider;

    private Provider<InventoryAdjustmentServiceClient> providesInventoryAdjustmentServiceClientProvider;

    private Provider<AdjustInventoryDataRepository> providesAdjustInventoryDataRepositoryProvider;

    private Provider<AdjustInventoryRemoteDataSource> providesAdjustInventoryRemoteDataSourceProvider;

    private Provider<Void> eagerInitializationProvider2;

    private Provider<InboundServiceClient> providesInboundServiceClientProvider;

    private Provider<InboundDataRepository> providesInboundDataRepositoryProvider;

    private Provider<InboundRemoteDataSource> providesInboundRemoteDataSourceProvider;

    private Provider<Void> eagerInitializationProvider3;

    private Provider<InventoryServiceClient> providesInventoryClientProvider;

    private Provider<InventoryDataRepository> providesInventoryDataRepositoryProvider;

    private Provider<InventoryRemoteDataSource> providesInventoryRemoteDataSourceProvider;

    private Provider<InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory> quickInboundActivitySubcomponentFactoryProvider;

    private Provider<ScannerRepository> scannerRepositoryProvider;

    private Provider<AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory> adjustmentActivitySubcomponentFactoryProvider;

    private Provider<PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory> pickActivitySubcomponentFactoryProvider;

    private Provider<Void> eagerInitializationProvider4;

    private Provider<PickListDataRepository> pickListDataRepositoryProvider;

    private Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider;

    private Provider<ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory> manageOrdersActivitySubcomponentFactoryProvider;

    private Provider<OrderAttributesHelper> orderAttributesHelperProvider;

    private Provider<Void> eagerInitializationProvider5;

    private VikretaHomeComponentImpl(VikretaMobileCoreModule vikretaMobileCoreModuleParam,
        VikretaAppModule vikretaAppModuleParam, InboundDataModule inboundDataModuleParam,
        InventoryDataModule inventoryDataModuleParam, AdjustmentDataModule adjustmentDataModuleParam,
        VikretaDevicesComponent vikretaDevicesComponentParam,
        VikretaCoreComponent vikretaCoreComponentParam,
        VikretaWidgetsComponent vikretaWidgetsComponentParam,
        VikretaInventoryComponent vikretaInventoryComponentParam,
        VikretaOrdersComponent vikretaOrdersComponentParam, Application applicationParam) {
      // Only these four inputs are kept as fields. The remaining modules and components are handed
      // to initialize() and not stored here.
      this.vikretaMobileCoreModule = vikretaMobileCoreModuleParam;
      this.vikretaCoreComponent = vikretaCoreComponentParam;
      this.vikretaWidgetsComponent = vikretaWidgetsComponentParam;
      this.vikretaOrdersComponent = vikretaOrdersComponentParam;
      // Runs after the final fields above are assigned, so anything initialize() reads from them
      // is already set.
      initialize(vikretaMobileCoreModuleParam, vikretaAppModuleParam, inboundDataModuleParam, inventoryDataModuleParam, adjustmentDataModuleParam, vikretaDevicesComponentParam, vikretaCoreComponentParam, vikretaWidgetsComponentParam, vikretaInventoryComponentParam, vikretaOrdersComponentParam, applicationParam);

    }

    /**
     * Maps each activity class to the provider of its subcomponent factory. Eight entries are put,
     * matching the expected size of 8. Adding an activity means adding both a put and a factory
     * provider. Guava's ImmutableMap rejects duplicate keys and null values when build() runs. So
     * registering a class twice, or calling this before the provider fields hold values, fails
     * with an exception instead of yielding a partial map. The map is rebuilt on every call and
     * reads the provider fields at that moment.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Each cast widens a provider of a concrete subcomponent factory to the common factory type
      // the map requires. This is sound only because every such factory is an
      // AndroidInjector.Factory for the class it is keyed under.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) manageOrdersActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Returns a new dispatcher on each call, built over a freshly assembled class map. An object
     * whose class is not one of the eight keys has no injector factory here, and injecting it
     * through this dispatcher does not succeed.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty, so lookups go by class only.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

  }
}
