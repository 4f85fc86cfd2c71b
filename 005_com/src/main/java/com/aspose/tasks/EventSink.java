/*
 * Observer that collects inserted tasks: each of the three notification callbacks casts the item
 * to ProjectTask and forwards it, with its mode, to the matching task handler. Only addTask
 * changes state, appending non-null tasks to the list getItems returns.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

/**
 * The project event sink.
 */
public class EventSink implements Observer {

	private final ObjectList<ProjectTask> items = new ObjectList<ProjectTask>();

	/**
	 * The items.
	 */
	ObjectList<ProjectTask> getItems() {
		return items;
	}

	/**
	 * Add event handler.
	 */
	public void addTask(ProjectTask task, int mode) {
		if (task != null) {
			items.append(task);
		}
	}

	/**
	 * Delete event handler.
	 */
	public void deleteTask(ProjectTask task, int mode) {
	}

	/**
	 * Modify event handler.
	 */
	public void modifyTask(ProjectTask task, int mode) {
	}

	@Override
	public void onModify(Object item, int mode) {
		// The cast throws ClassCastException when the item is not a ProjectTask.
		modifyTask((ProjectTask) item, mode);
	}

	@Override
	public void onDelete(Object item, int mode) {
		deleteTask((ProjectTask) item, mode);
	}

	@Override
	public void onInsert(Object item, int mode) {
		addTask((ProjectTask) item, mode);
	}
}
