/*
 * A callback that receives a character sequence each time it changes.
 */
package com.renrira.ssms.Interfaces;

public interface OnChangeCharSequence {
    void onChange(CharSequence charSequence);
}
