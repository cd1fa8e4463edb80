/*
 * Business-type onboarding step: the presenter supplies the types with a default, enables the
 * choice button, switches between loading and layout, and advances.
 */
package io.onetap.app.receipts.uk.mvp.view;

import io.onetap.app.receipts.uk.presentation.model.PBusinessType;

import java.util.List;

public interface OnboardingBusinessTypeMvpView extends MvpView {

    void setBusinessTypeButtonState(boolean enable);
    void setBusinessTypes(List<PBusinessType> businessTypes, String defaultType);
    void showProgress(String message);
    void hideProgress();
    void showLayout();
    void showLoadingLayoutProgress();

    void showNext();
    void refreshBusinessData();
}
