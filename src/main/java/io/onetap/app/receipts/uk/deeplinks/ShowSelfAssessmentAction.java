/*
 * Action for showSelfAssessmentForm links; run opens the PDF viewer for the stored form type,
 * which createAction sets to 0.
 */
package io.onetap.app.receipts.uk.deeplinks;

import io.onetap.app.receipts.uk.navigation.Navigator;

public class ShowSelfAssessmentAction implements Action {

  public Navigator navigator;
  public int formType;

  public ShowSelfAssessmentAction(Navigator navigator, int formType) {
    this.navigator = navigator;
    this.formType = formType;
  }

  @Override
  public void run() {
    navigator.startPdfViewerActivityWithBackstack(formType);
  }
}
