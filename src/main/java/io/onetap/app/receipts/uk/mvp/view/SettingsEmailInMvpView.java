/*
 * Email-in settings section: the presenter gets a Context and the state container View, replaces
 * that container's view, and sets the title and texts.
 */
package io.onetap.app.receipts.uk.mvp.view;

import android.content.Context;
import android.view.View;

public interface SettingsEmailInMvpView extends MvpView {

    Context getActivityContext();
    void setEmailInTitle(String title);
    View getEmailInStateContainer();
    void setEmailInStateContainerView(View emailInStateContainerView);
    void setEmailInEmailTexts(CharSequence emailInEmailText, CharSequence emailInEmailDescriptionText);
}
