/*
 * Reads numberOfMetrics big-endian pairs, each an unsigned advance width and a signed left side
 * bearing, from an 'hmtx' table. Both getters return the entry at charId, or the last entry for
 * any charId at or beyond numberOfMetrics. Example: with 3 metrics, charId 7 reads index 2.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;

class HmtxTable extends TableWriter {
    public int numberOfMetrics;
    private int[] advanceWidths;

    public final int getAdvanceWidth(int charId) {
        if (charId < this.numberOfMetrics) {
            return this.advanceWidths[charId];
        }

        return this.advanceWidths[this.numberOfMetrics - 1];
    }

    private short[] leftSideBearings;

    public final short getLeftSideBearing(int charId) {
        if (charId < this.numberOfMetrics) {
            return this.leftSideBearings[charId];
        }

        return this.leftSideBearings[this.numberOfMetrics - 1];
    }

    public HmtxTable(int numberOfMetrics, byte[] bytes) {
        super("hmtx", bytes);

        // A positive count guarantees that index numberOfMetrics - 1, used by the getters, exists.
        if (numberOfMetrics <= 0) {
            throw new ArgumentException2("Number of metrics in 'htmx' table must be more than zero");
        }

        BigEndianReader r = new BigEndianReader(bytes);

        this.numberOfMetrics = numberOfMetrics;
        this.advanceWidths = new int[numberOfMetrics];
        this.leftSideBearings = new short[numberOfMetrics];

        for (int i = 0; i < numberOfMetrics; i++) {
            this.advanceWidths[i] = r.readUInt16();
            this.leftSideBearings[i] = r.readInt16();
        }
    }
}
