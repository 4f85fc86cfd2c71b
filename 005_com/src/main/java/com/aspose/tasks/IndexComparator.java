/*
 * Orders tasks ascending by their intCode1 property, delegating to that value's compareTo; raw
 * Comparator arguments are cast to ProjectTask.
 */
package com.aspose.tasks;

import java.util.Comparator;

// 
//  * Index (id) comparer
//  
class IndexComparator implements Comparator {

	public int compareByIndex(ProjectTask left, ProjectTask right) {
		return left.getProperty(TypeCodeTable2.intCode1).compareTo(right.getProperty(TypeCodeTable2.intCode1));
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByIndex((ProjectTask)o1, (ProjectTask)o2);
	}
}
