package com.belvovio.signature.internal.chart.layout;

/**
 * Generic collection without strict type specification.
 */
public interface ItemList2 extends ObjectCollection {
    //empty
}
