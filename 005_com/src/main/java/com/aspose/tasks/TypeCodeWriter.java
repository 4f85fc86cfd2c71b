/*
 * Reads calendar settings from child elements of an XML node into the CalendarSettings given as
 * parent: start and finish dates, day offset, break time, days per week, finish time, hours per
 * day and start time. Dates and times go through SafeValueReader, while the day offset, days and
 * hours are looked up in two static tables built once at class load. Before each field,
 * prefixes[0] is reassigned, so after the call the caller's array holds the last value set.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.ms.text.xml.Node;

class TypeCodeWriter  extends AbstractPropertyWriter
{
	/**
	 * The translation map for days per week and hours per day.
	 */
	private static IDictionaryBase<String, Integer> codeTypes;
	
	/**
	 * The translation map.
	 */
	private static IDictionaryBase<String, Integer> typeCodes = new HashIntMap<String, Integer>();

	static {
		// Maps each accepted text to a code from 0 to 4. Only the day offset lookup uses this
		// table.
		typeCodes.add(ByteUtil.decode(new byte[]{}), 
			0);
		typeCodes.add(ByteUtil.decode(new byte[]{}), 
			1);
		typeCodes.add(ByteUtil.decode(new byte[]{}), 
			2);
		typeCodes.add(ByteUtil.decode(new byte[]{}), 
			3);
		typeCodes.add(ByteUtil.decode(new byte[]{}), 
			4);
		
		// A second table with codes from 0 to 5, shared by days per week and hours per day.
		codeTypes = new HashIntMap<String, Integer>();
		codeTypes.add(ByteUtil.decode(new byte[]{}), 0);
		codeTypes.add(ByteUtil.decode(new byte[]{}), 1);
		codeTypes.add(ByteUtil.decode(new byte[]{}), 2);
		codeTypes.add(ByteUtil.decode(new byte[]{}), 3);
		codeTypes.add(ByteUtil.decode(new byte[]{}), 4);
		codeTypes.add(ByteUtil.decode(new byte[]{}), 5);
	}
	
	/**
	 * Initializes a new instance of the {@link TypeCodeWriter} class.
	 *
	 * @param doc The document.
	 * @param eh The error handler.
	 */
	public TypeCodeWriter(ProjectDocument doc, ErrorHandler eh)
	{
		// The inherited doc is passed to the date and time readers in write.
		super(doc, eh);
	}
	
	@Override
	public void write(Node root, Object parent, String[] prefixes)
	{
		// The cast is unchecked, so a parent of any other type throws ClassCastException.
		CalendarSettings c = (CalendarSettings)parent;

		String pref = prefixes[0];
		
		// Start date.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		// Each date or time is read from a child's text together with the settings and the
		// document, and a copy is handed to the setter.
		c.copyStartDateTo(SafeValueReader.readDate(c, ByteUtil.decode(new byte[]{}),
		                                   ValueParser.findChildText(root, ByteUtil.decode(new byte[]{})), 
		    doc).copy());

		// Finish date.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		c.copyFinishDateTo(SafeValueReader.readDate(c, ByteUtil.decode(new byte[]{}),
		                                    ValueParser.findChildText(root, ByteUtil.decode(new byte[]{})), 
		    doc).copy());

		// Day offset.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		// Uses typeCodes, unlike the days and hours fields, and passes String.class instead of a
		// -1 fallback.
		c.setDayOffset((int)ValueParser.lookupOrDefaultClass(
		                                                                     typeCodes, ValueParser.findChildText(root, 
		        ByteUtil.decode(new byte[]{})), String.class));

		// Break time.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		c.copyBreakTimeTo(SafeValueReader.readTime(c, ByteUtil.decode(new byte[]{}),
		                                       ValueParser.findChildText(root, ByteUtil.decode(new byte[]{})), 
		    doc).copy());
		
		// Days per week.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		// Looked up in codeTypes with -1 as the fallback argument. Hours per day below uses the
		// same table and fallback.
		c.setDaysPerWeek(ValueParser.lookupOrDefault(
		                                             codeTypes, ValueParser.findChildText(root, 
		        ByteUtil.decode(new byte[]{})), -1));

		// Finish time.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		c.copyFinishTimeTo(SafeValueReader.readTime(c, ByteUtil.decode(new byte[]{}),
		                                        ValueParser.findChildText(root, ByteUtil.decode(new byte[]{})), 
		    doc).copy());

		// Hours per day.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		c.setHoursPerDay(ValueParser.lookupOrDefault(
		                                            codeTypes, ValueParser.findChildText(root, 
		        ByteUtil.decode(new byte[]{})), -1));
				
		// Start time.
		prefixes[0] = StringHelper.concatStrings(new String[]{});
		// Unlike the other times, start time goes through parseRangeOrDefault instead of
		// SafeValueReader, so neither the settings nor the document take part in reading it.
		c.copyStartTimeTo(
			ValueParser.parseRangeOrDefault(ValueParser.findChildText(root, ByteUtil.decode(new byte[]{}))).copy());
	}
}
