/*
 * Dagger subcomponent that injects the refer activity, drawing on ActivityModule and on any
 * bindings inherited from the parent component.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.ReferActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Scopes.ActivityScoped
@Subcomponent(modules = ActivityModule.class)
public interface ReferComponent {
    void inject(ReferActivity activity);
}
