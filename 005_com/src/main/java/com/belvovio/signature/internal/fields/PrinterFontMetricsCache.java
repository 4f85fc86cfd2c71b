/*
 * Supplies font metrics measured through printer graphics when such graphics are available. The
 * constructor probes availability once and keeps a font source. getPrinterFontMetrics builds a
 * PrinterFontMetrics from that source, and that object's width queries call back into the same
 * source. Every call into the source runs under one static lock, and each call passes the font's
 * pitch-and-family byte from the source's cached map.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.FontMetrics;

final class PrinterFontMetricsCache
{
    private boolean printerAvailable;
    /**
     * Static, so calls from every cache instance and every metrics object are serialized on the
     * same monitor.
     */
    private static final Object lock;
    private PrinterGraphics2 printerFontSource;
    
    public PrinterFontMetricsCache() {
        // If the availability probe throws, the exception is swallowed and printerAvailable keeps
        // its default false, so later metric requests throw IllegalStateException.
        synchronized (PrinterFontMetricsCache.lock) {
            try {
                this.printerAvailable = PrinterGraphics2.isPrinterGraphicsAvailable();
                if (this.printerAvailable) {
                    this.printerFontSource = PrinterGraphics2.getInstance();
                }
            }
            catch (RuntimeException ex) {}
        }
    }
    
    public final boolean isFontCached(final String s) {
        // Availability is checked first, so the font source is never read when no printer graphics
        // were found; the result is then false.
        return this.printerAvailable && this.printerFontSource.getFontsPitchAndFamilyCached().containsKey(s);
    }
    
    public final PrinterFontMetrics getPrinterFontMetrics(final String fontName, final float n, final int fontStyle) {
        if (!this.printerAvailable) {
            throw new IllegalStateException("No Windows printer is available.");
        }
        // Only the source call is locked; the returned array is wrapped in PrinterFontMetrics
        // outside the lock.
        final double[] array;
        synchronized (PrinterFontMetricsCache.lock) {
            array = this.printerFontSource.getPrinterFontMetrics(fontName, n, fontStyle, this.getFontPitchAndFamily(fontName));
        }
        return new PrinterFontMetrics(fontName, fontStyle, array);
    }
    
    private byte getFontPitchAndFamily(final String key) {
        final Byte b;
        // A font missing from the cached map yields 0 rather than null, so an unknown name passes
        // 0 to the source.
        if ((b = (Byte)this.printerFontSource.getFontsPitchAndFamilyCached().get(key)) == null) {
            return 0;
        }
        return b;
    }
    
    static {
        lock = new Object();
    }
    
    /**
     * Metrics for one font name and style. The vertical values are copied at construction and can
     * be overridden by the setters, while widths are asked of the owner's font source on every
     * call.
     */
    class PrinterFontMetrics implements FontMetrics
    {
        private PrinterFontMetricsCache owner;
        private final String fontName;
        private int fontStyle;
        private float ascent;
        private float descent;
        private float lineSpacing;
        
        PrinterFontMetrics(final String fontName, final int fontStyle, final double[] array) {
            this.owner = PrinterFontMetricsCache.this;
            this.fontName = fontName;
            this.fontStyle = fontStyle;
            // array holds ascent, descent and line spacing in that order
            this.ascent = (float)array[0];
            this.descent = (float)array[1];
            this.lineSpacing = (float)array[2];
        }
        
        @Override
        public float getCharWidthPoints(final int n, final float n2) {
            synchronized (PrinterFontMetricsCache.lock) {
                return this.owner.printerFontSource.getCharWidthPoints(n, this.fontName, n2, this.fontStyle, this.owner.getFontPitchAndFamily(this.fontName));
            }
        }
        
        @Override
        public float getRawCharWidthPoints(final int n, final float n2) {
            // No separate raw measurement exists here, so raw widths equal the locked character
            // width.
            return this.getCharWidthPoints(n, n2);
        }
        
        @Override
        public float getTextWidthPoints(final String s, final float n) {
            synchronized (PrinterFontMetricsCache.lock) {
                return this.owner.printerFontSource.getTextWidthPointsSafe(s, this.fontName, n, this.fontStyle, this.owner.getFontPitchAndFamily(this.fontName));
            }
        }
        
        @Override
        public float getAscentPoints() {
            return this.ascent;
        }
        
        @Override
        public void setAscentPoints(final float ascent) {
            this.ascent = ascent;
        }
        
        @Override
        public float getDescentPoints() {
            return this.descent;
        }
        
        @Override
        public void setDescentPoints(final float descent) {
            this.descent = descent;
        }
        
        @Override
        public float getLineSpacingPoints() {
            return this.lineSpacing;
        }
        
        @Override
        public void setLineSpacingPoints(final float lineSpacing) {
            this.lineSpacing = lineSpacing;
        }
    }
}
