/*
 * Holds one replaceable ValueState; the constructor sets it to a new instance, so getState does
 * not start out null.
 */
package com.belvovio.signature.internal.font2;

class ValueHolder {

    private ValueState state;

    public ValueHolder() {
        setState(new ValueState());
    }

    public final ValueState getState() {
        return state;
    }

    public final void setState(ValueState value) {
        state = value;
    }
}
