package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.conversion.IntBits;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Color;
import com.belvovio.signature.internal.arrays.StringUtils;

/**
 * Formats colors
 * 
 */
class ColorFormatter
{

    /** The color */
    private Color color = new Color();

    /**
     * Initializes a new instance of the {@link ColorFormatter} class.
     * 
     * @param color The color
     */
    public ColorFormatter(Color color)
    {
        this.color = color;
    }

    /**
     * Formats the color as a hex string.
     * 
     * @return Formatted string.
     */
    public String toHexString()
    {
        // Each channel becomes two hex digits and alpha is left out: R 255, G 0, B 128 gives
        // "#ff0080".
        return StringUtils.format("#{0:x2}{1:x2}{2:x2}",
                new Object[] {color.getR(), color.getG(), color.getB()});
    }

    /**
     * Formats the alpha channel as percentage.
     * 
     * @return Formatted string.
     */
    public String alphaPercent()
    {
        // The result is a fraction from 0 to 1 rounded to hundredths, not a 0 to 100 figure: alpha
        // 128 gives 0.5.
        float percent = (float)IntBits.toInt((Object)(( IntBits.toDouble(color.getA(), 6) / 255D) * 100D + 0.5D), 14)/ 100f;
        return NumberFormatter.formatNumber(percent);
    }

    /**
     * Determines is the color translucent (has a transparency).
     * 
     * @return <c>true</c> if it is translucent; otherwise, <c>false</c>.
     */
    public boolean isTranslucent()
    {
        // Only a fully opaque alpha of 255 counts as not translucent.
        return IntBits.toInt(this.color.getA(), 6) < 255;
    }
}
