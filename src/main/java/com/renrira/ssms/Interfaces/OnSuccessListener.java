/*
 * A callback handed the result of an operation that succeeded.
 */
package com.renrira.ssms.Interfaces;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
