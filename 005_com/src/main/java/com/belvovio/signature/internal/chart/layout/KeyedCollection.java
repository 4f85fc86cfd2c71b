/*
 * Collection contract over an item type, an equality comparer type and the type that getNoValue
 * returns. Items are added one at a time with a handler, or in bulk from an array.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ObjectHandler;

interface KeyedCollection<TObj, TEqualityComparer extends IEqualityComparer<TObj>, TNoValue> {
    void addAll(TObj[] other);

    boolean contains(TObj item);

    void add(TObj item, ObjectHandler<TObj> handler);

    TNoValue getNoValue();
}
