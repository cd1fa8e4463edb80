/*
 * View-scoped Dagger subcomponent with no modules that injects the suggested tag names view,
 * relying on parent-component bindings and @Inject constructors.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.tags.suggested.SuggestedTagNamesView;

@Subcomponent
@Scopes.ViewScoped
public interface SuggestedTagSubcomponent {
    void inject(SuggestedTagNamesView suggestedTagNamesView);
}
