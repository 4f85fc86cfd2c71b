/*
 * Collects a chain of tasks starting at a root: the constructor records the root, and expand
 * follows links from the current task to a task with the same parent, appending each step to
 * visited. Enumeration and getCount both read that list, fixed once construction ends. findParents
 * and findChildren return predecessor and successor tasks that share the given task's parent.
 */
package com.aspose.tasks;

import java.util.Iterator;

class NodeChainIterable implements com.aspose.tasks.private_.collections2.IEnumerable<ProjectTask>
{
	private int count;

	private final com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> visited = new com.aspose.tasks.private_.collections2.ObjectList<>();

	private final ProjectTask root;

	public NodeChainIterable(ProjectTask root)
	{
		if (root == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2(StringDecoder.decode(new byte[] {  }));
		}
		this.root = root;
		visited.append(this.root);
		expand();
	}

	public int getCount()
	{
		return count;
	}

	/**
	 * A task without a parent gets an empty list; otherwise only predecessors whose source has the
	 * same parent, by isSameTask, are kept.
	 */
	static com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> findParents(ProjectTask task)
	{
		com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> result = new com.aspose.tasks.private_.collections2.ObjectList<>();
		if (task.getParentTask() == null)
		{
			return result;
		}
		Iterator iterator = task.getPredecessors().getEnumerator();
		while (iterator.hasNext())
		{
			TaskLink link = (TaskLink)iterator.next();
			if (link.getFrom().getParentTask() != null && link.getFrom().getParentTask().isSameTask(task.getParentTask()))
			{
				result.append(link.getFrom());
			}
		}
		return result;
	}

	/**
	 * Same filter as findParents, applied to successors and matched on each link's target.
	 */
	static com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> findChildren(ProjectTask task)
	{
		com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> result = new com.aspose.tasks.private_.collections2.ObjectList<>();
		if (task.getParentTask() == null)
		{
			return result;
		}
		Iterator iterator = task.getSuccessors().getEnumerator();
		while (iterator.hasNext())
		{
			TaskLink link = (TaskLink)iterator.next();
			if (link.getTo().getParentTask() != null && link.getTo().getParentTask().isSameTask(task.getParentTask()))
			{
				result.append(link.getTo());
			}
		}
		return result;
	}

	@Override
	public com.aspose.tasks.private_.collections.generic.IEnumerator<ProjectTask> getGenericEnumerator()
	{
		return visited.getEnumerator();
	}

	private void expand()
	{
		ProjectTask node = root;
		// Keeps going while the current node has successors under the same parent; each link in
		// getCalendarSettings that starts at node and ends under node's parent moves node forward
		// and appends it, and later links in the same pass are compared against the new node.
		while (true)
		{
			com.aspose.tasks.private_.collections2.ObjectList<ProjectTask> children = findChildren(node);
			if (children.size() <= 0)
			{
				break;
			}
			for (int i = 0; i < root.getProject().getCalendarSettings().getCount(); i++)
			{
				TaskLink link = root.getProject().getCalendarSettings().getLink(i);
				if (link.getFrom().isSameTask(node) && node.getParentTask().isSameTask(link.getTo().getParentTask()))
				{
					node = link.getTo();
					visited.append(node);
				}
			}
		}
		// count is taken once here, so getCount reports the chain as built by the constructor.
		count = visited.size();
	}

	@Override
	public com.aspose.tasks.private_.collections.IEnumerator getEnumeratorBase()
	{
		return getGenericEnumerator();
	}

	@Override
	public Iterator<ProjectTask> iterator()
	{
		return getGenericEnumerator();
	}
}
