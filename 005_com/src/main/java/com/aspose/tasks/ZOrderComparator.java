/*
 * Sorts tasks whose objectCode4 flag is false before flagged ones, then by ascending duration
 * value. Ties among unflagged tasks fall back to level via IntParser.compareInts.
 */
package com.aspose.tasks;

import java.util.Comparator;

// 
//  * Orders records by flag, duration value and level
//  
class ZOrderComparator implements Comparator {

	public int compareByDepth(ProjectTask first, ProjectTask second) {
		if (first.getProperty(TypeCodeTable2.objectCode4).getValue() && !second.getProperty(TypeCodeTable2.objectCode4).getValue()) {
			return 1;
		} else if (second.getProperty(TypeCodeTable2.objectCode4).getValue() && !first.getProperty(TypeCodeTable2.objectCode4).getValue()) {
			return -1;
		}

		{
			// The difference is tested by sign rather than returned, so fractional durations such
			// as 1.5 and 1.2 still yield 1, not a truncated 0.
			double diff = first.getDurationValue() - second.getDurationValue();
			if (diff < 0) {
				return -1;
			} else if (diff > 0) {
				return 1;
			} else if (diff == 0 && !first.getProperty(TypeCodeTable2.objectCode4).getValue() && !second.getProperty(TypeCodeTable2.objectCode4).getValue()) {
				return com.aspose.tasks.private_.decimal.IntParser.compareInts(first.getLevel(), second.getLevel());
			} else if (diff == 0 && first.getProperty(TypeCodeTable2.objectCode4).getValue() == second.getProperty(TypeCodeTable2.objectCode4).getValue()) {
				return 0;
			} else if (first.getProperty(TypeCodeTable2.objectCode4).getValue()) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByDepth((ProjectTask)o1, (ProjectTask)o2);
	}
}
