/*
 * Comparer that passes every comparison to CultureComparator.cultureDefault; all instances count
 * as equal and share one hash code taken from the class name.
 */
package com.aspose.tasks.private_.collections2;

import com.aspose.tasks.private_.collections.CultureComparator;

class NaturalComparer<T> extends ComparerFactory<T> {
	@Override
	public int compare(T value1, T value2) {
		return CultureComparator.cultureDefault.compare(value1, value2);
	}

	@Override
	public boolean equals(Object that) {
		return that instanceof NaturalComparer;
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

}
