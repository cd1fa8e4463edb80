package io.onetap.app.receipts.uk.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RxUtils {

    public static final Object NOTIFICATION = new Object();

    /**
     * The n-th failure waits 2^n seconds; the count-th failure emits its error. For count = 3, the
     * first failure waits 2 s, the second 4 s, and the third is propagated.
     */
    public static ObservableSource retryDelayOrError(int count, Scheduler scheduler,
                                                     RetryPair<Throwable, Integer> retryPair) throws Exception {
        return (retryPair.count < count) ? Observable
                .timer((long) Math.pow(2, retryPair.count),
                        TimeUnit.SECONDS, scheduler) : Observable
                .error(retryPair.error);
    }

    public static ObservableSource buildRetryFlow(
            Function<? super Throwable, ? extends ObservableSource<Throwable>>
                    logRetryAndPropagate,
            int count,
            Scheduler scheduler,
            Observable<Throwable> observable) throws Exception {
        // Each failure is paired with its 1-based number. range(1, count) completes after count
        // items, so no more than count failures are ever paired.
        return observable.flatMap(logRetryAndPropagate)
                .zipWith(Observable.range(1, count), RetryPair::new)
                .flatMap(retryPair -> retryDelayOrError(count, scheduler, retryPair));
    }

    /**
     * Retries with an exponentially increasing delay between attempts; the error of the
     * {@code count}-th failure is propagated.
     * Uses the computation scheduler for retry scheduling.
     */
    public static <U> ObservableTransformer<U, U> retryWithExpBackoff(int count) {
        // Observable::just passes each error through unchanged, with no logging.
        return retryWithExpBackoff(count, Schedulers.computation(), Observable::just);
    }

    /**
     * Retries with an exponentially increasing delay between attempts; the error of the
     * {@code count}-th failure is propagated.
     *
     * @param count                Number of failures after which the error received is propagated.
     * @param scheduler            Scheduler to be used for scheduling the retry logic.
     * @param logRetryAndPropagate Function that receives a {@link Throwable} and maps it to an
     *                             {@link ObservableSource}, applied before each retry decision.
     */
    public static <U> ObservableTransformer<U, U> retryWithExpBackoff(final int count,
                                                                      final Scheduler scheduler,
                                                                      final Function<? super Throwable, ? extends ObservableSource<Throwable>>
                                                                              logRetryAndPropagate) {
        return observable -> applyRetry(logRetryAndPropagate, count, scheduler, observable);
    }

    /**
     * Holds a failure and its 1-based attempt number.
     */
    public static class RetryPair<E, C> {
        public E error;
        public C count;

        public RetryPair(E error, C count) {
            this.error = error;
            this.count = count;
        }
    }


    /**
     * Resubscribes to the source each time the retry flow emits a timer tick, and ends with the
     * error once the flow errors.
     */
    public static ObservableSource applyRetry(Function<? super Throwable, ? extends ObservableSource<Throwable>> logRetryAndPropagate,
                                              int count, Scheduler scheduler, Observable<?> observable) {
        return observable.retryWhen(errors -> buildRetryFlow(logRetryAndPropagate, count,
                scheduler, errors));
    }

    public static boolean nonNull(Object obj) {
        return obj != null;
    }
}
