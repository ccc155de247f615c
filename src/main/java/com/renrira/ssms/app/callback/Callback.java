/*
 * Generic result callback with one method for a result and one for a failure.
 */
package com.renrira.ssms.app.callback;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
