/*
 * Dagger members injector that fills the three public fields of AddReceiptTileService.
 * injectMembers calls get() on each provider once per call and assigns the results in the order
 * kit, bus, tracker. The static inject methods set a single field directly, and create does the
 * same as the constructor.
 */
package io.onetap.app.receipts.uk.widget;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class AddReceiptTileService_MembersInjector implements MembersInjector<AddReceiptTileService> {
  public final Provider<OneTapKit> kitProvider;

  public final Provider<Bus> busProvider;

  public final Provider<Tracker> trackerProvider;

  public AddReceiptTileService_MembersInjector(
      Provider<OneTapKit> kitProvider,
      Provider<Bus> busProvider,
      Provider<Tracker> trackerProvider) {
    this.kitProvider = kitProvider;
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AddReceiptTileService> create(
      Provider<OneTapKit> kitProvider,
      Provider<Bus> busProvider,
      Provider<Tracker> trackerProvider) {
    return new AddReceiptTileService_MembersInjector(kitProvider, busProvider, trackerProvider);
  }

  @Override
  public void injectMembers(AddReceiptTileService instance) {
    // Whether repeated injections receive the same instances depends on how each provider is
    // scoped.
    injectKit(instance, kitProvider.get());
    injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectKit(AddReceiptTileService instance, OneTapKit kit) {
    instance.oneTapKit = kit;
  }

  public static void injectBus(AddReceiptTileService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTracker(AddReceiptTileService instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
