/*
 * Exposes a GenericList of FontReplacement items as a DocVariableCollection. Size, enumeration and
 * copyTo all pass straight to that list. The collection serves as its own sync root. getEnumerator
 * and the Java iterator both return getGenericEnumerator, so all three ways of walking the items
 * go through the list's enumerator.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

import java.util.Iterator;

public class FormatCollection2 implements DocVariableCollection {
	
    private final GenericList<FontReplacement> items;

    public FormatCollection2() {
        this.items = new GenericList<FontReplacement>();
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final IEnumerator<FontReplacement> getGenericEnumerator() {
        return this.items.getEnumerator();
    }

    @Override
    public final void copyTo(final SystemArray array, final int index) {
        this.items.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot() {
        return this;
    }

	@Override
	public com.belvovio.signature.internal.chart.layout.collections.IEnumerator getEnumerator() {
		return getGenericEnumerator();
	}

	@Override
	public Iterator iterator() {
		return  getGenericEnumerator();
	}
}
