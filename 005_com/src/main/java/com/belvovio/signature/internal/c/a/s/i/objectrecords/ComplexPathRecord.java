/*
 * Reads and writes a record holding a layer id, flags, a mode, a BrushStyle block, a list of int
 * indices and an optional path. When processed, it stores a Pen built from all of them under the
 * layer id. The path's points and types are found through offset/size pairs that count from the
 * record start, so readBody and write both work relative to 8 bytes before the body. The indices
 * follow the BrushStyle block, and the path, when present, comes after them.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.PathData;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.Pen;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.BrushStyle;

import java.io.IOException;

public final class ComplexPathRecord extends Record {
	int layerId;
	int flags;
	int mode;
	BrushStyle header;
	int[] indices;
	PathData path;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		// Offsets stored in the body are relative to the record start, which sits before the body
		// by the 8-byte header.
		int recordStart = offset - 8;
		this.layerId = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int pointsOffset = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int pointsSize = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int typesOffset = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int typesSize = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.flags = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.mode = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.header = new BrushStyle();
		// readFull returns how many bytes it consumed, which moves the cursor past the
		// variable-length block.
		offset += this.header.readFull(data, offset);
		int count = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		// Each index needs 4 bytes, so a negative count, or one larger than the remaining bytes
		// allow, is rejected before the array is allocated; for example, with 40 bytes left at
		// most 10 indices are accepted.
		if (count < 0 || count > (data.length - offset) / 4) {
			throw new IOException("Invalid index count: " + count);
		}
		this.indices = new int[count];

		for (int i = 0; i < count; ++i) {
			this.indices[i] = LittleEndianUtil.readInt(data, offset);
			offset += 4;
		}

		// A zero points offset marks a record with no path, and path then stays null.
		if (pointsOffset > 0) {
			this.path = new PathData();
			this.path.read(data, recordStart + pointsOffset, pointsSize, recordStart + typesOffset, typesSize);
		}

	}

	@Override
	public int getRecordNumber() {
		return 95;
	}

	@Override
	public int getBodySize() {
		// 32 covers the seven fixed ints plus the index count; the header, indices and path are
		// added only when present.
		return 32 + (this.header != null ? this.header.getFullSize() : 0) + (this.indices != null ? this.indices.length : 0) * 4 + (this.path != null ? this.path.getSize() : 0);
	}

	@Override
	public int write(byte[] data, int offset) {
		int recordStart = offset - 8;
		LittleEndianUtil.writeInt(data, offset, this.layerId);
		offset += 4;
		int pointsOffset = 0;
		int pointsSize = 0;
		int typesOffset = 0;
		int typesSize = 0;
		if (this.path != null) {
			// Adds the 8-byte record header to the body bytes before the path, so the points
			// offset counts from the record start as readBody expects.
			pointsOffset = 32 + (this.header != null ? this.header.getFullSize() : 0) + (this.indices != null ? this.indices.length : 0) * 4 + 8;
			pointsSize = this.path.getPointsSize();
			typesOffset = pointsOffset + pointsSize;
			typesSize = this.path.getTypesSize();
		}

		LittleEndianUtil.writeInt(data, offset, pointsOffset);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, pointsSize);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, typesOffset);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, typesSize);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.flags);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.mode);
		offset += 4;
		offset = this.header.writeFull(data, offset);
		if (this.indices != null) {
			LittleEndianUtil.writeInt(data, offset, this.indices.length);
			offset += 4;

			for (int i = 0; i < this.indices.length; ++i) {
				LittleEndianUtil.writeInt(data, offset, this.indices[i]);
				offset += 4;
			}

			if (pointsOffset > 0) {
				// The path is written at its absolute position, which is where the index list
				// ends, and its end becomes the returned offset.
				offset = this.path.write(data, recordStart + pointsOffset);
			}
		} else {
			// Without indices only a zero count is written, and no path follows.
			LittleEndianUtil.writeInt(data, offset, 0);
			offset += 4;
		}

		return offset;
	}

	@Override
	protected void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		Pen pen = new Pen(this.flags, this.mode, this.header, this.indices, this.path);
		renderer.setObject(this.layerId, pen);
	}
}
