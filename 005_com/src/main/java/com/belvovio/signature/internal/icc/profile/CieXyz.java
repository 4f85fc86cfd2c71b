/*
 * Holds one CIE XYZ colour value as three public float fields, with comparison by value,
 * formatting and copying. IccProfileReader fills one of these for the profile header's illuminant,
 * and ProfileHeader copies it through copyTo.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.core.common.drawing.internal.text.CharBuffer2;
import com.belvovio.signature.internal.core.common.drawing.internal.types.BaseObject;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayHelper;

public class CieXyz extends BaseObject
{
	public float X;
	public float Y;
	public float Z;

	/**
	 * Compares the three components with float ==, so both arguments must be non-null, and a NaN
	 * component never compares equal.
	 */
	public static boolean equalValues(CieXyz cieXyz0, CieXyz cieXyz1)
	{
		return cieXyz0.X == cieXyz1.X && cieXyz0.Y == cieXyz1.Y && cieXyz0.Z == cieXyz1.Z;
	}

	public static boolean notEqualValues(CieXyz cieXyz0, CieXyz cieXyz1)
	{
		return !CieXyz.equalValues(cieXyz0, cieXyz1);
	}

	public boolean equals(Object obj)
	{
		if (ArrayHelper.referenceEquals(null, obj))
		{
			return false;
		}
        return TypeHelper.isOfType(obj, CieXyz.class) && CieXyz.equalValues(TypeHelper.unbox(obj, CieXyz.class), this);
	}

	public int hashCode()
	{
		return super.hashCode();
	}

	public String toString()
	{
		// Each component is printed with four decimals, so X = 0.5 gives "[X=0.5000;".
		CharBuffer2 StringBuilder = new CharBuffer2();
		StringBuilder.appendFormat("[X={0:F4};", TypeHelper.box(this.X));
		StringBuilder.appendFormat(" Y={0:F4};", TypeHelper.box(this.Y));
		StringBuilder.appendFormat(" Z={0:F4}]", TypeHelper.box(this.Z));
		return StringBuilder.toString();
	}

	/**
	 * Overwrites the target's fields in place, so the target must already exist.
	 */
	public void copyTo(CieXyz cieXyz)
	{
		cieXyz.X = this.X;
		cieXyz.Y = this.Y;
		cieXyz.Z = this.Z;
	}

	public CieXyz duplicate()
	{
		CieXyz CieXyz1 = new CieXyz();
		this.copyTo(CieXyz1);
		return CieXyz1;
	}


	public Object clone() {
		return duplicate();
	}

	public Object Clone() {
		return this.duplicate();
	}

	public void CloneTo(Object Dst) {
		copyTo((CieXyz) Dst);
	}	
}
