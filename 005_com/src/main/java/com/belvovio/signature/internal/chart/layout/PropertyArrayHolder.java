package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.binary.records.ProgBinaryTag;

/**
 * Simple attribute holder that wraps an array of {@link ProgBinaryTag} entries.
 */
class PropertyArrayHolder extends AttributeBase {
    private ProgBinaryTag[] value;

    public final void setEntries(ProgBinaryTag[] value) {
        // Stores the array reference as given, without copying it. Null is accepted.
        this.value = value;
    }
}
