/*
 * Dagger module that binds one activity into a subcomponent graph. The activity becomes the
 * Context, and the Navigator, ContactsManager and PermissionsManager are each built around it.
 * Every binding is ActivityScoped, so each subcomponent instance keeps one of each.
 */
package io.onetap.app.receipts.uk.inject.module;

import android.content.Context;

import dagger.Provides;

import io.onetap.app.receipts.uk.activity.BaseActivity;
import io.onetap.app.receipts.uk.contacts.ContactsManager;
import io.onetap.app.receipts.uk.contacts.DefaultContactsManager;
import io.onetap.app.receipts.uk.inject.Scopes;
import io.onetap.app.receipts.uk.navigation.DefaultNavigator;
import io.onetap.app.receipts.uk.navigation.Navigator;
import io.onetap.app.receipts.uk.permissions.DefaultPermissionsManager;
import io.onetap.app.receipts.uk.permissions.PermissionsManager;

@dagger.Module
public class ActivityModule {

    /**
     * Each provider reads this field when it is called. One module instance serves exactly one
     * activity.
     */
    public BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @Scopes.ActivityScoped
    public Context provideContext() {
        // The Context here is the activity itself, not the application context.
        return activity;
    }

    @Provides
    @Scopes.ActivityScoped
    public Navigator provideNavigator() {
        return new DefaultNavigator(activity);
    }

    @Provides
    @Scopes.ActivityScoped
    public ContactsManager provideContactsManager() {
        return new DefaultContactsManager(activity);
    }

    @Provides
    @Scopes.ActivityScoped
    public PermissionsManager providePermissionsManager() {
        return new DefaultPermissionsManager(activity);
    }
}
