/*
 * Order processor whose fill step redistributes work proportionally, recalculates the context and
 * then takes a maximum for the assignment; updates open a position, and layout goes through a
 * DefaultCalculator.
 */
package com.aspose.tasks;

class SimpleCollector extends OrderProcessor {
 private final DefaultCalculator scaleCalculator;
 private final RatioCalculator collector = new RatioCalculator();

 public SimpleCollector(ProjectTask project) {
  super(project);
  scaleCalculator = new DefaultCalculator(project);
 }

 ///<summary>
 ///  Returns the layout solver used for updates.
 ///</summary>
 ///<returns>Base layout processor for updates.</returns>
 @Override
 protected BaseLayoutProcessor createSolver() {
  return scaleCalculator;
 }

 ///<param name="assignment">Work allocation at the task with a resource.</param>
 ///<param name="quantity">Relative length of the work allocation task.</param>
 @Override
 void updateOrder(ProjectValueContext assignment, double quantity) {
  this.openPosition(assignment, quantity);
 }

 ///<param name="assignment">Work allocation at the task with a resource.</param>
 ///<param name="quantity">Relative length of the work allocation task.</param>
 @Override
 protected void fillOrder(ProjectValueContext assignment, double quantity) {
  // The quantity argument is unused here; computeMaximum runs last so it sees values after the
  // whole context is recalculated.
  this.distributeProportional();

  this.getContext().recalculateAll();

  collector.computeMaximum(assignment);
 }
}
