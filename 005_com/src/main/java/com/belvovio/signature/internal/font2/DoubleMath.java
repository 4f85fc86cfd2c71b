/*
 * Static wrappers for double arithmetic. Because these are Java doubles, divide by zero gives an
 * infinity or NaN instead of throwing.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.MathUtils;

public class DoubleMath
{
	public static double add(double l, double r)
	{
		return l + r;
	}
	
	public static double subtract(double l, double r)
	{
		return l - r;
	}
	
	public static double abs(double v)
	{
		return MathUtils.abs(v);
	}
	
	public static double negate(double v)
	{
		return -v;
	}
	
	public static double divide(double l, double r)
	{
		return l / r;
	}
	
	public static double multiply(double l, double r)
	{
		return l * r;
	}
	
	public static double sqrt(double v)
	{
		return MathUtils.sqrt(v);
	}
}
