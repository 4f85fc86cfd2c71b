/*
 * Keeps an ordered list of key frames that can only grow through the package-private addValue.
 * getCount, the generic enumerator and the Java iterator all read that same list, so items are
 * returned in the order they were added.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;

import java.util.Iterator;

public class TimedValueCollection implements KeyFrameCollection {

    private GenericList<KeyFrame> values = new GenericList<KeyFrame>();

    @Override
    public final int getCount() {
        return this.values.size();
    }

    final void addValue(KeyFrame value) {
        this.values.addItem(value);
    }

    @Override
    public final IGenericEnumerator<KeyFrame> getGenericEnumerator() {
        return this.values.getListEnumerator();
    }

    @Override
    public IEnumerator getEnumerator() {
        return getGenericEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getGenericEnumerator();
    }
}
