/*
 * Holds one row of an ICC tag table: the tag's signature and the offset and size of its body
 * within the profile. IccProfileReader refills one instance for each row and stores a duplicate in
 * each TagItem, so copyTo and duplicate must copy all three fields to give independent entries.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.core.common.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.common.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;

public class TagEntry extends BaseObject {
	public int TagSignature;
	public long Offset;
	public long Size;

	/**
	 * 
	 * @return The Java string representation.
	 */
	public String toString() {
		CharBuffer2 StringBuilder = new CharBuffer2();
		// The signature is shown by its IccTagSignature name, not its number.
		StringBuilder.appendFormat("[TagSignature={0};", IccTagSignature.getName(IccTagSignature.class,this.TagSignature));
		StringBuilder.appendFormat(" Offset={0};", TypeHelper.box(this.Offset));
		StringBuilder.appendFormat(" Size={0}]", TypeHelper.box(this.Size));
		return StringBuilder.toString();
	}

	public void copyTo(TagEntry tagentry) {
		tagentry.TagSignature = this.TagSignature;
		tagentry.Offset = this.Offset;
		tagentry.Size = this.Size;
	}

	public TagEntry duplicate() {
		TagEntry MContent = new TagEntry();
		this.copyTo(MContent);
		return MContent;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

	private boolean contentEquals(TagEntry tagentry) {
		return tagentry.TagSignature == this.TagSignature
				&& tagentry.Offset == this.Offset
				&& tagentry.Size == this.Size;
	}

	@Override
	public boolean equals(Object obj) {
		if (ArrayHelper.referenceEquals(null, obj))
			return false;
		if (ArrayHelper.referenceEquals(this, obj))
			return true;
		if (!(obj instanceof TagEntry))
			return false;
		return contentEquals((TagEntry) obj);
	}

	@Override
	public int hashCode() {
		// Combines Offset by OR, Size by XOR and the signature by OR, then keeps the low 32 bits,
		// so entries that are equal under equals always get equal hashes.
		long hashCode = 0;
		hashCode = hashCode | this.Offset;
		hashCode = hashCode ^ this.Size;
		return (int) (hashCode | this.TagSignature);
	}

	public Object Clone() {
		return this.duplicate();
	}

	public void CloneTo(Object Dst) {
		copyTo((TagEntry) Dst);
	}
}
