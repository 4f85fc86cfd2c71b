/*
 * Declares an operation that combines three double values into one double.
 */
package com.belvovio.signature.internal.fields;

interface TernaryDoubleOp
{
	double combineTernary(double a, double b, double c);
}
