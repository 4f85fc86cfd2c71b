/*
 * Writes the span between from and to, read through a BinaryReader.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;

interface ByteRangeWriter
{
	void writeRange(BinaryReader br, int from, int to) throws Exception;
}
