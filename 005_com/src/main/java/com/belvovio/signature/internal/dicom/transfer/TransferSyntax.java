/*
 * Holds one transfer syntax entry as a UID, a display name and an integer type, with value
 * equality over all three fields. copy, Clone and CloneTo all go through copyTo. A field added
 * later has to go there and into sameAs, or copies and comparisons will miss it.
 */
package com.belvovio.signature.internal.dicom.transfer;

import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.core.api.imaging.internal.types.BaseObject;

public class TransferSyntax extends BaseObject {
	private String uid = "";
	private String name = "";
	/**
	 * Stays 0 unless set; TransferSyntaxRegistry uses 8 for an unrecognised UID.
	 */
	private int type = 0;

	public String getUid() {
		return this.uid;
	}

	public void setUid(String value) {
		this.uid = value;
	}
	
	
	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}
	

	public int getType() {
		return this.type;
	}

	public void setType(int value) {
		this.type = value;
	}
	
	///
	/// Copy into another instance of this type
	///
	public void copyTo (TransferSyntax copy)
	{
		copy.uid = this.uid;
		copy.name = this.name;
		copy.type = this.type;
	}

	///
	/// Copy this instance
	///
	public TransferSyntax copy ()
	{
		TransferSyntax copy = new TransferSyntax();

		this.copyTo(copy);

		return copy;
	}

	///
	/// Hash 
	///
	@Override
	public int hashCode ()
	{
		return super.hashCode();
	}

	///
	/// UID, Name and Type Compare
	///
	private boolean sameAs(TransferSyntax test)
	{
        if (this.type != test.type) return false;
        if (!this.name.equals(test.name)) return false;
        if (!this.uid.equals(test.uid)) return false;
        return true;
	}

	///
	/// Equality Interface
	///
	@Override
	public boolean equals(Object test)
	{
		if (ArrayHelper.referenceEquals(null, test)) return false;
		if (ArrayHelper.referenceEquals(this, test)) return true;
		if (!(test instanceof TransferSyntax)) return false;
		// instanceof admits subclasses, so the anonymous subclasses in TransferSyntaxRegistry
		// compare equal to a plain copy with the same fields.
		return this.sameAs((TransferSyntax)test);
	}

	///
	/// Clonable Interface
	///
	@Override
	public Object Clone()
	{
		return this.copy();
	}

	/// Update members of the given instance to match this one
	/// <param name="targetClone">Copy to member</param>
	@Override
	public void CloneTo(Object targetClone)
	{
		// targetClone must be a TransferSyntax, or the cast throws ClassCastException.
		this.copyTo((TransferSyntax) targetClone);
	}

}
