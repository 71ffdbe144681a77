/*
 * Turns an ApiCall into a reactive stream whose shape is fixed by the constructor flags. adapt
 * first picks async or sync execution, then either keeps only the body, wraps each emission as a
 * result, or leaves it raw. It applies the scheduler if one was given, and finally converts to the
 * first requested type among Flowable, Single, Completable and Maybe, checked in that order.
 */
package com.bytedance.msdk.support;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Type;

public final class RxCallAdapter<R> implements ApiCallAdapter<R, Object> {
    public final Type responseType;
    public final TaskScheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;

    /**
     * Parameter order differs from field order: isBody comes before isResult, and isCompletable
     * before isMaybe.
     */
    public RxCallAdapter(Type responseType, TaskScheduler scheduler, boolean isAsync, boolean
            isBody, boolean isResult, boolean
                          isFlowable, boolean isSingle, boolean isCompletable, boolean isMaybe) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isBody = isBody;
        this.isResult = isResult;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isCompletable = isCompletable;
        this.isMaybe = isMaybe;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public Object adapt(ApiCall<R> call) {
        ObservableBase<?> observable = isAsync
                ? new AsyncCallObservable<>(call)
                : new SyncCallObservable<>(call);

        Object observableResult;
        // isBody wins when isBody and isResult are both set.
        if (isBody) {
            observableResult = new BodyOnlyObservable<>(observable);
        } else if (isResult) {
            observableResult = new ResultWrapperObservable<>(observable);
        } else {
            observableResult = observable;
        }
        // With a null scheduler subscribeOn is skipped and the stream keeps its default threading.
        if (scheduler != null) {
            observableResult = ((ObservableBase<?>) observableResult).subscribeOn(scheduler);
        }
        // Only the first flag that is set applies, e.g. isFlowable and isSingle both true gives a
        // Flowable.
        if (isFlowable) {
            // LATEST keeps only the newest item when the subscriber falls behind, dropping older
            // ones.
            return ((ObservableBase<?>) observableResult).toFlowable(BackpressureStrategy.LATEST);
        }
        if (isSingle) {
            return ((ObservableBase<?>) observableResult).toSingle();
        }
        if (isCompletable) {
            return ((ObservableBase<?>) observableResult).toCompletable();
        }
        if (isMaybe) {
            return ((ObservableBase<?>) observableResult).toMaybe();
        }
        // With no conversion flag set, the observable itself is returned.
        return observableResult;
    }
}
