/*
 * Fills a ProjectTask from the blocks of one task record by overriding the read hooks of
 * DataSeriesInfo. readHeader decodes fixed offsets in the second block into costs, dates, codes
 * and durations. readBody reads flag bits from the first block, readDataMap reads keyed entries of
 * the data map, and applyExtras and applyLateFields handle the last and third blocks. Every offset
 * and dictionary key comes from the key table, so the large integer constants are lookup keys for
 * it rather than byte positions. Period data becomes Node2 children of the task plus entries in
 * its start and finish data caches, keyed by period uid.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 * Reads TASK stream entities.
 */
class TaskBlockParser extends DataSeriesInfo {
	// #region Fields

	private StyleRuleSet helper;

	// #endregion

	// #region Constructors

	/**
	 * Creates a parser for the specified project.
	 * 
	 * @param project
	 *            The project.
	 */
	public TaskBlockParser(Project project) {
		super(project);
		setOffsetTable(new RecordOffsetTable());
		// The helper is built for the same project and is used only by applySection, which turns
		// the data map and the standard values into task dependencies.
		setHelper(new StyleRuleSet(project));
	}

	// #endregion

	// #region Properties

	protected StyleRuleSet getHelper() {
		return helper;
	}

	protected void setHelper(StyleRuleSet value) {
		helper = value;
	}

	// #endregion

	// #region Methods

	void readDateFields(ProjectTask task, byte[] value) {
		// getIndexValue maps each field key to a byte offset inside value. This field is a 32-bit
		// amount passed to createDuration with 0 as the second argument, so no following word is
		// read.
		task.set(TypeCodeTable2.objectCode14, getFactory().fromDuration(ByteReader.createDuration(
				ByteReader.readInt32(value, getKeyTable().getIndexValue(188743709)), 0).toDuration()).copy());

		// Start and finish are six-byte fields: a 32-bit amount at the offset, then a 16-bit word
		// at offset + 4 made unsigned by toUnsigned and passed as the second argument of
		// createDuration.
		DateTimeValue startValue = getFactory().fromDuration(ByteReader.createDuration(
				ByteReader.readInt32(value, getKeyTable().getIndexValue(188743711)),
				ArrayConverter.toUnsigned(
						Integer.valueOf(ByteReader.readInt16(value, getKeyTable().getIndexValue(188743711) + 4)),
						8)));
		task.set(TypeCodeTable2.objectCode65, startValue.copy());

		DateTimeValue finishValue = getFactory().fromDuration(ByteReader.createDuration(
				ByteReader.readInt32(value, getKeyTable().getIndexValue(188743708)),
				ArrayConverter.toUnsigned(
						Integer.valueOf(ByteReader.readInt16(value, getKeyTable().getIndexValue(188743708) + 4)),
						8)));
		task.set(TypeCodeTable2.objectCode57, finishValue.copy());

		// These doubles are stored scaled by 100: a raw 4800.0 becomes 48.0, roundTo with 14 trims
		// it, and createDuration receives 5 as its second argument. objectCode17 is later
		// multiplied in readAllFields to produce objectCode63.
		task.set(TypeCodeTable2.objectCode17, getFactory().fromValue(ByteReader
				.createDuration(ArrayConverter.roundTo(
						Double.valueOf(ByteReader.readDouble(value, getKeyTable().getIndexValue(188743680))
								/ 100.0),
						14), 5)
				.toDuration()).copy());

		task.set(TypeCodeTable2.objectCode66, getFactory().fromValue(ByteReader
				.createDuration(ArrayConverter.roundTo(
						Double.valueOf(ByteReader.readDouble(value, getKeyTable().getIndexValue(188743684))
								/ 100.0),
						14), 5)
				.toDuration()).copy());

		task.set(TypeCodeTable2.objectCode60, getFactory().fromValue(ByteReader
				.createDuration(ArrayConverter.roundTo(
						Double.valueOf(ByteReader.readDouble(value, getKeyTable().getIndexValue(188743682))
								/ 100.0),
						14), 5)
				.toDuration()).copy());
	}

	/**
	 * The two results are appended in this order: first the rules parsed from the data map for key
	 * 188743680, then the ones collected from the standard values.
	 */
	@Override
	protected void applySection(ProjectTask task, byte[] standardValues, IDictionaryBase<Integer, byte[]> dataMap) {
		task.getDependencies().add(getHelper().parseRules(dataMap, 188743680));
		task.getDependencies().add(getHelper().collectSecondary(standardValues));
	}

	@Override
	protected void applyExtras(ProjectTask task, StreamBlocks info) {
		// Secondary dates are read before the null check because readSecondaryDates has its own
		// branch for a missing or short last block.
		readSecondaryDates(task, info.getSecondBlock(), info.getLastBlock());
		if (info.getLastBlock() == null) {
			return;
		}
		// The first 16 bytes of the last block hold a GUID, which is combined through xorWith and
		// stored upper-cased. Blocks shorter than 16 bytes leave stringCode101 unchanged.
		if (info.getLastBlock().length >= 16) {
			task.set(TypeCodeTable2.stringCode101.asRawKey(),
					StringHelper.toUpper(ByteReader.readGuid(info.getLastBlock(), 0).xorWith(ByteUtil.decode(new byte[] { -68 }))));
		}

		// The double at byte 16 needs 24 bytes in all. It is skipped for tasks with objectCode4
		// set, and when every byte of the block is zero, so an empty block keeps the duration
		// value the task already has.
		if ((!task.get(TypeCodeTable2.objectCode4).getValue())
				&& (info.getLastBlock().length >= 16 + 8)) {
			if (!ByteArrayUtil.isAllZero(info.getLastBlock())) {
				task.setDurationValue(ByteReader.readDouble(info.getLastBlock(), 16));
			}
		}
	}

	@Override
	protected void applyLateFields(ProjectTask task, StreamBlocks info) {
		// Flags live only in the third block; when it is null the flag fields keep their earlier
		// values.
		if (info.getThirdBlock() != null) {
			readFlags(task, info.getThirdBlock());
		}
	}

	@Override
	protected void readHeader(ProjectTask task, StreamBlocks info) {
		// Core fields and date fields read fixed offsets of the second block. They are read only
		// for tasks whose objectCode4 flag is false and whose second block is longer than 201
		// bytes.
		if (!task.get(TypeCodeTable2.objectCode4).getValue()) {
			if (info.getSecondBlock().length > 201) {
				readCoreFields(task, info.getSecondBlock());
				readDateFields(task, info.getSecondBlock());
			}
		}
	}

	@Override
	protected void readBody(ProjectTask task, StreamBlocks info) {
		// Seeds the duration value from the integer intCode1 (5 becomes 5.0). This happens
		// whatever the guard below decides.
		task.setDurationValue((double) task.get(TypeCodeTable2.intCode1).intValue());

		// The guard tests the second block's length even though the flags are read from the first
		// block, matching readHeader.
		if ((!task.get(TypeCodeTable2.objectCode4).getValue())
				&& (info.getSecondBlock().length > 201)) {
			readBooleans(task, info.getFirstBlock());
		}
	}

	@Override
	protected void readAllFields(ProjectTask task, IDictionaryBase<Integer, byte[]> dict) {
		// Each key is turned into a dictionary key by the key table. An absent entry leaves the
		// matching task field as it was, except where an else branch below sets a default.
		int MaxVar = getKeyTable().getIndexValue(188743849);

		if (dict.containsKey(MaxVar)) {
			task.set(TypeCodeTable2.objectCode59, ByteReader.readDecimal(dict.get(MaxVar), 0).getCostValue());
		}

		int VarName = getKeyTable().getIndexValue(188743844);

		if (dict.containsKey(VarName)) {
			// Scaled by 100 like the durations in readDateFields: a raw 1000.0 is stored as 10.0.
			task.set(TypeCodeTable2.objectCode61, getFactory().fromValue(ByteReader
					.createDuration(ArrayConverter.roundTo(
							Double.valueOf(ByteReader.readDouble(dict.get(VarName), 0) / 100.0),
							14), 5)));
		}

		// VarName is reused for every following lookup, so each block depends only on the
		// assignment directly above it.
		VarName = getKeyTable().getIndexValue(188743792);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode6, ByteReader.readString(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188743694);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode2, ByteReader.readString(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188743695);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode103, ByteReader.readText(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188743848);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode54, ByteReader.readDecimal(dict.get(VarName), 0).getCostValue());
		}

		// objectCode22 records only whether the entry exists; the entry's bytes are not read.
		task.set(TypeCodeTable2.objectCode22,
				new BoolFlag(dict.containsKey(getKeyTable().getIndexValue(188743809))));

		VarName = getKeyTable().getIndexValue(188743850);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode68, ByteReader.readDecimal(dict.get(VarName), 0).getCostValue());
		}

		VarName = getKeyTable().getIndexValue(188743845);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode67, getFactory().fromValue(ByteReader
					.createDuration(ArrayConverter.roundTo(
							Double.valueOf(ByteReader.readDouble(dict.get(VarName), 0) / 100.0),
							14), 5).toDuration()));
		}

		// objectCode62 is the sum of objectCode61 and objectCode67. If their entries were missing,
		// it uses whatever values those fields already held.
		task.set(TypeCodeTable2.objectCode62, getFactory().fromValue(Duration.add(
				task.get(TypeCodeTable2.objectCode61).getValue(),
				task.get(TypeCodeTable2.objectCode67).getValue())));

		// objectCode63 multiplies objectCode17 from readDateFields by the sum just computed, so
		// this line must stay after the addition.
		task.set(TypeCodeTable2.objectCode63, getFactory().fromValue(Duration.multiply(task.get(TypeCodeTable2.objectCode17).getValue(),
				task.get(TypeCodeTable2.objectCode62).getValue().toDuration())).copy());

		VarName = getKeyTable().getIndexValue(188743696);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode7, ByteReader.readString(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188743897);

		if (dict.containsKey(VarName)) {
			readStringFields(task, dict.get(VarName));
		}

		VarName = getKeyTable().getIndexValue(188744802);

		if (dict.containsKey(VarName)) {
			// The else branch stores the factory default for fieldKey58, so intCode90 is written
			// on every call whether or not the entry exists.
			task.set(TypeCodeTable2.intCode90,
					ArrayConverter.toUnsigned(Integer.valueOf(ByteReader.readInt16(dict.get(VarName), 0)), 8));
		} else {
			task.set(TypeCodeTable2.intCode90, getFactory().getDefaultValue(ContextKeys.fieldKey58));
		}

		VarName = getKeyTable().getIndexValue(188743912);

		// intCode35 and intCode36 are read only when booleanCode32Flagged is true. The second key
		// comes from getDataValue(192) rather than getIndexValue.
		if (task.get(TypeCodeTable2.booleanCode32Flagged).booleanValue()) {
			if (dict.containsKey(VarName)) {
				task.set(TypeCodeTable2.intCode35, Integer.valueOf(ByteReader.readInt32(dict.get(VarName), 0)));
			}
		}

		VarName = getKeyTable().getDataValue(192);

		if (task.get(TypeCodeTable2.booleanCode32Flagged).booleanValue()) {
			if (dict.containsKey(VarName)) {
				task.set(TypeCodeTable2.intCode36, Integer.valueOf(ByteReader.readInt32(dict.get(VarName), 0)));
			}
		}

		// Status fields run before monetary fields. readMonetaryFields can reset objectCode106
		// when stringCode114 has no entry.
		readStatusFields(task, dict);

		readMonetaryFields(task, dict);

		VarName = getKeyTable().getIndexValue(188744799);

		if (dict.containsKey(VarName)) {
			byte[] op9 = dict.get(VarName);
			// An entry shorter than the 2 bytes of the 16-bit read is ignored.
			if (op9.length >= 2) {
				task.set(TypeCodeTable2.intCode89,
						ArrayConverter.toUnsigned(Integer.valueOf(ByteReader.readInt16(op9, 0)), 8));
			}
		}

		VarName = getKeyTable().getIndexValue(188744823);

		if (dict.containsKey(VarName)) {
			byte[] op11 = dict.get(VarName);
			// Uses the same GUID decoding as applyExtras, but only for entries of exactly 16
			// bytes. Whichever of the two runs later sets the final stringCode101.
			if (op11 != null && op11.length == 16) {
				task.set(TypeCodeTable2.stringCode101.asRawKey(),
						StringHelper.toUpper(ByteReader.readGuid(op11, 0).xorWith(ByteUtil.decode(new byte[] { -68 }))));
			}
		}

		VarName = getKeyTable().getIndexValue(188744049);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode79, ByteReader.readDate(dict.get(VarName), 0, getFactory()).toDateValue());
		}

		VarName = getKeyTable().getIndexValue(188744050);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode80, ByteReader.readDate(dict.get(VarName), 0, getFactory()).toDateValue());
		}

		VarName = getKeyTable().getIndexValue(188744819);
		if (dict.containsKey(VarName)) {
			// The entry must hold at least the 8 bytes of the double read at offset 0. The value
			// is divided by 100 as above.
			if (dict.get(VarName).length >= 8) {
				task.set(TypeCodeTable2.objectCode91, getFactory()
						.fromValue(ByteReader.createDuration(
								ArrayConverter.roundTo(
										Double.valueOf(ByteReader.readDouble(dict.get(VarName), 0) / 100.0),
										14), 5)
								.toDuration()));
			}
		}

		VarName = getKeyTable().getIndexValue(188744820);
		if (dict.containsKey(VarName)) {
			if (dict.get(VarName).length >= 8) {
				task.set(TypeCodeTable2.objectCode92, getFactory()
						.fromValue(ByteReader.createDuration(
								ArrayConverter.roundTo(
										Double.valueOf(ByteReader.readDouble(dict.get(VarName), 0) / 100.0),
										14), 5)
								.toDuration()));
			}
		}

		VarName = getKeyTable().getIndexValue(188744851);

		if (dict.containsKey(VarName)) {
			// Unlike the scaled doubles, this duration is read directly with readDuration and is
			// not divided by 100.
			task.set(TypeCodeTable2.objectCode107,
					getFactory().fromValue(ByteReader.readDuration(dict.get(VarName), 0).toDuration()));
		}

		VarName = getKeyTable().getIndexValue(188744852);

		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.objectCode108, ByteReader.readDecimal(dict.get(VarName), 0).getCostValue());
		}

		// readLateFields receives the same dictionary after every field above has been set.
		readLateFields(task, dict);
	}

	@Override
	protected void readDataMap(ProjectTask task, StreamBlocks info) {
		// Uses the same guard as readHeader. Baseline periods are read before the general fields,
		// and version values are applied last.
		if (!task.get(TypeCodeTable2.objectCode4).getValue()) {
			if (info.getSecondBlock().length > 201) {
				readBaseline(task, info.getDataMap(), info.getSecondBlock());

				readAllFields(task, info.getDataMap());
				applyVersionValues(task, info.getDataMap());
			}
		}
	}

	// Replaces base dates by the maximum value and puts the two dates in order.
	private void orderDates(ProjectTask task) {
		DateValue a = task.get(TypeCodeTable2.objectCode85).toDateValue();
		DateValue b = task.get(TypeCodeTable2.objectCode86).toDateValue();

		// Example: if a equals baseDate and b is a real date, a becomes maxValue and is after b.
		// objectCode85 then receives b and objectCode86 receives maxValue. Equal dates take the
		// else branch unchanged.
		if (DateValue.isEqualTo(a, ByteReader.baseDate)) {
			a = DateValue.maxValue.toDateValue();
		}

		if (DateValue.isEqualTo(b, ByteReader.baseDate)) {
			b = DateValue.maxValue.toDateValue();
		}

		if (DateValue.isAfter(a, b)) {
			task.set(TypeCodeTable2.objectCode85, b.toDateValue());
			task.set(TypeCodeTable2.objectCode86, a.toDateValue());
		} else {
			task.set(TypeCodeTable2.objectCode85, a.toDateValue());
			task.set(TypeCodeTable2.objectCode86, b.toDateValue());
		}
	}

	/**
	 * Builds period 0 from the current-value keys only when its start entry exists. Otherwise no
	 * child is added and cache entry 0 is left untouched.
	 */
	private void readPeriod(ProjectTask task, IDictionaryBase<Integer, byte[]> dict, byte[] data) {
		Node2 node = new Node2(task);

		int CellFormula = getKeyTable().getIndexValue(188743723);
		if (dict.containsKey(CellFormula)) {
			node.setUid(0);
			node.setStart(ByteReader.readDate(dict.get(CellFormula), 0, getFactory()).toDateValue());

			CellFormula = getKeyTable().getIndexValue(188743724);

			if (dict.containsKey(CellFormula)) {
				node.setFinish(ByteReader.readDate(dict.get(CellFormula), 0, getFactory()).toDateValue());
			}

			CellFormula = getKeyTable().getIndexValue(188743686);

			if (dict.containsKey(CellFormula)) {
				node.setCost(ByteReader.readDecimal(dict.get(CellFormula), 0).getCostValue());
			}

			int taskPrevOffset = getKeyTable().getDataValue(3);

			// The scale comes from the fixed block at getDataValue(3), divided by 100. The literal
			// 480 is used directly as a dictionary key, as a fallback when the block gives less
			// than 1E-07, for example a raw 0.0.
			node.setScale(ByteReader.readDouble(data, taskPrevOffset) / 100.0);

			if (node.getScale() < 1E-07 && (dict.containsKey(480))) {
				node.setScale(ByteReader.readDouble(dict.get(480), 0) / 100.0);
			}

			CellFormula = getKeyTable().getIndexValue(188743681);

			if (dict.containsKey(CellFormula)) {
				node.setDuration(getFactory().fromValue(
						ByteReader.readDuration(dict.get(CellFormula), 0).toDuration()));
			}

			int op5 = getKeyTable().getDataValue(1);

			if (dict.containsKey(op5)) {
				// The unsigned type code is mapped through getTypeCodeMap, and an unmapped code
				// gives -1. If the entry is missing, the number is left as the node had it.
				node.setNumber((Integer) ByteReader.valueOrDefault(getTypeCodeMap(),
						Integer.valueOf(ArrayConverter.toUnsigned(Integer.valueOf(ByteReader.readInt16(dict.get(op5),
								0)), 8)),
						Integer.valueOf(-1)));
			}

			CellFormula = getKeyTable().getIndexValue(188743707);

			if (dict.containsKey(CellFormula)) {
				// The work value is formatted with node.getNumber(), so the number must be set
				// before this step.
				node.setWork(getFactory().fromDurationWithFormat(
						ByteReader.readWorkDuration(dict.get(CellFormula), 0).toDuration(), node.getNumber()).copy());
			}

			// Cache entry 0 is removed before being refilled. A record without these entries
			// therefore does not keep bytes stored by an earlier call.
			task.getChildren().addItem(node);
			if (task.getFinishDataCache().containsKey(0)) {
				task.getFinishDataCache().remove(0);
			}
			if (task.getStartDataCache().containsKey(0)) {
				task.getStartDataCache().remove(0);
			}

			if (dict.containsKey(getKeyTable().getDataValue(4))) {
				task.getFinishDataCache().put(0, dict.get(getKeyTable().getDataValue(4)));
			}

			if (dict.containsKey(getKeyTable().getDataValue(5))) {
				task.getStartDataCache().put(0, dict.get(getKeyTable().getDataValue(5)));
			}
		}
	}

	private void readBaseline(ProjectTask task, IDictionaryBase<Integer, byte[]> dict, byte[] data) {
		// Period 0 is read first, then periods 1 to 10. completePeriods runs only after both
		// readers have added their children.
		readPeriod(task, dict, data);
		readNumericFields(task, dict);
		completePeriods(task);
	}

	private void readNumericFields(ProjectTask task, IDictionaryBase<Integer, byte[]> dict) {
		int recOffset = 11;

		// Ten period records lie 11 keys apart; the last five are shifted by 7 more keys.
		for (int periodIndex = 0; periodIndex < 10; periodIndex++) {
			// Example: for periodIndex 6 the start key is getIndexValue(188744162) + 66 + 7, which
			// is the base + 73. For periodIndex 4 it is the base + 44.
			int thisRecOffset = (periodIndex > 4) ? 7 : 0;

			// Period start
			if (dict.containsKey(getKeyTable().getIndexValue(188744162) + (recOffset * periodIndex) + thisRecOffset)) {
				if (dict.containsKey(
						getKeyTable().getIndexValue(188744167) + (recOffset * periodIndex) + thisRecOffset)) {
					DateValue PeriodStart = ByteReader
							.readDate(dict.get(
									getKeyTable().getIndexValue(188744162) + (recOffset * periodIndex) + thisRecOffset),
									0,
									getFactory())
							.toDateValue();
					Duration PeriodWork = ByteReader
							.readWorkDuration(
									dict.get(getKeyTable().getIndexValue(188744167) + (recOffset * periodIndex) + thisRecOffset),
									0)
							.toDuration();

					// A period is kept only when both its start and its work entries exist, the
					// work total is positive and the start year is after 1983. The uid is
					// periodIndex + 1, so these nodes take uids 1 to 10 after readPeriod's 0.
					if (PeriodWork.getTotal() > 0) {
						if (PeriodStart.getYear() > 1983) {
							Node2 node = new Node2(task);
							node.setUid(periodIndex + 1);
							node.setStart(PeriodStart.toDateValue());

							if (dict.containsKey(
									getKeyTable().getIndexValue(188744163) + (recOffset * periodIndex) + thisRecOffset)) {
								node.setFinish(ByteReader
										.readDate(dict.get(getKeyTable().getIndexValue(188744163)
												+ (recOffset * periodIndex)
												+ thisRecOffset),
										0,
										getFactory())
										.toDateValue());
							}

							if (dict.containsKey(
									getKeyTable().getIndexValue(188744164) + (recOffset * periodIndex) + thisRecOffset)) {
								node.setCost(ByteReader
										.readDecimal(dict.get(
												getKeyTable().getIndexValue(188744164)
														+ (recOffset * periodIndex)
														+ thisRecOffset),
												0)
										.getCostValue());
							}

							if (dict.containsKey(
									getKeyTable().getIndexValue(188744165) + (recOffset * periodIndex) + thisRecOffset)) {
								node.setDuration(getFactory().fromValue(ByteReader
										.readDuration(dict.get(getKeyTable()
												.getIndexValue(188744165)
												+ (recOffset * periodIndex)
												+ thisRecOffset),
												0)
										.toDuration()).copy());
							}

							// The number starts at -1 and is replaced only when the type code is
							// found in getTypeCodeMap.
							node.setNumber(-1);
							if (dict.containsKey(getKeyTable().getDataValue(7) + (recOffset * periodIndex) + thisRecOffset)) {
								int type = ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
										.readInt16(dict.get(getKeyTable().getDataValue(7)
												+ (recOffset * periodIndex)
												+ thisRecOffset),
												0)),
										8);
								if (getTypeCodeMap().containsKey(type)) {
									node.setNumber((Integer) getTypeCodeMap().get(type));
								}
							}

							// The work value is formatted only after the number is settled.
							node.setWork(getFactory().fromDurationWithFormat(PeriodWork.toDuration(), node.getNumber()).copy());

							if (dict.containsKey(
									getKeyTable().getDataValue(8) + (recOffset * periodIndex) + thisRecOffset)) {
								// Here the scale is a decimal converted by toScale with 15, not
								// the double divided by 100 that period 0 uses.
								node.setScale(ArrayConverter.toScale(ByteReader.readDecimal(
										dict.get(getKeyTable().getDataValue(8)
												+ (recOffset * periodIndex)
												+ thisRecOffset),
										0),
										15));
							}

							task.getChildren().addItem(node);
							// As in readPeriod, the cache entries for this uid are cleared before
							// being refilled, so old bytes are not kept.
							if (task.getFinishDataCache().containsKey(periodIndex + 1)) {
								task.getFinishDataCache().remove(periodIndex + 1);
							}
							if (task.getStartDataCache().containsKey(periodIndex + 1)) {
								task.getStartDataCache().remove(periodIndex + 1);
							}

							if (dict.containsKey(
									getKeyTable().getDataValue(9) + (recOffset * periodIndex) + thisRecOffset)) {
								task.getFinishDataCache().put(periodIndex + 1,
										dict.get(getKeyTable().getDataValue(9)
												+ (recOffset * periodIndex)
												+ thisRecOffset));
							}

							if (dict.containsKey(
									getKeyTable().getDataValue(10) + (recOffset * periodIndex) + thisRecOffset)) {
								task.getStartDataCache().put(periodIndex + 1,
										dict.get(getKeyTable().getDataValue(10)
												+ (recOffset * periodIndex)
												+ thisRecOffset));
							}
						}
					}
				}
			}
		}
	}

	private void readFlags(ProjectTask task, byte[] data) {
		// booleanCode118 and objectCode99 pass true as BoolFlag's second argument. booleanCode30
		// stores the raw match result without wrapping it.
		task.set(TypeCodeTable2.booleanCode118, new BoolFlag(getKeyTable().matchFirstItem(188744959, data), true));
		task.set(TypeCodeTable2.booleanCode121, new BoolFlag(getKeyTable().matchFirstItem(188744960, data)));

		task.set(TypeCodeTable2.objectCode99, new BoolFlag(getKeyTable().matchSecondItem(20, data), true));

		task.set(TypeCodeTable2.booleanCode30, getKeyTable().matchFirstItem(188745012, data));
	}

	private void readCoreFields(ProjectTask task, byte[] data) {
		// Every value is read at a fixed offset of the second block; readHeader's length guard is
		// the only bounds check made before these reads.
		task.set(TypeCodeTable2.objectCode5, ByteReader.readDecimal(data, getKeyTable().getIndexValue(188743687)).getCostValue());

		int taskNot = getKeyTable().getIndexValue(188743722);
		task.set(TypeCodeTable2.objectCode56, ByteReader.readDate(data, taskNot, getFactory()).toDateValue());

		task.set(TypeCodeTable2.objectCode55, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743721), getFactory()).toDateValue());

		// The 32-bit value is resolved to a position through the factory's indexer.
		task.set(TypeCodeTable2.objectCode72, getFactory().getIndexer()
				.indexOf(ByteReader.readInt32(data, getKeyTable().getIndexValue(188744082))));

		task.set(TypeCodeTable2.objectCode73, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743698), getFactory()).toDateValue());

		// Unsigned 16-bit codes are mapped through lookup tables, and valueOrDefault gives -1 for
		// any code that is not in the map.
		task.set(TypeCodeTable2.intCode71,
				(Integer) ByteReader.valueOrDefault(this.getStatusCodeMap(), Integer.valueOf(ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
						.readInt16(data, getKeyTable().getIndexValue(188743697))), 8)), -1));

		task.set(TypeCodeTable2.objectCode53, ByteReader.readDecimal(data, getKeyTable().getIndexValue(188743685)).getCostValue());

		task.set(TypeCodeTable2.objectCode75, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743773), getFactory()).toDateValue());

		task.set(TypeCodeTable2.objectCode74,
				ByteReader.readDate(data, getKeyTable().getIndexValue(188744117), getFactory()).toDateValue());

		task.set(TypeCodeTable2.intCode16,
				(Integer) ByteReader.valueOrDefault(this.getTypeCodeMap(),
						Integer.valueOf(ArrayConverter.toUnsigned(Integer.valueOf(ByteReader.readInt16(data, getKeyTable().getDataValue(0))), 8)),
						-1));

		task.set(TypeCodeTable2.objectCode38, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743718), getFactory()).toDateValue());
		task.set(TypeCodeTable2.objectCode37,
				ByteReader.readDate(data, getKeyTable().getIndexValue(188743717), getFactory()).toDateValue());

		// Reuses the word at getDataValue(0) that was read for intCode16 and tests bit 0x20. A
		// word of 0x25 gives true; 0x05 gives false.
		task.set(TypeCodeTable2.objectCode24, new BoolFlag((ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
				.readInt16(data, getKeyTable().getDataValue(0))), 8)
				& 0x20) != 0));

		task.set(TypeCodeTable2.objectCode13, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743716), getFactory()).toDateValue());

		task.set(TypeCodeTable2.intCode50, (Integer) ByteReader.valueOrDefault(this.getCellOrderMap(),
				Integer.valueOf(ArrayConverter.toUnsigned(Integer.valueOf(ByteReader.readInt16(data, getKeyTable().getIndexValue(188743880))), 8)),
				-1));

		task.set(TypeCodeTable2.doubleCode49,
				Double.valueOf(ByteReader.readDouble(data, getKeyTable().getIndexValue(188743688)) / 100.0));
		// A NaN read from the block is replaced by 0.0, so later readers of doubleCode49 get a
		// number.
		if (DoubleUtil.isNaN(task.get(TypeCodeTable2.doubleCode49).doubleValue())) {
			task.set(TypeCodeTable2.doubleCode49, 0.0);
		}

		task.set(TypeCodeTable2.objectCode40, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743720), getFactory()).toDateValue());
		task.set(TypeCodeTable2.objectCode39, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743719), getFactory()).toDateValue());

		// intCode78 must be set before objectCode76, because that value is formatted with it.
		int calendar = ArrayConverter
				.toUnsigned(Integer.valueOf(ByteReader.readInt16(data, getKeyTable().getDataValue(2))), 8);
		task.set(TypeCodeTable2.intCode78,
				(Integer) ByteReader.valueOrDefault(this.getTypeCodeMap(), Integer.valueOf(calendar), -1));

		// The 32-bit value is divided by 3 with Java integer division, which truncates toward
		// zero: 10 gives 3 and -10 gives -3.
		task.set(TypeCodeTable2.objectCode76, DateTimeValue.fromIntWithFormat(getFactory(),
				ByteReader.readInt32(data, getKeyTable().getIndexValue(188743700)) / 3, task
						.get(TypeCodeTable2.intCode78).intValue()).copy());

		task.set(TypeCodeTable2.intCode10,
				ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
						.readInt16(data, getKeyTable().getIndexValue(188743765))),
						8));
		task.set(TypeCodeTable2.intCode52,
				ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
						.readInt16(data, getKeyTable().getIndexValue(188743713))),
						8));

		task.set(TypeCodeTable2.intCode11,
				ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
						.readInt16(data, getKeyTable().getIndexValue(188743705))),
						8));
		task.set(TypeCodeTable2.intCode51, ArrayConverter
				.toUnsigned(Integer.valueOf(ByteReader.readInt16(data, getKeyTable().getIndexValue(188743712))), 8));

		task.set(TypeCodeTable2.objectCode64,
				ByteReader.readDecimal(data, getKeyTable().getIndexValue(188743690)).getCostValue());

		task.set(TypeCodeTable2.objectCode19, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743779), getFactory()).toDateValue());
		task.set(TypeCodeTable2.objectCode12, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743715), getFactory()).toDateValue());
		task.set(TypeCodeTable2.objectCode18, ByteReader
				.readDate(data, getKeyTable().getIndexValue(188743780), getFactory()).toDateValue());

		task.set(TypeCodeTable2.intCode3,
				(Integer) ByteReader.valueOrDefault(this.getValueMapA(), Integer.valueOf(ArrayConverter.toUnsigned(Integer.valueOf(ByteReader
						.readInt16(data, getKeyTable().getIndexValue(188743808))), 8)),
						-1));

		task.set(TypeCodeTable2.objectCode110, ByteReader.readDate(data, getKeyTable().getDataValue(25), getFactory())
				.toDateValue());

		// applyCodeValue and applyPeriodValues run after every field above has been set from the
		// block.
		this.applyCodeValue(task, data);

		this.applyPeriodValues(task, data);
	}

	private void readBooleans(ProjectTask task, byte[] entry) {
		// Each flag tests one key against the first block's bytes through matchFirstItem or
		// matchSecondItem.
		task.set(TypeCodeTable2.objectCode26,
				new BoolFlag(getKeyTable().matchFirstItem(188743699, entry)));

		task.set(TypeCodeTable2.objectCode87,
				new BoolFlag(getKeyTable().matchFirstItem(188743789, entry)));

		task.set(TypeCodeTable2.objectCode84,
				new BoolFlag(getKeyTable().matchFirstItem(188744079, entry)));

		task.set(TypeCodeTable2.objectCode88,
				new BoolFlag(getKeyTable().matchFirstItem(188743762, entry)));

		task.set(TypeCodeTable2.objectCode21,
				new BoolFlag(getKeyTable().matchFirstItem(188743812, entry)));

		// objectCode100 is the negation of the match for data key 14, so it is true when that item
		// does not match.
		task.set(TypeCodeTable2.objectCode100,
				new BoolFlag(!getKeyTable().matchSecondItem(14, entry), true));

		task.set(TypeCodeTable2.objectCode78,
				new BoolFlag(getKeyTable().matchFirstItem(188743933, entry)));

		task.set(TypeCodeTable2.objectCode77,
				new BoolFlag(getKeyTable().matchFirstItem(188743932, entry)));

		task.set(TypeCodeTable2.objectCode25,
				new BoolFlag(getKeyTable().matchFirstItem(188743704, entry)));

		// booleanCode29, booleanCode119 and booleanCode122 store the raw match result without a
		// BoolFlag.
		task.set(TypeCodeTable2.booleanCode29,
				getKeyTable().matchFirstItem(188743751, entry));

		task.set(TypeCodeTable2.objectCode28,
				new BoolFlag(getKeyTable().matchFirstItem(188743926, entry)));

		task.set(TypeCodeTable2.objectCode94Repeat,
				new BoolFlag(getKeyTable().matchSecondItem(21, entry)));

		task.set(TypeCodeTable2.booleanCode119,
				getKeyTable().matchSecondItem(15, entry));

		task.set(TypeCodeTable2.booleanCode122,
				getKeyTable().matchSecondItem(193, entry));
	}

	private void readMonetaryFields(ProjectTask task, IDictionaryBase<Integer, byte[]> dict) {
		int VarName = getKeyTable().getIndexValue(188744965);
		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode112, ByteReader.readString(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188744966);
		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode113, ByteReader.readString(dict.get(VarName)));
		}

		VarName = getKeyTable().getIndexValue(188744967);
		if (dict.containsKey(VarName)) {
			task.set(TypeCodeTable2.stringCode114, ByteReader.readString(dict.get(VarName)));
		} else {
			// When stringCode114 has no entry, objectCode106 is replaced with a value built from
			// the default duration. This happens only if booleanCode121 is set and objectCode106
			// equals zero.
			if (BoolFlag.extractValue(task.get(TypeCodeTable2.booleanCode121))
					&& Duration.isEqual(task.get(TypeCodeTable2.objectCode106).getValue(), Duration.ZERO)) {
				task.set(TypeCodeTable2.objectCode106, new DateTimeValue(getFactory(), Duration.DEFAULT_VALUE.toDuration(), -1));
			}
		}
	}

	private void readSecondaryDates(ProjectTask task, byte[] data, byte[] data3) {
		// Both fields start at maxValue and keep it unless the branch below replaces them.
		task.set(TypeCodeTable2.objectCode119.asRawKey(), DateValue.maxValue.toDateValue());
		task.set(TypeCodeTable2.objectCode120.asRawKey(), DateValue.maxValue.toDateValue());

		// The branch needs booleanCode121 set and a last block of at least 64 bytes.
		// booleanCode121 is written by readFlags, so its value depends on whether that has run.
		if (task.get(TypeCodeTable2.booleanCode121).getValue() && data3 != null && data3.length >= 64) {
			task.set(TypeCodeTable2.objectCode85, ByteReader
					.readDate(data3, getKeyTable().getDataValue(27), getFactory()).toDateValue());
			task.set(TypeCodeTable2.objectCode86, ByteReader
					.readDate(data3, getKeyTable().getDataValue(28), getFactory()).toDateValue());
			orderDates(task);

			// Only a date before maxValue, which after orderDates means not a base date, moves
			// into objectCode12. The previous objectCode12 is saved in objectCode119.
			if (DateValue.isBefore(task.get(TypeCodeTable2.objectCode85), DateValue.maxValue)) {
				task.set(TypeCodeTable2.objectCode119, task.get(TypeCodeTable2.objectCode12).toDateValue());
				task.set(TypeCodeTable2.objectCode12, task.get(TypeCodeTable2.objectCode85).toDateValue());
			}

			// objectCode13 is swapped the same way, with its previous value saved in
			// objectCode120.
			if (DateValue.isBefore(task.get(TypeCodeTable2.objectCode86), DateValue.maxValue)) {
				task.set(TypeCodeTable2.objectCode120, task.get(TypeCodeTable2.objectCode13).toDateValue());
				task.set(TypeCodeTable2.objectCode13, task.get(TypeCodeTable2.objectCode86).toDateValue());
			}

			// Uses the same six-byte layout as the start and finish fields in readDateFields: a
			// 32-bit amount followed by a 16-bit word at offset + 4.
			DateTimeValue value = getFactory().fromDuration(ByteReader
					.createDuration(ByteReader.readInt32(data3, getKeyTable().getDataValue(29)),
							ArrayConverter.toUnsigned(
									Integer.valueOf(ByteReader
											.readInt16(data3, getKeyTable().getDataValue(29) + 4)),
									8))
					.toDuration()).copy();
			task.set(TypeCodeTable2.objectCode106, value.copy());
			// objectCode14 is overwritten only by a positive duration. Zero or a negative value
			// keeps whatever objectCode14 held before.
			if (Duration.isGreaterThan(task.get(TypeCodeTable2.objectCode106).getValue(), Duration.ZERO)) {
				task.set(TypeCodeTable2.objectCode14, task.get(TypeCodeTable2.objectCode106).copy());
			}
		} else {
			// Without the data, objectCode85, objectCode86 and objectCode106 mirror objectCode12,
			// objectCode13 and objectCode14. objectCode119 and objectCode120 stay at maxValue.
			task.set(TypeCodeTable2.objectCode85, task.get(TypeCodeTable2.objectCode12).toDateValue());
			task.set(TypeCodeTable2.objectCode86, task.get(TypeCodeTable2.objectCode13).toDateValue());
			task.set(TypeCodeTable2.objectCode106, task.get(TypeCodeTable2.objectCode14).copy());
		}
	}

	// #endregion
}
