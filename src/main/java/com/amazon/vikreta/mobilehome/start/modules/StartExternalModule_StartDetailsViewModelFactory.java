/*
 * Builds the ViewModel for the start details screen from five dependencies: a LoginRepository, a
 * LoginManager, a FragmentLifecycleExecutor, a WarehouseRepository and an AccessRepository. Each
 * get() call resolves all five providers and hands the results to the module's
 * startDetailsViewModel method. That method's result must be non-null. The same module also
 * provides a LoginRepository through providesAuthenticationRepositoryImpl, which builds it from an
 * IAuthenticator.
 */
package com.amazon.vikreta.mobilehome.start.modules;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;
import com.amazon.vikreta.mobilehome.login.LoginManager;
import com.amazon.vikreta.mobilehome.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartExternalModule_StartDetailsViewModelFactory implements Factory<ViewModel> {
  private final StartExternalModule module;

  /**
   * Despite its name, this field carries LoginRepository. It feeds the loginRepository parameter
   * of startDetailsViewModel.
   */
  private final Provider<LoginRepository> authRepositoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  /**
   * Only stores the module and providers. No dependency is created until get() runs.
   */
  public StartExternalModule_StartDetailsViewModelFactory(StartExternalModule module,
      Provider<LoginRepository> authRepositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates arguments left to right, so the LoginRepository is obtained first and the
    // AccessRepository last. If an earlier provider throws, the later ones are never called and no
    // ViewModel is built.
    return startDetailsViewModel(module, authRepositoryProvider.get(), loginManagerProvider.get(), fragmentLifecycleExecutorProvider.get(), warehouseRepositoryProvider.get(), accessRepositoryProvider.get());
  }

  public static StartExternalModule_StartDetailsViewModelFactory create(StartExternalModule module,
      Provider<LoginRepository> authRepositoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider) {
    return new StartExternalModule_StartDetailsViewModelFactory(module, authRepositoryProvider, loginManagerProvider, fragmentLifecycleExecutorProvider, warehouseRepositoryProvider, accessRepositoryProvider);
  }

  /**
   * Public and static so the provision can run with already resolved dependencies, bypassing the
   * providers entirely.
   */
  public static ViewModel startDetailsViewModel(StartExternalModule instance,
      LoginRepository loginRepository, LoginManager loginManager,
      FragmentLifecycleExecutor fragmentLifecycleExecutor,
      WarehouseRepository warehouseRepository, AccessRepository accessRepository) {
    // Rejects a null ViewModel from the module method with a NullPointerException rather than
    // letting it reach the ViewModel factory.
    return Preconditions.checkNotNullFromProvides(instance.startDetailsViewModel(loginRepository, loginManager, fragmentLifecycleExecutor, warehouseRepository, accessRepository));
  }
}
