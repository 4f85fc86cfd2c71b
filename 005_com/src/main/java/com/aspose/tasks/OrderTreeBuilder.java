/*
 * Builds the task tree from a flat list ordered by IndexComparator. The first task becomes the
 * root; if its id is above zero a new root is created and inserted in front. The remaining tasks
 * are then attached by outline level through appendOrders, which returns the index where each
 * level stops so that callers resume there. Tasks flagged isNull never open or close a level.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;

class OrderTreeBuilder
{
	public void arrangeOrders(Project project, ObjectList<ProjectTask> tasks)
	{
		// An empty list leaves the project unchanged.
		if (tasks.size() > 0)
		{
			tasks.sort(new IndexComparator());
			project.setRootTask(tasks.getAt(0));
			project.getRootTask().setProject(project);
			project.getRootTask().setParentTask(null);

			// A first task with an id above zero cannot serve as root, so a new root is created
			// and link and date setup runs on it.
			if (project.getRootTask().getProperty(TypeCodeTable2.id).intValue() > 0)
			{
				project.setRootTask(new ProjectTask(project, null));
				project.applyDefaults();
				project.getRootTask().setProject(project);
				tasks.insertAt(0, project.getRootTask());
				this.appendOrders(tasks, project.getRootTask(), 1, 1);
				ProjectTask.validateDates(project.getRootTask());
				project.getRootTask().updateLinks();
				project.getRootTask().setActiveFlag(true);
				project.getRootTask().computeLinks();

			} else
			{
				this.appendOrders(tasks, project.getRootTask(), 1, 1);
				project.getRootTask().setActiveFlag(true);
			}
		}
	}

	/**
	 * Attaches items from fromIndex to parent until an item is shallower than indexLevel. For
	 * levels 0,1,2,2,1 the task at 1 takes both 2s through recursion, the recursion stops at the
	 * last item because 1 is less than 2, and that item goes back to the root.
	 */
	private int appendOrders(ObjectList<ProjectTask> items, ProjectTask parent, int fromIndex, int indexLevel)
	{
		int i = fromIndex;
		boolean hasChildren = false;

		while (i < items.size())
		{

			if (this.isWithinDepth(items, i, indexLevel))
			{
				break;
			}

			ProjectTask l = items.getAt(i);
			l.setProject(parent.getProject());
			// An isNull item met before any real child is attached to the grandparent, if there is
			// one; after a real child it goes to this parent.
			if (l.getProperty(TypeCodeTable2.isNull).getValue() && !hasChildren)
			{
				if (parent.getParentTask() != null)
					parent.getParentTask().getChildTasks().add(l);

				i = i + 1;
			} else
			{
				parent.getChildTasks().add(l);
				hasChildren = true;

				if (this.hasNestedOrders(items, i))
				{
					/* keep processing of children */
					i = this.appendOrders(items, l, i + 1, l.getProperty(TypeCodeTable2.outlineLevel).intValue() + 1);
					// Resumes at the index returned by the recursion, which already skipped the
					// nested items.
					continue;
				}
				i = i + 1;

			}

		}

		return i;
	}

	/**
	 * isNull items never have children; otherwise isNull items that follow are skipped and the
	 * next real item must have a deeper outline level. With no later real item the answer is
	 * false.
	 */
	private boolean hasNestedOrders(ObjectList<ProjectTask> tasks, int index)
	{
		ProjectTask item = tasks.getAt(index);
		if (item.getProperty(TypeCodeTable2.isNull).getValue())
			return false;

		while (index + 1 < tasks.size())
		{
			ProjectTask next = tasks.getAt(index + 1);
			if (!next.getProperty(TypeCodeTable2.isNull).getValue())
				return item.getProperty(TypeCodeTable2.outlineLevel).intValue() < next.getProperty(TypeCodeTable2.outlineLevel).intValue();
			index = index + 1;
		}

		return false;
	}

	/**
	 * Out-of-range indexes and isNull items return false, so neither ends a level.
	 */
	private boolean isWithinDepth(ObjectList<ProjectTask> tasks, int index, int indexLevel)
	{
		if (index < tasks.size() && index > -1)
		{
			ProjectTask t = tasks.getAt(index);
			if (t.getProperty(TypeCodeTable2.isNull).getValue())
				return false;
			return t.getProperty(TypeCodeTable2.outlineLevel).intValue() < indexLevel;
		}
		return false;
	}

}
