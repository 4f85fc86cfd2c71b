/*
 * Holds three double coordinates with the same copy, clone and equality behaviour as Vector3D, but
 * as a separate class. copyTo, copy and both clone overrides stay within Vector3DHolder.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.engine.drawing.geometry.primitives.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.engine.drawing.ms.System.ObjectUtils;

public class Vector3DHolder extends ArrayEnumeratorBase
{
	private double x;
	private double y;
	private double z;

	public Vector3DHolder()
	{
	}

	public Vector3DHolder(double x1, double y1, double z1)
	{
		x = x1;
		y = y1;
		z = z1;
	}

	public void copyTo (Vector3DHolder target)
	{
		target.x = x;
		target.y = y;
		target.z = z;
	}

	public Vector3DHolder copy ()
	{
		Vector3DHolder vec = new Vector3DHolder();
		copyTo(vec);
		return vec;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	/**
	 * Fields are compared with primitive ==, so a NaN coordinate never matches.
	 */
	private boolean valuesEqual (Vector3DHolder other)
	{
		return other.x == x
				   && other.y == y
				   && other.z == z;
	}

	@Override
	public boolean equals (Object obj)
	{
		if (ObjectUtils.referenceEquals (null, obj)) {
			return false;
		}
		
		if (ObjectUtils.referenceEquals (this, obj)) {
			return true;
		}
		
		// The instanceof test rejects Vector3D, so a Vector3D and a Vector3DHolder with identical
		// coordinates are never equal.
		if (!(obj instanceof Vector3DHolder)) {
			return false;
		}
		
		return valuesEqual((Vector3DHolder)obj);
	}
	
    @Override    
    public Object clone()
    {
      return copy();
    }
}
