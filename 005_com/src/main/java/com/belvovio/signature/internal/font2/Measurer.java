/*
 * Contract for measuring and comparing references under a style matrix, with a cache key and value
 * scaling.
 */
package com.belvovio.signature.internal.font2;

public interface Measurer
{

	AffineMatrix getStyle();

	long getCacheKey();

	double compare( AbstractObjectReference p, AbstractObjectReference p2 );

	double measure( AbstractObjectReference p );

	double scale( double value );
}
