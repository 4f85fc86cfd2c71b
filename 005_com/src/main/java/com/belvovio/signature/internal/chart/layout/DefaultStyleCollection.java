/*
 * Declares an empty subclass of ShapeBase2 that adds no fields or methods of its own.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultStyleCollection extends ShapeBase2
{
}
