/*
 * Lays out the trendline's equation and R-squared label as a container node; TrendlineBase
 * positions it afterwards in its own onLayout. When the model asks for the R-squared value, it
 * holds a RadarLabelSeries child and sizes itself by stacking the child's height onto its own.
 * trimTrailingZeros is a static helper for culture-aware number text.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.impl.globalization.CultureInfo;
import com.belvovio.signature.internal.dotnet.System.Convert;
import com.belvovio.signature.internal.dotnet.System.MathUtils;
import com.belvovio.signature.internal.dotnet.System.StringUtils;

class TrendlineLabel extends ShapeNode
{
    /**
     * Null unless R-squared display is on.
     */
    private RadarLabelSeries rSquaredLabel;
    private TrendlineBase owner;

    TrendlineLabel(TrendlineBase parent)
    {
        this.owner = parent;

        if (this.owner.getContext().getTrendlineModel().getDisplayEquation())
        {
        }

        if (this.owner.getContext().getTrendlineModel().getDisplayRSquaredValue())
        {
            this.rSquaredLabel = new RadarLabelSeries(parent);
            this.addChild(this.rSquaredLabel);
        }
    }

    @Override
    protected void onBeginLayout(AvailableSpace availableSpace)
    {
        if (this.rSquaredLabel != null)
        {
            this.rSquaredLabel.layout(availableSpace);
            // Width takes the larger of the two and height adds them; own 40x10 with a 60x12 child
            // gives 60x22.
            this.setWidth(MathUtils.maxFloat(this.getWidth5(), this.rSquaredLabel.getWidth5()));
            this.setHeight(this.getHeight5() + this.rSquaredLabel.getHeight5());
        }
    }

    @Override
    protected void onLayout(AvailableSpace availableSpace)
    {
        if (this.rSquaredLabel != null)
        {
            // Only marks the child dirty; its layout is left as measured.
            this.rSquaredLabel.markDirty();
        }
    }

    @Override
    protected void applyBounds(AvailableSpace availableSpace)
    {
    }

    /**
     * Strips trailing zeros and a trailing current-culture decimal separator: "12.500" gives
     * "12.5" and "3.000" gives "3". Null or empty input gives "", and digits before the separator
     * are kept.
     */
    static String trimTrailingZeros(String value)
    {
        if (StringUtils.isNullOrEmpty(value))
        {
            return "";
        }

        char decimalSeparator = Convert.toCharFromSingleCharString(CultureInfo.getCurrent().getDecimalSeparator());

        // Without the separator nothing is trimmed, so "100" stays "100".
        if (value.indexOf(decimalSeparator) < 0)
        {
            return value;
        }

        int firstZero = value.length() - 1;
        char zero = '0';
        char decimal = decimalSeparator;
        char cur = value.charAt(firstZero);

        // Walks back over trailing zeros. For ".000" the walk stops on the separator at index 0,
        // the next step drops the index to -1, and the result is "".
        while ((cur == zero) && (--firstZero >= 0))
        {
            cur = value.charAt(firstZero);
        }

        // Drops the separator only if it sits right after the removed zeros; "1.050" stops at '5'
        // and gives "1.05".
        if ((firstZero >= 0) && (cur == decimal))
        {
            firstZero--;
        }

        return StringUtils.substring(value, 0, firstZero + 1);
    }
}
