package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

/**
 * Holds collection of recurrences.
 */
public class RecurrenceList implements Iterable<Recurrence> {
	private final IObjectCollection<Recurrence> items;
	private final ProjectCalendar calendar;

	/**
	 * Recurrence list constructor.
	 */
	RecurrenceList(ProjectCalendar calendar) {
		this.calendar = calendar;
		items = new ObjectList<Recurrence>();
	}

	/**
	 * The number of recurrences.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Add recurrence to the list.
	 */
	public void add(Recurrence recurrence) {
		if (items.containsItem(recurrence) == false) {
			items.append(recurrence);
			recurrence.setCalendar(calendar);
		}
	}

	/**
	 * Add a collection of recurrences to the list.
	 */
	public void addAll(Iterable<Recurrence> collection) {
		for (Recurrence item : collection) {
			add(item);
		}
	}

	/**
	 * Remove all recurrences from the list.
	 */
	public void clear() {
		items.clear();
	}

	/**
	 * Iterate through the recurrence list.
	 */
	@Override
	public Iterator<Recurrence> iterator() {
		return items.getGenericEnumerator();
	}

	/**
	 * Get a recurrence by its position on the recurrence list.
	 */
	Recurrence getRecurrenceAt(int position) {
		return items.getAt(position);
	}
}
