/*
 * A callback handed the object a user picked, of type T.
 */
package com.renrira.ssms.Interfaces;

public interface OnObjectSelectedListener<T> {
    void onObjectSelected(T selectedObject);
}
