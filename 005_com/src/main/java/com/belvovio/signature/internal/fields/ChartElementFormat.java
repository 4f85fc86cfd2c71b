/*
 * Chart element format that creates its chart text format on first request and returns that same
 * instance afterwards.
 */
package com.belvovio.signature.internal.fields;

class ChartElementFormat extends ShapeGeometry
{
    public final ChartTextFormat getChartTextFormat()
{        if (chartTextFormat == null)
        {            chartTextFormat = new ChartTextFormat();
        }

        return chartTextFormat;
    }

    private ChartTextFormat chartTextFormat;
}
