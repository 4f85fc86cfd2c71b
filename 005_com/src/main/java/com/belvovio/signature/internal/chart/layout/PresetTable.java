/*
 * Builds tables of long value pairs from a static packed array of records, each a header word
 * followed by its pairs. loadPresets walks the array from header to header, builds one PresetTable
 * per record through the int constructor and stores it in the caller's dictionary under the
 * record's preset id. A table keeps its pairs in insertion order and returns them by position, and
 * addEntry can append more pairs taken from binary records.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.model.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.model.collections.Generic.GenericList;
import com.belvovio.signature.internal.binary.records.FlaggedLongRecord;

class PresetTable {
	/**
	 * Comes from the low 16 bits of the record header, so it is always in 0..65535; it stays 0 for
	 * a table built with the no-argument constructor.
	 */
	private int presetId;

	private GenericList<LongPair2> entries = new GenericList<LongPair2>();

	PresetTable() {
	}

	/**
	 * index is the array position of a record header, not the ordinal of the record; a position
	 * inside the pairs would be read as if it were a header.
	 */
	PresetTable(int index) {
		this();
		loadEntries(index);
	}

	final void addEntry(FlaggedLongRecord entry) {
		// A null record adds nothing and raises nothing.
		if (entry == null) {
			return;
		}

		LongPair2 pair = new LongPair2();
		// Keeps only the low 32 bits of the key as a non-negative long, so a key of -1 is stored
		// as 4294967295.
		pair.first = entry.getKey() & 0xffffffffL;
		pair.second = entry.getValue();
		entries.addItem(pair.copy());
	}

	final long getFirstValue(int index) {
		return entries.get_Item(index).first;
	}

	final long getSecondValue(int index) {
		return entries.get_Item(index).second;
	}

	// the low 16 bits of the header hold the preset id, the high bits the number of value pairs that follow
	private void loadEntries(int index) {
		presetId = (int) (presetData[index] & 0xffffffffL & 0xffffL & 0xffffffffL & 0xffffL);
		int count = (int) ((presetData[index] & 0xffffffffL) >> 16);
		for (int i = 0; i < count; i++) {
			LongPair2 pair = new LongPair2();
			// Pair i sits at index+1+2i and index+2+2i; for a hypothetical header of 196613 (3 <<
			// 16 | 5) the preset id is 5 and the three pairs fill the six slots after the header.
			pair.first = (presetData[index + 1 + i * 2]);
			pair.second = (presetData[index + 2 + i * 2]);
			entries.addItem(pair.copy());
		}
	}

	static void loadPresets(Dictionary2<Integer, PresetTable> presetTable) {

		// Loads only into an empty dictionary, so a repeated call with an already filled
		// dictionary leaves it untouched.
		if (presetTable.size() > 0) {
			return;
		}

		int length = presetData.length;
		if (length == 0) {
			return;
		}
		// The step skips the header plus two slots per pair: for the example header above it is 1
		// + 3 * 2 = 7, which lands on the next record's header.
		for (int i = 0; i < length; i += (int) (1L + (((presetData[i] & 0xffffffffL) >> 16 & 0xffffffffL) * 2L & 0xffffffffL))) {
			PresetTable preset = new PresetTable(i);
			presetTable.addItem(preset.getPresetId(), preset);
		}

	}

	final int getPresetId() {
		return presetId;
	}

	final int getEntryCount() {
		return entries.size();
	}

	private static long presetData[] = {

			262145L, 325L, 34805960L, 344L, 3L, 383L, 131074L, 470L, 1L, 720898L, 325L, 44991688L, 326L, 44992048L, 327L,
			3600L, 337L, 44991536L, 339L, 10800L, 340L, 10800L, 341L, 44991104L, 342L, 60132064L, 343L, 44990744L, 344L,
			2L, 383L, 131074L, 393219L, 325L, 38643040L, 326L, 38642968L, 337L, 38642992L, 343L, 38642864L, 344L, 2L,
			383L, 131074L, 524308L, 324L, 0L, 325L, 60132272L, 326L, 60132296L, 383L, 65536L, 447L, 1048576L, 511L,
			1048592L, 831L, 524296L, 959L, 262148L, 524320L, 324L, 0L, 325L, 61130904L, 344L, 0L, 383L, 65536L, 447L,
			1048576L, 511L, 1048592L, 831L, 524296L, 959L, 262148L, 655398L, 325L, 61132384L, 326L, 61132488L, 341L,
			61132544L, 342L, 61132512L, 344L, 0L, 383L, 65536L, 447L, 1048576L, 511L, 1048592L, 831L, 524296L, 959L,
			262148L, 655427L, 325L, 45048600L, 327L, 16200L, 328L, 5400L, 337L, 45048776L, 338L, 45048800L, 341L,
			45048704L, 342L, 45048728L, 343L, 45048752L, 344L, 2L, 470L, 1L, 589899L, 127L, 8388736L, 325L, 60132120L,
			342L, 60132168L, 344L, 3L, 383L, 1179650L, 447L, 1048576L, 470L, 1L, 511L, 524288L, 831L, 1048592L, 721002L,
			325L, 58372528L, 326L, 58372552L, 327L, 1350L, 328L, 25920L, 337L, 58372736L, 341L, 58372632L, 342L,
			58372680L, 343L, 58372576L, 344L, 2L, 345L, 58372704L, 383L, 1048576L, 786568L, 127L, 262148L, 255L,
			1140868096L, 325L, 61290880L, 326L, 61290904L, 327L, 10800L, 337L, 61290976L, 338L, 61291032L, 341L,
			61290952L, 342L, 61290928L, 344L, 2L, 383L, 262148L, 831L, 524296L, 786570L, 127L, 262148L, 255L,
			1140868096L, 325L, 61290672L, 326L, 61290720L, 327L, 10800L, 337L, 61290800L, 338L, 61290824L, 341L,
			61290848L, 342L, 61290752L, 344L, 2L, 383L, 262148L, 831L, 524296L, 786584L, 127L, 262148L, 255L,
			1145062464L, 325L, 61290312L, 326L, 61290160L, 327L, 9931L, 337L, 61290624L, 338L, 61290648L, 341L,
			61290592L, 342L, 61290568L, 344L, 2L, 383L, 262148L, 831L, 524296L, 852126L, 127L, 262148L, 255L,
			1145062464L, 325L, 61291104L, 326L, 61291136L, 327L, 1404L, 328L, 10800L, 337L, 61291208L, 338L, 61291232L,
			341L, 61291184L, 342L, 61291160L, 344L, 2L, 383L, 262148L, 831L, 524296L, 262346L, 325L, 34731720L, 344L,
			3L, 383L, 131074L, 470L, 1L };
}
