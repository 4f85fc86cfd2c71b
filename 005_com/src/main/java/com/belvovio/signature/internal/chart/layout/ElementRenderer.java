/*
 * Provides the shared base for renderers that draw chart paths, shapes, text and pictures onto a
 * raster surface. The constructor sets a 96 by 96 resolution on the given bitmap, or on a 32x32
 * one it creates and owns when none is passed, and opens a graphics object over it. Subclasses
 * supply the concrete path, text and picture drawing and the applyTransform step. Every transform
 * change goes through setTransform, which stores the matrix and hands it to applyTransform. The
 * shape helpers build a temporary path and delegate to renderPath, while measureString measures
 * text with the graphics object and the shared string format.
 */
package com.belvovio.signature.internal.chart.layout;

abstract class ElementRenderer implements com.belvovio.signature.internal.chart.layout.engine.ms.System.Disposable
{
    /**
     * Cached normalized direction used to offset effect decorations. A zero vector means "not yet
     * computed": getUnitDirection fills it lazily and resetOffset zeroes it to force a recompute.
     */
    private com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF unitDirection = new com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF();
    
    protected com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap bitmap;
    protected final com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer graphics;
    /**
     * True only when the constructor created the bitmap itself, so disposeResources releases only
     * a bitmap this instance made and never one the caller passed in.
     */
    protected boolean ownsBitmap;
    protected final boolean ownsGraphics;
    protected final com.belvovio.signature.internal.c.a.s.i.codec.StringFormat stringFormat;
    /**
     * Holds the transforms saved by pushTransform, to be restored by popTransform in last-in,
     * first-out order. The initial capacity is 3.
     */
    protected final com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericStack<com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix> transformStack = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericStack<com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix>(3);
    /**
     * Applied to the graphics object by flushPendingMatrix, and only when the graphics object is
     * not owned.
     */
    protected com.belvovio.signature.internal.chart.layout.engine.imaging.gradient.AffineMatrix pendingMatrix;
    private ShapeContext3 shapeContext;
    /**
     * The current transform, which starts as the identity matrix. setTransform stores the matrix
     * object it is given here, not a copy.
     */
    private com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix transform;
    /**
     * Guards disposeResources so that a second dispose, or finalization after dispose, does no
     * work.
     */
    private boolean disposed;
    
    protected ElementRenderer(com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap bitmap)
    {
        super();
        this.unitDirection = new com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF(0f, 0f);
        this.stringFormat = new com.belvovio.signature.internal.c.a.s.i.codec.StringFormat(com.belvovio.signature.internal.c.a.s.i.codec.StringFormat.getGenericTypographic());
        // ORs flag 0x800 into the existing format flags, so the flags already set by the generic
        // typographic format stay in place.
        this.stringFormat.setFormatFlags(this.stringFormat.getFormatFlags() | 0x800);
        if (bitmap != null)
        {
            this.bitmap = bitmap;
            this.ownsBitmap = false;
        }
        else
        {
            // Fallback surface so that graphics calls and text measurement have a target when no
            // bitmap is given. It is marked as owned so that disposeResources releases it.
            this.bitmap = new com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap(32, 32);
            this.ownsBitmap = true;
        }
        // The resolution is set on any bitmap, including one passed by the caller, before the
        // graphics object is created from it.
        this.bitmap.setResolution(96f, 96f);
        this.graphics = com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer.fromImage(this.bitmap);
        this.transform = new com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix(1f, 0f, 0f, 1f, 0f, 0f);
        // The quality settings are applied once here. setQuality later changes only the text
        // rendering hint.
        this.graphics.setInterpolationMode(6);
        this.graphics.setSmoothingMode(4);
        this.graphics.setTextRenderingHint(4);
        this.graphics.setPixelOffsetMode(4);
        this.ownsGraphics = true;
    }
    

    public final ShapeContext3 getShapeContext()
    {
        return this.shapeContext;
    }

    public final void setShapeContext(ShapeContext3 value)
    {
        this.shapeContext = value;
    }
    

    /**
     * Returns a copy, so callers such as translate can change the result without touching the
     * stored transform until they commit it through setTransform.
     */
    public final com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix getTransform()
    {
        return this.transform != null ? this.transform.copy() : null;
    }

    /**
     * A null value is replaced by a default-constructed Matrix. The stored reference and the
     * matrix passed to applyTransform are the same object.
     */
    public final void setTransform(com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix value)
    {
        if (value == null)
        {
            value = new com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix();
        }
        this.transform = value;
        applyTransform(value);
    }

    /**
     * Saves the current transform, then multiplies its affine form by that of value
     * (current.multiply(value)). The product becomes the new transform, so nested pushes
     * accumulate.
     */
    public final void pushTransform(com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix value)
    {
        this.transformStack.push(this.transform);
        com.belvovio.signature.internal.chart.layout.engine.imaging.gradient.AffineMatrix l1 = com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.MatrixConversions.toAffine(value);
        com.belvovio.signature.internal.chart.layout.engine.imaging.gradient.AffineMatrix l2 = com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.MatrixConversions.toAffine(this.transform);
        l2.multiply(l1);
        setTransform(com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.MatrixConversions.fromAffine(l2));
    }

    /**
     * Restores the most recently pushed transform and returns that same matrix object. Each call
     * must pair with an earlier pushTransform.
     */
    public final com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix popTransform()
    {
        com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix e1 = this.transformStack.pop();
        setTransform(e1);
        return e1;
    }

    protected abstract com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix createBaseTransform();

    protected abstract void applyTransform(com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix value);

    /**
     * Works on a copy of the current transform, passes the order flag through to Matrix.translate,
     * and then commits the result through setTransform. The two-argument overload uses order 0.
     */
    public void translate(float dx, float dy, int order)
    {
        com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix matrix = getTransform();
        matrix.translate(dx, dy, order);
        setTransform(matrix);
    }

    public final void translate(float dx, float dy)
    {
        translate(dx, dy, 0);
    }

    /**
     * Zeroing the cached direction makes the next getUnitDirection call recompute it from the
     * current base transform.
     */
    protected void resetOffset()
    {
        this.unitDirection.setX(0f);
        this.unitDirection.setY(0f);
    }

    public abstract float getUnitWidth();

    public abstract float getUnitHeight();

    public abstract int getPixelWidth();

    public abstract int getPixelHeight();

    public abstract void renderPath(com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path, LineFormat2 stroke, ShapeFill fill);

    /**
     * The bounds are copied into a temporary path. The finally block disposes the path even when
     * renderPath throws. renderEllipse follows the same pattern.
     */
    public void renderRectangle(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds, LineFormat2 stroke, ShapeFill fill)
    {
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        try
        {
            path.addRectangle(bounds.copy());
            renderPath(path, stroke, fill);
        }
        finally
        {
            if (path != null) path.dispose();
        }
    }

    public void renderEllipse(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds, LineFormat2 stroke, ShapeFill fill)
    {
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        try
        {
            path.addEllipse(bounds.copy());
            renderPath(path, stroke, fill);
        }
        finally
        {
            if (path != null) path.dispose();
        }
    }

    /**
     * Passes a null fill, so the points are only stroked.
     */
    public void renderPolyline(LineFormat2 stroke, com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF... points)
    {
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        try
        {
            path.addLines(points);
            renderPath(path, stroke, null);
        }
        finally
        {
            if (path != null) path.dispose();
        }
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.SizeF measureString(String text, ScanIterator pi)
    {
        return measureString(text, pi.createFontObject(), pi);
    }

    /**
     * Returns a (0,0) size for empty text, because none of the measuring branches and no spacing
     * adjustment run. The length > 2 check ensures that at least one character lies between the
     * two directional marks before they are stripped.
     */
    public final com.belvovio.signature.internal.c.a.s.i.codec.SizeF measureString(String text, TextRunKey dc, ScanIterator pi)
    {
        // strip an enclosing left-to-right override / pop directional formatting pair
        if (text.length() > 2 && text.charAt(0) == '\u202d' && text.charAt(text.length() - 1) == '\u202c')
        {
            text = com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.substring(text, 1, text.length() - 2);
        }
        com.belvovio.signature.internal.c.a.s.i.codec.SizeF size = new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(0f, 0f);
        boolean swapped = false;
        try
        {
            com.belvovio.signature.internal.c.a.s.i.codec.FontSpec font = dc.getGlyphSource();
            // For cap type 1 without a leading uppercase letter, the text is uppercased and measured
            // with a font scaled by 0.8 (or by dc's line height when it is not NaN). Example:
            // scaled size 10 gives a 0.8 factor font of 8.
            if (pi.getCapType() == 1 && text.length() > 0 && !com.belvovio.signature.internal.chart.layout.engine.ms.System.CharClass.isUpperCaseLetter(text.charAt(0)))
            {
                if (com.belvovio.signature.internal.chart.layout.engine.ms.System.DoubleUtils.areEqual(dc.getLineHeight(), Float.NaN))
                {
                    font = pi.getFontFactory().createFont(dc.getGlyphSource().getFamily().getName4(), dc.getGlyphSource().getScaledSize() * 0.8f, dc.getHeight());
                }
                else
                {
                    font = pi.getFontFactory().createFont(dc.getGlyphSource().getFamily().getName4(), dc.getGlyphSource().getScaledSize() * dc.getLineHeight(), dc.getHeight());
                }
                text = com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.toUpper(text);
                swapped = true;
            }
            // A new measuring resource is built over the shared graphics object and string format
            // for each call, and the finally block disposes it.
            com.belvovio.signature.internal.c.a.s.i.common.CachedFontResource fontDescriptor = new com.belvovio.signature.internal.c.a.s.i.common.CachedFontResource(graphics, stringFormat);
            try
            {
                // When the text starts with a break character, the whole string is measured at
                // once. Its width is scaled by 0.875 and then rounded half-to-even to a multiple
                // of 1/8. Example: width 10 gives 8.75, times 8 gives 70, and 70/8 gives 8.75.
                if (text.length() > 0 && com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.Assignment.isBreakChar(text.charAt(0)))
                {
                    final float LINE_BREAK_FACTOR = 0.875f;
                    com.belvovio.signature.internal.c.a.s.i.codec.SizeF partSize = fontDescriptor.resolveFont(text, font).copy();
                    size.setWidth((float)com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.roundToEven(partSize.getWidth() * LINE_BREAK_FACTOR * 8.0f) / 8.0f);
                    size.setHeight(partSize.getHeight());
                }
                else
                {
                    // Otherwise each character is measured on its own and the widths are summed,
                    // while the height is the tallest character. At font size 10 or below, each
                    // width is first rounded to 1/8: 3.3 times 8 gives 26.4, which rounds to 26,
                    // giving 3.25.
                    for (int i = 0; i < text.length(); i++)
                    {
                        com.belvovio.signature.internal.c.a.s.i.codec.SizeF partSize = fontDescriptor.resolveFont(com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.repeat(text.charAt(i), 1), font).copy();
                        if (font.getSize() > 10f)
                        {
                            size.setWidth(size.getWidth() + partSize.getWidth());
                        }
                        else
                        {
                            size.setWidth(size.getWidth() + (float)com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.roundToEven(partSize.getWidth() * 8.0f) / 8.0f);
                        }
                        if (partSize.getHeight() > size.getHeight())
                        {
                            size.setHeight(partSize.getHeight());
                        }
                    }
                }
            }
            finally
            {
                if (fontDescriptor != null) fontDescriptor.dispose();
            }
        }
        catch (Throwable e)
        {
            if (swapped)
            {
                com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.toLower(text);
            }
            throw e;
        }
        // The local text is lowercased again before the characters are counted below.
        if (swapped)
        {
            text = com.belvovio.signature.internal.chart.layout.engine.ms.System.StringUtils.toLower(text);
        }
        // The adjustment runs when the spacing magnitude exceeds 0.005 or a cached height is set.
        // Zero-width characters are not counted. A cached height replaces the measured width with
        // cachedHeight times the count, and then spacing times the count is added. Example: cached
        // height 5, 4 counted characters and spacing 0.5 give 20 + 2 = 22.
        if (text.length() > 0 && (com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.abs(pi.getSpacing()) > 0.005 || !com.belvovio.signature.internal.chart.layout.engine.ms.System.DoubleUtils.isNaN(pi.getCachedHeight())))
        {
            int len = 0;
            for (int i = 0; i < text.length(); i++)
            {
                if (!com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.Assignment.isZeroWidth(text.charAt(i)))
                {
                    len++;
                }
            }
            if (!com.belvovio.signature.internal.chart.layout.engine.ms.System.DoubleUtils.isNaN(pi.getCachedHeight()))
            {
                size.setWidth(pi.getCachedHeight() * (float)len);
            }
            size.setWidth(size.getWidth() + len * pi.getSpacing());
        }
        return size;
    }

    public abstract void renderText(String text, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds, ScanIterator pi);

    /**
     * The hyperlink, prepare, finish, group and flush hooks do nothing here. Subclasses override
     * the ones they need.
     */
    public void beginHyperlink(HyperlinkAction action)
    {
    }

    public void onPrepare()
    {
    }

    public void endHyperlink(HyperlinkAction action)
    {
    }

    public void onFinish()
    {
    }

    public void onBeginGroup()
    {
    }

    public void onEndGroup()
    {
    }

    public void onFlush()
    {
    }

    public abstract void renderPicture(PictureData image, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle destRect, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle srcRect, ClipRegion clipRegion);

    /**
     * Uses the image's own x, y, width and height as the source rectangle, so the whole image is
     * drawn into destRect.
     */
    public void renderPicture(PictureData image, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle destRect, ClipRegion clipRegion)
    {
        renderPicture(image, destRect.copy(), new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(image.getX(), image.getY(), image.getWidth(), image.getHeight()), clipRegion);
    }

    abstract com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getBounds();

    abstract void setBounds(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle value);

    @Override
    public final void dispose()
    {
        // Any pending matrix is flushed before the graphics object is released.
        // disposeResources(true) then frees the owned graphics object and bitmap.
        flushPendingMatrix();
        disposeResources(true);
        com.belvovio.signature.internal.chart.layout.engine.ms.System.Discard.discard(this);
    }

    @Override
    protected void finalize() throws Throwable
    {
        try
        {
            // Passes false, so finalization only marks the instance disposed and does not call
            // dispose on the graphics object or the bitmap.
            disposeResources(false);
        }
        finally
        {
            super.finalize();
        }
    }

    /**
     * Builds strikethrough bars and draws them with renderPath. The bar thickness is 6% of the
     * baseline, and bars sit at 72% of the baseline below the top. Example: baseline 20 gives
     * thickness 1.2; type 1 draws one bar at y+14.4, and type 2 draws two bars at y+13.2 and
     * y+15.6.
     */
    protected final void renderDecoration(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle bounds, float baseline, ScanIterator pi, boolean effect)
    {
        float y = bounds.getY();
        float x = bounds.getX();
        if (effect)
        {
            // For the effect pass, the origin is shifted along the unit direction by fontSize/15.
            // Example: font size 30 moves it 2 units along that direction.
            com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF direction = getUnitDirection().copy();
            x += direction.getX() * pi.getFontSize() / 15f;
            y += direction.getY() * pi.getFontSize() / 15f;
        }
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath path = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath(1);
        float w = baseline * 0.06f;
        switch (pi.getStrikethroughType())
        {
            case 1:
                path.addRectangle(new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(x, y + baseline * 0.72f, bounds.getWidth(), w));
                break;
            case 2:
                path.addRectangle(new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(x, y + baseline * 0.72f - w, bounds.getWidth(), w));
                path.addRectangle(new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(x, y + baseline * 0.72f + w, bounds.getWidth(), w));
                break;
            // Any other strikethrough type adds no bars, but the empty path is still passed to
            // renderPath.
            default:
                break;
        }
        if (effect)
        {
            // Without border info, the stroke stays null. Otherwise a cloned border gets the
            // effect metrics, so the original border is left unchanged.
            LineFormat2 border = null;
            if (pi.getBorderInfo() != null)
            {
                border = pi.cloneBorder(pi.getBorderInfo());
                border.applyEffect(pi.getEffectMetrics().copyOf());
            }
            renderPath(path, border, pi.newFontDescriptor(pi.getEffectMetrics().copyOf()));
        }
        else
        {
            renderPath(path, pi.getBorderInfo(), pi.getFontDescriptor());
        }
    }

    final com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF getUnitDirection()
    {
        // Recomputes only when the cached vector is effectively zero. The method inverts the base
        // transform, maps the point (1,1) through it and normalizes the result. Example: an
        // identity base gives (1,1), length √2, so the direction is about (0.7071, 0.7071).
        if (com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.abs(this.unitDirection.getX()) + com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.abs(this.unitDirection.getY()) < 1e-05)
        {
            com.belvovio.signature.internal.chart.layout.engine.imaging.matrix.Matrix m = createBaseTransform().copy();
            m = com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.MatrixConversions.invert(m);
            com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF[] points = new com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF[] { new com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF(1f, 1f) };
            com.belvovio.signature.internal.chart.layout.engine.imaging.propertystorage.MatrixConversions.transformPoints(m, points);
            double length = com.belvovio.signature.internal.chart.layout.engine.ms.System.MathUtils.sqrt(points[0].getX() * points[0].getX() + points[0].getY() * points[0].getY());
            this.unitDirection = new com.belvovio.signature.internal.chart.layout.engine.imaging.codec.PointF((float)(points[0].getX() / length), (float)(points[0].getY() / length));
        }
        return this.unitDirection;
    }

    final void flushPendingMatrix()
    {
        // Applies the pending matrix only when the graphics object is not owned and a pending
        // matrix is set.
        if (!this.ownsGraphics && this.pendingMatrix != null)
        {
            this.graphics.setTransform(this.pendingMatrix);
        }
    }

    final void setQuality(boolean high)
    {
        // Selects hint 4 for high quality and hint 3 otherwise.
        this.graphics.setTextRenderingHint(high ? 4 : 3);
    }

    /**
     * Scales the font's measured height by the family's ascent-to-line-height ratio at dc's
     * height. Example: a measured height of 20 with ascent 1500 and line height 2000 gives 15.
     */
    protected static float measureLineHeight(TextRunKey dc, com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer g)
    {
        com.belvovio.signature.internal.c.a.s.i.codec.FontFamily family = dc.getGlyphSource().getFamily();
        return dc.getGlyphSource().measureHeight(g) * family.getAscent2(dc.getHeight()) / family.getLineHeight(dc.getHeight());
    }

    static com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor dimColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor color)
    {
        // Keeps red, green and blue and scales alpha by 98/255 before TypeHelper.toInt. Example:
        // alpha 255 gives 98, and alpha 0 stays 0.
        return com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.fromArgbParts(com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.toInt(((color.getAlpha() & 255) / 255d * 98d / 255d) * 255f, 14), color.getRed() & 255, color.getGreen() & 255, color.getBlue() & 255);
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap getBitmap()
    {
        return this.bitmap;
    }

    public final com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer getGraphics()
    {
        return this.graphics;
    }

    /**
     * Owned resources are released only when disposing is true. The disposed flag is set in either
     * case, so later calls do nothing.
     */
    protected void disposeResources(boolean disposing)
    {
        if (!this.disposed)
        {
            if (disposing)
            {
                if (this.ownsGraphics)
                {
                    this.graphics.dispose();
                }
                if (this.ownsBitmap)
                {
                    this.bitmap.dispose();
                }
            }
            this.disposed = true;
        }
    }
}
