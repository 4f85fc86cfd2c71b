/*
 * Builds a calendar's seven working-day entries from fixed 60-byte sections that start at an
 * offset chosen by the subclass. It then replaces the calendar's working days with them, and
 * changes nothing when the section bytes are blank.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import java.util.Iterator;

abstract class SectionReader
{
    protected abstract int getStart();

	/**
	   Reads the calendar sections.

	   @param calendar Calendar to read sections for.
	   @param data Bytes.
	   @param calendars Calendars whose matching days are copied.

	*/
	public void readSections(ProjectCalendar calendar, byte[] data,
			ObjectList<Calendar2> calendars)
	{
		if (isBlank(data))
		{
			return;
		}

		IObjectCollection<Calendar2> readCalendars = new ObjectList<Calendar2>(
				8);

		int offset;
		// One 60-byte section per day of the week.
		for (int i = 0; i < 7; i++)
		{
			// Day i's section starts at getStart() + 60*i, so day 3 with a start of 0 begins at
			// 180.
			offset = getStart() + i * 60;
			Calendar2 clndr = new Calendar2();
			clndr.setCalendarUid((Integer)RuleExpander.getShiftTable().get(i));

			int flags = NumericConverter.ArrayConverter.getBits( BinaryConverter.readShort(data, offset), 8 );

			if (flags == 1) // Default
			{
				// Default days are kept only for a root calendar. A matching entry from calendars
				// is deep-copied so the result does not share it; otherwise defaults are applied
				// unless the day uid is 1 or 7. For any other calendar the day is left out.
				if (calendar.isRoot())
				{
					boolean found = false;

					Iterator iterator = calendars.newIterator();
					while (iterator.hasNext())
					{
						Calendar2 clndr1 = (Calendar2) iterator.next();
						if (clndr1.getCalendarUid() == clndr.getCalendarUid())
						{
							clndr = clndr1.deepCopy();
							found = true;
							break;
						}
					}

					if (clndr.getCalendarUid() != 1
							&& clndr.getCalendarUid() != 7 && !found)
					{
						Calendar2.applyDefaults(clndr);
					}

					readCalendars.append(clndr);
				}
			}
			else
			{
				int count = NumericConverter.ArrayConverter.getBits( BinaryConverter.readShort(data, offset + 2), 8 );
				clndr.setBaseCalendar(count != 0);
				// Interval j has a 2-byte start time at offset 8 + 2j and a 4-byte duration at
				// offset 20 + 4j, and its end is the start plus the duration.
				for (int j = 0; j < count; j++)
				{
					VectorPair pair = new VectorPair();
					pair.addToLeft(BinaryConverter
							.readTime(data, offset + 8 + j * 2).normalize());

					pair.addToRight(DateValue.add(pair.getLeftVector(), BinaryConverter
							.readDuration(data, offset + 20 + j * 4)).normalize());
					clndr.getExceptions().add(pair);
				}

				readCalendars.append(clndr);
			}
		}

		calendar.setWorkingDays(new CalendarCollection2(calendar,
				readCalendars));
	}

	private boolean isBlank(byte[] data)
	{
		boolean empty = true;
		// Scans up to byte 420, the end of seven 60-byte sections counted from offset 0.
		for (int i = getStart(); i < 420; i++)
		{
			if (NumericConverter.ArrayConverter.getBits( data[i], 6) != 0)
			{
				empty = false;
				break;
			}
		}

		return empty;
	}
}
