/*
 * Dagger factory singleton returning a new TimeHelper from every get; create returns INSTANCE.
 */
package com.amazon.switchyard.logging.util;

import dagger.internal.Factory;

public enum TimeHelper_Factory implements Factory<TimeHelper> {
  INSTANCE;

  @Override
  public TimeHelper get() {
    return new TimeHelper();
  }

  public static Factory<TimeHelper> create() {
    return INSTANCE;
  }
}
