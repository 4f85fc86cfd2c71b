/*
 * Mutable record of a flag, a count and a label, with copy, equality and hashing over all three
 * fields. copyTo shares the label reference rather than duplicating it.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.common.ComponentBase;
import com.aspose.tasks.private_.decimal.ObjectHelper;

public class Settings extends ComponentBase {
	public boolean flag;
	public int count;
	public String label;
	public Settings() {
	}
	public void copyTo(Settings target) {
		target.flag = this.flag;
		target.count = this.count;
		target.label = this.label;
	}
	public Settings copy() {
		Settings result = new Settings();
		this.copyTo(result);
		return result;
	}
	public Object clone() {
		return this.copy();
	}
	private boolean sameAs(Settings value) {
		return value.flag == this.flag && value.count == this.count && ObjectHelper.areEqual(value.label, this.label);
	}
	public boolean equals(Object value) {
		// With assertions enabled, a null argument fails here with AssertionError instead of
		// returning false.
		assert value != null;
		if (ObjectHelper.referenceEquals(null, value)) {
			return false;
		}
		if (ObjectHelper.referenceEquals(this, value)) {
			return true;
		}
		if (!(value instanceof Settings)) {
			return false;
		}
		return this.sameAs(((Settings) (value)));
	}
	public int hashCode() {
		int hash = 0;
		// The fields are folded with a multiplier of 31. A true flag, a count of 2 and a null
		// label give ((1) * 31 + 2) * 31 = 1023.
		hash = hash * 31 + (this.flag ? 1 : 0);
		hash = hash * 31 + this.count;
		hash = hash * 31 + (this.label != null ? this.label.hashCode() : 0);
		return hash;
	}
	public Object Clone() {
		return this.copy();
	}
}
