package com.amazon.switchyard.logging;

public final class R {
  private R() {}

  public static final class string {
    public static final int mobile_analytics_id = 2131689610;

    public static final int mobile_analytics_identity_pool = 2131689611;

    private string() {}
  }
}
