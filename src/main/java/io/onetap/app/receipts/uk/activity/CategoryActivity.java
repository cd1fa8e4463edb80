/*
 * Shows the category list a presenter supplies and returns the tapped category to the caller. The
 * presenter is bound in onCreate and unbound in onDestroy. It drives the screen through
 * setCategories and showRetry. The retry button hides itself on a tap and asks the presenter to
 * load again. A pick ends the screen with RESULT_OK and the slug under the key "slug", a different
 * key from EXTRA_CATEGORY_SLUG, which the launch intent uses.
 */
package io.onetap.app.receipts.uk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.onetap.app.receipts.uk.R;
import io.onetap.app.receipts.uk.adapter.CategoryAdapter;
import io.onetap.app.receipts.uk.inject.component.ApplicationComponent;
import io.onetap.app.receipts.uk.inject.component.CategoryComponent;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;
import io.onetap.app.receipts.uk.mvp.presenter.CategoryPresenter;
import io.onetap.app.receipts.uk.mvp.view.CategoryMvpView;
import io.onetap.app.receipts.uk.presentation.model.PCategory;

import java.util.List;

import javax.inject.Inject;

/**
 * Category picker started for a result from the edit screen. A tapped category finishes the screen
 * with its slug in the "slug" extra.
 */
public class CategoryActivity extends BaseActivity<CategoryComponent>
        implements CategoryMvpView, CategoryAdapter.CategoryListener {

    public static final String EXTRA_CATEGORY_SLUG = "category_slug";

    @Inject public CategoryPresenter presenter;

    public CategoryComponent component;
    public RecyclerView categoryList;
    public Button retryButton;

    /**
     * categorySlug is the category the receipt has now; it may be null.
     */
    public static Intent setupIntent(Context context, String categorySlug) {
        // A null slug is still put, so the extra exists but reads back as null.
        return new Intent(context, CategoryActivity.class).putExtra(EXTRA_CATEGORY_SLUG, categorySlug);
    }

    @Override public void injectDependencies(ApplicationComponent appComponent) {
        // The presenter field is set only by inject, so this must run before onCreate calls
        // presenter.bindView.
        component = appComponent.plusCategory(new ActivityModule(this));
        component.inject(this);
    }

    @Override public CategoryComponent getComponent() {
        return component;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        categoryList = findViewById(R.id.category_list);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        retryButton = findViewById(R.id.btn_retry);
        retryButton.setOnClickListener(this::onRetryClick);
        // Bound after every view is found and stored, so a callback made during binding finds
        // categoryList and retryButton already set.
        presenter.bindView(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.unbindView();
    }

    @Override public void setCategories(List<PCategory> categories) {
        retryButton.setVisibility(View.GONE);
        // A new adapter on each call replaces the whole list rather than updating it; an empty
        // list simply shows no rows.
        categoryList.setAdapter(new CategoryAdapter(this, categories));
    }

    @Override public void showRetry() {
        retryButton.setVisibility(View.VISIBLE);
    }

    private void onRetryClick(View view) {
        // Hidden before the reload, so a gone button takes no second tap; it comes back only when
        // showRetry is called again.
        retryButton.setVisibility(View.GONE);
        presenter.onRetryClick();
    }

    @Override public void onCategoryClick(String slug) {
        // The reply Intent carries only the slug, so the caller must read it with the key "slug".
        setResult(RESULT_OK, new Intent().putExtra("slug", slug));
        finish();
    }
}
