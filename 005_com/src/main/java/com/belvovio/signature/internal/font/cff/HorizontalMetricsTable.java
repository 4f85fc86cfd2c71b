/*
 * Reads a run of full horizontal metrics followed by bare left side bearings for the remaining
 * glyphs, and returns a metric for any glyph index. The static block registers a factory with
 * TypeHelper that builds empty HorizontalMetric instances.
 */
package com.belvovio.signature.internal.font.cff;

import com.belvovio.signature.internal.core.lib.runtime.ex.ArgumentException;
import com.belvovio.signature.internal.core.lib.runtime.impl.types.InstanceFactory;
import com.belvovio.signature.internal.core.lib.runtime.impl.types.TypeHelper;
import com.belvovio.signature.internal.support.BinaryReader;

public class HorizontalMetricsTable {
    public HorizontalMetric[] metrics;
    public short[] trailingBearings;

    static {
        TypeHelper.register(HorizontalMetric.class, new InstanceFactory() {
            public HorizontalMetric create() {
                return new HorizontalMetric();
            }

            @Override
            public Object newInstance() {
                return create();
            }
        });
    }

    public HorizontalMetricsTable(BinaryReader reader, int numOfMetrics, int numGlyphs) {
        if (numOfMetrics < 0) {
            throw new ArgumentException("Invalid number of horizontal metrics.");
        }

        // All metric records are read before any trailing bearing, so the reader must sit at the
        // first record.
        this.metrics = new HorizontalMetric[numOfMetrics];
        for (int i = 0; i < this.metrics.length; i++) {
            this.metrics[i] = new HorizontalMetric(reader);
        }

        // No bearings are read when numGlyphs does not exceed numOfMetrics; for example 10 glyphs
        // with 4 metrics reads 6 shorts.
        this.trailingBearings = new short[Math.max(0, numGlyphs - numOfMetrics)];
        for (int i = 0; i < this.trailingBearings.length; i++) {
            this.trailingBearings[i] = reader.readInt16();
        }
    }

    public final HorizontalMetric getMetric(int index) {
        // An empty metrics array rejects every index, since there is no last advance width to
        // reuse.
        if (index < 0 || this.metrics.length == 0) {
            throw new ArgumentException("Glyph index is outside the horizontal metrics table.");
        }

        if (index < this.metrics.length) {
            return this.metrics[index];
        } else {
            // Glyphs past the metrics array reuse the last advance width
            HorizontalMetric last = this.metrics[this.metrics.length - 1].copy();
            short bearing = 0;
            // For example, index 7 with 4 metrics takes trailingBearings[3]; an index beyond the
            // trailing array gets bearing 0 instead of failing.
            if (index - this.metrics.length < this.trailingBearings.length) {
                bearing = this.trailingBearings[index - this.metrics.length];
            }
            return new HorizontalMetric(last.advanceWidth, bearing);
        }
    }
}
