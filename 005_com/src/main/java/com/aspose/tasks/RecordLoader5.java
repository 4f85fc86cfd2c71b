/*
 * Turns one task's fixed, flag and variable-length data blocks into task properties, dependency
 * entries, external-link settings and a rebuilt list of schedule row nodes. Every byte offset and
 * dictionary key comes from the key table installed by the constructor, through keyFor for field
 * ids and keyAt for slot numbers. Each of the three overridden hooks does work only when the fixed
 * block is longer than 0x107 bytes and SKIP_FIELD_DATA is false. readHeader fills scalar
 * properties from fixed data, and readBody fills flags from flag data. readFooter builds rows,
 * links and index-based fields from variable data, and it refills the task's per-row start and end
 * caches as it goes.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.convert.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.IntParser;

/**
 * Reuses the RecordLoader4 pipeline but swaps in its own key table. It overrides the hooks so that
 * this layout's fields, rows and links are read, and it still calls the base readAllFields before
 * adding its own fields.
 */
class RecordLoader5 extends RecordLoader4 {
	/**
	 * Holds ten entries that map variable-data keys 123 through 132 to numeric ids spaced 2 apart;
	 * addRecords uses the id, formatted as text, as a link name.
	 */
	private static IDictionaryBase<Integer, Integer> TAG_IDS = createSmallIdMap();

	public RecordLoader5(Project p) {
		super(p);
		// This must happen before any read method runs, because every offset and key lookup below
		// goes through getKeyTable().
		setKeyTable(new TagTableB());
	}

	/**
	 * Keys are consecutive and ids step by 2, so key 125 maps to 0xb4001a4 and key 132 maps to
	 * 0xb4001b2.
	 */
	private static IDictionaryBase<Integer, Integer> createSmallIdMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<>();
		map.put(123, 0xb4001a0);
		map.put(124, 0xb4001a2);
		map.put(125, 0xb4001a4);
		map.put(126, 0xb4001a6);
		map.put(127, 0xb4001a8);
		map.put(128, 0xb4001aa);
		map.put(129, 0xb4001ac);
		map.put(130, 0xb4001ae);
		map.put(131, 0xb4001b0);
		map.put(132, 0xb4001b2);
		return map;
	}

	@Override
	void addRecords(TaskImpl task, IDictionaryBase<Integer, byte[]> varData) {
		// The bound 0x85 makes i run from 123 to 132 inclusive, which are exactly the TAG_IDS
		// keys, so the TAG_IDS lookup below always finds an entry. Keys absent from varData are
		// skipped, so each present key adds exactly one link. For example, an entry at 127 gives a
		// link named from 0xb4001a8.
		for (int i = 123; (i) < 0x85; i++) {
			if (varData.containsKey(i)) {
				ExternalLink link = new ExternalLink();
				link.setName(IntParser.formatInt(TAG_IDS.get(i)));
				// The link index is the entry's first four bytes read as an int32.
				link.setIndex(ByteReader.readInt32At(varData.get(i), 0));
				task.getSettings().add(link);
			}
		}
	}

	@Override
	protected void applySection(TaskImpl task, byte[] body,
			IDictionaryBase<Integer, byte[]> reader) {
		// Adds two dependency entries unconditionally: one read from the dictionary under
		// keyAt(0xB), and one collected from the secondary part of the body bytes.
		PrimaryTableReader ptReader = new PrimaryTableReader(getFactory());
		task.getDependencies().add(ptReader.readEntries(reader, getKeyTable().keyAt(0xB)));
		task.getDependencies().add(ptReader.collectSecondary(body));
	}

	@Override
	protected void readHeader(TaskImpl task, StreamBlocks reader) {
		// When this guard fails, the task keeps whatever property values it already had. Main
		// properties are read first, then the code value and the period values, all from the same
		// fixed block.
		if (reader.getFixedData().length > 0x107 && !task.getProperty(TaskProperties.SKIP_FIELD_DATA).getValue()) {
			readMainProperties(task, reader.getFixedData());
			applyCodeValue(task, reader.getFixedData());
			applyPeriodValues(task, reader.getFixedData());
		}
	}

	@Override
	protected void readBody(TaskImpl task, StreamBlocks reader) {
		// The gate checks the length of the fixed block, not the flag block, so the body follows
		// the same condition as the header and footer.
		if (reader.getFixedData().length > 0x107 && !task.getProperty(TaskProperties.SKIP_FIELD_DATA).getValue()) {
			readFlagProperties(task, reader.getFlagData());
		}
	}

	@Override
	protected void readFooter(TaskImpl task, StreamBlocks reader) {
		if (reader.getFixedData().length > 0x107 && !task.getProperty(TaskProperties.SKIP_FIELD_DATA).getValue()) {
			// Rows come first, then links, item properties, index-based fields and version values,
			// all from the same variable-data dictionary.
			readScheduleRows(task, reader.getVarData(), reader.getFixedData(), reader.getFlagData());
			addRecords(task, reader.getVarData());
			applyItemProperties(task);
			readAllFields(task, reader.getVarData());
			applyVersionValues(task, reader.getVarData());
		}
	}

	@Override
	protected void readAllFields(TaskImpl task, IDictionaryBase<Integer, byte[]> varData) {
		// The base fields are read first, so the two short fields set below are applied on top of
		// whatever the base class stored.
		super.readAllFields(task, varData);
		if (varData.containsKey(getKeyTable().keyAt(6))) {
			byte[] indexData = varData.get(getKeyTable().keyAt(6));
			// The reader's entries map a key to a byte offset inside this same indexData array.
			IntPairIndexReader ipReader = new IntPairIndexReader(indexData);
			int key = getKeyTable().keyFor(0xb400462);
			if (ipReader.getEntries().containsKey(key)) {
				int xset = (Integer) ipReader.getEntries().get(key);
				// A short needs two bytes at the offset, so an offset of 10 requires a length of
				// at least 12. When that fails, SHORT_FIELD_462 falls back to the factory default,
				// while SHORT_FIELD_45F below is simply left unset.
				if (indexData.length >= (xset + 2)) {
					task.setProperty(TaskProperties.SHORT_FIELD_462, ArrayConverter.toUnsigned(
							ByteReader.readShort(indexData, xset), 8));
				} else {
					task.setProperty(TaskProperties.SHORT_FIELD_462, getFactory().resolveKey(FactoryKeys.DEFAULT_SHORT_VALUE));
				}
			}
			key = getKeyTable().keyFor(0xb40045f);
			if (ipReader.getEntries().containsKey(key)) {
				int xset = (Integer) ipReader.getEntries().get(key);
				if (indexData.length >= (xset + 2)) {
					task.setProperty(TaskProperties.SHORT_FIELD_45F, ArrayConverter.toUnsigned(
							ByteReader.readShort(indexData, xset), 8));
				}
			}
		}
	}

	/**
	 * Collects an optional row 0 from the fixed block and up to ten more rows, with uids 1 to 10,
	 * from the index block at keyAt(6). It then replaces the task's children with exactly those
	 * rows.
	 */
	private void readScheduleRows(TaskImpl task, IDictionaryBase<Integer, byte[]> varData,
			byte[] remainingData, byte[] remainingData2) {
		ObjectList rows = new ObjectList<>();
		Node2 ss = new Node2(task);
		// Row 0 is built when its duration is positive or its date's year is above 0x7BF; either
		// test alone is enough.
		if (ByteReader.readDuration(remainingData, getKeyTable().keyFor(0xb40001b)).getDouble() > 0
				|| ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb40002b), getFactory())
						.getYear() > 0x7BF) {
			ss.setUid(0);
			// linkLeft receives three values in this order: a percent, a date taken from key
			// 0xb40002c, and a scaled duration. linkRight receives the date from 0xb40002b.
			ss.linkLeft(ByteReader.readPercent(remainingData, getKeyTable().keyFor(0xb400006)).copy());
			// The stored double is divided by 100, so a stored 5000 gives a scale of 50.0.
			ss.setScale(ByteReader.readDouble(remainingData, getKeyTable().keyAt(3)) / 100);
			ss.linkTarget(getFactory()
					.fromValue(ByteReader.readDuration(remainingData, getKeyTable().keyFor(0xb40001b))
							.normalize())
					.copy());
			// The unsigned short at keyAt(1) is looked up in the type-code map, and the factory's
			// code for typeCode32 is used when it is missing.
			ss.setNumber((Integer) ByteReader.valueOrDefault(getTypeCodeMap(),
					ArrayConverter.toUnsigned(ByteReader.readShort(remainingData, getKeyTable().keyAt(1)), 8),
					getFactory().codeFor(DataTypeCodes.typeCode32)));
			ss.linkLeft(ByteReader
					.readDateTime(remainingData, getKeyTable().keyFor(0xb40002c), getFactory())
					.normalize());
			ss.linkRight(ByteReader
					.readDateTime(remainingData, getKeyTable().keyFor(0xb40002b), getFactory())
					.normalize());
			// Here the division by 100 is applied after toFixed, and the result is converted with
			// unit 5.
			ss.linkLeft(getFactory()
					.fromScaledValue(ByteReader
							.toDurationLong(
									ArrayConverter
											.toFixed(ByteReader.readDouble(remainingData,
													getKeyTable().keyFor(0xb400001)), 14)
											/ 100,
									0x5)
							.normalize())
					.copy());
			rows.append(ss);
			// Cache slot 0 is cleared before it is refilled, so a key missing from varData leaves
			// no value from an earlier read. These caches are touched only when row 0 is built.
			if (task.getEndCache().containsKey(0)) {
				task.getEndCache().remove(0);
			}
			if (task.getStartCache().containsKey(0)) {
				task.getStartCache().remove(0);
			}
			if (varData.containsKey(getKeyTable().keyAt(4))) {
				task.getEndCache().put(0, varData.get(getKeyTable().keyAt(4)));
			}
			if (varData.containsKey(getKeyTable().keyAt(5))) {
				task.getStartCache().put(0, varData.get(getKeyTable().keyAt(5)));
			}
		}
		if (varData.containsKey(getKeyTable().keyAt(6))) {
			byte[] indexData = varData.get(getKeyTable().keyAt(6));
			ByteArrayIndexReader baiReader = new ByteArrayIndexReader(indexData);
			// ten further rows, 11 keys apart; the last five are shifted by another 7 keys
			for (int i = 0; i < 10; i++) {
				// Keys are offset from each base key by ix. For i = 0 to 4, ix is 0, 11, 22, 33
				// and 44. For i = 5, ix is 55 + 7 = 62, and for i = 9 it is 99 + 7 = 106.
				int ix = (11 * i);
				if (i >= 5) {
					ix = ix + 7;
				}
				int j = i + 1;
				// Slot j is cleared before any checks, so a row that fails them ends up with no
				// cached start or end data.
				if (task.getEndCache().containsKey(j)) {
					task.getEndCache().remove(j);
				}
				if (task.getStartCache().containsKey(j)) {
					task.getStartCache().remove(j);
				}
				// A row needs both its date entry and its duration entry; if either is missing,
				// that row is skipped.
				if (baiReader.getEntries().containsKey(getKeyTable().keyFor(0xb4001e2) + ix)
						&& baiReader.getEntries().containsKey(getKeyTable().keyFor(0xb4001e7) + ix)) {
					DateValue dur = ByteReader.readDateTime(
							(byte[]) baiReader.getEntries().get(getKeyTable().keyFor(0xb4001e2) + ix), 0,
							getFactory()).normalize();
					Duration dur2 = ByteReader.readDuration(
							(byte[]) baiReader.getEntries().get(getKeyTable().keyFor(0xb4001e7) + ix), 0)
							.normalize();
					// Unlike row 0, this row needs both a positive duration and a year above
					// 0x7BF.
					if ((dur2.getDouble() > 0 && dur.getYear() > 0x7BF)) {
						Node2 ss2 = new Node2(task);
						ss2.setUid(j);
						ss2.linkRight(dur.normalize());
						ss2.linkTarget(getFactory().fromValue(dur2.normalize()).copy());
						if (baiReader.getEntries().containsKey(getKeyTable().keyFor(0xb4001e2) + ix + 1)) {
							ss2.linkLeft(ByteReader
									.readDateTime(
											(byte[]) baiReader.getEntries()
													.get(getKeyTable()
															.keyFor(0xb4001e3) + ix),
											0, getFactory())
									.normalize());
						}
						// The optional percent and scaled-duration entries are each added through
						// linkLeft only when their key is present.
						if (baiReader.getEntries().containsKey(getKeyTable().keyFor(0xb4001e4) + ix)) {
							ss2.linkLeft(ByteReader
									.readPercent(
											(byte[]) baiReader.getEntries().get(getKeyTable().keyFor(0xb4001e4) + ix),
											0)
									.copy());
						}
						if (baiReader.getEntries().containsKey(getKeyTable().keyFor(0xb4001e5) + ix)) {
							ss2.linkLeft(getFactory()
									.fromScaledValue(ByteReader.readDurationScaled(
											(byte[]) baiReader.getEntries()
													.get(getKeyTable().keyFor(0xb4001e5) + ix),
											0)
											.normalize())
									.copy());
						}
						rows.append(ss2);
						// The raw end and start entries at keyAt(9)+ix and keyAt(0xA)+ix are
						// cached only for rows that were appended.
						if (baiReader.getEntries().containsKey(getKeyTable().keyAt(9) + ix)) {
							task.getEndCache().put(j,
									baiReader.getEntries().get(getKeyTable().keyAt(9) + ix));
						}
						if (baiReader.getEntries().containsKey(getKeyTable().keyAt(0xA) + ix)) {
							task.getStartCache().put(j,
									baiReader.getEntries().get(getKeyTable().keyAt(0xA) + ix));
						}
					}
				}
			}
		}
		// If no row qualifies, the children become an empty list.
		task.setChildren(new NodeList2(task, rows));
	}

	/**
	 * Reads the scalar task properties from fixed offsets. Dates are normalized, and durations
	 * pair an int32 value with an unsigned-short unit. Code fields are mapped through lookup
	 * tables, falling back to -1 when the code is absent.
	 */
	private void readMainProperties(TaskImpl task, byte[] remainingData) {
		// The stored number is divided by a constant decoded from bytes, and a copy of the result
		// is stored.
		task.setProperty(
				TaskProperties.NUMBER_FIELD_07,
				DecimalNumber.divide(
						ByteReader.readNumber(remainingData, getKeyTable().keyFor(0xb400007)),
						new DecimalNumber(
								ByteUtil.decode(new byte[] { -55, -127, 59 }))).copy());
		// The unit is the 2-byte short stored right after this field's 32-bit value, at key + 4.
		task.setProperty(
				TaskProperties.DURATION_FIELD_1C,
				getFactory()
						.fromValue(
								ByteReader
										.toDurationLong(
												ByteReader.readInt32At(remainingData, getKeyTable()
														.keyFor(0xb40001c)),
												ArrayConverter.toUnsigned(ByteReader.readShort(
														remainingData, getKeyTable().keyFor(0xb40001c)
																+ 4), 8)).normalize()).copy());
		task.setProperty(TaskProperties.DATE_FIELD_2A,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb40002a), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_29,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400029), getFactory())
						.normalize());
		// Scaled fields follow one recipe: read the double, divide it by 100, pass it through
		// toFixed with 14, and convert the result with unit 5.
		task.setProperty(
				TaskProperties.SCALED_FIELD_02,
				getFactory()
						.fromScaledValue(
								ByteReader.toDurationLong(
										ArrayConverter
												.toFixed(
														ByteReader.readDouble(remainingData,
																getKeyTable().keyFor(0xb400002)) / 100,
														14), 5).normalize()).copy());
		// The stored int32 is passed to the factory indexer, and the lookup result is stored as
		// the property.
		task.setProperty(
				TaskProperties.INDEXED_FIELD_192,
				getFactory()
						.getIndexer()
						.lookup(ByteReader.readInt32At(remainingData, getKeyTable().keyFor(0xb400192))));
		task.setProperty(TaskProperties.DATE_FIELD_12,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400012), getFactory())
						.normalize());
		task.setProperty(
				TaskProperties.CODE_FIELD_11,
				(Integer) ByteReader.valueOrDefault(getSmallIdMap(), ArrayConverter.toUnsigned(
						ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400011)), 8), -1));
		task.setProperty(TaskProperties.PERCENT_FIELD_05,
				ByteReader.readPercent(remainingData, getKeyTable().keyFor(0xb400005)).copy());
		task.setProperty(TaskProperties.DATE_FIELD_5D,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb40005d), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_1B5,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb4001b5), getFactory())
						.normalize());
		// The same unsigned short at keyAt(0) serves as the DURATION_FORMAT code and as the unit
		// for DURATION_FIELD_1D and DURATION_FIELD_1F, which read it again.
		int typeCode = ArrayConverter.toUnsigned(
				ByteReader.readShort(remainingData, getKeyTable().keyAt(0x0)), 8);
		task.setProperty(TaskProperties.DURATION_FORMAT, (Integer) ByteReader.valueOrDefault(getTypeCodeMap(), typeCode, -1));
		task.setProperty(
				TaskProperties.DURATION_FIELD_1D,
				getFactory()
						.fromValue(
								ByteReader.toDurationLong(
										ByteReader.readInt32At(remainingData, getKeyTable()
												.keyFor(0xb40001d)),
										ArrayConverter.toUnsigned(ByteReader.readShort(
												remainingData, getKeyTable().keyAt(0x0)), 8))
										.normalize()).copy());
		// This uses the literal offset 0x40 rather than the key table. A short of 0x0021 sets the
		// flag, and 0x0001 clears it.
		task.setProperty(TaskProperties.FLAG_40_20,
				new Flag((ArrayConverter.toUnsigned(ByteReader.readShort(remainingData, 0x40), 8) & 0x20) != 0));
		task.setProperty(TaskProperties.DATE_FIELD_26,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400026), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_25,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400025), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_24,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400024), getFactory())
						.normalize());
		// A stored 2500.0 gives 25.0.
		task.setProperty(TaskProperties.RATIO_FIELD_08,
				Double.valueOf(ByteReader.readDouble(remainingData, getKeyTable().keyFor(0xb400008))
						/ Integer.valueOf(100).doubleValue()));
		task.setProperty(
				TaskProperties.CODE_FIELD_C8,
				(Integer) ByteReader.valueOrDefault(getCellOrderMap(),
						ArrayConverter.toUnsigned(
								ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb4000c8)), 8), -1));
		task.setProperty(TaskProperties.DATE_FIELD_28,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400028), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_27,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400027), getFactory())
						.normalize());
		// This must stay before FORMATTED_FIELD_14, which reads this property back as its format;
		// moving it later would hand that call whatever value was set earlier.
		task.setProperty(
				TaskProperties.FORMAT_FIELD_14,
				(Integer) ByteReader.valueOrDefault(
						getTypeCodeMap(),
						ArrayConverter.toUnsigned(
								ByteReader.readShort(remainingData, getKeyTable().keyAt(0x2)), 8), -1));
		// The int32 is divided by 3 in integer arithmetic before formatting, so a stored 10
		// becomes 3.
		task.setProperty(
				TaskProperties.FORMATTED_FIELD_14,
				GraphicsCanvas
						.fromIntWithFormat(
								getFactory(),
								ByteReader.readInt32At(remainingData, getKeyTable().keyFor(0xb400014)) / 3,
								task.getProperty(TaskProperties.FORMAT_FIELD_14).intValue()).copy());
		task.setProperty(TaskProperties.SHORT_FIELD_55,
				ArrayConverter.toUnsigned(
						ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400055)), 8));
		task.setProperty(TaskProperties.SHORT_FIELD_20,
				ArrayConverter.toUnsigned(
						ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400020)), 8));
		task.setProperty(TaskProperties.SHORT_FIELD_21,
				ArrayConverter.toUnsigned(
						ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400021)), 8));
		task.setProperty(TaskProperties.DATE_FIELD_172,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400172), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_171,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400171), getFactory())
						.normalize());
		task.setProperty(TaskProperties.SHORT_FIELD_19,
				ArrayConverter.toUnsigned(
						ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400019)), 8));
		task.setProperty(
				TaskProperties.SCALED_FIELD_00,
				getFactory()
						.fromScaledValue(
								ByteReader.toDurationLong(
										ArrayConverter
												.toFixed(
														ByteReader.readDouble(remainingData,
																getKeyTable().keyFor(0xb400000)) / 100,
														14), 5).normalize()).copy());
		task.setProperty(TaskProperties.PERCENT_FIELD_0A,
				ByteReader.readPercent(remainingData, getKeyTable().keyFor(0xb40000a)).copy());
		task.setProperty(
				TaskProperties.DURATION_FIELD_1F,
				getFactory()
						.fromValue(
								ByteReader.toDurationLong(
										ByteReader.readInt32At(remainingData, getKeyTable()
												.keyFor(0xb40001f)),
										ArrayConverter.toUnsigned(ByteReader.readShort(
												remainingData, getKeyTable().keyAt(0x0)), 8))
										.normalize()).copy());
		task.setProperty(
				TaskProperties.SCALED_FIELD_04,
				getFactory()
						.fromScaledValue(
								ByteReader.toDurationLong(
										ArrayConverter
												.toFixed(
														ByteReader.readDouble(remainingData,
																getKeyTable().keyFor(0xb400004)) / 100,
														14), 5).normalize()).copy());
		task.setProperty(TaskProperties.DATE_FIELD_63,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400063), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_23,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400023), getFactory())
						.normalize());
		task.setProperty(TaskProperties.DATE_FIELD_64,
				ByteReader.readDateTime(remainingData, getKeyTable().keyFor(0xb400064), getFactory())
						.normalize());
		task.setProperty(
				TaskProperties.CODE_FIELD_80,
				(Integer) ByteReader.valueOrDefault(getStatusCodeMap(),
						ArrayConverter.toUnsigned(
								ByteReader.readShort(remainingData, getKeyTable().keyFor(0xb400080)), 8), -1));
	}

	/**
	 * Reads bytes 8 through 13 of the flag block directly, so the block needs at least 14 bytes.
	 * Two flags come from the key table's matchFirstItem; FLAG_FIELD_47 stores that result as is,
	 * and the others wrap it in a Flag.
	 */
	private void readFlagProperties(TaskImpl task, byte[] rawTaskFlags) {
		task.setProperty(TaskProperties.FLAG_FIELD_13, new Flag(getKeyTable().matchFirstItem(0xb400013, rawTaskFlags)));
		task.setProperty(TaskProperties.FLAG_FIELD_47, getKeyTable().matchFirstItem(0xb400047, rawTaskFlags));
		// A byte of 0x30 at index 11 has bit 0x10 set, so this flag is true.
		task.setProperty(TaskProperties.FLAG_11_10,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[11], 6) & 0x10) != 0));
		// This flag is inverted: it is true when bit 0x2 of byte 12 is clear, and it is built with
		// an extra true argument.
		task.setProperty(TaskProperties.FLAG_12_02,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[12], 6) & 0x2) == 0, true));
		task.setProperty(TaskProperties.FLAG_10_80,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[10], 6) & 0x80) != 0));
		task.setProperty(TaskProperties.FLAG_10_02,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[10], 6) & 0x2) != 0));
		task.setProperty(TaskProperties.FLAG_13_04,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[13], 6) & 0x4) != 0));
		task.setProperty(TaskProperties.FLAG_13_02,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[13], 6) & 0x2) != 0));
		task.setProperty(TaskProperties.FLAG_08_20,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[8], 6) & 0x20) != 0));
		task.setProperty(TaskProperties.FLAG_10_08,
				new Flag((ArrayConverter.toUnsigned(rawTaskFlags[10], 6) & 0x8) != 0));
		task.setProperty(TaskProperties.FLAG_FIELD_F6,
				new Flag(getKeyTable().matchFirstItem(0xb4000f6, rawTaskFlags)));
	}
}
