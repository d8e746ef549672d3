/*
 * Sets the FragmentLifecycleExecutor field on a BaseFunctionalTest that already exists, so a test
 * object built by its own constructor can receive this dependency afterwards. injectMembers takes
 * one executor from the provider on each call and hands it to the static setter, which writes the
 * field directly. Callers that already hold an executor can call that setter on its own.
 */
package com.amazon.vikreta.mobilecore.tests;

import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFunctionalTest_MembersInjector implements MembersInjector<BaseFunctionalTest> {
  /**
   * Read once per injectMembers call and never during construction, so an executor is only
   * resolved when a test instance is actually injected.
   */
  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  public BaseFunctionalTest_MembersInjector(
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider) {
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
  }

  public static MembersInjector<BaseFunctionalTest> create(
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider) {
    return new BaseFunctionalTest_MembersInjector(fragmentLifecycleExecutorProvider);
  }

  @Override
  public void injectMembers(BaseFunctionalTest instance) {
    injectFragmentLifecycleExecutor(instance, fragmentLifecycleExecutorProvider.get());
  }

  public static void injectFragmentLifecycleExecutor(BaseFunctionalTest instance,
      FragmentLifecycleExecutor fragmentLifecycleExecutor) {
    // Assigns without any check, so whatever the provider returned ends up on the instance.
    instance.fragmentLifecycleExecutor = fragmentLifecycleExecutor;
  }
}
