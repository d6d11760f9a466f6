/*
 * Forwards each method it overrides, with the same arguments, to a delegate fixed at construction,
 * and returns the delegate's result as is. It keeps no state beyond that reference and adds no
 * checks, so all behaviour comes from the wrapped object. Extending DelegatingBase lets it stand
 * wherever that type is expected.
 */
package app.delegate;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import k4.i2_2;

public final class DelegatingWrapper extends DelegatingBase {
  /**
   * Public and final, so callers can reach the wrapped object directly, and it never changes after
   * construction.
   */
  public final i2_2 delegate;

  /**
   * A null delegate is not rejected here, so the first forwarded call would throw
   * NullPointerException.
   */
  public DelegatingWrapper(i2_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void D(String value) {
    delegate.D(value);
  }

  @Override
  public final long a() {
    return delegate.a();
  }

  @Override
  public final List b(String first, String second) {
    return delegate.b(first, second);
  }

  @Override
  public final String c() {
    return delegate.c();
  }

  @Override
  public final String d() {
    return delegate.d();
  }

  @Override
  public final void e(String first, String second, Bundle bundle) {
    delegate.e(first, second, bundle);
  }

  @Override
  public final void e0(Bundle bundle) {
    delegate.e0(bundle);
  }

  @Override
  public final String f() {
    return delegate.f();
  }

  @Override
  public final int g(String value) {
    return delegate.g(value);
  }

  @Override
  public final Map h(String first, String second, boolean flag) {
    return delegate.h(first, second, flag);
  }

  @Override
  public final void i(String first, String second, Bundle bundle) {
    delegate.i(first, second, bundle);
  }

  @Override
  public final String j() {
    return delegate.j();
  }

  @Override
  public final void x(String value) {
    delegate.x(value);
  }
}
