/*
 * An ElementEditor step that writes values into task properties. Each on* handler adds an
 * EmptyStep to the host, sets one TypeTokens property on the target and then calls afterUpdate.
 * afterUpdate asks the host to clear its steps and adds a new RecordWriter. The EmptyStep is
 * therefore in place while setProperty runs, and each handler ends with a fresh RecordWriter added
 * after the clear. The two apply methods first run the base behavior and then recompute through
 * ValueAdapter or computeDates after pushing an EmptyStep.
 */
package com.aspose.tasks;

class RecordWriter extends ElementEditor
{
	@Override
	boolean isApplicable()
	{
		return true;
	}

	@Override
	void afterUpdate()
	{
		// The clear runs before the add, so the new RecordWriter goes in after the steps pushed by
		// the handler, including its EmptyStep, are cleared.
		getHost()._clearSteps();
		getHost()._addStep(new RecordWriter());
	}

	@Override
	void onAmountAssigned(ProjectValueContext targetTaskSetActualValues, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		// Every handler below follows this pattern: push an EmptyStep, store the value under the
		// handler's own TypeTokens key, then call afterUpdate. The amount, date and duration
		// handlers pass value.copy().
		getHost()._addStep(new EmptyStep());
		targetTaskSetActualValues.setProperty(TypeTokens.decimalType5, value.copy());
		afterUpdate();
	}

	@Override
	void onStatusChanged(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DateValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateType6, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountUpdated(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType7, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationAssigned(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType10, value.copy());
		afterUpdate();
	}

	@Override
	void onStatusUpdated(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DateValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateType8, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationUpdated(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType9, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountCleared(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType61, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationCleared(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType60, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountReset(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType13, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationReset(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType17, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountCommitted(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType32, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationCommitted(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType33, value.copy());
		afterUpdate();
	}

	@Override
	void onIndexAssigned(ProjectValueContext targetTaskSetActualValues, int value)
	{
		getHost()._addStep(new EmptyStep());
		// The int and double handlers store the value as is, since a primitive has no copy() to
		// call.
		targetTaskSetActualValues.setProperty(TypeTokens.integerType4, value);
		afterUpdate();
	}

	@Override
	void onDurationFinalized(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType35, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountFinalized(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType36, value.copy());
		afterUpdate();
	}

	@Override
	void onAmountChanged(ProjectValueContext targetTask, com.aspose.tasks.private_.decimal.DecimalNumber value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.decimalType37, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationChanged(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType38, value.copy());
		afterUpdate();
	}

	@Override
	void onDurationShifted(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType39, value.copy());
		afterUpdate();
	}

	@Override
	void onRateAssigned(ProjectValueContext targetTaskSetActualValues, double value)
	{
		getHost()._addStep(new EmptyStep());
		targetTaskSetActualValues.setProperty(TypeTokens.doubleType47, value);
		afterUpdate();
	}

	@Override
	void onDurationAdjusted(ProjectValueContext targetTask, DateTimeValue value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.dateTimeType50, value.copy());
		afterUpdate();
	}

	@Override
	void onIndexCleared(ProjectValueContext targetTask, int value)
	{
		getHost()._addStep(new EmptyStep());
		targetTask.setProperty(TypeTokens.integerType51, value);
		afterUpdate();
	}

	@Override
	void applyStartDate(ProjectTask taskDestination, DateTimeValue taskValues)
	{
		// The base call receives a copy. ValueAdapter then applies to the destination task after
		// the EmptyStep is pushed, and afterUpdate runs last.
		super.applyStartDate(taskDestination, taskValues.copy());
		getHost()._addStep(new EmptyStep());
		new ValueAdapter(taskDestination).apply();
		afterUpdate();
	}

	@Override
	void applyActualWork(ProjectTask task, com.aspose.tasks.private_.decimal.DateValue work)
	{
		super.applyActualWork(task, work.copy());
		// refresh runs after the base update and before the EmptyStep and computeDates, so dates
		// are computed on the refreshed task.
		refresh(task);
		getHost()._addStep(new EmptyStep());
		task.computeDates();
		afterUpdate();
	}
}
