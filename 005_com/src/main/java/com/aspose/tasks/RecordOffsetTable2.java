/*
 * Maps four codes to offsets 8, 10, 16 and 18.
 */
package com.aspose.tasks;

class RecordOffsetTable2 extends FieldMappingTable {

	RecordOffsetTable2() {
		this.putCode(0x2C,8);
		this.putCode(0x2A,10);
		this.putCode(0x2E,16);
		this.putCode(0x2D,18);
	}

}
