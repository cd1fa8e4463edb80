/*
 * Plain event payloads for the bus. Each one extends Event, so observing Event.class receives all
 * of them. Their fields are public, non-final and filled by the constructors.
 */
package io.onetap.app.receipts.uk.events;

public final class EventTypes {

    public static class Event {

        public Event() {
        }
    }

    /**
     * Carries no data; the event's class alone is the signal that subscribers filter on.
     */
    public static class AppRated extends Event {

    }

    /**
     * Pairs a warning text with the id of the receipt it concerns.
     */
    public static class AlerterNotificationShow extends Event {
        public long receiptId;
        public String warningText;

        public AlerterNotificationShow(long receiptId, String warningText) {
            this.receiptId = receiptId;
            this.warningText = warningText;
        }
    }

    public static class TagsNotificationVisible extends Event {
        public boolean visible;

        public TagsNotificationVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public static class QuickSettingsTileUserLoggedIn extends Event {
        public boolean loggedIn;

        public QuickSettingsTileUserLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }
    }

    public static class ReceiptApplicationRefreshed extends Event {

        public ReceiptApplicationRefreshed() {
        }
    }

    public static class FloatingActionButtonFocus extends Event {
        public boolean focus;

        public FloatingActionButtonFocus(boolean focus) {
            this.focus = focus;
        }
    }

    public static class ToggleFabAndBottomNavigation extends Event {
        public boolean visible;

        public ToggleFabAndBottomNavigation(boolean visible) {
            this.visible = visible;
        }
    }

    public static class ShowError extends Event {
        public String message;
        public Runnable runnable;
        public String buttonText;

        /**
         * The message-only form leaves buttonText and runnable null, so consumers must handle both
         * being absent.
         */
        public ShowError(String message) {
            this.message = message;
        }

        /**
         * The parameter order is message, button text, then the action, which differs from the
         * order of the field declarations.
         */
        public ShowError(String message, String buttonText, Runnable runnable) {
            this.buttonText = buttonText;
            this.message = message;
            this.runnable = runnable;
        }
    }
}
