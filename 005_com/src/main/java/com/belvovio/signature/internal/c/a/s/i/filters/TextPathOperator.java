/*
 * Fills a PenRecord built from the first record with a fixed sequence of fields: four single
 * bytes, two signed 16-bit values, an unsigned 16-bit width, two more bytes and then a six-float
 * TransformMatrix. When the pen reports dashed, a PaletteData parsed by BitmapRecordParser
 * follows. The record then replaces slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.brush.PaletteData;
import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.segments.DefaultStateFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.BitmapRecordParser;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.PenRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class TextPathOperator extends OperatorHandler {
	@Override
	public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
		PenRecord op = new PenRecord(records[0]);
        BinaryReader reader = new BinaryReader(stream);
        
        // Each read advances the stream, so the order of these calls is the stored field order and
        // must not be rearranged.
        op.setStyle(reader.readByte());
        op.setAlignment(reader.readByte());
        op.setEndCap(reader.readByte());
        op.setStartCap(reader.readByte());

        op.setDashCount(reader.readInt16());
        op.setMiterLimit(reader.readInt16());
        op.setWidth(reader.readUInt16());
        op.setDashStyle(reader.readByte());
        op.setLineJoin(reader.readByte());
        // The matrix is read every time, whatever the style; DefaultStateFactory consumes six
        // floats here.
        op.setBrush((TransformMatrix)new DefaultStateFactory().parse(reader));
        // isDashed is checked only after every fixed field has been read. The optional trailing
        // data is therefore consumed only for dashed pens, and for any other pen the read stops
        // right after the matrix.
        if (op.isDashed()) {
        	op.setPen((PaletteData)new BitmapRecordParser().parse(reader));
        }

        records[0] = op;
        return true;

	}
}
