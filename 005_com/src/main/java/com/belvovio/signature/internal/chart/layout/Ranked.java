/*
 * Marker subtype of ShapeDescriptor2, used as the element type of RankedList.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface Ranked extends ShapeDescriptor2 {
}
