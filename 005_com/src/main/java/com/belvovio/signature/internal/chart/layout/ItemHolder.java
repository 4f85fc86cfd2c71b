/*
 * Mutable pair of a TransitionTiming item and a long duration; the item starts null and the
 * duration 0 until their setters run.
 */
package com.belvovio.signature.internal.chart.layout;

class ItemHolder {
    private long duration;
    private TransitionTiming item;

    public final void setDuration(long value) {
        duration = value;
    }

    public final TransitionTiming getItem() {
        return item;
    }

    public final void setItem(TransitionTiming value) {
        item = value;
    }

    public ItemHolder() {
    }
}
