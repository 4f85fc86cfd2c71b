/*
 * Fills a mapping table in its constructor, covering field ids to offsets, codes to offsets, codes
 * to lists of BytePattern flags, and one flag group with no code. Each instance holds only this
 * fixed layout. ShapeHandler obtains it through getRecordTable and looks up keys with keyForField.
 */
package com.aspose.tasks;

class ParagraphTable extends DefaultSettingsRecord {

	public ParagraphTable() {
		this.putFieldId(0x0C40001B, 4);
		this.putFieldId(0x0C400000, 0);
		this.putFieldId(0x0C400004, 8);
		this.putFieldId(0x0C400006, 16);
		this.putFieldId(0x0C400007, 24);
		this.putFieldId(0x0C40000B, 32);
		this.putFieldId(0x0C40000C, 40);
		this.putFieldId(0x0C40000D, 48);
		this.putFieldId(0x0C40000E, 56);
		this.putFieldId(0x0C400010, 64);
		this.putFieldId(0x0C400012, 72);
		this.putFieldId(0x0C400013, 80);
		// Offsets mostly step by 8, but ids 0x0C400013 and 0x0C400015 start only 2 apart, at 80
		// and 82.
		this.putFieldId(0x0C400015, 82);
		this.putFieldId(0x0C400016, 90);
		this.putFieldId(0x0C40001A, 98);
		this.putFieldId(0x0C400026, 106);
		this.putFieldId(0x0C400027, 114);
		this.putFieldId(0x0C400028, 122);
		this.putFieldId(0x0C40002F, 130);
		this.putFieldId(0x0C400030, 138);
		this.putFieldId(0x0C400031, 146);
		this.putCode(0x9A, 154);
		this.putFieldId(0x0C400039, 158);
		this.putFieldId(0x0C40003A, 162);
		this.putCode(0x98, 166);
		this.putCode(0x99, 168);
		// ShapeHandler reads the raw data for these two ids, taking a duration from 0x0C40000F and
		// a percent from 0x0C400011, so changing them here changes its inputs.
		this.putFieldId(0x0C40000F, 15);
		this.putFieldId(0x0C400011, 17);
		this.putFlags(0xA5, new BytePattern[] { new BytePattern(0x0C, 16) });
		// Codes such as 0xA9, 0xAA and 0xB4 carry two patterns each rather than one.
		this.putFlags(0xA9, new BytePattern[] { new BytePattern(0x0B, 128), new BytePattern(0x24, 1) });
		this.putFlags(0xA7, new BytePattern[] { new BytePattern(0x0A, 2) });
		this.putFlags(0xAA, new BytePattern[] { new BytePattern(0x0C, 2), new BytePattern(0x23, 64) });
		this.putFlags(0xA8, new BytePattern[] { new BytePattern(0x0C, 4) });
		this.putFlags(0xA3, new BytePattern[] { new BytePattern(0x0D, 2) });
		this.putFlags(0xA4, new BytePattern[] { new BytePattern(0x0D, 4) });
		this.putFlags(0xB0, new BytePattern[] { new BytePattern(0x0D, 8) });
		this.putFlags(0xAF, new BytePattern[] { new BytePattern(0x0D, 16) });
		this.putFlags(0xB1, new BytePattern[] { new BytePattern(0x0D, 32) });
		this.putFlags(0xB3, new BytePattern[] { new BytePattern(0x0E, 1) });
		this.putFlags(0xAE, new BytePattern[] { new BytePattern(0x0E, 2) });
		this.putFlags(0xAD, new BytePattern[] { new BytePattern(0x23, 128) });
		this.putFlags(0xBC, new BytePattern[] { new BytePattern(0x0E, 16) });
		this.putFlags(0xBD, new BytePattern[] { new BytePattern(0x0E, 32) });
		// Registers five patterns under no code; all share first argument 0x0F, with second
		// arguments 2, 4, 8, 16 and 32.
		this.putFlagGroup(new BytePattern[] { new BytePattern(0x0F, 2), new BytePattern(0x0F, 4), new BytePattern(0x0F, 8), new BytePattern(0x0F, 16), new BytePattern(0x0F, 32) });
		this.putFlags(0xB9, new BytePattern[] { new BytePattern(0x08, 16) });
		this.putFlags(0xB8, new BytePattern[] { new BytePattern(0x08, 64) });
		this.putFlags(0xBB, new BytePattern[] { new BytePattern(0x2B, 2) });
		this.putFlags(0xB4, new BytePattern[] { new BytePattern(0x08, 0x0B), new BytePattern(0x25, 0x0E) });
		this.putFlags(0xB5, new BytePattern[] { new BytePattern(0x25, 0x10) });
	}

}
