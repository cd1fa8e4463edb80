/*
 * Activity-scoped subcomponent for adding tags. One instance injects the activity, the suggestions
 * adapter and that adapter's view holders, so all three get the same activity-scoped objects.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.tags.add.AddTagsActivity;
import io.onetap.app.receipts.uk.tags.add.TagsSuggestionsAdapter;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface AddTagsComponent {

  void inject(AddTagsActivity addTagsActivity);

  void inject(TagsSuggestionsAdapter adapter);

  void inject(TagsSuggestionsAdapter.TagSuggestionViewHolder holder);
}
