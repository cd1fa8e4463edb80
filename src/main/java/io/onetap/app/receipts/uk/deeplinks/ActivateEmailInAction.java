/*
 * Opens the email activation screen when run, but only if a user exists and has an email;
 * otherwise run does nothing. hasUser is checked first, so getUser is called only when a user
 * exists.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IUserInteractor;

public class ActivateEmailInAction implements Action {
  public IUserInteractor userInteractor;
  public Navigator navigator;

  public ActivateEmailInAction(IUserInteractor userInteractor, Navigator navigator) {
    this.userInteractor = userInteractor;
    this.navigator = navigator;
  }

  @Override
  public void run() {
    if (userInteractor.hasUser() && userInteractor.getUser().hasEmail()) {
      navigator.startActivateEmailInActivity();
    }
  }
}
