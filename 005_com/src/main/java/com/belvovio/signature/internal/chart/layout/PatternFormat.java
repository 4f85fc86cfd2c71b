/*
 * Read-only pattern: a byte style plus AWT foreground and background colors.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Color;

public interface PatternFormat
{
    public abstract byte getPatternStyle();
    
    public abstract Color getForeColor();
    
    public abstract Color getBackColor();
}
