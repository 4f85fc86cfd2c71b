/*
 * Gives RemovalCollector a condition that accepts a task only when its inclusion flag is set and
 * its exclusion flag is not.
 */
package com.aspose.tasks;

class TaskFilter extends RemovalCollector
{

	private static class CriteriaMatcher implements FilterCondition
	{

		public boolean matches(ProjectTask task)
		{
			return !task.get(TaskKeys.exclusionFlag).getValue() && task.get(TaskKeys.inclusionFlag).getValue();
		}

		@Override
		public boolean test(Object obj) {
			// The cast is unchecked, so any object that is not a ProjectTask throws
			// ClassCastException.
			return matches((ProjectTask)obj);
		}
	}

	public TaskFilter()
	{
		super(new CriteriaMatcher());
	}

}
