/*
 * Tells an activity-scoped Dagger graph how to build four receipt-screen presenters from
 * collaborators the graph already supplies. Each provides method only forwards its parameters to a
 * presenter constructor, in a different order. The card, recent and all-receipt presenters share
 * the main presenter and data interactor. The processing presenter takes a receipt interactor and
 * a tracker instead, and no main presenter. None of the methods carries a scope annotation or
 * caches its result, so each call builds a new presenter.
 */
package io.onetap.app.receipts.uk.inject.module;

import dagger.Provides;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.mvp.presenter.AllReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.CardPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.MainPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.ProcessingReceiptPresenter;
import io.onetap.app.receipts.uk.mvp.presenter.RecentReceiptPresenter;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.presentation.interactor.IDataInteractor;
import io.onetap.app.receipts.uk.presentation.interactor.IReceiptInteractor;
import io.onetap.app.receipts.uk.util.AmountFormatter;
import io.onetap.app.receipts.uk.util.ResourcesProvider;
import io.onetap.app.receipts.uk.util.TimeUtils;

@dagger.Module
@Scopes.ActivityScoped
public class MainModule {

    /**
     * The parameter order differs from the constructor order: mainPresenter comes first here but
     * is passed third, after navigator and resourcesProvider.
     */
    @Provides
    public CardPresenter provideCardPresenter(MainPresenter mainPresenter, Navigator navigator,
                                              ResourcesProvider resourcesProvider,
                                              IDataInteractor dataInteractor) {
        return new CardPresenter(navigator, resourcesProvider, mainPresenter,
                dataInteractor);
    }


    /**
     * Uses the same argument pattern as the card presenter, plus the amount formatter and time
     * utilities, which are passed last in that order.
     */
    @Provides
    public RecentReceiptPresenter provideRecentReceiptsPresenter(MainPresenter mainPresenter,
                                                                 Navigator navigator,
                                                                 ResourcesProvider resourcesProvider,
                                                                 IDataInteractor dataInteractor,
                                                                 AmountFormatter amountFormatter,
                                                                 TimeUtils timeUtils) {

        return new RecentReceiptPresenter(navigator, resourcesProvider, mainPresenter,
                dataInteractor, amountFormatter, timeUtils);
    }

    /**
     * Matches the recent-receipts presenter except that it takes no TimeUtils.
     */
    @Provides
    public AllReceiptPresenter provideAllReceiptsPresenter(MainPresenter mainPresenter,
                                                           Navigator navigator,
                                                           ResourcesProvider resourcesProvider,
                                                           IDataInteractor dataInteractor,
                                                           AmountFormatter amountFormatter) {
        return new AllReceiptPresenter(navigator, resourcesProvider, mainPresenter,
                dataInteractor, amountFormatter);
    }

    /**
     * The only presenter here built without MainPresenter. The tracker is passed fourth, in the
     * constructor's analytics slot.
     */
    @Provides
    public ProcessingReceiptPresenter provideProcessingReceiptsPresenter(Navigator navigator,
                                                                         ResourcesProvider resourcesProvider,
                                                                         IReceiptInteractor receiptInteractor,
                                                                         Tracker analytics,
                                                                         IDataInteractor dataInteractor,
                                                                         TimeUtils timeUtils) {
        return new ProcessingReceiptPresenter(navigator, resourcesProvider, receiptInteractor,
                analytics, dataInteractor, timeUtils);
    }


}
