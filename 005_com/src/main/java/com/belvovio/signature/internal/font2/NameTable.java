/*
 * Holds the font's name records, reading them in parse from the record array and string storage,
 * and rebuilding that layout in writeTable when the table has changed. Each record is kept in two
 * places. The first is a sorted set keyed by platform, encoding, language and name id, which
 * drives writing. The second is a set of per-name-id lists, which getName and getLocalizedNames
 * search. parse and setName store records through putRecord with replace set, and setName then
 * notifies the handlers registered on handlers.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.vendor.shared.collections.Generic.Dictionary;
import com.belvovio.signature.internal.core.vendor.shared.collections.Generic.List;
import com.belvovio.signature.internal.core.vendor.shared.collections.Generic.SortedDictionary;
import com.belvovio.signature.internal.core.vendor.shared.impl.util.DelegateEvent;
import com.belvovio.signature.internal.core.vendor.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.IDisposable;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.IntegerUtil;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.Placeholder;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;

import java.util.Comparator;
import java.util.Iterator;

/**
 * The table contains name  information about font
 */
public class NameTable extends FontTable2 {
	public NameTable(final FontData data, final TtfFont font) {
		super(data, font);
		records = new RecordDictionary();
		recordsByNameId = new Dictionary<Integer, List<NameRecord>>();
	}

	public NameTable(final FontTreeNode parent, long offset, long length,
			long checksum) {
		super(parent, offset, length, checksum);
		// With this constructor, records stays unset until parse creates it.
		recordsByNameId = new Dictionary<Integer, List<NameRecord>>();
	}

	public static class NameEventArgs extends Placeholder {
		public int nameId;

		public NameEventArgs(int nameId) {
			this.nameId = nameId;
		}
	}

	private com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler handler;
	/**
	 * The initializer binds handler to a dispatcher that calls each entry of invocationList in
	 * order, passing the same sender and arguments; setName fires events through it.
	 */
	public final DelegateEvent<com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler> handlers = new DelegateEvent<com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler>() {
		{
			NameTable.this.handler = new com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler() {
				@Override
				public void handle(Object sender, Placeholder e) {
					for (Iterator iterator = invocationList.iterator(); iterator.hasNext();) {
						com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler h = (com.belvovio.signature.internal.core.vendor.shared.ms.System.Handler) iterator.next();
						h.handle(sender, e);
					}
				}
			};
		}
	};

	private RecordDictionary records;
	/**
	 * A list is created here only when its first record is added, and a removal is always followed
	 * by an add, so every list found here is non-empty, which getName relies on.
	 */
	private Dictionary<Integer, List<NameRecord>> recordsByNameId;

	private static class NameRecord {
		public int platformId;
		public int encodingId;
		public int languageId;
		public int nameId;
		public String text;
	}

	@Override
	public void parse(final OpenTypeReader reader) {
		reader.seek(this.getOffset() & 0xFFFFFFFFL);

		// format
		reader.readUInt16();

		// number of name records
		int countTmp = reader.readUInt16();
		int count = countTmp;

		// Initialize records dictionary
		records = new RecordDictionary();

		// offset to name string storage
		int storageOffsetTmp = reader.readUInt16();
		int storageOffset = storageOffsetTmp;

		// records
		for (int i = 0; i < (count & 0xFFFF); i++) {
			NameRecord record = new NameRecord();

			// platform identifier
			record.platformId = reader.readUInt16();

			// platform encoding identifier
			record.encodingId = reader.readUInt16();

			// language identifier
			record.languageId = reader.readUInt16();

			// name identifier
			record.nameId = reader.readUInt16();

			// string length in bytes
			int lengthTmp = reader.readUInt16();
			int length = (lengthTmp & 0xFFFF);

			// offset to string
			int offsetTmp = reader.readUInt16();
			int offset = (offsetTmp & 0xFFFF);

			// choose the string encoding from platform and encoding ids
			String encoding;
			// Platforms 0 to 2 share getStorageEncoding with writeTable, so those records are read
			// and written with the same encoding.
			if ((record.platformId & 0xFFFF) <= 2) {
				encoding = getStorageEncoding(record);
			} else if ((record.platformId & 0xFFFF) == 3) {
				if ((record.encodingId & 0xFFFF) == 4) {
					encoding = "big5";
				} else {
					encoding = "utf-16be";
				}
			} else {
				Log
						.warning(StringUtils
								.format("could not read names for {0} platform",
										record.platformId));
				// The skip happens only after all six fields of the 12-byte record are read, so
				// the next iteration still starts on a record boundary.
				continue; // unknown platform
			}

			// retrieve string
			long position = reader.getPosition();

			// The string sits at table start plus storageOffset plus the record offset, each kept
			// to 32 bits: 500 + 102 + 10 gives 612. The saved position is restored afterward so
			// the next record is read from the array.
			reader.seek(((this.getOffset() & 0xFFFFFFFFL) + (storageOffset & 0xFFFF)
					& 0xFFFFFFFFL)
					+ (offset & 0xFFFF)
					& 0xFFFFFFFFL);
			record.text = reader.readFixedStringEncoded(length,
					encoding, true);

			// replace is true, so a later record with the same four ids overrides an earlier one.
			putRecord(record, true);
			reader.seek(position);
		}
		super.parse(reader);
	}

	// Writes the table again when it was changed, otherwise lets the base
	// class handle it
	@Override
	public void writeTable(final byte[][] newTables,
			final long[] newTableOffsets, final long[] newTableChecksums) {
		if (this.isChanged()) {
			com.belvovio.signature.internal.io.file.MemoryStream stream = new com.belvovio.signature.internal.io.file.MemoryStream();
			try {
				OpenTypeWriter tempWriter = new OpenTypeWriter(stream, true);
				try {
					// set name
					String name = this.getName(4);
					// The name falls back from id 4 to id 1 and then to a generated identifier, so
					// the standard names below always get a non-null value.
					if (name == null) {
						name = this.getName(1);
					}
					if (name == null) {
						name = ClassIdentifier.newIdentifier().toString();
					}

					// replace is false, so names already in the sorted set keep their text there;
					// only missing ids 1 to 6 are added for platforms 1 and 3.
					this.addUnicodeName(1, name, false);
					this.addUnicodeName(2, "Regular", false);
					this.addUnicodeName(3, name, false);
					this.addUnicodeName(4, name, false);
					this.addUnicodeName(5, "Version 1.1", false);
					this.addUnicodeName(6, name, false);

					this.addWindowsName(1, name, false);
					this.addWindowsName(2, "Regular", false);
					this.addWindowsName(3, name, false);
					this.addWindowsName(4, name, false);
					this.addWindowsName(5, "Version 1.1", false);
					this.addWindowsName(6, name, false);

					// offset into string data storage
					int currentOffset = 0;
					// String storage starts after the 6-byte header and the 12-byte records: 12
					// records give 6 + 144 = 150. This must be computed after the names above are
					// added, since they can raise the count.
					int lengthStageRecord = 6 + 12 * records.size();
					// records(table header)
					tempWriter.writeUInt16(0);
					tempWriter.writeUInt16(records.size() & 0xFFFF);
					tempWriter
							.writeUInt16((lengthStageRecord) & 0xFFFF);

					Iterator iterator = records.getKeys().enumerate();
					try {
						while (iterator.hasNext()) {
							NameRecord recordKey = (NameRecord) iterator.next();
							NameRecord record = (NameRecord) records.get_Item(recordKey);
							tempWriter.writeUInt16(record.platformId);
							tempWriter.writeUInt16(record.encodingId);
							tempWriter.writeUInt16(record.languageId);
							tempWriter.writeUInt16(record.nameId);

							if ((record.platformId & 0xFFFF) == 3) {
								// Platform 3 text is sized at two bytes per char, matching the
								// utf-16be write below: a 5-char name takes 10 bytes and moves the
								// next offset from 0 to 10.
								tempWriter.writeUInt16(record.text.length() * 2
										& 0xFFFF);
								tempWriter.writeUInt16(currentOffset & 0xFFFF);
								currentOffset += record.text.length() * 2;
							} else {
								int byteLength = Encoding.getEncoding(
										getStorageEncoding(record)).getBytes(record.text).length;
								tempWriter.writeUInt16(byteLength & 0xFFFF);
								tempWriter.writeUInt16(currentOffset & 0xFFFF);
								currentOffset += byteLength;
							}
						}
					} finally {
						if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
							((IDisposable) iterator).dispose();
						}
					}
					// copying of record text
					Iterator textIterator = records.getKeys().enumerate();
					try {
						while (textIterator.hasNext()) {
							NameRecord recordKey = (NameRecord) textIterator.next();
							NameRecord record = (NameRecord) records.get_Item(recordKey);
							if ((record.platformId & 0xFFFF) == 3) {
								tempWriter.writeStringWithEncoding(record.text,
										"utf-16be");
							} else {
								tempWriter.writeStringWithEncoding(record.text,
										getStorageEncoding(record));
							}
						}
					} finally {
						if (TypeHelper.isInstanceOf(textIterator, IDisposable.class)) {
							((IDisposable) textIterator).dispose();
						}
					}
					// set data and save computed values
					storeTableData(tempWriter, stream, newTables, newTableOffsets,
							newTableChecksums);
				} finally {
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

	/**
	 * Encoding of a platform 0, 1 or 2 record string, used by parse and writeTable
	 */
	private static String getStorageEncoding(NameRecord record) {
		if ((record.platformId & 0xFFFF) == 0) {
			return "utf-16be";
		}
		if ((record.platformId & 0xFFFF) == 1) {
			return (record.encodingId & 0xFFFF) == 2 ? "big5" : "ISO-8859-1";
		}
		// Only platform 2 reaches this branch from parse and writeTable, since parse keeps
		// platforms 0 to 3 and addRecord uses only 1 and 3. Encoding id 1 gives ISO-10646-UCS-2,
		// and any id other than 0 or 1 gives ISO-8859-1.
		if ((record.encodingId & 0xFFFF) == 0) {
			return "us-ascii";
		}
		return (record.encodingId & 0xFFFF) == 1 ? "ISO-10646-UCS-2" : "ISO-8859-1";
	}

	/**
	 * Sets name for platform id 3, encoding id 1 and language id 1033
	 */
	private void addWindowsName(int nameId, String value, boolean replace) {
		addRecord(1033, nameId, 3, 1, value, replace);
	}

	/**
	 * Sets name for platform id 1, encoding id 0 and language id 0
	 */
	private void addUnicodeName(int nameId, String value, boolean replace) {
		addRecord(0, nameId, 1, 0, value, replace);

	}

	private void addRecord(int localeId, int nameId, int platformId,
			int encodingId, String value, boolean replace) {
		NameRecord current = new NameRecord();

		// Each id is masked to 16 bits, so this record matches one read by parse with the same
		// values.
		current.languageId = localeId & 0xFFFF;
		current.nameId = nameId & 0xFFFF;
		current.platformId = platformId & 0xFFFF;
		current.encodingId = encodingId & 0xFFFF;

		current.text = value;
		putRecord(current, replace);
	}

	/**
	 * Add record
	 */
	private void putRecord(NameRecord current, boolean replace) {
		// Add record to general dictionary
		if ((records.contains(current))) {
			// A stored record with the same four ids is swapped for current only when replace is
			// set. Key and value are the same object, so removing first also makes the stored key
			// current.
			if (replace) {
				records.remove(current);
				records.add(current);
			}
		} else {
			records.add(current);
		}

		// Add record to specific dictionary (nameID)
		if (!recordsByNameId.containsKey(current.nameId)) {
			recordsByNameId.addItem(current.nameId, new List<NameRecord>());
		}
		List<NameRecord> specificRecords = recordsByNameId
				.get_Item(current.nameId);

		// Integer.MIN_VALUE means no match, since no list index is negative.
		int replacePosition = Integer.MIN_VALUE;
		for (int i = 0; i < specificRecords.size(); i++) {
			NameRecord record = specificRecords.get_Item(i);
			if ((record.platformId == current.platformId)
					&& (record.nameId == current.nameId)
					&& (record.languageId == current.languageId)
					&& (record.encodingId == current.encodingId)) {
				replacePosition = i;
				break;
			}
		}

		// The per-name list always ends with current: a match is removed and current appended,
		// whatever replace says.
		if (replacePosition != Integer.MIN_VALUE) {
			specificRecords.removeAt(replacePosition);
		}
		specificRecords.addItem(current);
	}

	public final LocalizedNameTable getLocalizedNames(int nameID) {
		// A known name id can still give an empty result when none of its records is on the
		// CameraSource platform.
		if (!recordsByNameId.containsKey(nameID & 0xFFFF)) {
			return null;
		}
		LocalizedNameTable result = new LocalizedNameTable();
		Iterator iterator = recordsByNameId.get_Item(nameID & 0xFFFF).getEnumerator();
		try {
			while (iterator.hasNext()) {
				NameRecord record = (NameRecord) iterator.next();
				if ((record.platformId & 0xFFFF) == CameraSource.getPlatform().getId()) {
					result.addName(record.text, record.languageId & 0xFFFF);
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return result;
	}

	public final void setName(int nameID, String value) {
		// add names
		this.addWindowsName(nameID & 0xFFFF, value, true);
		this.addUnicodeName(nameID & 0xFFFF, value, true);

		if (handler != null) {
			handler.handle(this, new NameEventArgs(nameID));
		}
	}

	/**
	 * Retrieves name
	 */
	public final String getName(int nameID) {
		// Returns null for an unknown id. Otherwise the first record in list order that is on the
		// CameraSource platform with language 1033 or 2057 wins, and failing that the first record
		// in the list.
		if (!recordsByNameId.containsKey(nameID & 0xFFFF)) {
			return null;
		}

		List<NameRecord> nameRecords = recordsByNameId.get_Item(nameID & 0xFFFF);
		// prefer records with language id 1033 or 2057
		Iterator iterator = nameRecords.getEnumerator();
		try {
			while (iterator.hasNext()) {
				NameRecord record = (NameRecord) iterator.next();
				if (((record.platformId & 0xFFFF) == CameraSource.getPlatform().getId())
						&& ((record.languageId & 0xFFFF) == 1033 || (record.languageId & 0xFFFF) == 2057)) {
					return record.text;
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// if fail return first avaibale name string for nameId
		return nameRecords.get_Item(0).text;
	}

	/**
	 * Dictionary for storing records
	 */
	private static class RecordDictionary extends
			SortedDictionary<Object, Object> {
		/**
		 * Ordering and key equality both come from RecordComparer, so contains and remove match on
		 * the four ids, not on the object or its text.
		 */
		public RecordDictionary() {
			super(new RecordComparer());
		}

		/**
		 * The record is stored as its own value, and writeTable reads it back through get_Item.
		 */
		public final void add(NameRecord key) {
			super.addItem(key, key);
		}

		public final boolean contains(NameRecord key) {
			return containsKey(key);
		}

		public final void remove(NameRecord key) {
			super.removeItemByKey(key);
		}

	}

	private static class RecordComparer implements Comparator<Object> {
		@Override
		public final int compare(Object x, Object y) {
			NameRecord nameRecord_x = (NameRecord) x;
			NameRecord nameRecord_y = (NameRecord) y;

			// Compares platform, then encoding, then language, then name id, and ignores text. So
			// platform 1 with name id 6 sorts before platform 3 with name id 1.
			int result = IntegerUtil.compare(nameRecord_x.platformId,
					nameRecord_y.platformId);

			if (result == 0) {
				result = IntegerUtil.compare(nameRecord_x.encodingId,
						nameRecord_y.encodingId);

				if (result == 0) {
					result = IntegerUtil.compare(nameRecord_x.languageId,
							nameRecord_y.languageId);
					if (result == 0) {
						result = IntegerUtil.compare(nameRecord_x.nameId,
								nameRecord_y.nameId);
					}
				}
			}
			return result;
		}
	}
}
