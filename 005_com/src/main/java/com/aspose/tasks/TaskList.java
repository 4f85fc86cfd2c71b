package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

import java.util.Iterator;

/**
 * Holds collection of tasks.
 */
public class TaskList implements Iterable<Task2> {
	private final ObjectList<Task2> items;
	private final Resource owner;

	/**
	 * Tasks constructor.
	 */
	TaskList(Resource owner) {
		this.owner = owner;
		items = new ObjectList<>();
	}

	/**
	 * Tasks constructor.
	 */
	TaskList(Resource owner, ObjectList<Task2> items) {
		this.owner = owner;
		this.items = items;
	}

	/**
	 * The number of tasks.
	 */
	public int getCount() {
		return items.size();
	}

	/**
	 * Iterate through task list.
	 */
	@Override
	public Iterator<Task2> iterator() {
		return items.getEnumerator();
	}

	/**
	 * Add task to the list.
	 */
	void add(Task2 task) {
		items.append(task);
	}

	/**
	 * Get a task by its position.
	 */
	Task2 getTaskAt(int position) {
		return items.getAt(position);
	}
}
