/*
 * Wraps the first record in a GraphicsStateWriter and reads nothing from the stream. The stream
 * position is therefore left exactly where the caller had it.
 */
package com.belvovio.signature.internal.c.a.s.i.filters;

import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperatorHandler;
import com.belvovio.signature.internal.c.a.s.i.metafile.GraphicsStateWriter;
import com.belvovio.signature.internal.c.a.s.i.metafile.MetafileRecord;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

/**
 * GraphicsStateSaveOperator replaces the first metafile record
 * with a new GraphicsStateWriter based on the existing record.
 */
public class GraphicsStateSaveOperator extends OperatorHandler {

	/**
	 * Wraps the first metafile record in a GraphicsStateWriter.
	 * 
	 * @param records The metafile records to update.
	 * @param stream  The random access stream (not used in this operation).
	 * @return Always returns true, indicating success.
	 */
	@Override
	public boolean apply(MetafileRecord[] records, RandomAccessStream stream) {
		// The stream argument is never used, so this call fails only when records is empty.
		records[0] = new GraphicsStateWriter(records[0]);
		return true;
	}
}
