/*
 * Marker subtype of HeaderFooterSettings that declares no further members.
 */
package com.belvovio.signature.internal.chart.layout;

public abstract interface ChartDataExtension extends HeaderFooterSettings {
}
