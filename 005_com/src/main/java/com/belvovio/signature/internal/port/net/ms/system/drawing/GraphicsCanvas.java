/*
 * Measures strings for layout and keeps the clip, transform, compositing and interpolation state
 * of a Java2D-backed drawing surface. measureTextBounds cleans the text, breaks it into lines with
 * LineBreaker, and then adjusts the widest line's width with several font-dependent corrections
 * before converting units and clamping to the layout box. Clip changes go through applyClipArea,
 * which stores the untransformed area and the transform state in savedState's start region and the
 * page-transformed result in its end region. The native clip is then reset to a base clip and
 * intersected with the end region. Transform helpers delegate to multiplyTransform with an order
 * argument, and compositing and interpolation settings are stored as rendering hints on the native
 * Graphics2D.
 */
package com.belvovio.signature.internal.port.net.ms.system.drawing;

import com.belvovio.signature.internal.port.net.ms.core.platform.drawing.GraphicsUnits;
import com.belvovio.signature.internal.port.net.ms.core.platform.drawing.geometry.ShapeConverter;
import com.belvovio.signature.internal.port.net.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.port.net.ms.system.drawing.drawing2d.ClipProvider;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.port.net.ms.system.drawing.text.LayoutLine;
import com.belvovio.signature.internal.port.net.ms.system.drawing.text.LineBreaker;

import java.awt.AlphaComposite;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends RenderContext {
    private int pixelOffsetMode = 0;
    private Integer interpolationMode = 3;
    private Integer compositingQuality = 0;
    /**
     * Holds a start region (the clip as given, before the page transform) and an end region (the
     * clip in device space that is applied to the native graphics), plus the transform, page unit
     * and page scale recorded when the clip was last set.
     */
    private SavedState savedState;
    /**
     * Base clip set on the native graphics by applyClipState when no clipProvider is present.
     */
    Rectangle clipBounds;

    class Line {
        List<TextRun> runs = new ArrayList<>();
        List<Float> tabWidths = new ArrayList<>();
        TextRun lastSegment = null;
        float width = 0.0F;

        @Override
        public String toString() {
            // With width 10 and tab widths 5 and 3 this yields "line: width=10.0 tabs widthes:
            // 0-5.0 1-3.0 ".
            String res = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); i++) {
                res = res + i + "-" + tabWidths.get(i) + " ";
            }
            return res;
        }
    }

    class TextRun {
        float x = 0.0F;
        float y = 0.0F;
        float width = 0.0F;
        float height = 0.0F;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Sets the run's final position and flags it as placed.
         */
        public void markPrinted(float newX, float y) {
            x = newX;
            this.y = y;
            printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text
                    + "], tabbed=" + tabbed;
        }
    }

    /**
     * Returns the width and height the text needs inside a layoutWidth by layoutHeight box.
     * fitCounts, if given, receives the line count and characters consumed. nested stops the
     * italic comparison from recursing again, rawUnits skips font resolution and unit conversion,
     * and allowGlyphMeasure enables the separate Indic measurement path.
     */
    private SizeF measureTextBounds(String text, Font2 font, StringFormat stringFormat, float layoutWidth,
            float layoutHeight, int[] fitCounts, boolean nested, boolean rawUnits, boolean allowGlyphMeasure) {
        // The current hint is restored in the finally block, so the reset below only lasts for
        // this measurement, even if an exception is thrown.
        int textRenderingHint = getTextRenderingHint();
        try {
            if (textRenderingHint == 0) {
                resetTextHints();
            }
            // Zeroed first so that every early return reports zero lines and zero characters.
            if (fitCounts != null) {
                fitCounts[0] = 0;
                fitCounts[1] = 0;
            }
            if (text == null || text.isEmpty()) {
                return SizeF.EMPTY.copy();
            }
            // The cleaning steps run in order: the fallback font is resolved for the text, NUL
            // chars are stripped, duplicate marks are removed, and then the pictorial-font mapping
            // and the Calibri spacing fix are applied by font name.
            if (font != null && !rawUnits) {
                font = resolveFont(FontFamily.fallbackFont(font, text));
                String cleaned = removeDuplicateMarks(stripNulChars(text));
                String mapped = applyPictorialFont(font.getName(), cleaned);
                text = fixCalibriSpacing(font.getName(), mapped);
                Ref ref = new Ref<>(null);
                // The Ref acts as an out parameter: when the Indic path handles the text, its size
                // is returned as is.
                if (allowGlyphMeasure && measureIndicGlyph(text, font, stringFormat, layoutWidth, layoutHeight,
                        fitCounts, nested, rawUnits, allowGlyphMeasure, ref)) {
                    return (SizeF) ref.value;
                }
            }
            // From here on font is read without a null check, so a font is required whenever these
            // paths are reached. For italic (style 2) generic-typographic text, both the italic
            // and the upright form are measured with nested set to true.
            if (!nested && stringFormat != null && stringFormat.isGenericTypographic() && font.getStyle() == 2) {
                Font2 uprightFont = new Font2(font, 0);
                if (!stringFormat.getMeasureTrailingSpaces()) {
                    text = trimTrailingWhitespace(text);
                }
                SizeF italicSize = measureTextBounds(text, font, stringFormat, layoutWidth, layoutHeight, fitCounts,
                        true, rawUnits, true);
                SizeF uprightSize = measureTextBounds(text, uprightFont, stringFormat, layoutWidth, layoutHeight,
                        fitCounts, true, rawUnits, true);
                if (stringFormat.isVertical()) {
                    // If the upright size is no more than 1 unit larger than the italic size, the
                    // upright size wins. Otherwise a quarter of the font size is removed from the
                    // italic size. For example, italic width 40, upright width 42 and size 12:
                    // since 42 > 41, the result is 40 - 3 = 37.
                    if (uprightSize.getHeight() <= italicSize.getHeight() + 1.0f) {
                        return uprightSize;
                    }
                    italicSize.setHeight(italicSize.getHeight() - (font.getNativeObject().getSize() / 4.0f));
                    return italicSize;
                } else if (uprightSize.getWidth() <= italicSize.getWidth() + 1.0f) {
                    return uprightSize;
                } else {
                    italicSize.setWidth(italicSize.getWidth() - (font.getSize() / 4.0f));
                    return italicSize;
                }
            }
            // Checked again because the cleaning steps above can reduce the text to nothing.
            if (text == null || text.isEmpty()) {
                return SizeF.EMPTY.copy();
            }
            // Text with custom tabs is laid out word by word into lines and measured from their
            // bounds; vertical formats swap width and height.
            if (hasCustomTabs(text, stringFormat)) {
                ArrayList lines = new ArrayList<>();
                RectangleF layoutRect = new RectangleF(0.0f, 0.0f, layoutWidth, layoutHeight);
                // layoutWords returns the next start index, negative once the text is consumed
                for (int i = 0; i >= 0; i = layoutWords(text, lines, i, font, layoutRect, stringFormat)) {
                }
                RectangleF bounds = measureBounds(lines, layoutWidth, layoutHeight);
                if (stringFormat.isVertical()) {
                    return new SizeF(bounds.getHeight(), bounds.getWidth());
                }
                return new SizeF(bounds.getWidth(), bounds.getHeight());
            }
            // A non-positive width is treated as unbounded, about Integer.MAX_VALUE as a float.
            if (layoutWidth <= 0.0f) {
                layoutWidth = 2.1474836E9f;
            }
            // Bold italic is measured without the italic bit: style 3 becomes 3 & ~2 = 1.
            if (font != null && font.getItalic() && font.getBold()) {
                font = new Font2(font, font.getStyle() & ~2);
            }
            // When the font unit differs from the page unit, each layout dimension below MAX_VALUE
            // is divided by the DPI conversion factor; unbounded dimensions keep a scale of 1.
            SizeF scale = new SizeF(1.0f, 1.0f);
            if (!rawUnits && font != null && font.getUnit() != getPageUnit()) {
                scale = new SizeF(layoutWidth >= MAX_VALUE ? 1.0f
                        : 1.0f / GraphicsUnits.convertDpi(1.0f, GraphicsUnits.getSystemDpiX(), getDpiX()),
                        layoutHeight >= MAX_VALUE ? 1.0f
                        : 1.0f / GraphicsUnits.convertDpi(1.0f, GraphicsUnits.getSystemDpiY(), getDpiY()));
            }
            // The last argument selects raw units (0) or converted units (1).
            LineBreaker lineBreaker = new LineBreaker(this, text, font, getNativeObject().getFontRenderContext(),
                    stringFormat, layoutWidth * scale.getWidth(), layoutHeight * scale.getHeight(), rawUnits ? 0 : 1);
            int lineCount = 0;
            LayoutLine line = lineBreaker.nextLine();
            char lastChar = 0;
            float width = 0.0f;
            // Counts the lines and keeps the widest line's measured width and its last character,
            // which later sets the overhang correction.
            while (line != null) {
                lineCount++;
                float measureWidth = line.getMeasureWidth();
                if (measureWidth > width) {
                    lastChar = line.getCurLineText().charAt(line.getCurLineText().length() - 1);
                    width = measureWidth;
                }
                line = lineBreaker.nextLine();
            }
            // Kept for the bold italic formula, which starts from the width before any padding
            // correction.
            float rawWidth = width;
            // For non-typographic formats, a non-zero rendering hint removes the side padding and
            // adds the last character's overhang. Hint 0 removes only a third of the padding.
            if (stringFormat == null || !stringFormat.isGenericTypographic()) {
                if (getTextRenderingHint() != 0) {
                    float trimmed = width - LineBreaker.measureSidePadding(
                            stringFormat == null ? new StringFormat() : stringFormat,
                            getNativeObject().getFontRenderContext(), font, width);
                    width = trimmed + LineBreaker.measureLastCharOverhang(
                            stringFormat == null ? new StringFormat() : stringFormat, lastChar,
                            getNativeObject().getFontRenderContext(), font, trimmed);
                } else {
                    width -= LineBreaker.measureSidePadding(stringFormat == null ? new StringFormat() : stringFormat,
                            getNativeObject().getFontRenderContext(), font, width) / 3.0f;
                    if (getTextRenderingHint() == 0 && !isFixedWidthFont(this, font)) {
                        // The correction is avg * 1.5 - size * 0.83 and is applied only when
                        // positive. With an average width of 7 over "1", "3" and space and size
                        // 12, that is 10.5 - 9.96 = 0.54 subtracted. With an average of 6, it is
                        // negative and nothing changes.
                        float charFactor = 1.5f;
                        float sizeFactor = -0.83f;
                        float averageCharWidth = averageCharWidth(font, "13 ".toCharArray());
                        float size = font.getSize();
                        if (averageCharWidth * charFactor + size * sizeFactor > 0.0f) {
                            width -= averageCharWidth * charFactor + size * sizeFactor;
                        }
                    }
                }
            } else {
                // Typographic formats lose the full side padding. Hint 3 adds the overhang back;
                // otherwise unbounded, upright, top-level measurement gets a small widening.
                width -= LineBreaker.measureSidePadding(stringFormat, getNativeObject().getFontRenderContext(), font,
                        width);
                if (getTextRenderingHint() == 3) {
                    width += LineBreaker.measureLastCharOverhang(stringFormat, lastChar,
                            getNativeObject().getFontRenderContext(), font, width);
                } else if (!rawUnits && layoutWidth >= MAX_VALUE && !font.getItalic() && font.getStyle() != 2
                        && !nested) {
                    float maxCharWidth = (float) Font2.toNativeFont(font)
                            .getMaxCharBounds(getNativeObject().getFontRenderContext()).getWidth();
                    if (text.length() > 1 && width > maxCharWidth * 0.77f) {
                        // For example, maxCharWidth 20 and size 10 add 20 * 0.45 / (20 + 25) =
                        // 0.2.
                        width = (float) (width + maxCharWidth * 0.45 / (maxCharWidth + 2.5 * font.getSize()));
                    }
                }
            }
            // The slant is the font size times the tangent of the italic angle, taken from the
            // font derived with style 0.
            if (font.getNativeObject().deriveFont(0).getItalicAngle() != 0.0f) {
                double slant = font.getNativeObject().getSize2D()
                        * Math.tan(font.getNativeObject().getItalicAngle());
                width = (float) (width - slant);
                // Bold slanted text is recomputed instead. Typographic text uses the upright
                // string bounds plus slant * length / 9. Other text uses rawWidth minus slant *
                // (5/3 + length / 5); with slant 2 and 9 chars, that is 3.33 + 3.6 = 6.93
                // subtracted.
                if (font.getBold()) {
                    double uprightWidth = font.getNativeObject().deriveFont(0)
                            .getStringBounds(text, getNativeObject().getFontRenderContext()).getWidth();
                    if (stringFormat != null && stringFormat.isGenericTypographic()) {
                        width = (float) (uprightWidth + slant * text.length() / 9.0);
                    } else {
                        width = rawWidth - (float) (slant * 5.0 / 3.0 + slant * text.length() / 5.0);
                    }
                }
            }
            // With no lines, the size is estimated from the font. For example, size 10, descent 2
            // and leading 0 give height 12 and width 12 * 0.463 * 1.028 + 4.63, about 10.34.
            if (lineCount == 0) {
                SizeF emptySize = new SizeF(0.0f, 0.0f);
                LineMetrics lineMetrics = font.getNativeObject()
                        .getLineMetrics(text, getNativeObject().getFontRenderContext());
                emptySize.setHeight(font.getSize() + lineMetrics.getDescent() + lineMetrics.getLeading());
                emptySize.setWidth((emptySize.getHeight() * 0.463f * 1.028f) + (0.463f * font.getSize()));
                if (stringFormat != null && stringFormat.isVertical()) {
                    float swapped = emptySize.getWidth();
                    emptySize.setWidth(emptySize.getHeight());
                    emptySize.setHeight(swapped);
                }
                // A bounded layout width replaces the estimated width.
                if (layoutWidth < 2.1474836E9f) {
                    return new SizeF(layoutWidth, emptySize.getHeight());
                }
                return emptySize;
            }
            float accumulatedHeight = lineBreaker.getAccumulatedHeight();
            // Vertical text swaps width and height after measuring in line direction.
            if (stringFormat != null && stringFormat.isVertical()) {
                float swapped = accumulatedHeight;
                accumulatedHeight = width;
                width = swapped;
            }
            if (stringFormat != null && font != null && stringFormat.isGenericTypographic()
                    && font.getName().equalsIgnoreCase("Calibri")) {
                // Calibri in typographic formats gets 22% more height.
                accumulatedHeight *= 1.22f;
            }
            // Only a normal line-broken measurement reports counts; the other early-return paths
            // leave the zeros set above.
            if (fitCounts != null) {
                fitCounts[0] = lineCount;
                fitCounts[1] = lineBreaker.getCharsConsumed();
            }
            if (!rawUnits) {
                // Converts each dimension to the page unit, then rescales from system DPI to this
                // canvas's DPI.
                SizeF converted = GraphicsUnits.convertResolution(
                        new SizeF(convertUnit(width, font), convertUnit(accumulatedHeight, font)),
                        GraphicsUnits.getSystemDpiX(), GraphicsUnits.getSystemDpiY(), getDpiX(), getDpiY());
                width = converted.getWidth();
                accumulatedHeight = converted.getHeight();
            }
            // Unless NoClip is set, the result never exceeds the layout box; an unbounded width of
            // about 2.1e9 has no effect in practice.
            if (stringFormat == null || !stringFormat.getNoClip()) {
                if (width > layoutWidth) {
                    width = layoutWidth;
                }
                if (accumulatedHeight > layoutHeight) {
                    accumulatedHeight = layoutHeight;
                }
            }
            return new SizeF(width, accumulatedHeight);
        } finally {
            setTextRenderingHint(textRenderingHint);
        }
    }

    /**
     * Averages the integer widths the native font metrics report for the given characters.
     */
    private float averageCharWidth(Font2 font, char[] chars) {
        FontMetrics fontMetrics = RenderContext.getNativeGraphics(this).getFontMetrics(Font2.toNativeFont(font));
        float total = 0.0f;
        for (char ch : chars) {
            total += (float) fontMetrics.charWidth(ch);
        }
        return total / chars.length;
    }

    private float convertUnit(float value, Font2 font) {
        int pageUnit = getPageUnit();
        int unit = font.getUnit();
        // Converts from unit 2 to the page unit only when the page unit is neither 1 nor 2 and the
        // font unit is neither 2 nor 0; in every other case the value passes through unchanged.
        if (pageUnit != 2 && pageUnit != 1 && unit != 2 && unit != 0) {
            return GraphicsUnits.unitConversion(2, pageUnit, value);
        }
        return value;
    }

    /**
     * Throws ArgumentNullException2 for null, ArgumentException2 for a non-invertible matrix, and
     * otherwise multiplies its native transform in the given order.
     */
    public void multiplyMatrix(Matrix matrix, int order) {
        if (matrix == null) {
            throw new ArgumentNullException2("Value of 'matrix' cannot be null");
        } else if (matrix.isInvertible()) {
            multiplyTransform(matrix.getNativeObject(), order);
        } else {
            throw new ArgumentException2("Value of 'matrix' is invalid");
        }
    }

    /**
     * Returns the same instance, so applyClipArea transforms by the page transform itself.
     */
    private AffineTransform adjustToPixels(AffineTransform affineTransform) {
        return affineTransform;
    }

    /**
     * Makes the end region infinite and copies it to the start region. The native clip is then
     * reset to the base clip before intersecting, because Graphics2D.clip intersects with whatever
     * clip is current.
     */
    @Override
    public void resetClip() {
        savedState.getEnd().makeInfinite();
        setSavedClip(savedState.getEnd().copy());
        applyClipState();
        getNativeObject().clip(savedState.getEnd());
    }

    /**
     * Only the world matrix is reset; the stored clip regions keep their current geometry.
     */
    @Override
    public void resetTransform() {
        transformMatrix().reset();
    }

    @Override
    public void rotateTransform(float angle) {
        // Order 0 is passed as the default to the two-argument overload.
        int order = 0;
        rotateTransform(angle, order);
    }

    public void rotateTransform(float angle, int order) {
        // Angles are in degrees and converted to radians for the rotation.
        this.multiplyTransform(AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    @Override
    public void setClipPath(VectorPath vectorPath) {
        // Mode 0 replaces the current clip.
        int mode = 0;
        this.combineClipPath(vectorPath, mode);
    }

    public void combineClipPath(VectorPath vectorPath, int mode) {
        if (vectorPath == null) {
            throw new ArgumentNullException2("path");
        }
        // Passing true records the untransformed area and current transform state as the start of
        // the clip.
        applyClipArea(new Area(ShapeConverter.tryExtendedToNative(vectorPath.getPath())), mode, true);
    }

    @Override
    public Region getClipRegion() {
        // The end region is in device space after the page transform, unlike getClipState, which
        // maps it back.
        return savedState.getEnd().copy();
    }

    @Override
    public void setClipRegion(Region region) {
        // Replaces the end area with the region's geometry and mirrors a copy of it into the start
        // area.
        savedState.getEnd().getNativeArea().reset();
        savedState.getEnd().getNativeArea().add(region.getNativeArea());
        setSavedClip(savedState.getEnd().copy());
    }

    /**
     * Modes: 0 replaces, 1 intersects, 2 unites, 3 exclusive-ors, 4 subtracts the area from the
     * clip, and 5 keeps the area minus the old clip. Any other mode throws.
     */
    private void applyClipArea(Area area, int mode, boolean updateStart) {
        AffineTransform pageTransform = getPageTransform();
        if (updateStart) {
            // The start area is filled before the transform below changes area in place; Area.add
            // copies geometry, so the start keeps the untransformed shape.
            setStartArea(area);
            // The recorded page unit is later compared by getTransformedClip to decide on a DPI
            // correction.
            savedState.setState(getTransform(), getPageUnit(), getPageScale());
        }
        if (!pageTransform.isIdentity()) {
            area.transform(adjustToPixels(pageTransform));
        }
        if (mode == 0) {
            savedState.getEnd().getNativeArea().reset();
            savedState.getEnd().getNativeArea().add(area);
        } else {
            Area nativeArea = savedState.getEnd().getNativeArea();
            switch (mode) {
                case 1:
                    nativeArea.intersect(area);
                    break;
                case 2:
                    nativeArea.add(area);
                    break;
                case 3:
                    nativeArea.exclusiveOr(area);
                    break;
                case 4:
                    nativeArea.subtract(area);
                    break;
                case 5:
                    // The old clip is copied before reset so it can be subtracted. With old clip A
                    // and new area B, the result is B minus A.
                    Area previous = new Area();
                    previous.add(nativeArea);
                    nativeArea.reset();
                    nativeArea.add(area);
                    nativeArea.subtract(previous);
                    break;
                default:
                    throw new ArgumentException2();
            }
        }
        // Resets the native clip to the base clip, then intersects it with the new end region.
        applyClipState();
        getNativeObject().clip(savedState.getEnd());
    }

    @Override
    public void intersectScaledClipWithBase(Shape shape) {
        // Intersects the current native clip with the shape, leaving savedState untouched.
        getNativeObject().clip(shape);
    }

    /**
     * When set, its resolutions are used as this canvas's DPI.
     */
    RasterImage image;

    /**
     * Sets the base clip: clipBounds when there is no provider, otherwise whatever the provider
     * restores.
     */
    private void applyClipState() {
        if (clipProvider == null) {
            getNativeObject().setClip(clipBounds);
        } else {
            clipProvider.restoreClip(this);
        }
    }

    @Override
    public void translateTransform(float dx, float dy) {
        translateTransform(dx, dy, 0);
    }

    public void translateTransform(float dx, float dy, int order) {
        // Offsets are applied as a translation combined in the given order.
        multiplyTransform(AffineTransform.getTranslateInstance((double) dx, (double) dy), order);
    }

    private void setSavedClip(Region region) {
        // Clones the area so the start region shares no geometry with the region passed in.
        setStartArea((Area) region.getNativeArea().clone());
    }

    private void setStartArea(Area area) {
        // Reset followed by add makes the start region a geometric copy of area.
        savedState.getStart().getNativeArea().reset();
        savedState.getStart().getNativeArea().add(area);
    }

    private void restoreClip(Region region) {
        // Replaces the clip without touching the start state; the clone keeps the region's own
        // area from being transformed.
        applyClipArea((Area) region.getNativeArea().clone(), 0, false);
    }

    private void replaceClipPath(VectorPath vectorPath) {
        applyClipArea(new Area(ShapeConverter.tryExtendedToNative(vectorPath.getPath())), 0, false);
    }

    /**
     * Maps the end region back through the inverse page transform. When the page unit differs from
     * the one recorded with the clip, it also scales by a DPI ratio: system/canvas for non-pixel
     * units and canvas/system for pixel or display units. For example, system 96 and canvas 300
     * give 0.32 in the first case.
     */
    private Region getTransformedClip() {
        Region copy = savedState.getEnd().copy();
        AffineTransform pageTransform = getPageTransform();
        if (!pageTransform.isIdentity()) {
            Matrix wrap = Matrix.wrap(pageTransform);
            wrap.invert();
            if (savedState.getClipPageUnit() != getPageUnit() && !GraphicsUnits.unitPixelOrDisplay(getPageUnit())) {
                wrap.scale(GraphicsUnits.getSystemDpiX() / getDpiX(), GraphicsUnits.getSystemDpiY() / getDpiY());
            } else if (savedState.getClipPageUnit() != getPageUnit()
                    && GraphicsUnits.unitPixelOrDisplay(getPageUnit())) {
                wrap.scale(getDpiX() / GraphicsUnits.getSystemDpiX(), getDpiY() / GraphicsUnits.getSystemDpiY());
            }
            copy.getNativeArea().transform(wrap.getNativeObject());
        }
        return copy;
    }

    public Region getClipState() {
        // An infinite clip is returned as the INFINITE region instead of being transformed.
        if (savedState.getEnd().isInfiniteFor(this)) {
            return Region.INFINITE.copy();
        }
        return getTransformedClip();
    }

    @Override
    public int getCompositingMode() {
        // Compared by reference: only the SrcOver constant maps to 0, and any other composite maps
        // to 1.
        return getNativeObject().getComposite() == AlphaComposite.SrcOver ? 0 : 1;
    }

    @Override
    public void setCompositingMode(int mode) {
        // 0 selects SrcOver; any other value selects Src.
        getNativeObject().setComposite(mode == 0 ? AlphaComposite.SrcOver : AlphaComposite.Src);
    }

    @Override
    public int getCompositingQuality() {
        // Returns the stored value, which setCompositingQuality sets to -1 for unknown inputs.
        return this.compositingQuality;
    }

    @Override
    public void setCompositingQuality(int quality) {
        RenderingHints renderingHints = getNativeObject().getRenderingHints();
        // 0, 3 and 4 map to the default alpha interpolation, 1 to speed and 2 to quality. Other
        // values store -1 but still write the hints back unchanged.
        switch (quality) {
            case 0:
            case 3:
            case 4:
                renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                        RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT);
                this.compositingQuality = quality;
                break;
            case 1:
                renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                        RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);
                this.compositingQuality = quality;
                break;
            case 2:
                renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                        RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
                this.compositingQuality = quality;
                break;
            default:
                this.compositingQuality = -1;
                break;
        }
        getNativeObject().setRenderingHints(renderingHints);
    }

    @Override
    public float getDpiX() {
        // Resolution comes from the target image if there is one, otherwise from the default
        // screen resolution.
        if (image != null) return image.getHorizontalResolution();
        return GraphicsUnits.getDefaultScreenResolution();
    }

    @Override
    public float getDpiY() {
        if (image != null) return image.getVerticalResolution();
        return GraphicsUnits.getDefaultScreenResolution();
    }

    /**
     * Derives the mode from the native hint and updates the stored field as a side effect.
     * Bilinear keeps a stored 3, 6 or 2 and otherwise becomes 3; bicubic keeps 4, 7 or 1 and
     * otherwise becomes 4; nearest neighbour gives 5, and anything else gives 0.
     */
    @Override
    public int getInterpolationMode() {
        RenderingHints renderingHints = getNativeObject().getRenderingHints();
        if (renderingHints.containsKey(RenderingHints.KEY_INTERPOLATION)) {
            Object hint = renderingHints.get(RenderingHints.KEY_INTERPOLATION);
            if (hint == RenderingHints.VALUE_INTERPOLATION_BILINEAR) {
                if (interpolationMode.intValue() == 3 || interpolationMode.intValue() == 6
                        || interpolationMode.intValue() == 2) {
                    return interpolationMode;
                }
                interpolationMode = 3;
            } else if (hint == RenderingHints.VALUE_INTERPOLATION_BICUBIC) {
                if (interpolationMode.intValue() == 4 || interpolationMode.intValue() == 7
                        || interpolationMode.intValue() == 1) {
                    return interpolationMode;
                }
                interpolationMode = 4;
            } else if (hint == RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR) {
                interpolationMode = 5;
            } else {
                interpolationMode = 0;
            }
        } else {
            interpolationMode = 0;
        }
        return interpolationMode;
    }

    @Override
    public void setInterpolationMode(int mode) {
        RenderingHints renderingHints = getNativeObject().getRenderingHints();
        // 0 and 1 are stored as 3 and 2 is stored as 7, so setInterpolationMode(2) followed by
        // getInterpolationMode returns 7. -1 and unknown values throw.
        switch (mode) {
            case -1:
                throw new ArgumentException2();
            case 0:
            case 1:
            case 3:
            case 6:
                this.interpolationMode = (mode == 1 || mode == 0) ? 3 : mode;
                renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                break;
            case 2:
            case 4:
            case 7:
                this.interpolationMode = mode == 2 ? 7 : mode;
                renderingHints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                break;
            case 5:
                this.interpolationMode = mode;
                renderingHints.put(RenderingHints.KEY_INTERPOLATION,
                        RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                break;
            default:
                throw new ArgumentException2();
        }
        getNativeObject().setRenderingHints(renderingHints);
    }

    /**
     * Layout dimensions at or above this value are treated as unbounded by measureTextBounds.
     */
    static int MAX_VALUE = 999999;

    /**
     * Combined with the page unit and world transform in getPageTransform.
     */
    private float pageScale = 1.0f;

    @Override
    public float getPageScale() {
        return this.pageScale;
    }

    @Override
    public void setPageScale(float pageScale) {
        this.pageScale = pageScale;
    }

    private int pageUnit = 1;

    @Override
    public int getPageUnit() {
        return this.pageUnit;
    }

    @Override
    public void setPageUnit(int pageUnit) {
        // 0 is rejected; any other integer is stored without further checks.
        if (pageUnit == 0) {
            throw new ArgumentException2("Bad argument", "value");
        }
        this.pageUnit = pageUnit;
    }

    /**
     * The page transform maps world coordinates to device space and is what applyClipArea applies
     * to new clip areas.
     */
    AffineTransform getPageTransform() {
        return GraphicsUnits.getFinalTransform(getTransform().getNativeObject(), getPageUnit(), getPageScale());
    }

    /**
     * When null, applyClipState falls back to clipBounds.
     */
    private ClipProvider clipProvider = null;

    @Override
    public int getPixelOffsetMode() {
        // Returns the field as initialised to 0.
        return this.pixelOffsetMode;
    }
}
