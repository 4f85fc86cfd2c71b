/*
 * Empty root type collected by ShapeFactory5 and extended by marker interfaces.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PresentationElement {
}
