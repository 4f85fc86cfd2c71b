/*
 * Chooses strategy objects for a project. It returns a fixed accumulator, an editor picked by the
 * project's counter (1 or 2, with any other value giving an EmptyStep), and a column or row
 * adjustment pass picked by the useColumnAdjustment flag.
 */
package com.aspose.tasks;

class ResolverFactory
{
	public static Accumulator<Project> createProjectAccumulator()
	{
		return new PeriodCalculator();
	}

	public static ElementEditor createByMode(Project project)
	{
		switch (project.getCounter())
		{
			case 1:
				return new TaskEditHandler();
			case 2:
				return new RecordWriter();
			default:
				return new EmptyStep();
		}
	}

	public static Accumulator<ProjectTask> createByFlag(Project project)
	{
		if (project.get(ContextKeys.useColumnAdjustment).getValue())
			return new ColumnAdjustmentPass();
		return new RowAdjustmentPass();
	}
}
