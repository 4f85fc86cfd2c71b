/*
 * Reads resource assignment records, using a BiffRecordTable to find each field's byte offset by
 * index. readFlags sets two boolean flags on the context's task from pattern tests at byte 8.
 * readFields first lets the base reader fill the context, then decodes an integer code, a date,
 * three durations and a scaled double into it. The identity map keeps the integer code only when
 * it is 0 to 7.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections.generic.IDictionaryStub;
import com.aspose.tasks.private_.decimal.MathHelper;

class RecordAttributeReader extends ResourceAssignmentReader {
	/**
	 * Maps each of 0 to 7 to itself, so a lookup through valueOrDefault passes those codes through
	 * and turns any other code into 0.
	 */
	private static final IDictionaryStub<Integer, Integer> identityMap = createIdentityMap();

	private static IDictionaryStub<Integer, Integer> getIdentityMap() {
		return identityMap;
	}

	private static IDictionaryStub<Integer, Integer> createIdentityMap() {
		HashIntMap map = new HashIntMap<>();

		map.add((Integer) 0, (Integer) 0);
		map.add((Integer) 1, (Integer) 1);
		map.add((Integer) 2, (Integer) 2);
		map.add((Integer) 3, (Integer) 3);
		map.add((Integer) 4, (Integer) 4);
		map.add((Integer) 5, (Integer) 5);
		map.add((Integer) 6, (Integer) 6);
		map.add((Integer) 7, (Integer) 7);
		return map;
	}

	public RecordAttributeReader(Project project) {
		super(project);
	}

	@Override
	protected void initIndexTable() {
		// readFields casts the index table back to BiffRecordTable, so this override must install
		// that type.
		setIndexTable(new BiffRecordTable());
	}

	@Override
	protected void readFlags(ProjectValueContext context, byte[] recData) {
		ProjectTask item;

		item = context.get(TypeTokens.taskType2);
		// With no task in the context there is nothing to flag, so the record is ignored.
		if (item == null) {
			return;
		}

		BytePattern bp;

		bp = new BytePattern(8, 0x10);
		item.set(TypeCodeTable2.objectCode93, new BoolFlag(bp.matches(recData)));
		// The second flag is inverted: it is true when this pattern does not match.
		bp = new BytePattern(8, 0x40);
		item.set(TypeCodeTable2.objectCode94,
				new BoolFlag(!bp.matches(recData)));
	}

	@Override
	protected void readFields(ProjectValueContext ctx, byte[] recData) {
		BiffRecordTable indexTable;
		int rawCode;

		// Base fields are read first, using the index table installed by initIndexTable.
		super.readFields(ctx, recData);
		indexTable = NumericConverter.ArrayConverter.castTo(getIndexTable(), BiffRecordTable.class);
		// The low 8 bits of the value are looked up in the identity map, 0 when missing.
		rawCode = ByteHelper.readShort(recData, getIndexTable().getOffset(112));
		ctx.set(TypeTokens.integerType62, (Integer) ByteHelper.valueOrDefault(
				getIdentityMap(), (Integer) NumericConverter.ArrayConverter
						.toInt((Integer) rawCode, 8), (Integer) 0));

		ctx.set(TypeTokens.dateTimeType23,
				DateTimeValue.fromDouble(getConverter(),
						ByteHelper.readDouble(recData, indexTable.getOffset(113))));

		ctx.set(TypeTokens.dateTimeType39, getConverter()
				.createDuration(ByteHelper.readDurationScaled(recData, indexTable.getOffset(72))).copy());

		ctx.set(TypeTokens.dateTimeType50, getConverter()
				.createDuration(ByteHelper.readDurationScaled(recData, indexTable.getOffset(69))).copy());

		// The raw value is divided by 10000 and rounded to two decimals, for example 12345 becomes
		// 1.2345 and then 1.23.
		ctx.set(TypeTokens.doubleType47, MathHelper.roundDigits(
				ByteHelper.readDouble(recData, indexTable.getOffset(68)) / 10000.0, 2));

		ctx.set(TypeTokens.dateTimeType9, getConverter()
				.createDuration(ByteHelper.readDurationScaled(recData, indexTable.getOffset(70))).copy());
	}
}
