package io.onetap.kit.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.onetap.kit.data.model.SubscriptionInfo;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RAccountantContact;
import io.onetap.kit.realm.model.RApp;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Subscription;

/** The store behaviour that the kit's model code and its find-or-create rest on. */
@RunWith(RobolectricTestRunner.class)
public class RealmModelStoreTest {

    private Realm realm;

    @Before
    public void openEmptyStore() {
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("test.realm").build();
        Realm.setDefaultConfiguration(configuration);
        Realm.deleteRealm(configuration);
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void findOrCreateHandsBackTheStoredInstanceAndUpdatesMergeByPrimaryKey() throws Exception {
        realm.beginTransaction();
        RApp created = RealmModelUtils.findOrCreate(RApp.class, realm, new JsonObject("{identifier:receipts}"));
        RealmList<RApp> apps = new RealmList<>();
        apps.add(created);
        RApp found = RealmModelUtils.findOrCreate(RApp.class, realm, new JsonObject("{identifier:receipts}"));
        realm.commitTransaction();

        assertSame(created, found);
        assertTrue(apps.contains(found));
        assertTrue(found instanceof RealmObjectProxy);
        assertSame(RApp.class, Utils.getRealClass(found));
        assertSame(realm.getClass(), ((RealmObjectProxy) found).realmGet$proxyState().getRealm$realm().getClass());

        RApp update = new RApp();
        update.identifier = "receipts";
        update.setName("Receipts");
        realm.beginTransaction();
        RApp merged = realm.copyToRealmOrUpdate(update);
        realm.commitTransaction();
        assertSame(found, merged);
        assertEquals("Receipts", found.getName());
        assertEquals(1, realm.where(RApp.class).findAll().size());

        RApp copy = realm.copyFromRealm(found);
        copy.setName("Edited");
        assertNotSame(found, copy);
        assertFalse(copy instanceof RealmObjectProxy);
        assertEquals("Receipts", found.getName());
    }

    @Test
    public void deletingAnObjectUnlinksItAndCancelRollsBack() {
        RAccountantContact first = new RAccountantContact();
        first.email = "a@example.com";
        RAccountantContact second = new RAccountantContact();
        second.email = "b@example.com";
        RAccountant accountant = new RAccountant();
        accountant.code = "ACC";
        accountant.setContacts(new RealmList<>(first, second));
        realm.executeTransaction(r -> r.copyToRealm(accountant));
        RAccountant stored = realm.where(RAccountant.class).equalTo("code", "ACC").findFirst();
        RAccountantContact storedFirst = stored.getContacts().get(0);

        realm.executeTransaction(r -> storedFirst.deleteFromRealm());
        assertFalse(storedFirst.isValid());
        assertEquals(1, stored.getContacts().size());
        assertEquals("b@example.com", stored.getContacts().get(0).email);
        assertEquals(1, realm.where(RAccountant.class).equalTo("contacts.email", "b@example.com").findAll().size());

        realm.beginTransaction();
        realm.deleteAll();
        realm.cancelTransaction();
        assertTrue(stored.isValid());
        assertEquals(1, stored.getContacts().size());
    }

    @Test
    public void observersSeeCommitsOnTheirLooperAndAsyncTransactionsReportBack() throws Exception {
        RSubscriptionInfo info = new RSubscriptionInfo();
        info.uuid = "sub-1";
        realm.executeTransaction(r -> r.copyToRealm(info));
        RSubscriptionInfo stored = realm.where(RSubscriptionInfo.class).equalTo("uuid", "sub-1").findFirst();

        List<String> seen = new ArrayList<>();
        Subscription subscription = stored.observe().subscribe(s -> seen.add(s.getSubscriptionName()));
        AtomicBoolean succeeded = new AtomicBoolean();
        realm.executeTransactionAsync(r -> r.where(RSubscriptionInfo.class).equalTo("uuid", "sub-1")
                .findFirst().setSubscription_name("Prime"), () -> succeeded.set(true));

        for (int i = 0; i < 200 && !succeeded.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(succeeded.get());
        assertEquals(2, seen.size());
        assertNull(seen.get(0));
        assertEquals("Prime", seen.get(1));
        subscription.unsubscribe();
    }
}
