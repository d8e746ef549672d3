package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityCollectionModule_PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityViewModel;
import com.amazon.vikreta.orders.pick.PickModule;
import com.amazon.vikreta.orders.pick.PickModule_PickViewModelModule_PickActivityViewModelFactory;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment;
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule_ActivePickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment;
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule_CompletedPickListFragment;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule_CreatePickListFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule_PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentViewModel;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment_MembersInjector;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule_ScanPickListFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentViewModel;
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
 * Dependency graph for the home app; the nested classes below wire the pick activity and its
 * fragments from bindings on VikretaHomeComponentImpl.
 */
public final class DaggerVikretaHomeComponent {
  /**
   * Per-activity graph for one PickActivity: it owns the five pick fragment factories and the
   * activity's view model provider, which its fragment graphs reuse.
   */
  private static final class PickActivitySubcomponentImpl implements PickActivityCollectionModule_PickActivity.PickActivitySubcomponent {
    /**
     * Self-reference so the anonymous providers in initialize can hand this instance to each
     * fragment factory they create.
     */
    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private Provider<ActivePickListFragmentModule_ActivePickListFragment.ActivePickListFragmentSubcomponent.Factory> activePickListFragmentSubcomponentFactoryProvider;

    private Provider<CompletedPickListFragmentModule_CompletedPickListFragment.CompletedPickListFragmentSubcomponent.Factory> completedPickListFragmentSubcomponentFactoryProvider;

    private Provider<CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent.Factory> createPickListFragmentSubcomponentFactoryProvider;

    private Provider<PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent.Factory> pickListDetailsFragmentSubcomponentFactoryProvider;

    private Provider<ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent.Factory> scanPickListFragmentSubcomponentFactoryProvider;

    private Provider<ViewModel> pickActivityViewModelProvider;

    private PickActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickModule.PickViewModelModule pickViewModelModule, PickActivity pickActivityParam) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      // Runs after the parent component is stored, because initialize reads the parent's
      // repository, scheduler and translator providers.
      initialize(pickViewModelModule, pickActivityParam);

    }

    // Raw casts widen each subcomponent factory provider to the map's value type.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Expected size 13 is the 8 activity entries from the parent plus the 5 fragment entries
      // from this graph. Adding a key without changing the size still works, but a duplicate key
      // makes build() throw IllegalArgumentException.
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
     * Built again on every call, so each injected activity or fragment gets its own injector over
     * a fresh map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The string-keyed map is empty: injectors are only looked up by class here.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * The activity's factory can only create PickActivityViewModel; fragment view models are
     * registered only in the fragment graphs' own maps.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivityViewModelProvider);
    }

    /**
     * A new factory is made on each call, with the shared core module and a freshly built view
     * model map.
     */
    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Each provider below returns a new fragment factory on every get() and caches nothing. Each
     * factory gets both the parent component and this activity graph, so fragment graphs can reach
     * activity-level bindings.
     */
    private void initialize(final PickModule.PickViewModelModule pickViewModelModule,
        final PickActivity pickActivityParam) {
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
      // Made once per activity graph. The scan and details fragment graphs register this same
      // provider under PickActivityViewModel.class, so the fragments are wired with the activity's
      // view model provider.
      this.pickActivityViewModelProvider = PickModule_PickViewModelModule_PickActivityViewModelFactory.create(pickViewModelModule, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(PickActivity activity) {
      injectPickActivity(activity);
    }

    /**
     * The dispatching injector is set first, so the activity can later inject its fragments
     * through the 13-entry map. Every core binding goes through checkNotNullFromComponent, which
     * throws if the core component returns null instead of storing a null field.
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

  /**
   * Per-fragment graph for ScanPickListFragment, built as a child of one
   * PickActivitySubcomponentImpl.
   */
  private static final class ScanPickListFragmentSubcomponentImpl implements ScanPickListFragmentModule_ScanPickListFragment.ScanPickListFragmentSubcomponent {
    private final ScanPickListFragmentSubcomponentImpl scanPickListFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

    private Provider<ViewModel> scanPickListFragmentViewModelProvider;

    private ScanPickListFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        PickActivitySubcomponentImpl pickActivitySubcomponentImpl,
        ScanPickListFragmentModule.ScanPickListFragmentViewModelModule scanPickListFragmentViewModelModule,
        ScanPickListFragment scanPickListFragmentParam) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.pickActivitySubcomponentImpl = pickActivitySubcomponentImpl;
      initialize(scanPickListFragmentViewModelModule, scanPickListFragmentParam);

    }

    /**
     * Two entries: the parent activity's view model and this fragment's own. ImmutableMap.of
     * throws if both keys are the same class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, ScanPickListFragmentViewModel.class, scanPickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final ScanPickListFragmentModule.ScanPickListFragmentViewModelModule scanPickListFragmentViewModelModule,
        final ScanPickListFragment scanPickListFragmentParam) {
      // The scan view model depends on the scanner repository and the translator, both taken from
      // the home component.
      this.scanPickListFragmentViewModelProvider = ScanPickListFragmentModule_ScanPickListFragmentViewModelModule_ScanPickListFragmentViewModelFactory.create(scanPickListFragmentViewModelModule, vikretaHomeComponentImpl.scannerRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(ScanPickListFragment fragment) {
      injectScanPickListFragment(fragment);
    }

    /**
     * The fragment receives the activity graph's dispatching injector rather than one of its own,
     * so any fragment it hosts is looked up in the same 13-entry map.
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

  /**
   * Per-fragment graph for PickListDetailsFragment, built as a child of one
   * PickActivitySubcomponentImpl.
   */
  private static final class PickListDetailsFragmentSubcomponentImpl implements PickListDetailsFragmentModule_PickListDetailsFragment.PickListDetailsFragmentSubcomponent {
    private final PickListDetailsFragmentSubcomponentImpl pickListDetailsFragmentSubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final PickActivitySubcomponentImpl pickActivitySubcomponentImpl;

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

    /**
     * Holds the activity's view model provider next to this fragment's own, so the factory can
     * build either class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, PickListDetailsFragmentViewModel.class, pickListDetailsFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule pickListDetailsFragmentViewModelModule,
        final PickListDetailsFragment pickListDetailsFragmentParam) {
      // The argument order here (repository, scheduler, translator) differs from the pick
      // activity's view model; the order must match the factory's create signature.
      this.pickListDetailsFragmentViewModelProvider = PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory.create(pickListDetailsFragmentViewModelModule, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    @Override
    public void inject(PickListDetailsFragment fragment) {
      injectPickListDetailsFragment(fragment);
    }

    /**
     * On top of the base fragment fields, this fragment also needs an image loader and an order
     * attributes helper.
     */
    private PickListDetailsFragment injectPickListDetailsFragment(PickListDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      PickListDetailsFragment_MembersInjector.injectImageLoader(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.imageLoader()));
      // Unlike the other bindings, this one comes from the orders component, so that component
      // must be set on the home component before injection.
      PickListDetailsFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      return instance;
    }
  }
}
