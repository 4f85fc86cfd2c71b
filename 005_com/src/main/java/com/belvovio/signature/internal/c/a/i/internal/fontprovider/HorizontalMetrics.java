/*
 * Reads a horizontal metrics table of count full metric pairs followed by bare left side bearings
 * for the remaining glyphs, then answers per-glyph metrics by glyph index.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.core.common.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.support.foundation.ByteReader;

public class HorizontalMetrics {

    HorizontalMetric[] hMetrics;
    short[] leftSideBearings;

    /**
     * Consumes count * 4 bytes of pairs, then (glyphCount - count) * 2 bytes of bearings; with
     * count 3 and glyphCount 5 that is 12 bytes, then 4 bytes. When glyphCount is not above count,
     * no bearings are read.
     */
    HorizontalMetrics(ByteReader reader, int count, int glyphCount) {
        HorizontalMetric[] tmp = (HorizontalMetric[]) null;
        tmp = (HorizontalMetric[]) ArrayFactory.unwrap(ArrayFactory.createInstance(TypeHelper.typeOf(HorizontalMetric.class), count));
        this.hMetrics = tmp;

        for (int i = 0; i < this.hMetrics.length; i++) {
            this.hMetrics[i] = new HorizontalMetric(reader);
        }

        this.leftSideBearings = new short[Math.max(0, glyphCount - count)];
        for (int i = 0; i < this.leftSideBearings.length; i++) {
            this.leftSideBearings[i] = reader.readInt16();
        }
    }

    /**
     * With count 3, index 4 yields the third pair's width with leftSideBearings[1]. A negative
     * index, or one past both arrays, gets bearing 0. With no pairs at all the width is 0.
     */
    public HorizontalMetric getMetric(int index) {
        if (index >= 0 && index < this.hMetrics.length) {
            return this.hMetrics[index];
        }

        // Glyphs past the metric table reuse the last advance width
        HorizontalMetric lastMetric = hMetrics.length > 0
                ? hMetrics[hMetrics.length - 1].copy()
                : new HorizontalMetric();
        short lsb = 0;
        int lsbIndex = index - hMetrics.length;
        if (lsbIndex >= 0 && lsbIndex < leftSideBearings.length) {
            lsb = this.leftSideBearings[lsbIndex];
        }

        return new HorizontalMetric(lastMetric.advanceWidth, lsb);
    }
}
