/*
 * Fills a Resource's fields, task records, binary series and entry list from raw byte records. A
 * StyleTable supplies the byte offsets and block ids of each field, and the owning Project
 * supplies the version code, calendar lookup and duration conversion. The offsets table must be
 * assigned through setOffsets before any loader runs, since nearly every read goes through
 * getOffsets. Later steps read what earlier ones stored: loadTaskProperties supplies the amounts,
 * durations and ScopeKey calendar that loadExtendedFields and recalculateCosts use, and
 * loadTaskBlocks builds the task list and binary slots that linkCalendar pairs up. Static lookup
 * maps translate small stored codes into field values.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;
import com.aspose.tasks.private_.system.DecimalMath;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

/**
 Reads resource fields from binary record blocks.
*/
class LegacyRecordReader
{
	/**
	 * Maps each key 0 to 4 to itself; built once when the class loads and shared by every
	 * instance.
	 */
	private static final IDictionaryBase <Integer, Integer> identityMap = createIdentityMap();
	/**
	 * Translates a stored code 1 to 4 into an item index (1 to 0, 2 to 2, 3 to 1, 4 to 3);
	 * loadTaskProperties uses 3 for any code not in the map.
	 */
	private static IDictionaryBase <Integer, Integer> typeMap = createTypeMap();
	/**
	 * Translates a stored code into the type number that computeAmountFor switches on; code 6 is
	 * absent, so 7 maps to 5 and 8 to 6, and codes missing from it fall back to 1 through
	 * valueOrDefault.
	 */
	private static IDictionaryBase <Integer, Integer> levelMap = createLevelMap();
	/**
	 * Exchanges 0 and 1.
	 */
	private static IDictionaryBase <Integer, Integer> swapMap = createSwapMap();
	/**
	 * Maps 0 to 3 to itself.
	 */
	private static IDictionaryBase <Integer, Integer> smallIdentityMap = createSmallIdentityMap();
	/**
	 * Holds the offset and block-id table that every reader method consults; null until setOffsets
	 * is called.
	 */
	private StyleTable offsets;
	/**
	 * Supplies version code, calendars, duration conversion and document settings for the
	 * resources being read.
	 */
	private Project project;

	public LegacyRecordReader(Project importer)
	{
		this.project = importer;
	}

	static IDictionaryBase<Integer, Integer> getTypeMap()
	{
		return typeMap;
	}

	StyleTable getOffsets()
	{
		return offsets;
	}

	/**
	 * Must be called before any load or apply method, because they resolve every offset through
	 * this table.
	 */
	void setOffsets(StyleTable value)
	{
		offsets = value;
	}

	static IDictionaryBase<Integer, Integer> getLevelMap()
	{
		return levelMap;
	}

	static IDictionaryBase<Integer, Integer> getIdentityMap()
	{
		return identityMap;
	}

	static IDictionaryBase<Integer, Integer> getSmallIdentityMap()
	{
		return smallIdentityMap;
	}

	protected Project getProject()
	{
		return this.project;
	}

	private static IDictionaryBase <Integer, Integer> createTypeMap()
	{
		IDictionaryBase <Integer, Integer> result = new HashIntMap <Integer, Integer> ();
		result.put(1, 0);
		result.put(2, 2);
		result.put(3, 1);
		result.put(4, 3);
		return result;
	}

	private static IDictionaryBase <Integer, Integer> createLevelMap()
	{
		IDictionaryBase <Integer, Integer> result = new HashIntMap <Integer, Integer> ();
		result.put(1, 0);
		result.put(2, 1);
		result.put(3, 2);
		result.put(4, 3);
		result.put(5, 4);
		result.put(7, 5);
		result.put(8, 6);
		return result;
	}

	private static IDictionaryBase <Integer, Integer> createIdentityMap()
	{
		IDictionaryBase <Integer, Integer> result = new HashIntMap <Integer, Integer> ();
		result.put(0, 0);
		result.put(1, 1);
		result.put(2, 2);
		result.put(3, 3);
		result.put(4, 4);
		return result;
	}

	private static IDictionaryBase <Integer, Integer> createSwapMap()
	{
		IDictionaryBase <Integer, Integer> result = new HashIntMap <Integer, Integer> ();
		result.put(0, 1);
		result.put(1, 0);
		return result;
	}

	private static IDictionaryBase <Integer, Integer> createSmallIdentityMap()
	{
		IDictionaryBase <Integer, Integer> result = new HashIntMap <Integer, Integer> ();
		result.put(0, 0);
		result.put(1, 1);
		result.put(2, 2);
		result.put(3, 3);
		return result;
	}

	/**
	 * Reads three strings: the first starts after a 24-byte header, and each later one starts 12
	 * bytes after the end of the previous one. A failing decode leaves that string null without
	 * stopping the rest; if the first string has 5 characters it ends at 24 + (5+1)*2 = 36, and
	 * the next read starts at 48.
	 */
	protected void loadNames(Resource resource, byte[] source)
	{
		if ((source != null))
		{
			int offset = 12;
			offset += 12;
			String constraint = null;
			try
			{
				constraint = BinaryConverter.decodeAnsiRange(source, offset, source.length);
				// Advances past the decoded text at two bytes per character plus one terminating
				// character; skipped when the decode throws, so the next read then starts only 12
				// bytes further on.
				offset += (constraint.length() + 1) * 2;
			}
			catch(IndexOutOfRangeException ex)
			{
			}

			offset += 12;
			String constraintDate = null;
			try
			{
				constraintDate = BinaryConverter.decodeAnsiRange(source, offset, source.length);
				offset += (constraintDate.length() + 1) * 2;
			}
			catch(IndexOutOfRangeException ex)
			{
			}

			offset += 12;
			String deadline = null;
			try
			{
				// The last string needs no advance since nothing is read after it.
				deadline = BinaryConverter.decodeAnsiRange(source, offset, source.length);
			}
			catch(IndexOutOfRangeException ex)
			{
			}

			// All three keys are written even when a value is null, replacing anything stored
			// earlier.
			resource.set(FieldKeys2.ConstraintKey, constraint);
			resource.set(FieldKeys2.ConstraintDateKey, constraintDate);
			resource.set(FieldKeys2.DeadlineKey, deadline);
		}
	}

	/**
	 * Replaces the resource's exceptions with those parsed from a single block, whose id depends
	 * on the project's version code.
	 */
	protected void applyCalendarBlock(Resource resource, IDictionaryBase<Integer, byte[]> blocks)
	{
		final int OFFSET_2003 = 142;
		final int OFFSET_2007_2010 = 276;
		int offsetId = OFFSET_2003;
		// The clear runs before the null check, so a null block map still leaves the resource with
		// no exceptions.
		resource.getExceptions().clear();
		if  (blocks == null)
		{
			return;
		}
		final int version = this.getProject().getDuration().getVersionCode();
		// Version codes 5 and 6 use block 276; every other code keeps 142.
		switch(version)
		{
			case 5:
			case 6:
				offsetId = OFFSET_2007_2010;
				break;
		}
		// A missing block leaves the exception list empty.
		if (blocks.containsKey(offsetId))
		{
			byte[] raw = blocks.get(offsetId);
			BlockParser parser = new BlockParser(resource, raw);
			parser.parse();
		}
	}

	/**
	 * Builds the uid 0 task record from the fixed record and refreshes binary slot 0 from the
	 * block map.
	 */
	protected void applyRateRecord(Resource resource, IDictionaryBase<Integer, byte[]> blocks, byte[] fixed, byte[] variable)
	{
		Task2 rate = new Task2();
		rate.setUid(0);
		rate.setPercentComplete(BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520913)).copy());
		// The stored double is divided by 100 before being scaled and converted into a project
		// duration.
		double dureation = BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520911)) / 100.0;
		rate.setDuration(getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(dureation), 14), 5).toDuration()).copy());
		// The new record is added only when its predecessors exceed zero or its summary total is
		// positive; otherwise it is dropped, but slot 0 is still refreshed below.
		if (DecimalNumber.greaterThan(rate.getPredecessors(), ArrayConverter.toDecimal(Integer.valueOf(0), 9)) || rate.getSummary().getValue().getTotal() > 0.0)
		{
			resource.getTasks().addTask(rate);
		}
		// Slot 0 is cleared first so a block missing from this map does not leave the series from
		// an earlier read in place.
		if (resource.getBinaryOverrides().containsKey(0))
		{
			resource.getBinaryOverrides().remove(0);
		}
		if (resource.getBinaryValues().containsKey(0))
		{
			resource.getBinaryValues().remove(0);
		}
		if (blocks.containsKey(getOffsets().getCodeValue(156)))
		{
			resource.getBinaryOverrides().put(0, blocks.get(getOffsets().getCodeValue(156)));
		}
		if (blocks.containsKey(getOffsets().getCodeValue(157)))
		{
			resource.getBinaryValues().put(0, blocks.get(getOffsets().getCodeValue(157)));
		}
	}

	/**
	 * Attaches the resource to the project and copies parsed binary series from slots 0 to 10 onto
	 * the resource's tasks in list order, so slot i goes to the i-th task. With three tasks, slots
	 * 0, 1 and 2 reach the tasks at positions 0, 1 and 2, and the loop then stops because the
	 * countdown hits zero.
	 */
	protected void linkCalendar(Resource resoure)
	{
		resoure.setDocument(this.getProject());
		ProjectCalendar calendar = resoure.get(FieldKeys2.ScopeKey);
		// The resource's own calendar is kept only when it has a parent whose uid is at least -1;
		// otherwise the project calendar is used.
		if (!(calendar != null && calendar.getParent() != null && calendar.getParent().getUid() >= -1))
		{
			calendar = this.getProject().get(FieldKeys.CalendarKey);
		}
		// Without any calendar no series is applied, though the document link above has already
		// been set.
		if (calendar == null)
		{
			return;
		}
		TaskList tasks = resoure.getTasks();
		int taskCount = resoure.getTasks().getCount();
		if (tasks.getCount() > 0)
		{
			for(int i = 0; i < 11; i++)
			{
				if (taskCount == 0)
				{
					break;
				}
				// With n tasks and taskCount counting down from n, this index runs 0, 1, 2 and so
				// on in step with i.
				Task2 task = resoure.getTasks().getTaskAt(tasks.getCount() - taskCount);
				if  (resoure.getBinaryOverrides().containsKey(i))
				{
					task.setRecordSeries(ByteConverter.parseRecordSeries((byte[]) resoure.getBinaryOverrides().get(i)));
				}
				if  (resoure.getBinaryValues().containsKey(i))
				{
					task.setValueSeries(ByteConverter.parseValueSeries((byte[]) resoure.getBinaryValues().get(i)));
				}
				taskCount--;
			}
		}
	}

	/**
	 * The rate record goes first so that slot 0 and the uid 0 task are in place before slots 1 to
	 * 10 are filled.
	 */
	protected void loadTaskBlocks(Resource resource, byte[] variable, byte[] fixed, IDictionaryBase<Integer, byte[]> blocks)
	{
		applyRateRecord(resource, blocks, fixed, variable);
		loadResourceAssignments(resource, blocks, fixed, variable);
	}

	/**
	 * Reads up to ten assignment slots, each a fixed stride of block ids after the previous one,
	 * where the stride is the table's code 191 value. Slot i uses uid and binary key i+1, so the
	 * third pass (i = 2) reads block ids base + 2 × stride and writes key 3.
	 */
	protected void loadResourceAssignments(Resource resource, IDictionaryBase<Integer, byte[]> blocks, byte[] fixed, byte[] variable)
	{
		for (int i = 0; i < 10; i++)
		{
			int shift = i * getOffsets().getCodeValue(191);
			int index = i + 1;
			if (resource.getBinaryOverrides().containsKey(index))
			{
				resource.getBinaryOverrides().remove(index);
			}
			if (resource.getBinaryValues().containsKey(index))
			{
				resource.getBinaryValues().remove(index);
			}
			// A task is created only when both its percent block and its duration block are
			// present; a slot with just one of them adds no task.
			if (blocks.containsKey(getOffsets().getIndexValue(205521239) + shift) && blocks.containsKey(getOffsets().getIndexValue(205521238) + shift))
			{
				Task2 rate = new Task2();
				rate.setUid(index);
				rate.setPercentComplete(BinaryConverter.readPercent(blocks.get(getOffsets().getIndexValue(205521239) + shift), 0).copy());
				// The division by 100 here happens after scaling, on a long, so any remainder is
				// dropped; for example a scaled value of 250 becomes 2.
				rate.setDuration(getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(blocks.get(getOffsets().getIndexValue(205521238) + shift), 0)), 14) / 100L, 5).toDuration()).copy());
				resource.getTasks().addTask(rate);
			}
			// Override and value blocks are stored whether or not a task was created for the slot.
			if (blocks.containsKey(getOffsets().getCodeValue(159) + shift))
			{
				resource.getBinaryOverrides().put(index, blocks.get(getOffsets().getCodeValue(159) + shift));
			}
			if (blocks.containsKey(getOffsets().getCodeValue(160) + shift))
			{
				resource.getBinaryValues().put(index, blocks.get(getOffsets().getCodeValue(160) + shift));
			}
		}
	}

	/**
	 * Rebuilds the entry list from up to five consecutive block ids starting at 135, or at 61 for
	 * version codes 5 and 6.
	 */
	protected void loadEntryBlocks(Resource resource, IDictionaryBase<Integer, byte[]> blocks)
	{
		final int defaultOffset = 135;
		final int newFormatOffset = 61;
		int offsetId = defaultOffset;
		if (blocks == null)
		{
			return;
		}
		final int version = this.getProject().getDuration().getVersionCode();
		if (version == 5 || version == 6)
		{
			offsetId = newFormatOffset;
		}
		// A fresh list replaces the old one only when blocks is non-null; a null map returns
		// earlier and leaves the existing entries untouched.
		resource.setEntries(new ResourceEntryList(resource));
		EntryBlockReader reader = new EntryBlockReader();
		for (int i = 0; i < 5; i++)
		{
			// Missing ids are skipped, so an entry's position in the list can differ from the slot
			// number i handed to the reader.
			if (blocks.containsKey(offsetId + i))
			{
				byte[] raw = blocks.get(offsetId + i);
				resource.getEntries().add(reader.readEntry(raw, i));
			}
		}
	}

	/**
	 * Sets boolean fields from flags tested against the prefix bytes. When a GUID buffer of at
	 * least 16 bytes is present, it also stores an upper-cased GUID string with a decoded suffix.
	 */
	protected void loadFlagsAndDates(Resource resource, byte[] prefix, byte[] guid)
	{
		if (prefix != null)
		{
			resource.set(FieldKeys2.TextTargetKey, new BoolFlag(getOffsets().matchSecondItem(185, prefix)));
			// When the text-target flag is set, scale and precision become 1 and sequence becomes
			// 2. The period and next durations become zero and elapsed time 0.0, overriding any
			// values read before.
			if(resource.get(FieldKeys2.TextTargetKey).getValue())
			{
				resource.set(FieldKeys2.ScaleKey, 1);
				resource.set(FieldKeys2.PrecisionKey, 1);
				resource.set(FieldKeys2.PeriodEndKey, getProject().durationToValue(Duration.ZERO.toDuration()).copy());
				resource.set(FieldKeys2.NextAmountKey, getProject().durationToValue(Duration.ZERO.toDuration()).copy());
				resource.set(FieldKeys2.ElapsedMillisKey, Double.valueOf(0.0));
				resource.set(FieldKeys2.PeriodStartKey, getProject().durationToValue(Duration.ZERO.toDuration()).copy());
				resource.set(FieldKeys2.SequenceKey, 2);
			}
			resource.set(FieldKeys2.TextNoteKey, new BoolFlag(getOffsets().matchSecondItem(183, prefix)));
			resource.set(FieldKeys2.TextRefKey, new BoolFlag(getOffsets().matchSecondItem(184, prefix)));
			resource.set(FieldKeys2.FlagKey, Boolean.valueOf(getOffsets().matchSecondItem(187, prefix)));
		}
		// Shorter or null GUID buffers leave RiskKey unchanged.
		if (guid != null && guid.length >= 16)
		{
			resource.set(FieldKeys2.RiskKey.asKey(), StringHelper.toUpper(BinaryConverter.readGuid(guid, 0).appendSuffix(StringDecoder.decode(new byte[] { -68 }))));
		}
	}

	/**
	 * Reads numeric, percent, duration and date fields from the fixed record at table-given
	 * offsets, resolves the resource's calendar by uid, and finishes with loadTimeSpan.
	 */
	protected void loadTaskProperties(Resource resource, byte[] flags, byte[] fixed)
	{
		resource.set(FieldKeys2.ResourceUidKey, Integer.valueOf(BinaryConverter.readInt32At(fixed, getOffsets().getIndexValue(205520896))));
		resource.set(FieldKeys2.ResourceCalendarKey, Integer.valueOf(BinaryConverter.readInt32At(fixed, getOffsets().getIndexValue(205520923))));
		// The same bit test decides both this flag and the early return below, so when it holds,
		// only the uid, the calendar id and this flag are set.
		resource.set(FieldKeys2.TextValueKey, new BoolFlag(ArrayConverter.extractBits(Byte.valueOf(flags[0]), 6) == 4));
		if (ArrayConverter.extractBits(Byte.valueOf(flags[0]), 6) == 4)
		{
			return;
		}
		// The short is read again for the lookup; a code outside 1 to 4 gives item index 3.
		if  (getTypeMap().containsKey(ArrayConverter.extractBits(Integer.valueOf(BinaryConverter.readShort(fixed, getOffsets().getIndexValue(205520915))), 8)))
		{
			resource.set(FieldKeys2.ItemIndexKey, getTypeMap().get(Integer.valueOf(ArrayConverter.extractBits(Integer.valueOf(BinaryConverter.readShort(fixed, getOffsets().getIndexValue(205520915))), 8))));
		}
		else
		{
			resource.set(FieldKeys2.ItemIndexKey, 3);
		}
		resource.set(FieldKeys2.ActualAccumKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520907)).copy());
		resource.set(FieldKeys2.PreviousAmountKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520935))), 14) / 100L, 5).toDuration()).copy());
		resource.set(FieldKeys2.CurrentAmountKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520910)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.FirstTimeKey, BinaryConverter.readDateTime(fixed, getOffsets().getIndexValue(205520953), project).toValue());
		resource.set(FieldKeys2.LastTimeKey, BinaryConverter.readDateTime(fixed, getOffsets().getIndexValue(205520954), project).toValue());
		resource.set(FieldKeys2.TotalAmountKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520908)).copy());
		resource.set(FieldKeys2.IncrementKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520914)).copy());
		// Work and overtime are stored scaled by 10000, so a stored 480000 reads as 48.0.
		resource.set(FieldKeys2.RemainingWorkKey, Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520900)) / 10000.0));
		resource.set(FieldKeys2.EndAmountKey, BinaryConverter.readNumber(fixed, getOffsets().getIndexValue(205520903)).copy());
		// Precision and scale are the type numbers later passed to computeAmountFor; an unknown
		// code becomes 1, which falls to its default branch.
		resource.set(FieldKeys2.PrecisionKey, (Integer) BinaryConverter.valueOrDefault(getLevelMap(), Integer.valueOf(ArrayConverter.extractBits(Integer.valueOf(BinaryConverter.readShort(fixed, getOffsets().getCodeValue(153))), 8)), Integer.valueOf(1)));
		resource.set(FieldKeys2.PeriodDurationKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520912)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.OvertimeKey, Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520922)) / 10000.0));
		resource.set(FieldKeys2.PeriodEndKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520934)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.ForecastAccumKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520917)).copy());
		resource.set(FieldKeys2.NextAmountKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520918)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.FollowingAmountKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520936)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.StartAmountKey, BinaryConverter.readNumber(fixed, getOffsets().getIndexValue(205520902)).copy());
		// A uid with no matching calendar stores null under ScopeKey; a found calendar is also
		// linked back to this resource.
		ProjectCalendar calendar = getProject().getIndexer().getByUid(BinaryConverter.readInt32At(fixed, getOffsets().getCodeValue(154)));
		resource.set(FieldKeys2.ScopeKey, calendar);
		if (calendar != null)
		{
			calendar.setTimeline(resource);
		}
		// Sequence is 1 when the flag matches, else 0.
		resource.set(FieldKeys2.SequenceKey, Integer.valueOf(getOffsets().matchSecondItem(165, flags) ? 1 : 0));
		resource.set(FieldKeys2.ScaleKey, (Integer) BinaryConverter.valueOrDefault(getLevelMap(), Integer.valueOf(ArrayConverter.extractBits(Integer.valueOf(BinaryConverter.readShort(fixed, getOffsets().getCodeValue(152))), 8)), Integer.valueOf(1)));
		resource.set(FieldKeys2.PeriodStartKey, getProject().durationToValue(BinaryConverter.toDurationLong(ArrayConverter.scaleToLong(Double.valueOf(BinaryConverter.readDouble(fixed, getOffsets().getIndexValue(205520909)) / 100.0), 14), 5).toDuration()).copy());
		resource.set(FieldKeys2.TextCodeKey, new BoolFlag(getOffsets().matchSecondItem(168, flags)));
		loadTimeSpan(resource, fixed);
	}

	/**
	 * Copies optional text fields from the variable bag and derives rate and elapsed time from
	 * amounts that loadTaskProperties stored. It finally parses the name strings block.
	 */
	protected void loadExtendedFields(Resource resource, IDictionaryBase<Integer, byte[]> bag)
	{
		if (bag.containsKey(getOffsets().getIndexValue(205520897)))
		{
			resource.set(FieldKeys2.NameKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520897))));
		}
		ProjectCalendar calendar = resource.get(FieldKeys2.ScopeKey);
		// Must follow the name read so an unnamed calendar takes the resource's new name.
		if (calendar != null && StringHelper.isNullOrEmpty(calendar.getName()))
		{
			calendar.setName(resource.readString(FieldKeys2.NameKey));
		}
		if (bag.containsKey(getOffsets().getIndexValue(205520906)))
		{
			resource.set(FieldKeys2.WbsCodeKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520906))));
		}
		if (bag.containsKey(getOffsets().getIndexValue(205520931)))
		{
			resource.set(FieldKeys2.LabelKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520931))));
		}
		if (bag.containsKey(getOffsets().getIndexValue(205520899)))
		{
			resource.set(FieldKeys2.DepartmentKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520899))));
		}
		if (bag.containsKey(getOffsets().getIndexValue(205520898)))
		{
			resource.set(FieldKeys2.NotesKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520898))));
		}
		if (bag.containsKey(getOffsets().getIndexValue(205521195)))
		{
			resource.set(FieldKeys2.ContactKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205521195))));
		}
		// The same block is decoded twice, as ANSI text for one key and as Unicode text for
		// another.
		if (bag.containsKey(getOffsets().getIndexValue(205520916)))
		{
			resource.set(FieldKeys2.ResponsibleKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205520916))));
			resource.set(FieldKeys2.TagKey, BinaryConverter.decodeUnicode(bag.get(getOffsets().getIndexValue(205520916))));
		}
		// The index map is checked first because these keys may be absent from the table. LevelKey
		// is set to 1 only when the low bits of the stored short equal 1, and otherwise keeps its
		// earlier value.
		if (getOffsets().getIndexMap().containsKey(205521595) && bag.containsKey(getOffsets().getIndexValue(205521595)) && ArrayConverter.extractLowBits(Integer.valueOf(BinaryConverter.readShort(bag.get(getOffsets().getIndexValue(205521595)), 0)), 8) == 1)
		{
			resource.set(FieldKeys2.LevelKey, 1);
		}
		// These two values are provisional, since recalculateVariance below overwrites both when a
		// uid 0 task exists. Elapsed is the period start divided by 60, so 600 becomes 10.0.
		resource.set(FieldKeys2.RateKey, Double.valueOf(ArrayConverter.roundToDouble(resource.get(FieldKeys2.TotalAmountKey), 15)));
		resource.set(FieldKeys2.ElapsedMillisKey, Double.valueOf(resource.get(FieldKeys2.PeriodStartKey).getValue().toDouble() / 60.0));
		if (bag.containsKey(getOffsets().getIndexValue(205521148)))
		{
			resource.set(FieldKeys2.HyperlinkKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205521148))));
		}
		int index = getOffsets().getIndexValue(205521207);
		if (bag.containsKey(index))
		{
			resource.set(FieldKeys2.SubjectKey, BinaryConverter.decodeAnsi(bag.get(index)));
		}
		if (getOffsets().getIndexMap().containsKey(205521697) && bag.containsKey(getOffsets().getIndexValue(205521697)))
		{
			resource.set(FieldKeys2.OutlineKey, BinaryConverter.decodeAnsi(bag.get(getOffsets().getIndexValue(205521697))));
		}
		// Finds a uid 0 task only if loadTaskBlocks has already filled the task list.
		recalculateVariance(resource);
		if (bag.containsKey(getOffsets().getIndexValue(205521034)))
		{
			loadNames(resource, bag.get(getOffsets().getIndexValue(205521034)));
		}
	}

	/**
	 * Recomputes the cost amounts in dependency order: the remainder from the precision type, then
	 * actual, forecast and total from the scale type. RemainderKey must be written first because
	 * the actual accumulation adds it, and the total is a plain sum of the two rounded values.
	 */
	protected void recalculateCosts(Resource resource)
	{
		resource.set(FieldKeys2.RemainderKey, DecimalMath.roundHalfEven(computeAmount(resource, resource.get(FieldKeys2.PrecisionKey).intValue(), resource.get(FieldKeys2.EndAmountKey).copy(), resource.get(FieldKeys2.PeriodDurationKey).copy()).copy()).copy());
		resource.set(FieldKeys2.ActualAccumKey, DecimalMath.roundHalfEven(DecimalNumber.addValues(DecimalNumber.addValues(computeAmount(resource, resource.get(FieldKeys2.ScaleKey).intValue(), resource.get(FieldKeys2.StartAmountKey).copy(), resource.get(FieldKeys2.CurrentAmountKey).copy()), resource.get(FieldKeys2.RemainderKey)), resource.get(FieldKeys2.IncrementKey)).copy()).copy());
		resource.set(FieldKeys2.ForecastAccumKey, DecimalMath.roundHalfEven(DecimalNumber.addValues(computeAmount(resource, resource.get(FieldKeys2.ScaleKey).intValue(), resource.get(FieldKeys2.StartAmountKey).copy(), resource.get(FieldKeys2.NextAmountKey).copy()), resource.get(FieldKeys2.BaselineAccumKey)).copy()).copy());
		resource.set(FieldKeys2.TotalAmountKey, DecimalNumber.addValues(resource.get(FieldKeys2.ActualAccumKey), resource.get(FieldKeys2.ForecastAccumKey)).copy());
	}

	/**
	 * Looks for the first task with uid 0. If one is found, rate becomes the total minus that
	 * task's predecessors, and elapsed time becomes the period start minus its summary, divided by
	 * 60.
	 */
	protected void recalculateVariance(Resource resource)
	{
		Task2 rateRecordNode = null;
		for(Task2 task : resource.getTasks())
		{
			if  (task.getUid() == 0)
			{
				rateRecordNode = task;
				break;
			}
		}
		if (rateRecordNode != null)
		{
			resource.set(FieldKeys2.RateKey, Double.valueOf(ArrayConverter.roundToDouble(DecimalNumber.subtractValues(resource.get(FieldKeys2.TotalAmountKey), rateRecordNode.getPredecessors()), 15)));
			resource.set(FieldKeys2.ElapsedMillisKey, Double.valueOf(Duration.difference(resource.get(FieldKeys2.PeriodStartKey).getValue(), rateRecordNode.getSummary().getValue()).toDouble() / 60.0));
		}
	}

	/**
	 * Unwraps the date-time value into a duration and delegates.
	 */
	private DecimalNumber computeAmount(Resource resource, int type, DecimalNumber writeSequence, DateTimeValue precision)
	{
		return computeAmountFor(resource, type, writeSequence.copy(), precision.getValue().toDuration());
	}

	/**
	 * Multiplies writeSequence by the duration expressed in the unit the type selects. Type 0 uses
	 * getValue unchanged, 2 divides by minutes per day, 3 by minutes per week, 4 by days per month
	 * times minutes per day, and 5 by twelve times that; any other type uses getRawValue. For type
	 * 2 with getValue 960 and 480 minutes per day, a writeSequence of 10 gives 2 × 10 = 20.
	 */
	private DecimalNumber computeAmountFor(Resource resource, int type, DecimalNumber writeSequence, Duration precision)
	{
		switch(type)
		{
			case 0:
				return DecimalNumber.multiply(ArrayConverter.toDecimal(Double.valueOf(precision.getValue()), 14), writeSequence);
			case 2:
				return DecimalNumber.multiply(DecimalNumber.divide(ArrayConverter.toDecimal(Double.valueOf(precision.getValue()), 14), ArrayConverter.toDecimal(resource.getDocument().get(FieldKeys.MinutesPerDayKey), 9)), writeSequence);
			case 3:
				return DecimalNumber.multiply(DecimalNumber.divide(ArrayConverter.toDecimal(Double.valueOf(precision.getValue()), 14), ArrayConverter.toDecimal(resource.getDocument().get(FieldKeys.MinutesPerWeekKey), 9)), writeSequence);
			case 4:
				return DecimalNumber.multiply(DecimalNumber.divide(ArrayConverter.toDecimal(Double.valueOf(precision.getValue()), 14), ArrayConverter.toDecimal(Integer.valueOf(resource.getDocument().get(FieldKeys.DaysPerMonthKey).intValue() * resource.getDocument().get(FieldKeys.MinutesPerDayKey).intValue()), 9)), writeSequence);
			case 5:
				// With 20 days per month and 480 minutes per day the divisor is 12 × 20 × 480 =
				// 115200.
				return DecimalNumber.multiply(DecimalNumber.divide(ArrayConverter.toDecimal(Double.valueOf(precision.getValue()), 14), ArrayConverter.toDecimal(Integer.valueOf(12 * resource.getDocument().get(FieldKeys.DaysPerMonthKey).intValue() * resource.getDocument().get(FieldKeys.MinutesPerDayKey).intValue()), 9)), writeSequence);
			default:
				return DecimalNumber.multiply(ArrayConverter.toDecimal(Double.valueOf(precision.getRawValue()), 14), writeSequence);
		}
	}

	/**
	 * Reads the remainder and, when the record is long enough, the baseline and planned
	 * accumulations.
	 */
	private void loadTimeSpan(Resource resource, byte[] fixed)
	{
		resource.set(FieldKeys2.RemainderKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520943)).copy());
		// Both reads need 8 bytes at their offsets; shorter records leave the two fields
		// unchanged.
		if (fixed.length >= (getOffsets().getIndexValue(205520945) + 8) && (fixed.length >= getOffsets().getIndexValue(205520944) + 8))
		{
			resource.set(FieldKeys2.BaselineAccumKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520945)).copy());
			resource.set(FieldKeys2.PlannedAccumKey, BinaryConverter.readPercent(fixed, getOffsets().getIndexValue(205520944)).copy());
		}
	}
}
