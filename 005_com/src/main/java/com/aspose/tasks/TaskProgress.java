/*
 * Recomputes progress fields on tasks when a percent-complete value is set, and pushes the change
 * up the task tree. `setPercentComplete` and `applyPercentComplete` are the entry points. They
 * choose a path: `calculateFromPercent` directly, per-assignment distribution through
 * `distributeToChildren` or `distributeRemainder`, or splitting a percentage along chains of child
 * tasks through `processLeafTasks`. Each entry point registers a `WrappedStep`, calls
 * `rollUpToParent` so every ancestor is rebuilt by `recalculateTask`, and finishes with the
 * document context's `endUpdate`. `recalculateTask` derives a parent's values from four duration
 * sums collected by `ValueAccumulator` and the recursive `sumChild` helpers. In those sums, a
 * child flagged by `booleanCode33Flagged` contributes its own children's totals instead of its
 * fields.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;
import java.util.Iterator;

class TaskProgress {
    /**
     * Recurses one level per ancestor. Each parent is recalculated before its own parent, so the
     * next level up reads values already refreshed from below. A task with no parent ends the
     * recursion at once.
     */
    public static void rollUpToParent(ProjectTask task) {
        if (task.getParentTask() == null)
            return;
        ProjectTask parentTask = task.getParentTask();
        recalculateTask(parentTask);
        rollUpToParent(parentTask);
    }

    /**
     * Values outside 0..100 and tasks without a project are ignored silently; for example, 150
     * leaves the task unchanged.
     */
    public static void setPercentComplete(ProjectTask task, int percentComplete) {
        if (percentComplete > 100)
            return;
        if (percentComplete < 0)
            return;
        Project project = task.getProject();
        if (project == null)
            return;
        // Only counter values 1 and 2 do any work. For those, the step is added before scheduling
        // and `endUpdate` is called after the roll-up, so the whole change sits between the two.
        switch (project.getCounter()) {
            case 1:
            case 2:
                project.addStep(new WrappedStep(project.getDocumentContext()));
                scheduleByMode(task, percentComplete);
                rollUpToParent(task);
                project.getDocumentContext().endUpdate();
                break;
        }
    }

    /**
     * Feeds the child tasks to the accumulator through `CommonUtil.visitFrom` with depth 0. Its
     * four sums then decide `intCode51` (from the `objectCode57` total over the `objectCode14`
     * total) and `intCode52` (from the `objectCode60` total over the `objectCode17` total).
     */
    public static void recalculateTask(ProjectTask task) {
        int actualDurationPercent = 0;
        double integralDurationPercent = 0.0D;
        ValueAccumulator accumulator = new ValueAccumulator();
        CommonUtil.visitFrom(task.getChildTasks(), accumulator, 0);
        // Both percentage calls are guarded by the same test. When the children's `objectCode14`
        // total is zero, the defaults 0 and 0.0 are kept instead of calling the helpers with a
        // zero total.
        if (Duration.greaterThan(accumulator.getDurationSum(), Duration.ZERO))
            actualDurationPercent = CommonUtil.percentOfTimes(accumulator.getWorkSum().copy(),
                    accumulator.getDurationSum().copy());
        if (Duration.greaterThan(accumulator.getDurationSum(), Duration.ZERO))
            integralDurationPercent = CommonUtil.exactPercentage(accumulator.getWorkSum().copy(),
                    accumulator.getDurationSum().copy());
        int actualRemainingPercent = 0;
        if (Duration.greaterThan(accumulator.getExtraSum(), Duration.ZERO))
            actualRemainingPercent = CommonUtil.percentOfTimes(accumulator.getActualSum().copy(),
                    accumulator.getExtraSum().copy());
        // When the `objectCode25` flag is set, the two stored percentages are left as they were,
        // and the checks below read those existing values.
        if (!BoolFlag.extractValue(task.getField(TypeCodeTable2.objectCode25))) {
            task.setField(TypeCodeTable2.intCode51, Integer.valueOf(actualDurationPercent));
            task.setField(TypeCodeTable2.intCode52, Integer.valueOf(actualRemainingPercent));
        }
        // Any progress copies the `objectCode12` date into `objectCode55`, and from it into
        // `objectCode37` and `objectCode39`. At exactly 100 the `objectCode13` date also goes to
        // `objectCode56`, links are updated, and `intCode52` is forced to 100.
        if (task.getField(TypeCodeTable2.intCode51).intValue() > 0) {
            task.setField(TypeCodeTable2.objectCode55, task.getField(TypeCodeTable2.objectCode12).copy());
            task.setField(TypeCodeTable2.objectCode37, task.getField(TypeCodeTable2.objectCode55).copy());
            task.setField(TypeCodeTable2.objectCode39, task.getField(TypeCodeTable2.objectCode55).copy());
            if (task.getField(TypeCodeTable2.intCode51).intValue() == 100) {
                task.setField(TypeCodeTable2.objectCode56, task.getField(TypeCodeTable2.objectCode13).copy());
                task.updateLinks();
                task.setField(TypeCodeTable2.intCode52, Integer.valueOf(100));
            }
        }
        // Scales the task's own `objectCode14` duration by the exact child percentage. With a
        // duration of 16 and 37.5 percent the result is 16 * 37.5 / 100 = 6, which is stored in
        // `objectCode57` after wrapping.
        Duration remainingWork = Duration.fromDouble(task
                .getField(TypeCodeTable2.objectCode14)
                .getDuration()
                .doubleValue() * integralDurationPercent / 100.0D).copy();
        task.setField(TypeCodeTable2.objectCode57, task.wrapDuration(remainingWork).toValue());
        task.computeSlack();
        // Uses the `key()` overload of `setField`, a different call from the plain-field writes to
        // `objectCode18` and `objectCode19` below.
        task.setField(TypeCodeTable2.objectCode18.key(), accumulator.getStartLimit().copy());
        task.setField(TypeCodeTable2.objectCode19.key(), accumulator.getFinishLimit().copy());
        // This runs after the copies above, so for a task that `isSplit()` reports as not split
        // these four fields end at `maxValue`.
        if (!task.isSplit()) {
            task.setField(TypeCodeTable2.objectCode18, DateValue.maxValue.copy());
            task.setField(TypeCodeTable2.objectCode19, DateValue.maxValue.copy());
            task.setField(TypeCodeTable2.objectCode55, DateValue.maxValue.copy());
            task.setField(TypeCodeTable2.objectCode56, DateValue.maxValue.copy());
        }
        task.computeStartDate();
    }

    /**
     * Unlike `setPercentComplete`, this makes no range, null-project or counter check. The step is
     * added after the calculation rather than before it.
     */
    public static void applyPercentComplete(ProjectTask task, int percentComplete) {
        // A zero `objectCode17` duration only records the percentage in `intCode52`. Otherwise a
        // non-root or flagged task goes through `distributeRemainder`, and only an unflagged root
        // uses `calculateFromPercent` directly.
        if (Duration.equalTo(task.getField(TypeCodeTable2.objectCode17).getDuration(), Duration.ZERO)) {
            task.setField(TypeCodeTable2.intCode52, Integer.valueOf(percentComplete));
        } else if (!task.isRoot() || task.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
            distributeRemainder(task, percentComplete);
        } else {
            calculateFromPercent(task, percentComplete);
        }
        task.getProject().addStep(new WrappedStep(task.getProject().getDocumentContext()));
        rollUpToParent(task);
        task.getProject().getDocumentContext().endUpdate();
    }

    /**
     * Order matters here. `objectCode57` and `objectCode60` are set as percent shares of
     * `objectCode14` and `objectCode17` before `computeEarlyDates` and the `intCode52` ratio read
     * them. For example, 40 percent of a 10-unit `objectCode14` is the value passed to
     * `wrapStart`.
     */
    public static void calculateFromPercent(ProjectTask task, int percentComplete) {
        Duration remainingWork = CommonUtil.percentOfDuration(
                task.getField(TypeCodeTable2.objectCode14).toValue(), percentComplete).copy();
        task.setField(TypeCodeTable2.objectCode57, task
                .getProject()
                .wrapStart(remainingWork)
                .toValue());
        task.computeSlack();
        task.setField(TypeCodeTable2.intCode51, Integer.valueOf(percentComplete));
        Duration actualWork = CommonUtil.percentOfDuration(
                task.getField(TypeCodeTable2.objectCode17).toValue(), percentComplete).copy();
        task.setField(TypeCodeTable2.objectCode60, task
                .getProject()
                .wrapEnd(actualWork)
                .toValue());
        task.computeEarlyDates();
        task.setField(TypeCodeTable2.intCode52, Integer.valueOf(
                CommonUtil.percentOfDurations(
                        task.getField(TypeCodeTable2.objectCode60).toValue(),
                        task.getField(TypeCodeTable2.objectCode17).toValue())));
        // Cost is scaled by the same percentage, taken from the `objectCode53` cost value.
        task.setField(TypeCodeTable2.objectCode58, CommonUtil.scaleBy(
                task.getField(TypeCodeTable2.objectCode53).getCostValue(), percentComplete).getCostValue());
        task.computeStartDate();
        // The date block below runs only for a task with a non-zero `objectCode14` and a clear
        // `objectCode25`. The else branch changes fields only at 100 percent.
        if (!Duration.sameAs(task.getField(TypeCodeTable2.objectCode14).getDuration(), Duration.ZERO)
                && !task.getField(TypeCodeTable2.objectCode25).getValue()) {
            // Reads `intCode51`, which was just set to `percentComplete` above.
            if (task.getField(TypeCodeTable2.intCode51).intValue() == 100) {
                task.setField(TypeCodeTable2.intCode52, Integer.valueOf(100));
                task.setField(TypeCodeTable2.objectCode56, task.getField(TypeCodeTable2.objectCode13).copy());
                task.setField(TypeCodeTable2.objectCode57, task
                        .getProject()
                        .wrapStartOf(task.getField(TypeCodeTable2.objectCode14).toValue())
                        .toValue());
                task.setField(TypeCodeTable2.objectCode60, task
                        .getProject()
                        .wrapFinishOf(task.getField(TypeCodeTable2.objectCode17).toValue())
                        .toValue());
                task.setField(TypeCodeTable2.objectCode66, task
                        .getProject()
                        .createEndPoint()
                        .toValue());
            } else {
                task.setField(TypeCodeTable2.objectCode56, DateValue.maxValue.copy());
            }
            task.setField(TypeCodeTable2.objectCode55, task.getField(TypeCodeTable2.objectCode12).copy());
            // At 100 the `objectCode13` date is used. Below 100, the calendar adds the
            // `objectCode57` duration to the `objectCode55` start, which must have been written on
            // the line before.
            DateValue earlyStartDate = (percentComplete == 100) ? task
                    .getField(TypeCodeTable2.objectCode13).copy() : task
                    .getCalendarOrDefault()
                    .addWorkingDuration(task.getField(TypeCodeTable2.objectCode55).copy(), task
                            .getField(TypeCodeTable2.objectCode57).toValue())
                    .copy();
            task.setField(TypeCodeTable2.objectCode18, earlyStartDate.copy());
            // Reads the `objectCode18` value set on the previous line, so these two writes cannot
            // be swapped.
            task.setField(TypeCodeTable2.objectCode19, (percentComplete == 100) ? task
                    .getField(TypeCodeTable2.objectCode13).copy() : task
                    .getCalendarOrDefault()
                    .snapToWorkStart(task.getField(TypeCodeTable2.objectCode18).copy())
                    .copy());
            // At 0 percent, the dates computed just above are discarded and all four fields are
            // reset to `maxValue`.
            if (percentComplete == 0) {
                task.setField(TypeCodeTable2.objectCode18, DateValue.maxValue.copy());
                task.setField(TypeCodeTable2.objectCode19, DateValue.maxValue.copy());
                task.setField(TypeCodeTable2.objectCode55, DateValue.maxValue.copy());
                task.setField(TypeCodeTable2.objectCode56, DateValue.maxValue.copy());
            }
        } else {
            // At 100, `objectCode18` and `objectCode19` both take the `objectCode13` date, and
            // `updateLinks` runs after the fields are written.
            if (percentComplete == 100) {
                task.setField(TypeCodeTable2.intCode52, Integer.valueOf(100));
                task.setField(TypeCodeTable2.objectCode55, task.getField(TypeCodeTable2.objectCode12).copy());
                task.setField(TypeCodeTable2.objectCode56, task.getField(TypeCodeTable2.objectCode13).copy());
                task.setField(TypeCodeTable2.objectCode18, task.getField(TypeCodeTable2.objectCode13).copy());
                task.setField(TypeCodeTable2.objectCode19, task.getField(TypeCodeTable2.objectCode13).copy());
                task.updateLinks();
            }
        }
    }

    /**
     * An unflagged task with no assignments is computed directly. A flagged task has its
     * percentage spread over child chains first. An unflagged task with assignments, the only case
     * left, goes to `distributeToChildren`.
     */
    private static void scheduleByMode(ProjectTask task, int percentComplete) {
        if (task.getAssignments().getCount() == 0 && !task.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
            calculateFromPercent(task, percentComplete);
        } else {
            if (task.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                processLeafTasks(task, percentComplete);
            } else {
                distributeToChildren(task, percentComplete);
            }
        }
    }

    /**
     * Like the three helpers that follow, this sums one field over the children. It recurses into
     * flagged children, whose own field is never read, and adds the field directly for the others.
     * This one sums `objectCode57`; the others sum `objectCode60`, `objectCode14` and
     * `objectCode17`.
     */
    private static Duration sumChildCost(ProjectTask task, Duration accumulator) {
        Duration result = accumulator.copy();
        for (ProjectTask child : task.getChildTasks()) {
            if (child.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                Duration.add(result, sumChildCost(child, Duration.ZERO.copy())).copyTo(result);
            } else {
                Duration.add(result, child.getField(TypeCodeTable2.objectCode57).getDuration()).copyTo(result);
            }
        }
        return result;
    }

    private static Duration sumChildWork(ProjectTask task, Duration accumulator) {
        Duration result = accumulator.copy();
        for (ProjectTask child : task.getChildTasks()) {
            if (child.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                Duration.add(result, sumChildWork(child, Duration.ZERO.copy())).copyTo(result);
            } else {
                Duration.add(result, child.getField(TypeCodeTable2.objectCode60).getDuration()).copyTo(result);
            }
        }
        return result;
    }

    private static Duration sumChildActual(ProjectTask task, Duration accumulator) {
        Duration result = accumulator.copy();
        for (ProjectTask child : task.getChildTasks()) {
            if (child.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                Duration.add(result, sumChildActual(child, Duration.ZERO.copy())).copyTo(result);
            } else {
                Duration.add(result, child.getField(TypeCodeTable2.objectCode14).getDuration()).copyTo(result);
            }
        }
        return result;
    }

    private static Duration sumChildDuration(ProjectTask task, Duration accumulator) {
        Duration result = accumulator.copy();
        for (ProjectTask child : task.getChildTasks()) {
            if (child.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                Duration.add(result, sumChildDuration(child, Duration.ZERO.copy())).copyTo(result);
            } else {
                Duration.add(result, child.getField(TypeCodeTable2.objectCode17).getDuration()).copyTo(result);
            }
        }
        return result;
    }

    /**
     * Gives each assignment the percentage. A root task is then recomputed by
     * `calculateFromPercent`; any other task gets its critical path and statistics recomputed
     * instead. Without assignments it falls back to `calculateFromPercent`.
     */
    private static void distributeToChildren(ProjectTask task, int percentComplete) {
        if (task.getAssignments().getCount() == 0) {
            calculateFromPercent(task, percentComplete);
        } else {
            for (Assignment assignment : task.getAssignments())
                assignment.applyPercentComplete(percentComplete);
            if (task.isRoot()) {
                calculateFromPercent(task, percentComplete);
            } else {
                task.computeCriticalPath();
                task.computeStatistics();
            }
        }
    }

    /**
     * Same flow as `distributeToChildren`, except each assignment receives the value through
     * `applyRemainderPercent`.
     */
    private static void distributeRemainder(ProjectTask task, int percentComplete) {
        if (task.getAssignments().getCount() == 0) {
            calculateFromPercent(task, percentComplete);
        } else {
            for (Assignment assignment : task.getAssignments())
                assignment.applyRemainderPercent(percentComplete);
            if (task.isRoot()) {
                calculateFromPercent(task, percentComplete);
            } else {
                task.computeCriticalPath();
                task.computeStatistics();
            }
        }
    }

    /**
     * Only children with no parents in their chain start a walk, so each chain is handled once
     * from its head. The task itself is finished through `distributeToChildren` afterwards.
     */
    private static void processLeafTasks(ProjectTask task, int percentComplete) {
        // children that start a chain (no predecessors in the chain)
        ObjectList<ProjectTask> results = new ObjectList<ProjectTask>();
        for (ProjectTask child : task.getChildTasks()) {
            if ((NodeChainIterable.findParents(child).size()) == 0)
                results.append(child);
        }
        Iterator iterator = results.getEnumerator();
        while (iterator.hasNext())
            applyProportionalPercent((ProjectTask) iterator.next(), percentComplete);
        distributeToChildren(task, percentComplete);
    }

    /**
     * A chain of one task just gets the percentage. Otherwise the parent's share is rounded up and
     * consumed along the chain. Example: a parent `objectCode14` of 10 at 45 percent gives
     * ceiling(4.5) = 5. Chain members of 3 and 4 then get 100 percent (5 - 3 leaves 2), and
     * `CommonUtil.percentage(2, 4)` for the second, where the walk stops.
     */
    private static void applyProportionalPercent(ProjectTask task, int percentComplete) {
        NodeChainIterable iterable = new NodeChainIterable(task);
        if (iterable.getCount2() == 1) {
            setPercentComplete(task, percentComplete);
        } else {
            // share of the parent's duration, spread along the chain in order
            double remaining = MathHelper.ceiling(task
                    .getParentTask()
                    .getField(TypeCodeTable2.objectCode14)
                    .getDuration()
                    .copy()
                    .doubleValue() * percentComplete / 100.0D);
            Iterator iterator = iterable.getEnumerator();
            while (iterator.hasNext()) {
                ProjectTask t = (ProjectTask) iterator.next();
                // A member long enough to hold what remains takes a partial percentage and ends
                // the loop. Later members are not visited at all.
                if (remaining <= t.getField(TypeCodeTable2.objectCode14).getDuration().doubleValue()) {
                    processLeafTasks(t, CommonUtil.percentage(remaining,
                            t.getField(TypeCodeTable2.objectCode14).getDuration().doubleValue()));
                    break;
                }
                processLeafTasks(t, 100);
                remaining -= t.getField(TypeCodeTable2.objectCode14).getDuration().doubleValue();
            }
        }
    }

    /**
     * Collects the four duration sums read by `recalculateTask`. Only `onAccumulate` does work;
     * the before and after callbacks reach empty methods.
     */
    private static class ValueAccumulator implements Listener {
        private Duration workSum = new Duration();

        private Duration actualSum = new Duration();

        private Duration durationSum = new Duration();

        private DateValue finishLimit = DateValue.unsetValue.copy();

        private DateValue startLimit = DateValue.unsetValue.copy();

        private Duration extraSum = new Duration();

        public Duration getWorkSum() {
            return this.workSum;
        }

        public Duration getActualSum() {
            return this.actualSum;
        }

        public Duration getDurationSum() {
            return this.durationSum;
        }

        /**
         * A limit still equal to `unsetValue` is reported as `maxValue`, so callers receive a
         * `maxValue` date rather than the unset one.
         */
        public DateValue getFinishLimit() {
            return DateValue.sameValue(this.finishLimit, DateValue.unsetValue) ? DateValue.maxValue.copy() : this.finishLimit.copy();
        }

        public DateValue getStartLimit() {
            return DateValue.sameValue(this.startLimit, DateValue.unsetValue) ? DateValue.maxValue.copy() : this.startLimit.copy();
        }

        public Duration getExtraSum() {
            return this.extraSum;
        }

        /**
         * The sums pair up as `workSum` (`objectCode57`), `durationSum` (`objectCode14`),
         * `actualSum` (`objectCode60`) and `extraSum` (`objectCode17`). For flagged tasks each sum
         * comes from the matching recursive helper.
         */
        public void accumulate(ProjectTask currentTask, int depth) {
            if (currentTask.getField(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                Duration.add(this.workSum, TaskProgress.sumChildCost(currentTask, Duration.ZERO.copy())).copyTo(this.workSum);
                Duration.add(this.durationSum, TaskProgress.sumChildActual(currentTask, Duration.ZERO.copy())).copyTo(this.durationSum);
                Duration.add(this.actualSum, TaskProgress.sumChildWork(currentTask, Duration.ZERO.copy())).copyTo(this.actualSum);
                Duration.add(this.extraSum, TaskProgress.sumChildDuration(currentTask, Duration.ZERO.copy())).copyTo(this.extraSum);
            } else {
                Duration.add(this.workSum, currentTask.getField(TypeCodeTable2.objectCode57).getDuration()).copyTo(this.workSum);
                Duration.add(this.durationSum, currentTask.getField(TypeCodeTable2.objectCode14).getDuration()).copyTo(this.durationSum);
                Duration.add(this.actualSum, currentTask.getField(TypeCodeTable2.objectCode60).getDuration()).copyTo(this.actualSum);
                Duration.add(this.extraSum, currentTask.getField(TypeCodeTable2.objectCode17).getDuration()).copyTo(this.extraSum);
            }
            DateValue value = currentTask.getField(TypeCodeTable2.objectCode18).copy();
            if (DateValue.isBefore(value, DateValue.maxValue) && DateValue.isBefore(this.startLimit, value))
                currentTask.getField(TypeCodeTable2.objectCode18).assignFrom(this.startLimit);
            DateValue finish = currentTask.getField(TypeCodeTable2.objectCode19).copy();
            if (DateValue.isBefore(finish, DateValue.maxValue) && DateValue.isBefore(this.finishLimit, finish))
                currentTask.getField(TypeCodeTable2.objectCode19).assignFrom(this.finishLimit);
        }

        public void visitAfter(ProjectTask currentTask, int depth) {
        }

        public void visitBefore(ProjectTask currentTask, int depth) {
        }

        @Override
        public void onBefore(Object currentElement, int depth) {
            visitBefore((ProjectTask) currentElement, depth);
        }

        @Override
        public void onAfter(Object currentElement, int depth) {
            visitAfter((ProjectTask) currentElement, depth);
        }

        @Override
        public void onAccumulate(Object currentElement, int depth) {
            accumulate((ProjectTask) currentElement, depth);
        }
    }
}
