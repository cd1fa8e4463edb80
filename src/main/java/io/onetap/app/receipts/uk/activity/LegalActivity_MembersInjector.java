package io.onetap.app.receipts.uk.activity;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.mvp.presenter.LegalPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;

import javax.inject.Provider;

/**
 * Sets the injected fields on an activity that already exists; the providers are asked again on
 * every injectMembers call. Fields are assigned directly, so they must stay non-private.
 */
public final class LegalActivity_MembersInjector implements MembersInjector<LegalActivity> {
  public final Provider<LegalPresenter> presenterProvider;

  public final Provider<Navigator> navigatorProvider;

  public LegalActivity_MembersInjector(Provider<LegalPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<LegalActivity> create(Provider<LegalPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider) {
    return new LegalActivity_MembersInjector(presenterProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(LegalActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectPresenter(LegalActivity instance, LegalPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(LegalActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
