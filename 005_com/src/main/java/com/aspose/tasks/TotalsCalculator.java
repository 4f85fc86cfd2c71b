/*
 * Rolls child values of a task tree up into each parent task. rollUpTotals recurses depth-first,
 * so every child is finished before its parent. It then filters the children with
 * NotCompletedFilter and runs, in order, rollUpStart, a check that the parent's objectCode12 is
 * not DateValue.maxValue, rollUpFinish, computeDuration and applyWeightedPercent. The order
 * matters: computeDuration reads the objectCode12 and objectCode13 values the roll-ups just wrote,
 * and applyWeightedPercent scales the objectCode14 value computeDuration just set.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ICollectionBase;
import com.aspose.tasks.private_.collections2.IEnumerable;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.MathHelper;

import java.util.Iterator;

class TotalsCalculator {
    public void rollUpTotals(ProjectTask task, boolean propagateStart, boolean propagateFinish) {

        // Tasks with no children return at once and keep their own values; this also ends the
        // recursion.
        if (task.getChildTasks().getCount() < 1) {
            return;
        }

        for (ProjectTask child : task.getChildTasks()) {
            rollUpTotals(child, propagateStart, propagateFinish);
        }

        // Both roll-ups and the percent step work on this filtered list only, so children the
        // filter drops contribute nothing to the parent.
        ObjectList<ProjectTask> filtered = CommonUtil.filterList(task.getChildTasks().copyItems(), new NotCompletedFilter());

        rollUpStart(task, filtered, propagateStart, propagateFinish);

        if (DateValue.isEqual(task.get(TypeCodeTable2.objectCode12), DateValue.maxValue)) {
            // Reached when objectCode12 is still maxValue after rollUpStart. The message appends
            // the first child, which exists because of the count check above.
            throw new ProjectStateException(ByteUtil.decode(new byte[] {}) + task.getChildTasks().getAt(0));
        }

        rollUpFinish(task, filtered, propagateStart, propagateFinish);

        computeDuration(task);

        applyWeightedPercent(task, filtered);
    }

    /**
     * Returns the first task in iteration order whose objectCode111 value is true, or null. The
     * callers then fall back to the first child in sorted order.
     */
    private ProjectTask findSummaryTask(IEnumerable<ProjectTask> tasks) {
        Iterator iterator = tasks.getIterator();
        while (iterator.hasNext()) {
            ProjectTask t = (ProjectTask) iterator.next();
            if (t.get(TypeCodeTable2.objectCode111).getValue()) {
                return t;
            }
        }
        return null;
    }

    /**
     * True as soon as any child's objectCode56 equals DateValue.maxValue; rollUpFinish then leaves
     * the parent's objectCode56 unchanged.
     */
    private boolean hasFlaggedChild(ObjectList<ProjectTask> children) {
        for (ProjectTask c : children) {
            if (DateValue.isEqual(c.get(TypeCodeTable2.objectCode56.getCode()), DateValue.maxValue)) {
                return true;
            }
        }
        return false;
    }

    private void applyWeightedPercent(ProjectTask task, ICollectionBase<ProjectTask> children) {
        DateTimeValue weightedSum = new DateTimeValue(task.getProject(), 0.0,
                task.get(TypeCodeTable2.intCode16).intValue());
        DateTimeValue baseSum = new DateTimeValue(task.getProject(), 0.0,
                task.get(TypeCodeTable2.intCode16).intValue());

        Iterator iterator = children.getIterator();
        while (iterator.hasNext()) {
            ProjectTask child = (ProjectTask) iterator.next();
            weightedSum = weightedSum.add(child.get(TypeCodeTable2.objectCode57));
            baseSum = baseSum.add(child.get(TypeCodeTable2.objectCode14));
        }

        // Double.MIN_VALUE is the smallest positive double, so this returns only when the summed
        // objectCode14 is exactly zero. That avoids a division by zero and leaves intCode51,
        // objectCode57 and objectCode64 unchanged.
        if (MathHelper.abs(baseSum.getDoubleValue()) < Double.MIN_VALUE) {
            return;
        }

        // Example: children whose objectCode57 values sum to 2 and objectCode14 values to 8 give
        // ratio 0.25, so intCode51 comes from 25.0. A parent objectCode14 of 16 then sets
        // objectCode57 to 4 and objectCode64 to 12.
        double ratio = weightedSum.getDoubleValue() / baseSum.getDoubleValue();
        task.set(TypeCodeTable2.intCode51, Integer.valueOf(ArrayConverter.convertByTypeCode(Double.valueOf(ratio * 100.0), 14)));

        DateTimeValue workValue = task.get(TypeCodeTable2.objectCode14);
        DateTimeValue completedValue = task.createDuration(Duration.fromDouble(workValue.getDoubleValue() * ratio)).copy();
        task.set(TypeCodeTable2.objectCode57, completedValue);
        task.set(TypeCodeTable2.objectCode64, workValue.subtract(completedValue));
    }

    private void rollUpStart(ProjectTask task, ObjectList<ProjectTask> children, boolean propagateStart, boolean propagateFinish) {
        // When the objectCode99 flag is set, the parent's start-side values stay as they were and
        // no child is consulted.
        if (BoolFlag.extractValue(task.get(TypeCodeTable2.objectCode99.getCode()))) {
            return;
        }

        // Sorting first makes children.getAt(0) the fallback in OrderComparator2 order; the
        // filtered list must not be empty here.
        children.sort(new OrderComparator2());

        ProjectTask source = findSummaryTask(children);
        if (source == null) {
            source = children.getAt(0);
        }

        task.set(TypeCodeTable2.objectCode12, source.get(TypeCodeTable2.objectCode12).copyValue());
        task.set(TypeCodeTable2.objectCode55, source.get(TypeCodeTable2.objectCode55).copyValue());
        task.set(TypeCodeTable2.objectCode104.getCode(), source.get(TypeCodeTable2.objectCode104.getCode()).copyValue());

        if (propagateStart) {
            // Both propagate flags copy the objectCode12 value just set, into objectCode37 and
            // objectCode39 respectively.
            task.set(TypeCodeTable2.objectCode37, task.get(TypeCodeTable2.objectCode12).copyValue());
        }

        if (propagateFinish) {
            task.set(TypeCodeTable2.objectCode39, task.get(TypeCodeTable2.objectCode12).copyValue());
        }
    }

    private void rollUpFinish(ProjectTask task, ObjectList<ProjectTask> children, boolean propagateStart, boolean propagateFinish) {
        if (BoolFlag.extractValue(task.get(TypeCodeTable2.objectCode99.getCode()))) {
            return;
        }

        // The re-sort is needed because rollUpStart left the list in OrderComparator2 order, while
        // the finish side takes its fallback from ObjectOrderComparator order.
        children.sort(new ObjectOrderComparator());

        ProjectTask source = findSummaryTask(children);
        if (source == null) {
            source = children.getAt(0);
        }

        task.set(TypeCodeTable2.objectCode13, source.get(TypeCodeTable2.objectCode13).copyValue());

        if (!hasFlaggedChild(children)) {
            task.set(TypeCodeTable2.objectCode56.getCode(), source.get(TypeCodeTable2.objectCode56.getCode()).copyValue());
        }

        task.set(TypeCodeTable2.objectCode105.getCode(), source.get(TypeCodeTable2.objectCode105.getCode()).copyValue());

        if (propagateStart) {
            // As on the start side, both flags copy the objectCode13 value just set, into
            // objectCode38 and objectCode40.
            task.set(TypeCodeTable2.objectCode38, task.get(TypeCodeTable2.objectCode13).copyValue());
        }

        if (propagateFinish) {
            task.set(TypeCodeTable2.objectCode40, task.get(TypeCodeTable2.objectCode13).copyValue());
        }
    }

    private void computeDuration(ProjectTask task) {
        if (DateValue.isEqual(task.get(TypeCodeTable2.objectCode12), DateValue.maxValue)
                || DateValue.isEqual(task.get(TypeCodeTable2.objectCode13), DateValue.maxValue)) {
            // If either date is still maxValue, no duration is computed and objectCode14 and
            // objectCode106 keep their old values.
            return;
        }

        // Working intervals between objectCode12 and objectCode13 come from the task's calendar or
        // the default one. The day mask built from them becomes the duration stored in both fields
        // below.
        DateTimeValue duration = task.createDuration(task.getCalendarOrDefault().getWorkingIntervals(
                DateValue.asDate(task.get(TypeCodeTable2.objectCode12)),
                DateValue.asDate(task.get(TypeCodeTable2.objectCode13))).buildDayMask());

        task.set(TypeCodeTable2.objectCode14, duration.copy());
        task.set(TypeCodeTable2.objectCode106, duration.copy());
    }
}
