/*
 * Reads a line style: a metafile header, then a type code that picks the details parser. Type 0 is
 * read as a custom line cap and type 1 as a pen. For any other type no further bytes are read, and
 * the details stay null.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.LineStyleData;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.LineStyleDetails;

/**
 * Parser of fill style object.
 */
public class FillStyleParser {
    public static LineStyleData readFillStyle(BinaryReader reader) {
        LineStyleData lineStyle = new LineStyleData();
        // The header has to be consumed before the type, which follows it in the stream.
        lineStyle.setHeader(MetafileHeaderParser.readMetafileHeader(reader));
        lineStyle.setType(reader.readInt());
        LineStyleDetails details = null;
        switch (lineStyle.getType()) {
            case 0:
                details = CustomLineCapParser.readCustomLineCap(reader);
                break;
            case 1:
                details = PenParser.readPen(reader);
                break;
            // For an unknown type the remaining bytes are neither skipped nor reported. Callers
            // such as SizedObjectParser notice the shortfall through their own size checks.
            default:
                break;
        }
        lineStyle.setDetails(details);
        return lineStyle;
    }
}
