/*
 * Base class for one-dimensional curves: subclasses supply evaluate and isIdentity. invert finds
 * an input for a target output by bisection over 0..1, which holds only for non-decreasing curves.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.dotnet.System.MathUtils;

/// Represents a one-dimensional color look up table.


/// @cond
abstract class ToneCurve extends TagBase
/// @endcond
{
	protected float[] table;

	/// Gets the linearization table values.
	public float[] getTable() {
		return table;
	}

	public void setTable(float[] table) {
		this.table = table;
	}

	/**
	 * Empty by default; the transforms call prepare before evaluating a curve.
	 */
	public void prepare()
	{
	}

	/// Evaluates the tone curve for the given value.
	public abstract float evaluate(float input);

	/// Finds the input value that the curve maps to the given value.
	public float invert(float input)
	{
		// Relies on the monotonic nature of the curves. 
		float min = 0;
		float max = 1;
		float minEvaluated = evaluate(0);
		float maxEvaluated = evaluate(1);
		return bisectInverse(input, min, minEvaluated, max, maxEvaluated);
	}

	private float bisectInverse(float input, float min,
			float minEvaluated, float max, float maxEvaluated) 
	{
		// Success conditions
		if (input <= minEvaluated)
			return min;
		else if (input >= maxEvaluated)
			return max;
		else if ((max - min) <= 0.00001)
		{
			// Stops once the interval is at most 1e-5 wide, about 17 halvings from 0..1, and
			// returns whichever end evaluates closer to input.
			float minErr = (float)MathUtils.abs(input - minEvaluated);
			float maxErr = (float)MathUtils.abs(maxEvaluated - input);
			return (minErr < maxErr) ? min : max;
		}
		// Recursion
		else
		{
			// For x*x and input 0.25, the midpoint 0.5 evaluates to 0.25, so the next call has max
			// 0.5 with value 0.25 and returns 0.5.
			float midPoint = (min + max) / 2;
			float mid = evaluate(midPoint);
			if (input <= mid)
				return bisectInverse(input, min, minEvaluated, midPoint, mid);
			else
				return bisectInverse(input, midPoint, mid, max, maxEvaluated);
		}
	}

	/// Gets a value indicating whether the IccToneCurve is an identity transform.
	public abstract boolean isIdentity();
}
