/*
 * Builds one shared set of lookup tables, all in the constructor of the single INSTANCE. The
 * tables are a sparse int table whose stored numbers rise from 1 to 0x87 as the position rises, a
 * fixed array of category entries, a value array left empty, and a reverse table from value ids to
 * positions in that value array. The reverse table is derived by scanning values, so indexes and
 * values must be filled before valueIndexes. Callers reach the tables through package-private
 * accessors, which return the arrays themselves rather than copies.
 */
package com.aspose.email;

/**
 * The constructor is private, so INSTANCE is the only object of this class and every caller works
 * on the same arrays.
 */
final class PropertyTables {

	final private CategoryEntry[]	categories;
	/**
	 * Sparse table of 299 slots, indexed 0 to 298; any slot the constructor does not assign keeps
	 * Java's default of 0.
	 */
	private int[]					indexes;
	/**
	 * Indexed by a value id masked to its low 16 bits, holding that value's position in values; it
	 * has no accessor and is filled only from values.
	 */
	private int[]					valueIndexes;
	/**
	 * Assigned in initIndexes rather than in its own initializer, and left as an empty array
	 * there.
	 */
	private ValueEntry[]			values;

	/**
	 * Returns the internal array itself, so an element a caller replaces is seen by every other
	 * user of INSTANCE.
	 */
	final CategoryEntry[] categories() {
		return categories;
	}

	final int[] indexes() {
		return indexes;
	}

	final ValueEntry[] values() {
		return values;
	}

	/**
	 * Created eagerly during class initialization, which the JVM runs once, so all threads see the
	 * same fully built tables.
	 */
	final static PropertyTables	INSTANCE	= new PropertyTables();

	private PropertyTables() {
		// initIndexes must run first because it is what assigns values; if initValueIndexes ran
		// first, its loop would read values.length on a null array and throw NullPointerException.
		initIndexes();
		initValueIndexes();
		
		// Entry 0 and the last entry carry code 0x01, entry 2 carries 0x03, and every other entry
		// carries 0x02; categories is final, so it must be assigned exactly once here, after the
		// two init calls.
		categories = new CategoryEntry[]{
		        new CategoryEntry((byte) 0x01), 
		        new CategoryEntry((byte) 0x02), 
		        new CategoryEntry((byte) 0x03), 
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x02),
		        new CategoryEntry((byte) 0x01),
		    };
	}

	private void initIndexes() {
		// Stored numbers strictly increase with position but skip some values; for example
		// indexes[2] stays 0, indexes[3] is 4, and 2 and 5 never appear.
		indexes = new int[299];
		// The (byte) cast leaves any literal up to 0x7f unchanged, so these entries store plain
		// positive ints.
		indexes[0] = (byte) 0x01;
		indexes[1] = (byte) 0x03;
		indexes[3] = (byte) 0x04;
		indexes[8] = (byte) 0x06;
		indexes[16] = (byte) 0x07;
		indexes[18] = (byte) 0x08;
		indexes[19] = (byte) 0x09;
		indexes[22] = (byte) 0x0a;
		indexes[23] = (byte) 0x0b;
		indexes[29] = (byte) 0x0d;
		indexes[30] = (byte) 0x0e;
		indexes[31] = (byte) 0x0f;
		indexes[32] = (byte) 0x10;
		indexes[33] = (byte) 0x11;
		indexes[34] = (byte) 0x12;
		indexes[35] = (byte) 0x13;
		indexes[36] = (byte) 0x14;
		indexes[49] = (byte) 0x16;
		indexes[51] = (byte) 0x17;
		indexes[52] = (byte) 0x18;
		indexes[57] = (byte) 0x19;
		indexes[58] = (byte) 0x1a;
		indexes[65] = (byte) 0x1b;
		indexes[67] = (byte) 0x1c;
		indexes[68] = (byte) 0x1d;
		indexes[72] = (byte) 0x1e;
		indexes[75] = (byte) 0x1f;
		indexes[78] = (byte) 0x20;
		indexes[80] = (byte) 0x21;
		indexes[81] = (byte) 0x23;
		indexes[82] = (byte) 0x24;
		indexes[83] = (byte) 0x25;
		indexes[84] = (byte) 0x26;
		indexes[85] = (byte) 0x27;
		indexes[86] = (byte) 0x28;
		indexes[96] = (byte) 0x29;
		indexes[98] = (byte) 0x2a;
		indexes[99] = (byte) 0x2b;
		indexes[101] = (byte) 0x2c;
		indexes[102] = (byte) 0x2d;
		indexes[104] = (byte) 0x2e;
		indexes[105] = (byte) 0x2f;
		indexes[107] = (byte) 0x30;
		indexes[112] = (byte) 0x31;
		indexes[121] = (byte) 0x32;
		indexes[123] = (byte) 0x34;
		indexes[124] = (byte) 0x35;
		indexes[128] = (byte) 0x36;
		indexes[131] = (byte) 0x37;
		indexes[133] = (byte) 0x39;
		indexes[136] = (byte) 0x3a;
		indexes[138] = (byte) 0x3b;
		indexes[141] = (byte) 0x3c;
		indexes[142] = (byte) 0x3d;
		indexes[143] = (byte) 0x3f;
		indexes[148] = (byte) 0x41;
		indexes[151] = (byte) 0x42;
		indexes[154] = (byte) 0x43;
		indexes[156] = (byte) 0x44;
		indexes[157] = (byte) 0x45;
		indexes[161] = (byte) 0x46;
		indexes[162] = (byte) 0x47;
		indexes[166] = (byte) 0x49;
		indexes[169] = (byte) 0x4a;
		indexes[170] = (byte) 0x4b;
		indexes[171] = (byte) 0x4c;
		indexes[173] = (byte) 0x4d;
		indexes[175] = (byte) 0x4e;
		indexes[176] = (byte) 0x4f;
		indexes[177] = (byte) 0x50;
		indexes[178] = (byte) 0x52;
		indexes[182] = (byte) 0x53;
		indexes[185] = (byte) 0x54;
		indexes[186] = (byte) 0x55;
		indexes[187] = (byte) 0x56;
		indexes[190] = (byte) 0x57;
		indexes[195] = (byte) 0x58;
		indexes[200] = (byte) 0x59;
		indexes[201] = (byte) 0x5a;
		indexes[202] = (byte) 0x5c;
		indexes[203] = (byte) 0x5d;
		indexes[204] = (byte) 0x5e;
		indexes[205] = (byte) 0x5f;
		indexes[207] = (byte) 0x60;
		indexes[208] = (byte) 0x61;
		indexes[213] = (byte) 0x63;
		indexes[216] = (byte) 0x64;
		indexes[217] = (byte) 0x65;
		indexes[219] = (byte) 0x67;
		indexes[220] = (byte) 0x68;
		indexes[223] = (byte) 0x69;
		indexes[226] = (byte) 0x6d;
		indexes[230] = (byte) 0x6e;
		indexes[235] = (byte) 0x6f;
		indexes[236] = (byte) 0x70;
		indexes[237] = (byte) 0x72;
		indexes[238] = (byte) 0x73;
		indexes[245] = (byte) 0x74;
		indexes[247] = (byte) 0x75;
		indexes[249] = (byte) 0x76;
		indexes[251] = (byte) 0x77;
		indexes[253] = (byte) 0x78;
		indexes[255] = (byte) 0x79;
		indexes[260] = (byte) 0x7a;
		indexes[262] = (byte) 0x7b;
		indexes[265] = (byte) 0x7c;
		indexes[271] = (byte) 0x7d;
		indexes[272] = (byte) 0x7e;
		indexes[275] = (byte) 0x7f;
		// From here the literals are plain ints, because (byte) 0x80 would wrap to -128 and break
		// the rising order.
		indexes[277] = 0x80;
		indexes[280] = 0x81;
		indexes[284] = 0x82;
		indexes[288] = 0x84;
		indexes[289] = 0x85;
		indexes[291] = 0x86;
		indexes[295] = 0x87;
		// Values must be non-null before initValueIndexes scans it; left empty, it gives that scan
		// nothing to read.
		values = new ValueEntry[0];
	}

	// Reverse lookup from a value's id to its position in values.
	private void initValueIndexes() {
		// The 136 slots cover masked ids 0 through 135, the same span as the largest number, 0x87,
		// stored in indexes; an id whose masked value is 136 or more would throw
		// ArrayIndexOutOfBoundsException.
		valueIndexes = new int[136];
		// With values still empty from initIndexes, the body runs zero times and every slot keeps
		// its default 0.
		for (int i = 0; i < values.length; i++) {
			// Entries with id 0 are skipped, so they never overwrite a slot and are never found
			// through this table.
			if (values[i].id != 0x00) {
				// The cast keeps positions 0 to 127 unchanged; if two entries share a masked id,
				// the later position overwrites the earlier one.
				valueIndexes[values[i].id & 0xffff] = (byte) i;
			}
		}
		// Slot 0 is forced to 0 after the loop, whatever an entry with a nonzero id but zero low
		// 16 bits may have written there.
		valueIndexes[0] = 0;
	}
}
