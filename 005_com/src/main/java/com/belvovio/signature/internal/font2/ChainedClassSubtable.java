package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.collections.Generic.GenericList;

/**
 * Parses a class-based subtable made of ruleSetCount class sets, each holding ruleCount records of
 * two optional value records. The coverage table and the two class definitions are then located by
 * offsets relative to the subtable start.
 */
public class ChainedClassSubtable extends IndexedTable {
	private CoverageTable coverage;

	private int inputOffset;

	private int lookaheadOffset;

	private TtfClassDefTable inputClassDef;

	private TtfClassDefTable lookaheadClassDef;

	private int ruleSetCount;

	private int ruleCount;

	private GenericList<TtfSubtableList> classRuleSets = new GenericList<TtfSubtableList>();

	/**
	 * Initializes a new instance of the ChainedClassSubtable class
	 * 
	 * @param offset
	 *            The offset.
	 * @param format
	 *            Format.
	 */
	public ChainedClassSubtable(long offset, int format) {
		super(offset, format);
	}

	/**
	 * Gets a CoverageTable that specifies the list of all affected glyphs.
	 */
	public final CoverageTable getCoverage() {
		return coverage;
	}

	/**
	 * Gets the format of the first value record in each pair.
	 */
	public final int getInputOffset() {
		return inputOffset;
	}

	/**
	 * Gets the format of the second value record in each pair.
	 */
	public final int getLookaheadOffset() {
		return lookaheadOffset;
	}

	/**
	 * Gets the first class definition table.
	 */
	public final TtfClassDefTable getInputClassDef() {
		return inputClassDef;
	}

	/**
	 * Gets the second class definition table.
	 */
	public final TtfClassDefTable getLookaheadClassDef() {
		return lookaheadClassDef;
	}

	/**
	 * Gets the number of class sets.
	 */
	public final int getRuleSetCount() {
		return ruleSetCount;
	}

	/**
	 * Gets the number of records in each class set.
	 */
	public final int getRuleCount() {
		return ruleCount;
	}

	/**
	 * Gets the class sets read from the subtable.
	 */
	public final TtfSubtableList[] getClassRuleSets() {
		return classRuleSets.toArray(new TtfSubtableList[0]);
	}

	/**
	 * Parses the subtable.
	 * 
	 * @param reader
	 *            The reader.
	 */
	@Override
	public void parse(OpenTypeReader reader) {
		// The two-byte format word at offset was already consumed by LookupSubtableFactory, so the
		// header fields begin at offset + 2. The reader seeks only when it is not already there.
		if (reader.getPosition() != (offset + 2 & 0xffffffffL)) {
			reader.seek(offset + 2 & 0xffffffffL);
		}

		int coverageOffset = reader.readUInt16();
		inputOffset = reader.readUInt16();
		lookaheadOffset = reader.readUInt16();

		int classDefOffset = reader.readUInt16();
		int classDefOffset2 = reader.readUInt16();

		ruleSetCount = reader.readUInt16() & 0xFFFF;
		ruleCount = reader.readUInt16() & 0xFFFF;

		// The records are consumed from the current position, directly after the header. A zero
		// ruleSetCount gives no sets, and a zero ruleCount gives empty sets.
		for (int i = 0; i < ruleSetCount; ++i) {

			GenericList<TtfPairRecord> list = new GenericList<TtfPairRecord>();

			for (int j = 0; j < ruleCount; ++j) {
				ValueRecord ir = null;
				// A zero format means the record is absent: no bytes are read and the entry is
				// null.
				if ((inputOffset & 0xffff) != 0) {
					ir = FontTable.readTable(
							new ValueRecord(inputOffset, reader.getPosition(),
									offset & 0xffffffffL, true), reader);
				}

				ValueRecord lr = null;
				if ((lookaheadOffset & 0xffff) != 0) {
					lr = FontTable.readTable(
							new ValueRecord(lookaheadOffset,
									reader.getPosition(), offset & 0xffffffffL, true), reader);
				}

				list.addItem(new TtfPairRecord(ir, lr));
			}

			classRuleSets.addItem(new TtfSubtableList(list));
		}

		// These tables are addressed by offset, while the records above depend on the running
		// position. Reading them last keeps the record reads aligned.
		coverage = FontTable.readTable(new CoverageTable(offset & 0xffffffffL, coverageOffset & 0xffff),
				reader);

		inputClassDef = FontTable.readTable(new TtfClassDefTable(offset & 0xffffffffL,
				classDefOffset & 0xffff), reader);

		lookaheadClassDef = FontTable.readTable(new TtfClassDefTable(offset & 0xffffffffL,
				classDefOffset2 & 0xffff), reader);

	}
}
