/*
 * Runs a forward scheduling step over the tasks. First, finishTasks sets objectCode39/12 and
 * objectCode40/13 on every task, visiting the ids in reverse order. Next, a ForwardScheduler runs
 * its forward pass. Finally, adjustCells settles objectCode12/13 again. tasksByUid, inherited from
 * the processor, records the settled tasks, and adjustCell both reads and extends it while the
 * queue runs. The root task's objectCode12 is then stored in the document under fieldKey13.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;

import java.util.Iterator;

class RowAdjustmentPass extends TaskProcessor {
	@Override
	protected void calculate() {
		finishTasks();
		ForwardScheduler forward = new ForwardScheduler();
		forward.attachContext(document);
		forward.setPendingTaskIds(new ObjectList<Integer>(calculator.getTaskIds()));
		forward.runForwardPass();
		adjustCells();
		calculator.reset();
		sharedCache.refresh(document.getRootTask(), false, false);
		document.set(ContextKeys.fieldKey13, document.getRootTask().get(TypeCodeTable2.objectCode12).copy());
	}

	private void finishTasks() {
		ObjectList<Integer> unvisited = new ObjectList<Integer>(calculator.getTaskIds());
		// Reversed so that processQueue is given the calculator's ids from last to first.
		unvisited.reverse();
		processQueue(unvisited, new TaskVisitor() {
			@Override
			public void visit(ProjectTask item) {
				adjustRow(item);
			}
		});

		sharedCache.refresh(document.getRootTask(), false, true);
	}

	private void adjustCells() {
		// Cleared so that only tasks settled in this call count below.
		tasksByUid.clear();
		ObjectList<ProjectTask> rawTasks = new ObjectList<com.aspose.tasks.ProjectTask>(tasks);
		ObjectList<ProjectTask> leafs = CommonUtil.filterList(rawTasks, new ProjectTask.LeafTaskFilter());
		Iterator iterator = leafs.getListEnumerator();
		while (iterator.hasNext()) {
			ProjectTask item = (ProjectTask) iterator.next();
			// Leaves with zero objectCode55 are recorded without any date change.
			if (DateValue.isEqual(item.get(TypeCodeTable2.objectCode55), DateValue.zero)) {
				tasksByUid.add(item.get(TypeCodeTable2.intCode0), item);
				continue;
			}

			// A leaf is left unrecorded when it has no successor passing ZeroKindFilter and its
			// intCode71 is nonzero; otherwise objectCode37/38 replace 12/13.
			if (CommonUtil.filterList(item.getSuccessorTasks(), new ZeroKindFilter()).size() <= 0
					&& item.get(TypeCodeTable2.intCode71).intValue() != 0) {
				continue;
			}

			item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode37).copy());
			item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode38).copy());
			tasksByUid.add(item.get(TypeCodeTable2.intCode0), item);
		}

		// Only summaries passing ZeroKindFilter are handled here. Each unrecorded one is recorded,
		// but it copies objectCode37/38 only when its objectCode55 is non-zero.
		ObjectList<ProjectTask> summaries = CommonUtil.filterList(CommonUtil.filterList(rawTasks, new ZeroKindFilter()),
				new ProjectTask.SummaryTaskFilter());
		Iterator summaryIterator = summaries.getListEnumerator();
		while (summaryIterator.hasNext()) {
			ProjectTask item = (ProjectTask) summaryIterator.next();
			if (tasksByUid.containsKey(item.get(TypeCodeTable2.intCode0)))
				continue;

			if (DateValue.isNotEqual(item.get(TypeCodeTable2.objectCode55), DateValue.zero)) {
				item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode37).copy());
				item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode38).copy());
			}

			tasksByUid.add(item.get(TypeCodeTable2.intCode0), item);
		}

		// Tasks still unrecorded are then settled through adjustCell.
		ObjectList<Integer> unnumbered = new ObjectList<Integer>(calculator.getTaskIds());
		processQueue(unnumbered, new TaskVisitor() {
			@Override
			public void visit(ProjectTask item) {
				adjustCell(item);
			}
		});

	}

	private void adjustRow(ProjectTask item) {
		// Zero objectCode55 means no date on the task is changed.
		if (DateValue.isEqual(item.get(TypeCodeTable2.objectCode55), DateValue.zero)) {
			return;
		}

		// A zero objectCode14 duration with objectCode25 unset gets the default constraint before
		// the branch below checks isConstrained.
		if (Duration.isEqual(item.get(TypeCodeTable2.objectCode14).asDuration(), Duration.zero)
				&& !item.get(TypeCodeTable2.objectCode25).getValue()) {
			item.setDefaultConstraint();
		}

		// Constrained tasks work from the inherited task's objectCode13: that date, shifted by
		// objectCode77's unit, becomes 40/13, and computeLimit followed by evaluateResult gives
		// 39/12.
		if (item.isConstrained()) {
			DateValue ref = RangeEvaluator.resolveOperand(item, task.get(TypeCodeTable2.objectCode13).copy());
			ref = ref.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy();
			DateValue result = IntervalSolver.computeLimit(item, ref.copy()).copy();
			item.set(TypeCodeTable2.objectCode40, ref.copy());
			item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode40).copy());
			item.set(TypeCodeTable2.objectCode39, RangeEvaluator.evaluateResult(item, result.copy()).copy());
			item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode39).copy());
		} else {
			// Unconstrained tasks take both bounds from computeLimits, each shifted by
			// objectCode77's duration unit.
			RangeEvaluator.Bounds bounds = RangeEvaluator.computeLimits(item);
			item.set(TypeCodeTable2.objectCode39, bounds.getLower()
					.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
			item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode39).copy());
			item.set(TypeCodeTable2.objectCode40, bounds.getUpper()
					.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
			item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode40).copy());
		}
	}

	private void adjustCell(ProjectTask item) {
		// Recorded tasks and tasks with an intCode71 of 0 are never changed here.
		if (tasksByUid.containsKey(item.get(TypeCodeTable2.intCode0)) || item.get(TypeCodeTable2.intCode71).intValue() == 0)
			return;

		// Since intCode71 is nonzero once past the check above, a task with no ZeroKindFilter
		// successor returns exactly when none of its successors is recorded.
		if (CommonUtil.filterList(item.getSuccessorTasks(), new ZeroKindFilter()).size() == 0) {
			if (item.get(TypeCodeTable2.intCode71).intValue() != 0 && !hasPendingChild(item)) {
				return;
			} else if (item.get(TypeCodeTable2.intCode71).intValue() == 0) {
				item.set(TypeCodeTable2.objectCode12, item.get(TypeCodeTable2.objectCode37).copy());
				item.set(TypeCodeTable2.objectCode13, item.get(TypeCodeTable2.objectCode38).copy());
				tasksByUid.add(item.get(TypeCodeTable2.intCode0), item);
				return;
			}
		}

		// The new bounds are recorded at once, so tasks handled later treat this one as a recorded
		// successor.
		RangeEvaluator.Bounds bounds = RangeEvaluator.computeLimits(item);
		item.set(TypeCodeTable2.objectCode12, bounds.getLower()
				.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
		item.set(TypeCodeTable2.objectCode13, bounds.getUpper()
				.addUnits(item.get(TypeCodeTable2.objectCode77).asDuration().getUnit()).copy());
		tasksByUid.add(item.get(TypeCodeTable2.intCode0), item);
	}

	/**
	 * Checks each successor link's target task, by its intCode0, against tasksByUid.
	 */
	private boolean hasPendingChild(ProjectTask item) {
		ObjectList<TaskLink> succs = item.getSuccessors();
		Iterator iterator = succs.getListEnumerator();
		while (iterator.hasNext()) {
			TaskLink link = (TaskLink) iterator.next();
			if (tasksByUid.containsKey(link.getTo().get(TypeCodeTable2.intCode0)))
				return true;
		}

		return false;
	}

	/**
	 * Matches tasks whose objectCode111 flag is set and whose intCode71 is 0.
	 */
	private static class ZeroKindFilter implements Filter {
		public boolean matches(ProjectTask item) {
			if (!item.get(TypeCodeTable2.objectCode111).getValue())
				return false;

			return item.get(TypeCodeTable2.intCode71).intValue() == 0;
		}

		@Override
		public boolean test(Object task) {
			return matches((ProjectTask) task);
		}
	}
}
