/*
 * Empty interface that extends MarkerBase and adds no members.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ChartMarker extends MarkerBase
{
}
