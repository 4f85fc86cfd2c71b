/*
 * Bundles a RenderContext5, a ChartSeries3 and an EmfPlusPoint so they can be passed as one value;
 * the three fields are set only by the constructor and read back through the getters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;

final class ChartContext
{
	private RenderContext5 style;
	private ChartSeries3 chartType;
	private EmfPlusPoint format;

	public ChartContext(RenderContext5 style, ChartSeries3 chartType, EmfPlusPoint format)
    {
        this.style = style;
        this.chartType = chartType;
        this.format = format;
    }

    final RenderContext5 getStyle()
    {
        return style;
    }

    final ChartSeries3 getChartType()
    {
        return chartType;
    }

    final EmfPlusPoint getFormat()
    {
        return format;
    }
}
