/*
 * Activity-scoped subcomponent for managing tags. One instance injects the activity, the tag edit
 * dialog, the introduction view and each manageable tag view holder, so they all share the same
 * activity-scoped objects.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.fragment.EditTagDialogFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsActivity;
import io.onetap.app.receipts.uk.tags.manage.ManageTagsAdapter;
import io.onetap.app.receipts.uk.tags.manage.TagsIntroductionView;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface ManageTagsComponent {

  void inject(TagsIntroductionView tagsIntroductionView);

  void inject(ManageTagsActivity activity);

  void inject(EditTagDialogFragment editTagDialogFragment);

  void inject(ManageTagsAdapter.ManageableTagViewHolder manageableTagViewHolder);
}
