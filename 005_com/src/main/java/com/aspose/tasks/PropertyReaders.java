/*
 * Static accessors that each read one value from a Project and return it as Object, so callers can
 * treat them the same way. Most of them pass the field value through ArrayConverter.wrap.
 * getRawValue, getRawValueB and getFlag return the field unwrapped, and getTypeName returns the
 * field's name.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

class PropertyReaders
{
	static Object getRawValue(Project proj)
    {
		return proj.get(FieldKeys.RawDuration);
    }
	
	static Object getTypeName(Project proj)
	{
		return proj.get(FieldKeys.ProjectedResponseFrequency).getName();
	}
	
	static Object getParentRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.IsExternalTask));
	}
	
	static Object getNextRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.StartVariance));
	}
	
	static Object getOwnerRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.StartToFinishDuration));
	}
	
	static Object getFormulaRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.FinishToFinishDuration));
	}
	
	static Object getResultRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.SummaryStart));
	}
	
	static Object getIndexRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.ResponseDuration));
	}

	static Object getRowCount(Project proj)
	{
		// The int is widened to a Double before wrapping. For example, 3 becomes 3.0.
		return ArrayConverter.wrap(Double.valueOf(proj.get(FieldKeys.AssignmentEnterpriseCustomFieldId).intValue()));
	}

	static Object getColumnCount(Project proj)
	{
		return ArrayConverter.wrap(Double.valueOf(proj.get(FieldKeys.ResourceEnterpriseCustomFieldId).intValue()));
	}

	static Object getItemCount(Project proj)
	{
		// Counts the entries of the task list, not the nodes reached from the root task.
		return ArrayConverter.wrap(Double.valueOf(proj.getTaskList().getCount()));
	}

	static Object getTargetRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.SummaryFinish));
	}

	static Object getSourceListRef(Project proj)
	{
		return ArrayConverter.wrap(proj.get(FieldKeys.ProjectedResponseWeeks));
	}
	
	static Object getRawValueB(Project proj)
	{
		return proj.get(FieldKeys.ActualOvertimeDuration);
	}
	
	/**
	 Traverses the tree from the root task and counts the collected items, minus one.
	 @param proj The internal Project.
	 @return The count, wrapped as a double.
	*/
	static Object getLevelCount(Project proj)
	{
		EventSink visitor = new EventSink();
		NodeTraversal.traverse(proj.getRootTask(), visitor, 0);
		// The traversal starts at depth 0 from the root task.
		return ArrayConverter.wrap(Double.valueOf(visitor.getItems().size() - 1));
	}
	
	static Object getFlag(Project proj)
	{
		return proj.get(FieldKeys.IsFlagged1);
	}
}
