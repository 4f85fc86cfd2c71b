/*
 * Declares a ShapeStyle6 subtype that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

class EmptyFill extends ShapeStyle6 {}
