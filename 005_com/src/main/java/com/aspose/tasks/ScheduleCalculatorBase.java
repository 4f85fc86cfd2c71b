/*
 * Drives a schedule calculation for the Project set through add or attachContext, which must
 * happen before clear. clear runs a fixed sequence: a new ExtListElement on the project, the
 * subclass's forward and backward passes, processTaskTree, finishCalculation, then a flush of the
 * document context. processTaskTree runs calculateTimes on each task from
 * ProjectTask.cloneTasksForMerge, deriving intCode45 to intCode48 and objectCode26 from the date
 * fields the passes wrote. calculateEarlyDates and calculateLateDates roll child values up into
 * parent tasks for subclasses to call.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.MathHelper;
import java.util.Iterator;

abstract class ScheduleCalculatorBase implements Accumulator {
    private Project context;

    protected Project getContext() {
        return context;
    }

    protected void setContext(Project value) {
        context = value;
    }

    /**
     * Turns the task's date pairs into working-time integers on its calendar, each rounded by
     * roundValue and multiplied by 10: intCode47 spans objectCode37 to objectCode39, intCode48
     * spans objectCode38 to objectCode40.
     */
    static void calculateTimes(ProjectTask task) {
        ProjectCalendar calendar = task.getCalendarOrDefault();
        task.set(TypeCodeTable2.intCode47, Integer.valueOf(NumericConverter.ArrayConverter.roundValue(Double.valueOf(
                calendar.getWorkingIntervals(task.get(TypeCodeTable2.objectCode37).getValue(), task.get(TypeCodeTable2.objectCode39).getValue()).asDuration().toDouble()), 14) * 10));
        task.set(TypeCodeTable2.intCode48, Integer.valueOf(NumericConverter.ArrayConverter.roundValue(Double.valueOf(
                calendar.getWorkingIntervals(task.get(TypeCodeTable2.objectCode38).getValue(), task.get(TypeCodeTable2.objectCode40).getValue()).asDuration().toDouble()), 14) * 10));

        // intCode45 and intCode46 are set first; for unhighlighted tasks the block below can
        // overwrite both, and intCode46 may already hold the value intCode45 had before that
        // overwrite.
        calculateWorkValue(task);
        calculateDurationValue(task);
        if (!task.isHighlighted()) {
            if (task.getSuccessors().size() > 0) {
                // Falls back to the first successor when no primary one is picked.
                TaskLink link = ProjectTask.pickPrimarySuccessor(task.getSuccessors());
                if (link == null) {
                    link = (TaskLink) task.getSuccessors().getAt(0);
                }
                TaskLink primary=link;
                // intCode45 becomes the working time from objectCode38 to the primary successor's
                // objectCode37 shifted by the link lag through scaleValue.
                DateValue limit = RangeEvaluator
                        .scaleValue(primary.getTo().get(TypeCodeTable2.objectCode37).getValue(), primary.computeValue().copy(), calendar).getValue();
                task.set(TypeCodeTable2.intCode45, Integer
                        .valueOf(NumericConverter.ArrayConverter.roundValue(Double.valueOf(calendar.getWorkingIntervals(task.get(TypeCodeTable2.objectCode38).getValue(), limit.getValue()).asDuration().toDouble()), 14) * 10));
            }

            // intCode46 becomes the larger of intCode47 and intCode48: 30 and 50 give 50.
            if (task.get(TypeCodeTable2.intCode51).intValue() > 0) {
                task.set(TypeCodeTable2.intCode46,
                        Integer.valueOf(MathHelper.maxInt(task.get(TypeCodeTable2.intCode47).intValue(), task.get(TypeCodeTable2.intCode48).intValue())));
            }
        }

        // Runs last because it reads the final intCode46.
        updateCriticalFlag(task);
    }

    /**
     * objectCode26 is false for highlighted tasks, and for tasks whose intCode46 exceeds
     * typeCode16 × typeCode25 × 10 unless exempt, critical, or intCode71 is 1 while typeCode12 is
     * true; otherwise true. With typeCode16 of 8 and typeCode25 of 5 the limit is 400, so 401
     * gives false and 400 gives true.
     */
    private static void updateCriticalFlag(ProjectTask task) {
        if (task.isHighlighted()) {
            task.set(TypeCodeTable2.objectCode26, new BoolFlag(false));
        } else if (task.get(TypeCodeTable2.intCode46).intValue() > task.getProject().getTypedValue(DataTypeCodes.typeCode16).intValue()
                * task.getProject().getTypedValue(DataTypeCodes.typeCode25).intValue() * 10 && !task.isExempt()
                && (task.get(TypeCodeTable2.intCode71).intValue() != 1 || !task.getProject().getTypedValue(DataTypeCodes.typeCode12).copy().getValue())
                && !task.isCritical()) {
            task.set(TypeCodeTable2.objectCode26, new BoolFlag(false));
        } else {
            task.set(TypeCodeTable2.objectCode26, new BoolFlag(true));
        }
    }

    /**
     * intCode45 is min(intCode47, intCode48) only for unhighlighted tasks whose intCode71 is not
     * 1, else 0; calculateDurationValue mirrors it, so 30 and 50 put 30 in intCode46 whichever
     * intCode71 branch applies.
     */
    private static void calculateWorkValue(ProjectTask task) {
        if (task.isHighlighted()) {
            task.set(TypeCodeTable2.intCode45, Integer.valueOf(0));
        } else if (task.get(TypeCodeTable2.intCode71).intValue() != 1) {
            task.set(TypeCodeTable2.intCode45,
                    Integer.valueOf(MathHelper.minInt(task.get(TypeCodeTable2.intCode47).intValue(), task.get(TypeCodeTable2.intCode48).intValue())));
        } else {
            task.set(TypeCodeTable2.intCode45, Integer.valueOf(0));
        }
    }

    /**
     * For intCode71 of 1, intCode46 takes the minimum that calculateWorkValue left out of
     * intCode45.
     */
    private static void calculateDurationValue(ProjectTask task) {
        if (task.isHighlighted()) {
            task.set(TypeCodeTable2.intCode46, Integer.valueOf(0));
        } else if (task.get(TypeCodeTable2.intCode71).intValue() == 1) {
            task.set(TypeCodeTable2.intCode46,
                    Integer.valueOf(MathHelper.minInt(task.get(TypeCodeTable2.intCode47).intValue(), task.get(TypeCodeTable2.intCode48).intValue())));
        } else {
            task.set(TypeCodeTable2.intCode46, task.get(TypeCodeTable2.intCode45));
        }
    }

    abstract void runForwardPass();

    abstract void runBackwardPass();

    /**
     * The backward pass reads dates the forward pass wrote, and processTaskTree reads both, so
     * this order must be kept.
     */
    @Override
    public void clear() {
        getContext().setExtList(new ExtListElement(getContext().getDocumentContext()));
        runForwardPass();
        runBackwardPass();
        processTaskTree();
        finishCalculation();
        getContext().getDocumentContext().flush();
    }

    public void attachContext(Project project) {
        setContext(project);
    }

    void processTaskTree() {
        // A project without a root task cannot be processed.
        if (getContext().getRootTask() == null) {
            throw new ProjectStateException(ByteUtil.decode(new byte[] {}));
        }

        processTasks(new ObjectList<ProjectTask>(ProjectTask.cloneTasksForMerge(getContext().getRootTask())));
    }

    void processTasks(ObjectList<ProjectTask> tasks) {
        Iterator iterator = tasks.getEnumerator();
        while (iterator.hasNext()) {
            calculateTimes((ProjectTask) iterator.next());
        }
        // The root's objectCode26 is set to true after all tasks, regardless of the per-task rule.
        getContext().getRootTask().set(TypeCodeTable2.objectCode26, new BoolFlag(true));
    }

    void finishCalculation() {
        ProjectTask.reorderChildren(getContext().getRootTask());
    }


    /**
     * Recurses depth-first so children are rolled up before their parent, and does nothing for an
     * unflagged task, root included. Among children passing NotCompletedFilter, the first under
     * SecondaryOrderComparator gives objectCode37 and the first under PrimaryOrderComparator gives
     * objectCode38, so at least one child must pass the filter.
     */
    void calculateEarlyDates(ProjectTask task) {
        if (!(task.get(TypeCodeTable2.booleanCode33Flagged).booleanValue())) {
            return ;
        }

        for (ProjectTask child : task.getChildTasks()) {
            calculateEarlyDates(child);
        }
        ObjectList<ProjectTask> sorted = CommonUtil
                .filterList(new ObjectList<ProjectTask>(task.getChildTasks().copyItems()), new NotCompletedFilter());

        sorted.sort(new SecondaryOrderComparator());
        task.set(TypeCodeTable2.objectCode37, sorted.getAt(0).get(TypeCodeTable2.objectCode37).getValue());
        sorted.sort(new PrimaryOrderComparator());
        task.set(TypeCodeTable2.objectCode38, sorted.getAt(0).get(TypeCodeTable2.objectCode38).getValue());
    }

    /**
     * Unlike calculateEarlyDates, it always rolls up the given task and recurses only into flagged
     * children; objectCode39 and objectCode40 come from the first child under NullableComparator
     * and AscendingComparator.
     */
    void calculateLateDates(ProjectTask task) {
        for (ProjectTask child : task.getChildTasks()) {
            if (child.get(TypeCodeTable2.booleanCode33Flagged).booleanValue()) {
                calculateLateDates(child);
            }
        }

        ObjectList<ProjectTask> sorted = CommonUtil
                .filterList(new ObjectList<ProjectTask>(task.getChildTasks().copyItems()), new NotCompletedFilter());
        sorted.sort(new NullableComparator());
        task.set(TypeCodeTable2.objectCode39, sorted.getAt(0).get(TypeCodeTable2.objectCode39).getValue());
        sorted.sort(new AscendingComparator());
        task.set(TypeCodeTable2.objectCode40, sorted.getAt(0).get(TypeCodeTable2.objectCode40).getValue());
    }

    /**
     * Accepts the project through the Accumulator interface; any other argument fails the cast.
     */
    @Override
    public void add(Object project) {
        attachContext((Project) project);
    }
}
