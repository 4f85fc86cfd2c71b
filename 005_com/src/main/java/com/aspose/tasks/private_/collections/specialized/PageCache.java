/*
 * Exposes the strings held in an ObjectList through ICollection, with indexed get, indexOf,
 * contains, size, copyTo and enumeration all delegating to that list. No method here adds or
 * removes entries.
 */
package com.aspose.tasks.private_.collections.specialized;

import com.aspose.tasks.private_.collections.ICollection;
import com.aspose.tasks.private_.collections.IEnumerable;
import com.aspose.tasks.private_.collections.IEnumerator;
import com.aspose.tasks.private_.collections.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;

import java.util.Iterator;

public class PageCache implements ICollection<String>, IEnumerable<String> {
	/**
	 * Backing store; the cast in get assumes each element is a String.
	 */
	private ObjectList pages = new ObjectList();

	public PageCache() {
	}

	public String get(int index) {
		return (String) pages.getByIndex(index);
	}

	@Override
	public int size() {
		return pages.size();
	}

	public int indexOf(String value) {
		return pages.indexOf(value);
	}

	public boolean contains(String value) {
		return pages.contains(value);
	}

	@Override
	public Object getSyncRoot() {
		return this;
	}

	@Override
	public void copyTo(SystemArray array, int arrayIndex) {
		// With no pages, returns before delegating, so even a null array or an out-of-range index
		// is accepted without error.
		if (pages.size() == 0)
			return;

		pages.copyTo(array, arrayIndex);
	}

	@Override
	public IEnumerator getEnumerator() {
		return pages.getEnumerator();
	}

	@Override
	public Iterator iterator() {
		return getEnumerator();
	}
}
