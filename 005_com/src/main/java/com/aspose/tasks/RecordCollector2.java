/*
 * A base class for collectors that work on a project's rows, keyed by integer; subclasses do the
 * work in execute. mergeRow places an item in the outline using the items already walked.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;

abstract class RecordCollector2
{
	protected final Project owner;
	protected final IDictionaryBase<Integer, ProjectTask> rows;

	protected RecordCollector2(Project document, IDictionaryBase<Integer, ProjectTask> items)
	{
		owner = document;
		rows = items;
	}

	public abstract void execute();

	/**
	 Finds the parent and outline level of an item from the items before it.
	*/
	protected void mergeRow(ProjectTask item, ObjectList<ProjectTask> walk,
		int lastBeforeLast)
	{
		// Walks back from index lastBeforeLast - 1 to the nearest item with a smaller indent. If
		// that item's sibling flag is positive, the new item joins the same parent and level;
		// otherwise it becomes a child one level deeper. For example, a prior item at level 3
		// without the flag gives level 4.
		while (lastBeforeLast > 0)
		{
			lastBeforeLast--;
			ProjectTask curItem = walk.getAt(lastBeforeLast);
			if ((Integer) curItem.get(TypeCodeTable2.indentKey) < (Integer) item
				.get(TypeCodeTable2.indentKey))
			{
				if ((Integer) curItem.get(TypeCodeTable2.siblingFlagKey) > 0)
				{
					item.setParentTask(curItem.getParentTask());
					item.set(TypeCodeTable2.outlineLevelKey, curItem.get(TypeCodeTable2.outlineLevelKey));
				}
				else
				{
					item.setParentTask(curItem);
					item.set(TypeCodeTable2.outlineLevelKey,
						(Integer) curItem.get(TypeCodeTable2.outlineLevelKey) + 1);
				}

				return;
			}
		}

		// With no shallower item, the item takes the first walked item's parent and level, so walk
		// must not be empty.
		item.setParentTask(walk.getAt(0).getParentTask());
		item.set(TypeCodeTable2.outlineLevelKey, walk.getAt(0).get(TypeCodeTable2.outlineLevelKey));
	}
}
