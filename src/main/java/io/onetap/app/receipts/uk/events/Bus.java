/*
 * Event bus over a PublishSubject: post sends any object to current subscribers only, with no
 * replay, and observe filters by class and delivers on the Android main thread.
 */
package io.onetap.app.receipts.uk.events;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class Bus {

    public PublishSubject<Object> subject = PublishSubject.create();

    public <E> Observable<E> observe(Class<E> fromClass) {
        return subject
                .ofType(fromClass)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
