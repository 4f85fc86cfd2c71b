/*
 * Resolves a trendline model and its series into the values the trendline nodes draw with: text
 * colour, font, rotation, label text, series name and display name. The constructor computes these
 * once from the chart's style and theme and the trendline's child text shape. fittedValues and
 * offset are plain slots that other code sets and reads. TrendlineBase, TrendlineLabel and
 * TrendlineTextItem read it through its getters.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.dotnet.System.ByteHelper;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.Environment;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

class TrendlineContext
{
    private Trendline2 trendlineModel;
    private ArgbColor labelMetrics = new ArgbColor();
    private ArgbColor textMetrics = new ArgbColor();
    private double[] fittedValues;
    private double offset;

    PointF defaultValue = PointF.EMPTY.copy();

    private String formattedText;

    private String seriesName;

    private FontSpec font;

    /**
     * Starts as NaN so the constructor can tell whether a text-frame angle was found.
     */
    private float rotationAngle = Float.NaN;

    private ChartSeries5 chartDefinition;

    public TrendlineContext(Trendline2 trendlineModel, ChartSeries5 drawChartType)
    {
        this.trendlineModel = trendlineModel;
        ChartPlotLayout chartPlotLayout = drawChartType.getChart();
        Chart chart = chartPlotLayout.getChart();
        this.chartDefinition = drawChartType;
        TextBody textBoxBase = (TextBody)trendlineModel.getChildShape();

        // Style numbers of 40 or more pick theme colour 1 and lower ones pick colour 0; style 40
        // gives 41 > 40, so colour 1.
        boolean result = chartPlotLayout.getChart().getStyle() + 1 > 40;
        ArgbColor textColor = chart.getThemeColor(result ? (byte)1 : (byte)0);

        this.setTextMetrics(textColor.copyOf());
        // The theme colour goes through applyFill with the trendline's shadow format, and that
        // result replaces it.
        ArgbColor fillColor = chart.applyFill(trendlineModel.getShadowFormat(), this.getTextMetrics().copyOf());

        this.setTextMetrics(fillColor.copyOf());
        this.seriesName = drawChartType.getName();
        this.font = chart.getFont(trendlineModel.getShadowFormat());

        if (DoubleUtils.isNaN(this.rotationAngle) && textBoxBase != null)
        {
            this.rotationAngle = ((TextFrameFormat2)textBoxBase.getFormat()).getRotationAngle();
        }

        // A missing angle becomes 0 and any other angle is negated, so 30 becomes -30.
        this.rotationAngle = DoubleUtils.isNaN(this.rotationAngle) ? 0 : this.rotationAngle * -1;

        // Text is kept only when the text box exists and its getText is not empty; otherwise
        // formattedText is "".
        this.formattedText = (textBoxBase != null && !"".equals(textBoxBase.getText()))
                ? StringUtils.replaceString(textBoxBase.getPlainText(), "\r", Environment.getOsVersion())
                : "";
    }

    final ChartSeries5 getChartDefinition()
    {
        return this.chartDefinition;
    }

    public final ArgbColor getLabelMetrics()
    {
        return this.labelMetrics.copyOf();
    }

    public final ArgbColor getTextMetrics()
    {
        // textMetrics passes through copyOf on every read and write.
        return this.textMetrics.copyOf();
    }

    public final void setTextMetrics(ArgbColor value)
    {
        this.textMetrics = value.copyOf();
    }

    public final Trendline2 getTrendlineModel()
    {
        return this.trendlineModel;
    }

    public final String getDisplayName()
    {
        // A null or empty model name falls back to a default built from the type. Types 0 to 5
        // give Expon., Linear, Log., the period-prefixed moving average, Poly. and Power, each
        // followed by the series name in brackets, and any other type gives "". For example, type
        // 1 with series "Sales" gives "Linear(Sales)".
        if (StringUtils.isNullOrEmpty(this.trendlineModel.getTrendlineName()))
        {
            switch (this.trendlineModel.getTrendlineType())
            {
                case 0:
                    return StringUtils.concatAll("Expon.(", this.seriesName, ")");
                case 1:
                    return StringUtils.concatAll("Linear(", this.seriesName, ")");
                case 2:
                    return StringUtils.concatAll("Log.(", this.seriesName, ")");
                case 3:
                    return StringUtils.concatAll(ByteHelper.byteToString(this.trendlineModel.getPeriod()), " per. Mov. Avg.(", this.seriesName, ")");
                case 4:
                    return StringUtils.concatAll("Poly.(", this.seriesName, ")");
                case 5:
                    return StringUtils.concatAll("Power(", this.seriesName, ")");
            }

            return "";
        }
        else
        {
            return this.trendlineModel.getTrendlineName();
        }
    }

    final double[] getFittedValues()
    {
        return this.fittedValues;
    }

    final void setFittedValues(double[] value)
    {
        this.fittedValues = value;
    }

    final double getOffset()
    {
        return this.offset;
    }

    final void setOffset(double value)
    {
        this.offset = value;
    }

    public final String getFormattedText()
    {
        return this.formattedText;
    }

    public final FontSpec getFont()
    {
        return this.font;
    }

    public final float getRotationAngle2()
    {
        return this.rotationAngle;
    }
}
