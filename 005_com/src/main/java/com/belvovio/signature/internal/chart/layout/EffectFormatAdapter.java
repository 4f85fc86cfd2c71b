/*
 * Exposes a series point's four error bar values as lazily created ChartValue objects, one per
 * side. On every call each getter checks the current chart group's X or Y error bars. It returns
 * null unless they exist with value type 0; otherwise it builds its ChartValue once from the
 * series' data labels format and caches it in a field.
 */
package com.belvovio.signature.internal.chart.layout;

/**
 * Exposes the error bar values of a series point.
 */
public class EffectFormatAdapter implements IChartElement, GlowStyles {
    private SeriesPoint2 seriesPoint;
    /**
     * Taken once from the point at construction; the chart group itself is looked up again on each
     * getter call.
     */
    private SeriesCollection seriesCollection;
    private ChartValue xMinusValue;
    private ChartValue xPlusValue;
    private ChartValue yMinusValue;

	private ChartValue yPlusValue;

    EffectFormatAdapter(SeriesPoint2 seriesPoint) {
        this.seriesPoint = seriesPoint;
        this.seriesCollection = seriesPoint.getSeriesModel();
    }

    @Override
    public LiteralDouble getStyleOne() {
        // Value type 0 is the only case that yields a value. Any other type, or missing X error
        // bars, returns null without clearing the cached field.
        if (seriesCollection.getChartGroup().getErrorBarsX() != null && seriesCollection.getChartGroup().getErrorBarsX().getValueType() == 0)
        {
            if (xMinusValue == null)
            {
                // The series' data labels format must implement ErrorBarValueSources; otherwise
                // the cast throws ClassCastException.
                ErrorBarValueSources point = (ErrorBarValueSources)seriesCollection.getDataLabelsFormat();
                xMinusValue = new ChartValue(this, point.getXMinusSourceState(), true);
            }

            return xMinusValue;
        }
        else
        {
            return null;
        }
    }

    @Override
    public LiteralDouble getStyleTwo() {
        // Same rule as getStyleOne but for the Y error bars, giving the Y minus value.
        if (seriesCollection.getChartGroup().getErrorBarsY() != null && seriesCollection.getChartGroup().getErrorBarsY().getValueType() == 0)
        {
            if (yMinusValue == null)
            {
                ErrorBarValueSources point = (ErrorBarValueSources)seriesCollection.getDataLabelsFormat();
                yMinusValue = new ChartValue(this, point.getYMinusSourceState(), true);
            }

            return yMinusValue;
        }
        else
        {
            return null;
        }
    }

    @Override
    public LiteralDouble getStyleThree() {
        // X plus counterpart of getStyleOne, sharing its X error bar check.
        if (seriesCollection.getChartGroup().getErrorBarsX() != null && seriesCollection.getChartGroup().getErrorBarsX().getValueType() == 0)
        {
            if (xPlusValue == null)
            {
                ErrorBarValueSources point = (ErrorBarValueSources)seriesCollection.getDataLabelsFormat();
                xPlusValue = new ChartValue(this, point.getXPlusSourceState(), true);
            }

            return xPlusValue;
        }
        else
        {
            return null;
        }
    }

    @Override
    public LiteralDouble getStyleFour() {
        // Y plus counterpart, sharing the Y error bar check of getStyleTwo.
        if (seriesCollection.getChartGroup().getErrorBarsY() != null && seriesCollection.getChartGroup().getErrorBarsY().getValueType() == 0)
        {
            if (yPlusValue == null)
            {
                ErrorBarValueSources point = (ErrorBarValueSources)seriesCollection.getDataLabelsFormat();
                yPlusValue = new ChartValue(this, point.getYPlusSourceState(), true);
            }

            return yPlusValue;
        }
        else
        {
            return null;
        }
    }

    @Override
    public IChartElement getParent() {
        return seriesPoint;
    }
}
