/*
 * Declares an operation that combines two double values into one double.
 */
package com.belvovio.signature.internal.fields;

interface BinaryDoubleOp
{
	double combine(double a, double b);
}
