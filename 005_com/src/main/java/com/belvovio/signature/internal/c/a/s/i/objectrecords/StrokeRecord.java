/*
 * Reads and writes a fixed 20-byte body: a layer id, a style, a width, a reserved word and a
 * color. When processed, it turns the style and width into a stroke and stores a Pen with that
 * stroke and color under the layer id.
 */
package com.belvovio.signature.internal.c.a.s.i.objectrecords;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.Pen;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.fq.Record;
import com.belvovio.signature.internal.c.a.s.i.graphics.EmfRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;

import java.awt.Color;
import java.awt.Stroke;
import java.io.IOException;

public final class StrokeRecord extends Record {
	int layerId;
	int style;
	int width;
	Color color;

	@Override
	public void readBody(byte[] data, int offset, int length) throws MetafileException, IOException {
		this.layerId = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.style = LittleEndianUtil.readInt(data, offset);
		offset += 4;
		this.width = LittleEndianUtil.readInt(data, offset);
		// the width is followed by an unused 4-byte field
		offset += 8;
		this.color = LittleEndianUtil.readColor(data, offset);
		offset += 4;
	}

	@Override
	public int getRecordNumber() {
		return 38;
	}

	@Override
	public int getBodySize() {
		// Five 4-byte fields, counting the reserved word after the width.
		return 20;
	}

	@Override
	public int write(byte[] data, int offset) {
		LittleEndianUtil.writeInt(data, offset, this.layerId);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.style);
		offset += 4;
		LittleEndianUtil.writeInt(data, offset, this.width);
		offset += 4;
		// The reserved word is always written as zero, so a read-then-write round trip does not
		// keep whatever value it held.
		LittleEndianUtil.writeInt(data, offset, 0);
		offset += 4;
		LittleEndianUtil.writeColor(data, offset, this.color);
		offset += 4;
		return offset;
	}

	@Override
	public void processRecord(EmfRenderer renderer, Metafile metafile, int recordIndex) throws MetafileException {
		// Pen.createStroke maps the stored style and width to a Java2D Stroke, while the color is
		// passed to the Pen separately.
		Stroke stroke = Pen.createStroke(this.style, this.width);
		Pen pen = new Pen(stroke, this.color);
		renderer.setObject(this.layerId, pen);
	}
}
