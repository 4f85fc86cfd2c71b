/*
 * Computes per-task date fields in two passes over a list of task ids, run by
 * ScheduleCalculatorBase.clear() before the per-task time calculation and finishCalculation. The
 * forward pass seeds the root's objectCode37, schedules each id in list order from its
 * predecessors, then rolls values up the summary tree with calculateEarlyDates. The backward pass
 * seeds the root's objectCode13, objectCode40 and objectCode39, walks the same ids in reverse from
 * their successors through computeLinkDates, then rolls up with calculateLateDates. Ids come from
 * setPendingTaskIds or, when none were set, from a NodeSetPropagator built on the root task that
 * finishCalculation later uses.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.HandlerBase;
import java.util.Iterator;

class ForwardScheduler extends ScheduleCalculatorBase {
    /**
     * Ids to schedule, in forward order; each pass hands processPending a new ObjectList built
     * from this field, because processPending removes every entry from the list it is given.
     */
    private ObjectList<java.lang.Integer> pendingTaskIds;
    /**
     * Built only by initPendingTaskIds when no ids were supplied; finishCalculation calls
     * propagateAll on it.
     */
    private NodeSetPropagator scheduleHelper;

    /**
     * Ids set here before a pass make initPendingTaskIds skip building the propagator.
     */
    void setPendingTaskIds(ObjectList<java.lang.Integer> tasks) {
        pendingTaskIds = tasks;
    }

    @Override
    void runForwardPass() {
        initPendingTaskIds();
        // A default root objectCode12 is replaced with the context's fieldKey13 value so the pass
        // has a start date to work from.
        if (DateValue.isDefault(getContext().getRootTask().get(TypeCodeTable2.objectCode12).getValue(), new DateValue())) {
            getContext().getRootTask().set(TypeCodeTable2.objectCode12, getContext().get(ContextKeys.fieldKey13).getValue());
        }

        // Root objectCode37 is the date that tasks without predecessors start from in
        // scheduleForward.
        getContext().getRootTask().set(TypeCodeTable2.objectCode37, getContext().getRootTask().get(TypeCodeTable2.objectCode12).getValue());
        // Tasks are handled one at a time in list order, so any task field read while scheduling
        // an id already holds what was written for ids earlier in the list.
        processPending(new ObjectList<java.lang.Integer>(pendingTaskIds), new ForwardScheduler.ItemAction() {
            @Override
            public void apply(final ProjectTask task) {
                scheduleForward(task);
            }
        });

        // Summary values are rolled up only after every listed task has its dates.
        calculateEarlyDates(getContext().getRootTask());
    }

    @Override
    void runBackwardPass() {
        initPendingTaskIds();
        // Root late fields are seeded from its early ones: objectCode13 from objectCode38,
        // objectCode40 from that, objectCode39 from objectCode37; objectCode40 then caps every
        // computeLinkDates result and is the finish used for tasks with no successors.
        getContext().getRootTask().set(TypeCodeTable2.objectCode13, getContext().getRootTask().get(TypeCodeTable2.objectCode38).getValue());
        getContext().getRootTask().set(TypeCodeTable2.objectCode40, getContext().getRootTask().get(TypeCodeTable2.objectCode13).getValue());
        getContext().getRootTask().set(TypeCodeTable2.objectCode39, getContext().getRootTask().get(TypeCodeTable2.objectCode37).getValue());

        // Reverse order lets each task see the values already computed for ids that come after it
        // in forward order.
        ObjectList<java.lang.Integer> reversed = new ObjectList<java.lang.Integer>(pendingTaskIds);
        reversed.reverse();
        processPending(reversed, new ForwardScheduler.ItemAction() {
            @Override
            public void apply(final ProjectTask task) {
                scheduleBackward(task);
            }
        });

        calculateLateDates(getContext().getRootTask());
    }

    @Override
    void finishCalculation() {
        // Propagation runs before the base class reorders the root's children.
        scheduleHelper.propagateAll();
        super.finishCalculation();
    }

    /**
     * Snaps objectCode40 and objectCode39 to the calendar after applyFinishConstraint has set
     * them, using the task's typeReference72 calendar or, when that is null, the project's
     * typeCode21 calendar.
     */
    private void adjustLateDates(ProjectTask task) {
        ProjectCalendar calendar1 = task.getTypedValue(FieldTypes.typeReference72);
        if (calendar1 == null) {
            calendar1 = task.getProject().getTypedValue(DataTypeCodes.typeCode21);
        }

        ProjectCalendar calendar = calendar1;
        // When objectCode25 is true, objectCode39 becomes objectCode40 itself for a zero
        // objectCode14 duration or computeLimit of it otherwise, and the calendar snapping below
        // is skipped.
        if (task.get(TypeCodeTable2.objectCode25).copy().getValue()) {
            task.set(TypeCodeTable2.objectCode39,
                    !Duration.isNonZero(task.get(TypeCodeTable2.objectCode14).asTyped().computeValue(), Duration.zero)
                            ? task.get(TypeCodeTable2.objectCode40).getValue()
                            : IntervalSolver.computeLimit(task, task.get(TypeCodeTable2.objectCode40).getValue()));
            return;
        }

        // A date at which the calendar reports work starting, yet which does not itself start
        // work, is moved through computeMin.
        if (calendar.hasWorkStartingAt(task.get(TypeCodeTable2.objectCode40).getValue())
                && calendar.startsWorkAt(task.get(TypeCodeTable2.objectCode40).getValue()) == false) {
            task.set(TypeCodeTable2.objectCode40, IntervalSolver.computeMin(task, task.get(TypeCodeTable2.objectCode40).getValue()).getValue());
        }


        // Tested after the previous step, so a date moved there is checked again: one where work
        // starts or where no work happens goes through computeBound.
        if (calendar.startsWorkAt(task.get(TypeCodeTable2.objectCode40).getValue())
                || !calendar.isWorkingAt(task.get(TypeCodeTable2.objectCode40).getValue())) {
            task.set(TypeCodeTable2.objectCode40, IntervalSolver.computeBound(task, task.get(TypeCodeTable2.objectCode40).getValue()).getValue());
        }


        // objectCode39 is passed through computeBound and then computeStart only when the calendar
        // has work at or before it.
        if (calendar.hasWorkBeforeOrAt(task.get(TypeCodeTable2.objectCode39).getValue())) {
            task.set(TypeCodeTable2.objectCode39, IntervalSolver.computeStart(task, IntervalSolver.computeBound(task, task.get(TypeCodeTable2.objectCode39).getValue()).getValue()).getValue());
        }

    }

    /**
     * Consumes the given list from the front: the task for the first id is looked up in the
     * context's task index, handed to the action, and only then removed; an empty list does
     * nothing.
     */
    private void processPending(ObjectList<java.lang.Integer> pendingTaskIds, ForwardScheduler.ItemAction itemAction) {
        while (pendingTaskIds.size() > 0) {
            ProjectTask task = (ProjectTask) getContext().getTaskIndex().get(pendingTaskIds.getAt(0));
            itemAction.apply(task);
            pendingTaskIds.removeAt(0);
        }
    }

    /**
     * Returns the date a link's successor imposes on its predecessor, computed on the successor's
     * calendar (or the project's typeCode21 calendar) with the lag from computeValue. Mode 0 moves
     * back from the successor's objectCode40; modes 2 and 3 offset its objectCode40 or
     * objectCode39 and pass the result through computeMax for the predecessor; any other mode
     * starts from objectCode39 less the successor's objectCode77 and works in the successor's
     * context. The sign of getValue(), or of the lag for other modes, picks the branch.
     */
    private DateValue computeLinkDates(TaskLink link) {
        ProjectTask from = link.getFrom();
        ProjectTask to = link.getTo();
        DateValue result = new DateValue();
        DateValue projectSup = new DateValue();

        Duration lag = link.computeValue().copy();
        ProjectCalendar calendar = to.getTypedValue(FieldTypes.typeReference72);
        if (calendar == null) {
            calendar = to.getProject().getTypedValue(DataTypeCodes.typeCode21);
        }

        ProjectCalendar workCal = calendar;
        switch (link.getMode()) {
            case 0: {
                if (link.getValue() >= 0) {
                    workCal.subtractWorkingDuration(to.get(TypeCodeTable2.objectCode40).getValue(), lag.copy()).copyTo(result);
                } else {
                    workCal.subtractWorkingDuration(to.get(TypeCodeTable2.objectCode40).getValue(), Duration.negate(lag).copy()).copyTo(result);
                }
                break;
            }
            case 2: {
                if (link.getValue() >= 0) {
                    workCal.addWorkingDuration(to.get(TypeCodeTable2.objectCode40).getValue(), lag.copy()).copyTo(projectSup);
                } else {
                    workCal.subtractWorkingDuration(to.get(TypeCodeTable2.objectCode40).getValue(), Duration.negate(lag).copy()).copyTo(projectSup);
                }
                IntervalSolver.computeMax(from, projectSup.getValue()).copyTo(result);
                break;
            }
            case 3: {
                if (link.getValue() <= 0) {
                    workCal.addWorkingDuration(to.get(TypeCodeTable2.objectCode39).getValue(), Duration.negate(lag).copy()).copyTo(projectSup);
                } else {
                    workCal.subtractWorkingDuration(to.get(TypeCodeTable2.objectCode39).getValue(), lag.copy()).copyTo(projectSup);
                }
                IntervalSolver.computeMax(from, projectSup.getValue()).copyTo(result);
                break;
            }
            default: {
                // Subtracting objectCode77 means a successor with objectCode39 at 10:00 and an
                // objectCode77 of two hours gives 08:00 before the lag is applied.
                DateValue remaining = to.get(TypeCodeTable2.objectCode39).plus(Duration.negate(to.get(TypeCodeTable2.objectCode77).computeValue()).copy()).getValue();
                if (lag.toDouble() >= 0) {
                    workCal.subtractWorkingDurationInContext(to, remaining, lag.copy()).copyTo(result);
                } else {
                    workCal.addWorkingDurationInContext(to, remaining, Duration.negate(lag).copy()).copyTo(result);
                }
                break;
            }
        }
        // The result is capped at the root's objectCode40: a date strictly before it is kept,
        // while an equal or later date returns the root's value.
        return DateValue.isBefore(result, getContext().getRootTask().get(TypeCodeTable2.objectCode40).getValue())
                ? result
                : getContext().getRootTask().get(TypeCodeTable2.objectCode40).getValue();
    }

    /**
     * Builds the propagator only when no ids were set, and takes its changed ids as the list both
     * passes walk.
     */
    private void initPendingTaskIds() {
        if (pendingTaskIds == null) {
            scheduleHelper = new NodeSetPropagator();
            scheduleHelper.setRootTask(getContext().getRootTask());
            scheduleHelper.build();
            pendingTaskIds = scheduleHelper.getChangedIds();
        }
    }


    /**
     * Sets objectCode37 and objectCode38 from the root start when there are no predecessors,
     * otherwise from RangeEvaluator.computeRange, then copies them to objectCode12 and
     * objectCode13 when intCode71 is 0.
     */
    private void scheduleForward(ProjectTask task) {
        // A task with zero objectCode14 duration and objectCode25 false has its constraint reset
        // before its dates are computed.
        if (Duration.isZero(task.get(TypeCodeTable2.objectCode14).asTyped().computeValue(), Duration.zero)
                && task.get(TypeCodeTable2.objectCode25).copy().getValue() == false) {
            task.setDefaultConstraint();
        }

        if (task.getPredecessors().size() == 0) {
            applyStartConstraint(task, getContext().getRootTask().get(TypeCodeTable2.objectCode37).getValue());
            return ;
        }

        RangeEvaluator.Bounds bounds = RangeEvaluator.computeRange(task);
        task.set(TypeCodeTable2.objectCode37, bounds.getLower().getValue());
        task.set(TypeCodeTable2.objectCode38, bounds.getUpper().getValue());
        if (task.get(TypeCodeTable2.intCode71).intValue() == 0) {
            copyEarlyToStart(task);
        }
    }

    /**
     * Tasks with no successors take the root's objectCode40; the rest take the smallest
     * computeLinkDates result, and when every successor is flagged the DateValue.defaultValue
     * start is passed on unchanged.
     */
    private void scheduleBackward(ProjectTask task) {
        if (task.getSuccessors().size() == 0) {
            applyFinishConstraint(task, getContext().getRootTask().get(TypeCodeTable2.objectCode40).getValue());
            return ;
        }

        // Keep the earliest date required by the successors that are not flagged
        DateValue latest = DateValue.defaultValue.getValue();
        Iterator iterator = task.getSuccessors().getEnumerator();
        while (iterator.hasNext()) {
            TaskLink p = (TaskLink) iterator.next();
            if (p.getTo().get(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                continue;
            }

            DateValue candidate = computeLinkDates(p).getValue();
            // latest is replaced whenever it is after the candidate, which keeps the minimum: a
            // candidate A followed by an earlier B leaves B.
            if (DateValue.isAfter(latest, candidate)) {
                candidate.copyTo(latest);
            }
        }
        applyFinishConstraint(task, latest.getValue());
    }

    /**
     * Called only where intCode71 is 0, from scheduleForward and applyStartConstraint.
     */
    private void copyEarlyToStart(ProjectTask task) {
        task.set(TypeCodeTable2.objectCode12, task.get(TypeCodeTable2.objectCode37).getValue());
        task.set(TypeCodeTable2.objectCode13, task.get(TypeCodeTable2.objectCode38).getValue());
    }

    /**
     * objectCode37 is the start shifted by the task's objectCode77 and evaluated by
     * RangeEvaluator; objectCode38 is derived from that new objectCode37, so the two sets must
     * stay in this order.
     */
    private void applyStartConstraint(ProjectTask task, DateValue start) {
        Duration delta = task.get(TypeCodeTable2.objectCode77).asTyped().computeValue();
        DateValue r = start.plus(delta.copy()).getValue();

        task.set(TypeCodeTable2.objectCode37, RangeEvaluator.evaluateResult(task, r.getValue()).getValue());
        task.set(TypeCodeTable2.objectCode38, IntervalSolver.computeMax(task, task.get(TypeCodeTable2.objectCode37).getValue()).getValue());
        task.set(TypeCodeTable2.objectCode38, RangeEvaluator.resolveOperand(task, task.get(TypeCodeTable2.objectCode38).getValue()).getValue());

        if (task.get(TypeCodeTable2.intCode71).intValue() == 0) {
            copyEarlyToStart(task);
        }
    }

    private void applyFinishConstraint(ProjectTask task, DateValue finish) {
        DateValue r = finish.getValue();
        ProjectCalendar calendar1 = task.getTypedValue(FieldTypes.typeReference72);
        if (calendar1 == null) {
            calendar1 = task.getProject().getTypedValue(DataTypeCodes.typeCode21);
        }

        ProjectCalendar workCal = calendar1;
        // For highlighted tasks objectCode40 ignores the passed finish and copies objectCode38.
        if (task.isHighlighted()) {
            task.set(TypeCodeTable2.objectCode40, task.get(TypeCodeTable2.objectCode38).getValue());
        } else {
            task.set(TypeCodeTable2.objectCode40, RangeEvaluator.resolveOperand(task, r.getValue()).getValue());
        }


        // With intCode51 above zero, objectCode39 is shifted by the working time between
        // objectCode38 and objectCode40: objectCode37 at 08:00 with a four-hour working gap on a
        // plain day calendar gives 12:00 passed through snapToWorkStart; a zero working span
        // between objectCode18 and objectCode19 copies objectCode37 instead.
        if (task.get(TypeCodeTable2.intCode51).intValue() > 0) {
            if (Duration.isZero(workCal.getWorkingIntervals(task.get(TypeCodeTable2.objectCode18).getValue(), task.get(TypeCodeTable2.objectCode19).getValue())
                                    .asDuration(), Duration.zero)) {
                task.set(TypeCodeTable2.objectCode39, task.get(TypeCodeTable2.objectCode37).getValue());
            } else {
                task.set(TypeCodeTable2.objectCode39, workCal.snapToWorkStart(workCal
                                .addWorkingDuration(task.get(TypeCodeTable2.objectCode37).getValue(), workCal.getWorkingIntervals(task.get(TypeCodeTable2.objectCode38).getValue(), task.get(TypeCodeTable2.objectCode40).getValue()).asDuration().copy()).getValue()).getValue());
            }
        } else {
            // Otherwise objectCode39 comes from objectCode40 through computeLimit.
            task.set(TypeCodeTable2.objectCode39, IntervalSolver.computeLimit(task, task.get(TypeCodeTable2.objectCode40).getValue()).getValue());
        }

        // objectCode40 is resolved again only after objectCode39 was derived from its earlier
        // value, and adjustLateDates then works on both.
        task.set(TypeCodeTable2.objectCode40, RangeEvaluator.resolveOperand(task, task.get(TypeCodeTable2.objectCode40).getValue()).getValue());
        adjustLateDates(task);
    }

    /**
     * Per-task callback that processPending applies; each pass supplies an anonymous subclass.
     */
    private static abstract class ItemAction extends HandlerBase {
        public abstract void apply(ProjectTask task);
    }
}
