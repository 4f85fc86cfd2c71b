/*
 * Gathers one LinkEntry per distinct font name that text drawing reports while a presentation's
 * text is laid out. getLinks lays out each text body of the presentation with this object as the
 * renderer, and drawString records the font of each run it receives in linkMap, keyed by font
 * name. The other drawing calls do nothing and the size queries return default values, so no
 * pixels are produced. linkMap lives as long as the collector, so repeated getLinks calls add to
 * what earlier calls found.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericDictionary;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

class LinkCollector extends ElementRenderer {
    /**
     * Keyed by the font name from the scan iterator; the first entry stored for a name is kept and
     * later runs with that name are ignored.
     */
    private final IGenericDictionary<String, LinkEntry> linkMap = new Dictionary2<>();
    private Presentation2 presentation;

    public final LinkEntry[] getLinks() {
        // Bodies whose text format is a Cell are skipped; every other body gets its bounds
        // computed with no shape context and is laid out against this collector, so drawString
        // calls made during that layout land in linkMap.
        final TextFrame2[] list = ShapeCollector.getPresentationShapes(this.presentation, true);
        for (int i = 0, length = list.length; i < length; ++i) {
            final TextBody textBody = (TextBody) list[i];
            if (!TypeHelper.isOfType(textBody.getTextFormat(), Cell.class)) {
                textBody.computeBounds((ShapeContext3) null);
                textBody.updateLayout(this, null);
            }
        }
        // Array order follows the dictionary's value order, not shape order.
        final LinkEntry[] array = new LinkEntry[this.linkMap.size()];
        this.linkMap.getValues().copyToTArray(array, 0);
        return array;
    }

    @Override
    protected Matrix getTransform() {
        return this.state;
    }

    @Override
    protected void setTransform(final Matrix state) {
        this.state = state;
    }

    private Matrix state;

    public LinkCollector(final Presentation2 presentation) {
        // No bitmap is given, since this renderer only observes text and never rasterizes.
        super((RasterBitmap) null);
        if (presentation == null) {
            throw new ArgumentNullException2("presentation");
        }
        this.presentation = presentation;
        // A fresh Matrix is stored so getTransform does not return null after construction.
        this.setTransform(new Matrix());
    }

    @Override
    public float getDpiX() {
        return (float) TypeHelper.defaultOf(Float.TYPE);
    }

    @Override
    public float getDpiY() {
        return (float) TypeHelper.defaultOf(Float.TYPE);
    }

    @Override
    public int getPixelWidth() {
        return (int) TypeHelper.defaultOf(Integer.TYPE);
    }

    @Override
    public int getPixelHeight() {
        return (int) TypeHelper.defaultOf(Integer.TYPE);
    }

    @Override
    public void drawPath(final DrawingPath drawingPath, final ShadowStyle shadow, final ShapeFill fill) {
    }

    @Override
    public void drawString(final String s, final FloatRectangle floatRectangle, final ScanIterator scanIterator) {
        // The check means the font object is created only for the first run of each font name.
        if (!this.linkMap.containsKey(scanIterator.getFontName())) {
            final TextRunKey fontObject = scanIterator.createFontObject();
            final LinkEntry linkEntry = new LinkEntry(fontObject.getFontMetrics(), scanIterator.getOriginalFontName(), scanIterator.getFontName());
            this.linkMap.addItem(scanIterator.getFontName(), linkEntry);
        }
    }

    @Override
    public void drawImage(final ImageEntry imageEntry, final FloatRectangle floatRectangle, final FloatRectangle floatRectangle2, final ClipRegion clipRegion) {
    }

    @Override
    FloatRectangle getClip() {
        // There is no clip area; the result is whatever default TypeHelper yields for
        // FloatRectangle.
        return (FloatRectangle) TypeHelper.defaultOf(FloatRectangle.class);
    }

    @Override
    void setClip(final FloatRectangle floatRectangle) {
    }
}
