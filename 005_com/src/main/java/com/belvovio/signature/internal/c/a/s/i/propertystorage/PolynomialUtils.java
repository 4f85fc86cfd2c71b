/*
 * Finds the real roots of a polynomial inside a closed interval. Coefficients are stored lowest
 * degree first, so index i holds the x^i term. Roots lying exactly on either end are divided out
 * first. A Sturm sequence, built from repeated negated remainders, then counts the roots inside by
 * comparing sign changes at both ends. Newton's method, started at the interval midpoint, refines
 * one root at a time; that root is divided out and the sequence is rebuilt and recounted.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

/**
 * 
 * Polynomial root-finding using Sturm sequences and Newton's method.
 */
public class PolynomialUtils
{
	//region Polynomial & Root-Finding Utility Functions

	public static double evaluate( double[] poly, double val )
	{
		// Keeps a running power of val; e.g. {1, 2, 3} at 2 gives 1 + 4 + 12 = 17, and an empty
		// array gives 0.
		double ret = 0;
		double pow = 1;
		for( int i = 0; i < poly.length; i++ )
		{
			ret += poly[i] * pow;
			pow *= val;
		}
		return ret;
	}

	public static int effectiveLength( double[] poly )
	{
		int i;
		// Scans down from the top index to the first non-zero coefficient; {1, 0, 0} gives 1, and
		// an all-zero or empty array gives 0.
		for( i = poly.length - 1; i >= 0; i-- )
		{
			if( com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( poly[i] ) > 0 )
				break;
		}
		return i+1;
	}

	public static double[] trimTrailingZeros( double[] poly )
	{
		int len = effectiveLength( poly );
		// Returns the same array when nothing is trimmed, so callers that modify the result must
		// use copyTrimmed.
		if( len == poly.length )
			return poly;
		else
		{
			double[] newPoly = new double[len];
			for( int i = 0; i < len; i++ )
				newPoly[i] = poly[i];
			return newPoly;
		}
	}

	public static double[] copyTrimmed( double[] poly )
	{
		int len = effectiveLength( poly );
		if( len == poly.length )
		{
			// Cloning matters because polyDivide subtracts in place from the copy it gets here.
			return((double[])(double[])poly.clone());
		}
		else
		{
			double[] newPoly = new double[len];
			for( int i = 0; i < len; i++ )
				newPoly[i] = poly[i];
			return newPoly;
		}
	}

	public static double[] derivative( double[] poly )
	{
		int len = effectiveLength( poly );
		// Needs at least one non-zero coefficient, since a trimmed length of 0 gives a negative
		// size; {1, 2, 3} gives {2, 6}.
		double[] d = new double[len-1];
		for( int i = 1; i < len; i++ )
			d[i-1] = poly[i] * ((double)i);
		return d;
	}

	/**
	 * Returns the quotient and writes the trimmed remainder into remainder[0]; the caller's
	 * numerator is copied first, so it stays unchanged.
	 */
	public static double[] polyDivide( double[] num, double[] denom, double[][] remainder )
	{
		// copy target arays
		num = copyTrimmed( num );
		denom = trimTrailingZeros( denom );

		// perform algorithm
		int qlen = num.length - denom.length + 1;
		// When the divisor has a higher degree than the numerator, the quotient is empty and the
		// whole numerator is the remainder.
		if( qlen <= 0 )
		{
			remainder[0] = num;
			return new double[0];
		}
		else
		{
			double[] q = new double[qlen];

			// P_q / P_d
			for( int i = qlen - 1; i >= 0; i-- )
			{
				// Dividing {-1, 0, 1} by {-1, 1}: q[1] = 1 leaves {-1, 1, 0}, then q[0] = 1 leaves
				// zeros, so the quotient is 1 + x and the remainder is empty.
				q[i] = num[i + denom.length - 1] / denom[denom.length - 1];
				for( int j = 0; j < denom.length; j++ )
					num[i + j] -= denom[j] * q[i];
				// Sets the eliminated leading term to exactly zero so that rounding residue cannot
				// survive the remainder trim.
				num[i + denom.length - 1] = 0;
			}

			// get remainder and return
			remainder[0] = trimTrailingZeros( num );
			return q;
		}
	}

	public static double[][] sturmSequence( double[] poly )
	{
		// is polynomial already trimmed?
		int len = effectiveLength( poly );
		if( len < poly.length )
		{
			double[] newPoly = new double[len];
			for( int i = 0; i < len; i++ )
				newPoly[i] = poly[i];
			poly = newPoly;
		}

		// construct sequence
		double[][] retArray = new double[len][];
		retArray[0] = poly;
		if( len > 1 )
			retArray[1] = derivative( poly );
		int i;
		// Each new entry is the negated remainder of the two entries before it; the loop stops
		// once the current entry is a constant or empty.
		for( i = 1; i < retArray.length - 1; i++ )
		{
			if( retArray[i].length <= 1 )
				break;
			double[][] remainderV = new double[][]{ retArray[i + 1] };
			polyDivide( retArray[i - 1], retArray[i], remainderV );
			retArray[i + 1] = remainderV[0];
			for( int j = 0; j < retArray[i + 1].length; j++ )
				retArray[i + 1][j] = -retArray[i + 1][j];
		}

		// trim end-zeros
		if( i < retArray.length && retArray[i].length > 0 )
			i++;
		// Cuts the array down to the filled entries; the last computed entry is kept only if it is
		// non-empty, so a zero remainder is dropped.
		if( i < retArray.length )
		{
			double[][] newRet = retArray;
			retArray = new double[i][];
			for( int j = 0; j < i; j++ )
				retArray[j] = newRet[j];
		}
		return retArray;
	}

	/**
	 * Returns the number of sign changes at a minus the number at b, which is the Sturm count of
	 * distinct roots between them.
	 */
	public static int countSignChanges( double[][] polySeq, double a, double b )
	{
		// count sign-changes
		int aDiff = 0;
		int bDiff = 0;

		// calculate sign-differences at 'a'
		double prevSign = 0;
		for( double[] poly : polySeq )
		{
			double val = evaluate( poly, a );
			// A change counts only when the product with the reference value is below -1E-5, so
			// near-zero values of opposite sign are ignored.
			if( (val * prevSign) < (-1E-5) )
			{
				prevSign = val;
				aDiff++;
			}
			// The reference takes the first non-zero value and afterwards changes only when a sign
			// change is counted.
			prevSign = (prevSign == 0.0) ? val : prevSign;
		}

		// calculate sign-differences at 'b'
		prevSign = 0;
		for( double[] poly : polySeq )
		{
			double val = evaluate( poly, b );
			if( (val * prevSign) < (-1E-5) )
			{
				prevSign = val;
				bDiff++;
			}
			prevSign = (prevSign == 0.0) ? val : prevSign;
		}
		int signDiff = aDiff - bDiff;

		return signDiff;
	}

	public static double[] findRootsInInterval( double[] p, double a, double b )
	{
		// Variables
		double[] trimmedP = null;  //temporary lvalue placeholder
		// minError bounds the final Newton step, and maxFuncResidual bounds |p(x)| for a point to
		// be accepted as a root.
		final double minError = 1E-8;
		final double maxFuncResidual = 1E-3;

		// Init
		com.belvovio.signature.internal.core.common.platform.collections.DynamicList actualRoots =
			new com.belvovio.signature.internal.core.common.platform.collections.DynamicList();

		// divide out roots lying exactly on the interval ends
		while( evaluate( p, a ) == 0.0 )
		{
			// Each exact root at a is recorded once per multiplicity; remainders are only parked
			// in trimmedP.
			double[][] remainderV = new double[][]{ trimmedP };
			p = polyDivide( p, new double[]{ -a, 1 }, remainderV );
			trimmedP = remainderV[0];
			actualRoots.addItem( a );
		}
		while( evaluate( p, b ) == 0.0 )
		{
			double[][] remainderV = new double[][]{ trimmedP };
			p = polyDivide( p, new double[]{ -b, 1 }, remainderV );
			trimmedP = remainderV[0];
			actualRoots.addItem( b );
		}

		// generate Sturm sequence
		double[][] polySeq = sturmSequence( p );

		// find roots of polynomial
		double lowerBound = a;
		double upperBound = b;
		int rootsInInterval = countSignChanges( polySeq, lowerBound, upperBound );
		while( rootsInInterval > 0 )
		{
			// polySeq[1] is the derivative of the current p, because the sequence is rebuilt after
			// every division.
			double[] derivativePoly = polySeq[1];

			// pick center point for next function evaluation
			double centerPoint = (lowerBound + upperBound) / 2;

			// do Newton's method
			double diff = 1E300;
			double residual = 0;
			while( true )
			{
				double lastDiff = diff;
				diff = -evaluate( p, centerPoint ) / evaluate( derivativePoly, centerPoint );
				centerPoint += diff;
				// Continues while the steps keep shrinking and stay at least minError; a growing
				// step also exits, and the check below then stops the search.
				if( !(com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( lastDiff ) >=
					com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( diff ) &&
					com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( diff ) >= minError) )
					break;
			}

			// stop when Newton's method has not converged
			if( !(com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( diff ) < minError &&
				com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs( evaluate( p, centerPoint ) ) <
					maxFuncResidual) )
				break;

			// Newton's method has converged
			// ...do polynomial division, removing root
			// ...update p
			// ...add in root
			// ...update Sturm sequence
			do
			{
				// Repeats the division while p still nearly vanishes at the point, which removes
				// repeated roots; roots outside [a, b] are removed but not recorded.
				double[][] remainderV = new double[][]{ trimmedP };
				p = polyDivide( p, new double[]{ -centerPoint, 1 }, remainderV );
				trimmedP = remainderV[0];
				if( a <= centerPoint && centerPoint <= b )
					actualRoots.addItem( centerPoint );
			} while( p.length > 1 && com.belvovio.signature.internal.core.common.platform.ms.System.MathUtils.abs(
				evaluate( p, centerPoint ) ) < maxFuncResidual );
			polySeq = sturmSequence( p );

			// The bounds never move, so the loop ends only when no roots remain or Newton's method
			// fails.
			rootsInInterval = countSignChanges( polySeq, lowerBound, upperBound );
		}

		// return array of included roots
		actualRoots.sort();
		return (double[])(double[])com.belvovio.signature.internal.core.common.platform.ms.System.SystemArray.unwrap(
			actualRoots.toArray( com.belvovio.signature.internal.core.common.platform.impl.types.TypeHelper.getType(double.class) ) );
	}

	//endregion
}
