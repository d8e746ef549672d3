package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule_AdjustmentActivity;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityViewModel;
import com.amazon.vikreta.inventory.adjustment.AdjustmentModule;
import com.amazon.vikreta.inventory.adjustment.AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment;
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragmentModule_RemoveFragment;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
import com.amazon.vikreta.mobilehome.start.StartActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.PickActivityViewModel;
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
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * Root of the object graph. The nested subcomponents each hold a reference to their parent
 * component and pull shared providers from it.
 */
public final class DaggerVikretaHomeComponent {
  /**
   * Subcomponent for one CreatePickListFragment inside a PickActivity. It holds this fragment's
   * ViewModel provider and reuses the activity's provider and injector.
   */
  private static final class CreatePickListFragmentSubcomponentImpl implements CreatePickListFragmentModule_CreatePickListFragment.CreatePickListFragmentSubcomponent {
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
      // initialize reads the home component field, so both fields are assigned first.
      initialize(createPickListFragmentViewModelModuleParam, createPickListFragment);
    }

    private void initialize(CreatePickListFragmentModule.CreatePickListFragmentViewModelModule createPickListFragmentViewModelModuleParam,
        CreatePickListFragment createPickListFragment) {
      // The argument order differs from the Completed and Active factories, where the string
      // translator comes last. Each call must match its own factory's create signature.
      this.createPickListFragmentViewModelProvider = CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory.create(createPickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Maps PickActivity's ViewModel as well as this fragment's own, so the fragment's factory
      // can create either one. ImmutableMap.of throws if the two keys are equal.
      return ImmutableMap.of(PickActivityViewModel.class, pickActivitySubcomponentImpl.pickActivityViewModelProvider, CreatePickListFragmentViewModel.class, createPickListFragmentViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      // Returns a new factory, backed by a new map, on each call. The providers inside the map are
      // the same instances each time.
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(CreatePickListFragment createPickListFragment) {
      injectCreatePickListFragment(createPickListFragment);
    }

    /**
     * Members are set superclass-first: DaggerFragment, then BaseFragment, then the fragment's own
     * fields. If a core or orders component returns null, checkNotNullFromComponent throws
     * NullPointerException. Fields set before that point stay set.
     */
    private CreatePickListFragment injectCreatePickListFragment(CreatePickListFragment instance) {
      // Fragments nested in this fragment are resolved through PickActivity's injector map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, pickActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      // Only the orders helper is added at this level. Unlike the Completed and Active fragments,
      // no text editor executor is injected here.
      CreatePickListFragment_MembersInjector.injectOrderAttributesHelper(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaOrdersComponent.orderAttributesHelper()));
      return instance;
    }
  }

  /**
   * Subcomponent for one CompletedPickListFragment inside a PickActivity. It is built like the
   * create fragment's subcomponent but also injects a text editor executor.
   */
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
      // initialize reads the home component field, so both fields are assigned first.
      initialize(completedPickListFragmentViewModelModuleParam, completedPickListFragment);
    }

    private void initialize(CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule completedPickListFragmentViewModelModuleParam,
        CompletedPickListFragment completedPickListFragment) {
      // The translator comes last here, unlike in the create fragment. Keep this order in step
      // with the factory's create signature.
      this.completedPickListFragmentViewModelProvider = CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory.create(completedPickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Both keys are distinct classes, as ImmutableMap.of requires.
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
     * The order is superclass-first. Any null from a component aborts injection with the earlier
     * fields already set.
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

  /**
   * Subcomponent for one ActivePickListFragment inside a PickActivity. It is the only fragment
   * ViewModel here that also receives the order attributes helper provider.
   */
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
      // initialize reads the home component field, so both fields are assigned first.
      initialize(activePickListFragmentViewModelModuleParam, activePickListFragment);
    }

    private void initialize(ActivePickListFragmentModule.ActivePickListFragmentViewModelModule activePickListFragmentViewModelModuleParam,
        ActivePickListFragment activePickListFragment) {
      // Five positional providers; the order must match this factory's create signature.
      this.activePickListFragmentViewModelProvider = ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory.create(activePickListFragmentViewModelModuleParam, vikretaHomeComponentImpl.pickListDataRepositoryProvider, vikretaHomeComponentImpl.schedulerProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.orderAttributesHelperProvider);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // Both keys are distinct classes, as ImmutableMap.of requires.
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
     * The order is superclass-first. Any null from a component aborts injection with the earlier
     * fields already set.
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

  /**
   * Subcomponent for one AdjustmentActivity. It owns the ViewModel provider for that activity and
   * the factory for its RemoveFragment children.
   */
  private static final class AdjustmentActivitySubcomponentImpl implements AdjustmentActivityCollectionModule_AdjustmentActivity.AdjustmentActivitySubcomponent {
    private Provider<ViewModel> adjustmentActivityViewModelProvider;

    private Provider<RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory> removeFragmentSubcomponentFactoryProvider;

    /**
     * Gives the anonymous Provider below a reference to this subcomponent. Inside that anonymous
     * class, a plain "this" would mean the Provider.
     */
    private final AdjustmentActivitySubcomponentImpl adjustmentActivitySubcomponentImpl = this;

    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private AdjustmentActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        AdjustmentModule.RemoveViewModelModule removeViewModelModuleParam,
        AdjustmentActivity adjustmentActivity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      // initialize reads vikretaHomeComponentImpl, so the field must be assigned before this call.
      initialize(removeViewModelModuleParam, adjustmentActivity);
    }

    private void initialize(AdjustmentModule.RemoveViewModelModule removeViewModelModuleParam,
        AdjustmentActivity adjustmentActivity) {
      // The factory is created lazily, only when something asks this Provider for it. Each get()
      // returns a new factory bound to this activity subcomponent.
      this.removeFragmentSubcomponentFactoryProvider = new Provider<RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory>() {
        @Override
        public RemoveFragmentModule_RemoveFragment.RemoveFragmentSubcomponent.Factory get() {
          return new RemoveFragmentSubcomponentFactory(vikretaHomeComponentImpl, adjustmentActivitySubcomponentImpl);
        }
      };
      // The arguments are positional and must follow the order the factory's create method
      // declares.
      this.adjustmentActivityViewModelProvider = AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory.create(removeViewModelModuleParam, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.providesAdjustInventoryDataRepositoryProvider, vikretaHomeComponentImpl.stringTranslatorProvider, vikretaHomeComponentImpl.schedulerProvider);
    }

    /**
     * The activity's child injector, used to inject fragments hosted by this activity.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The String-keyed map is empty, so lookups go only by class. A class with no entry in the
      // class map cannot be injected through this dispatcher. A new dispatcher and a new map are
      // built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Nine entries, matching the expected size passed to the builder. The first eight are the
      // application-level activity factories, taken from the home component. RemoveFragment is the
      // only binding this activity adds, so a RemoveFragment injected under this activity resolves
      // here. The raw Provider casts are needed because each field is typed to its own
      // subcomponent factory, and Java generics will not widen those to
      // Provider<AndroidInjector.Factory<?>>. ImmutableMap's builder rejects a duplicate class key
      // when build() runs.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(RemoveFragment.class, (Provider) removeFragmentSubcomponentFactoryProvider).build();
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // This activity's factory maps only its own ViewModel. PickActivityViewModel is not
      // included.
      return ImmutableMap.of(AdjustmentActivityViewModel.class, adjustmentActivityViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    @Override
    public void inject(AdjustmentActivity activity) {
      injectAdjustmentActivity(activity);
    }
  }
}
