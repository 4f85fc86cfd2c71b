/*
 * Reads a rectangle as four signed 32-bit values, in the order left, top, right, bottom, into a
 * Rectangle2, consuming sixteen bytes.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;

public class WmfRectRecordReader extends WmfObjectReader {
    public CloneableObject read(BinaryReader br) {
        Rectangle2 record = new Rectangle2();
        record.setLeft(br.readInt32());
        record.setTop(br.readInt32());
        record.setRight(br.readInt32());
        record.setBottom(br.readInt32());

        return record;
    }
}
