/*
 * Reads a project task from a fixed-layout byte record plus a dictionary of variable-length
 * entries. loadMainBlock copies scalar fields from the fixed record at offsets taken from the
 * current offset table. loadSeriesData builds child Node2 elements: readFromCache makes element 0,
 * either from dictionary entries or from a series parsed by readSubRecord, and readNumericFields
 * adds up to ten more with indices 1 to 10. Each element that gets built is added to the task's
 * children, and its raw series bytes are kept in the task's finish and start caches under the
 * element's index.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.NumericConverter.ArrayConverter;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.Duration;

class TaskFieldReader extends ChartSeriesLoader
{
	public TaskFieldReader(Project project)
	{
		super(project);
		// Default layout; the second constructor lets a caller supply its own table.
		setOffsetTable(new FieldOffsetTable());
	}

	public TaskFieldReader(Project project, FieldOffsetTable offsetTable)
	{
		super(project);
		setOffsetTable(offsetTable);
	}

    @Override
    protected void loadSeriesData(ProjectTask task, IDictionaryBase<Integer, byte[]> dataMap, byte[] taskData)
	{
		// readFromCache may switch this reader to a plain PropertyOffsetTable and hand the work to
		// the base loader; finishTask still runs afterwards either way.
		readFromCache(task, dataMap, taskData);
		finishTask(task);
	}

	@Override
	protected void loadMainBlock(ProjectTask task, byte[] taskData)
	{
		// Percent fields and the unit value come straight from the fixed record; the value under
		// doubleCode49 is stored scaled by 100.
		task.set(TypeCodeTable2.objectCode53,
				BinaryConverter.readPercent(taskData, getOffsetTable().getPropertyOffset(188743685)).cloneDecimal());
		task.set(TypeCodeTable2.doubleCode49,
				BinaryConverter.readDouble(taskData, getOffsetTable().getPropertyOffset(188743688)) / 100.0);
		task.set(TypeCodeTable2.objectCode58,
				BinaryConverter.readPercent(taskData, getOffsetTable().getPropertyOffset(188743687)).cloneDecimal());
		task.set(TypeCodeTable2.objectCode65,
				BinaryConverter.readPercent(taskData, getOffsetTable().getPropertyOffset(188743690)).cloneDecimal());

		// A NaN read from the record is stored as 0.0 instead.
		if (DoubleUtil.isNaN(task.get(TypeCodeTable2.doubleCode49).doubleValue()))
		{
			task.set(TypeCodeTable2.doubleCode49, 0.0);
		}
		// Non-scaled durations combine a 32-bit count with the 16-bit format read from slot 24 of
		// the offset table.
		task.set(TypeCodeTable2.objectCode57, getFactory()
				.createDuration(BinaryConverter.toDurationLong(
						BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188743708)),
						ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(
								24)), 8)).cloneDuration())
				.copy());

		task.set(TypeCodeTable2.objectCode56,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743722), getFactory())
						.cloneDate());
		task.set(TypeCodeTable2.objectCode55,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743721), getFactory())
						.cloneDate());
		// Scaled durations are stored as a double times 100. The value is divided by 100,
		// converted to a 64-bit value and passed with format code 5, so a stored 250.0 becomes 2.5
		// before the 64-bit conversion.
		task.set(TypeCodeTable2.objectCode60,
				getFactory()
						.createScaledDuration(
								BinaryConverter.toDurationLong(
										ArrayConverter.toInt64(
												BinaryConverter.readDouble(taskData, getOffsetTable()
														.getPropertyOffset(188743682)) / 100.0, 14),
										5).cloneDuration())
						.copy());
		task.set(
				TypeCodeTable2.objectCode72,
				getFactory()
						.getDateConverter()
						.toDate(
								BinaryConverter.readInt32At(taskData,
										getOffsetTable().getPropertyOffset(188744082))));

		task.set(TypeCodeTable2.objectCode73,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743698), getFactory())
						.cloneDate());
		// The 16-bit id is mapped through the alternate-id lookup, with -1 passed as the default.
		task.set(
				TypeCodeTable2.intCode71,
				(Integer)BinaryConverter.valueOrDefault(getAlternateIdLookup(), ArrayConverter.toInt32(
						BinaryConverter.readShort(taskData, getOffsetTable().getPropertyOffset(188743697)), 8), -1));

        task.set(TypeCodeTable2.objectCode5,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743773), getFactory())
						.cloneDate());
		task.set(TypeCodeTable2.objectCode74,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188744117), getFactory())
						.cloneDate());

		// The short in slot 0 is used twice: it is mapped through the id lookup here, and its 0x20
		// bit becomes objectCode24 further down.
		task.set(TypeCodeTable2.intCode16, (Integer)BinaryConverter.valueOrDefault(getIdLookup(), ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset( 0)), 8), -1));
		task.set(TypeCodeTable2.objectCode14,
				getFactory()
						.createDuration(BinaryConverter.toDurationLong(
								BinaryConverter.readInt32At(taskData,
										getOffsetTable().getPropertyOffset(188743709)),
								ArrayConverter.toInt32(BinaryConverter.readShort(
										taskData, getOffsetTable().getIndexOffset(24)), 8)).cloneDuration())
						.copy());
		// Both references go through the id lookup with -1 as the default. The primary one reuses
		// the slot 24 short that also supplies the duration formats.
		task.setPrimaryReference((Integer)BinaryConverter.valueOrDefault(getIdLookup(), ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(24)), 8), -1));
		task.setSecondaryReference((Integer)BinaryConverter.valueOrDefault(getIdLookup(), ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(1)), 8), -1));
		task.set(TypeCodeTable2.objectCode38,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743718), getFactory())
						.cloneDate());
		task.set(TypeCodeTable2.objectCode37,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743717), getFactory())
						.cloneDate());

        task.set(TypeCodeTable2.objectCode24, new BoolFlag((ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(0)), 8) & 32) != 0));
		task.set(TypeCodeTable2.objectCode13,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743716), getFactory())
						.cloneDate());

        task.set(TypeCodeTable2.intCode50,
                (Integer) BinaryConverter.valueOrDefault(getPageState(),
                        ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getPropertyOffset(188743880)), 8),
                        -1));
		task.set(TypeCodeTable2.intCode45, BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188743701)));
		task.set(TypeCodeTable2.intCode47, BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188744118)));
		task.set(TypeCodeTable2.intCode48, BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188744119)));
		readExtendedFields(task);

		// These two dates are read at the fixed offsets 152 and 12 rather than through the offset
		// table, so switching tables does not move them.
		task.set(TypeCodeTable2.objectCode40,
				BinaryConverter.readDateTime(taskData, 152, getFactory()).cloneDate());
		task.set(TypeCodeTable2.objectCode39,
				BinaryConverter.readDateTime(taskData, 12, getFactory()).cloneDate());
		// intCode78 has to be stored before the next statement, which reads it back as the format
		// for objectCode77.
		task.set(TypeCodeTable2.intCode78,  (Integer)BinaryConverter.valueOrDefault(getIdLookup(), ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(2)), 8), -1));
		// The stored 32-bit value is divided by 3 with integer division before conversion, so 3601
		// becomes 1200.
		task.set(
				TypeCodeTable2.objectCode77,
				DateTimeValue.fromIntWithFormat(getFactory(),
						(BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188743700)) / 3),
						task.get(TypeCodeTable2.intCode78).intValue()).copy());

		task.set(TypeCodeTable2.intCode10,
				ArrayConverter.toInt32(BinaryConverter.readShort(taskData,
						getOffsetTable().getPropertyOffset(188743765)), 8));
		task.set(TypeCodeTable2.intCode51,
				ArrayConverter.toInt32(BinaryConverter.readShort(taskData,
						getOffsetTable().getPropertyOffset(188743712)), 8));
		task.set(TypeCodeTable2.intCode52,
				ArrayConverter.toInt32(BinaryConverter.readShort(taskData,
						getOffsetTable().getPropertyOffset(188743713)), 8));
		task.set(TypeCodeTable2.intCode11,
				ArrayConverter.toInt32(BinaryConverter.readShort(taskData,
						getOffsetTable().getPropertyOffset(188743705)), 8));
		task.set(
				TypeCodeTable2.objectCode17,
				getFactory()
						.createScaledDuration(
								BinaryConverter.toDurationLong(
										ArrayConverter.toInt64(
												BinaryConverter.readDouble(
														taskData,
														getOffsetTable().getPropertyOffset(188743680)) / 100.0,
												14), 5).cloneDuration()).copy());
		task.set(TypeCodeTable2.objectCode64, getFactory()
				.createDuration(BinaryConverter.toDurationLong(
						BinaryConverter.readInt32At(taskData, getOffsetTable().getPropertyOffset(188743711)),
						ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getIndexOffset(
								24)), 8)).cloneDuration())
				.copy());
		task.set(
				TypeCodeTable2.objectCode66,
				getFactory()
						.createScaledDuration(
								BinaryConverter.toDurationLong(
										ArrayConverter.toInt64(
												BinaryConverter.readDouble(
														taskData,
														getOffsetTable().getPropertyOffset(188743684)) / 100.0,
												14), 5).cloneDuration()).copy());

		task.set(TypeCodeTable2.objectCode19,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743779), getFactory())
						.cloneDate());
		task.set(TypeCodeTable2.objectCode12,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743715), getFactory())
						.cloneDate());
		task.set(TypeCodeTable2.objectCode18,
				BinaryConverter.readDateTime(taskData, getOffsetTable().getPropertyOffset(188743780), getFactory())
						.cloneDate());

		// This short is mapped through the indexer rather than the id lookup, again with -1 as the
		// default.
		task.set(TypeCodeTable2.intCode3,
				(Integer)BinaryConverter.valueOrDefault(getIndexer(), ArrayConverter.toInt32(BinaryConverter.readShort(taskData, getOffsetTable().getPropertyOffset(188743808)), 8), -1));

	}

	/**
	 * Builds child element 0. tableIndex also serves as a dictionary key, and when it is absent
	 * the base record is checked against a plain PropertyOffsetTable.
	 */
	private void readFromCache(ProjectTask task,
			IDictionaryBase<Integer, byte[]> dataMap, byte[] baseData)
	{
		Node2 statusElement = new Node2(task);
		statusElement.setIndex(0);

		int tableIndex = getOffsetTable().getPropertyOffset(188743723);
		if (!dataMap.containsKey(tableIndex))
		{
			PropertyOffsetTable baseOffsetTable = new PropertyOffsetTable();

			DateValue startValue = BinaryConverter.readDateTime(baseData,
					baseOffsetTable.getPropertyOffset(188743723), getFactory()).cloneDate();
			Duration duration = BinaryConverter
					.readDuration(baseData,
							baseOffsetTable.getPropertyOffset(188743707)).cloneDuration();
			// When the plain layout yields a start after 1983 and a non-negative duration, the
			// reader keeps that table for later calls and delegates to the base loader, returning
			// before readNumericFields.
			if ((startValue.getYear() > 1983) && (duration.getTotal() >= 0.0))
			{
				setOffsetTable(new PropertyOffsetTable());
				super.loadSeriesData(task, dataMap, baseData);
				return;
			}
		}

		if (dataMap.containsKey(tableIndex))
		{
			// With the start entry present, element 0 is filled from individual dictionary
			// entries; finish, percent, duration, lookup id and work are each optional.
			statusElement.setStart(BinaryConverter.readDateTime(dataMap.get(tableIndex), 0, getFactory())
					.cloneDate());
			byte[] finishPercent = dataMap.get(getOffsetTable().getPropertyOffset(188743724));
			if (finishPercent != null)
			{
				statusElement.setFinish(BinaryConverter.readDateTime(finishPercent, 0, getFactory()).cloneDate());
			}
			byte[] rawPercent = dataMap.get(getOffsetTable().getPropertyOffset(188743686));
			if (rawPercent != null)
			{
				statusElement.setPercentComplete(BinaryConverter.readPercent(rawPercent, 0).cloneDecimal());
			}

			// a zero value falls back to the one stored under key 480
			statusElement.setUnits(BinaryConverter.readDouble(baseData,
								getOffsetTable().getIndexOffset(3)) / 100.0);
			// Any value under 1E-7, not only an exact 0.0, takes the fallback.
			if (statusElement.getUnits() < 1E-7)
			{
				if (dataMap.containsKey(480))
				{
					statusElement.setUnits(BinaryConverter.readDouble(dataMap.get(480), 0) / 100.0);
				}
			}
			byte[] actualDuration = dataMap.get(getOffsetTable().getPropertyOffset(188743681));
			if (actualDuration != null)
			{
				statusElement.setDuration(
						getFactory()
								.createScaledDuration(BinaryConverter.readDurationScaled(actualDuration, 0)
										.cloneDuration()).copy());
			}

			// The lookup id comes from the dictionary entry at slot 1, not from the fixed record,
			// and maps to -1 when the id lookup lacks it.
			byte[] indicator = dataMap.get(getOffsetTable().getIndexOffset( 1));
			if (indicator != null)
			{
				statusElement.setLookupId((Integer)BinaryConverter.valueOrDefault(getIdLookup(), ArrayConverter.toInt32(BinaryConverter.readShort(indicator, 0), 8), -1));
			}
			byte[] bookedTime = dataMap.get(getOffsetTable().getPropertyOffset(188743707));
			if (bookedTime != null)
			{
				// Work uses whatever format the element reports through getWorkFormat at this
				// point.
				statusElement.setWork(
						getFactory()
								.createDurationWithFormat(BinaryConverter.readDuration(bookedTime, 0).cloneDuration(),
										statusElement.getWorkFormat()).copy());
			}

			// Slot 0 of both caches is cleared before refilling, so series bytes from an earlier
			// read are dropped when this record carries none.
			task.getChildren().addItem(statusElement);
			if (task.getFinishDataCache().containsKey(0))
			{
				task.getFinishDataCache().remove(0);
			}
			if (task.getStartDataCache().containsKey(0))
			{
				task.getStartDataCache().remove(0);
			}
			if (dataMap.containsKey(getOffsetTable().getIndexOffset( 4)))
			{
				task.getFinishDataCache().put(0, dataMap.get(getOffsetTable().getIndexOffset( 4)));
			}

			if (dataMap.containsKey(getOffsetTable().getIndexOffset( 5)))
			{
				task.getStartDataCache().put(0, dataMap.get(getOffsetTable().getIndexOffset( 5)));
			}
		}
		else
		{
			// Without a start entry, element 0 comes from the series entries in slots 4 and 5, and
			// a missing entry is passed as null.
			readSubRecord(task, statusElement,
					(dataMap.containsKey(getOffsetTable().getIndexOffset( 4))) ? dataMap.get(getOffsetTable()
							.getIndexOffset( 4)) : null,
					(dataMap.containsKey(getOffsetTable().getIndexOffset( 5))) ? dataMap.get(getOffsetTable()
							.getIndexOffset( 5)) : null);
		}

		// Runs after either branch above, but not after delegation to the base loader, which
		// returns earlier.
		readNumericFields(task, dataMap);

	}

	/**
	 * Fills an element from a parsed series. With no finish data it returns before adding the
	 * element, so nothing is recorded for that index.
	 */
	private void readSubRecord(ProjectTask task, Node2 statusElement,
			byte[] finishData, byte[] startData)
	{
		if (finishData == null)
		{
			return;
		}

		DetailedNode br = SeriesParser.parseRecordSeries(finishData);
		statusElement.setStart(br.getStart().cloneDate());
		statusElement.setDuration(getFactory().createScaledDuration(br.getDuration().cloneDuration()).copy());
		if (br.getEntries().size() > 0)
		{
			TreeNode3 ulr = (TreeNode3)br.getEntries().get(br.getEntries().size() - 1);
			// The finish is the last entry's getRate() value plus its getAmount() duration; with
			// no entries the finish stays unset.
			statusElement.setFinish(ulr.getRate().add(ulr.getAmount().cloneDuration()).cloneDate());
		}
		task.getChildren().addItem(statusElement);
		// Only the finish bytes are cached here. The start bytes feed only the percent complete
		// and are not put in the start cache.
		task.getFinishDataCache().put(statusElement.getIndex(), finishData);
		if (startData == null)
		{
			return;
		}

		statusElement.setPercentComplete(NumericConverter.ArrayConverter.toDecimal(SeriesParser.parseValueSeries(startData)
				.getValue(), 14).cloneDecimal());
	}

	/**
	 * Tries ten more elements with indices 1 to 10, each found under keys offset by a per-record
	 * stride from the first record's keys. A record that has both start and work entries is read
	 * field by field. Otherwise, both series entries in slots 9 and 10 must exist before
	 * readSubRecord is used.
	 */
	private void readNumericFields(ProjectTask task,
			IDictionaryBase<Integer, byte[]> dataMap)
	{
		for (int peculiarity = 0; peculiarity < 10; ++peculiarity)
		{
			// records after the fifth are shifted by 7 more keys
			int peculiarity2 = ((peculiarity > 4) ? 7 : 0) + peculiarity * 11;
			Node2 statusElement = new Node2(task);
			statusElement.setIndex(peculiarity + 1);

			// With FieldOffsetTable the strides are 0 for record 0, 44 for record 4, 62 for record
			// 5 and 106 for record 9, so record 5's start entry is under key 482 + 62 = 544.
			if (dataMap.containsKey(getOffsetTable().getPropertyOffset(188744162) + peculiarity2)
					&& dataMap.containsKey(getOffsetTable().getPropertyOffset(188744167) + peculiarity2))
			{
				DateValue startValue = BinaryConverter.readDateTime(
						dataMap.get(getOffsetTable().getPropertyOffset(188744162) + peculiarity2), 0, getFactory()).cloneDate();
				Duration duration = BinaryConverter.readDuration(
						dataMap.get(getOffsetTable().getPropertyOffset(188744167) + peculiarity2), 0).cloneDuration();
				// A non-positive work value or a start year of 1983 or earlier skips the record
				// entirely, and the series branch below is not tried for it.
				if ((duration.getTotal() <= 0.0) || (startValue.getYear() <= 1983))
				{
					continue;
				}
				statusElement.setStart(startValue.cloneDate());
				byte[] finishValue = dataMap.get(getOffsetTable().getPropertyOffset(188744163) + peculiarity2);
				if (finishValue != null)
				{
					statusElement.setFinish(BinaryConverter.readDateTime(finishValue, 0, getFactory()).cloneDate());
				}
				byte[] rawPercent = dataMap.get(getOffsetTable().getPropertyOffset(188744164) + peculiarity2);
				if (rawPercent != null)
				{
					statusElement.setPercentComplete(BinaryConverter.readPercent(rawPercent, 0).cloneDecimal());
				}
				byte[] bookedTime = dataMap.get(getOffsetTable().getPropertyOffset(188744165) + peculiarity2);
				if (bookedTime != null)
				{
					statusElement.setDuration(
							getFactory()
									.createScaledDuration(BinaryConverter.readDurationScaled(bookedTime, 0).cloneDuration())
									.copy());
				}
				// Stays -1 unless the id lookup contains the 16-bit value from the slot 7 entry.
				statusElement.setLookupId( -1);
				byte[] indicator = dataMap.get(getOffsetTable().getIndexOffset( 7) + peculiarity2);
				if (indicator != null)
				{
					int indicatorIndex = ArrayConverter.toInt32(BinaryConverter.readShort(indicator, 0),
							8);
					if (getIdLookup().containsKey(indicatorIndex))
					{
						statusElement.setLookupId((Integer)getIdLookup().get(indicatorIndex));
					}
				}
				// Work is the duration read from the 188744167 entry, while the element's duration
				// comes from the scaled 188744165 entry.
				statusElement.setWork(
						getFactory().createDurationWithFormat(duration.cloneDuration(), statusElement.getWorkFormat())
								.copy());
				byte[] stability = dataMap.get(getOffsetTable().getIndexOffset( 8) + peculiarity2);
				if (stability != null)
				{
					// Units come from a percent value converted to double, without the division by
					// 100 that readFromCache applies.
					statusElement.setUnits(
							ArrayConverter.toDouble(BinaryConverter.readPercent(stability, 0), 15));
				}

				task.getChildren().addItem(statusElement);
				// The cache slot for this index is cleared before refilling, so bytes from an
				// earlier read do not linger when this record lacks series entries.
				if (task.getFinishDataCache().containsKey(peculiarity + 1))
				{
					task.getFinishDataCache().remove(peculiarity + 1);
				}
				if (task.getStartDataCache().containsKey(peculiarity + 1))
				{
					task.getStartDataCache().remove(peculiarity + 1);
				}
				byte[] finishData = dataMap.get(getOffsetTable().getIndexOffset( 9) + peculiarity2);
				if (finishData != null)
				{
					task.getFinishDataCache().put(peculiarity + 1, finishData);
				}
				byte[] startData = dataMap.get(getOffsetTable().getIndexOffset( 10) + peculiarity2);
				if (startData != null)
				{
					task.getStartDataCache().put(peculiarity + 1, startData);
				}
			}
			else
			{
				// Without start and work entries, both series entries must be present before
				// readSubRecord is tried.
				if (!dataMap.containsKey(getOffsetTable().getIndexOffset( 9) + peculiarity2)
						|| !dataMap.containsKey(getOffsetTable().getIndexOffset( 10) + peculiarity2))
				{
					continue;
				}
				readSubRecord(task, statusElement,
						dataMap.get(getOffsetTable().getIndexOffset( 9) + peculiarity2),
						dataMap.get(getOffsetTable().getIndexOffset( 10) + peculiarity2));
			}
		}
	}
}
