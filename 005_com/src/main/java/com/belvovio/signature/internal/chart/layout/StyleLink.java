/*
 * Wraps a line-format entry with an optional color that LineFormat2 records as its fill override.
 */
package com.belvovio.signature.internal.chart.layout;

class StyleLink implements LineFormatEntry {
    LineFormatEntry inner;
    FloatColor styleOverride;

    public StyleLink(LineFormatEntry inner, FloatColor styleOverride) {
        this.inner = inner;
        this.styleOverride = styleOverride;
    }
}
