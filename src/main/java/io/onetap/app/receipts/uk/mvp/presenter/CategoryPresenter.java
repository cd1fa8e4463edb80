/*
 * Loads the category list each time a view is bound, and shows it or reports the failure with a
 * retry control. The retry control repeats the load through onRetryClick, and the current
 * subscription is kept in a field so that unbinding can dispose it.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import androidx.annotation.NonNull;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.CategoryMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class CategoryPresenter extends OneTapKitPresenter<CategoryMvpView> {

    public Disposable categoriesSubscription;

    @Inject
    public CategoryPresenter(Navigator navigator, ResourcesProvider resourcesProvider, IDataInteractor dataInteractor) {
        super(navigator, resourcesProvider, dataInteractor);
    }

    @Override
    public void bindView(@NonNull CategoryMvpView view) {
        super.bindView(view);
        // Loading follows the base bind because the callbacks use view without an attachment
        // check.
        loadCategories();
    }

    public final void loadCategories() {
        // take(1) ends the stream after the first list, and a retry replaces the stored reference
        // with the new subscription.
        categoriesSubscription = dataInteractor
                .loadCategories()
                .take(1)
                .subscribe(this::showCategories, this::showCategoriesError);
    }

    private void showCategories(List categories) throws Exception {
        view.setCategories(categories);
    }

    /**
     * The error goes to errorHandler before the retry control is shown.
     */
    private void showCategoriesError(Throwable throwable) throws Exception {
        errorHandler.handle(throwable);
        view.showRetry();
    }

    public void onRetryClick() {
        loadCategories();
    }

    @Override
    public void unbindView() {
        // The null check covers an unbind that happens before any load started.
        super.unbindView();
        if (categoriesSubscription != null) {
            categoriesSubscription.dispose();
        }
    }
}
