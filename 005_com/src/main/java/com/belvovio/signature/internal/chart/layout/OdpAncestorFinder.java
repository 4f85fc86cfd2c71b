/*
 * Walks up a chart element's owner chain, starting with the element itself and following getOwner,
 * to find the nearest element of a requested type. Results come back through one-element arrays.
 * findAncestorOfType also returns whether a match was found. findTextAncestors finds the nearest
 * DocumentHolder and then the nearest Fill at or above that holder. findAncestorPair collects the
 * nearest Fill and the nearest Token in a single walk.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.types.TypeHelper;

/**
 * Helper class for ancestor search.
 */
class OdpAncestorFinder {
    static <T> boolean findAncestorOfType(java.lang.Class<T> classType, IChartElement element, T[] accessor) {
        IChartElement current = element;
        accessor[0] = null;
        // The walk stops at the first element that asInstance yields non-null for, or at the top
        // of the chain.
        while (current != null && accessor[0] == null) {
            accessor[0] = TypeHelper.asInstance(current, classType);
            current = current.getOwner();
        }

        return accessor[0] != null;
    }

    static void findTextAncestors(IChartElement element, DocumentHolder[] holder, Fill[] fill) {

        IChartElement current = element;
        holder[0] = null;
        fill[0] = null;
        while (current != null && holder[0] == null) {
            holder[0] = TypeHelper.asInstance(current, DocumentHolder.class);
            current = current.getOwner();
        }

        // If no holder was found, the first loop ended with current null, so the Fill loop below
        // never runs and fill stays null. The Fill search starts at the holder itself.
        if (holder[0] != null) {
            current = (IChartElement) holder[0];
        }

        while (current != null && fill[0] == null) {
            fill[0] = TypeHelper.asInstance(current, Fill.class);
            current = current.getOwner();
        }
    }

    static void findAncestorPair(IChartElement element, Fill[] fill, Token[] token) {

        IChartElement current = element;
        fill[0] = null;
        token[0] = null;
        // Each slot is filled at most once, so the nearest match of each type wins; the walk ends
        // when both are set or the chain runs out.
        while (current != null && (fill[0] == null || token[0] == null)) {
            if (fill[0] == null) {
                fill[0] = TypeHelper.asInstance(current, Fill.class);
            }

            if (token[0] == null) {
                token[0] = TypeHelper.asInstance(current, Token.class);
            }

            current = current.getOwner();
        }
    }
}
