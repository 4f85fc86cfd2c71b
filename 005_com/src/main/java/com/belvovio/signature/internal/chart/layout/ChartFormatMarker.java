/*
 * Marker type that adds nothing to ChartFormatBase and serves only to tell types apart.
 */
package com.belvovio.signature.internal.chart.layout;

interface ChartFormatMarker extends ChartFormatBase {
}
