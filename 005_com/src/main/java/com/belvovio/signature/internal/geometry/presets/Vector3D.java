/*
 * Stores three double coordinates with value-based copying and equality. copy and both clone
 * overrides return a fresh instance filled by copyTo, and equals compares all three fields with
 * ==.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.common.engine.drawing.geometry.primitives.ArrayEnumeratorBase;
import com.belvovio.signature.internal.common.engine.drawing.ms.System.ObjectUtils;

public class Vector3D extends ArrayEnumeratorBase
{
	private double x;
	private double y;
	private double z;

	public Vector3D()
	{
	}

	public Vector3D(double x1, double y1, double z1)
	{
		x = x1;
		y = y1;
		z = z1;
	}

	/**
	 * Overwrites all three fields of target; a null target throws NullPointerException.
	 */
	public void copyTo (Vector3D target)
	{
		target.x = x;
		target.y = y;
		target.z = z;
	}

	public Vector3D copy ()
	{
		Vector3D vec = new Vector3D();
		copyTo(vec);
		return vec;
	}

	@Override
	public Object Clone() {
		return copy();
	}

	/**
	 * Primitive == on doubles means NaN coordinates never compare equal, while 0.0 equals -0.0.
	 */
	private boolean valuesEqual (Vector3D other)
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
		
		if (!(obj instanceof Vector3D)) {
			return false;
		}
		
		return valuesEqual((Vector3D)obj);
	}
	
    @Override    
    public Object clone()
    {
      return copy();
    }
}
