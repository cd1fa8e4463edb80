/*
 * Dagger subcomponent that injects the email-in settings activity and its complete and incomplete
 * views from ActivityModule bindings.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.SettingsEmailInActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.view.SettingsEmailInCompleteView;
import io.onetap.app.receipts.uk.view.SettingsEmailInIncompleteView;

@Scopes.ActivityScoped
@Subcomponent(modules = ActivityModule.class)
public interface SettingsEmailInComponent {
    void inject(SettingsEmailInActivity activity);
    /**
     * Views injected through the same subcomponent instance as the activity get the same scoped
     * Context, Navigator and managers.
     */
    void inject(SettingsEmailInCompleteView view);
    void inject(SettingsEmailInIncompleteView view);
}
