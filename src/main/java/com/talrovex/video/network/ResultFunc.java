package com.talrovex.video.network;

import rx.functions.Func1;

/**
 * Filter for Api's Observables (used with Observable.filter): lets a Result through to the
 * subscriber unchanged, and drops a missing answer or one marked as an error envelope, so
 * subscribers only see answers that carry data. The type argument names what the caller expects
 * inside the Result; the check itself does not depend on it.
 */
public class ResultFunc<T> implements Func1<Result<?>, Boolean> {

    @Override
    public Boolean call(Result<?> result) {
        return result != null && !result.isError;
    }
}
