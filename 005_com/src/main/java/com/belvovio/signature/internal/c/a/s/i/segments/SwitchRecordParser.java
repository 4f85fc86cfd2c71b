/*
 * Reads a custom line cap: a header through OperandFactory, a signed cap type, then cap data whose
 * reader depends on that type.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCap;
import com.belvovio.signature.internal.c.a.s.i.brush.CustomLineCapData;
import com.belvovio.signature.internal.c.a.s.i.brush.DefaultCapData;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PenData2;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read custom line cap
public class SwitchRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        CustomLineCap cap = new CustomLineCap();
        cap.setHeader(OperandFactory.readHeader(reader));
        cap.setCapType(reader.readInt32());

        CustomLineCapData data = null;
        // Type 0 goes to ImageReader2 and type 1 goes to FontReader. Any other type reads nothing
        // more and leaves the cap data null without raising an error, unlike
        // TypeSwitchRecordParser, which throws on unknown types.
        switch (cap.getCapType()) {
            case 0:
                data = (DefaultCapData) new ImageReader2().read(reader);
                break;
            case 1:
                data = (PenData2) new FontReader().read(reader);
                break;
        }
        cap.setCustomLineCapData(data);

        return cap;
    }
}
