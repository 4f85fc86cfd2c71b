/*
 * Holds PathPointCollection items in a GenericList and exposes them as a GenericSource. Items are
 * added through add and read through size, toArray or enumeration. cursor, getEnumerator and
 * iterator all return the list's own item enumerator.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.engine.core.shared.collections.IObjectEnumerator;
import com.belvovio.signature.internal.engine.core.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.engine.core.shared.collections.Generic.GenericSource;
import com.belvovio.signature.internal.engine.core.shared.collections.Generic.IEnumerator;

import java.util.Iterator;

final class PresetList implements GenericSource<PathPointCollection> {
	private final GenericList<PathPointCollection> items = new GenericList<>();

	public int size() {
		return items.size();
	}

	public PathPointCollection[] toArray() {
		// The zero-length array only fixes the element type; the list supplies a correctly sized
		// array.
		return items.toArray(new PathPointCollection[0]);
	}

	public void add(PathPointCollection item) {
		items.addItem(item);
	}

	@Override
	public IEnumerator<PathPointCollection> cursor() {
		return items.getItemEnumerator();
	}

	@Override
	public IObjectEnumerator getEnumerator() {
		// getEnumerator and iterator both delegate to cursor, so every enumeration style walks the
		// same items the same way.
		return cursor();
	}

	@Override
	public Iterator iterator() {
		return cursor();
	}
}
