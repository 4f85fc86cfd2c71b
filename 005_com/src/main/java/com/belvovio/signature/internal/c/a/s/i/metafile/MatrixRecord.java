/*
 * Carries a single transform matrix as an object record, with a fixed type code set by the default
 * constructor. Equality, hashing and the text form combine the shared header fields with the
 * matrix.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

import com.belvovio.signature.internal.c.a.s.i.brush.TransformMatrix;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class MatrixRecord extends ObjectRecord {
	private TransformMatrix matrix;

	public MatrixRecord() {
		super();
		setType((short) 16426);
	}

	public MatrixRecord(MetafileRecord metafileRecord) {
		super(metafileRecord);
	}

	public final TransformMatrix getMatrix() {
		return this.matrix;
	}

	public final void setMatrix(TransformMatrix value) {
		this.matrix = value;
	}

	protected final boolean equalsMatrixRecord(MatrixRecord rec) {
		// Header fields are compared first, so a type or flags mismatch returns false before the
		// matrices are compared at all.
		return super.equalsFields(rec) && ObjectHelper.objectEquals(getMatrix(), rec.getMatrix());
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
		return equalsMatrixRecord((MatrixRecord) obj);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null matrix contributes 0, which leaves the hash as the header hash times 397.
		return (result * 397) ^ (getMatrix() != null ? getMatrix().hashCode() : 0);
	}

	@Override
	public String toString() {
		return StringUtils.format("{0}, MatrixData: {1}", super.toString(), getMatrix());
	}
}
