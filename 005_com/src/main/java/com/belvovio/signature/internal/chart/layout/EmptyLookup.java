/*
 * A keyed collection that never holds anything. contains is always false, add ignores its
 * arguments and addAll throws InvalidOperationException2. getNoValue returns whatever was given to
 * the constructor, which may be null.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ObjectHandler;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;

class EmptyLookup<TObj, TEqualityComparer extends IEqualityComparer<TObj>, TNoValue> implements KeyedCollection<TObj, TEqualityComparer, TNoValue> {

    private final TNoValue noValue;

    public EmptyLookup(TNoValue noValue) {
        this.noValue = noValue;
    }

    @Override
    public final void addAll(TObj[] keys) {
        throw new InvalidOperationException2();
    }

    @Override
    public final boolean contains(TObj newKey) {
        return false;
    }

    /**
     * The body is empty, so the result handler is never called.
     */
    @Override
    public final void add(TObj newKey, ObjectHandler<TObj> result) {
    }

    @Override
    public final TNoValue getNoValue() {
        return noValue;
    }
}
