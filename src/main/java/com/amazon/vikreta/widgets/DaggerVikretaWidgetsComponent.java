/*
 * Assembles the widgets dependency graph on top of a VikretaCoreComponent, which supplies the
 * string translator, HTTP service, user data repo and image loader. The builder requires the core
 * component, creates fresh module instances and passes everything to the constructor, which wires
 * the providers in initialize(). Dimension, expiry and eager-initialization bindings are wrapped
 * in DoubleCheck, so each is built on first request and then reused for the life of this
 * component. The two product-details layouts are created anew on every call. The core-backed
 * providers query the core component on each get() and reject null results.
 */
package com.amazon.vikreta.widgets;

import com.amazon.vikreta.mobilecore.VikretaCoreComponent;
import com.amazon.vikreta.mobilecore.net.HttpService;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager;
import com.amazon.vikreta.widgets.dimension.DimensionUnitConverter;
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesDimensionUnitConverterFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesDimensionUpdateRepositoryFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesDimensionUpdateSourceFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesInboundServiceClientFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule_ProvidesMLDimensionRecommendationManagerFactory;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateServiceClient;
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateSource;
import com.amazon.vikreta.widgets.expiry.WarehouseTimezone;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryModule;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryModule_ProvidesWarehouseTimezoneFactory;
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;
import com.amazon.vikreta.widgets.productdetails.modules.ProductDetailsModule;
import com.amazon.vikreta.widgets.productdetails.modules.ProductDetailsModule_ProvidesMultiESkuLayoutFactory;
import com.amazon.vikreta.widgets.productdetails.modules.ProductDetailsModule_ProvidesSkuDetailsLayoutFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVikretaWidgetsComponent implements VikretaWidgetsComponent {
  /**
   * Kept for the layout methods, which call the core component directly instead of going through a
   * provider.
   */
  private final VikretaCoreComponent vikretaCoreComponent;

  /**
   * The only module kept after construction; the other modules are captured inside the factories
   * built in initialize().
   */
  private final ProductDetailsModule productDetailsModule;

  /**
   * Shared by the ML recommendation manager and the view model manager, so both receive the same
   * memoized converter.
   */
  private Provider<DimensionUnitConverter> providesDimensionUnitConverterProvider;

  private Provider<StringTranslator> stringTranslatorProvider;

  private Provider<MLDimensionRecommendationManager> providesMLDimensionRecommendationManagerProvider;

  private Provider<DimensionFragmentViewModelManager> providesDimensionFragmentViewModelManagerProvider;

  private Provider<HttpService> awuiHttpServiceProvider;

  private Provider<DimensionUpdateServiceClient> providesInboundServiceClientProvider;

  private Provider<DimensionUpdateSource> providesDimensionUpdateSourceProvider;

  private Provider<DimensionUpdateRepository> providesDimensionUpdateRepositoryProvider;

  private Provider<UserDataRepo> userDataRepoProvider;

  private Provider<WarehouseTimezone> providesWarehouseTimezoneProvider;

  /**
   * Void has no instances, so the only value this provider can hold is null; it exists to run the
   * initialization work.
   */
  private Provider<Void> eagerInitializationProvider;

  private DaggerVikretaWidgetsComponent(VikretaWidgetsApplicationModule vikretaWidgetsApplicationModuleParam,
      DimensionModule dimensionModuleParam, ExpiryModule expiryModuleParam,
      ProductDetailsModule productDetailsModuleParam, VikretaCoreComponent vikretaCoreComponentParam) {
    this.vikretaCoreComponent = vikretaCoreComponentParam;
    this.productDetailsModule = productDetailsModuleParam;
    // The providers are set up only here. Because initialize runs from the constructor, every
    // component method can rely on them being assigned.
    initialize(vikretaWidgetsApplicationModuleParam, dimensionModuleParam, expiryModuleParam, productDetailsModuleParam, vikretaCoreComponentParam);

  }

  /**
   * Callers must set the core component on the returned builder before build(), otherwise build()
   * throws.
   */
  public static VikretaWidgetsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final VikretaWidgetsApplicationModule vikretaWidgetsApplicationModuleParam,
      final DimensionModule dimensionModuleParam, final ExpiryModule expiryModuleParam,
      final ProductDetailsModule productDetailsModuleParam,
      final VikretaCoreComponent vikretaCoreComponentParam) {
    // Order matters: each provider is assigned before any factory that takes it, for example the
    // unit converter before the ML manager and the view model manager.
    this.providesDimensionUnitConverterProvider = DoubleCheck.provider(DimensionModule_ProvidesDimensionUnitConverterFactory.create(dimensionModuleParam));
    // This provider is not wrapped in DoubleCheck, so each get() asks the core component again and
    // nothing is cached here.
    this.stringTranslatorProvider = new VikretaCoreStringTranslatorProvider(vikretaCoreComponentParam);
    this.providesMLDimensionRecommendationManagerProvider = DoubleCheck.provider(DimensionModule_ProvidesMLDimensionRecommendationManagerFactory.create(dimensionModuleParam, providesDimensionUnitConverterProvider));
    // The view model manager takes the converter, translator and ML manager. Because the converter
    // and ML manager are memoized, it gets the same instances the component returns from its other
    // methods.
    this.providesDimensionFragmentViewModelManagerProvider = DoubleCheck.provider(DimensionModule_ProvidesDimensionFragmentViewModelManagerFactory.create(dimensionModuleParam, providesDimensionUnitConverterProvider, stringTranslatorProvider, providesMLDimensionRecommendationManagerProvider));
    this.awuiHttpServiceProvider = new VikretaCoreAwuiHttpServiceProvider(vikretaCoreComponentParam);
    // The HTTP service feeds the service client, the client feeds the update source, and the
    // source feeds the repository. Each link is memoized, so one component yields one repository
    // backed by one client.
    this.providesInboundServiceClientProvider = DoubleCheck.provider(DimensionModule_ProvidesInboundServiceClientFactory.create(dimensionModuleParam, awuiHttpServiceProvider));
    this.providesDimensionUpdateSourceProvider = DoubleCheck.provider(DimensionModule_ProvidesDimensionUpdateSourceFactory.create(dimensionModuleParam, providesInboundServiceClientProvider));
    this.providesDimensionUpdateRepositoryProvider = DoubleCheck.provider(DimensionModule_ProvidesDimensionUpdateRepositoryFactory.create(dimensionModuleParam, providesDimensionUpdateSourceProvider));
    this.userDataRepoProvider = new VikretaCoreUserDataRepoProvider(vikretaCoreComponentParam);
    // The warehouse timezone is built from the user data repo on first access and then reused.
    this.providesWarehouseTimezoneProvider = DoubleCheck.provider(ExpiryModule_ProvidesWarehouseTimezoneFactory.create(expiryModuleParam, userDataRepoProvider));
    // The module's eagerInitialization does not run at construction. The first
    // eagerInitialization() call runs it with the translator, and later calls reuse the stored
    // result.
    this.eagerInitializationProvider = DoubleCheck.provider(VikretaWidgetsApplicationModule_EagerInitializationFactory.create(vikretaWidgetsApplicationModuleParam, stringTranslatorProvider));
  }

  @Override
  public DimensionFragmentViewModelManager dimensionFragmentViewModelManager() {
    return providesDimensionFragmentViewModelManagerProvider.get();
  }

  @Override
  public DimensionUpdateRepository dimensionUpdateRepository() {
    return providesDimensionUpdateRepositoryProvider.get();
  }

  @Override
  public WarehouseTimezone warehouseTimezone() {
    return providesWarehouseTimezoneProvider.get();
  }

  @Override
  public MultiESkuLayout multiESkuLayout() {
    // Not memoized: each call builds a new layout with the translator fetched straight from the
    // core component. A null translator raises NullPointerException with the given message.
    return ProductDetailsModule_ProvidesMultiESkuLayoutFactory.providesMultiESkuLayout(productDetailsModule, Preconditions.checkNotNull(vikretaCoreComponent.stringTranslator(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public SkuDetailsLayout skuDetailsLayout() {
    // Same pattern as multiESkuLayout, plus the image loader. Arguments are evaluated left to
    // right, so a null translator is reported before the image loader is even requested.
    return ProductDetailsModule_ProvidesSkuDetailsLayoutFactory.providesSkuDetailsLayout(productDetailsModule, Preconditions.checkNotNull(vikretaCoreComponent.stringTranslator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(vikretaCoreComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public MLDimensionRecommendationManager mLDimensionRecommendationManager() {
    return providesMLDimensionRecommendationManagerProvider.get();
  }

  @Override
  public Void eagerInitialization() {
    return eagerInitializationProvider.get();
  }

  /**
   * Collects the only external input, the core component. The modules need no configuration and
   * are created with their default constructors in build().
   */
  private static final class Builder implements VikretaWidgetsComponent.Builder {
    private VikretaCoreComponent vikretaCoreComponent;

    @Override
    public Builder vikretaMobileCoreComponent(VikretaCoreComponent component) {
      // Passing null throws here, at the setter; never calling the setter is caught later in
      // build().
      this.vikretaCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public VikretaWidgetsComponent build() {
      // Throws if vikretaMobileCoreComponent was never called.
      Preconditions.checkBuilderRequirement(vikretaCoreComponent, VikretaCoreComponent.class);
      return new DaggerVikretaWidgetsComponent(new VikretaWidgetsApplicationModule(), new DimensionModule(), new ExpiryModule(), new ProductDetailsModule(), vikretaCoreComponent);
    }
  }

  /**
   * Adapts a core component accessor into a Provider for the factories. Each get() queries the
   * core component again and rejects a null result.
   */
  private static class VikretaCoreAwuiHttpServiceProvider implements Provider<HttpService> {
    private final VikretaCoreComponent vikretaCoreComponent;

    VikretaCoreAwuiHttpServiceProvider(VikretaCoreComponent vikretaCoreComponent) {
      this.vikretaCoreComponent = vikretaCoreComponent;
    }

    @Override
    public HttpService get() {
      return Preconditions.checkNotNull(vikretaCoreComponent.awuiHttpService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VikretaCoreStringTranslatorProvider implements Provider<StringTranslator> {
    private final VikretaCoreComponent vikretaCoreComponent;

    VikretaCoreStringTranslatorProvider(VikretaCoreComponent vikretaCoreComponent) {
      this.vikretaCoreComponent = vikretaCoreComponent;
    }

    @Override
    public StringTranslator get() {
      return Preconditions.checkNotNull(vikretaCoreComponent.stringTranslator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VikretaCoreUserDataRepoProvider implements Provider<UserDataRepo> {
    private final VikretaCoreComponent vikretaCoreComponent;

    VikretaCoreUserDataRepoProvider(VikretaCoreComponent vikretaCoreComponent) {
      this.vikretaCoreComponent = vikretaCoreComponent;
    }

    @Override
    public UserDataRepo get() {
      return Preconditions.checkNotNull(vikretaCoreComponent.userDataRepo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
