/*
 * Adds up the value holders of the kind 1 and kind 2 records that the context's result builds for
 * the day of a given date. The sum starts from a copy of Duration.ZERO, so a day with no records
 * gives zero.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.Duration;
import java.util.Iterator;

class ShapeIntegrator {

	public Duration computeIntegral(ProjectValueContext context, DateValue date) {
		Duration result = Duration.ZERO.copy();

		DateValue dayStart = date.getStart().truncate();
		// The range runs from the truncated start of the date to the truncated point one day
		// later.
		DateValue dayEnd = date.addDays(1.0).truncate();

		// Kind 1 records are built before the kind 2 records but are added after them.
		IObjectCollection resourceValues = context.getResult().buildRecordsOfKind(1, dayStart, dayEnd);

		// Sum the kind 2 records first, then the kind 1 records
		Iterator projectValues = context.getResult().buildRecordsOfKind(2, dayStart, dayEnd)
				.getGenericEnumerator();
		while (projectValues.hasNext()) {
			CustomFieldValue item = (CustomFieldValue) projectValues.next();
			result = result.add(item.getValueHolder());
		}

		Iterator resourceLevel = resourceValues.getGenericEnumerator();
		while (resourceLevel.hasNext()) {
			CustomFieldValue item = (CustomFieldValue) resourceLevel.next();
			result = result.add(item.getValueHolder());
		}

		return result;
	}

}
