package com.amazon.vikreta.mobilehome.app;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.commons.auth.IAuthenticator;
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity;
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity;
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilehome.help.HelpActivity;
import com.amazon.vikreta.mobilehome.home.HomeActivity;
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity;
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
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivityModule_ManageOrdersActivity;
import com.amazon.vikreta.orders.manageOrders.ManageOrdersModule;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragment;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule;
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule_ManageOrdersFragment;
import com.amazon.vikreta.orders.pick.PickActivity;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule;
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule_CreatePickListFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule;
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule_PickListDetailsFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragment;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule;
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule_ScanPickListFragment;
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
 * The raw Provider casts in the injector map need both suppressions. Without them every map entry
 * raises a warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerVikretaHomeComponent {
  // Injection graph for one StartActivity. It holds the providers behind the start screen's view
  // models and is the parent of CountrySelectionFragment subcomponents.
  private static final class StartActivitySubcomponentImpl implements StartActivityModule_StartActivity.StartActivitySubcomponent {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    /**
     * Self reference, so the anonymous provider in initialize can hand this instance to each
     * fragment subcomponent factory.
     */
    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl = this;

    private Provider<LoginRepository> providesAuthenticationRepositoryImplProvider;

    private Provider<IAuthenticator> providesMAPAuthenticatorProvider;

    private Provider<LoginManager> loginManagerProvider;

    private Provider<ViewModel> startDetailsViewModelProvider;

    private Provider<CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory> countrySelectionFragmentSubcomponentFactoryProvider;

    /**
     * The modules and activity are passed straight to initialize. Every provider field is set
     * before the constructor returns, so inject can be called at once.
     */
    private StartActivitySubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartInternalModule startInternalModule, StartExternalModule startExternalModule,
        StartActivity activity) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      initialize(startInternalModule, startExternalModule, activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Class-keyed injector factories that this activity and its fragments can dispatch to. The
      // activity entries come from the root component. CountrySelectionFragment is added only here
      // because its factory is bound to this subcomponent. The expected size 9 matches the nine
      // entries. ImmutableMap rejects a duplicate key when build() runs, so a class must not
      // appear twice.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(9).put(StartActivity.class, (Provider) vikretaHomeComponentImpl.startActivitySubcomponentFactoryProvider).put(HomeActivity.class, (Provider) vikretaHomeComponentImpl.homeActivitySubcomponentFactoryProvider).put(HelpActivity.class, (Provider) vikretaHomeComponentImpl.helpActivitySubcomponentFactoryProvider).put(LanguageSelectionActivity.class, (Provider) vikretaHomeComponentImpl.languageSelectionActivitySubcomponentFactoryProvider).put(QuickInboundActivity.class, (Provider) vikretaHomeComponentImpl.quickInboundActivitySubcomponentFactoryProvider).put(AdjustmentActivity.class, (Provider) vikretaHomeComponentImpl.adjustmentActivitySubcomponentFactoryProvider).put(PickActivity.class, (Provider) vikretaHomeComponentImpl.pickActivitySubcomponentFactoryProvider).put(ManageOrdersActivity.class, (Provider) vikretaHomeComponentImpl.manageOrdersActivitySubcomponentFactoryProvider).put(CountrySelectionFragment.class, (Provider) countrySelectionFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // No string-keyed injectors are registered, so lookups go only through the class map. A
      // fresh dispatcher and map are built on every call.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // StartViewModel is the only entry, so a factory built from this map can create only that
      // view model for the activity.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StartViewModel.class, startDetailsViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final StartInternalModule startInternalModule,
        final StartExternalModule startExternalModule, final StartActivity activity) {
      // Every get() returns a new factory tied to this activity subcomponent. Fragments created
      // through it share this activity's providers.
      this.countrySelectionFragmentSubcomponentFactoryProvider = new Provider<CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory>() {
        @Override
        public CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent.Factory get(
            ) {
          return new CountrySelectionFragmentSubcomponentFactory(vikretaHomeComponentImpl, startActivitySubcomponentImpl);
        }
      };
      // Order matters: the authenticator provider must exist before the repository provider that
      // takes it.
      this.providesMAPAuthenticatorProvider = StartInternalModule_ProvidesMAPAuthenticatorFactory.create(startInternalModule, vikretaHomeComponentImpl.contextProvider);
      // The repository provider must be set before the view model provider below reads it.
      this.providesAuthenticationRepositoryImplProvider = StartExternalModule_ProvidesAuthenticationRepositoryImplFactory.create(startExternalModule, providesMAPAuthenticatorProvider);
      // The login manager provider is kept in a field because CountrySelectionFragment
      // subcomponents read it for their own view model.
      this.loginManagerProvider = LoginManager_Factory.create(vikretaHomeComponentImpl.userDataRepoProvider, vikretaHomeComponentImpl.authManagerProvider, vikretaHomeComponentImpl.deviceDateProvider, vikretaHomeComponentImpl.providesLocationProvider);
      // This reads the two providers assigned above. Moving it earlier would pass null providers
      // into create.
      this.startDetailsViewModelProvider = StartExternalModule_StartDetailsViewModelFactory.create(startExternalModule, providesAuthenticationRepositoryImplProvider, loginManagerProvider, vikretaHomeComponentImpl.fragmentLifecycleExecutorProvider, vikretaHomeComponentImpl.warehouseRepositoryProvider, vikretaHomeComponentImpl.accessRepositoryProvider);
    }

    @Override
    public void inject(StartActivity activity) {
      injectStartActivity(activity);
    }

    /**
     * Base activity members are injected first, then the StartActivity-specific members.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      // checkNotNullFromComponent throws NullPointerException if the core component returns null,
      // so a missing core binding fails here instead of later in the activity.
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

  // Injection graph for one CountrySelectionFragment, scoped under the StartActivity subcomponent
  // that created it.
  private static final class CountrySelectionFragmentSubcomponentImpl implements CountrySelectionFragmentModule_CountrySelectionFragment.CountrySelectionFragmentSubcomponent {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl;

    private final CountrySelectionFragmentSubcomponentImpl countrySelectionFragmentSubcomponentImpl = this;

    private Provider<ViewModel> countrySelectionViewModelProvider;

    private CountrySelectionFragmentSubcomponentImpl(VikretaHomeComponentImpl vikretaHomeComponentImpl,
        StartActivitySubcomponentImpl startActivitySubcomponentImpl,
        CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule countrySelectionFragmentViewModelModule,
        CountrySelectionFragment fragment) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
      this.startActivitySubcomponentImpl = startActivitySubcomponentImpl;
      initialize(countrySelectionFragmentViewModelModule, fragment);

    }

    /**
     * The fragment's factory can create both StartViewModel, through the parent's provider, and
     * CountrySelectionViewModel.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(StartViewModel.class, startActivitySubcomponentImpl.startDetailsViewModelProvider, CountrySelectionViewModel.class, countrySelectionViewModelProvider);
    }

    private ViewModelProvider.Factory viewModelProviderFactory() {
      return VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory.vikretaMobileViewModelFactory(vikretaHomeComponentImpl.vikretaMobileCoreModule, mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(
        final CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule countrySelectionFragmentViewModelModule,
        final CountrySelectionFragment fragment) {
      // The view model uses the parent activity's login manager provider, not one of its own.
      this.countrySelectionViewModelProvider = CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory.create(countrySelectionFragmentViewModelModule, startActivitySubcomponentImpl.loginManagerProvider);
    }

    @Override
    public void inject(CountrySelectionFragment fragment) {
      injectCountrySelectionFragment(fragment);
    }

    /**
     * Only BaseFragment members are set here; the fragment gets no members of its own beyond
     * these.
     */
    private CountrySelectionFragment injectCountrySelectionFragment(CountrySelectionFragment instance) {
      // The fragment uses the parent activity's dispatcher. Any further injection it triggers
      // resolves through the activity's class map.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, startActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactory());
      BaseFragment_MembersInjector.injectStringTranslator(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.stringTranslator()));
      BaseFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.navigationManager()));
      BaseFragment_MembersInjector.injectSitemapManager(instance, Preconditions.checkNotNullFromComponent(vikretaHomeComponentImpl.vikretaCoreComponent.sitemapManager()));
      return instance;
    }
  }

  // Creates ManageOrdersFragment subcomponents bound to one ManageOrdersActivity subcomponent.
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
      // A null fragment throws NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      // Each create call gets a new view model module instance.
      return new ManageOrdersFragmentSubcomponentImpl(vikretaHomeComponentImpl, manageOrdersActivitySubcomponentImpl, new ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule(), fragment);
    }
  }

  // Creates ManageOrdersActivity subcomponents. It holds only the root component, because
  // activities have no parent subcomponent.
  private static final class ManageOrdersActivitySubcomponentFactory implements ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent.Factory {
    private final VikretaHomeComponentImpl vikretaHomeComponentImpl;

    private ManageOrdersActivitySubcomponentFactory(VikretaHomeComponentImpl vikretaHomeComponentImpl) {
      this.vikretaHomeComponentImpl = vikretaHomeComponentImpl;
    }

    @Override
    public ManageOrdersActivityModule_ManageOrdersActivity.ManageOrdersActivitySubcomponent create(
        ManageOrdersActivity activity) {
      // A null activity throws NullPointerException.
      Preconditions.checkNotNull(activity);
      return new ManageOrdersActivitySubcomponentImpl(vikretaHomeComponentImpl, new ManageOrdersModule.ManageOrdersActivityViewModelModule(), activity);
    }
  }

  // Creates ScanPickListFragment subcomponents that share one PickActivity subcomponent.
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
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new ScanPickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new ScanPickListFragmentModule.ScanPickListFragmentViewModelModule(), fragment);
    }
  }

  // Creates PickListDetailsFragment subcomponents that share one PickActivity subcomponent.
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
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new PickListDetailsFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule(), fragment);
    }
  }

  // Creates CreatePickListFragment subcomponents that share one PickActivity subcomponent.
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
      // Rejects a null fragment with NullPointerException.
      Preconditions.checkNotNull(fragment);
      return new CreatePickListFragmentSubcomponentImpl(vikretaHomeComponentImpl, pickActivitySubcomponentImpl, new CreatePickListFragmentModule.CreatePickListFragmentViewModelModule(), fragment);
    }
  }
}
