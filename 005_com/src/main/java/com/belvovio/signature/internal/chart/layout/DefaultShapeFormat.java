/*
 * A package-private subtype of ShapeBase2 that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultShapeFormat extends ShapeBase2
{
}
