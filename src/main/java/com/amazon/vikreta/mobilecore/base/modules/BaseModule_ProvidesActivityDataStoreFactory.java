/*
 * Dagger factory that builds an ActivityDataStore by delegating to BaseModule. It keeps the module
 * and five dependency providers. Each get call takes the current value from every provider and
 * passes them to the module's providesActivityDataStore method. A null result is rejected rather
 * than returned. The factory itself caches nothing, so it returns whatever the module method
 * produces on that call.
 */
package com.amazon.vikreta.mobilecore.base.modules;

import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.access.AccessRepository;
import com.amazon.vikreta.mobilecore.base.ActivityDataStore;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseModule_ProvidesActivityDataStoreFactory implements Factory<ActivityDataStore> {
  private final BaseModule module;

  private final Provider<WarehouseRepository> warehouseRepositoryProvider;

  private final Provider<AccessRepository> accessRepositoryProvider;

  private final Provider<UserDataRepo> userDataRepoProvider;

  private final Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public BaseModule_ProvidesActivityDataStoreFactory(BaseModule module,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.module = module;
    this.warehouseRepositoryProvider = warehouseRepositoryProvider;
    this.accessRepositoryProvider = accessRepositoryProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.vikretaAndroidLogManagerProvider = vikretaAndroidLogManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ActivityDataStore get() {
    // Calls get on each provider every time, so the dependencies come back new or shared according
    // to how each provider behaves.
    return providesActivityDataStore(module, warehouseRepositoryProvider.get(), accessRepositoryProvider.get(), userDataRepoProvider.get(), vikretaAndroidLogManagerProvider.get(), schedulersProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same module and providers.
  public static BaseModule_ProvidesActivityDataStoreFactory create(BaseModule module,
      Provider<WarehouseRepository> warehouseRepositoryProvider,
      Provider<AccessRepository> accessRepositoryProvider,
      Provider<UserDataRepo> userDataRepoProvider,
      Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new BaseModule_ProvidesActivityDataStoreFactory(module, warehouseRepositoryProvider, accessRepositoryProvider, userDataRepoProvider, vikretaAndroidLogManagerProvider, schedulersProvider);
  }

  public static ActivityDataStore providesActivityDataStore(BaseModule module,
      WarehouseRepository warehouseRepository, AccessRepository accessRepository,
      UserDataRepo userDataRepo, VikretaAndroidLogManager vikretaAndroidLogManager,
      BaseSchedulerProvider schedulers) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providesActivityDataStore(warehouseRepository, accessRepository, userDataRepo, vikretaAndroidLogManager, schedulers));
  }
}
