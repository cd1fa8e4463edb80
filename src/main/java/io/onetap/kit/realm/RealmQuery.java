/*
 * Adapts the store's Query interface to a Realm query on the Realm class mapped from the store
 * model class through RealmModelMap. Filters and grouping are applied to the Realm query as they
 * are called. Sort keys and the limit are only recorded and are used when observeAll runs. Results
 * arrive as RxJava observables fed by Realm's async queries.
 */
package io.onetap.kit.realm;

import io.onetap.kit.data.store.Operation;
import io.onetap.kit.data.store.Query;
import io.onetap.kit.data.store.Queryable;
import io.onetap.kit.data.store.StoreList;
import io.onetap.kit.util.Pair;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class RealmQuery<R extends Queryable> implements Query<R> {
	/**
	 * Reassigned after each filter or grouping call, so later calls build on earlier clauses.
	 */
	public io.realm.RealmQuery<?> realmQuery;
	public List<String> sortFields = new ArrayList<>();
	public List<Sort> sortOrders = new ArrayList<>();
	/**
	 * Null means no limit; it is applied to the RealmStoreList, not to the Realm query.
	 */
	public Integer limit;
	public Class<? extends RealmModel> modelClass;

	public RealmQuery(Class<R> modelClass, Realm realm) {
		this.modelClass = RealmModelMap.modelToRealmClass.get((modelClass));
		this.realmQuery = realm.where(this.modelClass);
	}

	public RealmQuery(Class<R> modelClass, io.realm.RealmQuery<?> realmQuery) {
		this.modelClass = RealmModelMap.modelToRealmClass.get((modelClass));
		this.realmQuery = realmQuery;
	}

	@Override
	public Query<R> beginGroup() {
		this.realmQuery = this.realmQuery.beginGroup();
		return this;
	}

	@Override
	public Query<R> endGroup() {
		this.realmQuery = this.realmQuery.endGroup();
		return this;
	}

	@Override
	public Query<R> limit(int limit) {
		this.limit = limit;
		return this;
	}

	@Override
	public Query<R> or() {
		this.realmQuery = this.realmQuery.or();
		return this;
	}

	@Override
	public Observable<R> observeOne() {
		return Observable.create (new Observable.OnSubscribe<R>() {
			@Override
			public void call(Subscriber<? super R> subscriber) {
				// findFirstAsync returns an object that loads later, cast to RealmObject;
				// unsubscribing the outer subscriber unsubscribes the inner Realm subscription.
				RealmObject realmObject = (RealmObject) RealmQuery.this.realmQuery.findFirstAsync();
				subscriber.add (Subscriptions.create (realmObject.asObservable ()
						.doOnNext(o -> {
							emit (subscriber, o);
						})
						.subscribe()::unsubscribe));
			}

			// Emissions before loading are skipped; once loaded, an invalid object means no row
			// matched and produces onError.
			private void emit (Subscriber subscriber, RealmObject realmObject){
				if (realmObject.isLoaded())
					if (realmObject.isValid())
						//noinspection unchecked
						subscriber.onNext((Queryable) realmObject);
					else
						subscriber.onError(new RuntimeException (String.format("Cannot find object for the given query: %s",RealmQuery.this.toString())));
			}
		});
	}

	@Override
	public Observable<StoreList<R>> observeAll() {
		Pair<String[], Sort[]> sortArgs = buildSortArguments();
		RealmResults<?> realmResults;
		// Without sort keys the unsorted async query is used.
		if (sortArgs.first.length > 0)
			realmResults = realmQuery.findAllSortedAsync (sortArgs.first, sortArgs.second);
		else
			realmResults = realmQuery.findAllAsync ();
		RealmStoreList storeList = new RealmStoreList(realmResults, realmResults, this.modelClass);
		if (limit != null)
			storeList.setLimit(limit);
		return storeList.observe();
	}


	@Override
	public Query<R> where(String property, Operation operation, Object... args) {

		applyOperation(property, operation, args);
		return this;
	}

	@Override
	public Query<R> sort(String keyName, Sort sortOrder) {

		sortFields.add(keyName);
		sortOrders.add(sortOrder);
		return this;
	}

	/**
	 * Arrays are paired by index and sized by sortOrders. For example, sort(date, DESCENDING) then
	 * sort(name, ASCENDING) gives [date, name] and [DESCENDING, ASCENDING].
	 */
	public Pair<String[], Sort[]> buildSortArguments() {
		int size = sortOrders.size();
		String[] sortFieldArr = new String[size];
		sortFields.toArray(sortFieldArr);
		Sort[] sortOrdersArr = new Sort[size];
		sortOrders.toArray(sortOrdersArr);

		return new Pair<>(sortFieldArr, sortOrdersArr);

	}

	/**
	 * Looks up the Realm query method for the operation and argument values through
	 * Utils.findOperationMethod and invokes it with the property first. Only zero, one or two
	 * arguments are dispatched; with more, the query stays as it was. Any reflective failure is
	 * rethrown as RuntimeException.
	 */
	public void applyOperation(String property, Operation operation, Object[] args) {


		try {


			switch (args.length) {
			case 0:
				Method m0 = Utils.findOperationMethod(args, operation);
				this.realmQuery = (io.realm.RealmQuery<?>) m0.invoke(this.realmQuery, property);
				break;
			case 1:
				Method m1 = Utils.findOperationMethod(args, operation);
				this.realmQuery = (io.realm.RealmQuery<?>) m1.invoke(this.realmQuery, property, args[0]);
				break;
			case 2:
				Method m2 = Utils.findOperationMethod(args, operation);
				this.realmQuery = (io.realm.RealmQuery<?>) m2.invoke(this.realmQuery, property, args[0], args[1]);
				break;
			}

		} catch (Exception e) {
			throw new RuntimeException(e);
		}


	}


}
