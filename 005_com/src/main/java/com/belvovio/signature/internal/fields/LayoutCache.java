/*
 * Caches styles by matched declaration and pass number, using an IndexedKey of the pair as the map
 * key.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

final class LayoutCache {
	private static Style EMPTY_VALUE = Style.create(2);
	private HashMap entries = new HashMap();

	final Style lookup(MatchedDeclaration match, int pass) {
		int index = pass;
		IndexedKey key = new IndexedKey(match, index);

		return (Style) entries.get(key);
	}

	final void store(MatchedDeclaration match, int pass, Style val) {
		int index = pass;
		IndexedKey key = new IndexedKey(match, index);

		// a null style is stored as the sentinel value
		if (val == null) {
			val = EMPTY_VALUE;
		}

		entries.put(key, val);
	}

	/**
	 * Lets callers tell a cached null style, which is stored as the sentinel, apart from a lookup
	 * miss, which returns null.
	 */
	static boolean isEmptyValue(Style val) {
		boolean empty = true;

		if (val == EMPTY_VALUE) {
			empty = true;
		} else {
			empty = false;
		}

		return empty;
	}
}
