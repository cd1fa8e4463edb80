/*
 * An activity-scoped subcomponent, built from an ActivityModule, whose single member injects
 * LegalActivity.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.LegalActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface LegalComponent {

  void inject(LegalActivity legalActivity);
}
