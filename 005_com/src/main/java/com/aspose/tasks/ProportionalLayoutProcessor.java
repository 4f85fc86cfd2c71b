/*
 * Order processor that shares a task's work among its active assignments and derives each
 * assignment's units from the result. executeStep spreads work by unit capacity, fillOrder splits
 * it evenly among assignments with positive capacity and sets units from working time, and
 * processOrders rebuilds work from the task duration and caps units at capacity. finalizeOrder
 * raises the progress date, sets the summary start and rolls cost and resource state up; layout
 * goes through a ScaledBaseCalculator.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import java.util.Iterator;

class ProportionalLayoutProcessor extends OrderProcessor {
 private final ScaledBaseCalculator scaleCalculator;
 private final PriceUpdater lineLayouter = new PriceUpdater();
 private final RateUpdater stepLayouter = new RateUpdater();
 private final ResultEvaluator trackSink = new ResultEvaluator();

 public ProportionalLayoutProcessor(ProjectTask project) {
  super(project);
  scaleCalculator = new ScaledBaseCalculator(project);
 }

 ///<summary>
 ///  Returns the layout solver used for updates.
 ///</summary>
 ///<returns>Base layout processor for updates.</returns>
 @Override
 protected BaseLayoutProcessor createSolver() {
  // Same instance on every call; it also writes units for models its owner precedes.
  return scaleCalculator;
 }

 @Override
 void finalizeOrder(ProjectValueContext task) {
  task.updateSummaryCost();
  if (DateValue.isBefore(task.getProperty(TypeTokens.progressDate),
    this.getContext().getProperty(TypeCodeTable2.progressDate))) {
   task.setProperty(TypeTokens.progressDate,
     this.getContext().getProperty(TypeCodeTable2.progressDate).asDate());
  }

  // Uses the progress date after it has been raised above, so the summary start is never earlier
  // than the context's progress date.
  task.getSummary().setStart(task.getProperty(TypeTokens.progressDate).asDate());
  if (Duration.isEqual(task.getProperty(TypeTokens.baseDuration).getDuration(),
    Duration.ZERO)) {
   DateValue finish = task.getHelper().addWorkingDuration(
     task.getProperty(TypeTokens.startDate).asDate(),
     Duration.multiply(
       task.getProperty(TypeTokens.baseDuration).getDuration(),
       task.getProperty(TypeTokens.durationFactor).getDuration()));
   task.setProperty(TypeTokens.finishDate, finish);
   task.setProperty(TypeTokens.snappedFinishDate, task.getHelper()
     .snapToWorkStart(task.getProperty(TypeTokens.finishDate).asDate())
     .asDate());
  }
  // Unlike NoScaleLayoutProcessor, the ratio and result are reset before the settings, price and
  // override updates run.
  task.recalculateRatioInverse();
  task.setResult(null);

  stepLayouter.updateSettings(task);

  lineLayouter.update(task);

  task.applyOverrides();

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
  // A near-zero total returns before any work is spread and before finish.
  if (total < 1.0E-7)
   return;

  // Work 40 over a total of 2 gives an interval of 20, so capacity 0.5 yields a span of 10.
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

   this.applyRules(assignment);

   assignment.setProperty(TypeTokens.progressDate, this.getContext()
     .getProperty(TypeCodeTable2.progressDate).asDate());

   stepLayouter.updateSettings(assignment);

   assignment.setResult(null);
   assignment.recalculateRatio();

   trackSink.evaluateThreshold(assignment
     .getProperty(TypeTokens.resource));
  }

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
  // Start date and unit capacity are written before the predecessor list is read, so they stick
  // even when the empty list returns without calling finish.
  assignment.setProperty(TypeTokens.startDate, this.getContext()
    .getProperty(TypeCodeTable2.startDate));
  assignment.setProperty(TypeTokens.unitCapacity, quantity);

  ObjectList l1 = this.getContext().getActivePredecessors();
  if (l1.size() == 0)
   return;

  // Only assignments with positive capacity share the work; a count of 0 leaves the interval at
  // zero instead of dividing by it.
  int positiveCount = this.countPositive(l1);
  Duration interval = positiveCount == 0 ? Duration.ZERO.toDuration() :
    // Uniform share of the work per assignment
    Duration.fromDouble(getContext()
      .getProperty(TypeCodeTable2.work).getDuration().getValue()
      / positiveCount);

  Iterator iterator = l1.getEnumerator();
  while (iterator.hasNext()) {
   ProjectValueContext builder = (ProjectValueContext) iterator.next();

   // Work 30 with three positive-capacity assignments and one at zero gives spans of 10, 10 and 10
   // and a zero offset.
   builder.setProperty(
     TypeTokens.allocatedSpan,
     builder.getProperty(TypeTokens.unitCapacity).doubleValue() > 0 ? 
       builder.getCalendar().shiftBy(interval).asValue() :
       builder.getCalendar().zeroOffset().asValue());

   this.applyRules(builder);

   builder.setProperty(TypeTokens.progressDate, this.getContext()
     .getProperty(TypeCodeTable2.progressDate).asDate());

   stepLayouter.updateSettings(builder);

   builder.setResult(null);
   // Units are computed after the progress date is set, since computeUnitRate measures working
   // time from start to progress date.
   builder.setProperty(
     TypeTokens.units,
     this.computeUnitRate(builder,
       positiveCount));
   // A NaN rate is stored as 0 so later sums and comparisons see a number.
   if (DoubleUtil.isNaN(builder.getProperty(TypeTokens.units)
     .doubleValue()))
    builder.setProperty(TypeTokens.units, 0.0);
  }

  this.finish();
 }

 @Override
 protected void processOrders() {
  ObjectList l1 = this.getContext().getActivePredecessors();
  // An empty list returns without calling finish.
  if (l1.size() == 0)
   return;

  Iterator iterator = l1.getEnumerator();
  while (iterator.hasNext()) {
   ProjectValueContext assignment = (ProjectValueContext) iterator.next();

   // Each span is the work implied by the context's duration for this assignment, shifted through
   // its own calendar.
   assignment
     .setProperty(TypeTokens.allocatedSpan, assignment.getCalendar().shiftBy(
       WorkCalculator.computeWorkFromTimeSpan(
         assignment,
         this.getContext()
           .getProperty(TypeCodeTable2.duration).asValue())
         .toDuration()));
   this.applyRules(assignment);
   assignment.updateSummaryCost();

   stepLayouter.updateSettings(assignment);

   assignment.setResult(null);
   assignment.recalculateRatioInverse();

   // NaN is cleared first because any comparison with NaN is false, so the capacity cap below
   // would never catch it; units 1.2 with capacity 1.0 are then cut to 1.0.
   if (DoubleUtil.isNaN(assignment.getProperty(
     TypeTokens.units).doubleValue()))
    assignment.setProperty(TypeTokens.units, 0.0);

   // Units must not exceed the unit capacity of the assignment
   if (assignment.getProperty(TypeTokens.units)
     .doubleValue() > assignment.getProperty(
     TypeTokens.unitCapacity).doubleValue())
    assignment.setProperty(TypeTokens.units,
      assignment.getProperty(TypeTokens.unitCapacity));

   trackSink.evaluateThreshold(assignment
     .getProperty(TypeTokens.resource));
  }

  this.finish();
 }

 ///<summary>
 ///  Compute number of work units of the resource for given assignment.
 ///</summary>
 ///<param name="assignment">Work allocation at the task with a resource.</param>
 ///<param name="count">Count of group assignments for the resource.</param>
 ///<returns>Task work per assignment divided by the working time between the
 ///  start date and the progress date of the assignment.</returns>
 private double computeUnitRate(ProjectValueContext assignment, int count) {
  // Counts only the working intervals between the assignment's start and progress dates.
  Duration duration = assignment.getHelper()
    .getWorkingIntervals(
      assignment.getProperty(TypeTokens.startDate).asDate(),
      assignment.getProperty(TypeTokens.progressDate).asDate()).getTimeSpan()
    .toDuration();

  // Task work shared by count, divided by that working time: work 30, count 3 and working time 5
  // give 2.
  return (assignment.getProperty(TypeTokens.task).getProperty(
    TypeCodeTable2.work).getDuration().getValue() / count)
    / duration.getValue();
 }
}
