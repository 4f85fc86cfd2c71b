package com.belvovio.signature.internal.c.a.i.internal.rounding;

/**
* Half Even rounding.
* Halfs are rounded to the nearest even value so that bias is avoided.
*/
public final class HalfEvenRounding {
    /**
	* Rounds to the nearest integer, halves to the even neighbour.
	* @param value value to round
	* @return rounded value, or Integer.MIN_VALUE when the value is NaN, infinite or out of range
	*/
	public static int roundHalfEvenToInt(double value){
		// NaN, infinities and anything beyond ±Integer.MAX_VALUE all map to one sentinel. The
		// lower bound is -Integer.MAX_VALUE, not MIN_VALUE, so an in-range input never rounds to
		// Integer.MIN_VALUE.
		if (Double.isNaN(value) || value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY || value < -(double) Integer.MAX_VALUE
				|| value > (double) Integer.MAX_VALUE){
			return Integer.MIN_VALUE;
		}
		// Negative zero also compares equal to 0D, so it returns plain 0.
		if (value == 0D){
			return 0;
		}
		int roundTruncValue = (int) value;
		// The cast truncates toward zero, so the offset takes the sign of the value: 2.6 + 0.5 =
		// 3.1 gives 3, and -2.6 - 0.5 = -3.1 gives -3.
		int roundValue = (int) (value + (value < 0D ? -0.5D : 0.5D));
		// For an exact half, keep whichever neighbour is even: 2.5 truncates to 2, which is even,
		// so it stays 2; 3.5 truncates to odd 3, so roundValue 4 is used.
		if (Math.abs(value - roundTruncValue) == 0.5D){
			return (roundTruncValue & 1) == 1 ? roundValue : roundTruncValue;
		}
		return roundValue;
	}

	/**
	* Rounds to the nearest integer, halves to the even neighbour.
	* @param value value to round
	* @return rounded value, or Long.MIN_VALUE when the value is NaN, infinite or out of range
	*/
	public static long roundHalfEvenToLong(double value){
		// Same sentinel scheme as the int version, using Long.MIN_VALUE.
		if (Double.isNaN(value) || value == Double.POSITIVE_INFINITY || value == Double.NEGATIVE_INFINITY || value < (double) Long.MIN_VALUE
				|| value > (double) Long.MAX_VALUE){
			return Long.MIN_VALUE;
		}
		if (value == 0D){
			return 0;
		}
		// Both casts truncate toward zero, as in the int version: 4.5 gives truncated 4, which is
		// even, so the result is 4.
		long roundTruncValue = (long) value;
		long roundValue = (long) (value + (value < 0.0D ? -0.5D : 0.5D));
		if (Math.abs(value - roundTruncValue) == 0.5D){
			return (roundTruncValue & 1L) == 1L ? roundValue : roundTruncValue;
		}
		return roundValue;
	}

	/**
	* Rounds to the nearest integer, halves to the even neighbour.
	* @param value value to round
	* @return rounded value, or Integer.MIN_VALUE when the value is NaN, infinite or out of range
	*/
	public static int roundHalfEvenToInt(float value){
		// Here the range test uses the long limits even though the result is an int.
		if (Float.isNaN(value) || value == Float.POSITIVE_INFINITY || value == Float.NEGATIVE_INFINITY || value < -9.223372E18f
				|| value > 9.223372E18f){
			return Integer.MIN_VALUE;
		}
		if (value == 0.0f){
			return 0;
		}
		int roundTruncValue = (int) value;
		int roundValue = (int) (value + (value < 0.0f ? -0.5f : 0.5f));
		if (Math.abs(value - roundTruncValue) == 0.5f){
			return (roundTruncValue & 1) == 1 ? roundValue : roundTruncValue;
		}
		return roundValue;
	}
}
