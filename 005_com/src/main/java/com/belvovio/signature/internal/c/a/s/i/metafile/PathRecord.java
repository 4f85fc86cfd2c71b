/*
 * Represents a path record built only from an existing header, holding an array of integer
 * rectangles as its elements. It reads an extended flag and an element count from the flags word.
 * It compares and hashes the header fields together with the element array.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class PathRecord extends ObjectRecord {
	private IntRectangle[] elements;

	public PathRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	// Bit 7 of the flags word
	public final boolean hasExtendedFlag() {
		return (getFlags() & 128) > 0;
	}

	// Lower 15 bits of the flags word
	public final short getCount() {
		// For example, flags -32763 (bit 15 set) give a count of 5, because the top bit is masked
		// off before the cast back to short.
		return (short) (getFlags() & 32767);
	}

	public final IntRectangle[] getElements() {
		return this.elements;
	}

	public final void setElements(IntRectangle[] value) {
		this.elements = value;
	}

	protected final boolean equalsPathRecord(PathRecord rec) {
		return super.equalsFields(rec) && ArrayEquality.objectArrayEquals(getElements(), rec.getElements());
	}

	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) {
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
			return false;
		}
		return equalsPathRecord((PathRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null element array adds 0 to the mixed header hash.
		return (result * 397) ^ (getElements() != null ? SystemArray.wrap(getElements()).hashCode() : 0);
	}
}
