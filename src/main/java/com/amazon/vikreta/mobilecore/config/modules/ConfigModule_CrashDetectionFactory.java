/*
 * Supplies a CrashDetection to Dagger by passing a UserDataRepo, a Context and an AppDetails to
 * ConfigModule.crashDetection. The three inputs are held as providers and read only inside get, so
 * every get asks each provider again. The module's result is checked for null before it is
 * returned.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_CrashDetectionFactory implements Factory<CrashDetection> {
  private final ConfigModule module;

  private final Provider<UserDataRepo> userDataRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public ConfigModule_CrashDetectionFactory(ConfigModule module,
      Provider<UserDataRepo> userDataRepoProvider, Provider<Context> contextProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.module = module;
    this.userDataRepoProvider = userDataRepoProvider;
    this.contextProvider = contextProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public CrashDetection get() {
    // The providers are read in the order UserDataRepo, Context, AppDetails. If one of them
    // throws, the later ones and the module call are skipped.
    return crashDetection(module, userDataRepoProvider.get(), contextProvider.get(), appDetailsProvider.get());
  }

  public static ConfigModule_CrashDetectionFactory create(ConfigModule module,
      Provider<UserDataRepo> userDataRepoProvider, Provider<Context> contextProvider,
      Provider<AppDetails> appDetailsProvider) {
    return new ConfigModule_CrashDetectionFactory(module, userDataRepoProvider, contextProvider, appDetailsProvider);
  }

  public static CrashDetection crashDetection(ConfigModule instance, UserDataRepo userDataRepo,
      Context context, AppDetails appDetails) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.crashDetection(userDataRepo, context, appDetails));
  }
}
