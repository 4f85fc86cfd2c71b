/*
 * Empty subtype of PresentationElement that adds no members of its own.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Marker2 extends PresentationElement
{
}
