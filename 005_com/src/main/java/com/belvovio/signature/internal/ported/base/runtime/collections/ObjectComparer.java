/*
 * Total order over arbitrary objects: the same reference compares equal, null sorts before
 * everything else, two strings use the culture's CompareInfo, and any other pair defers to
 * Comparable.
 */
package com.belvovio.signature.internal.ported.base.runtime.collections;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.text.collation.CompareInfo;
import com.belvovio.signature.internal.text.collation.Culture;

import java.util.Comparator;

public final class ObjectComparer implements Comparator {
    /**
     * Both shared instances capture their culture once, when this class is initialised.
     */
    public static final ObjectComparer currentComparer = new ObjectComparer(Culture.getCurrentCulture());
    public static final ObjectComparer invariantComparer = new ObjectComparer(Culture.getInvariantCulture());
    private CompareInfo compareInfo;

    /**
     * Leaves compareInfo null, so such an instance compares strings through String.compareTo
     * instead.
     */
    private ObjectComparer() {
        this.compareInfo = null;
    }

    public ObjectComparer(Culture culture) {
        if (culture == null) {
            throw new ArgumentNullException2("culture");
        } else {
            this.compareInfo = culture.getCompareInfo();
        }
    }

    @Override
    public int compare(Object a, Object b) {
        // Checked first so that compare(null, null) returns 0 before the null rules apply.
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        if (this.compareInfo != null && a instanceof String && b instanceof String) {
            return this.compareInfo.compare3((String) a, (String) b);
        }

        // If a is not Comparable, b's compareTo is called with a; a ClassCastException from either
        // call becomes an ArgumentException2, and neither side being Comparable is also an error.
        try {
            if (a instanceof Comparable) {
                return ((Comparable) a).compareTo(b);
            }
            if (b instanceof Comparable) {
                return ((Comparable) b).compareTo(a);
            }
        } catch (ClassCastException ex) {
            throw new ArgumentException2("value A is not of the same type as B");
        }

        throw new ArgumentException2("At least one object must implement Comparable.");
    }
}
