/*
 * Derives a resource's decimal totals and keeps them consistent when its amount decimalField27
 * changes. computeCosts builds two pairs from the date-time totals: applyDuration gives
 * decimalField3 and decimalField70, and applyOffset of two differences is added on top to give
 * decimalField2 and decimalField69. decimalField25 and decimalField60 are then the sums of those
 * pairs. addAmount adjusts the same totals step by step inside an edit-log entry instead of
 * recomputing them, and both methods end in updateRate, which refreshes doubleField29 from
 * decimalField25.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.Duration;

class ValueCalculator {
   public void computeCosts(Resource resource) {
      DecimalNumber intermediate1;
      intermediate1 = CommonUtil.applyDuration(resource.get(PropertyKeys.dateTimeField4), resource.get(PropertyKeys.decimalField61), resource.get(PropertyKeys.integerField62).intValue());
      resource.set(PropertyKeys.decimalField3, intermediate1);
      DecimalNumber intermediate2;
      intermediate2 = CommonUtil.applyDuration(resource.get(PropertyKeys.dateTimeField71), resource.get(PropertyKeys.decimalField61), resource.get(PropertyKeys.integerField62).intValue());
      resource.set(PropertyKeys.decimalField70, intermediate2);
      DecimalNumber intermediate3;
      intermediate3 = CommonUtil.applyOffset(Duration.difference(resource.get(PropertyKeys.dateTimeField6).getValue(),
            resource.get(PropertyKeys.dateTimeField4).getValue()), resource.get(PropertyKeys.decimalField74), resource.get(PropertyKeys.integerField75).intValue());
      // intermediate1 is reused here, so decimalField2 includes decimalField3.
      resource.set(PropertyKeys.decimalField2, DecimalNumber.addValues(intermediate3, intermediate1));
      DecimalNumber intermediate4;
      intermediate4 = CommonUtil.applyOffset(Duration.difference(resource.get(PropertyKeys.dateTimeField72).getValue(),
            resource.get(PropertyKeys.dateTimeField71).getValue()), resource.get(PropertyKeys.decimalField74), resource.get(PropertyKeys.integerField75).intValue());
      resource.set(PropertyKeys.decimalField69, DecimalNumber.addValues(intermediate4, intermediate2));
      // decimalField27 is added to exactly one side, chosen by whether dateTimeField6 is positive.
      if (resource.get(PropertyKeys.dateTimeField6).getValue().toDouble() > 0) {
         resource.set(PropertyKeys.decimalField2, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField2), resource.get(PropertyKeys.decimalField27)));
      } else {
         resource.set(PropertyKeys.decimalField69, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField69), resource.get(PropertyKeys.decimalField27)));
      }
      // Summed only after decimalField27 is placed, so the grand total includes it once.
      resource.set(PropertyKeys.decimalField25, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField2), resource.get(PropertyKeys.decimalField69)));
      resource.set(PropertyKeys.decimalField60, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField3), resource.get(PropertyKeys.decimalField70)));
      updateRate(resource);
   }
   
   public void addAmount(Resource resource, DecimalNumber additionalCost) {
      // An unchanged amount returns before the edit entry is opened, so nothing is logged.
      if (DecimalNumber.equalsNonNull(resource.get(PropertyKeys.decimalField27), additionalCost)) {
         return;
      }
      resource.getDocument().add(new ExtListElement(resource.getDocument().getEditLog()));
      // Without assignments only the stored amount changes, and the totals are left as they are.
      if (resource.getAssignments().getCount() == 0) {
         resource.set(PropertyKeys.decimalField27, additionalCost);
         resource.getDocument().getEditLog().commit();
         return;
      }
      // A MinValue amount is first replaced by the constant ByteUtil decodes, and the subtractions
      // below use that value as the old amount.
      if (DecimalNumber.equalsNonNull(resource.get(PropertyKeys.decimalField27), DecimalNumber.MinValue)) {
         resource.set(PropertyKeys.decimalField27, new DecimalNumber(ByteUtil.decode(new byte[]{-56})));
      }
      // The old amount is taken out of decimalField25 here, and the new one is added back at the
      // end. With a total of 100, an old amount of 10 and a new amount of 15, the total goes 100,
      // 90, 105.
      resource.set(PropertyKeys.decimalField25, 
         DecimalNumber.subtractValues(resource.get(PropertyKeys.decimalField25), resource.get(PropertyKeys.decimalField27)));
      // The side that gets the swap is chosen by whether decimalField2 is above zero, where zero
      // is a decimal built with NumericConverter.toDecimal.
      if (DecimalNumber.greaterThan(resource.get(PropertyKeys.decimalField2), 
            NumericConverter.toDecimal(Integer.valueOf(0), 9))) {
         resource.set(PropertyKeys.decimalField2, 
            DecimalNumber.subtractValues(resource.get(PropertyKeys.decimalField2), resource.get(PropertyKeys.decimalField27)));
         resource.set(PropertyKeys.decimalField2, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField2), additionalCost));
      } else {
         resource.set(PropertyKeys.decimalField69, 
            DecimalNumber.subtractValues(resource.get(PropertyKeys.decimalField69), resource.get(PropertyKeys.decimalField27)));
         resource.set(PropertyKeys.decimalField69, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField69), additionalCost));
      }
      // Stored only after both subtractions, because they need the old amount.
      resource.set(PropertyKeys.decimalField27, additionalCost);
      resource.set(PropertyKeys.decimalField25, DecimalNumber.addValues(resource.get(PropertyKeys.decimalField25), additionalCost));
      updateRate(resource);
      // Commits the entry opened above after updateRate has run, so the rate change is part of the
      // same edit.
      resource.getDocument().getEditLog().commit();
   }
   
   private void updateRate(Resource resource) {
      // The same lookup as in TotalsAggregator: the first task with uid 0, or a new Task2 when
      // there is none.
      Task2 mryTask = CommonUtil.findFirst(resource.getTasks(), new Task2.UidMatcher(0), Task2.class);
      if (mryTask == null) {
         mryTask = new Task2();
      }
      // Subtracts the task's predecessors value from decimalField25 and rounds the result to 15
      // digits with roundToDouble.
      resource.set(PropertyKeys.doubleField29, 
         Double.valueOf(
            NumericConverter.roundToDouble(DecimalNumber.subtractValues(
               resource.get(PropertyKeys.decimalField25), mryTask.getPredecessors()), 15)));
   }
}
