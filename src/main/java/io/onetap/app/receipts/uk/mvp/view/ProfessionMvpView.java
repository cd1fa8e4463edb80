/*
 * Profession step: a presenter sets the suggestions and the input, and reads the input value and
 * hint. It toggles the next button and the industries, and asks whether back is enabled or a popup
 * is open.
 */
package io.onetap.app.receipts.uk.mvp.view;

import java.util.List;

public interface ProfessionMvpView extends MvpView {

    void showProgressDialog(String message);
    void hideProgressDialog();
    void setProfessions(List<String> professions);
    void setIndustryNextButtonState(boolean enabled);
    void hideIndustries(boolean hidden);

    void setInputError(String error);
    void setInputValue(String value);
    String getInputValue();
    String getInputHint();
    void setButtonText(String text);

    boolean shouldEnableBack();
    void showBack();
    boolean isPopupShowing();
}
