/*
 * Renders shapes, images and styled text onto a raster bitmap through the inherited graphics
 * object, scaling reference coordinates to the bitmap's pixel size. setTransform combines each
 * caller matrix with that scale and subtracts the translation captured on its first call. The
 * constructor makes that first call with an identity matrix, so every later transform shares the
 * same offset. drawString splits small-caps text into runs and hands each run to drawStyledText.
 * drawStyledText builds a glyph outline path and fills it with a shadow, a two-tone offset or
 * plain rendering, then adds border and strikethrough as the font state asks. drawShape and
 * drawStyledText dispose the brushes, pens and path they create.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontFamily;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.Pen;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.StrokeDefaults;
import com.belvovio.signature.internal.c.a.s.i.codec.TextureBrush2;
import com.belvovio.signature.internal.c.a.s.i.codec.TransformedPaint;
import com.belvovio.signature.internal.c.a.s.i.collation.TextElementEnumerator;
import com.belvovio.signature.internal.text.collation.TextElements;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.font.CharRange;
import com.belvovio.signature.internal.c.a.s.i.geometry.TransformMatrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.CharClassifier;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.MatrixUtils;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ThumbnailHelper;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.CharClass;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

final class TextPainter extends ElementRenderer {
    /**
     * Bitmap size in pixels, read once; the device size getters and the resolution used for border
     * thickness derive from it.
     */
    private final float pageWidth;
    private final float pageHeight;

    /**
     * Pixels per reference unit multiplied by 576; the graphics scale is scaleX / 576. For a
     * 1000-pixel-wide bitmap and refWidth 500, scaleX is 1152 and each reference unit becomes 2
     * pixels.
     */
    private final float scaleX;

    private final float scaleY;

    /**
     * Together with offsetY, subtracted from the first transform's translation when deltaX and
     * deltaY are captured.
     */
    private float baseX;

    private float offsetY;

    /**
     * Angle passed to the pair of opposite rotations that bracket the scaling in setTransform.
     */
    private float originX;

    /**
     * Set once the first transform's translation has been stored in deltaX and deltaY; every later
     * transform is shifted back by that same pair.
     */
    private boolean deltaComputed;
    private float deltaX;
    private float deltaY;

    /**
     * Copy of the last non-null matrix given to setTransform, before scaling; null while the
     * scale-only matrix is in use.
     */
    private TransformMatrix currentShape;

    /**
     * refWidth and refHeight must be nonzero for the scales to be finite. The closing setTransform
     * call is the first, so it fixes deltaX and deltaY from an identity matrix.
     */
    public TextPainter(RasterBitmap owner, float refWidth, float refHeight) {
        super(owner);

        pageWidth = owner.getWidth();
        pageHeight = owner.getHeight();

        scaleX = (owner.getWidth() * 576) / refWidth;
        scaleY = (owner.getHeight() * 576) / refHeight;

        setTransform(new TransformMatrix());
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public int getDeviceWidth() {
        // Converts the bitmap width back to reference units: in the example above 1000 * 576 /
        // 1152 gives 500, the reference width.
        return TypeHelper.roundTo(pageWidth * 576.0 / scaleX, 14);
    }

    @Override
    public int getDeviceHeight() {
        return TypeHelper.roundTo(pageHeight * 576.0 / scaleY, 14);
    }


    @Override
    protected TransformMatrix getTransform() {
        return currentShape;
    }

    @Override
    protected void setTransform(TransformMatrix value) {
        // A non-null matrix is stored as a copy and a second copy is converted for the graphics
        // object.
        if (value != null) {
            currentShape = value.copy();
            graphics.setTransform(MatrixUtils.toNative(value.copy()));
            graphics.rotateTransform(-originX, 1);
            // The reference-to-pixel scale is applied after the caller's matrix, between opposite
            // rotations by originX.
            graphics.scaleTransform(getScaleX() / 576f, getScaleY() / 576f, 1);
            graphics.rotateTransform(originX, 1);

            // The translation of the first transform is remembered and removed from all later ones
            if (!deltaComputed) {
                // Array elements 4 and 5 of the matrix are its x and y translation, the same
                // layout used by the Matrix constructors below.
                deltaX = graphics.getTransform().toArray()[4] - baseX;
                deltaY = graphics.getTransform().toArray()[5] - offsetY;

                deltaComputed = true;
            }

            // Shifts by the stored delta on every call, including the call that captured it.
            graphics.translateTransform(-deltaX, -deltaY, 1);
        } else {
            // null selects a pure scale with no translation and no delta, and getTransform then
            // returns null.
            currentShape = null;
            graphics.setTransform(new Matrix(getScaleX() / 576f, 0, 0, getScaleY() / 576f, 0, 0));
        }

        // Runs on both branches so the base renderer sees every change.
        onTransformChanged();
    }


    @Override
    public void drawShape(DrawingPath path, LineFormat2 outline, ShapeFill fill) {
        TransformedPaint textureBrush = null;
        Pen pen = null;

        try {
            // Fill kind 0 means no fill; otherwise the fill renderer builds the brush for this
            // path and renderer.
            if (fill != null && fill.getFillKind() != 0) {
                ShapeRenderer3 fr = new ShapeRenderer3(fill, path, this);
                textureBrush = fr.getMask();

                if (TypeHelper.isInstance(textureBrush, TextureBrush2.class)) {
                    // Unless pattern style is -1, a texture brush is adjusted by the reciprocal of
                    // the current x and y scale (matrix elements 0 and 3), e.g. 0.5 under a 2x
                    // scale.
                    if (fill.getPatternStyle2() != -1) {
                        ((TextureBrush2) textureBrush).translate3(1f / graphics.getTransform().toArray()[0], 1f / graphics.getTransform().toArray()[3]);
                    }
                }

                graphics.fillPath(textureBrush, path);
            }

            // The outline is drawn after the fill so it lies on top of it.
            if (outline != null && outline.isVisible()) {
                pen = outline.toPen();

                graphics.drawPath(pen, path);
            }
        } finally {
            // Runs even when painting throws, so the brush and pen are released on every path.
            if (textureBrush != null) {
                textureBrush.dispose();
            }

            if (pen != null) {
                pen.dispose();
            }
        }
    }

    @Override
    public void drawImage(PictureData decoder, FloatRectangle srcRect, FloatRectangle destRect, ClipRegion clip) {
        // decoder must be an ImageSource or the cast throws ClassCastException.
        graphics.drawImage(((ImageSource) decoder).getImageCopy(), srcRect.copy(), destRect.copy(), 2);
    }


    @Override
    public void drawString(String text, FloatRectangle layout, FontState fontState) {
        // Null or empty text draws nothing.
        if (StringUtils.isNullOrEmpty(text)) {
            return;
        }

        TextRunKey gdiFont = fontState.createFontObject();

        // With cap type 1, the text is split into runs where isRtlChar stays the same. Runs where
        // it is false are upper-cased and drawn with a font resized by the line height. For
        // example, "AbC" gives the runs "A", "b" and "C".
        if (fontState.getCapType() != 1) {
            drawStyledText(text, layout.copy(), fontState, gdiFont);
        } else {
            // The caps font is a clone, so resizing it leaves fontState unchanged; a zero line
            // height keeps the original size. With size 20 and line height 0.7, runs without
            // uppercase letters are drawn at 14.
            FontState capsFont = fontState.cloneSelf();

            if (!DoubleUtils.isZero(gdiFont.getLineHeight())) {
                capsFont.setFontSize(capsFont.getFontSize() * gdiFont.getLineHeight());
            }

            TextRunKey capsFontObject = capsFont.createFontObject();

            ManagedStringBuilder part = new ManagedStringBuilder(text.length());

            // True for an uppercase letter, so uppercase runs keep the original font and object.
            boolean useCaps = isRtlChar(text, 0);

            for (int i = 0; i < text.length(); ) {
                // Takes at least one character, then every following one with the same
                // classification.
                do {
                    part.appendChar(text.charAt(i++));
                } while (i < text.length() && useCaps == isRtlChar(text, i));

                FontState currentFont;
                TextRunKey currentFontObject;
                String currentText;

                if (!useCaps) {
                    currentText = StringUtils.toUpperInvariant(part.toString());
                    currentFont = capsFont;
                    currentFontObject = capsFontObject;
                } else {
                    currentText = part.toString();
                    currentFont = fontState;
                    currentFontObject = gdiFont;
                }

                // Measured before drawing so the layout can later be moved by this run's width;
                // each run is drawn with a copy of layout.
                SizeF textSize = measureString(currentText, currentFont).copy();

                // Draw the text
                drawStyledText(currentText, layout.copy(), currentFont, currentFontObject);

                // Move the layout past the drawn part
                if (i < text.length()) {
                    layout.offset(textSize.getWidth(), 0);

                    // The last run never moves the layout; for the others the next run's class
                    // comes from its first character and part is emptied.
                    useCaps = isRtlChar(text, i);

                    part.remove(0, part.getLength());
                }
            }
        }
    }

    /**
     * True only for a character that is both a letter and uppercase; digits, spaces and
     * punctuation give false.
     */
    private static boolean isRtlChar(String str, int index) {
        char c = str.charAt(index);
        return CharClass.isLetter(c) && CharClass.isUpperCaseLetter(c);
    }


    private void drawText(DrawingPath path, String text, FontFamily oemFontFamily, int oemFontStyle, float oemFontSize, PointF firstCharPos) {
        drawTextRun(path, text, oemFontFamily, oemFontStyle, oemFontSize, firstCharPos.copy(), null);
    }

    private void drawTextRun(
            DrawingPath path,
            String text,
            FontFamily oemFontFamily,
            int oemFontStyle,
            float oemFontSize,
            PointF firstCharPos,
            float[] arrCharInfo) {
        // Without positions the whole string goes into the path at firstCharPos with the shared
        // stringFormat.
        if (arrCharInfo == null) {
            path.appendText(text, oemFontFamily, oemFontStyle, oemFontSize, firstCharPos.copy(), stringFormat);
        } else {
            // Values must match characters one to one; a mismatch throws
            // InvalidOperationException2 before anything is added.
            if (text.length() != arrCharInfo.length) {
                throw new InvalidOperationException2();
            }

            // Each character is placed at its own explicit x position
            for (int i = 0; i < arrCharInfo.length; ++i) {
                // Each character becomes its own path string at x = arrCharInfo[i] and the shared
                // y, so the values are used as x positions.
                path.appendText(CharClass.toStringChar(text.charAt(i)), oemFontFamily, oemFontStyle, oemFontSize, new PointF(arrCharInfo[i], firstCharPos.getY()).copy(), stringFormat);
            }
        }
    }


    /**
     * Adds the text's glyph outlines to a path, then fills and strokes it with shadow, two-tone
     * offset or plain rendering. It also moves layout up for ascent and escapement before drawing,
     * and disposes the path, brush and border pen at the end.
     */
    private void drawStyledText(String t, FloatRectangle layout, FontState fontState, TextRunKey gdiFont) {
        boolean simpleText = true;

        // 61440 is 0xF000; a single character below it in one of the four listed symbol families
        // is moved into that range, so 'A' (0x41) becomes 0xF041.
        if (t.length() == 1 && t.charAt(0) < 61440) {
            // Symbol fonts address their glyphs in the U+F000 range
            if (gdiFont.getGlyphSource().getFamily().getName4().equalsIgnoreCase("Wingdings")
                    || gdiFont.getGlyphSource().getFamily().getName4().equalsIgnoreCase("Wingdings 2")
                    || gdiFont.getGlyphSource().getFamily().getName4().equalsIgnoreCase("Wingdings 3")
                    || gdiFont.getGlyphSource().getFamily().getName4().equalsIgnoreCase("Webdings")) {
                char newChar = (char) (t.charAt(0) + 61440);
                t = String.valueOf(newChar);
            }
        }

        // Handle reversal
        if (t.length() > 2 && t.charAt(0) == 0x202D && t.charAt(t.length() - 1) == 0x202C) {
            // simpleText false keeps reversed text off the string-drawing route further down.
            simpleText = false;

            ManagedStringBuilder stripped = new ManagedStringBuilder();
            int index = 0;
            // The outer loop only looks for any of the four control characters; since t starts
            // with U+202D it matches at index 0. The inner pass then copies all other characters,
            // so U+202D, 'a', 'b', U+202C becomes "ab".
            while (index < t.length()) {
                if (t.charAt(index) != '\u200d' && t.charAt(index) != '\u202d' && t.charAt(index) != '\u202e'
                        && t.charAt(index) != '\u202c') {
                    index++;
                    continue;
                }

                // Drop the joiner and direction control characters
                for (int j = 0; j < t.length(); j++) {
                    if (t.charAt(j) != '\u200d' && t.charAt(j) != '\u202d' && t.charAt(j) != '\u202e'
                            && t.charAt(j) != '\u202c') {
                        stripped.appendChar(t.charAt(j));
                    }
                }
                t = stripped.toString();
                break;
            }

            // Inserting each text element at the front reverses element order while keeping each
            // element's characters together, so "ab" becomes "ba".
            ManagedStringBuilder rtl = new ManagedStringBuilder();
            TextElementEnumerator enumerator = TextElements.getEnumerator(t);

            while (enumerator.hasNext()) {
                rtl.insert(0, (String) enumerator.next());
            }

            t = rtl.toString();
        }

        FontSpec font = gdiFont.getGlyphSource();
        int style = font.getStyle();

        FontFamily oemFontFamily = font.getFamily();
        float oemFontSize = fontState.getFontSize();

        ShapeRenderer3 fr = new ShapeRenderer3(fontState.getFontDescriptor());
        // Without a font descriptor the default alternate stroke serves as the text brush.
        TransformedPaint brush = fontState.getFontDescriptor() != null ? fr.getMask() : StrokeDefaults.getAlternateStroke();

        // pixelsPerPoint is 72 over the bitmap resolution; at a resolution of 96 it is 0.75, and
        // the thickness rounds 0.75 * 72 = 54.
        float pixelsPerPoint = 72f
                / ThumbnailHelper.computeResolution(
                pageWidth,
                pageHeight);
        int intBorderThickness = TypeHelper.roundTo(pixelsPerPoint * 72f,
                13);

        // Thin outlines of italic text are reduced further
        if (intBorderThickness < 72
                && gdiFont.isItalic()) {
            // Scales by thickness / 72 once more: 54 becomes 54 * 0.75 = 40.5 before rounding.
            intBorderThickness = TypeHelper.roundTo((intBorderThickness
                    * (intBorderThickness / 72f)), 13);
        }

        Pen borderPen = null;
        // Without border info no pen is made and no border or border shadow is drawn.
        if (fontState.getBorderInfo() != null) {
            borderPen = fontState.getBorderInfo()
                    .toPen(intBorderThickness);
        }

        // Ascent as a share of the line height; times the measured font height it gives h, by
        // which layout is moved up.
        float emHeight = oemFontFamily.getAscent2(style)
                / ((float) oemFontFamily.getLineHeight(style));
        float h = font.measureHeight(graphics)
                * emHeight;
        // Escapement is a percentage of the font size: size 20 with escapement 30 lifts the text 6
        // more units, and a negative value lowers it.
        layout.setY(layout.getY()
                - (h + ((fontState.getFontSize()) * fontState.getEscapementUnits()) / 100f));

        // Account super/sub
        if (fontState.getEscapementUnits() != 0) {
            // Any nonzero escapement draws at two thirds of the size, e.g. 20 becomes 13.2; the
            // shift above still uses the full size.
            oemFontSize *= 0.66f;
        }

        PointF firstCharPos = layout.getLocation().copy();

        DrawingPath path = new DrawingPath(1);

        // With letter spacing or a cached height the text is added chunk by chunk
        if (t.length() > 0
                && (MathUtils.abs(fontState.getSpacing()) > 0.005 || !DoubleUtils
                .isZero(fontState.getCachedHeight()))) {
            simpleText = false;
            ManagedStringBuilder chunkText = new ManagedStringBuilder();
            int chunkStart;
            int chunkEnd;
            int charWidthIndex = 0;

            int[] chunkStartRef = {0};
            int[] chunkEndRef = {0};
            // computeTrimRange needs a non-empty t, which the condition above ensures; the range
            // skips a leading U+202D and a trailing U+202C.
            computeTrimRange(t, chunkStartRef, chunkEndRef);
            chunkStart = chunkStartRef[0];
            chunkEnd = chunkEndRef[0];

            // Each pass first flushes the pending chunk if the range is used up or the next
            // character is not a split character, then appends one character. A chunk is thus one
            // character plus the split characters after it. The loop ends once nothing was pending
            // and nothing was appended.
            do {
                if ((chunkStart == chunkEnd || !CharClassifier.isSplitChar(t.charAt(chunkStart)))
                        && chunkText.getLength() > 0) {
                    String chunk;
                    chunk = chunkText.toString();
                    chunkText.remove(0, chunkText.getLength());
                    // With explicit values, a chunk takes consecutive entries from getCharWidths
                    // starting at charWidthIndex and firstCharPos is not moved. The index advances
                    // by the chunk's length, including any joiners added below.
                    if (fontState.getCharWidths() != null) {
                        float[] arrCharInfo = new float[chunk.length()];

                        SystemArray.copy(SystemArray.wrap(fontState.getCharWidths()), charWidthIndex,
                                SystemArray.wrap(arrCharInfo), 0, chunk.length());

                        drawTextRun(path, chunk, oemFontFamily, style, oemFontSize,
                                firstCharPos.copy(), arrCharInfo);

                        charWidthIndex += chunk.length();
                    } else {
                        // Otherwise the pen position advances by the measured width of the chunk.
                        drawText(path, chunk, oemFontFamily, style, oemFontSize, firstCharPos.copy());

                        float offset = measureString(chunk, fontState).getWidth();
                        firstCharPos.setX(firstCharPos.getX() + offset);
                    }
                }

                if (chunkStart < chunkEnd) {
                    // A character of class 4 is wrapped in U+200D on both sides before being added
                    // to the chunk.
                    if (CharClassifier.classOf(t.charAt(chunkStart)) == 4) {
                        chunkText.appendChar('\u200d');
                        chunkText.appendChar(t.charAt(chunkStart++));
                        chunkText.appendChar('\u200d');
                    } else {
                        chunkText.appendChar(t.charAt(chunkStart++));
                    }
                }
            } while (chunkText.getLength() > 0);
        } else {
            // Without spacing or a cached height the whole string is added in one run, with
            // positions when getCharWidths is set.
            drawTextRun(path, t, oemFontFamily, style, oemFontSize, firstCharPos.copy(),
                    fontState.getCharWidths());
        }


        if (fontState.hasShadowEffect()) {
            // The shadow offset is scaled by font size / 15: an offset of (1, 1) at size 15 shifts
            // the shadow by one unit each way.
            PointF shadowOffsetRel = getShadowOffset().copy();

            // Only the shadow is painted with the shifted transform
            Matrix s = graphics.getTransform();
            graphics.translateTransform(((shadowOffsetRel.getX() * oemFontSize) / 15f),
                    ((shadowOffsetRel.getY() * oemFontSize) / 15f));

            ArgbColor shadowColor = toShadowColor(fontState.getEffectMetrics()
                    .copyOf()).copyOf();
            SolidBrush2 trueShadowBrush = new SolidBrush2(shadowColor.copyOf());

            try {
                // Paint the shadow.
                SolidBrush2 itemAsSolid = TypeHelper.castTo(brush, SolidBrush2.class);

                // The glyph shadow is filled only when the text brush is solid with nonzero alpha.
                // A border pen still casts a shadow through a clone that takes the shadow brush,
                // which leaves borderPen unchanged.
                if (itemAsSolid != null) {
                    if ((itemAsSolid.getBrushData().getAlpha() & 0xFF) > 0) {
                        graphics.fillPath(trueShadowBrush, path);

                        // Italic glyphs are also stroked at 2% of the font scale, here and in each
                        // fill further down.
                        if (gdiFont.isItalic()) {
                            Pen shadowPen = new Pen(trueShadowBrush,
                                    gdiFont.getScale() * 0.02f);
                            try {
                                graphics.drawPath(shadowPen, path);
                            } finally {
                                if (shadowPen != null) {
                                    shadowPen.dispose();
                                }
                            }
                        }
                    }
                }

                if (borderPen != null) {
                    Pen shadowPen2 = (Pen) borderPen.deepClone();
                    try {
                        shadowPen2.setBrush(trueShadowBrush);
                        graphics.drawPath(shadowPen2, path);
                    } finally {
                        if (shadowPen2 != null) {
                            shadowPen2.dispose();
                        }
                    }
                }
            } finally {
                if (trueShadowBrush != null) {
                    trueShadowBrush.dispose();
                }
            }

            // Restore the transform and paint the text itself.
            graphics.setTransform(s);

            // Text and border are painted over the shadow under the restored matrix.
            graphics.fillPath(brush, path);
            if (borderPen != null) {
                graphics.drawPath(borderPen, path);
            }
        } else if (fontState.usesEffectMetrics()) {
            // Here the offset is font size / 60, a quarter of the shadow shift: (1, 1) at size 15
            // moves each copy by 0.25.
            PointF shadowOffsetAbs = getShadowOffset().copy();

            // A darker and a lighter variant of the font color
            ArgbColor fcol = fontState.getDefaultMetrics()
                    .copyOf();
            // Darker variant: each channel times 0.6 plus 0.5, so red 200 gives 120.5 before
            // rounding; alpha is kept.
            SolidBrush2 trueFontBrush1 = new SolidBrush2(ArgbColor.fromArgbParts(fcol.getAlpha() & 0xFF,
                    TypeHelper.roundTo((((fcol.getRed() & 0xFF) * 0.6) + 0.5), 14), TypeHelper.roundTo((((fcol.getGreen() & 0xFF) * 0.6) + 0.5), 14), TypeHelper.roundTo((((fcol.getBlue() & 0xFF) * 0.6) + 0.5), 14)).copyOf());

            // Lighter variant: moves each channel 40% of the way to 255, so red 200 gives 255
            // minus 33.5 before rounding.
            SolidBrush2 trueFontBrush2 = new SolidBrush2(ArgbColor.fromArgbParts(fcol.getAlpha() & 0xFF,
                    255 - TypeHelper.roundTo((((255 - (fcol.getRed() & 0xFF))
                            * 0.6) + 0.5), 14),
                    255 - TypeHelper.roundTo((((255 - (fcol.getGreen() & 0xFF))
                            * 0.6) + 0.5), 14),
                    255 - TypeHelper.roundTo((((255 - (fcol.getBlue() & 0xFF))
                            * 0.6) + 0.5), 14)).copyOf());

            // First shift left and up.
            Matrix s3 = graphics.getTransform();
            graphics.translateTransform((-shadowOffsetAbs.getX() * oemFontSize) / 60.0f,
                    (-shadowOffsetAbs.getY() * oemFontSize) / 60.0f);
            // The lighter copy goes at the negative offset, the darker one at the positive offset.
            graphics.fillPath(trueFontBrush2, path);
            if (gdiFont.isItalic()) {
                Pen darkFontPen = new Pen(trueFontBrush2,
                        gdiFont.getScale() * 0.02f);
                try {
                    graphics.drawPath(darkFontPen, path);
                } finally {
                    if (darkFontPen != null) {
                        darkFontPen.dispose();
                    }
                }
            }

            // Restoring before the second shift keeps the two offsets from adding up.
            graphics.setTransform(s3);

            // Now shift right and down.
            graphics.translateTransform((shadowOffsetAbs.getX() * oemFontSize) / 60.0f,
                    (shadowOffsetAbs.getY() * oemFontSize) / 60.0f);
            graphics.fillPath(trueFontBrush1, path);
            if (gdiFont.isItalic()) {
                Pen ltgrayFontPen = new Pen(trueFontBrush1,
                        gdiFont.getScale() * 0.02f);
                try {
                    graphics.drawPath(ltgrayFontPen, path);
                } finally {
                    if (ltgrayFontPen != null) {
                        ltgrayFontPen.dispose();
                    }
                }
            }

            // Restore global xform.
            graphics.setTransform(s3);

            // Finally draw the real font.
            graphics.fillPath(brush, path);
            if (gdiFont.isItalic()) {
                Pen borderPenEdgeShadow = new Pen(brush,
                        gdiFont.getScale() * 0.02f);
                try {
                    graphics.drawPath(borderPenEdgeShadow, path);
                } finally {
                    if (borderPenEdgeShadow != null) {
                        borderPenEdgeShadow.dispose();
                    }
                }
            }

            // Both variant brushes are made in this branch and released once all three layers are
            // drawn.
            trueFontBrush1.dispose();
            trueFontBrush2.dispose();
        } else {
            // Small-text test: the range end for 'H' must be under 300, and the size under 15 for
            // font family 4 or under 17 otherwise.
            CharRange r = gdiFont.getFontMetrics()
                    .getFace()
                    .getGlyphs()
                    .getCharRange('H');
            float ft = (fontState.getFontFamily() == 4 ? 15.0f : 17.0f);
            // Small plain text in a solid color is drawn as a string instead of a filled path
            if (simpleText && TypeHelper.isInstance(brush, SolidBrush2.class)
                    && r.getEnd() < 300 && oemFontSize < ft) {
                // Smoothing mode 3 holds while strings are drawn and is set to 4 once this branch
                // finishes.
                graphics.setSmoothingMode(3);

                // The path is emptied and then refilled by drawTextRun below, so the border drawn
                // after this branch still has the glyphs.
                path.reset();

                if (gdiFont.isItalic()) {
                    // Bit 0x01 marks italic in the style given to the fonts built below.
                    style |= 0x01;
                }

                // Only italic text under an axis-aligned positive scale (elements 0 and 3 above
                // zero, 1 and 2 zero) takes the per-element route.
                if (graphics.getTransform().toArray()[0] > 0 && graphics.getTransform().toArray()[3] > 0 && graphics.getTransform().toArray()[1] == 0 && graphics.getTransform().toArray()[2] == 0
                        && gdiFont.isItalic()) {
                    // The font is enlarged by the smaller of the two scales so it can be drawn
                    // under a unit-scale matrix.
                    FontSpec bigFont = FontSpec.create(oemFontFamily,
                            font.getSize() * MathUtils.minFloat(graphics.getTransform().toArray()[0], graphics.getTransform().toArray()[3]),
                            style);

                    Matrix itMat = graphics.getTransform();

                    // Reset the transform.
                    graphics.resetTransform();

                    // Keep the shearing and translation, drop the scale.
                    graphics.setTransform(new Matrix(1, itMat.toArray()[1], itMat.toArray()[2], 1, itMat.getTranslateX2(), itMat.getTranslateY2()));

                    // ci counts text elements and indexes both the substring and getCharWidths.
                    // Positions are multiplied by the saved x and y scale by hand, since the
                    // matrix no longer carries them.
                    int ci = 0;
                    TextElementEnumerator enumerator = TextElements.getEnumerator(t);
                    while (enumerator.hasNext()) {
                        String ch = (String) enumerator.next();
                        String cs = StringUtils.substring(t, ci, 1);
                        if (fontState.getCharWidths() != null) {
                            float[] arrCharInfo = new float[cs.length()];

                            SystemArray.copy(SystemArray.wrap(fontState.getCharWidths()), ci,
                                    SystemArray.wrap(arrCharInfo), 0, 1);

                            PointF curPos = new PointF(arrCharInfo[0] * itMat.toArray()[0],
                                    firstCharPos.getY() * itMat.toArray()[3]);

                            // Each element also goes into path so the border drawn after this
                            // branch covers it.
                            drawTextRun(path, ch, oemFontFamily, style, oemFontSize, curPos.copy(), arrCharInfo);
                            graphics.drawString(ch, bigFont, brush, curPos.copy(), stringFormat);
                        } else {
                            drawText(path, ch, oemFontFamily, style, oemFontSize, firstCharPos.copy());
                            graphics.drawString(ch, bigFont, brush,
                                    new PointF(firstCharPos.getX() * itMat.toArray()[0],
                                            firstCharPos.getY() * itMat.toArray()[3]), stringFormat);

                            // Without explicit values the pen advances by the measured width of
                            // the substring.
                            float _pageAdvance = measureString(cs, fontState).getWidth();
                            firstCharPos.setX(firstCharPos.getX() + _pageAdvance);
                        }
                        ++ci;
                    }
                    // Puts the full matrix back after the per-element drawing.
                    graphics.setTransform(itMat);
                } else {
                    // Otherwise the font keeps its size and the current matrix does the scaling.
                    // With explicit values the positioned path is filled instead of a string being
                    // drawn.
                    FontSpec f = FontSpec.createFromName(font.getFamilyName(),
                            font.getSize(), style);

                    drawTextRun(path, t, oemFontFamily, style, oemFontSize, firstCharPos.copy(),
                            fontState.getCharWidths());

                    if (fontState.getCharWidths() == null) {
                        graphics.drawString(t, f, brush, firstCharPos.copy(), stringFormat);
                    } else {
                        graphics.fillPath(brush, path);
                    }
                }
                graphics.setSmoothingMode(4);
            } else {
                // Larger, reversed, spaced or non-solid text is filled as a path.
                graphics.fillPath(brush, path);
                if (gdiFont.isItalic()) {
                    Pen ItalicPen2 = new Pen(brush,
                            gdiFont.getScale() * 0.02f);

                    try {
                        graphics.drawPath(ItalicPen2, path);
                    } finally {
                        if (ItalicPen2 != null) {
                            ItalicPen2.dispose();
                        }
                    }
                }
            }

            // The border is drawn last, in both branches.
            if (borderPen != null) {
                graphics.drawPath(borderPen, path);
            }
        }

        // Type 0 draws none; with a shadow an extra strikethrough is drawn first with the shadow
        // flag set.
        if (fontState.getStrikethroughType() != 0) {
            if (fontState.hasShadowEffect()) {
                drawStrikethrough(layout.copy(), h, fontState, true);
            }

            drawStrikethrough(layout.copy(), h, fontState, false);
        }

        // Releases the path, the text brush and the border pen made in this call.
        path.dispose();
        brush.dispose();
        if (borderPen != null) {
            borderPen.dispose();
        }
    }


    @Override
    FloatRectangle getClip() {
        return graphics.getClip();
    }

    @Override
    void setClip(FloatRectangle value) {
        // Stores a copy of the rectangle.
        graphics.setClip(value.copy());
    }

    // Excludes a leading U+202D and a trailing U+202C from the range to draw
    private void computeTrimRange(String str, int[] start, int[] end) {
        // Requires a non-empty string. For U+202D, "abc", U+202C the range is 1 to 4, so only
        // "abc" is drawn; a string lacking either mark keeps that end.
        start[0] = 0;
        end[0] = str.length();

        if (str.charAt(0) == 0x202D) {
            ++start[0];
        }

        if (str.charAt(str.length() - 1) == 0x202C) {
            --end[0];
        }
    }
}
