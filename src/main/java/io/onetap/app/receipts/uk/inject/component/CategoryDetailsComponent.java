/*
 * Activity-scoped subcomponent built from ActivityModule and FormattingModule. It injects the
 * category details activity, its fragment and the category receipt holders. MainComponent can
 * inject those holders too, so they work under either parent graph.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.CategoryDetailsActivity;
import io.onetap.app.receipts.uk.adapter.CategoryReceiptsAdapter;
import io.onetap.app.receipts.uk.fragment.CategoryDetailsFragment;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;

@Subcomponent(modules = {ActivityModule.class, FormattingModule.class})
@Scopes.ActivityScoped
public interface CategoryDetailsComponent {

  void inject(CategoryDetailsActivity categoryDetailsActivity);

  void inject(CategoryReceiptsAdapter.CategoryReceiptHolder categoryReceiptHolder);

  void inject(CategoryDetailsFragment categoryDetailsFragment);
}
