/*
 * Declares a scaling operation that maps an array of Coordinate points by a float factor.
 */
package com.belvovio.signature.internal.fields;

interface ArrayScaler
{
	com.belvovio.signature.internal.pdf.Coordinate[] scale(com.belvovio.signature.internal.pdf.Coordinate[] points, float factor);
}
