/*
 * Appends every item of a source collection to the end of a target list, in the order the source's
 * enumerator yields them, leaving the target's existing items in place.
 */
package com.belvovio.signature.internal.c.a.s.i.collections;

import com.belvovio.signature.internal.ported.base.runtime.collections.ICollection;
import com.belvovio.signature.internal.ported.base.runtime.collections.IList;

import java.util.Iterator;

public final class ItemCopier {
    public static void copyItems(IList target, ICollection source) {
        Iterator iterator = source.getEnumerator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            target.addItem(item);
        }
    }
}
