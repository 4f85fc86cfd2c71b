/*
 * Holds the sub-calendars of one project calendar in an ordered list and adds bulk adding, index
 * lookup, insertion, range sorting and a working-time check on top. hasWorkingTime asks each
 * calendar for its interval total. sortCalendars and toList work on a new ObjectList built from
 * the current items.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections.generic.IEnumerable;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Comparator;
import java.util.Iterator;

public  class CalendarCollection2 implements Iterable<Calendar2>
	{
		private ProjectCalendar owner;
		private IObjectCollection<Calendar2> calendars = new ObjectList<Calendar2>();

		public int getCount()
		{
			return calendars.size();
		}

		/**
		 * Uses the given collection directly as the backing list, so changes made through either
		 * reference are seen by both until sortCalendars replaces it.
		 */
		CalendarCollection2(ProjectCalendar owner, IObjectCollection<Calendar2> calendars)
		{
			this.owner = owner;
			this.calendars = calendars;
		}

		CalendarCollection2(ProjectCalendar owner)
		{
			this.owner = owner;
		}

		public void addCalendar(Calendar2 subCalendar)
		{
			calendars.addItem(subCalendar);
		}

		@Override
		public Iterator<Calendar2> iterator()
		{
			return calendars.getEnumerator();
		}

		void addAll(IEnumerable<Calendar2> otherCalendars)
		{
			Iterator<Calendar2> enumerator = otherCalendars.getEnumerator();
			while (enumerator.hasNext())
			{
				Calendar2 calendar = enumerator.next();
				calendars.addItem(calendar);
			}
		}

		/**
		 * Sums totalDuration over all calendars and returns true only for a positive sum; an empty
		 * collection returns false.
		 */
		boolean hasWorkingTime()
		{

			double totalDuration = 0.0;

			Iterator<Calendar2> enumerator = calendars.getEnumerator();
			while (enumerator.hasNext())
			{
				Calendar2 subCalendar = enumerator.next();
				totalDuration += subCalendar.totalDuration();
			}

			return totalDuration > 0.0;
		}

		int indexOfCalendar(Calendar2 calendar)
		{
			return calendars.indexOfItem(calendar);
		}

		void insertCalendar(int index, Calendar2 calendar)
		{
			calendars.insertItem(index, calendar);
		}

		void appendCalendar(Calendar2 calendar)
		{
			calendars.appendItem(calendar);
		}

		/**
		 * Sorts a new list built from the items and makes it the backing list, which replaces any
		 * collection given to the constructor.
		 */
		void sortCalendars(int index, int endIndex, Comparator<Calendar2> comparator)
		{
			ObjectList<Calendar2> count = new ObjectList<Calendar2>(calendars);
			count.sortRange(index, endIndex, comparator);

			calendars = count;
		}

		ObjectList<Calendar2> toList()
		{
			ObjectList<Calendar2> documentList = new ObjectList<Calendar2>(calendars);
			return documentList;
		}

	}
