/*
 * Records a stack index as a state record. Equality and hashing look only at that index, so the
 * shared header fields never affect them.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class StackRecord extends StateRecord {
	private long stackIndex;

	public StackRecord() {
		super();
		setType((short) 16425);
	}

	public StackRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final long getStackIndex() {
		return this.stackIndex;
	}

	public final void setStackIndex(long value) {
		this.stackIndex = value;
	}

	protected final boolean equalsStackRecord(StackRecord rec) {
		// Compares only the index, so records of this class with equal indexes are equal whatever
		// their flags or sizes.
		return this.stackIndex == rec.stackIndex;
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
		return equalsStackRecord((StackRecord) obj);
	}

	@Override
	public int hashCode() {
		// The cast keeps the low 32 bits; for example, index 4294967297 hashes to 1.
		return (int) this.stackIndex;
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, StackIndex: {1}", super.toString(), Long.valueOf(this.stackIndex));
	}
}
