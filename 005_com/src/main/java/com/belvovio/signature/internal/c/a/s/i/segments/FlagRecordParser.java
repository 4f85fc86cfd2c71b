/*
 * Reads a pair of optional parts whose presence depends on the caller's flag word: bit 0 adds a
 * PathReader result and bit 1 adds a StreamRecordParser result.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.DashedLineStyle;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PathIndexData;
import com.belvovio.signature.internal.c.a.s.i.brush.PathPairData;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class FlagRecordParser extends RecordParser {

    /**
     * The flags are fixed at construction, so one instance always reads the same layout.
     */
    private final long flags;

    public FlagRecordParser(long flags) {
        this.flags = flags;
    }

    public GraphicsElement parse(BinaryReader reader) {
        PathPairData pair = new PathPairData();

        if ((this.flags & 1) > 0) {
            pair.setLeftRef((PathIndexData) new PathReader().read(reader));
        }

        // This is checked after bit 0 because the left part comes before the right in the stream.
        // With flags 2, only the right part is read and the left stays unset.
        if ((this.flags & 2) > 0) {
            pair.setRightRef((DashedLineStyle) new StreamRecordParser().parse(reader));
        }

        return pair;
    }
}
