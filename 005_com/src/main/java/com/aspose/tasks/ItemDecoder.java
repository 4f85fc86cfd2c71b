/*
 * Base for decoders that turn byte arrays into lists of TableRecord, giving subclasses an items
 * list and a bit-position helper.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

abstract class ItemDecoder {

	protected ObjectList<TableRecord> getItems() {
		return items;
	}

	protected void setItems(ObjectList<TableRecord> value) {
		items = value;
	}

	private ObjectList<TableRecord> items;

	public abstract ObjectList<TableRecord> parseItems(byte[] pointer);

	public abstract ObjectList<TableRecord> parseSubItems(byte[] structure);

	// Returns the positions of all set bits, shifted by the given offset.
	protected ObjectList<Integer> decodeBits(int offsets, long value) {

		ObjectList<Integer> results = new ObjectList<Integer>();
		long mask = 1;
		// Bits are tested from 0 up to 63, so positions come out ascending: value 5 with offset 10
		// gives [10, 12], and value 0 gives an empty list.
		for (long i = 0; i < 64; i++) {
			if ((value & mask) != 0) {
				results.append((int) i + offsets);
			}
			mask <<= 1;
		}
		return results;
	}
}
