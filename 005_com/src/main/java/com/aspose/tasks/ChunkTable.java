/*
 * Registers three codes at offsets 0, 4 and 8, plus three flag codes whose patterns all take first
 * argument 0x08.
 */
package com.aspose.tasks;

class ChunkTable extends AttributeTable {

	public ChunkTable() {
		this.putCode(0x7E,0);
		this.putCode(0x7F,4);
		this.putCode(0x7D,8);
		this.putFlags(0x92, new BytePattern[] { new BytePattern(0x08, 0x01) });
		this.putFlags(0x93, new BytePattern[] { new BytePattern(0x08, 0x20) });
		this.putFlags(0x95, new BytePattern[] { new BytePattern(0x08, 0x80) });
	}

}
