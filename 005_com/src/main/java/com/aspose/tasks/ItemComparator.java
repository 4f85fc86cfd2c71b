/*
 * Orders CustomFieldValue items by type code, and by secondary refs when the type codes are equal.
 * The raw Comparator casts both arguments, so any other element type throws ClassCastException.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.IntParser;
import java.util.Comparator;

class ItemComparator implements Comparator {

	public int compareItems(CustomFieldValue left, CustomFieldValue right) {
		if (left.getTypeCode() != right.getTypeCode())
			return IntParser.compare(left.getTypeCode(), right.getTypeCode());
		return left.getSecondaryRefs().compareTo(right.getSecondaryRefs().truncate());
	}

	@Override
	public int compare(Object a, Object b) {
		return this.compareItems((CustomFieldValue) a, (CustomFieldValue) b);
	}

}
