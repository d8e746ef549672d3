/*
 * Wires the home app's dependency graph. A builder collects the Application and five dependency
 * components, then creates one root component whose initialize step assigns Provider fields in
 * dependency order. Activities are injected through a DispatchingAndroidInjector keyed by activity
 * class, and each entry yields a factory that builds a per-activity subcomponent; activities with
 * fragments add per-fragment subcomponents that keep references to both the root and their
 * activity subcomponent. Every subcomponent builds a class-keyed ViewModel provider map, turns it
 * into a ViewModelProvider.Factory through the core module, and injects services read from the
 * core, widgets, devices and orders components. The service-client, data-source and repository
 * chains built on the core HTTP service, plus the context and location bindings, are memoized once
 * per root component; most other bindings are fetched or created again on each request.
 */
package com.amazon.vikreta.mobilehome.app;

import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.location.LocationManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.commons.auth.IAuthenticator;
import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.location.LocationProvider;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.devices.VikretaDevicesComponent;
import com.amazon.vikreta.devices.scanner.ScannerRepository;
import com.amazon.vikreta.inventory.VikretaInventoryComponent;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityViewModel;
import com.amazon.vikreta.inventory.adjustment.AdjustmentModule;
import com.amazon.vikreta.inventory.adjustment.AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryRemoteDataSource;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory;
import com.amazon.vikreta.inventory.adjustment.data.InventoryAdjustmentServiceClient;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentViewModel;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment_MembersInjector;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryClientFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryDataRepositoryFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository;
import com.amazon.vikreta.inventory.data.shared.InventoryRemoteDataSource;
import com.amazon.vikreta.inventory.data.shared.InventoryServiceClient;
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule_QuickinboundActivity;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentViewModel;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment_MembersInjector;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundDataRepositoryFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundRemoteDataSourceFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule_ProvidesInboundServiceClientFactory;
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository;
import com.amazon.vikreta.inventory.inbound.data.InboundRemoteDataSource;
import com.amazon.vikreta.inventory.inbound.data.InboundServiceClient;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundViewModel;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentViewModel;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.user.UserDataRepository;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;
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
import com.amazon.vikreta.mobilehome.login.LoginManager_Factory;
import com.amazon.vikreta.mobilehome.login.LoginRepository;
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionFragment;
import com.amazon.vikreta.mobilehome.marketplace.CountrySelectionViewModel;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule_CountrySelectionFragment;
import com.amazon.vikreta.mobilehome.marketplace.modules.CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity_MembersInjector;
import com.amazon.vikreta.mobilehome.start.StartViewModel;
import com.amazon.vikreta.mobilehome.start.modules.StartActivityModule_StartActivity;
import com.amazon.vikreta.mobilehome.start.modules.StartExternalModule;
import com.amazon.vikreta.mobilehome.start.modules.StartExternalModule_ProvidesAuthenticationRepositoryImplFactory;
import com.amazon.vikreta.mobilehome.start.modules.StartExternalModule_StartDetailsViewModelFactory;
import com.amazon.vikreta.mobilehome.start.modules.StartInternalModule;
import com.amazon.vikreta.mobilehome.start.modules.StartInternalModule_ProvidesMAPAuthenticatorFactory;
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
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule_PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityViewModel;
import com.amazon.vikreta.orders.pick.PickModule;
import com.amazon.vikreta.orders.pick.PickModule_PickViewModelModule_PickActivityViewModelFactory;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule_ActivePickListFragment;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentViewModel;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment_MembersInjector;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule_CompletedPickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentViewModel;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment_MembersInjector;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule_CreatePickListFragment;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentViewModel;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment_MembersInjector;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule_PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentViewModel;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment_MembersInjector;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule_ScanPickListFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentViewModel;
import com.amazon.vikreta.widgets.VikretaWidgetsComponent;
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout;
import com.amazon.vikreta.widgets.dimension.DimensionFragment;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModel;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.DimensionFragment_MembersInjector;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragment;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment;
import com.amazon.vikreta.widgets.expiry.ExpiryFragmentViewModel;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment_MembersInjector;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragment;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.annotation.Nullable;
import javax.inject.Provider;


/**
 * The raw Provider casts in the injector map need these suppressions, because Java generics do not
 * accept a provider of a specific subcomponent factory as a Provider<AndroidInjector.Factory<?>>.
 *
 * <p>Holds the home component and the ManageOrders subcomponents, which together wire activities,
 * fragments and their ViewModels.
 *
 * <p>Dependency graph for the home app; the nested classes below wire the pick activity and its
 * fragments from bindings on VikretaHomeComponentImpl.
 *
 * <p>Root of the object graph. The nested subcomponents each hold a reference to their parent
 * component and pull shared providers from it.
 *
 * <p>Fragment subcomponents that sit under the quick inbound activity subcomponent. Each one keeps
 * references to both parent levels, so its fragment can draw on home-wide bindings and on
 * activity-wide ones such as the shared QuickInboundViewModel provider.
 *
 * <p>Holds one subcomponent per screen; each reaches shared bindings (schedulers, repositories, core
 * services) through its VikretaHomeComponentImpl reference rather than holding copies.
 *
 * <p>Holds the nested factory classes that create the subcomponents for the pick, adjustment,
 * inbound, home, help, language, start and country-selection screens.
 */
@SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue"})
public final class DaggerVikretaHomeComponent {
  // Not instantiable; the static builder() method is the only way to create the graph.
  private DaggerVikretaHomeComponent() {
  }

  // Each call returns a new, empty Builder and nothing is shared between builders, so two build()
  // calls give two independent graphs, each with its own memoized repositories and location
  // objects.
  public static VikretaHomeComponent.Builder builder() {
    return new Builder();
  }

  // Collects the six required inputs through fluent setters. A setter may be called again to
  // replace an earlier value; only the values held when build() runs are used.
  private static final class Builder implements VikretaHomeComponent.Builder {
    /**
     * Each of these fields stays null until its setter runs, and build() rejects any that are
     * still null.
     */
    private Application application;

    private VikretaDevicesComponent vikretaDevicesComponent;

    private VikretaCoreComponent vikretaCoreComponent;

    private VikretaWidgetsComponent vikretaWidgetsComponent;

    private VikretaInventoryComponent vikretaInventoryComponent;

    private VikretaOrdersComponent vikretaOrdersComponent;

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException right here in the setter, so a null argument
      // fails at the call site rather than later in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder vikretaDevicesComponent(VikretaDevicesComponent vikretaDevicesComponent) {
      this.vikretaDevicesComponent = Preconditions.checkNotNull(vikretaDevicesComponent);
      return this;
    }

    /**
     * The setter name differs from the field name, but both refer to the same VikretaCoreComponent
     * value that the root later keeps for direct calls.
     */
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
      // Same null rule as the other setters: passing null throws at once and leaves the earlier
      // value, if any, unchanged.
      this.vikretaInventoryComponent = Preconditions.checkNotNull(vikretaInventoryComponent);
      return this;
    }

    @Override
    public Builder vikretaOrdersComponent(VikretaOrdersComponent vikretaOrdersComponent) {
      this.vikretaOrdersComponent = Preconditions.checkNotNull(vikretaOrdersComponent);
      return this;
    }

    @Override
    public VikretaHomeComponent build() {
      // Each check throws IllegalStateException naming the missing type if its setter was never
      // called. The checks run in this order, so when several inputs are missing the Application
      // is reported first, then devices, core, widgets, inventory and orders.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(vikretaDevicesComponent, VikretaDevicesComponent.class);
      Preconditions.checkBuilderRequirement(vikretaCoreComponent, VikretaCoreComponent.class);
      Preconditions.checkBuilderRequirement(vikretaWidgetsComponent, VikretaWidgetsComponent.class);
      Preconditions.checkBuilderRequirement(vikretaInventoryComponent, VikretaInventoryComponent.class);
      Preconditions.checkBuilderRequirement(vikretaOrdersComponent, VikretaOrdersComponent.class);
      // The five modules are created fresh on each build and cannot be supplied by callers. The
      // devices and inventory components and the Application are passed in, but the root keeps no
      // field for them; they live on only inside the providers that initialize creates from them.
      return new VikretaHomeComponentImpl(new VikretaMobileCoreModule(), new VikretaAppModule(), new InboundDataModule(), new InventoryDataModule(), new AdjustmentDataModule(), vikretaDevicesComponent, vikretaCoreComponent, vikretaWidgetsComponent, vikretaInventoryComponent, vikretaOrdersComponent, application);
    }
  }
  // Root component. It owns the Provider fields that every subcomponent reads directly through its
  // vikretaHomeComponentImpl reference, so anything memoized here is shared by every activity and
  // fragment graph built from this instance.
  private static final class VikretaHomeComponentImpl implements VikretaHomeComponent {
    /**
     * Kept so every subcomponent builds its ViewModelProvider.Factory from this same module
     * instance.
     */
    private final VikretaMobileCoreModule vikretaMobileCoreModule;

    /**
     * Kept because the injection methods call it directly for per-injection services such as the
     * toast, loader, navigation manager and sitemap manager, instead of going through Provider
     * fields.
     */
    private final VikretaCoreComponent vikretaCoreComponent;

    /**
     * Read directly during fragment injection for the layouts skuDetailsLayout and
     * multiESkuLayout.
     */
    private final VikretaWidgetsComponent vikretaWidgetsComponent;

    /**
     * Read directly when pick-list fragments need orderAttributesHelper(); the active pick-list
     * ViewModel reaches the same accessor through orderAttributesHelperProvider instead.
     */
    private final VikretaOrdersComponent vikretaOrdersComponent;

    /**
     * Self-reference handed to subcomponent factories. Field initializers run before the
     * constructor body, so it is already set when initialize and the anonymous providers use it.
     */
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl = this;

    /**
     * Delegates to the core component on every get(); the activity-level ViewModel factories for
     * start, pick, adjustment, quick inbound and manage orders all take it.
     */
    private Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

    /**
     * This provider and the two below come from the widgets component and feed both the
     * SkuFragment and DimensionFragment ViewModels.
     */
    private Provider<DimensionUpdateRepository> dimensionUpdateRepositoryProvider;

    private Provider<DimensionFragmentViewModelManager> dimensionFragmentViewModelManagerProvider;

    private Provider<MLDimensionRecommendationManager> mLDimensionRecommendationManagerProvider;

    /**
     * Feeds both the memoized location provider and LoginManager; each get() asks the core
     * component's deviceDateProvider() again.
     */
    private Provider<DeviceDataProvider> deviceDateProvider;

    /**
     * The most widely shared provider here: manage orders, pick lists, language selection,
     * adjustment and remove all pass it to their ViewModels.
     */
    private Provider<BaseSchedulerProvider> schedulerProvider;

    /**
     * Read only by the start ViewModel factory.
     */
    private Provider<AccessRepository> accessRepositoryProvider;

    /**
     * Read only when a LoginManager is built in the start subcomponent.
     */
    private Provider<AuthManager> authManagerProvider;

    /**
     * Common base of the three memoized service-client chains for inventory, inbound and
     * adjustment.
     */
    private Provider<HttpService> awuiHttpServiceProvider;

    /**
     * Like authManagerProvider, read only by LoginManager creation.
     */
    private Provider<UserDataRepo> userDataRepoProvider;

    /**
     * Passed to nearly every ViewModel and to the eager-initialization factory, which captures it
     * when created, so it must be assigned before that factory.
     */
    private Provider<StringTranslator> stringTranslatorProvider;

    /**
     * Used by the memoized inbound data repository and by the start ViewModel.
     */
    private Provider<WarehouseRepository> warehouseRepositoryProvider;

    /**
     * Consumed only by the language selection ViewModel.
     */
    private Provider<UserDataRepository> userDataRepositoryProvider;

    /**
     * This field and the seven after it are the values of every injector map in this class; each
     * get() allocates a new factory that holds nothing but the root reference.
     */
    private Provider<StartActivityModule_StartActivity.StartActivitySubcomponent.Factory> startActivitySubcomponentFactoryProvider;

    private Provider<HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory> homeActivitySubcomponentFactoryProvider;

    private Provider<HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

    private Provider<LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory> languageSelectionActivitySubcomponentFactoryProvider;

    /**
     * The location manager and geocoder below are memoized and both come from the memoized
     * context; the location provider combines them with device data.
     */
    private Provider<LocationManager> providesLocationManagerProvider;

    private Provider<LocationProvider> providesLocationProvider;

    private Provider<Geocoder> providesGeoCoderProvider;

    /**
     * The four per-module eager providers are plain delegates; only eagerInitializationProvider5
     * is memoized and exposed through eagerInitialization().
     */
    private Provider<Void> eagerInitializationProvider;

    /**
     * Memoized context derived from the Application; the location manager, geocoder and the start
     * subcomponent's MAP authenticator all read it.
     */
    private Provider<Context> contextProvider;

    /**
     * Wraps the builder's Application so it can be passed wherever a Provider is expected; get()
     * returns that same object every time.
     */
    private Provider<Application> applicationProvider;

    /**
     * Adjustment chain: the service client, remote data source and repository below are each
     * memoized, giving one adjust-inventory repository per root component.
     */
    private Provider<InventoryAdjustmentServiceClient> providesInventoryAdjustmentServiceClientProvider;

    private Provider<AdjustInventoryDataRepository> providesAdjustInventoryDataRepositoryProvider;

    private Provider<AdjustInventoryRemoteDataSource> providesAdjustInventoryRemoteDataSourceProvider;

    private Provider<Void> eagerInitializationProvider2;

    /**
     * Inbound chain, memoized at each step in the same way as the adjustment and inventory chains.
     */
    private Provider<InboundServiceClient> providesInboundServiceClientProvider;

    private Provider<InboundDataRepository> providesInboundDataRepositoryProvider;

    private Provider<InboundRemoteDataSource> providesInboundRemoteDataSourceProvider;

    private Provider<Void> eagerInitializationProvider3;

    /**
     * Inventory chain; its repository is shared by the quick inbound and SKU fragment ViewModels.
     */
    private Provider<InventoryServiceClient> providesInventoryClientProvider;

    private Provider<InventoryDataRepository> providesInventoryDataRepositoryProvider;

    private Provider<InventoryRemoteDataSource> providesInventoryRemoteDataSourceProvider;

    /**
     * Factory provider for quick inbound, whose subcomponent adds four fragment factories of its
     * own.
     */
    private Provider<InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory> quickInboundActivitySubcomponentFactoryProvider;

    /**
     * Comes from the devices component; the scan pick list, remove, bin and SKU ViewModels use it.
     */
    private Provider<ScannerRepository> scannerRepositoryProvider;

    private Provider<AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory> adjustmentActivitySubcomponentFactoryProvider;

    private Provider<PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory> pickActivitySubcomponentFactoryProvider;

    private Provider<Void> eagerInitializationProvider4;

    /**
     * Used by the pick activity ViewModel and by every pick fragment ViewModel except the scan
     * fragment's.
     */
    private Provider<PickListDataRepository> pickListDataRepositoryProvider;

    /**
     * Read only by the manage orders fragment ViewModel.
     */
    private Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider;

    private Provider<ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory> manageOrdersActivitySubcomponentFactoryProvider;

    /**
     * Read only by the active pick list ViewModel; the pick fragments themselves call the orders
     * component directly.
     */
    private Provider<OrderAttributesHelper> orderAttributesHelperProvider;

    /**
     * The memoized eager-initialization binding returned from eagerInitialization().
     */
    private Provider<Void> eagerInitializationProvider5;

    /**
     * Only the four dependencies needed after construction are stored; the rest reach initialize
     * as parameters and survive only inside the providers created from them.
     */
    private VikretaHomeComponentImpl(VikretaMobileCoreModule vikretaMobileCoreModuleParam,
        VikretaAppModule vikretaAppModuleParam, InboundDataModule inboundDataModuleParam,
        InventoryDataModule inventoryDataModuleParam, AdjustmentDataModule adjustmentDataModuleParam,
        VikretaDevicesComponent vikretaDevicesComponentParam,
        VikretaCoreComponent vikretaCoreComponentParam,
        VikretaWidgetsComponent vikretaWidgetsComponentParam,
        VikretaInventoryComponent vikretaInventoryComponentParam,
        VikretaOrdersComponent vikretaOrdersComponentParam, Application applicationParam) {
      this.vikretaMobileCoreModule = vikretaMobileCoreModuleParam;
      this.vikretaCoreComponent = vikretaCoreComponentParam;
      this.vikretaWidgetsComponent = vikretaWidgetsComponentParam;
      this.vikretaOrdersComponent = vikretaOrdersComponentParam;
      // initialize reads its parameters rather than these fields, and it is the last step, so the
      // component is fully wired before the builder returns it.
      initialize(vikretaMobileCoreModuleParam, vikretaAppModuleParam, inboundDataModuleParam, inventoryDataModuleParam, adjustmentDataModuleParam, vikretaDevicesComponentParam, vikretaCoreComponentParam, vikretaWidgetsComponentParam, vikretaInventoryComponentParam, vikretaOrdersComponentParam, applicationParam);

    }

    /**
     * Maps each of the eight activity classes to its subcomponent factory provider. The raw casts
     * are needed because each provider is typed to one specific factory interface; ImmutableMap's
     * build() throws on a duplicate key, so each activity class may appear once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // A new map is built on every call, but its values are the same provider fields, so no
      // per-call state is created beyond the map itself.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(8).put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) manageOrdersActivitySubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new dispatcher over the eight activity entries, with an empty string-keyed map so
     * lookup is by class only. The application uses it, and so do the help and language selection
     * activities, which have no injector map of their own.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assignment order follows dependencies among the factory-built providers: create() captures
     * the Provider object it is given, so each provider must be assigned before any factory that
     * takes it. The anonymous subcomponent providers come first because they read nothing until
     * get() runs, by which time every field is set.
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
      // Each get() returns a new StartActivitySubcomponentFactory bound to this root; the factory
      // holds only that reference, so making one per lookup keeps no state across lookups.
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
      // The quick inbound, adjustment, pick and manage orders factories below pass the root on the
      // same way; their subcomponents then register fragment factories that keep both the root and
      // the activity subcomponent.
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
      // Plain delegates to each dependency component's eagerInitialization(); nothing is cached at
      // this level.
      this.eagerInitializationProvider = new EagerInitializationProvider(vikretaCoreComponentParam);
      this.eagerInitializationProvider2 = new EagerInitializationProvider2(vikretaWidgetsComponentParam);
      this.eagerInitializationProvider3 = new EagerInitializationProvider3(vikretaInventoryComponentParam);
      this.eagerInitializationProvider4 = new EagerInitializationProvider4(vikretaOrdersComponentParam);
      this.stringTranslatorProvider = new StringTranslatorProvider(vikretaCoreComponentParam);
      // Wrapped in DoubleCheck so the app module's eager-initialization method is memoized per
      // component and later eagerInitialization() calls return the stored result. The factory
      // captures the four module providers and the translator provider, which is why all five are
      // assigned on the lines above.
      this.eagerInitializationProvider5 = DoubleCheck.provider(VikretaAppModule_EagerInitializationFactory.create(vikretaAppModuleParam, eagerInitializationProvider, eagerInitializationProvider2, eagerInitializationProvider3, eagerInitializationProvider4, stringTranslatorProvider));
      // Wraps the Application that build() has already null-checked.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Depends on applicationProvider from the line above; reversing the two lines would hand the
      // factory a null provider.
      this.contextProvider = DoubleCheck.provider(VikretaAppModule_ContextFactory.create(vikretaAppModuleParam, applicationProvider));
      this.userDataRepoProvider = new UserDataRepoProvider(vikretaCoreComponentParam);
      this.authManagerProvider = new AuthManagerProvider(vikretaCoreComponentParam);
      // Assigned here because the location provider, created three lines below, captures it.
      this.deviceDateProvider = new DeviceDateProviderProvider(vikretaCoreComponentParam);
      this.providesLocationManagerProvider = DoubleCheck.provider(VikretaAppModule_ProvidesLocationManagerFactory.create(vikretaAppModuleParam, contextProvider));
      this.providesGeoCoderProvider = DoubleCheck.provider(VikretaAppModule_ProvidesGeoCoderFactory.create(vikretaAppModuleParam, contextProvider));
      // Needs the manager, geocoder and device data providers assigned above; all three are
      // captured at creation, so this line cannot move above them.
      this.providesLocationProvider = DoubleCheck.provider(VikretaAppModule_ProvidesLocationProviderFactory.create(vikretaAppModuleParam, providesLocationManagerProvider, providesGeoCoderProvider, deviceDateProvider));
      this.fragmentLifecycleExecutorProvider = new FragmentLifecycleExecutorProvider(vikretaCoreComponentParam);
      this.warehouseRepositoryProvider = new WarehouseRepositoryProvider(vikretaCoreComponentParam);
      this.schedulerProvider = new SchedulerProviderProvider(vikretaCoreComponentParam);
      this.userDataRepositoryProvider = new UserDataRepositoryProvider(vikretaCoreComponentParam);
      // Delegates to the orders component on every get().
      this.manageOrdersDataRepositoryProvider = new ManageOrdersDataRepositoryProvider(vikretaOrdersComponentParam);
      // Assigned before the three service-client factories that capture it.
      this.awuiHttpServiceProvider = new AwuiHttpServiceProvider(vikretaCoreComponentParam);
      // Inventory chain from HTTP service to service client to remote data source to data
      // repository; each step is memoized and captures the one before it, so the three lines must
      // stay in this order.
      this.providesInventoryClientProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryClientFactory.create(inventoryDataModuleParam, awuiHttpServiceProvider));
      this.providesInventoryRemoteDataSourceProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryRemoteDataSourceFactory.create(inventoryDataModuleParam, providesInventoryClientProvider));
      this.providesInventoryDataRepositoryProvider = DoubleCheck.provider(InventoryDataModule_ProvidesInventoryDataRepositoryFactory.create(inventoryDataModuleParam, providesInventoryRemoteDataSourceProvider));
      // Inbound chain in the same order; its repository additionally takes the warehouse
      // repository provider assigned earlier.
      this.providesInboundServiceClientProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundServiceClientFactory.create(inboundDataModuleParam, awuiHttpServiceProvider));
      this.providesInboundRemoteDataSourceProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundRemoteDataSourceFactory.create(inboundDataModuleParam, providesInboundServiceClientProvider));
      this.providesInboundDataRepositoryProvider = DoubleCheck.provider(InboundDataModule_ProvidesInboundDataRepositoryFactory.create(inboundDataModuleParam, providesInboundRemoteDataSourceProvider, warehouseRepositoryProvider));
      // The three widget delegates are assigned late because only subcomponent ViewModel
      // factories, created after construction, read them.
      this.dimensionFragmentViewModelManagerProvider = new DimensionFragmentViewModelManagerProvider(vikretaWidgetsComponentParam);
      this.dimensionUpdateRepositoryProvider = new DimensionUpdateRepositoryProvider(vikretaWidgetsComponentParam);
      this.mLDimensionRecommendationManagerProvider = new MLDimensionRecommendationManagerProvider(vikretaWidgetsComponentParam);
      // The only provider here backed by the devices component.
      this.scannerRepositoryProvider = new ScannerRepositoryProvider(vikretaDevicesComponentParam);
      // Adjustment chain, memoized step by step like the inventory and inbound chains and equally
      // order-dependent.
      this.providesInventoryAdjustmentServiceClientProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesInventoryAdjustmentServiceClientFactory.create(adjustmentDataModuleParam, awuiHttpServiceProvider));
      this.providesAdjustInventoryRemoteDataSourceProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesAdjustInventoryRemoteDataSourceFactory.create(adjustmentDataModuleParam, providesInventoryAdjustmentServiceClientProvider));
      this.providesAdjustInventoryDataRepositoryProvider = DoubleCheck.provider(AdjustmentDataModule_ProvidesAdjustInventoryDataRepositoryFactory.create(adjustmentDataModuleParam, providesAdjustInventoryRemoteDataSourceProvider));
      // The last three are plain delegates read only by subcomponents, so their place in this
      // sequence does not matter.
      this.pickListDataRepositoryProvider = new PickListDataRepositoryProvider(vikretaOrdersComponentParam);
      this.orderAttributesHelperProvider = new OrderAttributesHelperProvider(vikretaOrdersComponentParam);
      this.accessRepositoryProvider = new AccessRepositoryProvider(vikretaCoreComponentParam);
    }

    /**
     * Sets the application's AndroidInjector to a new root-level dispatcher built from the eight
     * activity entries.
     */
    @Override
    public void inject(VikretaMobileApplication application) {
      injectVikretaMobileApplication(application);
    }

    /**
     * Returns the memoized Void result; after the first completed call the app module's method is
     * not run again for this component.
     */
    @Override
    public Void eagerInitialization() {
      return eagerInitializationProvider5.get();
    }

    /**
     * Only the dispatching injector is set on the application. The dispatcher is built at
     * injection time from the provider fields, which the constructor has already filled.
     */
    private VikretaMobileApplication injectVikretaMobileApplication(
        VikretaMobileApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Defers the core component's eagerInitialization() until get() is called; every get() calls
     * it again, because nothing here stores the result.
     */
    private static final class EagerInitializationProvider implements Provider<Void> {
      private final VikretaCoreComponent vikretaCoreComponent;

      EagerInitializationProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public Void get() {
        // Void's only value is null, so the result is passed through as is; the
        // checkNotNullFromComponent guard used by the other delegates would always throw on it.
        return vikretaCoreComponent.eagerInitialization();
      }
    }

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

    private static final class EagerInitializationProvider3 implements Provider<Void> {
      private final VikretaInventoryComponent vikretaInventoryComponent;

      EagerInitializationProvider3(VikretaInventoryComponent vikretaInventoryComponent) {
        this.vikretaInventoryComponent = vikretaInventoryComponent;
      }

      @Override
      public Void get() {
        // Same pass-through as the core variant, for the inventory component.
        return vikretaInventoryComponent.eagerInitialization();
      }
    }

    private static final class EagerInitializationProvider4 implements Provider<Void> {
      private final VikretaOrdersComponent vikretaOrdersComponent;

      EagerInitializationProvider4(VikretaOrdersComponent vikretaOrdersComponent) {
        this.vikretaOrdersComponent = vikretaOrdersComponent;
      }

      @Override
      @Nullable
      public Void get() {
        // Same pass-through, for the orders component.
        return vikretaOrdersComponent.eagerInitialization();
      }
    }

    /**
     * Pattern shared by the delegates below: keep the dependency component, call its accessor on
     * every get(), and throw NullPointerException through checkNotNullFromComponent if it returns
     * null. No caching happens here, so any sharing depends on the dependency component.
     */
    private static final class StringTranslatorProvider implements Provider<StringTranslator> {
      private final VikretaCoreComponent vikretaCoreComponent;

      StringTranslatorProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public StringTranslator get() {
        // Every ViewModel creation that takes the translator queries the core component again
        // through this call.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.stringTranslator());
      }
    }

    /**
     * Read only by LoginManager_Factory in the start subcomponent.
     */
    private static final class UserDataRepoProvider implements Provider<UserDataRepo> {
      private final VikretaCoreComponent vikretaCoreComponent;

      UserDataRepoProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public UserDataRepo get() {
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
        // A null from the core component's authManager() throws here, when a LoginManager is being
        // built rather than at startup.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.authManager());
      }
    }

    /**
     * Read by the three memoized service-client factories for inventory, inbound and adjustment.
     */
    private static final class AwuiHttpServiceProvider implements Provider<HttpService> {
      private final VikretaCoreComponent vikretaCoreComponent;
      AwuiHttpServiceProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public HttpService get() {
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.awuiHttpService());
      }
    }

    /**
     * Consumed only by the language selection ViewModel.
     */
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

    /**
     * Supplies the BaseSchedulerProvider that most ViewModels take.
     */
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

    /**
     * Only the start ViewModel reads this delegate.
     */
    private static final class AccessRepositoryProvider implements Provider<AccessRepository> {
      private final VikretaCoreComponent vikretaCoreComponent;
      AccessRepositoryProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }
      @Override
      public AccessRepository get() { return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.accessRepository());
      }
    }

    /**
     * Read by the memoized inbound repository and by each start ViewModel creation.
     */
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

    /**
     * Activity-level ViewModels take this executor.
     */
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

    /**
     * The type is DeviceDataProvider, obtained through the core component's deviceDateProvider()
     * accessor; the location provider and LoginManager read it.
     */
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
     * Widgets-backed delegate feeding the SKU and dimension fragment ViewModels.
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


    /**
     * Also used by both the SKU and dimension fragment ViewModels.
     */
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

    /**
     * Third widget delegate shared by the same two ViewModels.
     */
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
     * A null from the devices component's scannerRepository() throws when a scanner-dependent
     * ViewModel is created.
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
     * Delegates to the orders component for all pick ViewModels except the scan fragment's.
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

    /**
     * Only the active pick list ViewModel goes through this delegate; the fragments call
     * orderAttributesHelper() directly, and whether both routes yield one object is up to the
     * orders component.
     */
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

    /**
     * Orders-backed delegate read only by the manage orders fragment ViewModel.
     */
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

  // Graph for one ManageOrdersActivity, created per activity by its factory. It holds the manage
  // orders fragment factory and the activity ViewModel provider that the fragment subcomponent
  // reuses.
  private static final class ManageOrdersActivitySubcomponentImpl
      implements ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent {
    /**
     * Self-reference passed to the fragment factory so fragment graphs can reach this activity
     * graph.
     */
    private final ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * Assigned in initialize; it is the only fragment factory this activity registers.
     */
    private Provider<ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory>
    manageOrdersFragmentSubcomponentFactoryProvider;

    /**
     * Read by the fragment subcomponent so the fragment's ViewModel map can also resolve
     * ManageOrdersViewModel; this subcomponent does not memoize it.
     */
    private Provider<ViewModel> manageOrdersViewModelProvider;

    /**
     * Stores the root before calling initialize, because initialize reads root provider fields
     * immediately.
     */
    private ManageOrdersActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
                           ManageOrdersModule.ManageOrdersActivityViewModelModule module,
                           ManageOrdersActivity manageOrdersActivity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;

      initialize(module, manageOrdersActivity);
    }

    /**
     * Copies the eight activity entries from the root and adds ManageOrdersFragment, so a
     * dispatcher built from this map serves both the activity and its fragment; the expected size
     * of nine matches that count.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
    mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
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
     * Builds a new dispatcher per call. The fragment subcomponent calls this on its parent, so the
     * fragment is injected through this activity-level map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Single entry, so this activity's factory can create only ManageOrdersViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
    mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          ManageOrdersViewModel.class, manageOrdersViewModelProvider);
    }

    /**
     * Hands the class-keyed provider map to the core module's factory method using the root's
     * module instance; a new map and factory are built on each call.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory
          .vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule,
              mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Both fields are set here, before any injection can read them through the map or the
     * ViewModel factory.
     */
    private void initialize(ManageOrdersModule.ManageOrdersActivityViewModelModule module,
                ManageOrdersActivity manageOrdersActivity) {
      // Each get() returns a new fragment factory carrying both this activity subcomponent and the
      // root, so the fragment graph can read from either.
      this.manageOrdersFragmentSubcomponentFactoryProvider =
          new Provider<ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory>() {
            @Override
            public ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory get() {
              return new ManageOrdersFragmentSubcomponentFactory(vikretaHomeComponentImpl,
                  manageOrdersActivitySubcomponentImpl);
            }
          };
      // Built from the root's lifecycle executor and scheduler providers, which must already
      // exist; the constructor guarantees that by storing the root first.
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
     * Installs the activity-level dispatcher first, then the ViewModel factory, then the core
     * services, each fetched from the core component and null-checked. A null from any accessor
     * throws NullPointerException and leaves the members after it unset.
     */
    private ManageOrdersActivity injectManageOrdersActivity(ManageOrdersActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      // The eight BaseActivity services after the factory are injected the same way by every
      // activity subcomponent here; activities differ only in dispatcher, ViewModel factory and
      // any subclass-specific members.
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

  // Graph for one ManageOrdersFragment under a manage orders activity graph. It keeps both parents
  // so it can reuse the activity's ViewModel provider and dispatcher as well as the root's shared
  // providers.
  private static final class ManageOrdersFragmentSubcomponentImpl
      implements ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent {

    private final ManageOrdersFragmentSubcomponentImpl manageOrdersFragmentSubcomponentImpl =
        this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, set in initialize and not memoized.
     */
    private Provider<ViewModel> manageOrdersFragmentViewModelProvider;

    /**
     * Both parent references are assigned before initialize, which reads the root's providers.
     */
    private ManageOrdersFragmentSubcomponentImpl(
        VikretaHomeComponentImpl vikretaHomeComponentImpl,
        ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl,
        ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
        ManageOrdersFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.manageOrdersActivitySubcomponentImpl = manageOrdersActivitySubcomponentImpl;

      initialize(module, fragment);
    }

    /**
     * Two entries, the activity's ManageOrdersViewModel provider and this fragment's own, so the
     * fragment's factory can create either class; ImmutableMap.of throws if the two keys are
     * equal.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>>
    mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(
          ManageOrdersViewModel.class,
          manageOrdersActivitySubcomponentImpl.manageOrdersViewModelProvider,
          ManageOrdersFragmentViewModel.class,
          manageOrdersFragmentViewModelProvider);
    }

    /**
     * Same core-module factory as the activity, but over the two-entry map, so the fragment can
     * also obtain the activity's ViewModel class.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory
          .vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule,
              mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment ViewModel takes the manage orders data repository, scheduler and translator
     * from the root.
     */
    private void initialize(ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
                ManageOrdersFragment fragment) {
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

    /**
     * Fragments get the activity subcomponent's dispatcher rather than one of their own, so
     * lookups from this fragment resolve against the activity's nine entries. BaseFragment takes
     * fewer services than BaseActivity: translator, navigation manager and sitemap manager.
     */
    private ManageOrdersFragment injectManageOrdersFragment(ManageOrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(
          instance,
          manageOrdersActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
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
  // Graph for one PickActivity. It registers five pick-list fragment factories and the
  // PickActivityViewModel provider, which each of those fragments also puts in its own ViewModel
  // map.
  private static final class PickActivitySubcomponentImpl implements PickActivityCollectionModule_PickActivity.PickActivitySubcomponent {
    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The five fragment factory providers below are assigned in initialize before any map reads
     * them.
     */
    private Provider<ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory> activePickListFragmentSubcomponentFactoryProvider;

    private Provider<CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory> completedPickListFragmentSubcomponentFactoryProvider;

    private Provider<CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.Factory> createPickListFragmentSubcomponentFactoryProvider;

    private Provider<PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.Factory> pickListDetailsFragmentSubcomponentFactoryProvider;

    private Provider<ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.Factory> scanPickListFragmentSubcomponentFactoryProvider;

    /**
     * Built from the root's lifecycle executor, scheduler, pick-list repository and translator;
     * not memoized here.
     */
    private Provider<ViewModel> pickActivityViewModelProvider;

    /**
     * The root is stored before initialize because the ViewModel provider is created from root
     * fields there.
     */
    private PickActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickModule.PickViewModelModule pickViewModelModule, PickActivity pickActivityParam) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(pickViewModelModule, pickActivityParam);

    }

    // Raw casts widen each subcomponent factory provider to the map's value type.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Thirteen entries: the root's eight activity factories plus the five pick fragment
      // factories. The fragment factories are read from fields, so initialize must have run before
      // this map is built, which the constructor ensures.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(13)
          .put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider)
          .put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider)
          .put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider)
          .put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider)
          .put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider)
          .put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider)
          .put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider)
          .put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider)
          .put(ActivePickListFragment.class, (Provider) activePickListFragmentSubcomponentFactoryProvider)
          .put(CompletedPickListFragment.class, (Provider) completedPickListFragmentSubcomponentFactoryProvider)
          .put(CreatePickListFragment.class, (Provider) createPickListFragmentSubcomponentFactoryProvider)
          .put(PickListDetailsFragment.class, (Provider) pickListDetailsFragmentSubcomponentFactoryProvider)
          .put(ScanPickListFragment.class, (Provider) scanPickListFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Called by the activity's own injection and by each pick fragment subcomponent, each call
     * building a new dispatcher over the current thirteen entries.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Single entry; the activity's factory can create only PickActivityViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivityViewModelProvider);
    }

    /**
     * Built fresh on every call from the root's module and the one-entry map.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Creates five anonymous providers, each returning a new fragment factory bound to this
     * activity graph and the root, then the activity ViewModel provider.
     */
    private void initialize(final PickModule.PickViewModelModule pickViewModelModule,
        final PickActivity pickActivityParam) {
      // Like its four siblings below, this provider reads nothing until get(), so its place in
      // this sequence is free.
      this.activePickListFragmentSubcomponentFactoryProvider = new Provider<ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory>() {
        @Override
        public ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory get(
            ) {
          return new ActivePickListFragmentSubcomponentFactory(vikretaHomeComponentImpl, pickActivitySubcomponentImpl);
        }
      };
      this.completedPickListFragmentSubcomponentFactoryProvider = new Provider<CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory>() {
        @Override
        public CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory get(
            ) {
          return new CompletedPickListFragmentSubcomponentFactory(vikretaHomeComponentImpl, pickActivitySubcomponentImpl);
        }
      };
      this.createPickListFragmentSubcomponentFactoryProvider = new Provider<CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.Factory>() {
        @Override
        public CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.Factory get(
            ) {
          return new CreatePickListFragmentSubcomponentFactory(vikretaHomeComponentImpl, pickActivitySubcomponentImpl);
        }
      };
      this.pickListDetailsFragmentSubcomponentFactoryProvider = new Provider<PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.Factory>() {
        @Override
        public PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.Factory get(
            ) {
          return new PickListDetailsFragmentSubcomponentFactory(vikretaHomeComponentImpl, pickActivitySubcomponentImpl);
        }
      };
      this.scanPickListFragmentSubcomponentFactoryProvider = new Provider<ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.Factory>() {
        @Override
        public ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.Factory get(
            ) {
          return new ScanPickListFragmentSubcomponentFactory(vikretaHomeComponentImpl, pickActivitySubcomponentImpl);
        }
      };
      // Needs four root providers, all assigned before the root was returned, so this works
      // whenever a pick activity is created.
      this.pickActivityViewModelProvider = PickModule_PickViewModelModule_PickActivityViewModelFactory.create(pickViewModelModule, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(PickActivity activity) {
      injectPickActivity(activity);
    }

    /**
     * Same member order as the other activity injectors; because this dispatcher includes the pick
     * fragment entries, fragments attached to this activity can find their factories through it.
     */
    private PickActivity injectPickActivity(PickActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseActivity_MembersInjector.injectVikretaToast(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
      BaseActivity_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseActivity_MembersInjector.injectVikretaLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
      BaseActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseActivity_MembersInjector.injectActivityDataStore(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
      BaseActivity_MembersInjector.injectMetricsInitialiser(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
      BaseActivity_MembersInjector.injectCrashDetection(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
      BaseActivity_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }

  // Graph for the scan pick list fragment. Unlike its sibling pick fragments, its ViewModel draws
  // on the scanner repository instead of the pick-list repository.
  private static final class ScanPickListFragmentSubcomponentImpl implements ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent {
    private final ScanPickListFragmentSubcomponentImpl scanPickListFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, not memoized.
     */
    private Provider<ViewModel> scanPickListFragmentViewModelProvider;

    /**
     * Parents are stored before initialize, which reads the root's scanner and translator
     * providers.
     */
    private ScanPickListFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        ScanPickListFragmentModule.ScanPickListFragmentViewModelModule scanPickListFragmentViewModelModule,
        ScanPickListFragment scanPickListFragmentParam) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      initialize(scanPickListFragmentViewModelModule, scanPickListFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The pick activity's ViewModel provider plus this fragment's own, so both classes resolve
      // through the fragment's factory.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, ScanPickListFragmentViewModel.class, scanPickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final ScanPickListFragmentModule.ScanPickListFragmentViewModelModule scanPickListFragmentViewModelModule,
        final ScanPickListFragment scanPickListFragmentParam) {
      // Needs only the scanner repository and translator providers from the root.
      this.scanPickListFragmentViewModelProvider = ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory.create(scanPickListFragmentViewModelModule, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(ScanPickListFragment fragment) {
      injectScanPickListFragment(fragment);
    }

    /**
     * Beyond the dispatcher and factory, only the three BaseFragment services are set; this
     * fragment takes no order-attributes helper or image loader.
     */
    private ScanPickListFragment injectScanPickListFragment(ScanPickListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }

  // Graph for the pick list details fragment; besides the base fragment services it receives an
  // image loader from the core component and the order-attributes helper from the orders
  // component.
  private static final class PickListDetailsFragmentSubcomponentImpl implements PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent {
    private final PickListDetailsFragmentSubcomponentImpl pickListDetailsFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, rebuilt per fragment graph.
     */
    private Provider<ViewModel> pickListDetailsFragmentViewModelProvider;

    private PickListDetailsFragmentSubcomponentImpl(
        VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule pickListDetailsFragmentViewModelModule,
        PickListDetailsFragment pickListDetailsFragmentParam) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      initialize(pickListDetailsFragmentViewModelModule, pickListDetailsFragmentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Exposes the pick activity's ViewModel alongside this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, PickListDetailsFragmentViewModel.class, pickListDetailsFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule pickListDetailsFragmentViewModelModule,
        final PickListDetailsFragment pickListDetailsFragmentParam) {
      // The ViewModel takes the pick-list repository, scheduler and translator.
      this.pickListDetailsFragmentViewModelProvider = PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory.create(pickListDetailsFragmentViewModelModule, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(PickListDetailsFragment fragment) {
      injectPickListDetailsFragment(fragment);
    }

    /**
     * The image loader and order-attributes helper are fetched from their components and
     * null-checked on each injection; a null from either throws after the base members are already
     * set.
     */
    private PickListDetailsFragment injectPickListDetailsFragment(PickListDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      PickListDetailsFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.imageLoader()));
      PickListDetailsFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      return instance;
    }
  }
  // Graph for the create pick list fragment. Its ViewModel takes the translator, pick-list
  // repository and scheduler, a different argument order from the completed and active siblings.
  private static final class CreatePickListFragmentSubcomponentImpl implements CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent {
    /**
     * Declared before the self-reference here, which does not affect anything because only the
     * self-reference has an initializer.
     */
    private Provider<ViewModel> createPickListFragmentViewModelProvider;

    private final CreatePickListFragmentSubcomponentImpl createPickListFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private CreatePickListFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        CreatePickListFragmentModule.CreatePickListFragmentViewModelModule createPickListFragmentViewModelModuleParam,
        CreatePickListFragment createPickListFragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      // initialize runs last, after both parent references are set.
      initialize(createPickListFragmentViewModelModuleParam, createPickListFragment);
    }

    private void initialize(CreatePickListFragmentModule.CreatePickListFragmentViewModelModule createPickListFragmentViewModelModuleParam,
        CreatePickListFragment createPickListFragment) {
      // The translator comes first in this factory's argument list; swapping the order would not
      // compile because the three provider types differ.
      this.createPickListFragmentViewModelProvider = CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory.create(createPickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Uses type inference instead of an explicit type witness; the declared return type fixes
      // the key and value types.
      return ImmutableMap.of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, CreatePickListFragmentViewModel.class, createPickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(CreatePickListFragment createPickListFragment) {
      injectCreatePickListFragment(createPickListFragment);
    }

    /**
     * Adds the order-attributes helper from the orders component after the base fragment services.
     */
    private CreatePickListFragment injectCreatePickListFragment(CreatePickListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      CreatePickListFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      return instance;
    }
  }

  // Graph for the completed pick list fragment; the fragment also receives the text-editor
  // executor and the order-attributes helper.
  private static final class CompletedPickListFragmentSubcomponentImpl implements CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent {
    private Provider<ViewModel> completedPickListFragmentViewModelProvider;

    private final CompletedPickListFragmentSubcomponentImpl completedPickListFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private CompletedPickListFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule completedPickListFragmentViewModelModuleParam,
        CompletedPickListFragment completedPickListFragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      initialize(completedPickListFragmentViewModelModuleParam, completedPickListFragment);
    }

    private void initialize(CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule completedPickListFragmentViewModelModuleParam,
        CompletedPickListFragment completedPickListFragment) {
      // The ViewModel takes the pick-list repository, scheduler and translator.
      this.completedPickListFragmentViewModelProvider = CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory.create(completedPickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Pick activity ViewModel plus this fragment's own.
      return ImmutableMap.of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, CompletedPickListFragmentViewModel.class, completedPickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(CompletedPickListFragment completedPickListFragment) {
      injectCompletedPickListFragment(completedPickListFragment);
    }

    /**
     * Two subclass members follow the base services: the order-attributes helper from the orders
     * component and the text-editor executor from the core component.
     */
    private CompletedPickListFragment injectCompletedPickListFragment(CompletedPickListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      CompletedPickListFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      CompletedPickListFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      return instance;
    }
  }

  // Graph for the active pick list fragment, the only pick fragment whose ViewModel also receives
  // orderAttributesHelperProvider; the fragment itself gets the helper directly from the orders
  // component as well.
  private static final class ActivePickListFragmentSubcomponentImpl implements ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent {
    private Provider<ViewModel> activePickListFragmentViewModelProvider;

    private final ActivePickListFragmentSubcomponentImpl activePickListFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private ActivePickListFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        ActivePickListFragmentModule.ActivePickListFragmentViewModelModule activePickListFragmentViewModelModuleParam,
        ActivePickListFragment activePickListFragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      initialize(activePickListFragmentViewModelModuleParam, activePickListFragment);
    }

    private void initialize(ActivePickListFragmentModule.ActivePickListFragmentViewModelModule activePickListFragmentViewModelModuleParam,
        ActivePickListFragment activePickListFragment) {
      // Four root providers: pick-list repository, scheduler, translator and order-attributes
      // helper.
      this.activePickListFragmentViewModelProvider = ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory.create(activePickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.orderAttributesHelperProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Pick activity ViewModel plus this fragment's own, keyed by class.
      return ImmutableMap.of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, ActivePickListFragmentViewModel.class, activePickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(ActivePickListFragment activePickListFragment) {
      injectActivePickListFragment(activePickListFragment);
    }

    /**
     * Same subclass members as the completed fragment: order-attributes helper, then text-editor
     * executor.
     */
    private ActivePickListFragment injectActivePickListFragment(ActivePickListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      ActivePickListFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      ActivePickListFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      return instance;
    }
  }

  // Graph for AdjustmentActivity with a single fragment, RemoveFragment. Its ViewModel draws on
  // the memoized adjust-inventory repository, so every adjustment activity built from one root
  // shares that repository.
  private static final class AdjustmentActivitySubcomponentImpl implements AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent {
    /**
     * Read by the remove fragment graph so its factory can also create
     * AdjustmentActivityViewModel.
     */
    private Provider<ViewModel> adjustmentActivityViewModelProvider;

    /**
     * Remove fragment factory provider; each get() returns a new factory bound to this graph.
     */
    private Provider<RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory> removeFragmentSubcomponentFactoryProvider;

    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The root is stored before initialize because both providers created there use it.
     */
    private AdjustmentActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        AdjustmentModule.RemoveViewModelModule removeViewModelModuleParam,
        AdjustmentActivity adjustmentActivity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(removeViewModelModuleParam, adjustmentActivity);
    }

    /**
     * Here the fragment factory provider is assigned before the ViewModel provider; either order
     * works because neither reads the other.
     */
    private void initialize(AdjustmentModule.RemoveViewModelModule removeViewModelModuleParam,
        AdjustmentActivity adjustmentActivity) {
      this.removeFragmentSubcomponentFactoryProvider = new Provider<RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory>() {
        @Override
        public RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory get() {
          return new RemoveFragmentSubcomponentFactory(vikretaHomeComponentImpl, adjustmentActivitySubcomponentImpl);
        }
      };
      // Takes the lifecycle executor, adjust-inventory repository, translator and scheduler from
      // the root.
      this.adjustmentActivityViewModelProvider = AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory.create(removeViewModelModuleParam, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.providesAdjustInventoryDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    /**
     * Remove fragment injection uses this dispatcher, which contains the RemoveFragment entry.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Nine entries: the eight activity factories plus RemoveFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(RemoveFragment.class, (Provider) removeFragmentSubcomponentFactoryProvider).build();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Single entry for AdjustmentActivityViewModel.
      return ImmutableMap.of(AdjustmentActivityViewModel.class, adjustmentActivityViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(AdjustmentActivity activity) {
      injectAdjustmentActivity(activity);
    }

    /**
     * Standard activity injection; the dispatcher set first is the one with the RemoveFragment
     * entry.
     */
    private AdjustmentActivity injectAdjustmentActivity(AdjustmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseActivity_MembersInjector.injectVikretaToast(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
      BaseActivity_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseActivity_MembersInjector.injectVikretaLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
      BaseActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseActivity_MembersInjector.injectActivityDataStore(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
      BaseActivity_MembersInjector.injectMetricsInitialiser(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
      BaseActivity_MembersInjector.injectCrashDetection(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
      BaseActivity_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }

  // Graph for RemoveFragment under an adjustment activity graph; its ViewModel combines the
  // adjust-inventory repository, translator, scanner repository and scheduler.
  private static final class RemoveFragmentSubcomponentImpl implements RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent {
    private final RemoveFragmentSubcomponentImpl removeFragmentSubcomponentImpl = this;

    /**
     * Own ViewModel provider, set in initialize.
     */
    private Provider<ViewModel> removeFragmentViewModelProvider;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl;

    /**
     * Parents are stored first because initialize reads root providers.
     */
    private RemoveFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl, AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl, RemoveFragmentModule.RemoveFragmentViewModelModule removeFragmentViewModelModule, RemoveFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.adjustmentActivitySubcomponentImpl = adjustmentActivitySubcomponentImpl;
      initialize(removeFragmentViewModelModule, fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The adjustment activity's ViewModel provider plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AdjustmentActivityViewModel.class, adjustmentActivitySubcomponentImpl.adjustmentActivityViewModelProvider, RemoveFragmentViewModel.class, removeFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final RemoveFragmentModule.RemoveFragmentViewModelModule removeFragmentViewModelModule, RemoveFragment fragment) {
      // The scanner repository comes from the devices component through the root; a null there
      // throws only when this ViewModel is created.
      this.removeFragmentViewModelProvider = RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory.create(removeFragmentViewModelModule, vikretaHomeComponentImpl.providesAdjustInventoryDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    @Override
    public void inject(RemoveFragment fragment) {
      injectRemoveFragment(fragment);
    }

    /**
     * Beyond the base services it takes the text-editor executor from the core component and two
     * widget layouts, multiESkuLayout and skuDetailsLayout, from the widgets component.
     */
    private RemoveFragment injectRemoveFragment(RemoveFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, adjustmentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      RemoveFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      RemoveFragment_MembersInjector.injectMultiESkuLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.multiESkuLayout()));
      RemoveFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  // Graph for QuickInboundActivity: four fragment factories for SKU, bin, expiry and dimension,
  // the QuickInboundViewModel provider they all reuse, and a DimensionDetailsLayout memoized per
  // activity graph.
  private static final class QuickInboundActivitySubcomponentImpl implements InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent {
    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl = this;

    /**
     * The four fragment factory providers are set in initialize before any dispatcher can read
     * them.
     */
    private Provider<SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory> skuFragmentSubcomponentFactoryProvider;

    private Provider<BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory> binFragmentSubcomponentFactoryProvider;

    private Provider<ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory> expiryFragmentSubcomponentFactoryProvider;

    private Provider<DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory> dimensionFragmentSubcomponentFactoryProvider;

    /**
     * Read by all four fragment graphs so each fragment's factory can also create
     * QuickInboundViewModel.
     */
    private Provider<ViewModel> quickInboundViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so every SkuFragment injected under one activity graph gets the same
     * DimensionDetailsLayout while another QuickInboundActivity gets its own.
     */
    private Provider<DimensionDetailsLayout> providesDimensionDetailsLayoutProvider;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The DimensionActivityModule is created new by the factory for each activity and used only
     * during initialize.
     */
    private QuickInboundActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl, QuickInboundModule.QuickInboundViewModelModule quickInboundViewModelModule, DimensionActivityModule dimensionActivityModule, QuickInboundActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(quickInboundViewModelModule, dimensionActivityModule, activity);

    }

    /**
     * The explicit Object type witness does the same as the inferred form in the other
     * subcomponents.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twelve entries: the eight activity factories plus dimension, expiry, bin and SKU fragment
      // factories.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(DimensionFragment.class, (Provider) dimensionFragmentSubcomponentFactoryProvider).put(ExpiryFragment.class, (Provider) expiryFragmentSubcomponentFactoryProvider).put(BinFragment.class, (Provider) binFragmentSubcomponentFactoryProvider).put(SkuFragment.class, (Provider) skuFragmentSubcomponentFactoryProvider).build();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Single entry for QuickInboundViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Creates the four fragment factory providers, then the ViewModel and layout providers that
     * read root fields.
     */
    private void initialize(final QuickInboundModule.QuickInboundViewModelModule quickInboundViewModelModule, DimensionActivityModule dimensionActivityModule, QuickInboundActivity activity) {
      this.skuFragmentSubcomponentFactoryProvider = new Provider<SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory>() {
        @Override
        public SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory get() {
          return new SkuFragmentSubcomponentFactory(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl);
        }
      };
      this.binFragmentSubcomponentFactoryProvider = new Provider<BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory>() {
        @Override
        public BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory get() {
          return new BinFragmentSubcomponentFactory(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl);
        }
      };
      this.expiryFragmentSubcomponentFactoryProvider = new Provider<ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory>() {
        @Override
        public ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory get() {
          return new ExpiryFragmentSubcomponentFactory(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl);
        }
      };
      this.dimensionFragmentSubcomponentFactoryProvider = new Provider<DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory>() {
        @Override
        public DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory get() {
          return new DimensionFragmentSubcomponentFactory(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl);
        }
      };
      // Draws on both the inventory and inbound repositories, memoized at the root, plus the
      // lifecycle executor and translator.
      this.quickInboundViewModelProvider = QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory.create(quickInboundViewModelModule, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.providesInventoryDataRepositoryProvider, vikretaHomeComponentImpl.providesInboundDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
      // The layout factory receives the translator provider; DoubleCheck defers creating the
      // layout until the first SKU fragment injection asks for it.
      this.providesDimensionDetailsLayoutProvider = DoubleCheck.provider(DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory.create(dimensionActivityModule, vikretaHomeComponentImpl.stringTranslatorProvider));
    }

    @Override
    public void inject(QuickInboundActivity activity) {
      injectQuickInboundActivity(activity);
    }

    /**
     * Standard activity injection with the twelve-entry dispatcher.
     */
    private QuickInboundActivity injectQuickInboundActivity(QuickInboundActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseActivity_MembersInjector.injectVikretaToast(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
      BaseActivity_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseActivity_MembersInjector.injectVikretaLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
      BaseActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseActivity_MembersInjector.injectActivityDataStore(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
      BaseActivity_MembersInjector.injectMetricsInitialiser(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
      BaseActivity_MembersInjector.injectCrashDetection(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
      BaseActivity_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }
  // Graph for the bin fragment. Its ViewModel needs only the scanner repository and translator,
  // while the fragment also receives a displayable-exception translator and the SKU details
  // layout.
  private static final class BinFragmentSubcomponentImpl implements BinFragmentModule_BinFragment.BinFragmentSubcomponent {
    private final BinFragmentSubcomponentImpl binFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, rebuilt per fragment graph.
     */
    private Provider<ViewModel> providesBinFragmentViewModelProvider;

    /**
     * Parent references are stored before initialize reads the root's providers.
     */
    private BinFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        BinFragmentModule.BinFragmentViewModelModule binFragmentViewModelModule, BinFragment binFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(binFragmentViewModelModule, binFragmentArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // QuickInboundViewModel from the activity graph plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, BinFragmentViewModel.class, providesBinFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final BinFragmentModule.BinFragmentViewModelModule binFragmentViewModelModule,
        final BinFragment binFragmentArg) {
      // Two root providers only: scanner repository and translator.
      this.providesBinFragmentViewModelProvider = BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory.create(binFragmentViewModelModule, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(BinFragment binFragment) {
      injectBinFragment(binFragment);
    }

    /**
     * Subclass members follow the base services: text-editor executor, displayable-exception
     * translator, then the widgets component's SKU details layout.
     */
    private BinFragment injectBinFragment(BinFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, quickInboundActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      BinFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      BinFragment_MembersInjector.injectVikretaMobileDisplayableExceptionTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaMobileDisplayableExceptionTranslator()));
      BinFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  // Graph for the SKU fragment. Its ViewModel takes seven root providers, the most of any
  // ViewModel here: inbound and inventory repositories, scanner repository, three dimension
  // widgets and the translator.
  private static final class SkuFragmentSubcomponentImpl implements SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent {
    private final SkuFragmentSubcomponentImpl skuFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, not memoized.
     */
    private Provider<ViewModel> skuFragmentViewModelProvider;

    /**
     * Both parents are stored first; the activity graph is needed later for its memoized layout.
     */
    private SkuFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        SkuFragmentModule.SkuFragmentViewModelModule skuFragmentViewModelModule, SkuFragment skuFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(skuFragmentViewModelModule, skuFragmentArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // QuickInboundViewModel plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, SkuFragmentViewModel.class, skuFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SkuFragmentModule.SkuFragmentViewModelModule skuFragmentViewModelModule,
        final SkuFragment skuFragmentArg) {
      // All seven providers come from the root, none from the activity graph.
      this.skuFragmentViewModelProvider = SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory.create(skuFragmentViewModelModule, vikretaHomeComponentImpl.providesInboundDataRepositoryProvider, vikretaHomeComponentImpl.providesInventoryDataRepositoryProvider, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.dimensionUpdateRepositoryProvider, vikretaHomeComponentImpl.dimensionFragmentViewModelManagerProvider, vikretaHomeComponentImpl.mLDimensionRecommendationManagerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(SkuFragment skuFragment) {
      injectSkuFragment(skuFragment);
    }

    /**
     * Injects the base services, then five subclass members from the core component, the activity
     * graph and the widgets component.
     */
    private SkuFragment injectSkuFragment(SkuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, quickInboundActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      SkuFragment_MembersInjector.injectVikretaMobileDisplayableExceptionTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaMobileDisplayableExceptionTranslator()));
      SkuFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      // Taken from the activity graph's memoized provider rather than from a dependency component,
      // so every SKU fragment under the same activity receives one shared layout object.
      SkuFragment_MembersInjector.injectDimensionDetailsLayout(instance, quickInboundActivitySubcomponentImpl.providesDimensionDetailsLayoutProvider.get());
      SkuFragment_MembersInjector.injectMultiESkuLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.multiESkuLayout()));
      SkuFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  // Graph for the expiry fragment; its ViewModel needs only the translator.
  private static final class ExpiryFragmentSubcomponentImpl implements ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent {
    private final ExpiryFragmentSubcomponentImpl expiryFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, set in initialize.
     */
    private Provider<ViewModel> providesExpiryUpdateFragmentViewModelProvider;

    private ExpiryFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule expiryUpdateFragmentViewModelModule,
        ExpiryFragment expiryFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(expiryUpdateFragmentViewModelModule, expiryFragmentArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // QuickInboundViewModel plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, ExpiryFragmentViewModel.class, providesExpiryUpdateFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule expiryUpdateFragmentViewModelModule,
        final ExpiryFragment expiryFragmentArg) {
      // Translator is the only root provider this ViewModel takes.
      this.providesExpiryUpdateFragmentViewModelProvider = ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory.create(expiryUpdateFragmentViewModelModule, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(ExpiryFragment expiryFragment) {
      injectExpiryFragment(expiryFragment);
    }

    /**
     * Subclass members are the text-editor executor and the SKU details layout.
     */
    private ExpiryFragment injectExpiryFragment(ExpiryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, quickInboundActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      ExpiryFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      ExpiryFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  // Graph for the dimension fragment; its ViewModel combines the three dimension widget providers
  // with the translator.
  private static final class DimensionFragmentSubcomponentImpl implements DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent {
    private final DimensionFragmentSubcomponentImpl dimensionFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    /**
     * Own ViewModel provider, not memoized.
     */
    private Provider<ViewModel> providesDimensionUpdateFragmentViewModelProvider;

    private DimensionFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        DimensionFragmentModule.DimensionUpdateFragmentViewModelModule dimensionUpdateFragmentViewModelModule,
        DimensionFragment dimensionFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(dimensionUpdateFragmentViewModelModule, dimensionFragmentArg);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // QuickInboundViewModel plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, DimensionFragmentViewModel.class, providesDimensionUpdateFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final DimensionFragmentModule.DimensionUpdateFragmentViewModelModule dimensionUpdateFragmentViewModelModule,
        final DimensionFragment dimensionFragmentArg) {
      // Argument order is manager, update repository, translator, then recommendation manager.
      this.providesDimensionUpdateFragmentViewModelProvider = DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory.create(dimensionUpdateFragmentViewModelModule, vikretaHomeComponentImpl.dimensionFragmentViewModelManagerProvider, vikretaHomeComponentImpl.dimensionUpdateRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.mLDimensionRecommendationManagerProvider);
    }

    @Override
    public void inject(DimensionFragment dimensionFragment) {
      injectDimensionFragment(dimensionFragment);
    }

    /**
     * Same subclass members as the expiry fragment: text-editor executor and SKU details layout.
     */
    private DimensionFragment injectDimensionFragment(DimensionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, quickInboundActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      DimensionFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      DimensionFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  // Graph for LanguageSelectionActivity; it registers no fragment factories and builds no injector
  // map of its own.
  private static final class LanguageSelectionActivitySubcomponentImpl implements LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent {
    /**
     * Own ViewModel provider, set in initialize.
     */
    private Provider<ViewModel> languageSelectionActivityViewModelProvider;

    private final LanguageSelectionActivitySubcomponentImpl languageSelectionActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The root is stored before initialize reads its providers.
     */
    private LanguageSelectionActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        LanguageSelectionModule.LanguageSelectionViewModelModule module, LanguageSelectionActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(module, activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Single entry for LanguageSelectionViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LanguageSelectionViewModel.class, languageSelectionActivityViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(LanguageSelectionModule.LanguageSelectionViewModelModule module,
        LanguageSelectionActivity activity) {
      // Uses the scheduler, user data repository and translator; this is the only consumer of
      // userDataRepositoryProvider.
      languageSelectionActivityViewModelProvider = LanguageSelectionModule_LanguageSelectionViewModelModule_LanguageSelectionActivityViewModelFactory.create(module,
          vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.userDataRepositoryProvider,
          vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(LanguageSelectionActivity activity) {
      injectLanguageSelectionActivity(activity);
    }

    /**
     * Receives the root's dispatcher, which holds only the eight activity entries, so no fragment
     * of this activity resolves through it. It also receives userSettingsStorage from the core
     * component after the base services.
     */
    private LanguageSelectionActivity injectLanguageSelectionActivity(LanguageSelectionActivity activity) {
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
      LanguageSelectionActivity_MembersInjector.injectUserSettingsStorage(activity,
          Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.userSettingsStorage()));
      return activity;
    }
  }

  // Graph for HelpActivity; its ViewModel factory takes only the module, no shared providers.
  private static final class HelpActivitySubcomponentImpl implements HelpActivityModule_HelpActivity.HelpActivitySubcomponent {
    private Provider<ViewModel> helpViewModelProvider;

    private final HelpActivitySubcomponentImpl helpActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private HelpActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        HelpModule.HelpActivityViewModelModule module, HelpActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(module, activity);
    }

    /**
     * Single entry for HelpViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HelpViewModel.class, helpViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(HelpModule.HelpActivityViewModelModule module, HelpActivity activity) {
      // The only input is the module instance the factory created for this activity.
      helpViewModelProvider = HelpModule_HelpActivityViewModelModule_HelpViewModelFactory.create(module);
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Uses the root's eight-entry dispatcher, like language selection, and sets only the base
     * activity members.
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

  // Graph for HomeActivity with one fragment, HomeDetailsFragment; like the help ViewModel, its
  // activity ViewModel needs only its module.
  private static final class HomeActivitySubcomponentImpl implements HomeActivityModule_HomeActivity.HomeActivitySubcomponent {
    private Provider<HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory> homeDetailsFragmentSubcomponentFactoryProvider;

    /**
     * Read by the home details fragment graph so its factory can also create HomeViewModel.
     */
    private Provider<ViewModel> homeViewModelProvider;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * The root is stored first, although initialize here reads no root providers directly.
     */
    private HomeActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        HomeModule.HomeViewModelModule module, HomeActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(module, activity);
    }

    // The parent component's injector factories plus the fragment factory scoped to this activity.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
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
     * Home details fragment injection uses this dispatcher, so the fragment finds its own factory
     * in it.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Single entry for HomeViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class, homeViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(HomeModule.HomeViewModelModule module, HomeActivity activity) {
      // The qualified HomeActivitySubcomponentImpl.this references resolve to the same instances
      // as the plain field names used by the other subcomponents.
      homeDetailsFragmentSubcomponentFactoryProvider = new Provider<HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory>() {
        @Override
        public HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory get() {
          return new HomeDetailsFragmentSubcomponentFactory(HomeActivitySubcomponentImpl.this.vikretaHomeComponentImpl,
              HomeActivitySubcomponentImpl.this.homeActivitySubcomponentImpl);
        }
      };
      // No root providers are needed for this ViewModel.
      homeViewModelProvider = HomeModule_HomeViewModelModule_HomeViewModelFactory.create(module);
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Standard activity injection with the nine-entry dispatcher.
     */
    private HomeActivity injectHomeActivity(HomeActivity activity) {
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

  // Graph for HomeDetailsFragment; besides the base services the fragment also receives
  // inAppUpdate from the core component.
  private static final class HomeDetailsFragmentSubcomponentImpl implements HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent {
    /**
     * Own ViewModel provider, built from its module alone.
     */
    private Provider<ViewModel> homeDetailsViewModelProvider;

    private final HomeDetailsFragmentSubcomponentImpl homeDetailsFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    /**
     * Both parents are stored before initialize.
     */
    private HomeDetailsFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl,
        HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module, HomeDetailsFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
      initialize(module, fragment);
    }

    // The fragment can resolve both its own view model and the hosting activity's.
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(HomeViewModel.class, homeActivitySubcomponentImpl.homeViewModelProvider,
          HomeDetailsViewModel.class, homeDetailsViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module,
        HomeDetailsFragment fragment) {
      // Only the module is passed in.
      homeDetailsViewModelProvider = HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory.create(module);
    }

    @Override
    public void inject(HomeDetailsFragment fragment) {
      injectHomeDetailsFragment(fragment);
    }

    /**
     * The in-app update service is fetched and null-checked after the three base fragment
     * services.
     */
    private HomeDetailsFragment injectHomeDetailsFragment(HomeDetailsFragment fragment) {
      DaggerFragment_MembersInjector.injectAndroidInjector(fragment,
          homeActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(fragment, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(fragment,
          Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(fragment,
          Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(fragment,
          Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      HomeDetailsFragment_MembersInjector.injectInAppUpdate(fragment,
          Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.inAppUpdate()));
      return fragment;
    }
  }
  // Graph for StartActivity. It builds an authenticator, an authentication repository and a
  // LoginManager, feeds them with root providers into StartViewModel, and registers the country
  // selection fragment, whose ViewModel reuses the same LoginManager provider.
  private static final class StartActivitySubcomponentImpl implements StartActivityModule_StartActivity.StartActivitySubcomponent {
    /**
     * Country selection fragment factory provider, the only fragment factory this activity
     * registers.
     */
    private Provider<CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;

    /**
     * Not wrapped in DoubleCheck, so nothing in this subcomponent makes StartViewModel and
     * CountrySelectionViewModel share one LoginManager.
     */
    private Provider<LoginManager> loginManagerProvider;
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl = this;

    /**
     * Authentication repository provider built on top of the authenticator below.
     */
    private Provider<LoginRepository> providesAuthenticationRepositoryImplProvider;

    /**
     * Built from the root's memoized context; not memoized itself.
     */
    private Provider<IAuthenticator> providesMAPAuthenticatorProvider;

    /**
     * Read by the country selection fragment graph so its factory can also create StartViewModel.
     */
    private Provider<ViewModel> startDetailsViewModelProvider;

    /**
     * The root is stored first because initialize reads several root providers.
     */
    private StartActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartInternalModule startInternalModule, StartExternalModule startExternalModule,
        StartActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(startInternalModule, startExternalModule, activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Nine entries: the eight activity factories plus CountrySelectionFragment.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * The country selection fragment graph injects its fragment with this dispatcher.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Single entry for StartViewModel, backed by startDetailsViewModelProvider.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StartViewModel.class, startDetailsViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The fragment factory provider comes first; the remaining four providers form a chain and
     * must stay in the order shown.
     */
    private void initialize(final StartInternalModule startInternalModule,
        final StartExternalModule startExternalModule, final StartActivity activity) {
      this.countrySelectionFragmentSubcomponentFactoryProvider = new Provider<CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory>() {
        @Override
        public CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory get(
            ) {
          return new CountrySelectionFragmentSubcomponentFactory(vikretaHomeComponentImpl, startActivitySubcomponentImpl);
        }
      };
      // The chain starts from the root's context: authenticator, then repository from the
      // authenticator, then LoginManager, then the ViewModel that takes both.
      this.providesMAPAuthenticatorProvider = StartInternalModule_ProvidesMAPAuthenticatorFactory.create(startInternalModule, vikretaHomeComponentImpl.contextProvider);
      this.providesAuthenticationRepositoryImplProvider = StartExternalModule_ProvidesAuthenticationRepositoryImplFactory.create(startExternalModule, providesMAPAuthenticatorProvider);
      // LoginManager reads four root providers: user data repo, auth manager, device data and
      // location.
      this.loginManagerProvider = LoginManager_Factory.create(vikretaHomeComponentImpl.userDataRepoProvider, vikretaHomeComponentImpl.authManagerProvider, vikretaHomeComponentImpl.deviceDateProvider, vikretaHomeComponentImpl.providesLocationProvider);
      // Takes the most inputs of the activity ViewModels: repository, LoginManager, lifecycle
      // executor, warehouse repository and access repository.
      this.startDetailsViewModelProvider = StartExternalModule_StartDetailsViewModelFactory.create(startExternalModule, providesAuthenticationRepositoryImplProvider, loginManagerProvider, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.warehouseRepositoryProvider, vikretaHomeComponentImpl.accessRepositoryProvider);
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }

    /**
     * Besides the base services, StartActivity receives a log manager, a string-translator data
     * repository and a marketplace data repository from the core component, in that order.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseActivity_MembersInjector.injectVikretaToast(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaToast()));
      BaseActivity_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseActivity_MembersInjector.injectVikretaLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaLoader()));
      BaseActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseActivity_MembersInjector.injectActivityDataStore(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.activityDataStore()));
      BaseActivity_MembersInjector.injectMetricsInitialiser(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.metricsInitialiser()));
      BaseActivity_MembersInjector.injectCrashDetection(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.crashDetection()));
      BaseActivity_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      StartActivity_MembersInjector.injectVikretaAndroidLogManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaAndroidLogManager()));
      StartActivity_MembersInjector.injectStringTranslatorDataRepository(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslatorDataRepository()));
      StartActivity_MembersInjector.injectMarketplaceDataRepository(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.marketplaceDataRepository()));
      return instance;
    }
  }

  // Graph for CountrySelectionFragment under a start activity graph; its ViewModel depends only on
  // the parent's LoginManager provider.
  private static final class CountrySelectionFragmentSubcomponentImpl implements CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl;

    private final CountrySelectionFragmentSubcomponentImpl countrySelectionFragmentSubcomponentImpl = this;

    /**
     * Own ViewModel provider, set in initialize.
     */
    private Provider<ViewModel> countrySelectionViewModelProvider;

    /**
     * Both parents are stored before initialize, which reads the start graph's
     * loginManagerProvider.
     */
    private CountrySelectionFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartActivitySubcomponentImpl startActivitySubcomponentImpl,
        CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule countrySelectionFragmentViewModelModule,
        CountrySelectionFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.startActivitySubcomponentImpl = startActivitySubcomponentImpl;
      initialize(countrySelectionFragmentViewModelModule, fragment);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // StartViewModel from the activity graph plus this fragment's own.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StartViewModel.class, startActivitySubcomponentImpl.startDetailsViewModelProvider, CountrySelectionViewModel.class, countrySelectionViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule countrySelectionFragmentViewModelModule,
        final CountrySelectionFragment fragment) {
      // Reads the parent's loginManagerProvider, which is already set because the parent finishes
      // initialize in its constructor before its dispatcher can hand out this fragment's factory.
      this.countrySelectionViewModelProvider = CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory.create(countrySelectionFragmentViewModelModule, startActivitySubcomponentImpl.loginManagerProvider);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
      injectCountrySelectionFragment(fragment);
    }

    /**
     * Only the base fragment services are set after the dispatcher and factory.
     */
    private CountrySelectionFragment injectCountrySelectionFragment(CountrySelectionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, startActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }

  // Stateless fragment factory holding both parents. create() rejects a null fragment with
  // NullPointerException and builds a new subcomponent with a fresh module every time, so each
  // fragment instance gets its own graph.
  private static final class ManageOrdersFragmentSubcomponentFactory implements ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl;

    private ManageOrdersFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        ManageOrdersActivitySubcomponentImpl manageOrdersActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.manageOrdersActivitySubcomponentImpl = manageOrdersActivitySubcomponentImpl;
    }

    @Override
    public ManageOrdersFragmentModule_ManageOrdersFragment.ManageOrdersFragmentSubcomponent create(
        ManageOrdersFragment fragment) {
      // Throws NullPointerException before any subcomponent is allocated.
      Preconditions.checkNotNull(fragment);
      return new ManageOrdersFragmentSubcomponentImpl(vikretaHomeComponentImpl, manageOrdersActivitySubcomponentImpl, new ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule(), fragment);
    }
  }

  // Activity-level factory holding only the root; each create() builds a new activity graph with a
  // new ViewModel module.
  private static final class ManageOrdersActivitySubcomponentFactory implements ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private ManageOrdersActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent create(
        ManageOrdersActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new ManageOrdersActivityViewModelModule per activity, so no module state carries over
      // between activities.
      return new ManageOrdersActivitySubcomponentImpl(vikretaHomeComponentImpl, new ManageOrdersModule.ManageOrdersActivityViewModelModule(), activity);
    }
  }

  // Fragment factory for scan pick lists; it keeps the pick activity graph so the new fragment
  // graph can reuse its ViewModel provider and dispatcher.
  private static final class ScanPickListFragmentSubcomponentFactory implements ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private ScanPickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent create(
        ScanPickListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // Every call builds a new fragment graph and module, even for the same fragment instance.
      return new ScanPickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new ScanPickListFragmentModule.ScanPickListFragmentViewModelModule(), fragment);
    }
  }

  // Factory for pick list details graphs, bound to one pick activity graph.
  private static final class PickListDetailsFragmentSubcomponentFactory implements PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private PickListDetailsFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent create(
        PickListDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New module and graph per call; the fragment argument was checked non-null just above.
      return new PickListDetailsFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule(), fragment);
    }
  }

  // Factory for create pick list graphs, bound to one pick activity graph.
  private static final class CreatePickListFragmentSubcomponentFactory implements CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private CreatePickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent create(
        CreatePickListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // The graph receives a fresh CreatePickListFragmentViewModelModule each time.
      return new CreatePickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new CreatePickListFragmentModule.CreatePickListFragmentViewModelModule(), fragment);
    }
  }
  // Activity-level factory; each create() builds a pick activity graph with its own five fragment
  // factory providers.
  private static final class PickActivitySubcomponentFactory implements PickActivityCollectionModule_PickActivity.PickActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private PickActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public PickActivityCollectionModule_PickActivity.PickActivitySubcomponent create(PickActivity activity) {
      Preconditions.checkNotNull(activity);
      // Rejects a null activity first, then creates the graph with a new PickViewModelModule.
      return new PickActivitySubcomponentImpl(vikretaHomeComponentImpl, new PickModule.PickViewModelModule(), activity);
    }
  }

  // Factory for completed pick list graphs, bound to one pick activity graph.
  private static final class CompletedPickListFragmentSubcomponentFactory implements CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private CompletedPickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent create(CompletedPickListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per fragment injection.
      return new CompletedPickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule(), fragment);
    }
  }

  // Factory for active pick list graphs, bound to one pick activity graph.
  private static final class ActivePickListFragmentSubcomponentFactory implements ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private ActivePickListFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
    }

    @Override
    public ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent create(ActivePickListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per fragment injection.
      return new ActivePickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new ActivePickListFragmentModule.ActivePickListFragmentViewModelModule(), fragment);
    }
  }

  // Activity-level factory for adjustment graphs, holding only the root.
  private static final class AdjustmentActivitySubcomponentFactory implements AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private AdjustmentActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent create(AdjustmentActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new RemoveViewModelModule is supplied for each adjustment activity.
      return new AdjustmentActivitySubcomponentImpl(vikretaHomeComponentImpl, new AdjustmentModule.RemoveViewModelModule(), activity);
    }
  }

  // Factory for remove fragment graphs, bound to one adjustment activity graph so the fragment can
  // reuse that activity's ViewModel provider.
  private static final class RemoveFragmentSubcomponentFactory implements RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl;

    private RemoveFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.adjustmentActivitySubcomponentImpl = adjustmentActivitySubcomponentImpl;
    }

    @Override
    public RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent create(RemoveFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module on every call.
      return new RemoveFragmentSubcomponentImpl(vikretaHomeComponentImpl, adjustmentActivitySubcomponentImpl, new RemoveFragmentModule.RemoveFragmentViewModelModule(), fragment);
    }
  }

  // Activity-level factory for quick inbound graphs.
  private static final class QuickInboundActivitySubcomponentFactory implements InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private QuickInboundActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent create(QuickInboundActivity activity) {
      Preconditions.checkNotNull(activity);
      // Two new modules per activity; the DimensionActivityModule paired with a fresh graph is
      // what gives each activity its own memoized dimension layout.
      return new QuickInboundActivitySubcomponentImpl(vikretaHomeComponentImpl, new QuickInboundModule.QuickInboundViewModelModule(), new DimensionActivityModule(), activity);
    }
  }

  // Factory for SKU fragment graphs, bound to one quick inbound activity graph, whose memoized
  // layout the fragment receives.
  private static final class SkuFragmentSubcomponentFactory implements SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private SkuFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent create(SkuFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call, but the activity graph passed along is the same one each
      // time.
      return new SkuFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new SkuFragmentModule.SkuFragmentViewModelModule(), fragment);
    }
  }

  // Factory for bin fragment graphs, bound to one quick inbound activity graph.
  private static final class BinFragmentSubcomponentFactory implements BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private BinFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public BinFragmentModule_BinFragment.BinFragmentSubcomponent create(BinFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call.
      return new BinFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new BinFragmentModule.BinFragmentViewModelModule(), fragment);
    }
  }

  // Factory for expiry fragment graphs, bound to one quick inbound activity graph.
  private static final class ExpiryFragmentSubcomponentFactory implements ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private ExpiryFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent create(ExpiryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call.
      return new ExpiryFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule(), fragment);
    }
  }

  // Factory for dimension fragment graphs, bound to one quick inbound activity graph.
  private static final class DimensionFragmentSubcomponentFactory implements DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private DimensionFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;
    }

    @Override
    public DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent create(DimensionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call.
      return new DimensionFragmentSubcomponentImpl(vikretaHomeComponentImpl, quickInboundActivitySubcomponentImpl, new DimensionFragmentModule.DimensionUpdateFragmentViewModelModule(), fragment);
    }
  }

  // Activity-level factory for language selection graphs, holding only the root.
  private static final class LanguageSelectionActivitySubcomponentFactory implements LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private LanguageSelectionActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public LanguageSelectionActivityModule_LanguageSelectionActivity.LanguageSelectionActivitySubcomponent create(LanguageSelectionActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new LanguageSelectionViewModelModule per activity.
      return new LanguageSelectionActivitySubcomponentImpl(vikretaHomeComponentImpl, new LanguageSelectionModule.LanguageSelectionViewModelModule(), activity);
    }
  }

  // Activity-level factory for help graphs, holding only the root.
  private static final class HelpActivitySubcomponentFactory implements HelpActivityModule_HelpActivity.HelpActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private HelpActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public HelpActivityModule_HelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new HelpActivityViewModelModule per activity.
      return new HelpActivitySubcomponentImpl(vikretaHomeComponentImpl, new HelpModule.HelpActivityViewModelModule(), activity);
    }
  }

  // Activity-level factory for home graphs, holding only the root.
  private static final class HomeActivitySubcomponentFactory implements HomeActivityModule_HomeActivity.HomeActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private HomeActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public HomeActivityModule_HomeActivity.HomeActivitySubcomponent create(HomeActivity activity) {
      Preconditions.checkNotNull(activity);
      // A new HomeViewModelModule per activity.
      return new HomeActivitySubcomponentImpl(vikretaHomeComponentImpl, new HomeModule.HomeViewModelModule(), activity);
    }
  }

  // Factory for home details fragment graphs, bound to one home activity graph so the fragment can
  // resolve HomeViewModel through it.
  private static final class HomeDetailsFragmentSubcomponentFactory implements HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final HomeActivitySubcomponentImpl homeActivitySubcomponentImpl;

    private HomeDetailsFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        HomeActivitySubcomponentImpl homeActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.homeActivitySubcomponentImpl = homeActivitySubcomponentImpl;
    }

    @Override
    public HomeDetailsFragmentModule_HomeDetailsFragment.HomeDetailsFragmentSubcomponent create(HomeDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call.
      return new HomeDetailsFragmentSubcomponentImpl(vikretaHomeComponentImpl, homeActivitySubcomponentImpl, new HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule(), fragment);
    }
  }

  // Activity-level factory for start graphs, holding only the root.
  private static final class StartActivitySubcomponentFactory implements StartActivityModule_StartActivity.StartActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private StartActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public StartActivityModule_StartActivity.StartActivitySubcomponent create(StartActivity activity) {
      Preconditions.checkNotNull(activity);
      // Both start modules are created new for each activity, so each StartActivity gets its own
      // authenticator wiring.
      return new StartActivitySubcomponentImpl(vikretaHomeComponentImpl, new StartInternalModule(), new StartExternalModule(), activity);
    }
  }

  // Factory for country selection graphs, bound to one start activity graph whose LoginManager
  // provider the fragment reuses.
  private static final class CountrySelectionFragmentSubcomponentFactory implements CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl;

    private CountrySelectionFragmentSubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartActivitySubcomponentImpl startActivitySubcomponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.startActivitySubcomponentImpl = startActivitySubcomponentImpl;
    }

    @Override
    public CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent create(CountrySelectionFragment fragment) {
      Preconditions.checkNotNull(fragment);
      // New graph and module per call; the fragment was null-checked just above.
      return new CountrySelectionFragmentSubcomponentImpl(vikretaHomeComponentImpl, startActivitySubcomponentImpl, new CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule(), fragment);
    }
  }
}
