/*
 * Wraps a raw byte array as a value object whose equality and hash depend only on those bytes. The
 * single field is reached through getData and setData, and equals, hashCode and toString read it
 * through the getter.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

/**
 * CompressedImageData
 */
public final class CompressedImageData extends MetafileBase {
	private byte[] privData;

	/**
	 * Gets the data.
	 *
	 * @return the data
	 */
	public final byte[] getData() {
		return privData;
	}

	/**
	 * Sets the value.
	 *
	 * @param value
	 *            the data value
	 */
	public final void setData(byte[] value) {
		privData = value;
	}

	private boolean isEqualTo(CompressedImageData other) {
		return (ArrayEquality.byteArrayEquals(this.getData(), other.getData()));
	}

	@Override
	public boolean equals(Object value) {
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}

		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}

		if (!(TypeHelper.isInstanceOf(value, CompressedImageData.class))) {
			return false;
		}

		return isEqualTo((CompressedImageData) value);
	}

	@Override
	public int hashCode() {
		// A null array hashes to 0; otherwise the hash comes from the array wrapped by
		// SystemArray.
		return (this.getData() != null) ? SystemArray.wrap(this.getData()).hashCode()
				: 0;
	}

	@Override
	public String toString() {
		// The byte array is placed in a one-element Object array so that it fills the single {0}
		// slot as one argument.
		return StringUtils.format("CompressedImageData: {0}", new Object[]{this.getData()});
	}
}
