/*
 * Empty interface that extends PresentationElement and adds no members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ThresholdMarker extends PresentationElement
{
}
