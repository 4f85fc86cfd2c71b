/*
 * Scans a resource's assignments and writes two dates to it. dateField76 starts at MinDate and
 * takes any assignment start before it, and dateField39 starts at MaxDate and takes any finish
 * after it.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;

class RangeCalculator {
   public void computeMinMax(Resource resource) {
      DateValue firstPoint1 = DateValue.MinDate.copy();
      DateValue firstPoint2 = DateValue.MaxDate.copy();
      // With no assignments neither key is written, so their earlier values stay.
      if (resource.getAssignments().getCount() == 0) {
         return;
      }
      for (ProjectValueContext mrdAssignment : resource.getAssignments()) {
         DateValue start = mrdAssignment.get(TypeTokens.dateType41).copy();
         DateValue finish = mrdAssignment.get(TypeTokens.dateType18).copy();
         // An assignment whose start or finish equals MaxDate is left out of both comparisons.
         if (DateValue.isEqual(start, DateValue.MaxDate)
               || DateValue.isEqual(finish, DateValue.MaxDate)) {
            continue;
         }
         if (DateValue.isBefore(start, firstPoint1)) {
            firstPoint1 = start.copy();
         }
         if (DateValue.isAfter(finish, firstPoint2)) {
            firstPoint2 = finish.copy();
         }
      }
      resource.set(PropertyKeys.dateField76, firstPoint1);
      resource.set(PropertyKeys.dateField39, firstPoint2);
   }
}
