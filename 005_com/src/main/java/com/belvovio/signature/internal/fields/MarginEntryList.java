/*
 * Collects pending margin entries and applies them in one pass: each non-null value is turned into
 * an int by the supplied index function and set on the entry's target. Null values leave the
 * matching margin untouched.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class MarginEntryList extends ArrayList {
    final void applyCellMargins(IndexFunction indexFunction) {
        Iterator iterator = iterator();
        while (iterator.hasNext()) {
            MarginEntry entry;
            // The list is raw, so an element that is not a MarginEntry fails here with a
            // ClassCastException.
            ElementAttributes target = (entry = (MarginEntry) iterator.next()).target;
            if (entry.firstValue != null) {
                target.setFirstMargin(indexFunction.hashOf(entry.firstValue, 4095));
            }
            if (entry.secondValue != null) {
                // The first and third values are passed with the fixed argument 4095, while the
                // second uses the target's own nesting level.
                target.setSecondMargin(indexFunction.hashOf(entry.secondValue, target.getNestingLevel()));
            }
            if (entry.thirdValue != null) {
                target.setThirdMargin(indexFunction.hashOf(entry.thirdValue, 4095));
            }
        }
    }
}
