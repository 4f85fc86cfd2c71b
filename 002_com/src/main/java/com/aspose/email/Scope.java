/*
 * Holds named values in a chain of scopes: a lookup falls back to the parent when the key is
 * absent here, while putValue and clear change only this level.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

class Scope {
	public Scope() {
		this(null);
	}

	public Scope(Scope parent) {
		this.parent = parent;
		values = new Dictionary<String, Object>(EncodingHelper
				.getDefaultCodePageInfo());
	}

	private final Scope parent;
	private final Dictionary<String, Object> values;

	public final void clear() {
		values.clear();
	}

	public final boolean containsKey(String key) {
		if (values.containsKey(key)) {
			return true;
		}

		if (parent != null) {
			return parent.containsKey(key);
		}

		return false;
	}

	/**
	 * Null means either that no scope holds the key or that null was stored; a key stored here,
	 * even as null, hides the parent's entry.
	 */
	public final Object getValue(String key) {
		if (!values.containsKey(key)) {
			if (parent != null) {
				return parent.getValue(key);
			}

			return null;
		}

		return values.get_Item(key);
	}

	public final void putValue(String key, Object value) {
		values.set_Item(key, value);
	}
}
