/*
 * Mutable holder for a byte array slice, given by data, offset and length, plus a name, with
 * value-style copy, equality and hashing. copyTo assigns the array reference, so a copy shares the
 * same bytes with its source.
 */
package com.aspose.tasks.private_.imaging2;

import java.util.Arrays;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.ObjectHelper;

public class ImageData2 extends ComponentBase {
	public byte[] data;
	public int offset;
	public int length;
	public String name;
	public ImageData2() {
	}
	public void copyTo(ImageData2 target) {
		target.data = this.data;
		target.offset = this.offset;
		target.length = this.length;
		target.name = this.name;
	}
	public ImageData2 copy() {
		ImageData2 result = new ImageData2();
		this.copyTo(result);
		return result;
	}
	public Object clone() {
		return this.copy();
	}
	private boolean sameAs(ImageData2 value) {
		return (((ObjectHelper.areEqual(value.data, this.data) && value.offset == this.offset) && value.length == this.length) && ObjectHelper.areEqual(value.name, this.name));
	}
	public boolean equals(Object value) {
		assert value != null;
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}
		if (!(value instanceof ImageData2)) {
			return false;
		}
		return this.sameAs(((ImageData2) (value)));
	}
	public int hashCode() {
		int hash = 0;
		// Arrays.hashCode covers every byte of data, not just the slice. Changing the bytes
		// therefore changes the hash of an instance already used as a map key.
		hash = hash * 31 + (this.data != null ? Arrays.hashCode(this.data) : 0);
		hash = hash * 31 + this.offset;
		hash = hash * 31 + this.length;
		hash = hash * 31 + (this.name != null ? this.name.hashCode() : 0);
		return hash;
	}
	public Object Clone() {
		return this.copy();
	}
}
