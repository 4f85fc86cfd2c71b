/*
 * Mutable pair of a long value and an int index, with equality over both fields and a text form
 * such as 3:42 for index 3 and value 42.
 */
package com.belvovio.signature.internal.fields;

class IndexedValue {
	IndexedValue(long value) {
		this(value, 0);
	}

	IndexedValue(long value, int index) {
		this.value = value;
		this.index = index;
	}

	private int index;

	final int getIndex() {
		return index;
	}

	final void setIndex(int index) {
		this.index = index;
	}

	private long value = 0;

	final long getValue() {
		return value;
	}

	final void setValue(long value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, obj)) {
			return false;
		}
		if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, obj)) {
			return true;
		}
		// The exact class comparison means a subclass instance never equals an IndexedValue, even
		// with the same fields.
		if (obj.getClass() != IndexedValue.class) {
			return false;
		}

		IndexedValue other = (IndexedValue) obj;
		return (!com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, other)) &&
				(com.belvovio.signature.internal.pdf.Adapters.referenceEquals(this, other) || (
						com.belvovio.signature.internal.pdf.Adapters.equals(Integer.valueOf(other.index), Integer.valueOf(this.index)) &&
								com.belvovio.signature.internal.pdf.Metrics.valueEquals(other.value, this.value)));
	}

	@Override
	public int hashCode() {
		// Both setters change this hash, so an instance must not be mutated while it is a key in a
		// hash-based collection; index 1, value 5 gives 397 ^ 5 = 392.
		return (index * 397) ^ ((Long) value).hashCode();
	}

	@Override
	public String toString() {
		return index + ":" + value;
	}

}
