/*
 * Memoizes one Double per ValueSource: the first lookup runs compute and stores the result, and
 * later lookups of the same source return it.
 */
package com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.codec.cache;

import com.belvovio.signature.internal.thirdparty.lib.cad.internal.imaging.framework.collections.generic.Dictionary;

public class ValueCache {
    private final Dictionary<ValueSource, Double> cache = new Dictionary<ValueSource, Double>();

    public Double getCachedValue(ValueSource source) {
        // Single-slot array that tryGetValue fills on a hit.
        Double[] value = {null};
        if (cache.tryGetValue(source, value)) {
            return value[0];
        } else {
            Double computed = source.compute();
            cache.addItem(source, computed);
            return computed;
        }
    }
}
