/*
 * Recomputes seven date-time totals on a resource. resetTotals replaces each total with a fresh
 * value from the document, and the loop adds the matching value of every assignment whose
 * objectCode111 flag is set. updateElapsed then derives doubleField85 from the final
 * dateTimeField82 total. The reset has to come first because each step adds to the value already
 * stored, and without a document the method returns with nothing changed.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.Duration;

class TotalsAggregator {
   public void aggregateTotals(Resource resource) {
      if (resource.getDocument() == null) {
         return;
      }
      resetTotals(resource);
      for (ProjectValueContext mrdAssignment : resource.getAssignments()) {
         // Assignments without this flag contribute nothing to any of the seven totals.
         if (mrdAssignment.get(TypeTokens.flagsType2).get(TypeCodeTable2.objectCode111)
               .getValue()) {
            resource.set(PropertyKeys.dateTimeField82,
               resource.get(PropertyKeys.dateTimeField82).add(mrdAssignment.get(TypeTokens.dateTimeType50)));
            resource.set(PropertyKeys.dateTimeField6,
               resource.get(PropertyKeys.dateTimeField6).add(mrdAssignment.get(TypeTokens.dateTimeType9)));
            resource.set(PropertyKeys.dateTimeField72,
               resource.get(PropertyKeys.dateTimeField72).add(mrdAssignment.get(TypeTokens.dateTimeType39)));
            resource.set(PropertyKeys.dateTimeField68,
               resource.get(PropertyKeys.dateTimeField68).add(mrdAssignment.get(TypeTokens.dateTimeType35)));
            resource.set(PropertyKeys.dateTimeField63,
               resource.get(PropertyKeys.dateTimeField63).add(mrdAssignment.get(TypeTokens.dateTimeType33)));
            resource.set(PropertyKeys.dateTimeField4,
               resource.get(PropertyKeys.dateTimeField4).add(mrdAssignment.get(TypeTokens.dateTimeType10)));
            resource.set(PropertyKeys.dateTimeField71,
               resource.get(PropertyKeys.dateTimeField71).add(mrdAssignment.get(TypeTokens.dateTimeType38)));
         }
      }
      // Runs after the loop so it sees the completed dateTimeField82 sum.
      updateElapsed(resource);
   }

   private void updateElapsed(Resource resource) {
      // Uses the first task with uid 0 among the resource's tasks. When none exists, a new Task2
      // is used and its summary supplies the second operand.
      Task2 mryTask = CommonUtil.findFirst(resource.getTasks(), new Task2.UidMatcher(0), 
         Task2.class);
      if (mryTask == null) {
         mryTask = new Task2();
      }
      resource.set(PropertyKeys.doubleField85, 
         Double.valueOf(
            Duration.difference(resource.get(PropertyKeys.dateTimeField82).getValue(),
               mryTask.getSummary().getValue()).toDouble()
            * 1000));
   }

   /**
    * Only called after aggregateTotals has checked the document, since every line dereferences it.
    */
   private void resetTotals(Resource resource) {
      resource.set(PropertyKeys.dateTimeField82, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField6, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField72, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField68, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField63, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField4, resource.getDocument().createDateTime());
      resource.set(PropertyKeys.dateTimeField71, resource.getDocument().createDateTime());
   }
}
