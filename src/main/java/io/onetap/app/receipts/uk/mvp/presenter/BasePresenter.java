/*
 * Base presenter that holds the attached view and a shared CompositeDisposable. bindView sets the
 * view. unbindView clears every subscription added to the composite and then drops the view, and
 * clear() leaves the composite usable for the next bind. Subclasses check isViewAttached before
 * calls that may run after unbinding.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.onetap.app.receipts.uk.mvp.view.MvpView;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    @Nullable
    public V view;
    public CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void unbindView() {
        subscriptions.clear();
        view = null;
    }

    @Override
    public void bindView(@NonNull V view) {
        this.view = view;
    }

    public final boolean isViewAttached() {
        return view != null;
    }
}
