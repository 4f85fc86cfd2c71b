/*
 * Holds a fixed-layout table: a version number followed by fourteen 16-bit fields. Defaults are
 * set when the table is built from font data, and values are read from the file when it is built
 * from a tree node. parse and writeTable walk the fields in the same order, so adding or moving a
 * field means changing both. Seven fields have accessors; the rest are read and written but not
 * exposed.
 */
package com.belvovio.signature.internal.font2;

public class NoteReference extends FontTable2 {
	public NoteReference(final FontData data, final TtfFont font) {
		super(data, font);
		// These defaults apply only to a table created here rather than read; weight is not set
		// and starts at 0.
		this.version = 1f;
		this.sizeCode = 2;
		this.ascent = 1024;
		this.width = 4096;
		this.maximum = 255;
		this.lower = 255;
		this.limit = 8192;
		this.pitch = 16;
		this.upper = 4096;
		this.minimum = 255;
		this.descent = 255;
		this.lineGap = 255;
		this.reserved = 255;
		this.count = 30;
	}

	private float version;

	private int weight;

	public final int getWeight() {
		return weight;
	}

	public final void setWeight(int value) {
		weight = value;
	}

	private int width;

	private int ascent;

	private int descent;

	private int lineGap;

	private int sizeCode;

	private int pitch;

	public final int getPitch() {
		return pitch;
	}

	public final void setPitch(int value) {
		pitch = value;
	}

	private int minimum;

	public final int getMinimum() {
		return minimum;
	}

	public final void setMinimum(int value) {
		minimum = value;
	}

	private int maximum;

	public final int getMaximum() {
		return maximum;
	}

	public final void setMaximum(int value) {
		maximum = value;
	}

	private int lower;

	public final int getLower() {
		return lower;
	}

	public final void setLower(int value) {
		lower = value;
	}

	private int upper;

	public final int getUpper() {
		return upper;
	}

	public final void setUpper(int value) {
		upper = value;
	}

	private int limit;

	public final int getLimit() {
		return limit;
	}

	public final void setLimit(int value) {
		limit = value;
	}

	private int reserved;

	private int count;

	public NoteReference(final FontTreeNode parent, long offset, long length,
			long checksum) {
		// Every field stays 0 until parse fills it from the file.
		super(parent, offset, length, checksum);
	}

	@Override
	public void parse(final OpenTypeReader reader) {
		reader.seek(this.getOffset() & 0xFFFFFFFFL);

		// table information
		this.version = reader.readFixed();
		// The fields follow version in file order, and writeTable emits exactly this sequence.
		this.weight = reader.readUInt16();
		this.width = reader.readUInt16();
		this.ascent = reader.readUInt16();
		this.descent = reader.readUInt16();
		this.lineGap = reader.readUInt16();
		this.sizeCode = reader.readUInt16();
		this.pitch = (reader.readUInt16());
		this.minimum = reader.readUInt16();
		this.maximum = reader.readUInt16();
		this.lower = reader.readUInt16();
		this.upper = reader.readUInt16();
		this.limit = reader.readUInt16();
		this.reserved = reader.readUInt16();
		this.count = reader.readUInt16();
		super.parse(reader);
	}

	// Writes the table again when it was changed, otherwise lets the base
	// class handle it
	@Override
	public void writeTable(final byte[][] newTables,
			final long[] newTableOffsets, final long[] newTableChecksums) {
		// An unchanged table is left to the base class. A changed one has its fields written into
		// a memory stream that is passed to storeTableData.
		if (this.isChanged()) {
			com.belvovio.signature.internal.io.file.MemoryStream stream = new com.belvovio.signature.internal.io.file.MemoryStream();
			try {
				OpenTypeWriter tempWriter = new OpenTypeWriter(stream, true);
				try {
					tempWriter.writeSingle(this.version);
					tempWriter.writeUInt16(this.weight);
					tempWriter.writeUInt16(this.width);
					tempWriter.writeUInt16(this.ascent);
					tempWriter.writeUInt16(this.descent);
					tempWriter.writeUInt16(this.lineGap);
					tempWriter.writeUInt16(this.sizeCode);
					tempWriter.writeUInt16(this.pitch);
					tempWriter.writeUInt16(this.minimum);
					tempWriter.writeUInt16(this.maximum);
					tempWriter.writeUInt16(this.lower);
					tempWriter.writeUInt16(this.upper);
					tempWriter.writeUInt16(this.limit);
					tempWriter.writeUInt16(this.reserved);
					tempWriter.writeUInt16(this.count);

					// set data and save computed values
					storeTableData(tempWriter, stream, newTables, newTableOffsets,
							newTableChecksums);
				} finally {
					// The inner finally disposes the writer and then the outer one disposes the
					// stream, even when writing fails.
					if (tempWriter != null)
						tempWriter.dispose();
				}

			} finally {
				if (stream != null)
					stream.dispose();
			}
		} else {
			super.writeTable(newTables, newTableOffsets, newTableChecksums);
		}
	}
}
