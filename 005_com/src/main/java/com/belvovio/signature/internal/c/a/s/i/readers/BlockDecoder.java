/*
 * Collects bytes into a FixedBuffer over repeated decode calls and, once the buffer's write
 * returns true, cuts the collected data into rows described by a PenRecord. Bytes kept per row are
 * the high byte of top times flags divided by 8, left is the row count and right is the row
 * stride.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.BitUtils;
import com.belvovio.signature.internal.c.a.s.i.drawing.FixedBuffer;
import com.belvovio.signature.internal.c.a.s.i.drawing.Pattern2;
import com.belvovio.signature.internal.c.a.s.i.drawing.PenRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

/**
 * Block decoder
 */
class BlockDecoder {
	private final PenRecord header;
	private final Pattern2 key;
	private final int keyIndex;
	private final int offset;

	public BlockDecoder(PenRecord header, Pattern2 key, int keyIndex,
			int offset) {
		this.header = header;
		this.key = key;
		this.keyIndex = keyIndex;
		this.offset = offset;
	}

	public final Pattern2 decode(BinaryReader reader) {
		Pattern2 block = this.key;
		// Without a key, a new Pattern2 gets a buffer of offset bytes; with one, the key's buffer
		// keeps filling across calls.
		if (block == null) {
			block = new Pattern2();
			block.setBuffer(new FixedBuffer(this.offset));
		}

		// Each call adds keyIndex bytes; until write returns true, the partly filled block is
		// returned as is.
		if (block.getBuffer().write(reader.readBytes(keyIndex))) {
			byte[] data = block.getBuffer().getData();
			checkBlockSize(data.length);
			MemoryStream memoryStream = new MemoryStream(data);
			try {
				return decodeBlocks(new BinaryReader(memoryStream));
			} finally {
				if (memoryStream != null) {
					memoryStream.dispose();
				}
			}
		}
		return block;
	}

	private void checkBlockSize(int available) {
		int size = (BitUtils.highByte(header.getTop()) * header.getFlags() / 8);
		int rows = header.getLeft();
		// The long product keeps large headers from overflowing; high byte 24 and flags 10 give 30
		// bytes per row, so left 4 needs 120 bytes.
		if (size < 0 || rows < 0 || (long) rows * size > available) {
			throw new IllegalArgumentException("Invalid block size");
		}
	}

	private Pattern2 decodeBlocks(BinaryReader reader) {
		Pattern2 block = new Pattern2();
		if (BitUtils.hasBit16(header.getTop())) {
			block.setStyle(EmfPlusFontReader.readFontRecord(reader));
		}

		int size = (BitUtils.highByte(header.getTop()) * header.getFlags() / 8);
		// Bytes skipped after each row: right 32 with 30 kept bytes skips 2.
		int offset = (header.getRight() - size);
		byte[] res = new byte[header.getLeft() * size];

		int index = 0;

		// copy size bytes per line and skip the rest of each line
		int lft = header.getLeft();
		for (int i = 0; i < lft; i++) {
			reader.readInto(res, index, size);
			index += size;
			reader.getStream().seek(offset, 1);
		}

		block.setData(res);
		return block;
	}
}
