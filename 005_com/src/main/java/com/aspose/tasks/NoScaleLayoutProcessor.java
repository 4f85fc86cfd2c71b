/*
 * Order processor that spreads a task's work over its active assignments in proportion to each
 * assignment's unit capacity, then rolls cost, dates and resource state back up. executeStep does
 * the spreading, finalizeOrder tidies one assignment or task afterwards, and the update and fill
 * hooks delegate to the base class. Layout updates go through a ScaledAdjustmentCalculator made
 * once per processor.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import java.util.Iterator;

class NoScaleLayoutProcessor extends OrderProcessor {
  private final ScaledAdjustmentCalculator adjustCalculator;
  private final PriceUpdater lineLayouter = new PriceUpdater();
  private final RateUpdater stepLayouter = new RateUpdater();
  private final ResultEvaluator trackSink = new ResultEvaluator();

  public NoScaleLayoutProcessor(ProjectTask project) {
    super(project);
    adjustCalculator = new ScaledAdjustmentCalculator(project);
  }

  ///<summary>
  ///  Returns the layout solver used for updates.
  ///</summary>
  ///<returns>Base layout processor for updates.</returns>
  @Override
  protected BaseLayoutProcessor createSolver() {
    // Returns the same instance on every call.
    return adjustCalculator;
  }

  @Override
  void finalizeOrder(ProjectValueContext task) {
    task.updateSummaryCost();
    // The progress date only moves forward: it is raised to the context's progress date when
    // earlier and never lowered.
    if (DateValue.isBefore(task.getProperty(TypeTokens.progressDate),
        this.getContext().getProperty(TypeCodeTable2.progressDate))) {
      task.setProperty(TypeTokens.progressDate,
          this.getContext().getProperty(TypeCodeTable2.progressDate)
              .asDate());
    }

    // When the base duration is zero, the finish date is rebuilt from the start date plus the
    // scaled base duration in working time, then snapped to the start of work.
    if (Duration.isEqual(task.getProperty(TypeTokens.baseDuration).getDuration(),
        Duration.ZERO)) {
      DateValue finish = task.getHelper().addWorkingDuration(
          task.getProperty(TypeTokens.startDate).asDate(),
          Duration.multiply(
              task.getProperty(TypeTokens.baseDuration).getDuration(),
              task.getProperty(TypeTokens.durationFactor).asValue().getDuration()))
          .asDate();
      task.setProperty(TypeTokens.finishDate, finish.asDate());
      task.setProperty(TypeTokens.snappedFinishDate, task.getHelper()
          .snapToWorkStart(task.getProperty(TypeTokens.finishDate).asDate())
          .asDate());
    }
    stepLayouter.updateSettings(task);

    lineLayouter.update(task);

    task.applyOverrides();
    task.recalculateRatioInverse();
    task.setResult(null);

    // Stage and threshold updates run only when a resource is assigned.
    Resource resource = task.getProperty(TypeTokens.resource);
    if (resource != null) {
      trackSink.applyStages(resource);

      trackSink.evaluateThreshold(resource);
    }

    task.getProperty(TypeTokens.task).recalculateAll();
  }

  @Override
  void executeStep() {
    ObjectList l1 = this.getContext().getActivePredecessors();

    // Evaluate total of assigned resource units
    double total = this.sumQuantities(l1);
    // With a near-zero total the step returns early, spreading no work and not calling finish.
    if (total < 1.0E-7)
      return;

    // For work 40 and a total of 2 the interval is 20, so capacities 1.5 and 0.5 receive spans of
    // 30 and 10.
    Duration interval = Duration.fromDouble(getContext()
        .getProperty(TypeCodeTable2.work).getDuration().getValue()
        / total);

    Iterator iterator = l1.getEnumerator();
    while (iterator.hasNext()) {
      ProjectValueContext assignment = (ProjectValueContext) iterator.next();

      // Share of the interval in proportion to the unit capacity of this assignment
      assignment.setProperty(TypeTokens.allocatedSpan,
          assignment.getCalendar().shiftBy(Duration.fromDouble(interval
              .getValue()
              * assignment.getProperty(TypeTokens.unitCapacity)
                  .doubleValue())).asValue());

      // Rules run after the new span is set, and each assignment then takes the context's progress
      // date.
      this.applyRules(assignment);

      assignment.setProperty(TypeTokens.progressDate, this.getContext()
          .getProperty(TypeCodeTable2.progressDate).asDate());

      stepLayouter.updateSettings(assignment);

      assignment.setResult(null);
      assignment.recalculateRatio();

      trackSink.evaluateThreshold(assignment
          .getProperty(TypeTokens.resource));
    }

    // finish runs once, after every assignment has been updated.
    this.finish();
  }

  ///<param name="assignment">Work allocation at the task with a resource.</param>
  ///<param name="quantity">Relative length of the work allocation task.</param>
  @Override
  void updateOrder(ProjectValueContext assignment, double quantity) {
    this.resizeOrder(assignment, quantity);
  }

  ///<param name="assignment">Work allocation at the task with a resource.</param>
  ///<param name="quantity">Relative length of the work allocation task.</param>
  @Override
  protected void fillOrder(ProjectValueContext assignment, double quantity) {
    this.recalculate(assignment, quantity);
  }
}
