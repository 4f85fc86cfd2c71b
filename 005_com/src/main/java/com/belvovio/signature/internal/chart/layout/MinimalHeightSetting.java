/*
 * TextParagraphs subtype carrying one double minimal height that can be read and written.
 */
package com.belvovio.signature.internal.chart.layout;

public interface MinimalHeightSetting extends TextParagraphs
{
    public abstract double getMinimalHeight();
    
    public abstract void setMinimalHeight(final double p0);
}
