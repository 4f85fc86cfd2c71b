package com.belvovio.signature.internal.c.a.s.i.objectrecords2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;

import java.awt.Color;
import java.io.IOException;

/* 
RecordID 0x32 
*/
public final class ColorList extends com.belvovio.signature.internal.c.a.s.i.fq.Record {

	int first;
	int second;
	Color[] colors;

	/**
	 * @param data
	 *            The byte array containing the raw data of this record.
	 * @param start
	 *            The position where the body of the record starts.
	 * @param size
	 *            the size of the body
	 * @throws MetafileException
	 * @throws IOException
	 */
	@Override
    public void readBody(byte[] data, int start, int size) throws com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException, IOException {
		first = LittleEndianUtil.readInt(data, start);
		start += 4;
		second = LittleEndianUtil.readInt(data, start);
		start += 4;
		int colorCount = LittleEndianUtil.readInt(data, start);
		
		start += 4;
		
		// Rejects negative counts and counts that would read past the end of data. For example,
		// data.length 100 and start 20 allow at most 20 colors.
		if (colorCount < 0 || colorCount > (data.length - start) / 4) {
			throw new IOException("Invalid color count: " + colorCount);
		}
		
		colors = new Color[colorCount];

		for (int i = 0; i < colorCount; i++, start += 4) {
			colors[i] = LittleEndianUtil.readColor(data, start);
		}
	}

	@Override
	public int getRecordNumber() {
		return 50;
	}

	@Override
	public int getBodySize() {
		// 12 bytes cover the two ints and the count, plus 4 per color; 3 colors give 24. Before
		// readBody, colors is null and only the 12 count.
		return 12 + (colors != null ? colors.length : 0) * 4;
	}

	@Override
	public int write(byte[] data, int start) {
		LittleEndianUtil.writeInt(data, start, first);
		start += 4;
		LittleEndianUtil.writeInt(data, start, second);
		start += 4;
		
		// The count comes from the array length, so write stays consistent with getBodySize.
		LittleEndianUtil.writeInt(data, start, colors.length);
		start += 4;
		
		for (int i = 0; i < colors.length; i++, start += 4) {
            LittleEndianUtil.writeColor(data, start, colors[i]);
		}
		
		return start;
	}
}
