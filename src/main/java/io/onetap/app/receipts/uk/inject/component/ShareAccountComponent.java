/*
 * Dagger subcomponent serving two activities, share account and invitation, each injected from
 * ActivityModule; the order of the two annotations has no effect.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.InvitationActivity;
import io.onetap.app.receipts.uk.activity.ShareAccountActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = ActivityModule.class)
@Scopes.ActivityScoped
public interface ShareAccountComponent {
    void inject(ShareAccountActivity activity);
    /**
     * A subcomponent instance is tied to the activity its ActivityModule holds, so Context and the
     * other scoped objects come from that activity.
     */
    void inject(InvitationActivity activity);
}
