/*
 * A named node that also holds an integer index, both set once by the constructor.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.chart.layout.PresentationList;

public final class IndexedName extends NamedNode implements PresentationList {

    private int index;

    public IndexedName(String name, int index) {
        super(name);
        this.index = index;
    }
}
