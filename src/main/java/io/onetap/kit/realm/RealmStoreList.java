/*
 * Wraps a list of items and the RealmResults they came from as a store list, optionally capped by
 * a limit. observe() forwards each loaded, valid change of the results as this same list object,
 * and query() narrows the underlying results further.
 */
package io.onetap.kit.realm;

import io.onetap.kit.data.store.Query;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;
import io.realm.RealmResults;

import java.util.AbstractList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * An adapter for {@link RealmResults} to a {@link StoreList}.
 */
public class RealmStoreList<R extends Queryable> extends AbstractList<R> implements StoreList<R> {

    public final RealmResults<R> results;

    public final Class modelClass;

    /**
     * Zero or a negative value means no cap. A positive value trims size() and bounds get().
     */
    public int limit;

    public List<R> items;

    public RealmStoreList(final List<R> items, final RealmResults<R> results, final Class modelClass) {
        this.items = items;
        this.results = results;
        this.modelClass = modelClass;
    }

    /**
     * Results that are still loading emit nothing. Once they are loaded, an invalid set ends the
     * stream with an error.
     */
    private void notifyIfReady(final Subscriber subscriber, final RealmResults results) {
        if (results.isLoaded()) {
            if (results.isValid()) {
                // Emits this list rather than the results, so items and limit travel with every
                // update.
                subscriber.onNext(this);
            } else {
                subscriber.onError(new Exception("List is no longer valid"));
            }
        }
    }

    private void subscribeToResults(Subscriber subscriber) {
        final Subscription subscription = results.asObservable()
                .doOnNext(r -> notifyIfReady(subscriber, r))
                .subscribe();

        // Unsubscribing from the outer observable also drops the subscription to the Realm
        // results.
        subscriber.add(Subscriptions.create(subscription::unsubscribe));
    }

    @Override
    public int size() {
        // Return the smallest of the limit value or the list
        return limit > 0 ? Math.min(limit, items.size()) : items.size();
    }

    @Override
    public R get(int location) {
        // For example, with limit 5 and 10 items, size() is 5, get(3) reads items directly and
        // get(5) throws.
        if (limit > 0 && location >= limit) {
            throw new IndexOutOfBoundsException(
                String.format("Location %s is outside bounds of limit %s", location, limit));
        }

        return items.get(location);
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public Observable<StoreList<R>> observe() {
        return Observable.<StoreList<R>>create(this::subscribeToResults);
    }

    @Override
    public Query<R> query() {
        // Query further on the underlying realm results.
        return new RealmQuery<>(modelClass, results.where());
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }
}
