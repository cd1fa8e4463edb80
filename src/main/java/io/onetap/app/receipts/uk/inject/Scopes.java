/*
 * Defines two Dagger scope annotations, kept at runtime. A binding marked with one is created once
 * per component instance that carries the same annotation.
 */
package io.onetap.app.receipts.uk.inject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public final class Scopes {

  @Scope
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ActivityScoped {}

  @Scope
  @Retention(RetentionPolicy.RUNTIME)
  public @interface ViewScoped {}
}
