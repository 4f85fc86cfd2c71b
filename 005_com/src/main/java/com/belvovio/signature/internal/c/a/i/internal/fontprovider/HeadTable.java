/*
 * Reads the font header table from a positioned ByteReader in its fixed field order, and writes it
 * back through the TableSerializer writeTo contract. The constructor consumes fields strictly in
 * sequence, so the reader must sit at the table start. It throws NotSupportedDetail before reading
 * further when the version check fails. writeTo emits the fields in the same order they were read.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.common.rendering.engine.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.common.rendering.engine.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.common.rendering.engine.internal.foundation.ByteWriter;

/**
 * Class for font head table
 */
class HeadTable extends TableSerializer {
	
	/**
	 * The version.
	 */
	long version;
	
	/**
	 * The font revision high.
	 */
	short fontRevisionHigh;
	
	/**
	 * The font revision low.
	 */
	short fontRevisionLow;
	
	/**
	 * The magic number.
	 */
	short magicNumber;
	
	/**
	 * The flags.
	 */
	int flags;
	
	/**
	 * The units per em.
	 */
	short unitsPerEm;
	
	/**
	 * The created high.
	 */
	short createdHigh;
	
	/**
	 * The created low.
	 */
	short createdLow;
	
	/**
	 * The modified high.
	 */
	short modifiedHigh;
	
	/**
	 * The modified low.
	 */
	short modifiedLow;
	
	/**
	 * The x min.
	 */
	short xMin;
	
	/**
	 * The y min.
	 */
	short yMin;
	
	/**
	 * The x max.
	 */
	short xMax;
	
	/**
	 * The y max.
	 */
	short yMax;
	
	/**
	 * The mac style.
	 */
	short macStyle;
	
	/**
	 * The lowest recommended PPEM.
	 */
	short lowestRecPpem;
	
	/**
	 * The index to location format.
	 */
	int indexToLocFormat;
	
	/**
	 * Initializes a new instance of HeadTable class.
	 */
	HeadTable(ByteReader reader) {
		this.version = reader.readUInt32();
		// The version is tested first, so an unsupported table is rejected before any other field
		// is consumed.
		if (TypeHelper.compareLongValue(Long.valueOf(this.version),10) != 65536L) {
		    throw new NotSupportedDetail("Unsupported font head version.");
		}
		// The revision, created and modified values are each kept as two 16-bit halves rather than
		// combined into one number.
		this.fontRevisionHigh = reader.readInt16();
		this.fontRevisionLow = reader.readInt16();
		this.magicNumber = reader.readInt16();
		this.flags = reader.readUInt16();
		this.unitsPerEm = reader.readInt16();
		this.createdHigh = reader.readInt16();
		this.createdLow = reader.readInt16();
		this.modifiedHigh = reader.readInt16();
		this.modifiedLow = reader.readInt16();
		this.xMin = reader.readInt16();
		this.yMin = reader.readInt16();
		this.xMax = reader.readInt16();
		this.yMax = reader.readInt16();
		this.macStyle = reader.readInt16();
		this.lowestRecPpem = reader.readInt16();
		this.indexToLocFormat = reader.readUInt16();
	}
	
	@Override
	void writeTo(ByteWriter writer) {
		// Fields go out in read order. flags and indexToLocFormat, read unsigned into ints, pass
		// through lowBits before being written as 16-bit values.
		writer.writeInt64(this.version);
		writer.writeUInt16(this.fontRevisionHigh);
		writer.writeUInt16(this.fontRevisionLow);
		writer.writeUInt16(this.magicNumber);
		writer.writeUInt16(TypeHelper.lowBits(Integer.valueOf(this.flags),8));
		writer.writeUInt16(this.unitsPerEm);
		writer.writeUInt16(this.createdHigh);
		writer.writeUInt16(this.createdLow);
		writer.writeUInt16(this.modifiedHigh);
		writer.writeUInt16(this.modifiedLow);
		writer.writeUInt16(this.xMin);
		writer.writeUInt16(this.yMin);
		writer.writeUInt16(this.xMax);
		writer.writeUInt16(this.yMax);
		writer.writeUInt16(this.macStyle);
		writer.writeUInt16(this.lowestRecPpem);
		writer.writeUInt16(TypeHelper.lowBits(Integer.valueOf(this.indexToLocFormat),8));
	}
}
