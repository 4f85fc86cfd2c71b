/*
 * Adapts a java.awt.font.TextMeasurer to TextMeasure, returning 0 for empty or reversed ranges
 * without asking the measurer.
 */
package com.belvovio.signature.internal.core.api.shared.impl.textmeasure;

import java.awt.font.TextMeasurer;

public class AwtTextMeasure implements TextMeasure {
    private final TextMeasurer measurer;

    public AwtTextMeasure(TextMeasurer measurer) {
        this.measurer = measurer;
    }

    @Override
    public float getAdvance(int fromIndex, int toIndex) {
        if (fromIndex < toIndex) {
            return measurer.getAdvanceBetween(fromIndex, toIndex);
        }
        return 0;
    }

    @Override
    public int getBreakIndex(int fromIndex, float width) {
        return measurer.getLineBreakIndex(fromIndex, width);
    }
}
