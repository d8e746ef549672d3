package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentViewModel;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment_MembersInjector;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundViewModel;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentViewModel;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.widgets.dimension.DimensionFragment;
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModel;
import com.amazon.vikreta.widgets.dimension.DimensionFragment_MembersInjector;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragment;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment;
import com.amazon.vikreta.widgets.expiry.ExpiryFragmentViewModel;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment_MembersInjector;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragment;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory;
import com.google.common.collect.ImmutableMap;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * Fragment subcomponents that sit under the quick inbound activity subcomponent. Each one keeps
 * references to both parent levels, so its fragment can draw on home-wide bindings and on
 * activity-wide ones such as the shared QuickInboundViewModel provider.
 */
public final class DaggerVikretaHomeComponent {
  private static final class BinFragmentSubcomponentImpl implements BinFragmentModule_BinFragment.BinFragmentSubcomponent {
    private final BinFragmentSubcomponentImpl binFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private Provider<ViewModel> providesBinFragmentViewModelProvider;

    private BinFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        BinFragmentModule.BinFragmentViewModelModule binFragmentViewModelModule, BinFragment binFragmentArg) {
      // Both parent references must be assigned before initialize runs, because initialize reads
      // provider fields from vikretaHomeComponentImpl and would fail on a null reference
      // otherwise.
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(binFragmentViewModelModule, binFragmentArg);

    }

    /**
     * The factory can serve exactly two view model classes: the activity's QuickInboundViewModel
     * and this fragment's own. The QuickInboundViewModel entry is the activity subcomponent's
     * provider, so every fragment under the same activity goes through the same provider for it.
     * ImmutableMap.of throws IllegalArgumentException on a duplicate key, so the fragment's view
     * model class must differ from QuickInboundViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, BinFragmentViewModel.class, providesBinFragmentViewModelProvider);
    }

    /**
     * A new map and factory are built on every call. injectBinFragment calls this once per
     * injection, so each injected fragment gets its own factory instance.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final BinFragmentModule.BinFragmentViewModelModule binFragmentViewModelModule,
        final BinFragment binFragmentArg) {
      // create only wraps the module and the dependency providers. The view model itself is built
      // later, each time get() is called on this provider.
      this.providesBinFragmentViewModelProvider = BinFragmentModule_BinFragmentViewModelModule_ProvidesBinFragmentViewModelFactory.create(binFragmentViewModelModule, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(BinFragment binFragment) {
      injectBinFragment(binFragment);
    }

    /**
     * Fields are set superclass first: the DaggerFragment injector, then the BaseFragment fields,
     * then the BinFragment fields. Every value taken from the core or widgets component passes
     * through checkNotNullFromComponent, so a null there throws here rather than leaving a field
     * unset.
     */
    private BinFragment injectBinFragment(BinFragment instance) {
      // The injector comes from the activity subcomponent, so anything this fragment injects
      // resolves against the activity-level bindings.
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

  private static final class SkuFragmentSubcomponentImpl implements SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent {
    private final SkuFragmentSubcomponentImpl skuFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private Provider<ViewModel> skuFragmentViewModelProvider;

    private SkuFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        SkuFragmentModule.SkuFragmentViewModelModule skuFragmentViewModelModule, SkuFragment skuFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(skuFragmentViewModelModule, skuFragmentArg);

    }

    /**
     * Same two-entry rule as the bin fragment: QuickInboundViewModel from the activity, plus
     * SkuFragmentViewModel. Any view model class outside these two keys is not in this map.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, SkuFragmentViewModel.class, skuFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final SkuFragmentModule.SkuFragmentViewModelModule skuFragmentViewModelModule,
        final SkuFragment skuFragmentArg) {
      // The arguments are positional and must follow the order of the factory's create parameters.
      // The dimension repository, dimension view model manager and ML recommendation providers are
      // the same home-level providers the dimension fragment's view model uses.
      this.skuFragmentViewModelProvider = SkuFragmentModule_SkuFragmentViewModelModule_SkuFragmentViewModelFactory.create(skuFragmentViewModelModule, vikretaHomeComponentImpl.providesInboundDataRepositoryProvider, vikretaHomeComponentImpl.providesInventoryDataRepositoryProvider, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.dimensionUpdateRepositoryProvider, vikretaHomeComponentImpl.dimensionFragmentViewModelManagerProvider, vikretaHomeComponentImpl.mLDimensionRecommendationManagerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(SkuFragment skuFragment) {
      injectSkuFragment(skuFragment);
    }

    /**
     * Same superclass-first order as the bin fragment. This fragment additionally receives the
     * dimension details and multi-sku layouts.
     */
    private SkuFragment injectSkuFragment(SkuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, quickInboundActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      SkuFragment_MembersInjector.injectVikretaMobileDisplayableExceptionTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.vikretaMobileDisplayableExceptionTranslator()));
      SkuFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      // Unlike the other layouts, this one comes from the activity subcomponent's provider and is
      // fetched with get() at injection time. Whether fragments share one instance depends on how
      // that provider is scoped, not on this line.
      SkuFragment_MembersInjector.injectDimensionDetailsLayout(instance, quickInboundActivitySubcomponentImpl.providesDimensionDetailsLayoutProvider.get());
      SkuFragment_MembersInjector.injectMultiESkuLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.multiESkuLayout()));
      SkuFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  private static final class ExpiryFragmentSubcomponentImpl implements ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent {
    private final ExpiryFragmentSubcomponentImpl expiryFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private Provider<ViewModel> providesExpiryUpdateFragmentViewModelProvider;

    private ExpiryFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule expiryUpdateFragmentViewModelModule,
        ExpiryFragment expiryFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(expiryUpdateFragmentViewModelModule, expiryFragmentArg);

    }

    /**
     * Two entries only: the activity's QuickInboundViewModel and ExpiryFragmentViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, ExpiryFragmentViewModel.class, providesExpiryUpdateFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule expiryUpdateFragmentViewModelModule,
        final ExpiryFragment expiryFragmentArg) {
      // The expiry view model depends only on the string translator, in addition to its module.
      this.providesExpiryUpdateFragmentViewModelProvider = ExpiryFragmentModule_ExpiryUpdateFragmentViewModelModule_ProvidesExpiryUpdateFragmentViewModelFactory.create(expiryUpdateFragmentViewModelModule, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(ExpiryFragment expiryFragment) {
      injectExpiryFragment(expiryFragment);
    }

    /**
     * Superclass fields first, then the expiry fragment's text editor executor and sku details
     * layout. Both are taken from parent components and null-checked.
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

  private static final class DimensionFragmentSubcomponentImpl implements DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent {
    private final DimensionFragmentSubcomponentImpl dimensionFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl;

    private Provider<ViewModel> providesDimensionUpdateFragmentViewModelProvider;

    private DimensionFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl,
        DimensionFragmentModule.DimensionUpdateFragmentViewModelModule dimensionUpdateFragmentViewModelModule,
        DimensionFragment dimensionFragmentArg) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.quickInboundActivitySubcomponentImpl = quickInboundActivitySubcomponentImpl;

      initialize(dimensionUpdateFragmentViewModelModule, dimensionFragmentArg);

    }

    /**
     * Two entries only: the activity's QuickInboundViewModel and DimensionFragmentViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundActivitySubcomponentImpl.quickInboundViewModelProvider, DimensionFragmentViewModel.class, providesDimensionUpdateFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final DimensionFragmentModule.DimensionUpdateFragmentViewModelModule dimensionUpdateFragmentViewModelModule,
        final DimensionFragment dimensionFragmentArg) {
      // The argument order here differs from the sku fragment's factory call. The manager comes
      // before the repository, and the ML recommendation provider comes last, so each list must
      // match its own factory's create signature.
      this.providesDimensionUpdateFragmentViewModelProvider = DimensionFragmentModule_DimensionUpdateFragmentViewModelModule_ProvidesDimensionUpdateFragmentViewModelFactory.create(dimensionUpdateFragmentViewModelModule, vikretaHomeComponentImpl.dimensionFragmentViewModelManagerProvider, vikretaHomeComponentImpl.dimensionUpdateRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.mLDimensionRecommendationManagerProvider);
    }

    @Override
    public void inject(DimensionFragment dimensionFragment) {
      injectDimensionFragment(dimensionFragment);
    }

    /**
     * Superclass fields first, then the dimension fragment's text editor executor and sku details
     * layout. Each value is null-checked at the point it is injected.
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
}
