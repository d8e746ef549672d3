/*
 * Builds LoginManager instances from four dependencies: user data repository, auth manager, device
 * data provider and location provider. Each get() pulls a value from each provider and passes them
 * to LoginManager's constructor through newInstance.
 */
package com.amazon.vikreta.mobilehome.login;

import com.amazon.vikreta.commons.device.DeviceDataProvider;
import com.amazon.vikreta.commons.location.LocationProvider;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginManager_Factory implements Factory<LoginManager> {
  private final Provider<UserDataRepo> mUserDataRepoProvider;

  private final Provider<AuthManager> mAuthManagerProvider;

  private final Provider<DeviceDataProvider> mDeviceDataProvider;

  private final Provider<LocationProvider> mLocationProvider;

  /**
   * Stores the providers only. No dependency is resolved until get() is called.
   */
  public LoginManager_Factory(Provider<UserDataRepo> mUserDataRepoProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DeviceDataProvider> mDeviceDataProvider,
      Provider<LocationProvider> mLocationProvider) {
    this.mUserDataRepoProvider = mUserDataRepoProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mDeviceDataProvider = mDeviceDataProvider;
    this.mLocationProvider = mLocationProvider;
  }

  @Override
  public LoginManager get() {
    // A new LoginManager is built on every call. Providers are queried left to right in the order
    // the constructor expects.
    return newInstance(mUserDataRepoProvider.get(), mAuthManagerProvider.get(), mDeviceDataProvider.get(), mLocationProvider.get());
  }

  public static LoginManager_Factory create(Provider<UserDataRepo> mUserDataRepoProvider,
      Provider<AuthManager> mAuthManagerProvider,
      Provider<DeviceDataProvider> mDeviceDataProvider,
      Provider<LocationProvider> mLocationProvider) {
    return new LoginManager_Factory(mUserDataRepoProvider, mAuthManagerProvider, mDeviceDataProvider, mLocationProvider);
  }

  /**
   * Argument order must match LoginManager's constructor. This lets callers who already hold the
   * four values build one without Providers.
   */
  public static LoginManager newInstance(UserDataRepo mUserDataRepo, AuthManager mAuthManager,
      DeviceDataProvider mDeviceDataProvider, LocationProvider mLocationProvider) {
    return new LoginManager(mUserDataRepo, mAuthManager, mDeviceDataProvider, mLocationProvider);
  }
}
