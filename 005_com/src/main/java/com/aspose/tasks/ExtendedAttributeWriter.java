/*
 * Fills a ProjectValueContext from the child elements of one XML node. Each child's text is parsed
 * as a task reference, cost, date, time value, calendar, integer, double or resource, and stored
 * in the bag under a TypeTokens key. Task, resource and calendar references are looked up in lists
 * passed in at construction, so those lists must be filled before write runs. When no listed
 * resource matches, a resource is built from an item record and also added to the owner project's
 * task list. So write changes the owner as well as the bag.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.ms.text.xml.Node;

class ExtendedAttributeWriter extends AbstractPropertyWriter
{
	/**
	 * Tasks searched by id when the node names a task.
	 */
	private ObjectList<ProjectTask> calendarCache;
	/**
	 * Resources searched by id; a hit here means no resource is built from the item records.
	 */
	private ObjectList<Resource> resourceCache;
	/**
	 * Calendars searched by uid to set the bag's calendar.
	 */
	private ObjectList<ProjectCalendar> taskCache;
	/**
	 * Item records used, by index, to build a resource when the id lookup finds none.
	 */
	private final ObjectList<ItemRecord> extraCache;

	/**
	 * Keeps the caller's lists by reference, so entries the caller adds later are still seen by
	 * write.
	 */
	ExtendedAttributeWriter(Project owner, ErrorHandler errorHandler, ObjectList<ProjectTask> calendarCache, ObjectList<Resource> resourceCache, ObjectList<ProjectCalendar> taskCache, ObjectList<ItemRecord> extraCache)
	{
		super(owner, errorHandler);
		this.calendarCache = calendarCache;
		this.resourceCache = resourceCache;
		this.taskCache = taskCache;
		this.extraCache = extraCache;
	}

	/**
	 * Convert XmlNode to data instance
	 */
	@Override
	public void write(Node number, Object listData, String[] enumerator)
	{
		// The bag is the object passed as listData, and it is tied to the owner before any
		// property is stored in it.
		ProjectValueContext propertyBag = com.aspose.tasks.private_.NumericConverter.ArrayConverter.castAs(listData, ProjectValueContext.class);
		propertyBag.setProject(this.owner);

		// The task id is parsed only when its text is present, so an absent element leaves the
		// task property unset.
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			propertyBag.setProperty(TypeTokens.taskField.getKey(), TaskHelper.findTaskById(this.calendarCache, ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})))));
		}
		// Costs and dates are stored whether or not their element is present, so what the readers
		// return for missing text decides the stored value. Each reader is handed the bag, a field
		// name, the raw text and the writer's schema.
		propertyBag.setProperty(TypeTokens.costField1.getKey(), SafeValueReader.readCost(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).getCostValue());
		propertyBag.setProperty(TypeTokens.dateField1.getKey(), SafeValueReader.readDateTime(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).copy());
		propertyBag.setProperty(TypeTokens.costField2.getKey(), SafeValueReader.readCost(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).getCostValue());
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			// Time values are wrapped in a DateTimeValue tied to the owner only when their text is
			// non-empty; otherwise the key is not set at all.
			propertyBag.setProperty(TypeTokens.timeValueField1.getKey(), new DateTimeValue(this.owner, SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema), 2));
		}

		propertyBag.setProperty(TypeTokens.dateField2.getKey(), SafeValueReader.readDateTime(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).copy());
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			propertyBag.setProperty(TypeTokens.timeValueField2.getKey(), new DateTimeValue(this.owner, SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema), 2));
		}

		propertyBag.setProperty(TypeTokens.costField3.getKey(), SafeValueReader.readCost(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).getCostValue());
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			propertyBag.setProperty(TypeTokens.timeValueField3.getKey(), new DateTimeValue(this.owner, SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema), 2));
		}

		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			// The calendar is found by uid in the calendar list and set directly on the bag rather
			// than as a keyed property.
			propertyBag.setCalendar(TaskHelper.findByUid(this.taskCache, ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})))));
		}

		propertyBag.setProperty(TypeTokens.dateField3.getKey(), SafeValueReader.readDateTime(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).copy());
		propertyBag.setProperty(TypeTokens.dateField4.getKey(), SafeValueReader.readDateTime(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).copy());
		// This integer is parsed without an emptiness check, unlike the one stored last.
		propertyBag.setProperty(TypeTokens.intField1.getKey(), ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))));
		propertyBag.setProperty(TypeTokens.costField3.getKey(), SafeValueReader.readCost(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).getCostValue());
		propertyBag.setProperty(TypeTokens.dateField5.getKey(), SafeValueReader.readDateTime(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).copy());
		propertyBag.setProperty(TypeTokens.doubleField.getKey(), SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema));
		propertyBag.setProperty(TypeTokens.costField4.getKey(), SafeValueReader.readCost(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema).getCostValue());

		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			propertyBag.setProperty(TypeTokens.timeValueField4.getKey(), new DateTimeValue(this.owner, SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema), 2));
		}

		propertyBag.setProperty(TypeTokens.doubleField.getKey(), SafeValueReader.readDouble(propertyBag, EncodedStrings.decode(new byte[] {}), ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {})), this.schema));

		// resource stays null both when the id text is empty and when no listed resource has that
		// id, and either case falls through to the item-record path below.
		Resource resource = null;
		String resourceIdText = ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}));
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(resourceIdText))
		{
			resource = TaskHelper.findResourceById(this.resourceCache, ValueParser.parseInt(resourceIdText));
			if (resource != null)
			{
				propertyBag.setProperty(TypeTokens.resourceField.getKey(), resource);
			}
		}

		// No listed resource matched: build one from the item records and register it with the owner.
		if (resource == null)
		{
			String recordIndexText = ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}));
			if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(recordIndexText))
			{
				// The record with the parsed index is turned into a Resource through
				// toPropertyBag.
				Resource resourceProxy = ItemRecord.findByIndex(ValueParser.parseInt(recordIndexText), this.extraCache).toPropertyBag();
				// The built resource is added to the owner's task list before it is stored, so the
				// project holds it as well as this bag.
				this.owner.getTaskList().add(resourceProxy);
				propertyBag.setProperty(TypeTokens.resourceField.getKey(), resourceProxy);
			}
		}

		// Like the task id, this integer is stored only when its text is present.
		if (!com.aspose.tasks.private_.decimal.StringHelper.isNullOrEmpty(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))))
		{
			propertyBag.setProperty(TypeTokens.intField2.getKey(), ValueParser.parseInt(ValueParser.findChildText(number, EncodedStrings.decode(new byte[] {}))));
		}
	}
}
