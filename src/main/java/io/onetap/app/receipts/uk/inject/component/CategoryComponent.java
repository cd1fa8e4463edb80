/*
 * An activity-scoped subcomponent, built from an ActivityModule, whose only job is to inject
 * CategoryActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.CategoryActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface CategoryComponent {

  void inject(CategoryActivity categoryActivity);
}
