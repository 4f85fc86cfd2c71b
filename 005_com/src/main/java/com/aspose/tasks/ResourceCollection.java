/*
 * Keeps ProjectCalendar entries and hands out UIDs from a Counter. The first constructor starts
 * empty with UIDs from 1; the second wraps an existing collection, links each entry to the project
 * and starts counting one past the highest UID found. Both add methods check their input before
 * taking a UID and appending, and lookups scan in order, returning the first match or null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.system.Integers;
import com.aspose.tasks.private_.system.Strings;

import java.util.Iterator;

/**
 * Holds collection of resources.
 */
public class ResourceCollection implements Iterable<ProjectCalendar> {
	private com.aspose.tasks.private_.collections2.IObjectCollection<ProjectCalendar> items;
	/**
	 * Holds the next UID; each successful add calls next once.
	 */
	private Counter uidCounter;
	private Project project;

	/**
	 * Collection constructor.
	 */
	ResourceCollection(Project project) {
		this.project = project;
		items = new ObjectList<>(2);
		uidCounter = new Counter(1);
	}

	/**
	 * Collection constructor.
	 */
	ResourceCollection(IObjectCollection<ProjectCalendar> items, Project project) {
		this.items = items;
		this.project = project;
		initializeUids();
	}

	/**
	 * Add a new resource.
	 */
	public ProjectCalendar addResource(String resourceName) {
		if (Strings.isNullOrEmpty(resourceName)) {
			// Checking the name before next means a rejected name consumes no UID.
			throw new ArgumentException2(StringDecoder.decode(new byte[]{}),
					resourceName);
		}

		// Top-level entries start from createDefault and get the project reference; child entries
		// below are built with the name constructor and do not call setProjectRef.
		ProjectCalendar calendar = ProjectCalendar.createDefault();
		calendar.setProjectRef(project);
		calendar.setName(resourceName);
		calendar.setUid(uidCounter.next());
		items.append(calendar);
		return calendar;
	}

	/**
	 * Add a new resource.
	 */
	public ProjectCalendar addChildResource(String resourceName, ProjectCalendar parent) {
		if (parent == null) {
			// A null parent falls back to a top-level add, whose own name check then applies.
			return addResource(resourceName);
		}

		// The parent must already be in this collection; this check runs before the name check.
		if (!items.containsItem(parent)) {
			throw new InvalidOperationException2(StringDecoder.decode(new byte[]{}));
		}

		if (Strings.isNullOrEmpty(resourceName)) {
			throw new ArgumentException2(StringDecoder.decode(new byte[]{}),
					resourceName);
		}

		ProjectCalendar result = new ProjectCalendar(resourceName);
		result.setUid(uidCounter.next());
		result.setParent(parent);
		items.append(result);
		return result;
	}

	/**
	 * Find a single instance of resource by name.
	 */
	public ProjectCalendar findResourceByName(String name) {
		Iterator<ProjectCalendar> iterator = items.getGenericEnumerator();
		while (iterator.hasNext()) {
			ProjectCalendar cal = iterator.next();
			// equalsOrdinal compares exactly, case included; with duplicate names the earliest
			// entry wins.
			if (Strings.equalsOrdinal(name, cal.getName())) {
				return cal;
			}
		}

		return null;
	}

	/**
	 * Find a single instance of resource by its UID.
	 */
	public ProjectCalendar findResourceByUid(int uid) {
		Iterator<ProjectCalendar> iterator = items.getGenericEnumerator();
		while (iterator.hasNext()) {
			ProjectCalendar r = iterator.next();
			// With duplicate UIDs the earliest entry wins.
			if (Integers.areEqual(r.getUid(), uid)) {
				return r;
			}
		}

		return null;
	}

	/**
	 * Iterate through resource list.
	 */
	@Override
	public Iterator<ProjectCalendar> iterator() {
		return items.getGenericEnumerator();
	}

	/**
	 * Set the project of each item and start the UID counter after the highest UID.
	 */
	private void initializeUids() {
		int maxUid = 0;
		Iterator<ProjectCalendar> iterator = items.getGenericEnumerator();
		while (iterator.hasNext()) {
			ProjectCalendar calendar = iterator.next();
			calendar.setProjectRef(project);
			// UIDs of zero or below leave maxUid at 0, so the counter starts at 1; UIDs 3, 7 and 5
			// start it at 8.
			if (calendar.getUid() > maxUid)
				maxUid = calendar.getUid();
		}

		uidCounter = new Counter(maxUid + 1);
	}

}
