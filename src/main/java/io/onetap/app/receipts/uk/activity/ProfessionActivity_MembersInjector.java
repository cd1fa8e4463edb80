/*
 * Dagger members injector that sets the activity's public presenter field from its Provider each
 * time injectMembers runs; the static injectPresenter makes the same assignment for a given
 * presenter.
 */
package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.ProfessionPresenter;

import javax.inject.Provider;

public final class ProfessionActivity_MembersInjector implements MembersInjector<ProfessionActivity> {
    public final Provider<ProfessionPresenter> presenterProvider;

    public ProfessionActivity_MembersInjector(
            Provider<ProfessionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfessionActivity> create(
            Provider<ProfessionPresenter> presenterProvider) {
        return new ProfessionActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfessionActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ProfessionActivity instance,
            ProfessionPresenter presenter) {
        instance.presenter = presenter;
    }
}
