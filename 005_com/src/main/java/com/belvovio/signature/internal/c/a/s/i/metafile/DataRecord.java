/*
 * Holds a raw byte payload as a metafile record whose flags must stay zero. Equality and hashing
 * depend only on the payload bytes, not on the header fields.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.core.lib.shared.ex.ValueOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

public class DataRecord extends MetafileRecord {
	private byte[] data;

	public DataRecord() {
		super();
		// A fixed type code applies only to records built from scratch; the copy constructor keeps
		// the source's type instead.
		setType((short) 16387);
	}

	public DataRecord(MetafileRecord metafileRecord) {
		// The base copy constructor writes flags straight into the field, so a source with
		// non-zero flags is accepted here without the setFlags check.
		super(metafileRecord);
	}

	public final byte[] getData() {
		return this.data;
	}

	public final void setData(byte[] value) {
		this.data = value;
	}

	@Override
	public short getFlags() {
		return super.getFlags();
	}

	// This record type accepts only zero flags
	@Override
	public void setFlags(short value) {
		if (value != 0) {
		    throw new ValueOutOfRangeException("value");
		}
		super.setFlags(value);
	}

	protected final boolean equalsDataRecord(DataRecord rec) {
		return ArrayEquality.byteArrayEquals(getData(), rec.getData());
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
		return equalsDataRecord((DataRecord) obj);
	}

	@Override
	public int hashCode() {
		// A null payload hashes to 0.
		return getData() != null ? SystemArray.wrap(getData()).hashCode() : 0;
	}

}
