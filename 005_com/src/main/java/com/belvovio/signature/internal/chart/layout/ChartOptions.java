/*
 * Marker subtype of PresentationElement that declares no further members.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ChartOptions extends PresentationElement {
}
