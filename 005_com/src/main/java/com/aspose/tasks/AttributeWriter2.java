/*
 * Fills one Resource from the child texts of an XML element, storing each child value under its
 * own property key. Optional children are checked for null or empty text first, so the parse and
 * lookup calls only see values that are present. The calendar list given at construction resolves
 * a calendar reference by uid. A counter kept per writer instance hands out the uid, so uids
 * follow the order in which entries reach this writer.
 */
package com.aspose.tasks;

class AttributeWriter2 extends AbstractPropertyWriter
{

	/**
	 * Seeded with 1 and never reset, so one writer instance serves a single pass over the resource
	 * entries.
	 */
	private final Counter counter = new Counter(1);
	private final com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar> items;

	public AttributeWriter2(Project context, com.aspose.tasks.private_.collections2.ObjectList<ProjectCalendar> items, ErrorHandler handler)
	{
		super(context, handler);
		this.items = items;
	}
	@Override
	public void write(com.aspose.tasks.private_.ms.xml.text.Element entry, Object origin, String[] errorType)
	{
		Resource item = (Resource) origin;
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(entry, yp.a(new byte[]{}))))
		{
			// The child text is parsed as an int and matched against the uids in items; this runs
			// only when that text is non-empty.
			item.setProperty(PropertyKeys.CalendarKey.getKey(), TaskHelper.findByUid(items, ValueParser.parseInt(ValueParser.findChildText(entry, yp.a(new byte[]{})))));
		}
		item.setProperty(PropertyKeys.RangeTimeKey.getKey(), SafeValueReader.readDateValue(item, yp.a(new byte[]{}), ValueParser.findChildText(entry, yp.a(new byte[]{})), scheme).toDateTime());
		item.setProperty(PropertyKeys.LabelKey.getKey(), ValueParser.findChildText(entry, yp.a(new byte[]{})));
		// Splits the text at the brace characters and keeps the piece at index 1, trimmed.
		item.setProperty(PropertyKeys.RiskKey.getKey(), com.aspose.tasks.private_.decimal.StringHelper.trimWhitespace(com.aspose.tasks.private_.decimal.StringHelper.splitOn(ValueParser.findChildText(entry, yp.a(new byte[]{})), '{', '}')[1]));
		item.setProperty(PropertyKeys.NotesKey.getKey(), TaskHelper.secondToken(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		if (ValueParser.parseBoolean(ValueParser.findChildText(entry, yp.a(new byte[]{}))))
		{
			item.setProperty(PropertyKeys.SequenceKey.getKey(), 1);
		}
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(entry, yp.a(new byte[]{}))))
		{
			item.setProperty(PropertyKeys.RemainingWorkKey.getKey(), SafeValueReader.readDouble(item, yp.a(new byte[]{}), ValueParser.findChildText(entry, yp.a(new byte[]{})), scheme));
		}
		item.setProperty(PropertyKeys.NameKey.getKey(), ValueParser.findChildText(entry, yp.a(new byte[]{})));
		item.setProperty(PropertyKeys.ResourceCalendarKey.getKey(), ValueParser.parseInt(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
		item.setProperty(PropertyKeys.ResourceUidKey.getKey(), counter.next());
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(entry, yp.a(new byte[]{}))))
		{
			item.setProperty(PropertyKeys.StartAmountKey.getKey(), SafeValueReader.readRangeValue(item, yp.a(new byte[]{}), ValueParser.findChildText(entry, yp.a(new byte[]{})), scheme).getFinishTime());
		}
		item.setProperty(PropertyKeys.AliasKey.getKey(), ValueParser.findChildText(entry, yp.a(new byte[]{})));
		item.setProperty(PropertyKeys.SequenceKey.getKey(), TaskHelper.parseDirection(ValueParser.findChildText(entry, yp.a(new byte[]{}))));
	}
}
