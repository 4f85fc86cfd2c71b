/*
 * Runs a backward scheduling step over the tasks. First, resolveColumns sets objectCode37/12 and
 * objectCode38/13 on every queued task. Next, a ForwardScheduler runs its backward pass on the
 * calculator's task ids. Finally, finishTasks settles objectCode12/13 again. tasksById, inherited
 * from the processor, records which tasks finishTasks has settled; adjustRowReverse both reads and
 * extends it, so a task's handling depends on which of its predecessors were settled before it. At
 * the end the root task's objectCode13 is stored in the document under fieldKey14.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

import java.util.Iterator;

class ColumnAdjustmentPass extends TaskProcessor {
	@Override
	protected void calculate() {
		resolveColumns();
		ForwardScheduler backward = new ForwardScheduler();
		backward.attachContext(document);
		backward.setPendingTaskIds(new ObjectList<Integer>(calculator.getTaskIds()));
		backward.runBackwardPass();
		finishTasks();
		calculator.reset();
		sharedCache.refresh(document.getRootTask(), false, false);
		document.set(ContextKeys.fieldKey14, document.getRootTask().get(TypeCodeTable2.objectCode13).copy());
	}

	private void finishTasks() {
		// Starts empty, so only tasks settled in this call count as skipped below.
		tasksById.clear();
		ObjectList<ProjectTask> rawTasks = new ObjectList<com.aspose.tasks.ProjectTask>(tasks);
		ObjectList<ProjectTask> summaries = CommonUtil.filterList(rawTasks, new ProjectTask.SummaryTaskFilter());
		Iterator iterator = summaries.getListEnumerator();
		while (iterator.hasNext()) {
			ProjectTask item = (ProjectTask) iterator.next();
			// A summary with a positive intCode51 is only recorded. Otherwise it takes
			// objectCode39/40 into 12/13 when it has a predecessor passing OneKindFilter or its
			// own intCode71 is 1.
			if (item.get(TypeCodeTable2.intCode51).intValue() > 0) {
				tasksById.add(item.get(TypeCodeTable2.intCode0), item);
				continue;
			}

			if (CommonUtil.filterList(item.getPredecessorTasks(), new OneKindFilter()).size() > 0
					|| item.get(TypeCodeTable2.intCode71).intValue() == 1) {
				item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode39).copy());
				item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode40).copy());
				tasksById.add(item.get(TypeCodeTable2.intCode0), item);
			}
		}

		// Leaves that pass OneKindFilter are always recorded, but only those with intCode51 equal
		// to 0 get objectCode39/40 copied into 12/13.
		ObjectList<ProjectTask> leafs = CommonUtil.filterList(rawTasks, new OneKindFilter());
		leafs = CommonUtil.filterList(leafs, new ProjectTask.LeafTaskFilter());

		Iterator leafIterator = leafs.getListEnumerator();
		while (leafIterator.hasNext()) {
			ProjectTask item = (ProjectTask) leafIterator.next();
			if (item.get(TypeCodeTable2.intCode51).intValue() == 0) {
				item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode39).copy());
				item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode40).copy());
			}

			tasksById.add(item.get(TypeCodeTable2.intCode0), item);
		}

		// Every task id is then queued for adjustRowReverse, which skips the ones recorded above.
		ObjectList<Integer> untouched = new ObjectList<Integer>(calculator.getTaskIds());
		processQueue(untouched, new TaskVisitor() {
			@Override
			public void visit(ProjectTask item) {
				adjustRowReverse(item);
			}
		});
	}

	private void resolveColumns() {
		ObjectList<Integer> draft = new ObjectList<Integer>(calculator.getTaskIds());
		processQueue(draft, new TaskVisitor() {
			@Override
			public void visit(ProjectTask item) {
				adjustCellReverse(item);
			}
		});

		sharedCache.refresh(document.getRootTask(), true, false);
	}

	/**
	 * Recorded tasks and tasks whose objectCode55 equals DateValue.zero are left as they are.
	 */
	private boolean isSkipped(ProjectTask item) {
		return tasksById.containsKey(item.get(TypeCodeTable2.intCode0))
				|| DateValue.isEqual(item.get(TypeCodeTable2.objectCode55), DateValue.zero);
	}

	/**
	 * True when any predecessor, looked up by its intCode0, is already in tasksById.
	 */
	private boolean hasSkippedChild(ProjectTask item) {
		ObjectList<TaskLink> preds = item.getPredecessors();
		Iterator iterator = preds.getListEnumerator();
		while (iterator.hasNext()) {
			TaskLink link = (TaskLink) iterator.next();
			if (tasksById.containsKey(link.getFrom().get(TypeCodeTable2.intCode0)))
				return true;
		}

		return false;
	}

	private void adjustRowReverse(ProjectTask item) {
		if (isSkipped(item))
			return;

		// Without OneKindFilter predecessors, an intCode71 of 1 copies objectCode39/40; any other
		// value returns, unless a recorded predecessor sends the task on to the range step.
		if (CommonUtil.filterList(item.getPredecessorTasks(), new OneKindFilter()).size() == 0) {
			if (item.get(TypeCodeTable2.intCode71).intValue() != 1 && !hasSkippedChild(item)) {
				return;
			} else if (item.get(TypeCodeTable2.intCode71).intValue() == 1) {
				item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode39).copy());
				item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode40).copy());
				tasksById.add(item.get(TypeCodeTable2.intCode0), item);
				return;
			}
		}

		// Both bounds are shifted by the unit of objectCode77's duration before being stored, and
		// the task is then recorded so that later tasks see it.
		RangeEvaluator.Bounds bounds = RangeEvaluator.computeRange(item);
		item.set(TypeCodeTable2.objectCode12, bounds.getLower()
				.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
		item.set(TypeCodeTable2.objectCode13, bounds.getUpper()
				.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
		tasksById.add(item.get(TypeCodeTable2.intCode0), item);
	}

	private void adjustCellReverse(ProjectTask item) {
		// A task with zero objectCode55 only has its links updated; no date field is written.
		if (DateValue.isEqual(item.get(TypeCodeTable2.objectCode55), DateValue.zero)) {
			item.updateLinks();
			return;
		}

		if (Duration.isEqual(item.get(TypeCodeTable2.objectCode14).asDuration(), Duration.zero)
				&& !item.get(TypeCodeTable2.objectCode25).getValue()) {
			item.setDefaultConstraint();
		}

		// Fixed tasks start from the inherited task's objectCode12 rather than their own, snapped
		// through that task's calendar when it has work at or before that point, before computeMax
		// and resolveOperand derive the other bound.
		if (item.hasFixedValue()) {
			DateValue ref = RangeEvaluator.evaluateResult(item, task.get(TypeCodeTable2.objectCode12).copy());
			ref = ref.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy();
			ProjectCalendar cal = task.getCalendarOrDefault();
			if (cal.hasWorkBeforeOrAt(ref.copy())) {
				cal.snapToWorkStart(ref.copy()).applyValue(ref);
			}

			DateValue result = IntervalSolver.computeMax(item, ref.copy()).copy();
			result = RangeEvaluator.resolveOperand(item, result.copy()).copy();
			item.set(TypeCodeTable2.objectCode37, ref.copy());
			item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode37).copy());
			item.set(TypeCodeTable2.objectCode38, result.copy());
			item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode38).copy());
		} else {
			// Other tasks take both bounds from computeRange; each pair, 37/12 and 38/13, ends up
			// holding the same date.
			RangeEvaluator.Bounds bounds = RangeEvaluator.computeRange(item);
			item.set(TypeCodeTable2.objectCode37, bounds.getLower()
					.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
			item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode37).copy());
			item.set(TypeCodeTable2.objectCode38, bounds.getUpper()
					.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
			item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode38).copy());
		}
	}

	/**
	 * Matches tasks whose objectCode111 flag is set and whose intCode71 is 1.
	 */
	private static class OneKindFilter implements Filter {
		public boolean matches(ProjectTask item) {
			if (!item.get(TypeCodeTable2.objectCode111).getValue())
				return false;

			return item.get(TypeCodeTable2.intCode71).intValue() == 1;
		}

		@Override
		public boolean test(Object task) {
			return matches((ProjectTask) task);
		}
	}
}
