/*
 * Reads an unsigned 32-bit offset, then a custom line cap through SwitchRecordParser, and bundles
 * both in a BrushRefData.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.BrushRefData;
import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCap;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class NestedRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        BrushRefData brush = new BrushRefData();
        // The offset is only stored; nothing here seeks to it, and the cap is read from directly
        // after it.
        brush.setOffset(reader.readUInt32());
        brush.setBrushRef((CustomLineCap) new SwitchRecordParser().parse(reader));
        return brush;
    }
}
