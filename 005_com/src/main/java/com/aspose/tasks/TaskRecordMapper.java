/*
 * Copies the child values of one XML element onto a Resource, one property per child, then builds
 * the record's nested lists from matching descendant elements. write stores the element, the
 * target and the caller's first key segment in fields, and the private map methods read those
 * fields, so they only work after write has set them. Each value is found by tag and converted by
 * ValueParser, by SafeValueReader or through a static code table with a fallback. It is then
 * stored under a PropertyKeys constant. keySegments[0] is rewritten in place before most
 * properties and handed to the list collectors, and a late flag can override the sequence code.
 */
package com.aspose.tasks;

import java.util.Iterator;

/**
 * @hide
 * Reads the child values of an element into the properties and lists of a record.
 */
class TaskRecordMapper extends AbstractPropertyWriter
{
	/**
	 * Lookup table of two text codes mapped to 0 and 1; write uses it only for LevelKey, passing
	 * -1 as the fallback for text that is not a key.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> codeMapTwo;

	/**
	 * Four text codes mapped to the values 0 to 3; ItemIndexKey reads through it with -1 as the
	 * fallback, so -1 marks text that matched none of the entries.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> codeMapFour;

	/**
	 * Seven text codes mapped to 0 through 6; shared by ScaleKey and PrecisionKey, both with
	 * fallback -1, so one change here affects both properties.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> codeMapSeven;

	/**
	 * Three text codes mapped to 0, 1 and 2 for SequenceKey, whose fallback is 1. Unlike the other
	 * tables it is created in its declaration; Java runs static initializers in text order, so
	 * this map already exists when the static block below adds to it.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> codeMapThree =
		new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();

	/**
	 * Four text codes mapped to 0 to 3 for ItemCountKey; the fallback passed with it is 0, the
	 * same code as one of its own entries.
	 */
	private static com.aspose.tasks.private_.collections2.IDictionaryBase<String, Integer> codeMapFourB;

	/**
	 * @hide
	 */
	static
	{
		// Fills the tables once, when the class loads; every instance shares them and write only
		// reads them. Each addItem pairs a decoded key with its integer code, and the codes are
		// what end up stored on the record.
		codeMapThree.addItem(ByteUtil.decode(new byte[]{})
		              ,0);
		codeMapThree.addItem(ByteUtil.decode(new byte[]{})
		              ,1);
		codeMapThree.addItem(ByteUtil.decode(new byte[]{})
		              ,2);

		// Each table is created before it is filled; addItem on a field still null would throw, so
		// each creation must stay above its own adds.
		codeMapFourB = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();
		codeMapFourB.addItem(ByteUtil.decode(new byte[]{})
		                  ,0);
		codeMapFourB.addItem(ByteUtil.decode(new byte[]{})
		                  ,1);
		codeMapFourB.addItem(ByteUtil.decode(new byte[]{})
		                  ,2);
		codeMapFourB.addItem(ByteUtil.decode(new byte[]{})
		                  ,3);

		// Entries are added with the codes 0, 2, 1, 3; the code stored for a key is the second
		// argument of its addItem, not its position in this list.
		codeMapFour = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();
		codeMapFour.addItem(ByteUtil.decode(new byte[]{})
		                 ,0);
		codeMapFour.addItem(ByteUtil.decode(new byte[]{})
		                 ,2);
		codeMapFour.addItem(ByteUtil.decode(new byte[]{})
		                 ,1);
		codeMapFour.addItem(ByteUtil.decode(new byte[]{})
		                 ,3);
		
		// Seven entries give codes 0 to 6, which ScaleKey and PrecisionKey store unchanged.
		codeMapSeven = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,0);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,1);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,2);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,3);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,4);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,5);
		codeMapSeven.addItem(ByteUtil.decode(new byte[]{})
		                 ,6);

		// Two entries, codes 0 and 1; LevelKey is the only property that reads this table.
		codeMapTwo = new com.aspose.tasks.private_.collections2.HashIntMap<String, Integer>();
		codeMapTwo.addItem(ByteUtil.decode(new byte[]{})
		                ,0);
		codeMapTwo.addItem(ByteUtil.decode(new byte[]{})
		                ,1);
	}

	/**
	 * @hide
	 */
	public TaskRecordMapper(Project p, ErrorHandler p2)
	{
		// Hands the project and error handler to the base writer; write later relies on the
		// inherited owner and schema fields for durations, indexer lookups and the typed readers.
		super(p, p2);
	}

	/**
	 * The first key segment as the caller passed it; kept so keys can be rebuilt from the same
	 * base for several properties and restored before the list collectors run.
	 */
	private String baseKey;

	/**
	 * Element being read by the current write call; the private map methods search it for their
	 * child and descendant elements.
	 */
	private com.aspose.tasks.private_.ms.system.xml.XmlElement sourceRecord;

	/**
	 * Record that receives all properties and lists. One instance keeps only the latest call's
	 * three fields, so calls running on the same instance at once would overwrite each other's
	 * state.
	 */
	private Resource targetRecord;

	/**
	 * Fills the Resource from the element's children in a fixed order and mutates keySegments,
	 * which must have at least one element, in place. Scalar properties are set first, then the
	 * schedule, task and external link lists, a few more scalars, and finally the range entries,
	 * calendars and custom values. An absent child reaches each parser as whatever findChildText
	 * returns, so what is stored for a missing value depends on that parser and its fallback.
	 */
	@Override
	public void write(com.aspose.tasks.private_.ms.system.xml.XmlElement sourceRecord, Object targetRecord, String[] keySegments)
	{
		// Read before keySegments[0] is overwritten below; after the first assignment the original
		// value exists only in this field.
		this.baseKey = keySegments[0];
		this.sourceRecord = sourceRecord;
		// The target is cast once here; any other type throws ClassCastException before a single
		// property is written.
		this.targetRecord = (Resource)targetRecord;
		// keySegments[0] becomes baseKey plus a suffix. The reads in this method do not take
		// keySegments, so these assignments reach only the caller and the collector calls later in
		// write, which receive the array.
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper
			.concatStrings(new String[]{baseKey,ByteUtil.decode(new byte[]{})});
		// The calendar number is parsed as an int and must be stored before mapUniqueIdSource
		// runs, since that method reads it back with intValue to build the custom value
		// collection.
		this.targetRecord.setProperty(PropertyKeys.ResourceCalendarKey, ValueParser.parseInt(ValueParser.findChildText(
			sourceRecord, ByteUtil.decode(new byte[]{}))));
		// The UID key is again built on baseKey; the value itself is parsed to an int the same way
		// as the calendar number.
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper
			.concatStrings(new String[]{baseKey,ByteUtil.decode(new byte[]{})});
		this.targetRecord.setProperty(PropertyKeys.ResourceUidKey, ValueParser.parseInt(ValueParser.findChildText(
			sourceRecord, ByteUtil.decode(new byte[]{}))));
		// From here most keys are built from constant parts only, without baseKey; only
		// BaselineCostKey and ActualCostKey further down prefix baseKey again.
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// Text properties such as NameKey store the child text as found, with no conversion.
		this.targetRecord.setProperty(PropertyKeys.NameKey
		                             ,ValueParser.findChildText(sourceRecord
			                                                       ,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// Looks the child text up in codeMapThree and stores the code; the cast is needed because
		// the lookup returns a general object. Text matching no key gets the fallback 1. This
		// value is not final: if the flag read near the end of write is true, SequenceKey is
		// replaced by 2.
		this.targetRecord.setProperty(PropertyKeys.SequenceKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapThree
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(1)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// parseFlag turns the text into a flag object and toBoolean gives the primitive stored;
		// the same pattern fills every Text*Key flag below.
		this.targetRecord.setProperty(PropertyKeys.TextValueKey
		                             ,ValueParser.parseFlag(ValueParser.findChildText(sourceRecord
			                                                                                 ,ByteUtil.decode(new byte[]{})))
		                                 .toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.NotesKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.HyperlinkKey
		                             ,ValueParser.findChildText(sourceRecord
			                                                       ,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.SubjectKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.ContactKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.WbsCodeKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		// No key assignment precedes this property, so keySegments[0] still holds the value set
		// for WbsCodeKey when OutlineKey is stored.
		this.targetRecord.setProperty(PropertyKeys.OutlineKey, ValueParser.findChildText(sourceRecord
			                                                                                ,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.DepartmentKey
		                             ,ValueParser.findChildText(sourceRecord
			                                                       ,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// The fallback here is 0, not -1 as for most other code tables, so unmatched text yields
		// the same code as the table's 0 entry.
		this.targetRecord.setProperty(PropertyKeys.ItemCountKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapFourB
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(0)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.LabelKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.ConstraintKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.ConstraintDateKey, ValueParser.findChildText(sourceRecord
			                                                                                        ,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.DeadlineKey, ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// SafeValueReader.readDouble gets the target, a field name, the text and the inherited
		// schema, and returns a double that is boxed for storage. Unlike the scaled properties
		// further down, RemainingWorkKey keeps the number as read.
		this.targetRecord.setProperty(PropertyKeys.RemainingWorkKey
		                             ,Double.valueOf(SafeValueReader
		                                                 .readDouble(this.targetRecord
		                                                                ,ByteUtil.decode(new byte[]{})
		                                                                ,ValueParser.findChildText(sourceRecord
			                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                ,schema)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// Same unscaled readDouble path as RemainingWorkKey, here for OvertimeKey.
		this.targetRecord
		.setProperty(PropertyKeys.OvertimeKey, Double.valueOf(SafeValueReader.readDouble(this.targetRecord
			                                                                                    ,ByteUtil.decode(new byte[]{})
			                                                                                    ,ValueParser
		                                                                                                  .findChildText(sourceRecord
			                                                                                                                    ,ByteUtil.decode(new byte[]{}))
			                                                                                    ,schema)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.TextLabelKey
		                             ,ValueParser.parseFlag(ValueParser.findChildText(sourceRecord
			                                                                                 ,ByteUtil.decode(new byte[]{})))
		                                 .toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// readDateTime takes the same arguments as readDouble; toDate converts its result before
		// it is stored, so FirstTimeKey, LastTimeKey, MinTimeKey, MaxTimeKey and RangeTimeKey all
		// hold that converted form.
		this.targetRecord.setProperty(PropertyKeys.FirstTimeKey
		                             ,SafeValueReader.readDateTime(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema).toDate());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.LastTimeKey
		                             ,SafeValueReader.readDateTime(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema)
		                                 .toDate());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.MinTimeKey
		                             ,SafeValueReader.readDateTime(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema)
		                                 .toDate());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.MaxTimeKey
		                             ,SafeValueReader.readDateTime(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema)
		                                 .toDate());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// Another flag read with parseFlag; its value is only stored, nothing later in write reads
		// it back.
		this.targetRecord.setProperty(PropertyKeys.TextCodeKey
		                             ,ValueParser.parseFlag(ValueParser.findChildText(sourceRecord
			                                                                                 ,ByteUtil.decode(new byte[]{})))
		                                 .toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// codeMapFour supplies ItemIndexKey with fallback -1.
		this.targetRecord.setProperty(PropertyKeys.ItemIndexKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapFour
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(-1)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// Duration fields go through three steps: readTimeSpan parses the text, getTimeSpan
		// extracts the span, and the owner's createDuration wraps it; toValue gives what is
		// stored. Every duration property here follows this chain and so depends on owner being
		// set.
		this.targetRecord.setProperty(PropertyKeys.PeriodStartKey
		                             ,this.owner.createDuration(SafeValueReader
		                                                 .readTimeSpan(this.targetRecord
		                                                                   ,ByteUtil.decode(new byte[]{})
		                                                                   ,ValueParser.findChildText(sourceRecord
			                                                                                              ,ByteUtil.decode(new byte[]{}))
		                                                                   ,schema)
		                                                 .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.PeriodEndKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.PeriodDurationKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.CurrentAmountKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.NextAmountKey
		                             ,this.owner
		                                       .createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                                   ,ByteUtil.decode(new byte[]{})
		                                                                                   ,ValueParser.findChildText(sourceRecord
			                                                                                                                 ,ByteUtil.decode(new byte[]{}))
		                                                                                   ,schema)
			                                       .getTimeSpan())
			                    .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.PreviousAmountKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.FollowingAmountKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// PercentCompleteKey is parsed directly with parseInt, with no schema-aware reader and no
		// scaling.
		this.targetRecord.setProperty(PropertyKeys.PercentCompleteKey
		                             ,ValueParser.parseInt(ValueParser.findChildText(sourceRecord
			                                                                         ,ByteUtil.decode(new byte[]{}))));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.StartAmountKey
		                             ,SafeValueReader.readDecimal(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema).toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// ScaleKey and PrecisionKey both read through codeMapSeven with fallback -1; they differ
		// only in the child they read.
		this.targetRecord.setProperty(PropertyKeys.ScaleKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapSeven
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(-1)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// parseRangeOrDefault takes just the text, with no target or schema, and its result is
		// stored as a double; TotalAmountKey, RemainderKey, IncrementKey and the four accumulation
		// properties share this path.
		this.targetRecord.setProperty(PropertyKeys.TotalAmountKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.EndAmountKey
		                             ,SafeValueReader.readDecimal(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema).toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.PrecisionKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapSeven
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(-1)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.RemainderKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.IncrementKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.ActualAccumKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.PlannedAccumKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.ForecastAccumKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.BaselineAccumKey
		                             ,ValueParser.parseRangeOrDefault(ValueParser.findChildText(sourceRecord
			                                                                          ,ByteUtil.decode(new byte[]{})))
			                                 .toDouble());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// ElapsedMillisKey stores the double unscaled, while the next property divides by 100.
		this.targetRecord.setProperty(PropertyKeys.ElapsedMillisKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// The value read is divided by 100.0 before storage, so a child holding 2500 is stored as
		// 25.0 and one holding 75 as 0.75. CostKey, ActualCostKey, WorkKey and DurationKey are
		// scaled the same way; BaselineCostKey is not.
		this.targetRecord.setProperty(PropertyKeys.RateKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)
		                                                 / 100.0));
		// baseKey is prefixed again here and for the next property, unlike the constant-only keys
		// around them.
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper
			.concatStrings(new String[]{baseKey,ByteUtil.decode(new byte[]{})});
		// BaselineCostKey is stored unscaled; a read value of 2500 stays 2500.0.
		this.targetRecord.setProperty(PropertyKeys.BaselineCostKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)));
		// ActualCostKey shares baseKey prefixing with BaselineCostKey but is divided by 100.0, so
		// 1250 becomes 12.5.
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper
			.concatStrings(new String[]{baseKey,ByteUtil.decode(new byte[]{})});
		this.targetRecord.setProperty(PropertyKeys.ActualCostKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)
		                                                 / 100.0));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.CostKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)
		                                                 / 100.0));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// The child text is parsed as a UID and resolved through the owner's indexer, so ScopeKey
		// holds the object returned by findResourceByUid rather than the number. That result
		// depends on what the indexer holds when this record is mapped.
		this.targetRecord.setProperty(PropertyKeys.ScopeKey
		                             ,this.owner.getIndexer().findResourceByUid(ValueParser.parseInt(
			                             ValueParser.findChildText(sourceRecord, ByteUtil.decode(new byte[]{})))));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.ResponsibleKey
		                             ,ValueParser.findChildText(sourceRecord
			                                                       ,ByteUtil.decode(new byte[]{})));
		// As with OutlineKey, keySegments[0] is not reset before AliasKey, so it keeps the value
		// set for ResponsibleKey.
		this.targetRecord.setProperty(PropertyKeys.AliasKey
		                             ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{}))
		);
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// WorkKey is scaled by 100.0 like the costs; a read value of 480 is stored as 4.8.
		this.targetRecord.setProperty(PropertyKeys.WorkKey, Double.valueOf(SafeValueReader.readDouble(this.targetRecord
			                                                                                              ,ByteUtil.decode(new byte[]{})
			                                                                                              ,ValueParser.findChildText(sourceRecord
				                                                                                                                         ,ByteUtil.decode(new byte[]{}))
			                                                                                              ,schema)
			                                                           / 100.0));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.DurationKey
		                             ,Double.valueOf(SafeValueReader.readDouble(this.targetRecord
		                                                                                    ,ByteUtil.decode(new byte[]{})
		                                                                                    ,ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                                               )
		                                                                                    ,schema)
		                                                 / 100.0));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.TextNoteKey, ValueParser.parseFlag(ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                      )).toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.TextAliasKey, ValueParser.parseFlag(ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                       )).toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.TextSourceKey
		                             ,ValueParser.parseFlag(ValueParser.findChildText(sourceRecord
			                                                                                 ,ByteUtil.decode(new byte[]{})))
		                                 .toBoolean());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// codeMapTwo supplies LevelKey with fallback -1.
		this.targetRecord.setProperty(PropertyKeys.LevelKey
		                             ,(Integer)ValueParser.lookupOrDefault(codeMapTwo
		                                                                ,ValueParser
		                                                                              .findChildText(sourceRecord
		                                                                                                ,ByteUtil.decode(new byte[]{}))
		                                                                ,Integer.valueOf(-1)));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// LagKey and LeadKey are built with the owner's createDuration, the same chain as the
		// period durations.
		this.targetRecord.setProperty(PropertyKeys.LagKey
		                             ,this.owner.createDuration(SafeValueReader
		                                                 .readTimeSpan(this.targetRecord
		                                                                   ,ByteUtil.decode(new byte[]{})
		                                                                   ,ValueParser.findChildText(sourceRecord
			                                                                                              ,ByteUtil.decode(new byte[]{}))
		                                                                   ,schema)
		                                                 .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.LeadKey
		                             ,this.owner.createDuration(SafeValueReader.readTimeSpan(this.targetRecord
		                                                                             ,ByteUtil.decode(new byte[]{})
		                                                                             ,ValueParser.findChildText(sourceRecord
			                                                                                                           ,ByteUtil.decode(new byte[]{}))
		                                                                             ,schema)
			                                             .getTimeSpan())
			                              .toValue());
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord.setProperty(PropertyKeys.CategoryKey,
			ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{}))
		);
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// RangeTimeKey is the last scalar before the list builders; it is read the same way as the
		// other date properties.
		this.targetRecord.setProperty(PropertyKeys.RangeTimeKey
		                             ,SafeValueReader.readDateTime(this.targetRecord,ByteUtil.decode(new byte[]{})
		                                                       ,ValueParser.findChildText(sourceRecord
		                                                                                     ,ByteUtil.decode(new byte[]{}))
		                                                       ,schema).toDate());
		// These three collectors each reset keySegments[0] to baseKey first, so the keys built for
		// the scalar properties above do not reach them.
		this.mapResourceLinks(keySegments);
		this.mapSourceLinks(keySegments);
		this.mapCalendarLinks(keySegments);
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// TextTargetKey must be stored before the check below, which reads it back from the
		// record.
		this.targetRecord.setProperty(PropertyKeys.TextTargetKey
		                             ,ValueParser.parseFlag(ValueParser
		                                                                    .findChildText(sourceRecord
		                                                                                      ,ByteUtil.decode(new byte[]{})))
		                                 .toBoolean());
		// When the flag is true, the code from codeMapThree is replaced and SequenceKey becomes 2
		// whatever the table gave. Moving this block above the SequenceKey lookup would let that
		// lookup overwrite it.
		if(this.targetRecord.get(PropertyKeys.TextTargetKey).getValue())
		{
			this.targetRecord.setProperty(PropertyKeys.SequenceKey,Integer.valueOf(2));
		}
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// StatusKey and PriorityKey store raw text; they are read after the list collectors, so
		// keySegments[0] is rebuilt from constants again here.
		this.targetRecord
		.setProperty(PropertyKeys.StatusKey, ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		this.targetRecord
		.setProperty(PropertyKeys.PriorityKey, ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})));
		keySegments[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
		// TextRefKey is the last flag; the nested range entries, calendars and custom values are
		// collected only after it.
		this.targetRecord
		.setProperty(PropertyKeys.TextRefKey, ValueParser.parseFlag(ValueParser.findChildText(sourceRecord,ByteUtil.decode(new byte[]{})
		                                                                                      )).toBoolean());
		// The last three collectors run after all scalars; mapUniqueIdSource in particular needs
		// ResourceCalendarKey, which was set at the start of write.
		this.mapNestedSource(keySegments);
		this.mapAssignmentSource(keySegments);
		this.mapUniqueIdSource(keySegments);
	}

	/**
	 * Sets the record's range entries only when the element has the expected first child;
	 * otherwise setEntries is not called and the record keeps what it had.
	 */
	private void mapNestedSource(String[] keys)
	{
		// findFirstChild yields null when no such child exists, which is the case checked below.
		com.aspose.tasks.private_.ms.system.xml.XmlElement rec2 = ValueParser.findFirstChild(sourceRecord
			,ByteUtil.decode(new byte[]{}));
		if(rec2 != null)
		{
			keys[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
			// getElementsByTagName matches descendants at any depth under rec2, not just its
			// direct children.
			com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodes = rec2.getElementsByTagName(ByteUtil.decode(new byte[]{})
			);
			// Each matching node is converted into a RangeEntry by a new ProjectPropertyWriter;
			// keys[0] and the same array are passed on, so that writer sees the constant key set
			// just above.
			this.targetRecord.setEntries(new EntryList(targetRecord,
				ValueParser.collectNodesOf(RangeEntry.class, nodes,
				      new ProjectPropertyWriter(owner, schema), keys[0],
				      ByteUtil.decode(new byte[]{}), keys)));
		}
	}

	/**
	 * Builds the record's task list from every descendant of the source element with the given
	 * tag, starting the key from baseKey.
	 */
	private void mapSourceLinks(String[] keys)
	{
		// Reset to baseKey so the task collector starts from the caller's key, not from the key
		// left by the preceding property.
		keys[0] = baseKey;
		com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodeList = this.sourceRecord.getElementsByTagName(ByteUtil.decode(new byte[]{}));
		// ChildWriter fills each node and Task2.TaskFactory creates the objects; setTasks is
		// called on every run, whether or not any node matched.
		this.targetRecord.setTasks(new TaskList(targetRecord, ValueParser.collectNodes(nodeList, new ChildWriter(owner, schema),
			new Task2.TaskFactory(), keys[0], ByteUtil.decode(new byte[]{})
			                                                                                                       ,keys)));
	}

	/**
	 * Builds the schedule entries, then links each named entry to the owner's cell of the same
	 * name and normalises the values of entries whose linked cell has index 1.
	 */
	private void mapResourceLinks(String[] keys)
	{
		// Same reset as in the other baseKey collectors; this one runs first of the three.
		keys[0] = baseKey;
		com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodeList = this.sourceRecord.getElementsByTagName(ByteUtil.decode(new byte[]{}));
		// ValueTypeReader converts each matching descendant into a CellEntry; the result replaces
		// the record's schedule before any linking.
		this.targetRecord.setSchedule(new RecordList(ValueParser.collectNodesOf(CellEntry.class, nodeList,
			                                                          new ValueTypeReader(owner, schema), keys[0], ByteUtil.decode(new byte[]{}), keys), targetRecord));
		// Nothing to link when the owner has no cells or the schedule is empty, so both loops are
		// skipped.
		if(this.owner.getPaginator().size() <= 0 || this.targetRecord.getSchedule().size() <= 0)
		{
			return;
		}
		for(Iterator entryIt = this.targetRecord.getSchedule().iterator(); entryIt.hasNext(); )
		{
			// The iterator is raw, so each element is cast to CellEntry, the class the collector
			// above was asked to build.
			CellEntry entry = (CellEntry)entryIt.next();
			// getName gives the key used to find a matching cell; a null or empty name skips the
			// search entirely.
			String cellKey = entry.getName();
			// Link the entry to the owner's cell with the same name.
			if(!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(cellKey))
			{
				// The search is linear over the owner's cells for every entry, so the cost grows
				// with entries times cells.
				Iterator fieldIt;
				for(fieldIt = this.owner.getPaginator().iterator(); fieldIt.hasNext(); )
				{
					Cell field = (Cell)fieldIt.next();
					// Names are compared ordinally, so case and culture are not folded; the break
					// keeps the first cell whose name matches when several share it.
					if(com.aspose.tasks.private_.decimal.StringHelper.equalsOrdinal(field.getName(), cellKey))
					{
						// setRecord stores the matching cell on the entry; the index check below
						// reads it back through getRecord.
						entry.setRecord(field);
						break;
					}
				}
			}
			// Only entries linked to a cell whose index is 1 are normalised; entries without a
			// linked cell are skipped.
			if(entry.getRecord() != null && entry.getRecord().getIndex() == 1)
			{
				try
				{
					// The stored text is parsed as a range value and written back with the
					// invariant culture, so the saved form does not depend on the machine locale.
					// If the text cannot be parsed, the FormatException2 handler leaves the value
					// as it was.
					entry.setValue(ValueParser.parseRangeOrDefault(entry.getValue()).toString(
						com.aspose.tasks.private_.calendar.Culture.getInvariantCulture()));
				}
				catch(com.aspose.tasks.private_.errors2.ArgumentNullException2 ex)
				{
					// A null value is replaced by StringHelper.empty rather than staying null.
					entry.setValue(com.aspose.tasks.private_.decimal.StringHelper.empty);
				}
				catch(com.aspose.tasks.private_.errors2.FormatException2 ex)
				{
				}
			}
		}
	}

	/**
	 * Builds the external link list from matching descendants via TargetResolver, with the key
	 * reset to baseKey first; setLookups is called on every run.
	 */
	private void mapCalendarLinks(String[] keys)
	{
		// Reset to baseKey for the external link collector.
		keys[0] = baseKey;
		com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodeList = this.sourceRecord.getElementsByTagName(ByteUtil.decode(new byte[]{}));
		this.targetRecord.setLookups(new ExternalLinkList(ValueParser.collectNodesOf(ExternalLink.class, nodeList,
			                                        new TargetResolver(owner, schema), keys[0],
			                                        ByteUtil.decode(new byte[]{}), keys)));
	}

	private void mapAssignmentSource(String[] keys)
	{
		// Same guard as mapNestedSource: calendars are only set when this first child exists,
		// otherwise the record keeps its previous calendars.
		com.aspose.tasks.private_.ms.system.xml.XmlElement rec2 = ValueParser.findFirstChild(sourceRecord,
			ByteUtil.decode(new byte[]{})
		);
		if(rec2 != null)
		{
			// keys[0] is set only inside the guard, so when the child is missing the array keeps
			// the key from the previous step.
			keys[0] = com.aspose.tasks.private_.decimal.StringHelper.concatStrings(new String[]{});
			com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodes = rec2.getElementsByTagName(ByteUtil.decode(new byte[]{})
			);
			// TypeCodeWriter converts each matching descendant of that child into
			// CalendarSettings, using the constant key set just above.
			this.targetRecord.setCalendars(new CalendarCollection(targetRecord, ValueParser.collectNodesOf(CalendarSettings.class, nodes,
				new TypeCodeWriter(owner, schema),
				keys[0], ByteUtil.decode(new byte[]{})
				                                                                                           ,keys)));
		}
	}

	private void mapUniqueIdSource(String[] keys)
	{
		// Nodes are gathered before keys[0] is reset; neither step depends on the other.
		com.aspose.tasks.private_.ms.system.xml.XmlNodeList nodes = this.sourceRecord.getElementsByTagName(ByteUtil.decode(new byte[]{}));
		// keySegments[0] is back to baseKey here; this is the last assignment write makes, so the
		// caller gets baseKey back unless the collector changes the array.
		keys[0] = this.baseKey;
		// A fresh UnitValueWriter is created on each call and passed to the collector below.
		UnitValueWriter builder = new UnitValueWriter(owner, schema);
		// The collection is keyed by the calendar number stored at the start of write; intValue
		// unboxes it, so that property must hold a number by this point.
		this.targetRecord.setEvents(new CustomFieldValueCollection(targetRecord.get(PropertyKeys.ResourceCalendarKey).intValue(), ValueParser.collectNodesOf(CustomFieldValue.class, nodes, builder,
			                                                                     keys[0], ByteUtil.decode(new byte[]{})
			                                                                     ,keys)));
	}
}
