/*
 * An activity-scoped subcomponent, built from an ActivityModule, that injects PdfViewerActivity
 * and nothing else.
 */
package io.onetap.app.receipts.uk.inject.component;

import dagger.Subcomponent;

import io.onetap.app.receipts.uk.activity.PdfViewerActivity;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.inject.module.ActivityModule;

@Subcomponent(modules = {ActivityModule.class})
@Scopes.ActivityScoped
public interface PdfViewerComponent {

  void inject(PdfViewerActivity pdfViewerActivity);
}
