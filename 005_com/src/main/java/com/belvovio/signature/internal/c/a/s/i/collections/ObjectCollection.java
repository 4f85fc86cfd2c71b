/*
 * Extends the collection contract with adding an element and testing whether one is present.
 */
package com.belvovio.signature.internal.c.a.s.i.collections;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;

public interface ObjectCollection extends ICollection {
    void addElement(Object object);

    boolean containsElement(Object object);
}
