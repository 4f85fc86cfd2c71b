package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

/**
 * Base class for editing project elements.
 * Computes derived values and applies changes to resources, assignments and tasks.
 * Every action registers a step on the parent project and calls {@link #afterUpdate()} when done.
 */

abstract class ElementEditor {
	/**
	 * The parent project.
	 */
	private Project host;

	/**
	 * Gets the parent project.
	 * @return The parent project.
	 */
	Project getHost() {
		return host;
	}

	/**
	 * Sets the parent project.
	 * @param value The parent project.
	 */
	void setHost(Project value) {
		host = value;
	}

	abstract boolean isApplicable();

	/**
	 * Is called after editor action.
	 */
	abstract void afterUpdate();

	/**
	 * Sums the values of the assignments of the resource, or returns zero.
	 * @param resource The resource.
	 * @return Calculated {@link DecimalNumber}
	 */
	DecimalNumber collectUniqueIds(Resource resource) {
		DecimalNumber result = new DecimalNumber();

		getHost().addStep(new EmptyStep());

		// Only resources of type 2 with the aggregate flag set are summed. The whole root
		// assignment list is scanned and filtered by resource, and any other resource gets the
		// zero built by ArrayConverter.toDecimal(0, 9).
		if (resource.get(FieldKeys2.type).intValue() == 2
				&& resource.get(FieldKeys2.aggregateFlag).copy().getValue()) {
			for (ProjectValueContext assignment : resource.getDocument().getRootTask().getAssignments()) {
				if (assignment.get(TypeTokens.awType3).isSameResource(resource)) {
					DecimalNumber.addValues(result, assignment.get(TypeTokens.aiType61).copy()).copyTo(result);
				}
			}
		} else {
			DecimalNumber zero = ArrayConverter.toDecimal(0, 9);
			zero.copyTo(result);
		}

		afterUpdate();

		return result;
	}

	/**
	 * Sums the durations of the assignments of the resource, or returns a zero duration.
	 * @param resource The resource.
	 * @return The value.
	 */
	DateTimeValue computeDuration(Resource resource) {
		getHost().addStep(new EmptyStep());

		// Here the condition is the reverse of the sum above: resources not of type 2 with the
		// aggregate flag set are summed.
		if (resource.get(FieldKeys2.type).intValue() != 2
				&& resource.get(FieldKeys2.aggregateFlag).copy().getValue()) {
			Duration accumulator = new Duration();

			for (ProjectValueContext assignment : resource.getDocument().getRootTask().getAssignments()) {
				if (assignment.get(TypeTokens.awType3).isSameResource(resource)) {
					Duration.accumulate(accumulator, assignment.get(TypeTokens.qType60).copy().getValue()).addTo(accumulator);
				}
			}

			DateTimeValue result = resource.getDocument().fromDuration(accumulator.toNumber()).copy();

			afterUpdate();

			return result;
		} else {
			return resource.getDocument().fromDuration(Duration.ZERO.toNumber());
		}
	}

	/**
	 * Returns the text value for resources of type 0, otherwise null.
	 * @param resource The resource.
	 * @return The value.
	 */
	String getTextField(Resource resource) {
		String value = null;

		getHost().addStep(new EmptyStep());

		if (resource.get(FieldKeys2.type).intValue() == 0) {
			value = resource.readString(FieldKeys2.text);
		}

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value.
	 * @param resource The resource.
	 * @return The value.
	 */
	double computeValue(Resource resource)
	{
		getHost().addStep(new EmptyStep());

		double result = resource.get(FieldKeys2.factor).doubleValue();

		// A negative stored factor is not returned. The value comes from getWorkFactor at the
		// document's fieldKey53 date, and an empty date is replaced with DateValue.getPool().
		if (result < 0) {
			DateValue temp = resource.getDocument().get(FieldKeys.fieldKey53).copy();

			if (DateValue.isEqual(temp, DateValue.ZERO)) {
				DateValue zero = DateValue.getPool();
				zero.copyTo(temp);
			}

			return resource.getWorkFactor(temp.copy());
		}

		afterUpdate();

		return result;
	}

	/**
	 * Return calculated value.
	 * @param resource The resource.
	 * @return The value.
	 */
	int compareTimes(Resource resource) {
		getHost().addStep(new EmptyStep());

		DateTimeValue originalStart = resource.get(FieldKeys2.originalStart).copy();
		DateTimeValue adjustedFinish = resource.get(FieldKeys2.adjustedFinish).copy();

		int value = CommonUtil.percentOfDurations(originalStart.copy(), adjustedFinish.copy());

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value; only the root task gets a computed one.
	 * @param task The project task.
	 * @return The value.
	 */
	DecimalNumber createSuccessorSet(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		DecimalNumber result = ArrayConverter.toDecimal(0, 9).copy();

		// Only the root task is computed. Every other task gets the zero from
		// ArrayConverter.toDecimal(0, 9).
		if (getHost().getRootTask().isSameTask(task)) {
			task.computeWork();
			task.get(TypeCodeTable.objectCode108).copyTo(result);
		}

		afterUpdate();

		return result;
	}

	/**
	 * Return calculated value; only the root task gets a computed one.
	 * @param task The project task.
	 * @return The value.
	 */
	DateTimeValue computeLag(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		DateTimeValue value = new DateTimeValue();

		// Only the root task gets computed totals. Every other task gets a zero duration from the
		// host.
		if (getHost().getRootTask().isSameTask(task)) {
			task.computeTotals();
			task.get(TypeCodeTable.objectCode107).copyTo(value);
		} else {
			getHost().fromDuration(Duration.ZERO.toNumber()).copyTo(value);
		}

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	DateTimeValue computeFloat(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		// The child node with id 0 is used, and a new Node2 on the task stands in when there is
		// none.
		Node2 timeRoot = CommonUtil.findFirst(task.getChildren(), new Node2.IdPredicate(0), Node2.class);

		if (timeRoot == null)
			timeRoot = new Node2(task);

		Duration diff = Duration.difference(task.get(TypeCodeTable.objectCode14).copy().getValue(),
				timeRoot.getTarget().getValue());
		DateTimeValue value = task.get(diff.toNumber()).copy();

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	BoolFlag resolveManualFlag(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		boolean result;

		// The flagged check wins over intCode3, so a flagged task yields false even when intCode3
		// is 2.
		if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()) {
			result = false;
		} else if (task.get(TypeCodeTable.intCode3).intValue() == 2) {
			result = true;
		} else {
			result = task.get(TypeCodeTable.objectCode21).getValue();
		}

		afterUpdate();

		return new BoolFlag(result);
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	boolean hasConstraint(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		boolean value = task.readString(TypeCodeTable.stringCode34) != null;

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value; set when the parent task has it set.
	 * @param task The project task.
	 * @return The value.
	 */
	BoolFlag getSummaryFlag(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		BoolFlag result = task.get(TypeCodeTable.objectCode22).copy();

		// A set parent value forces true. The task's own value is never cleared here.
		if (task.getParentTask() != null && task.getParentTask().get(TypeCodeTable.objectCode22).getValue()) {
			result.setValue(true);
		}

		afterUpdate();

		return result;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	boolean hasDeadline(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		boolean value = task.readString(TypeCodeTable.stringCode31) != null;

		afterUpdate();

		return value;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	DateTimeValue computeOffset(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		DateTimeValue offset = task.get(TypeCodeTable.objectCode77).copy();

		// A flagged task reports a zero offset of the same kind, while the stored offset stays
		// unchanged.
		if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()) {
			host.makeValue(0.0, offset.getKind()).copyTo(offset);
		}

		afterUpdate();

		return offset;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	int getEffectiveType(ProjectTask task) {
		getHost().addStep(new EmptyStep());

		int constraintType;

		// A flagged task reports type 1 unless its type is -1, which is passed through.
		if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()
				&& task.get(TypeCodeTable.intCode3).intValue() != -1) {
			constraintType = 1;
		} else {
			constraintType = task.get(TypeCodeTable.intCode3).intValue();
		}

		afterUpdate();

		return constraintType;
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	String describeStart(ProjectTask task) {
		return new SettingResolver().resolveDisplayString(this, task, true);
	}

	/**
	 * Return calculated value.
	 * @param task The project task.
	 * @return The value.
	 */
	String describeFinish(ProjectTask task) {
		return new SettingResolver().resolveDisplayString(this, task, false);
	}

	// Assignment change hooks; they do nothing here.

	void onAmountAssigned(ProjectValueContext context, DecimalNumber value) {
	}

	void onStatusChanged(ProjectValueContext context, DateValue value) {
	}

	void onAmountUpdated(ProjectValueContext context, DecimalNumber value) {
	}

	void onDurationAssigned(ProjectValueContext context, DateTimeValue value) {
	}

	void onStatusUpdated(ProjectValueContext context, DateValue value) {
	}

	void onDurationUpdated(ProjectValueContext context, DateTimeValue value) {
	}

	void onAmountCleared(ProjectValueContext context, DecimalNumber value) {
	}

	void onDurationCleared(ProjectValueContext context, DateTimeValue value) {
	}

	void onAmountReset(ProjectValueContext context, DecimalNumber value) {
	}

	void onDurationReset(ProjectValueContext context, DateTimeValue value) {
	}

	void onAmountCommitted(ProjectValueContext context, DecimalNumber value) {
	}

	void onDurationCommitted(ProjectValueContext context, DateTimeValue value) {
	}

	void onIndexAssigned(ProjectValueContext context, int value) {
	}

	void onDurationFinalized(ProjectValueContext context, DateTimeValue value) {
	}

	void onAmountFinalized(ProjectValueContext context, DecimalNumber value) {
	}

	void onAmountChanged(ProjectValueContext context, DecimalNumber value) {
	}

	void onDurationChanged(ProjectValueContext context, DateTimeValue value) {
	}

	void onDurationShifted(ProjectValueContext context, DateTimeValue value) {
	}

	void onRateAssigned(ProjectValueContext context, double value) {
	}

	void onDurationAdjusted(ProjectValueContext context, DateTimeValue value) {
	}

	void onIndexCleared(ProjectValueContext context, int value) {
	}

	// Resource change hooks; they do nothing here.

	void onTaskAmountAssigned(Resource resource, DecimalNumber value) {
	}

	void onTaskAmountUpdated(Resource resource, DecimalNumber value) {
	}

	/**
	 * Assigns a calendar to the resource and links the calendar back to it.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void assignCalendar(Resource resource, ProjectCalendar value) {
		getHost().addStep(new EmptyStep());

		resource.set(FieldKeys2.calendar, value);

		// A null calendar is stored but not linked back.
		if (value != null) {
			value.setTimeline(resource);
		}

		afterUpdate();
	}

	void onTaskAmountCleared(Resource resource, DecimalNumber value) {
	}

	/**
	 * Passes the value to the value calculator.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void recalculateTask(Resource resource, DecimalNumber value) {
		new ValueCalculator().addAmount(resource, value);
	}

	/**
	 * Stores the flag; a set flag also switches the resource type to 2.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void applyManualSchedule(Resource resource, BoolFlag value) {
		getHost().addStep(new EmptyStep());

		// A false flag is stored but does not change the resource type back.
		if (value.getValue()) {
			resource.set(FieldKeys2.type, Integer.valueOf(2));
		}

		resource.set(FieldKeys2.manualFlag, value.copy());

		afterUpdate();
	}

	/**
	 * Assigns a name to the resource and derives the initials from its first character.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void assignName(Resource resource, String value) {
		getHost().addStep(new EmptyStep());

		resource.set(FieldKeys2.name, value);

		// Initials are taken only from a non-empty name, so "Build" gives "B". A null or empty
		// name leaves the old initials.
		if (!StringHelper.isNullOrEmpty(value)) {
			resource.set(FieldKeys2.initials, StringHelper.substring(value, 0, 1));
		}

		afterUpdate();
	}

	void onTaskAmountCommitted(Resource resource, DecimalNumber value) {
	}

	/**
	 * Stores the value, recomputes costs and updates every assignment of the resource.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void refreshAssignments(Resource resource, DecimalNumber value) {
		getHost().addStep(new EmptyStep());

		resource.set(FieldKeys2.refreshAmount, value.copy());

		// Costs are recomputed before the assignments are updated, so PriceUpdater sees the new
		// costs.
		new ValueCalculator().computeCosts(resource);

		PriceUpdater updater = new PriceUpdater();

		for (ProjectValueContext context : resource.getAssignments()) {
			updater.update(context);
			context.get(TypeTokens.aLType2).computeStatistics();
		}

		afterUpdate();
	}

	void onTaskAmountChanged(Resource resource, DecimalNumber value) {
	}

	void onTaskAmountShifted(Resource resource, DecimalNumber value) {
	}

	/**
	 * Stores the value, recomputes costs and updates every assignment of the resource after clearing its default assignment.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void resetAssignments(Resource resource, DecimalNumber value) {
		getHost().addStep(new EmptyStep());

		resource.set(FieldKeys2.resetAmount, value.copy());

		new ValueCalculator().computeCosts(resource);

		PriceUpdater updater = new PriceUpdater();

		for (ProjectValueContext context : resource.getAssignments()) {
			// The default assignment is cleared before each update, unlike refreshAssignments.
			context.setDefaultAssignment((CalendarSettings)null);
			updater.update(context);
			context.get(TypeTokens.aLType2).computeStatistics();
		}

		afterUpdate();
	}

	/**
	 * Sets the resource type.
	 * @param resource Assigned resource.
	 * @param value Value.
	 */
	void setTaskType(Resource resource, int value) {
		getHost().addStep(new EmptyStep());

		resource.set(FieldKeys2.type, value);

		afterUpdate();
	}

	/**
	 * Stores the flag, copies it down the subtree when the task is flagged and reruns project updates.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyRecalcFlag(ProjectTask task, BoolFlag value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode111, value.copy());

		if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()) {
			// The flag is pushed down the subtree only for a flagged task. ValueCopier copies each
			// inserted task's parent value, so the subtree ends up with the value stored above.
			NodeTraversal.traverse(task, new ValueCopier(), 0);
		}

		// The order is fixed: the root applies changes, then the indexes are rebuilt, then phase
		// two runs on the project.
		getHost().getRootTask().applyChanges();

		runPostUpdate();

		getHost().runPhaseTwo();

		afterUpdate();
	}

	/**
	 * Defines the predecessor date.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyPredecessorDate(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		if (Duration.isZero(value.getValue(), Duration.ZERO)
				&& Duration.isGreater(value.getValue(), task.get(TypeCodeTable.objectCode57).getValue())) {
			task.set(TypeCodeTable.objectCode57, value.copy());

			// objectCode14 and objectCode106 are only lowered to the new value, never raised.
			if (Duration.isLess(value.getValue(), task.get(TypeCodeTable.objectCode14.toKey()).getValue())) {
				task.set(TypeCodeTable.objectCode14.toKey(), value.copy());
				task.set(TypeCodeTable.objectCode106.toKey(), value.copy());
			}

			task.set(TypeCodeTable.intCode16.toKey(), value.getKind());
			task.computeSlack();
			task.applyPercent(CommonUtil.percentOfDurations(value.copy(), task.get(TypeCodeTable.objectCode14).copy()));
		}

		afterUpdate();
	}

	/**
	 * Stores the completion date; a set date also becomes the finish and the task is marked 100 percent.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyStatusCompletion(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode56, value.copy());

		if (DateValue.differs(value, DateValue.ZERO)) {
			task.set(TypeCodeTable.objectCode13, task.get(TypeCodeTable.objectCode56).copy());
			task.computeFinishFromStart();
			task.applyPercent(100);
		}

		afterUpdate();
	}

	/**
	 * Assigns a deadline value to the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyDeadline(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode99, value.copy());

		afterUpdate();
	}

	/**
	 * Stores the date; a set date updates the assignments and moves the start to it, otherwise the percent is reset.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyActualStartDate(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode55, value.copy());

		if (DateValue.differs(value, DateValue.ZERO)) {
			ProjectCalendar calendar = task.getCalendar();
			// This reads objectCode55, so it must run after the date is stored above. Only
			// assignments whose afType8 differs from that date are rewritten.
			updateAssignmentCosts(task);
			task.set(TypeCodeTable.objectCode12, task.get(TypeCodeTable.objectCode55).copy());
			task.set(TypeCodeTable.objectCode68, value.copy());
			// The calendar is read before any field changes. objectCode69 takes either the raw
			// date or its toWorkingTime result, depending on isWorkingTime.
			task.set(TypeCodeTable.objectCode69,
					calendar.isWorkingTime(value.copy()) ? value : calendar.toWorkingTime(value.copy()).copy());
			task.computeStartFromFinish();
			// The constraint bounds are copied from start and finish only after
			// computeStartFromFinish has run, so they hold the recomputed values.
			task.set(TypeCodeTable.objectCode41, task.get(TypeCodeTable.objectCode12).copy());
			task.set(TypeCodeTable.objectCode42, task.get(TypeCodeTable.objectCode13).copy());
		} else {
			// Clearing the date resets the percent to 0 without touching the start or the
			// assignments.
			task.applyPercent(0);
		}

		afterUpdate();
	}

	/**
	 * Stores the duration and recalculates the percent when it grew shorter.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyDurationLink(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		// The old value is captured before it is overwritten, so the shortening check below
		// compares the old and new values.
		DateTimeValue previous = task.get(TypeCodeTable.objectCode70).copy();

		task.set(TypeCodeTable.objectCode70, value.copy());

		// objectCode76 is clamped down to the new objectCode70 and is never raised.
		if (Duration.isLess(task.get(TypeCodeTable.objectCode70).getValue(), task.get(TypeCodeTable.objectCode76).getValue())) {
			task.set(TypeCodeTable.objectCode76.toKey(), task.get(TypeCodeTable.objectCode70.toKey()).copy());
		}

		if (Duration.isZero(value.getValue(), Duration.ZERO)
				&& Duration.isGreater(previous.getValue(), value.getValue())) {
			task.computeRemaining();
			task.applyPercent(CommonUtil.percentOfDurations(value.copy(), task.get(TypeCodeTable.objectCode76).copy()));
		}

		afterUpdate();
	}

	/**
	 * Assigns a calendar to the task and stores its uid, or -1 for none.
	 * @param task Target task.
	 * @param value Value.
	 */
	void setCalendar(ProjectTask task, ProjectCalendar value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode72, value);
		// -1 marks a task without a calendar.
		task.set(TypeCodeTable.intCode115, value != null ? value.getUid() : -1);

		afterUpdate();
	}

	/**
	 * Stores the constraint date and applies it according to the constraint type when allowed.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyConstraintDate(ProjectTask task, DateValue value) {
		// The step is registered on the task's own document, not through getHost.
		task.getDocument().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode73, value.copy());

		// The constraint date is stored even when it cannot be applied. Only the scheduling effect
		// and the offset reset are skipped.
		if (!canApplyAssignment(task, value.copy())) {
			afterUpdate();
			return;
		}

		applyConstraint(task, value.copy());

		// After the constraint is applied, the offset is set to zero, keeping its kind.
		task.set(TypeCodeTable.objectCode77,
				getHost().makeValue(0.0, task.get(TypeCodeTable.objectCode77).getKind()).copy());

		afterUpdate();
	}

	/**
	 * Stores the constraint type and picks the matching constraint date.
	 * Types 0, 1 and -1 clear the date; 2, 4 and 5 use the start, the others the finish.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyConstraintType(ProjectTask task, int value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.intCode71, value);

		// The type is stored before this check, so the date logic reads the new type. When
		// shouldUseScheduledDate is false, the existing constraint date is stored again unchanged.
		if (value != 0 && value != 1 && value != -1) {
			if (value != 2 && value != 4 && value != 5) {
				DateValue date = task.shouldUseScheduledDate()
						? task.get(TypeCodeTable.objectCode13).copy()
						: task.get(TypeCodeTable.objectCode73).copy();
				task.set(TypeCodeTable.objectCode73, date.copy());
			} else {
				DateValue date = task.shouldUseScheduledDate()
						? task.get(TypeCodeTable.objectCode12).copy()
						: task.get(TypeCodeTable.objectCode73).copy();
				task.set(TypeCodeTable.objectCode73, date.copy());
			}
		} else {
			task.set(TypeCodeTable.objectCode73, DateValue.ZERO.copy());
		}

		afterUpdate();
	}

	/**
	 * Updates the task cost rate and the stored difference.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyCostRate(ProjectTask task, DecimalNumber value) {
		getHost().addStep(new EmptyStep());

		// A total equal to DecimalNumber.MIN_VALUE is replaced first, so the difference below is
		// not computed from MIN_VALUE.
		if (DecimalNumber.equalsNonNull(task.get(TypeCodeTable.objectCode53).copy(), DecimalNumber.MIN_VALUE)) {
			task.set(TypeCodeTable.objectCode53, new DecimalNumber(StringDecoder.decode(new byte[] { -56 })).copy());
		}

		// The root task stores the whole new value. Any other task stores only the change against
		// the old total, rounded to 15 places, so an old 40 and a new 100 store 60. This has to
		// happen before objectCode53 is overwritten.
		if (task.isRoot()) {
			task.set(TypeCodeTable.doubleCode49, ArrayConverter.toRoundedDouble(value, 15));
		} else {
			task.set(TypeCodeTable.doubleCode49, ArrayConverter.toRoundedDouble(
					DecimalNumber.subtractValues(value, task.get(TypeCodeTable.objectCode53).copy()), 15));
		}

		task.set(TypeCodeTable.objectCode53, value.copy());

		// objectCode54 is derived from objectCode53, so it is refreshed only after the new total
		// is stored.
		updateCostMetrics(task);

		afterUpdate();
	}

	/**
	 * Assigns a fixed cost to the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyFixedCost(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode74, value.copy());

		afterUpdate();
	}

	/**
	 * Stores the duration and recalculates the schedule of the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyStartDate(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode106, value.copy());
		task.set(TypeCodeTable.objectCode14, value.copy());
		task.set(TypeCodeTable.intCode16.toKey(), value.getKind());

		if (Duration.isZero(value.getValue(), Duration.ZERO)) {
			task.computeSlack();

			// The project's fieldKey12 decides whether the start is derived from the finish or the
			// finish is recalculated.
			if (task.getDocument().get(FieldKeys.fieldKey12).getValue()) {
				task.computeStartFromFinish();
			} else {
				task.recalculateFinish();
			}

			// Flagged tasks skip link computation and the scheduling-mode constraint. An unflagged
			// task gets the constraint only when the value has a date part.
			if (!task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()) {
				task.computeLinks();
				task.copyFinishToStart();

				if (value.hasDatePart()) {
					applySchedulingMode(task);
				}
			}
		}

		// This branch sets booleanCode27 and resets objectCode57 to a new start point before
		// intCode50 is recomputed from it below.
		if (Duration.isEqual(value.getValue(), Duration.ZERO)) {
			task.set(TypeCodeTable.booleanCode27, new BoolFlag(true));

			if (task.get(TypeCodeTable.intCode50).intValue() > 0) {
				task.set(TypeCodeTable.intCode50, 100);
			}

			task.set(TypeCodeTable.objectCode57, getHost().createStartPoint().copy());
		}

		task.set(TypeCodeTable.intCode50, CommonUtil.percentOfDurations(task.get(TypeCodeTable.objectCode57).copy(), value.copy()));

		afterUpdate();
	}

	/**
	 * Sets the finish of the task; an empty raw value is first shifted by the project default.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyActualWork(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		if (Duration.isEqual(value.getRaw(), Duration.ZERO)) {
			// An empty raw value is shifted by the project's fieldKey23 raw value. The caller's
			// DateValue object is modified in place, not copied.
			value.addTo(getHost().get(FieldKeys.fieldKey23).getRaw().toNumber()).copyTo(value);
		}

		task.set(TypeCodeTable.objectCode13, value.copy());
		task.recalculateFinish();
		task.computeLinks();
		task.copyFinishToStart();

		afterUpdate();
	}

	/**
	 * Updates the fixed cost and the task cost total by the difference.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyCostUpdate(ProjectTask task, double value) {
		getHost().addStep(new EmptyStep());

		// A total equal to DecimalNumber.MIN_VALUE is replaced before any arithmetic, so the
		// subtraction below never starts from MIN_VALUE.
		if (DecimalNumber.equalsNonNull(task.get(TypeCodeTable.objectCode53).copy(), DecimalNumber.MIN_VALUE)) {
			task.set(TypeCodeTable.objectCode53, new DecimalNumber(StringDecoder.decode(new byte[] { -56 })).copy());
		}

		// The old doubleCode49 must be taken out of the total before it is overwritten on the next
		// line. For example, a total of 500 with an old value of 50 and a new value of 80 becomes
		// 450 and then 530.
		task.set(TypeCodeTable.objectCode53, DecimalNumber.subtractValues(
				task.get(TypeCodeTable.objectCode53).copy(),
				ArrayConverter.toDecimalValue(task.get(TypeCodeTable.doubleCode49), 14)).copy());

		task.set(TypeCodeTable.doubleCode49, Double.valueOf(value));

		task.set(TypeCodeTable.objectCode53, DecimalNumber.addValues(
				task.get(TypeCodeTable.objectCode53).copy(),
				ArrayConverter.toDecimalValue(Double.valueOf(value), 14)).copy());

		updateCostMetrics(task);

		afterUpdate();
	}

	/**
	 * Stores the offset and shifts the start or finish of the task by it.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyDurationShift(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode77, value.copy());

		if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()) {
			afterUpdate();
			return;
		}

		if (getHost().get(FieldKeys.fieldKey12).getValue()) {
			adjustFinishOffset(task, value.copy());
		} else {
			adjustStartOffset(task, value.copy());
		}
	}

	/**
	 * Assigns an outline level to the task and moves it under the matching parent.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyOutlineLevel(ProjectTask task, int value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.intCode10, value);

		// A level of zero or less is not kept. If there is a parent, the level becomes the
		// parent's level plus one, so a parent at level 2 gives 3. A task without a parent keeps
		// the value as given.
		if (value <= 0) {
			if (task.getParentTask() != null) {
				task.set(TypeCodeTable.intCode10, task.getParentTask().get(TypeCodeTable.intCode10).intValue() + 1);
			}
		} else {
			ProjectTask parent = findPredecessorAt(task, value);
			ProjectTask currentParent = task.getParentTask();

			// If the task already sits under the right parent, only its level is normalised, and a
			// TaskEditHandler step is registered instead of running the later phases.
			if (parent.isSameTask(currentParent)) {
				task.set(TypeCodeTable.intCode10, parent.get(TypeCodeTable.intCode10).intValue() + 1);

				getHost().addStep(new TaskEditHandler());

				return;
			}

			// The current parent's collection gets insertItem before the new parent's collection
			// gets attachItem, and the sibling handling below depends on the task having left the
			// old parent first.
			currentParent.getChildTasks().insertItem(task);
			parent.getChildTasks().attachItem(task);

			// A flagged task moved more than one level below its old parent hands its children to
			// the task found at value - 1 and keeps an empty collection. For example, an old
			// parent at level 1 and a new value of 4 give 1 + 1 < 4, so the children move to a
			// level-3 task.
			if (task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()
					&& currentParent.get(TypeCodeTable.intCode10).intValue() + 1 < value) {
				ProjectTask intermediate = findPredecessorAt(task, value - 1);

				for (ProjectTask child : task.getChildTasks()) {
					intermediate.getChildTasks().attachItem(child);
				}

				task.setChildTasks(new TaskCollection(task));
			} else {
				// Later siblings, those with a larger intCode1, are attached to the new parent
				// inside this loop. insertItem on the current parent's collection runs in a second
				// pass, after the loop over that same collection has finished.
				ObjectList toMove = new ObjectList();

				for (ProjectTask sibling : currentParent.getChildTasks()) {
					if (sibling.get(TypeCodeTable.intCode1).intValue() > task.get(TypeCodeTable.intCode1).intValue()) {
						toMove.append(sibling);
						parent.getChildTasks().attachItem(sibling);
					}
				}

				for (Iterator<ProjectTask> en = toMove.getEnumerator(); en.hasNext(); ) {
					ProjectTask sibling = en.next();
					currentParent.getChildTasks().insertItem(sibling);
				}
			}

			getHost().runPhaseFour();
			getHost().runPhaseFive();
		}

		afterUpdate();
	}

	/**
	 * Stores a decimal value on the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyNotes(ProjectTask task, DecimalNumber value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode65, value.copy());

		afterUpdate();
	}

	/**
	 * Sets the actual start value for the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyActualStart(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode100, value.copy());

		afterUpdate();
	}

	/**
	 * Applies the percent to the task; 100 clears a flag first.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyLagDays(ProjectTask task, int value) {
		getHost().addStep(new EmptyStep());

		// Only exactly 100 clears objectCode26. Lower values keep it.
		if (value == 100) {
			task.set(TypeCodeTable.objectCode26, new BoolFlag(false));
		}

		task.applyPercent(value);

		afterUpdate();
	}

	/**
	 * Applies the percent complete through {@link TaskProgress}; 100 clears a flag first.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyLevelingDelay(ProjectTask task, int value) {
		getHost().addStep(new EmptyStep());

		// Only exactly 100 clears objectCode26 before TaskProgress applies the percent.
		if (value == 100) {
			task.set(TypeCodeTable.objectCode26, new BoolFlag(false));
		}

		TaskProgress.applyPercentComplete(task, value);

		afterUpdate();
	}

	/**
	 * Stores the value and recalculates the duration from it.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyBaselineDate(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode25, value.copy());

		// objectCode14 first becomes objectCode25 plus objectCode57 in the value's kind. A value
		// at or above zero replaces that with objectCode25 alone and zeroes objectCode70.
		task.set(TypeCodeTable.objectCode14, getHost().createValue(
				Duration.accumulate(task.get(TypeCodeTable.objectCode25).copy().getValue(),
						task.get(TypeCodeTable.objectCode57).copy().getValue()).toNumber(),
				value.getKind()).copy());

		if (Duration.isGreaterOrEqual(value.getValue(), Duration.ZERO)) {
			task.set(TypeCodeTable.objectCode14,
					getHost().convertValue(task.get(TypeCodeTable.objectCode25).copy(), value.getKind()).copy());
			task.set(TypeCodeTable.objectCode70, getHost().fromDuration(Duration.ZERO.toNumber()).copy());
		}

		afterUpdate();
	}

	/**
	 * Stores a cost amount on the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyCostAmount(ProjectTask task, DecimalNumber value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode67, value.copy());

		afterUpdate();
	}

	/**
	 * Sets the actual finish value for the task.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyActualFinish(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode62, value.copy());

		afterUpdate();
	}

	/**
	 * Sets the start of the task; an empty raw value is first shifted by the project default.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyEffort(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		if (Duration.isEqual(value.getRaw(), Duration.ZERO)) {
			// An empty raw value is shifted by the project's fieldKey24 raw value. The caller's
			// DateValue object is modified in place.
			value.addTo(getHost().get(FieldKeys.fieldKey24).getRaw().toNumber()).copyTo(value);
		}

		task.set(TypeCodeTable.objectCode12, value.copy());
		task.computeStartFromFinish();
		task.computeLinks();
		task.copyFinishToStart();

		afterUpdate();
	}

	/**
	 * Stores the date; a date before the start is cleared, otherwise the percent is recalculated.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyRemainingWork(ProjectTask task, DateValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode68, value.copy());

		// A date earlier than the start is cleared to DateValue.ZERO. Otherwise the percent is the
		// calendar working time from the start to the date, measured against objectCode14.
		if (DateValue.lessThan(value, task.get(TypeCodeTable.objectCode12).copy())) {
			task.set(TypeCodeTable.objectCode68, DateValue.ZERO.copy());
		} else {
			task.applyPercent(CommonUtil.percentOfSpans(
					task.getCalendar().getWorkingDuration(task.get(TypeCodeTable.objectCode12).copy(),
							task.get(TypeCodeTable.objectCode68).copy()).getSpan().toNumber().toNumber(),
					task.get(TypeCodeTable.objectCode14).copy().getValue().toNumber()));
		}

		afterUpdate();
	}

	/**
	 * Stores the value; 2 also sets a flag.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyPriority(ProjectTask task, int value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.intCode3, value);

		// Other values do not clear objectCode21. Value 2 also makes resolveManualFlag return true
		// for unflagged tasks.
		if (value == 2) {
			task.set(TypeCodeTable.objectCode21, new BoolFlag(true));
		}

		afterUpdate();
	}

	/**
	 * Stores the duration and recalculates the dependent values.
	 * @param task Target task.
	 * @param value Value.
	 */
	void applyFinishDate(ProjectTask task, DateTimeValue value) {
		getHost().addStep(new EmptyStep());

		task.set(TypeCodeTable.objectCode76, value.copy());

		if (Duration.isZero(value.getValue(), Duration.ZERO)) {
			task.computeRemaining();
		}

		if (Duration.isZero(task.get(TypeCodeTable.objectCode100).copy().getValue(), Duration.ZERO)) {
			task.recalculateFromActual();
		} else if (Duration.isZero(value.getValue(), Duration.ZERO)) {
			task.set(TypeCodeTable.objectCode75, value.copy());
		}

		task.updateProgress();

		afterUpdate();
	}

	/**
	 * Rebuilds the indexes of the project.
	 */
	protected void runPostUpdate() {
		new IndexRebuilder(getHost()).rebuildIndexes();
	}

	/**
	 * Updates the task's cost difference and recomputes the task.
	 * @param task Target task.
	 */
	protected void updateCostMetrics(ProjectTask task) {
		// The difference is objectCode53 minus objectCode34, and computeGateway runs after it so
		// that it sees the new difference.
		task.set(TypeCodeTable.objectCode54, DecimalNumber.subtractValues(task.get(TypeCodeTable.objectCode53),
				task.get(TypeCodeTable.objectCode34)).copy());
		task.computeGateway();
	}

	/**
	 * Returns false if the value cannot be applied to the task.
	 * @param task Target task.
	 * @param value Value.
	 * @return Applicability flag
	 */
	protected boolean canApplyAssignment(ProjectTask task, DateValue value) {
		// The value is refused when the date is empty, when the task has links and the project's
		// fieldKey35 is off, or when objectCode55 is above DateValue.ZERO.
		if (DateValue.isEqual(value, DateValue.ZERO)) {
			return false;
		}

		if (!task.getDocument().get(FieldKeys.fieldKey35).getValue() && task.hasLinks()) {
			return false;
		}

		if (!DateValue.lessOrEqual(task.get(TypeCodeTable.objectCode55.toKey()), DateValue.ZERO)) {
			return false;
		}

		return true;
	}

	/**
	 * Updates the assignment's values from the date; an empty date clears them.
	 * @param context Assignment.
	 * @param value Value.
	 */
	protected void applyAssignmentCost(ProjectValueContext context, DateValue value) {
		context.setProperty(TypeTokens.afType8, value.copy());

		// The result collection is cleared on every call, before either branch runs.
		context.setResult((CustomFieldValueCollection)null);

		// An empty date clears afType6, afType42 and afType43. A real date sets afType41 from the
		// afType8 just stored, so it equals the same date, and then updates the summary cost and
		// calls removeFrom.
		if (DateValue.isEqual(value, DateValue.ZERO)) {
			context.setProperty(TypeTokens.afType6, DateValue.ZERO.copy());
			context.setProperty(TypeTokens.afType42, DateValue.ZERO.copy());
			context.setProperty(TypeTokens.afType43, DateValue.ZERO.copy());
		} else {
			context.setProperty(TypeTokens.afType41, context.get(TypeTokens.afType8)
					.copy());
			context.setProperty(TypeTokens.afType42, value.copy());
			context.setProperty(TypeTokens.afType43,context.getHelper().convertDate(value.copy()).copy());
			context.updateSummaryCost();
			context.removeFrom(value.copy());
		}
	}

	/**
	 * Constrains the task to its start when it differs from the parent's and moves the project value if earlier.
	 * @param task Target task.
	 */
	protected void syncParentDate(ProjectTask task) {
		// Only unflagged tasks whose start differs from their parent's start are constrained, with
		// type 4. The project's fieldKey13 only ever moves earlier.
		if (!task.get(TypeCodeTable.booleanCode33Flagged).booleanValue()
				&& task.getParentTask() != null
				&& DateValue.differs(task.get(TypeCodeTable.objectCode12), 
						task.getParentTask().get(TypeCodeTable.objectCode12))) {
			task.set(TypeCodeTable.objectCode73, task.get(TypeCodeTable.objectCode12).copy());
			task.set(TypeCodeTable.intCode71, 4);

			if (DateValue.lessThan(task.get(TypeCodeTable.objectCode12), getHost().get(FieldKeys.fieldKey13))) {
				getHost().set(FieldKeys.fieldKey13, task.get(TypeCodeTable.objectCode12).copy());
			}
		}
	}

	/**
	 * Sets the constraint of the task from the project's scheduling mode.
	 * @param task Target task.
	 */
	protected void applySchedulingMode(ProjectTask task) {
		// When the project's fieldKey12 is set, the task is constrained to its finish with type 6.
		// Otherwise it is constrained to its start with type 5.
		if (BoolFlag.extractValue(getHost().get(FieldKeys.fieldKey12.toKey()))) {
			task.set(TypeCodeTable.objectCode73.toKey(), task.get(TypeCodeTable.objectCode13.toKey()).copy());
			task.set(TypeCodeTable.intCode71.toKey(), 6);
		} else {
			task.set(TypeCodeTable.objectCode73.toKey(), task.get(TypeCodeTable.objectCode12.toKey()).copy());
			task.set(TypeCodeTable.intCode71.toKey(), 5);
		}

		// The project's fieldKey14 is replaced only when the task finish is after it.
		if (!DateValue.lessOrEqual(task.get(TypeCodeTable.objectCode13.toKey()), getHost().get(FieldKeys.fieldKey14.toKey()))) {
			getHost().set(FieldKeys.fieldKey14.toKey(), task.get(TypeCodeTable.objectCode13.toKey()).copy());
		}
	}

	/**
	 * Finds the task that becomes the parent for the given outline level.
	 * @param task Target task.
	 * @param value Value.
	 * @return Task.
	 */
	private ProjectTask findPredecessorAt(ProjectTask task, int value) {		
		if (value == 1) {
			return getHost().getRootTask();
		}

		// Only tasks whose outline level is exactly value - 1 can become the parent. Level 1 is
		// handled above and always maps to the root task.
		ObjectList collection = CommonUtil.filterList(ProjectTask.cloneTasksWithCopies(getHost().getRootTask()),
				new TargetIndexFilter(value - 1));
		int j = collection.size();
		ProjectTask possible = null;

		// This walks back from the end of the list past every candidate whose intCode1 is not
		// below the task's, and stops at the first smaller one. If the list is in ascending
		// intCode1 order, that is the nearest earlier task at that level. For example, candidates
		// 2, 5 and 9 with a task at 7 give 5.
		while (j > 0) {
			if (((ProjectTask)collection.getAt(j - 1)).get(TypeCodeTable.intCode1).intValue() >= task.get(TypeCodeTable.intCode1).intValue()) {
				j--;
			} else {
				break;
			}
		}

		if (j > 0) {
			possible = ((ProjectTask)collection.getAt(j - 1));
		}

		// If no candidate precedes the task, the root child with id intCode1 - 1 is tried. If that
		// is also missing, the root task is the parent.
		if (possible == null) {
			possible = getHost().getRootTask().getChildTasks().findById(task.get(TypeCodeTable.intCode1).intValue() - 1);
		}

		return possible != null ? possible : getHost().getRootTask();
	}

	/**
	 * Applies the task's date to every assignment whose date differs from it.
	 * @param task Target task.
	 */
	private void updateAssignmentCosts(ProjectTask task) {
		DateValue date = task.get(TypeCodeTable.objectCode55).copy();

		for (ProjectValueContext context : task.getAssignments()) {
			if (DateValue.differs(context.get(TypeTokens.afType8), date)) {
				applyAssignmentCost(context, date.copy());
			}
		}
	}

	/**
	 * Applies the constraint date according to the task's constraint type.
	 * @param task Target task.
	 * @param value Value.
	 */
	private void applyConstraint(ProjectTask task, DateValue value) {
		ProjectCalendar calendar = task.getCalendar();

		// Types 2 and 3 set the start or finish outright. Types 4 to 7 only move the date
		// conditionally, and any other type leaves the task unchanged.
		switch (task.get(TypeCodeTable.intCode71).intValue()) {
			case 2:
				task.set(TypeCodeTable.objectCode12, value.copy());
				task.computeStartFromFinish();
				task.computeLinks();
				break;
			case 3:
				task.set(TypeCodeTable.objectCode13, value.copy());
				task.recalculateFinish();
				task.computeLinks();
				break;
			case 4:
				applyStartCandidate(task, value.copy());
				break;
			case 5:
				applyFinishCandidate(task, value.copy());
				break;
			case 6:
				applyCalendarFinishCandidate(task, value.copy(), calendar);
				break;
			case 7:
				applyCalendarFinishLimit(task, value.copy(), calendar);
				break;
			default:
				break;
		}
	}

	/**
	 * Moves the finish to the date when it is earlier and stores the date and its calendar result.
	 * @param task Target task.
	 * @param value Value.
	 * @param calendar Calendar of the task.
	 */
	private void applyCalendarFinishCandidate(ProjectTask task, DateValue value, ProjectCalendar calendar) {
		// The finish only moves later. The date and its calendar result are stored on every call.
		if (DateValue.lessThan(task.get(TypeCodeTable.objectCode13), value)) {
			task.set(TypeCodeTable.objectCode13, value.copy());
			task.recalculateFinish();
		}

		task.set(TypeCodeTable.objectCode42, value.copy());
		task.set(TypeCodeTable.objectCode41,
				calendar.computeDate(task, value.copy(), task.get(TypeCodeTable.objectCode14).copy()).copy());
	}

	/**
	 * Moves the finish to the date when it is not later, otherwise stores the date and its calendar result.
	 * @param task Target task.
	 * @param value Value.
	 * @param calendar Calendar of the task.
	 */
	private void applyCalendarFinishLimit(ProjectTask task, DateValue value, ProjectCalendar calendar) {
		if (DateValue.lessOrEqual(task.get(TypeCodeTable.objectCode13).copy(), value)) {
			task.set(TypeCodeTable.objectCode13, value.copy());
			task.recalculateFinish();
			task.computeLinks();
		} else {
			task.set(TypeCodeTable.objectCode40, value.copy());
			task.set(TypeCodeTable.objectCode39,
					calendar.computeDate(task, value.copy(), task.get(TypeCodeTable.objectCode14).copy()).copy());
		}
	}

	/**
	 * Shifts the finish by the offset; a positive offset or a type other than 1 or -1 resets the offset instead.
	 * @param task Target task.
	 * @param offset Offset duration.
	 */
	private void adjustStartOffset(ProjectTask task, DateTimeValue offset) {
		// A positive offset is rejected by resetting it to zero in the kind held by intCode78.
		// Only types 1 and -1 shift the finish.
		if (offset.toDouble() > 0.0) {
			task.set(TypeCodeTable.objectCode77, getHost().makeValue(0.0, task.get(TypeCodeTable.intCode78).intValue()).copy());
			afterUpdate();
			return;
		}

		if (task.get(TypeCodeTable.intCode71).intValue() != 1
				&& task.get(TypeCodeTable.intCode71).intValue() != -1) {
			task.set(TypeCodeTable.objectCode77, getHost().makeValue(0.0, task.get(TypeCodeTable.intCode78).intValue()).copy());
			afterUpdate();
			return;
		}

		task.set(TypeCodeTable.objectCode13, task.get(TypeCodeTable.objectCode13).copy()
				.scale(offset.getValue().toTicks()).copy());
		task.recalculateFinish();
		task.set(TypeCodeTable.objectCode39, task.get(TypeCodeTable.objectCode12).copy());
		task.set(TypeCodeTable.objectCode40, task.get(TypeCodeTable.objectCode13).copy());
	}

	/**
	 * Shifts the start by the offset; a negative offset or a type other than 0 or -1 resets the offset instead.
	 * @param task Target task.
	 * @param value Value.
	 */
	private void adjustFinishOffset(ProjectTask task, DateTimeValue value) {
		// A negative offset is rejected by resetting it to zero in the kind held by intCode78.
		// Only types 0 and -1 shift the start.
		if (value.toDouble() < 0.0) {
			task.set(TypeCodeTable.objectCode77, getHost().makeValue(0.0, task.get(TypeCodeTable.intCode78).intValue()).copy());

			afterUpdate();
			return;
		}

		if (task.get(TypeCodeTable.intCode71).intValue() != 0
				&& task.get(TypeCodeTable.intCode71).intValue() != -1) {
			task.set(TypeCodeTable.objectCode77, getHost().makeValue(0.0, task.get(TypeCodeTable.intCode78).intValue()).copy());

			afterUpdate();
			return;
		}

		task.set(TypeCodeTable.objectCode12, task.get(TypeCodeTable.objectCode12).scale(value.getValue().toTicks()).copy());
		task.computeStartFromFinish();
		task.set(TypeCodeTable.objectCode41, task.get(TypeCodeTable.objectCode12).copy());
		task.set(TypeCodeTable.objectCode42, task.get(TypeCodeTable.objectCode13).copy());
	}

	/**
	 * Moves the task start to the value when the start is earlier.
	 * @param task Target task.
	 * @param value Value.
	 */
	private void applyStartCandidate(ProjectTask task, DateValue value) {
		// The start only moves later, never earlier.
		if (DateValue.lessThan(task.get(TypeCodeTable.objectCode12), value)) {
			task.set(TypeCodeTable.objectCode12, value.copy());
			task.computeStartFromFinish();
		}
	}

	/**
	 * Moves the task start to the value when the start is not later, otherwise stores the value and its computed bound.
	 * @param task Target task.
	 * @param value Value.
	 */
	private void applyFinishCandidate(ProjectTask task, DateValue value) {
		if (DateValue.lessOrEqual(task.get(TypeCodeTable.objectCode12), value)) {
			task.set(TypeCodeTable.objectCode12, value.copy());
			task.computeStartFromFinish();
			task.computeLinks();
		} else {
			task.set(TypeCodeTable.objectCode39, value.copy());
			task.set(TypeCodeTable.objectCode40, IntervalSolver.computeMax(task, value.copy()).copy());
		}
	}

	/**
	 * Copies a value from the parent to the task during traversal.
	 */
	private static class ValueCopier implements Observer {
		public void copyParentValue(ProjectTask task, int value) {
			if (task == null || task.getParentTask() == null) {
				return;
			}

			// Index 0 and tasks without a parent are skipped. Only onInsert copies values, and the
			// other callbacks do nothing.
			if (value > 0) {
				task.set(TypeCodeTable.objectCode111, task.getParentTask().get(TypeCodeTable.objectCode111).copy());
			}
		}
		
		public void onGroupChanged(ProjectTask sender, int index){}

		public void onLevelChanged(ProjectTask sender, int index){}

		@Override
		public void onModify(Object item, int index) {
			onLevelChanged((ProjectTask) item, index);
		}

		@Override
		public void onDelete(Object item, int index){
			onGroupChanged((ProjectTask) item, index);
		}

		@Override
		public void onInsert(Object item, int index){
			copyParentValue((ProjectTask) item, index);
		}
	}

	/**
	 * Filters tasks that have the given outline level.
	 */
	private static class TargetIndexFilter implements Filter {
		private final int targetIndex;

		public TargetIndexFilter(int value) {
			targetIndex = value;
		}

		/**
		 * @param task The task.
		 * @return The value.
		 */
		public boolean matchesTargetIndex(ProjectTask task) {
			// Only an exact outline level match passes.
			return task.get(TypeCodeTable.intCode10).intValue() == targetIndex;
		}

		@Override
		public boolean test(Object arg0){
			return matchesTargetIndex((ProjectTask) arg0);
		}
	}
}
