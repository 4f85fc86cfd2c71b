/*
 * Orders tasks that share a parent by their objectCode13 date, earlier first, and hands tasks
 * under different parents to VersionComparator. Tasks that ObjectHelper finds equal compare as 0.
 */
package com.aspose.tasks;

import java.util.Comparator;

class ObjectOrderComparator implements Comparator {

	public int compareRecords(ProjectTask first, ProjectTask second) {
		if (com.aspose.tasks.private_.decimal.ObjectHelper.areEqual(first, second)) {
			return 0;
		} else if (com.aspose.tasks.private_.decimal.DateValue.isBefore(first.getProperty(TypeCodeTable2.objectCode13).getDateValue(), second.getProperty(TypeCodeTable2.objectCode13).getDateValue()) && first.getParentTask().isSameTask(second.getParentTask())) {
			return -1;
		} else if (com.aspose.tasks.private_.decimal.DateValue.isAfter(first.getProperty(TypeCodeTable2.objectCode13).getDateValue(), second.getProperty(TypeCodeTable2.objectCode13).getDateValue()) && first.getParentTask().isSameTask(second.getParentTask())) {
			return 1;
		}

		// Reached for equal dates or for different parents; siblings with equal dates compare as
		// 0.
		if (!first.getParentTask().isSameTask(second.getParentTask())) {
			return new VersionComparator().compareVersions(first, second);
		} else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareRecords((ProjectTask)o1, (ProjectTask)o2);
	}
}
