/*
 * A property store keyed by int that resolves a value in three steps: the fallback store's local
 * value, then its own entries, then the parent's resolved store. Setting null removes the key, so
 * stored entries are never null. copy duplicates the entry list and the parent style, but the
 * fallback stays shared between original and copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

class PropertyMap2 implements PropertyStore, Cloneable {
	private Styleable parent;
	private PropertyStore fallback;
	private GlyphList entries = new GlyphList();

	@Override
	public final Object getValue(int key) {
		Object result = null;
		if (fallback != null) {
			// Asks the fallback only for its local value, not for its full getValue chain.
			result = fallback.getLocal(key);
		}

		// Own entries are read only when the fallback gives nothing, and the parent only when both
		// give nothing. A missing parent, or one whose resolveStore is null, leaves the result
		// null.
		if ((result == null) && ((result = entries.get(key)) == null)) {
			PropertyStore store;
			if ((this.parent != null) && ((store = this.parent.resolveStore()) != null)) {
				return store.getValue(key);
			}
		}

		return result;
	}

	@Override
	public final void remove(int key) {
		entries.removeKey(key);
	}

	@Override
	public final Object getLocal(int key) {
		return entries.get(key);
	}

	@Override
	public final boolean hasLocal(int key) {
		return entries.containsKey(key);
	}

	@Override
	public final void setValue(int key, Object value) {
		// Null means remove: the key is dropped if present, so lookups fall through to the parent.
		if (value != null) {
			entries.set(key, value);
		} else if (entries.containsKey(key)) {
			remove(key);
		}
	}

	@Override
	public final PropertyStore copy() {
		// A shallow clone comes first; then the entries and the parent are replaced so that edits
		// to the copy don't reach the original.
		PropertyMap2 dest = ((PropertyMap2) memberwiseClone());
		dest.entries = new GlyphList(entries);
		if (parent != null) {
			dest.parent = parent.copyStyle();
		}
		return dest;
	}

	@Override
	public final void setParent(Styleable value) {
		parent = value;
	}

	@Override
	public final void setFallback(PropertyStore value) {
		fallback = value;
	}

	@Override
	public final int getCount() {
		return entries.getCount();
	}

	private Object memberwiseClone() {
		try {
			return clone();
		} catch (CloneNotSupportedException ex) {
			throw new IllegalStateException(ex);
		}
	}
}
