/*
 * Provides the shared steps of a task recalculation. attach takes the task's project, wraps its
 * context in a WrappedStep, fills an unset task start from the project start, takes a flattened
 * copy of the task tree and propagates from the task. clear then resets the root dates, runs the
 * subclass calculate, the project's phase one, computeDates on each copied task and the root
 * roll-ups, and ends the context, so attach must come first. processQueue drains a queue of task
 * ids, visiting each task unless it is hidden and not everything is being recalculated.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.HandlerBase;
import java.util.Iterator;

abstract class TaskProcessor implements Accumulator<ProjectTask> {
    protected static final TotalsCalculator sharedCache = new TotalsCalculator();
    /**
     * Shared with subclasses; nothing shown here fills these maps.
     */
    protected final IDictionaryBase<Integer, ProjectTask> tasksById = new HashIntMap();
    protected boolean recalculateAll;
    protected IDictionaryBase<Integer, ProjectTask> tasksByUid = new HashIntMap();
    protected Project document;
    protected ProjectTask task;
    protected ObjectList<ProjectTask> tasks;
    protected NodeSetPropagator calculator;

    boolean isRecalculateAll() {
        return this.recalculateAll;
    }

    void setRecalculateAll(boolean recalculateAll) {
        this.recalculateAll = recalculateAll;
    }

    @Override
    public void clear() {
        // With no tasks to process, only the context opened in attach is ended and no dates are
        // touched.
        if (this.tasks == null || this.tasks.size() == 0) {
            this.document.getContext().end();
            return;
        }

        // The root task's start and finish are reset from the project dates before any calculation
        // runs.
        this.document.getRootTask().set(TypeCodeTable2.StartKey, this.document.get(ContextKeys.StartDateKey).duplicate());
        this.document.getRootTask().set(TypeCodeTable2.FinishKey, this.document.get(ContextKeys.FinishDateKey).duplicate());
        this.calculate();
        this.document.runPhaseOne();
        this.finishTasks();
        this.document.getRootTask().updateChildren();
        this.document.getRootTask().computeCosts();
        this.document.getRootTask().computeLateStart();
        this.document.getContext().end();
    }

    @Override
    public void attach(ProjectTask task) {
        // A null task is recorded and nothing else happens, so document and tasks keep their
        // earlier values.
        this.task = task;
        if (task == null) {
            return;
        }

        this.document = task.getProject();
        // Wraps the current context; clear ends it when processing is done.
        this.document.setContext(new WrappedStep(this.document.getContext()));
        if (DateValue.areEqual(task.get(TypeCodeTable2.StartKey), DateValue.UNSET)) {
            task.set(TypeCodeTable2.StartKey, task.getProject().get(ContextKeys.StartDateKey).duplicate());
        }

        this.tasks = new ObjectList(ProjectTask.cloneTasksWithCopies(this.document.getRootTask()));
        this.calculator = new NodeSetPropagator();
        // Whether hidden tasks are included follows recalculateAll, and both settings must be made
        // before propagate runs.
        this.calculator.setIncludeHidden(this.recalculateAll);
        this.calculator.setRoot(task);
        this.calculator.propagate();
    }

    /**
     * Always reads the head id, looks the task up in the document's index and then removes the
     * head, so the queue is empty on return; with queue 4, 7 where task 7 is hidden and
     * recalculateAll is false, only task 4 is visited.
     */
    protected void processQueue(ObjectList<Integer> queue, TaskVisitor visitor) {
        while(queue.size() > 0) {
            ProjectTask current = (ProjectTask)this.document.getTaskIndex().getItem(queue.getAt(0));
            // Flagged tasks are only visited when everything is recalculated
            if (!current.get(TypeCodeTable2.HiddenKey).getValue() || current.get(TypeCodeTable2.HiddenKey).getValue() && this.isRecalculateAll()) {
                visitor.visit(current);
            }

            queue.removeAt(0);
        }

    }

    protected abstract void calculate();

    /**
     * Runs computeDates on every task of the copy taken in attach, in its order.
     */
    private void finishTasks() {
        Iterator iterator = this.tasks.getEnumerator();

        while(iterator.hasNext()) {
            ProjectTask current = (ProjectTask)iterator.next();
            current.computeDates();
        }

    }

    /**
     * Callback used by processQueue for each task that passes the hidden check.
     */
    protected abstract static class TaskVisitor extends HandlerBase {
        public abstract void visit(ProjectTask task);
    }
}
