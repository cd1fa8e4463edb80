/*
 * Dagger members injector for ReceiptsFirebaseMessagingService. It keeps one Provider for each
 * injected field, and injectMembers asks each provider for a value and assigns it directly to the
 * matching public field on the service. create is a static factory equivalent to the constructor,
 * and the static inject methods each set a single field, so they can also be called one at a time.
 * Because assignment is direct, the injected fields on the service must stay non-private.
 */
package io.onetap.app.receipts.uk.messaging;

import dagger.MembersInjector;

import io.onetap.app.receipts.uk.analytics.Tracker;
import io.onetap.app.receipts.uk.events.Bus;
import io.onetap.app.receipts.uk.pref.Preferences;
import io.onetap.kit.OneTapKit;

import javax.inject.Provider;

public final class ReceiptsFirebaseMessagingService_MembersInjector
    implements MembersInjector<ReceiptsFirebaseMessagingService> {
  public final Provider<Bus> busProvider;

  public final Provider<OneTapKit> oneTapKitProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<Tracker> trackerProvider;

  public ReceiptsFirebaseMessagingService_MembersInjector(
      Provider<Bus> busProvider,
      Provider<OneTapKit> oneTapKitProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider) {
    this.busProvider = busProvider;
    this.oneTapKitProvider = oneTapKitProvider;
    this.preferencesProvider = preferencesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ReceiptsFirebaseMessagingService instance) {
    // Fields are set in the fixed order bus, oneTapKit, preferences, tracker. Whether each get()
    // returns a shared or a new instance depends on how the binding is scoped in the component.
    injectBus(instance, busProvider.get());
    injectOneTapKit(instance, oneTapKitProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<ReceiptsFirebaseMessagingService> create(
      Provider<Bus> busProvider,
      Provider<OneTapKit> oneTapKitProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracker> trackerProvider) {
    return new ReceiptsFirebaseMessagingService_MembersInjector(
        busProvider, oneTapKitProvider, preferencesProvider, trackerProvider);
  }

  public static void injectBus(ReceiptsFirebaseMessagingService instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectOneTapKit(
      ReceiptsFirebaseMessagingService instance, OneTapKit oneTapKit) {
    instance.oneTapKit = oneTapKit;
  }

  public static void injectPreferences(
      ReceiptsFirebaseMessagingService instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectTracker(ReceiptsFirebaseMessagingService instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
