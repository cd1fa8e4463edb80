/*
 * Onboarding screen shown with an accountant logo URL or a local image resource, then finished.
 */
package io.onetap.app.receipts.uk.mvp.view;

public interface CustomOnboardingMvpView extends MvpView {

    void showWithAccountantImage(String logoUrl);
    void showWithoutAccountantImage(int imageRes);
    void finishCustomOnboarding();
}
