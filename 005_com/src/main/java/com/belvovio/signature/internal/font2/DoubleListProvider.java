/*
 * Exposes a collection of doubles; LineSplitter creates a new one on each beginMatch.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.thirdparty.vendor.runtime.collections.Generic.GenericCollection;

public interface DoubleListProvider {
    GenericCollection<Double> getDoubleList();
}
