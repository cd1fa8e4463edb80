/*
 * Sends a password reset request for an email address. Success calls resetSuccessFull on the view;
 * an error the shared errorHandler does not handle is shown as an email field error with the
 * throwable's message.
 */
package io.onetap.app.receipts.uk.mvp.presenter;

import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.view.RecoverPasswordMvpView;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;
import io.onetap.app.receipts.uk.util.ResourcesProvider;

import javax.inject.Inject;

@Scopes.ActivityScoped
public class RecoverPasswordPresenter extends OneTapKitPresenter<RecoverPasswordMvpView> {

  public IUserInteractor userInteractor;

  @Inject
  public RecoverPasswordPresenter(Navigator navigator, ResourcesProvider resourcesProvider, IDataInteractor dataInteractor,
                           IUserInteractor userInteractor) {
    super(navigator, resourcesProvider, dataInteractor);
    this.userInteractor = userInteractor;
  }

  private void onResetError(Throwable throwable) throws Exception {
    if (!errorHandler.handle(throwable)) view.setEmailError(throwable.getMessage());
  }

  private void onResetSuccess(Object o) throws Exception {
    view.resetSuccessFull();
  }

  public void resetPassword(String email) {
    // take(1) keeps only the first emission, so the success callback runs at most once per call
    // even if the stream emits more.
    userInteractor.resetUserPassword(email)
        .take(1)
        .subscribe(this::onResetSuccess, this::onResetError);
  }
}
