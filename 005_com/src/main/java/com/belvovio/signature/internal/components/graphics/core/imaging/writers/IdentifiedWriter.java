/*
 * Writes a path-bearing record: its path length via writeInt32, followed by the path itself as
 * written by RecordWriter.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.BreakType;

public class IdentifiedWriter {

    public static void writeIdentified(BreakType breakType, BaseGraphics stream) {
        stream.writeInt32(breakType.getPathLength());
        RecordWriter.writeRecord(breakType.getPath(), stream);
    }
}
