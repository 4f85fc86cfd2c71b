/*
 * Holds a private integer filter type that only a getter exposes.
 */
package com.belvovio.signature.internal.drawing;

public class FilterSettings {
    private int filterType;

    public int getFilterType() {
        return filterType;
    }
}
