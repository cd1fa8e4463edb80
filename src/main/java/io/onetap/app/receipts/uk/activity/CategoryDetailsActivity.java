/*
 * Puts a CategoryDetailsFragment, built from the launch extras, into the fragment container on
 * first creation. The fragment uses MainActivity's tag, so code that finds it by tag works the
 * same here as in the two-pane layout.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.fragment.CategoryDetailsFragment;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.CategoryDetailsComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.inject.module.FormattingModule;

/**
 * Phone host of CategoryDetailsFragment: the receipts of one category in one tax period. On
 * tablets the fragment sits in MainActivity instead.
 */
public class CategoryDetailsActivity extends BaseActivity<CategoryDetailsComponent> {

    public static final String EXTRA_CATEGORY_SLUG = "category_slug";
    public static final String EXTRA_TIME_PERIOD = "time_period";

    public CategoryDetailsComponent component;

    /**
     * Both values travel as strings; a missing one reads back as null and is handed to the
     * fragment as is.
     */
    public static Intent setupIntent(Context context, String categorySlug, String timePeriod) {
        return new Intent(context, CategoryDetailsActivity.class)
                .putExtra(EXTRA_CATEGORY_SLUG, categorySlug)
                .putExtra(EXTRA_TIME_PERIOD, timePeriod);
    }

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        // Unlike the plain screens, this component is built with a FormattingModule as well as the
        // ActivityModule.
        component = appComponent.plusCategoryDetails(new ActivityModule(this), new FormattingModule());
        component.inject(this);
    }

    @Override public CategoryDetailsComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // On re-creation the fragment manager restores the fragment itself; replacing it again
        // would throw away the restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CategoryDetailsFragment.newInstance(
                            getIntent().getStringExtra(EXTRA_CATEGORY_SLUG),
                            getIntent().getStringExtra(EXTRA_TIME_PERIOD)), MainActivity.CATEGORY_DETAILS_FRAGMENT_TAG)
                    .commit();
        }
    }
}
