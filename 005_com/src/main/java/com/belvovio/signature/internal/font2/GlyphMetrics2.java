/*
 * Plain mutable holder for six integer glyph measurements, with no behaviour or checks.
 */
package com.belvovio.signature.internal.font2;

class GlyphMetrics2
{
    public int xMin;
    public int yMin;
    public int xMax;
    public int yMax;
    public int advance;
    public int leftSideBearing;
}
