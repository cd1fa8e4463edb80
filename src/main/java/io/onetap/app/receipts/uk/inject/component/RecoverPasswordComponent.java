/*
 * Dagger subcomponent that injects the password recovery activity, using ActivityModule bindings
 * plus whatever the parent component exposes.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.RecoverPasswordActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Scopes.ActivityScoped
@Subcomponent(modules = ActivityModule.class)
public interface RecoverPasswordComponent {
    void inject(RecoverPasswordActivity activity);
}
