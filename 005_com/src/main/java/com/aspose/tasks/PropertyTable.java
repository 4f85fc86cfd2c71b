/*
 * Sets up a record table layout with codes mapped to offsets, codes mapped to flag patterns, and
 * three masks, the second and third paired with offsets 0x23 and 0x33.
 */
package com.aspose.tasks;

class PropertyTable extends BiffRecordTable {

	PropertyTable() {

		this.putCode(0x37,0);
		this.putCode(0x38,4);
		this.putCode(0x39,8);
		this.putCode(0x44,12);
		this.putCode(0x45,20);
		// 0x71 is mapped to offset 20 as 0x45 is, so two codes share one position.
		this.putCode(0x71,20);
		this.putCode(0x46,28);
		this.putCode(0x47,36);
		this.putCode(0x48,44);

		// Codes 0x3A to 0x3D sit 4 apart at 52 through 64, while 0x4A to 0x4C sit 8 apart at 68
		// through 84.
		this.putCode(0x3A,52);
		this.putCode(0x3B,56);
		this.putCode(0x3C,60);
		this.putCode(0x3D,64);
		this.putCode(0x4A,68);
		this.putCode(0x4B,76);
		this.putCode(0x4C,84);
		this.putCode(0x3E,92);
		this.putCode(0x40,94);
		this.putCode(0x3F,100);
		this.putCode(0x43,104);
		this.putCode(0x70,108);

		this.putFlags(0x6E, new BytePattern[] { new BytePattern(0x23, 4) });
		this.putFlags(0x6F, new BytePattern[] { new BytePattern(0x23, 8) });
		this.putFlags(0x6A, new BytePattern[] { new BytePattern(0x0A, 8), new BytePattern(0x21, 1) });
		this.putFlags(0x6B, new BytePattern[] { new BytePattern(0x0A, 16) });
		this.putFlags(0x68, new BytePattern[] { new BytePattern(0x0A, 64), new BytePattern(0x20, 64) });
		this.putFlags(0x6C, new BytePattern[] { new BytePattern(0x0D, 253) });
		this.putFlags(0x67, new BytePattern[] { new BytePattern(0x0A, 4) });
		this.putFlags(0x69, new BytePattern[] { new BytePattern(0x0E, 2), new BytePattern(0x0E, 4) });

		// The first mask is an empty array, the second holds one byte and the third holds two.
		this.setFirstMask(new byte[] {});

		this.setSecondOffset(0x23);
		this.setSecondMask(new byte[] { 0x2 });
		this.setThirdOffset(0x33);
		this.setThirdMask(new byte[] { (byte) 0x80, 0x2 });
	}

}
