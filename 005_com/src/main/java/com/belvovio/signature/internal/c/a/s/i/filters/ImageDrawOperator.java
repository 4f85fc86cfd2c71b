/*
 * Reads a rectangle into a RectRecord derived from the first record, choosing the encoding from
 * that record's relative flag. A relative record gets a ShortRectangle of four 16-bit integers;
 * any other gets a FloatRectangle of four floats. Both are read in the order x, y, width and
 * height, and the finished record replaces slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.c.a.s.i.brush.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.brush.ShortRectangle;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.segments.OutlineFactory;
import com.belvovio.signature.internal.c.a.s.i.segments.SelectionFactory;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.c.a.s.i.metafile.RectRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * ImageDrawOperator reads rectangle data from a binary stream
 * and updates the rectangle record accordingly.
 */
public class ImageDrawOperator extends OperatorHandler {

	/**
	 * Reads a short or float rectangle into the first metafile record.
	 * 
	 * @param records The metafile records to modify.
	 * @param stream  The stream from which rectangle data is read.
	 * @return Always returns true, indicating success.
	 */
	@Override
	public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
		RectRecord op = new RectRecord(records[0]);
		BinaryReader reader = new BinaryReader(stream);

		// isRelative is asked of the wrapped record before any payload byte is read, so the choice
		// does not depend on this record's data. For example, a relative record consumes four
		// int16 reads while a non-relative one consumes four float reads.
		if (op.isRelative()) {
			op.setRect((ShortRectangle) new SelectionFactory().parse(reader));
		} else {
			op.setRect((FloatRectangle) new OutlineFactory().parse(reader));
		}

		records[0] = op;
		return true;
	}
}
