/*
 * Parses and writes a record made of a layer id, a flags word and path data whose points and types
 * sit at offsets stored in the body. When processed, it hands the renderer a texture paint built
 * from that path's image, stored under the layer id. A subclass supplies only the record number,
 * so readBody, write and getBodySize share one fixed 24-byte header followed by the path.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.PathData;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TexturePaint2;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.io.IOException;
import java.util.Arrays;

public abstract class AbstractPathRecord extends Record {
	int layerId;
	int flags;
	PathData path;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		// The stored offsets count from the start of the record, which lies 8 bytes before the
		// body, so they are added to this position and not to the body offset.
		int recordStart = offset - 8;
		this.layerId = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.flags = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int pointsOffset = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int pointsSize = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int typesOffset = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		int typesSize = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.path = new PathData();
		this.path.read(data, recordStart + pointsOffset, pointsSize, recordStart + typesOffset, typesSize);
	}

	@Override
	public int getBodySize() {
		// Six 4-byte fields (layer id, flags and two offset/size pairs) come before the path.
		return 24 + this.path.getSize();
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeInt(data, offset, this.layerId);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.flags);
		offset += 4;
		if (this.path == null) {
			// Without a path, the four offset and size fields are written as zeros and nothing
			// follows them.
			Arrays.fill(data, offset, offset + 4 * 4, (byte) 0);
			offset += 16;
		} else {
			// 32 is the 8-byte record header plus the 24 fixed body bytes, so the points start
			// right after them and the types right after the points; for example, 40 bytes of
			// points give a types offset of 72.
			int pointsOffset = 32;
			int pointsSize = this.path.getPointsSize();
			int typesOffset = pointsOffset + pointsSize;
			int typesSize = this.path.getTypesSize();
			LittleEndianUtil.writeInt(data, offset, pointsOffset);
			offset += 4;
			LittleEndianUtil.writeInt(data, offset, pointsSize);
			offset += 4;
			LittleEndianUtil.writeInt(data, offset, typesOffset);
			offset += 4;
			LittleEndianUtil.writeInt(data, offset, typesSize);
			offset += 4;
			offset = this.path.write(data, offset);
		}

		return offset;
	}

	@Override
	public void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		TexturePaint2 paint = new TexturePaint2(this.path.getImage());
		renderer.setObject(this.layerId, paint);
	}
}
