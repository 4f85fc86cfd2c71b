/*
 * Interface for a collection of names: export as an array, membership test, and copying into a
 * Dictionary2.
 */
package com.belvovio.signature.internal.collections;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.Dictionary2;

public interface NameSet {
    String[] toArray();
    boolean contains(Object value);
    void copyTo(Dictionary2<String, String> target);
}
