/*
 * Supplies a method for the target reference kept by sI (read as a) on the class named by holder.
 * a(Dq, Consumer) looks holder up in that class's method collection and passes copyMethod as the
 * function that builds a copy. copyMethod writes the original-to-target pairing into the same Dq.
 * If the lookup returns null, the class is asked for the target reference directly.
 */
package com.android.tools.r8.internal;

import com.android.tools.r8.ClassFileConsumer;

import java.util.function.Consumer;
import java.util.function.Function;

public final class ForwardingMethodSynthesizer extends sI {
  /**
   * Set to true in the static block, so every check guarded by !assertionsDisabled is skipped at
   * run time.
   */
  public static final boolean assertionsDisabled;
  public final com.android.tools.r8.graph.v2 holder;
  public final com.android.tools.r8.graph.x appView;

  static {
    assertionsDisabled = true;
  }

  /**
   * method goes to sI as the target reference with VIRTUAL kind; holder is the reference whose
   * class and entry are looked up.
   */
  public ForwardingMethodSynthesizer(com.android.tools.r8.graph.v2 holder, boolean include, com.android.tools.r8.graph.v2 method, com.android.tools.r8.graph.x appView)
  {
    super(method, dC.VIRTUAL, include);
    this.holder = holder;
    this.appView = appView;
  }

  /**
   * Copies method onto target a. Access flags are rebuilt from method's two flag values and then
   * adjusted by E(), and the code is copied for the new reference. Only after the build does ret.a
   * link the copy to method and dq record the original reference against a.
   */
  public final com.android.tools.r8.graph.j1 copyMethod(Dq dq, com.android.tools.r8.graph.j1 method) {
    if (!assertionsDisabled) {
      method.P0();
      if (!method.g_2.i() && !method.g_2.R() || method.g_2.n()) {
        throw new AssertionError();
      }
    }
    com.android.tools.r8.graph.g flags = method.g_2;
    com.android.tools.r8.graph.F4 access = new com.android.tools.r8.graph.F4(flags.b, flags.c);
    access.E();
    com.android.tools.r8.graph.g0 code = method.V0();
    com.android.tools.r8.graph.B1 factory = appView.a();
    com.android.tools.r8.graph.j1.a builder = new com.android.tools.r8.graph.j1.a(true).a(this.a).a(access);
    builder.d_3 = method.X0();
    builder.e = method.o0();
    builder.g_2 = method.i;
    com.android.tools.r8.graph.j1.a builderWithCode = builder.a(code.a(this.a, true, (com.android.tools.r8.graph.v2)method.getReference(), method.J0(), factory));
    builderWithCode.l = method.e_2;
    builderWithCode.m = method.n;
    com.android.tools.r8.graph.j1 ret = builderWithCode.a();
    ret.a(this.appView, method);
    dq.b((com.android.tools.r8.graph.v2)method.getReference(), this.a);
    return ret;
  }

  @Override
  public final com.android.tools.r8.graph.F5 a(Dq dq, Consumer consumer) {
    com.android.tools.r8.graph.C2 clz = appView.d(holder.f).Y();

    // Look up the method in the class, creating the copy if it is absent.
    com.android.tools.r8.graph.M4 clazzMethods = clz.W();
    com.android.tools.r8.graph.v2 name = holder;
    Function<com.android.tools.r8.graph.j1, com.android.tools.r8.graph.j1> func = method -> copyMethod(dq, method);
    // getClass() only forces a NullPointerException if the collection is null, before its fields
    // are touched.
    clazzMethods.getClass();
    clazzMethods.c = com.android.tools.r8.graph.j1.u;
    com.android.tools.r8.graph.j1 existing = clazzMethods.b.b(name, func);

    // When assertions are enabled, the blocks below require existing's code to pass w0() for a
    // ClassFileConsumer output and y0() when l0() holds.
    if (existing != null) {
      if (!assertionsDisabled) {
        boolean result = false;
        if (appView.T().i instanceof ClassFileConsumer) {
          if (existing.V0().w0()) {
            result = true;
          }
          if (!assertionsDisabled) {
            if (!result) {
              throw new AssertionError();
            }
          }
        }
      }
      if (!assertionsDisabled) {
        boolean result = false;
        if (appView.T().l0()) {
          if (existing.V0().y0()) {
            result = true;
          }
          if (!assertionsDisabled) {
            if (!result) {
              throw new AssertionError();
            }
          }
        }
      }
      return new com.android.tools.r8.graph.F5(clz, existing);
    }

    // With no entry returned, the class is asked for the target reference itself; the null and
    // w1() checks are assertions only, so a null result is returned as it is.
    com.android.tools.r8.graph.F5 bridge = clz.f(a);
    if (!assertionsDisabled) {
      boolean result = false;
      if (bridge != null) {
        result = true;
      }
      if (!assertionsDisabled) {
        if (!result) {
          throw new AssertionError();
        }
      }
    }
    if (!assertionsDisabled) {
      boolean result = false;
      if (bridge.e().w1()) {
        result = true;
      }
      if (!assertionsDisabled) {
        if (!result) {
          throw new AssertionError();
        }
      }
    }
    return bridge;
  }

  @Override
  public final com.android.tools.r8.graph.v2 a() {
    return holder;
  }
}
