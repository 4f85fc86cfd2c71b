/*
 * Like ScaledAdjustmentCalculator, replaces the quantity for models its owner precedes, but also
 * stores it as the model's units before normal layout.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;

class ScaledBaseCalculator extends BaseLayoutProcessor
{
 public ScaledBaseCalculator(ProjectTask project)
 {
  super(project);
 }
 @Override
 protected void layoutAt(ProjectValueContext model, double quantity)
 {
  if (this.getOwner().isPredecessorOf(model))
  {
   // Same ratio: 0 when the owner has no work, 1 for any nonzero duration; the units get exactly
   // the value layout then uses.
   quantity = (Duration.isEqual(this.getOwner().getProperty(TypeCodeTable2.work).getDuration(), Duration.ZERO) ? 
     this.getOwner().getProperty(TypeCodeTable2.work).getDuration().toDuration() : 
     this.getOwner().getProperty(TypeCodeTable2.duration).getDuration().toDuration()).getValue() / this.getOwner().getProperty(TypeCodeTable2.duration).getDuration().getValue();
   model.setProperty(TypeTokens.units, quantity);
  }
  super.layoutAt(model, quantity);
 }
}
