/*
 * Configures a ChainRecordIndex over ProjectTask records. Each task's index, id, duration value
 * and parent index are filled from a raw byte record before the base class applies the rest.
 */
package com.aspose.tasks;

// 
//  * Record table reader abstract class
//  
abstract class RecordTableReader extends ChainRecordIndex<ProjectTask, Integer> {
	// 
	//  * Constructs the reader
	//  
	protected RecordTableReader(BaseTableLoader lookupTable) {
		setDepth(1336);
		setIndices(new int[] {131092, 50331668});
		setLookupTable(lookupTable);
		// The entries array is sized from getDepth, so setDepth must come first.
		setEntries(new KeyedValue[getDepth()]);
	}

	// 
	//  * Initializes the reader
	//  
	protected abstract void initialize();

	protected void readRecord(int index, ProjectTask leaf, com.aspose.tasks.private_.collections2.IDictionaryBase<Integer, byte[]> keyed, byte[] k, byte[] meta) {
		// Null records, and records exactly 16 or 8 bytes long, leave the task untouched and skip
		// applyToRecords.
		if (k == null || k.length == 16 || k.length == 8) {
			return;
		}

		{
			leaf.setProperty(TypeCodeTable2.intCode0, Integer.valueOf(index));
			// Reads 32-bit integers at byte offsets 4 and 36; the first becomes both intCode1 and
			// the duration value.
			leaf.setProperty(TypeCodeTable2.intCode1, Integer.valueOf(ByteReader.readInt32At(k, 4)));
			leaf.setDurationValue(leaf.getProperty(TypeCodeTable2.intCode1).intValue());
			leaf.setParentIndex(ByteReader.readInt32At(k, 36));
		}

		super.applyToRecords(leaf, keyed, k, meta);
	}
}
