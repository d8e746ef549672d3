/*
 * Builds the orders dependency graph: a builder collects three parent components, then the
 * component wires providers that turn the core component's HTTP service and string translator into
 * pick-list and manage-orders repositories, an order-attributes helper and an eager-initialization
 * step. Data moves from the core HTTP service through a service client, then a remote data source,
 * then a repository, in two parallel chains that share one HTTP service provider. Every
 * module-backed provider is wrapped in DoubleCheck, so its object is built on first request and
 * then reused for the life of one component instance.
 */
package com.amazon.vikreta.orders;

import com.amazon.vikreta.devices.VikretaDevicesComponent;
import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataModule;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataSource;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersServiceClient;
import com.amazon.vikreta.orders.pick.data.PickListDataModule;
import com.amazon.vikreta.orders.pick.data.PickListDataModule_ProvidesPickListDataRepositoryFactory;
import com.amazon.vikreta.orders.pick.data.PickListDataModule_ProvidesPickListRemoteDataSourceFactory;
import com.amazon.vikreta.orders.pick.data.PickListDataModule_ProvidesPickListServiceClientFactory;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;
import com.amazon.vikreta.orders.pick.data.PickListDataSource;
import com.amazon.vikreta.orders.pick.data.PicklistServiceClient;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;
import com.amazon.vikreta.orders.pick.orderattributes.modules.OrderAttributesModule;
import com.amazon.vikreta.orders.pick.orderattributes.modules.OrderAttributesModule_ProvidesOrderAttributesHelperFactory;
import com.amazon.vikreta.widgets.VikretaWidgetsComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVikretaOrdersComponent {
  /**
   * Not instantiable; builder() is the way in.
   */
  private DaggerVikretaOrdersComponent() {
  }

  /**
   * Each call returns a fresh Builder, so components built from separate builders share no cached
   * objects.
   */
  public static VikretaOrdersComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three parent components until build(); each setter returns this for chaining, and
   * setting the same component twice keeps the last value.
   */
  private static final class Builder implements VikretaOrdersComponent.Builder {
    private VikretaCoreComponent vikretaCoreComponent;

    private VikretaDevicesComponent vikretaDevicesComponent;

    private VikretaWidgetsComponent vikretaWidgetsComponent;

    @Override
    public Builder vikretaMobileCoreComponent(VikretaCoreComponent component) {
      // A null argument throws NullPointerException here, at set time rather than at build().
      this.vikretaCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder vikretaDevicesComponent(VikretaDevicesComponent component) {
      this.vikretaDevicesComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder vikretaMobileWidgetsComponent(VikretaWidgetsComponent component) {
      this.vikretaWidgetsComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public VikretaOrdersComponent build() {
      // A missing parent makes build() throw IllegalStateException naming that class; because the
      // checks run in this order, a missing core component is reported before the others.
      Preconditions.checkBuilderRequirement(vikretaCoreComponent, VikretaCoreComponent.class);
      Preconditions.checkBuilderRequirement(vikretaDevicesComponent, VikretaDevicesComponent.class);
      Preconditions.checkBuilderRequirement(vikretaWidgetsComponent, VikretaWidgetsComponent.class);
      // The four modules are created new on every build with no-argument constructors, so no
      // module state is shared between components.
      return new VikretaOrdersComponentImpl(new VikretaOrdersApplicationModule(), new PickListDataModule(), new ManageOrdersDataModule(), new OrderAttributesModule(), vikretaCoreComponent, vikretaDevicesComponent, vikretaWidgetsComponent);
    }
  }

  private static final class VikretaOrdersComponentImpl implements VikretaOrdersComponent {
    private final VikretaOrdersComponentImpl vikretaOrdersComponentImpl = this;

    private Provider<HttpService> awuiHttpServiceProvider;

    private Provider<StringTranslator> stringTranslatorProvider;

    private Provider<PicklistServiceClient> providesPickListServiceClientProvider;

    private Provider<PickListDataSource> providesPickListRemoteDataSourceProvider;

    private Provider<PickListDataRepository> providesPickListDataRepositoryProvider;

    private Provider<ManageOrdersServiceClient> providesManageOrdersServiceClientProvider;

    private Provider<ManageOrdersDataSource> providesManageOrdersRemoteDataSourceProvider;

    private Provider<ManageOrdersDataRepository> providesManageOrdersDataRepositoryProvider;

    private Provider<OrderAttributesHelper> providesOrderAttributesHelperProvider;

    private Provider<Void> eagerInitializationProvider;

    /**
     * Construction only wires providers; no repository, helper or client is created until its
     * first get().
     */
    private VikretaOrdersComponentImpl(VikretaOrdersApplicationModule vikretaOrdersApplicationModuleParam, PickListDataModule pickListDataModuleParam, ManageOrdersDataModule manageOrdersDataModuleParam, OrderAttributesModule orderAttributesModuleParam, VikretaCoreComponent vikretaCoreComponentParam, VikretaDevicesComponent vikretaDevicesComponentParam, VikretaWidgetsComponent vikretaWidgetsComponentParam) {

      initialize(vikretaOrdersApplicationModuleParam, pickListDataModuleParam, manageOrdersDataModuleParam, orderAttributesModuleParam, vikretaCoreComponentParam, vikretaDevicesComponentParam, vikretaWidgetsComponentParam);

    }

    @SuppressWarnings("unchecked")    private void initialize(final VikretaOrdersApplicationModule vikretaOrdersApplicationModuleParam,
                            final PickListDataModule pickListDataModuleParam,
                            final ManageOrdersDataModule manageOrdersDataModuleParam,
                            final OrderAttributesModule orderAttributesModuleParam,
                            final VikretaCoreComponent vikretaCoreComponentParam,
                            final VikretaDevicesComponent vikretaDevicesComponentParam,
                            final VikretaWidgetsComponent vikretaWidgetsComponentParam) {

      // Not cached: every get() asks the core component again, but the consumers below are cached,
      // so it is called once per consumer object built.
      this.awuiHttpServiceProvider = new AwuiHttpServiceProvider(vikretaCoreComponentParam);

      this.stringTranslatorProvider = new StringTranslatorProvider(vikretaCoreComponentParam);

      // Order matters in this method: each create call captures the field's current value, so a
      // provider must be assigned before any line that passes it along, or null would be captured.
      // For example, the first repository get() calls data source get(), then service client
      // get(), then HTTP service get(); later calls return the cached repository without touching
      // the chain.
      this.providesPickListServiceClientProvider = DoubleCheck.provider(PickListDataModule_ProvidesPickListServiceClientFactory.create(pickListDataModuleParam, awuiHttpServiceProvider));

      this.providesPickListRemoteDataSourceProvider = DoubleCheck.provider(PickListDataModule_ProvidesPickListRemoteDataSourceFactory.create(pickListDataModuleParam, providesPickListServiceClientProvider));

      this.providesPickListDataRepositoryProvider = DoubleCheck.provider(PickListDataModule_ProvidesPickListDataRepositoryFactory.create(pickListDataModuleParam, providesPickListRemoteDataSourceProvider));

      // The manage-orders chain reuses the same awuiHttpServiceProvider as the pick-list chain,
      // but each chain caches its own service client.
      this.providesManageOrdersServiceClientProvider = DoubleCheck.provider(ManageOrdersDataModule_ProvidesManageOrdersServiceClientFactory.create(manageOrdersDataModuleParam, awuiHttpServiceProvider));

      this.providesManageOrdersRemoteDataSourceProvider = DoubleCheck.provider(ManageOrdersDataModule_ProvidesManageOrdersRemoteDataSourceFactory.create(manageOrdersDataModuleParam, providesManageOrdersServiceClientProvider));

      this.providesManageOrdersDataRepositoryProvider = DoubleCheck.provider(ManageOrdersDataModule_ProvidesManageOrdersDataRepositoryFactory.create(manageOrdersDataModuleParam, providesManageOrdersRemoteDataSourceProvider));

      this.providesOrderAttributesHelperProvider = DoubleCheck.provider(OrderAttributesModule_ProvidesOrderAttributesHelperFactory.create(orderAttributesModuleParam, stringTranslatorProvider));

      // DoubleCheck makes the module's eagerInitialization run on the first eagerInitialization()
      // call and, once it has returned, not again for this component; the value carried is Void.
      this.eagerInitializationProvider = DoubleCheck.provider(VikretaOrdersApplicationModule_EagerInitializationFactory.create(vikretaOrdersApplicationModuleParam, stringTranslatorProvider));
    }

    @Override
    public PickListDataRepository pickListDataRepository() {
      // Returns the same instance on every call for this component, created lazily on the first.
      return providesPickListDataRepositoryProvider.get();
    }

    @Override
    public ManageOrdersDataRepository manageOrdersDataRepository() {
      return providesManageOrdersDataRepositoryProvider.get();
    }

    @Override
    public OrderAttributesHelper orderAttributesHelper() {
      // Built from the string translator only, once per component.
      return providesOrderAttributesHelperProvider.get();
    }

    @Override
    public Void eagerInitialization() {
      return eagerInitializationProvider.get();
    }

    /**
     * Adapts the core component's translator accessor to a Provider; it caches nothing, so each
     * get() calls stringTranslator() again.
     */
    private static final class StringTranslatorProvider implements Provider<StringTranslator> {
      private final VikretaCoreComponent vikretaCoreComponent;

      StringTranslatorProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public StringTranslator get() {
        // A null from the core component throws NullPointerException here instead of reaching
        // consumers.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.stringTranslator());
      }
    }

    private static final class AwuiHttpServiceProvider implements Provider<HttpService> {
      private final VikretaCoreComponent vikretaCoreComponent;

      AwuiHttpServiceProvider(VikretaCoreComponent vikretaCoreComponent) {
        this.vikretaCoreComponent = vikretaCoreComponent;
      }

      @Override
      public HttpService get() {
        // Same null rule as the translator: a null HTTP service fails here rather than inside a
        // service client.
        return Preconditions.checkNotNullFromComponent(vikretaCoreComponent.awuiHttpService());
      }
    }
  }
}
