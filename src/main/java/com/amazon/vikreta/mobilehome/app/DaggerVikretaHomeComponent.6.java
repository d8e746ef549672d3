package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityViewModel;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentViewModel;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment_MembersInjector;
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule_QuickinboundActivity;
import com.amazon.vikreta.inventory.inbound.bin.BinFragment;
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule_BinFragment;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundViewModel;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment;
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule_SkuFragment;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout;
import com.amazon.vikreta.widgets.dimension.DimensionFragment;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule;
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory;
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule_DimensionUpdateFragment;
import com.amazon.vikreta.widgets.expiry.ExpiryFragment;
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule_ExpiryUpdateFragment;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

public final class DaggerVikretaHomeComponent {

  /**
   * Injects AdjustmentActivity with the shared base-activity members. All non-ViewModel services
   * are read from the core component held by the home component.
   */
  private static final class AdjustmentActivitySubcomponentImpl implements AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * Returns the same instance it was given, after filling its members.
     */
    private AdjustmentActivity injectAdjustmentActivity(AdjustmentActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      // checkNotNullFromComponent throws NullPointerException if the core component hands back
      // null, so a missing binding fails at injection time, not on first use.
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

  /**
   * Per-fragment scope for RemoveFragment, nested under the adjustment activity's subcomponent. It
   * keeps references to both parents so it can read app-level and activity-level bindings.
   */
  private static final class RemoveFragmentSubcomponentImpl implements RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent {
    private final RemoveFragmentSubcomponentImpl removeFragmentSubcomponentImpl = this;

    private Provider<ViewModel> removeFragmentViewModelProvider;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl;

    /**
     * The module and fragment are only used while building providers in initialize(). They are not
     * kept as fields.
     */
    private RemoveFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl, AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl, RemoveFragmentModule.RemoveFragmentViewModelModule removeFragmentViewModelModule, RemoveFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.adjustmentActivitySubcomponentImpl = adjustmentActivitySubcomponentImpl;
      // Must follow the field assignments above, because initialize() reads
      // vikretaHomeComponentImpl.
      initialize(removeFragmentViewModelModule, fragment);

    }

    /**
     * Builds a new map on each call, and viewModelProviderFactory() wraps it in a new factory each
     * time.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Merges the parent activity's AdjustmentActivityViewModel provider with this fragment's own
      // provider. The fragment's factory can therefore create either type. ImmutableMap.of throws
      // IllegalArgumentException on a repeated key, so the two classes must stay distinct.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AdjustmentActivityViewModel.class, adjustmentActivitySubcomponentImpl.adjustmentActivityViewModelProvider, RemoveFragmentViewModel.class, removeFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // The factory only knows the classes in the map passed here. Asking it for any other
      // ViewModel type cannot be served through this component.
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final RemoveFragmentModule.RemoveFragmentViewModelModule removeFragmentViewModelModule, RemoveFragment fragment) {
      // Passes providers instead of resolved values, so the repositories, translator and scheduler
      // are only looked up when the ViewModel is requested.
      this.removeFragmentViewModelProvider = RemoveFragmentModule_RemoveFragmentViewModelModule_RemoveFragmentViewModelFactory.create(removeFragmentViewModelModule, vikretaHomeComponentImpl.providesAdjustInventoryDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    @Override
    public void inject(RemoveFragment fragment) {
      injectRemoveFragment(fragment);
    }

    /**
     * Injects the Dagger fragment base first, then the BaseFragment members, then the members
     * specific to RemoveFragment.
     */
    private RemoveFragment injectRemoveFragment(RemoveFragment instance) {
      // The fragment reuses the enclosing activity's dispatcher rather than building its own, so
      // any child it injects is looked up in the activity subcomponent's map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, adjustmentActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // The factory injected here also covers the parent activity's ViewModel type, as built in
      // mapOfClassOfAndProviderOfViewModel().
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      // Fragment-specific members are injected after the shared BaseFragment members.
      RemoveFragment_MembersInjector.injectTextEditorExecutor(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.textEditorExecutor()));
      // These two layouts come from the widgets component, not the core component, so both
      // components must be set on the home component.
      RemoveFragment_MembersInjector.injectMultiESkuLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.multiESkuLayout()));
      RemoveFragment_MembersInjector.injectSkuDetailsLayout(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaWidgetsComponent.skuDetailsLayout()));
      return instance;
    }
  }

  /**
   * Per-activity scope for QuickInboundActivity. It owns the factories for the SKU, bin, expiry
   * and dimension fragments shown inside it, and the activity's own ViewModel provider.
   */
  private static final class QuickInboundActivitySubcomponentImpl implements InboundActivityCollectionModule_QuickinboundActivity.QuickInboundActivitySubcomponent {
    /**
     * Field initializers run before the constructor body, so this alias is already set when
     * initialize() captures it in the fragment factory providers.
     */
    private final QuickInboundActivitySubcomponentImpl quickInboundActivitySubcomponentImpl = this;

    private Provider<SkuFragmentModule_SkuFragment.SkuFragmentSubcomponent.Factory> skuFragmentSubcomponentFactoryProvider;

    private Provider<BinFragmentModule_BinFragment.BinFragmentSubcomponent.Factory> binFragmentSubcomponentFactoryProvider;

    private Provider<ExpiryFragmentModule_ExpiryUpdateFragment.ExpiryFragmentSubcomponent.Factory> expiryFragmentSubcomponentFactoryProvider;

    private Provider<DimensionFragmentModule_DimensionUpdateFragment.DimensionFragmentSubcomponent.Factory> dimensionFragmentSubcomponentFactoryProvider;

    private Provider<ViewModel> quickInboundViewModelProvider;

    private Provider<DimensionDetailsLayout> providesDimensionDetailsLayoutProvider;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private QuickInboundActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl, QuickInboundModule.QuickInboundViewModelModule quickInboundViewModelModule, DimensionActivityModule dimensionActivityModule, QuickInboundActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      // Must follow the field assignment above, because initialize() and the providers it builds
      // read vikretaHomeComponentImpl.
      initialize(quickInboundViewModelModule, dimensionActivityModule, activity);

    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is always empty, so injection is resolved by class key only.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a new map on every call, so each dispatcher sees the providers as they stand when it
     * is created.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Registers the eight app-level activity factories plus this activity's four fragment
      // factories, so fragments attached to QuickInboundActivity can be injected. The expected
      // size of 12 matches the entry count and is only a sizing hint. A duplicate class key makes
      // build() throw. The raw (Provider) casts are needed because Provider<X.Factory> is not a
      // Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(12).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(DimensionFragment.class, (Provider) dimensionFragmentSubcomponentFactoryProvider).put(ExpiryFragment.class, (Provider) expiryFragmentSubcomponentFactoryProvider).put(BinFragment.class, (Provider) binFragmentSubcomponentFactoryProvider).put(SkuFragment.class, (Provider) skuFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Only QuickInboundViewModel is registered, so this activity's factory cannot create other
     * ViewModel types.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(QuickInboundViewModel.class, quickInboundViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The activity parameter is accepted but not read here. Only the two modules are used to build
     * providers.
     */
    private void initialize(final QuickInboundModule.QuickInboundViewModelModule quickInboundViewModelModule, DimensionActivityModule dimensionActivityModule, QuickInboundActivity activity) {
      // Each get() returns a new factory bound to this activity subcomponent, so fragment
      // subcomponents can reach activity-level bindings. Nothing here is cached across calls.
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
      // Not wrapped in DoubleCheck, so the ViewModel factory is invoked again on each get(). Reuse
      // across configuration changes is left to ViewModelProvider.
      this.quickInboundViewModelProvider = QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory.create(quickInboundViewModelModule, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.providesInventoryDataRepositoryProvider, vikretaHomeComponentImpl.providesInboundDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
      // DoubleCheck makes the layout created lazily, at most once per activity subcomponent, and
      // thread-safe. Every fragment under this activity that uses this provider shares it.
      this.providesDimensionDetailsLayoutProvider = DoubleCheck.provider(DimensionActivityModule_ProvidesDimensionDetailsLayoutFactory.create(dimensionActivityModule, vikretaHomeComponentImpl.stringTranslatorProvider));
    }

    @Override
    public void inject(QuickInboundActivity activity) {
      injectQuickInboundActivity(activity);
    }

    /**
     * Follows the same member order as the adjustment activity. The only difference is that the
     * dispatcher and ViewModel factory come from this subcomponent's own maps.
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
}
