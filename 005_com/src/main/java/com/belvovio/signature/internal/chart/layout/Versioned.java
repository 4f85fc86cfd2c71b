/*
 * Extends the chart element contract with a long version getter.
 */
package com.belvovio.signature.internal.chart.layout;

interface Versioned extends IChartElement
{
		long getVersion();
}
