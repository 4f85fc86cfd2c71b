/*
 * Holds the tasks of one project in a map keyed by uid and exposes them as a
 * java.util.AbstractCollection. Adding a task stores it under its uid and points it at the owning
 * project. Iteration and toList both go through renumberTasks, so every read rewrites each task's
 * outline level from its position in key order.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

public  class TaskCollection2 extends AbstractCollection
{
	private Project project;
	private SortedKeyValueMap<Integer, Task> tasksByUid;

	TaskCollection2(Project project)
	{
		this.project = project;
		tasksByUid = new SortedKeyValueMap<Integer, Task>();
	}

	public boolean addTask(Task task)
	{
		// The key is read at this point, so a later change to the task's uid leaves it stored
		// under the old key.
		tasksByUid.add(task.getUid(), task);
		task.setProject(project);

		return true;
	}

	@Override
	public void clear()
	{
		tasksByUid.clear();
	}

	@Override
	public Iterator<Task> iterator()
	{
		List<Task> list = toList();
		return list.iterator();
	}

	@Override
	public int size()
	{
		return tasksByUid.size();
	}

	public List<Task> toList()
	{
		ObjectList<Task> tasks = renumberTasks();
		List<Task> taskList = ObjectList.asList(tasks);
		return taskList;
	}

	/**
	 * Returns null, not an exception, for an unknown uid.
	 */
	Task getTaskByUid(int taskUid)
	{
		if (tasksByUid.containsKey(taskUid))
		{
			return tasksByUid.get(taskUid);
		}
		else
		{
			return null;
		}
	}

	// Collects the tasks in key order and numbers them from 1 on the way
	ObjectList<Task> renumberTasks()
	{
		ObjectList<Task> list = new ObjectList<Task>(tasksByUid.size() + 1);
		int totalLevel = 0;

		Iterator enumerator = tasksByUid.getEnumerator();
		while (enumerator.hasNext())
		{
			Pair kvp = (Pair)enumerator.next();
			list.addItem(((Task)kvp.getValue()));
			// The counter is increased before it is stored, so three tasks get levels 1, 2 and 3.
			// Running this again assigns the same levels unless tasks were added or removed.
			totalLevel++;
			((Task)kvp.getValue()).setOutlineLevel(totalLevel);
		}

		return list;
	}

	@Override
	public boolean add(Object arg0) {
		// Anything that is not a Task fails the cast with a ClassCastException.
		Task task = (Task) arg0;
		return addTask(task);
	}
}
