/*
 * Compares and hashes strings through a culture's CompareInfo, optionally ignoring case. Equality,
 * hashing and the Object-typed overloads all use the same option value as compareStrings.
 */
package com.aspose.tasks.private_.decimal;

import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.calendar.CompareInfo;
import com.aspose.tasks.private_.calendar.Culture;

final class CultureComparer extends StringComparer {
	private boolean ignoreCase;
	private CompareInfo compareInfo;

	public CultureComparer(final Culture culture, final boolean caseInsensitive) {
		// The CompareInfo is read once here, so a null culture fails at construction.
		this.compareInfo = culture.getCompareInfo();
		this.ignoreCase = caseInsensitive;
	}	
	
	@Override
	public int compareStrings(String x, String y) {
		// option 1 compares without regard to case
		final long options = (ignoreCase) ? 1L : 0L;
		return compareInfo.compareWithOptions(x, y, options);
	}

	@Override
	public boolean equalStrings(String x, String y) {
		return compareStrings(x, y) == 0;
	}

	@Override
	public int getHashCodeOf(String s) {
		if (s == null) {
			throw new ArgumentNullException2("s");
		}
		final long options = (ignoreCase) ? 1L : 0L;
		// The hash comes from the sort key built with the same options as compareStrings.
		return compareInfo.getSortKey(s, options).hashCode();
	}

	@Override
	public int compare(Object x, Object y) {
		return compareStrings((String) x, (String) y);
	}

	@Override
	public int getHashCode(Object obj) {
		return getHashCodeOf((String) obj);
	}
}
