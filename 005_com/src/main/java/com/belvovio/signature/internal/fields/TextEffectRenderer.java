/*
 * Draws a text element's characters as bitmap images carrying an effect and returns them in a
 * ClipGroup, one character advance apart. The three render methods resolve a brush and a radius
 * and pick effect type 6, 1 or 5; buildEffect then fetches each glyph from nested caches, and only
 * on a miss renders it with renderGlyphBitmap, filters it through ShapeUtils and colours it with
 * the brush. buildEffect stores glyphSize and hasNoEffects on the instance, and renderGlyphBitmap
 * and activeCache read them, so one call must finish before another starts on the same instance.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.CodePointIterable;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontInfo;
import com.belvovio.signature.internal.pdf.FontMetrics2;
import com.belvovio.signature.internal.pdf.GlyphList;
import com.belvovio.signature.internal.pdf.GlyphTable;
import com.belvovio.signature.internal.pdf.GraphicsRenderer;
import com.belvovio.signature.internal.pdf.ImageDecoder;
import com.belvovio.signature.internal.pdf.ImageElement;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageGraphics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.TextElement;

import java.awt.Graphics2D;
import java.util.Iterator;

final class TextEffectRenderer {
    /**
     * primaryCache and secondaryCache hold raw glyph bitmaps; the other six hold filtered,
     * coloured bitmaps per effect type, split by whether the drawn size is 26.
     */
    private GlyphList primaryCache = new GlyphList();
    private GlyphList normalCache = new GlyphList();
    private GlyphList shadowCache = new GlyphList();
    private GlyphList glowCache = new GlyphList();
    private GlyphList secondaryCache = new GlyphList();
    private GlyphList scaledCache = new GlyphList();
    private GlyphList scaledShadowCache = new GlyphList();
    private GlyphList scaledGlowCache = new GlyphList();
    private int glyphSize = 26;
    private boolean hasNoEffects;

    /**
     * Effect type 6, with the geometry's first brush and its amount as radius; the group also
     * receives a transform built by ShapeTransform4 for a box at the text's position, sized by its
     * width and line height.
     */
    final ClipGroup renderAtAngle(final TextElement text, final CustomGeometry geom, final FontResolver resolver) throws Exception {
        final ShapeTransform4 transform = new ShapeTransform4(geom, resolver);
        final Brush2 brush = transform.getBrush(0);
        final ClipGroup effect = this.buildEffect(text, brush, (float) geom.getAmount(), 6);
        // the packed size keeps the width in its low 32 bits
        final EmfPlusPoint boxRect = new EmfPlusPoint(text.getX(), PageSizeUtil.pack(Float.intBitsToFloat((int) text.getSize()), text.getMetrics().getLineHeight()));
        effect.getChildren().insert(transform.buildTransform(boxRect), 1);
        return effect;
    }

    /**
     * Effect type 1, with the shadow's colour as brush and its amount as radius; this type draws
     * glyphs at twice the chosen size.
     */
    final ClipGroup renderWithFactor(final TextElement text, final FactorEffect shadow, final FontResolver resolver) throws Exception {
        final Brush2 brush = shadow.getColor().resolve(resolver, null);
        return this.buildEffect(text, brush, (float) shadow.getAmount(), 1);
    }

    /**
     * Effect type 5, with the glow's colour as brush and half its radius, so a radius of 8 gives
     * 4.
     */
    final ClipGroup renderWithOffset(final TextElement text, final GlowEffect glow, final FontResolver resolver) throws Exception {
        final Brush2 brush = glow.getColor().resolve(resolver, null);
        return this.buildEffect(text, brush, (float)(glow.getRadius() / 2.0), 5);
    }

    private ClipGroup buildEffect(final TextElement text, final Brush2 brush, final float radius, final int effectType) throws Exception {
        if (effectType != 5 && effectType != 6 && effectType != 1) {
            throw new IllegalArgumentException("Unexpected effect type");
        }
        // renderGlyphBitmap reads this to decide which of its two brushes is primary.
        this.hasNoEffects = text.getAttributes().isEmpty();
        this.glyphSize = pickGlyphSize(text.getMetrics().getEmSize());
        // Type 1 doubles the drawn size, so 26 becomes 52 and 70 becomes 140.
        final int effectGlyphSize = (effectType == 1) ? (this.glyphSize << 1) : this.glyphSize;
        // Ratio of the text's em size to the drawn size, used to bring the padding to page scale;
        // em 12 gives about 0.46 with a drawn size of 26 and about 0.23 with 52.
        final float scale = text.getMetrics().getEmSize() / (float)effectGlyphSize;
        final float height = text.getMetrics().getLineHeight();
        final ClipGroup clipGroup = new ClipGroup();
        // The radius in whole pixels keys the filtered caches and is the amount passed to the
        // filters.
        final int pixelRadius = MathHelper.roundToInt(Adapters.pointToPixel(radius));
        // The scaled radius is rounded to whole pixels and converted back to points, so the
        // padding is always a whole number of pixels.
        final float padding = (float)Adapters.pixelToPoint(MathHelper.roundToInt(Adapters.pointToPixel(radius * scale)));
        long layoutRect = Metrics.of(text.getLeft() - padding, text.getTop() - padding);
        final Iterator iterator = new CodePointIterable(text.getText()).iterator();
        while (iterator.hasNext()) {
            final int codePoint = (Integer) iterator.next();
            final float charAdvance = text.getMetrics().getCharAdvance(codePoint);
            final FontMetrics2 metrics = text.getMetrics();
            final Brush2 brush2 = brush;
            final int radiusPixels = pixelRadius;
            final int charCode = codePoint;
            final FontMetrics2 metrics2 = metrics;
            final int effectKind = effectType;
            GlyphList glyphList = null;
            switch (effectKind) {
                case 1: {
                    glyphList = ((this.glyphSize == 26) ? this.glowCache : this.scaledGlowCache);
                    break;
                }
                case 5: {
                    glyphList = ((this.glyphSize == 26) ? this.shadowCache : this.scaledShadowCache);
                    break;
                }
                case 6: {
                    glyphList = ((this.glyphSize == 26) ? this.normalCache : this.scaledCache);
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Unexpected effect type");
                }
            }
            // cache: font key -> pixel radius -> code point -> brush id -> bitmap
            final FontInfo fontInfo = metrics2.getFontInfo();
            GlyphTable glyphList2;
            if ((glyphList2 = (GlyphTable)glyphList.get(fontInfo.getKey())) == null) {
                glyphList2 = new GlyphTable();
                glyphList.set(fontInfo.getKey(), glyphList2);
            }
            GlyphTable glyphList3;
            if ((glyphList3 = (GlyphTable)glyphList2.get(radiusPixels)) == null) {
                glyphList3 = new GlyphTable();
                glyphList2.set(radiusPixels, glyphList3);
            }
            GlyphTable glyphList4;
            if ((glyphList4 = (GlyphTable)glyphList3.get(charCode)) == null) {
                glyphList4 = new GlyphTable();
                glyphList3.set(charCode, glyphList4);
            }
            // On a miss for this brush, the filtered but uncoloured bitmap kept under the default
            // brush id is tried first, so each filter runs once per font, radius and code point
            // and only the colouring repeats for a new brush.
            if (glyphList4.get(brush2.getId()) == null) {
                byte[] glyphBitmap = (byte[])glyphList4.get(Brush2.DEFAULT_BRUSH.getId());
                if (glyphBitmap == null) {
                    final FontInfo fontInfo2 = metrics2.getFontInfo();
                    GlyphTable glyphList5;
                    // The drawn bitmap is keyed by font, drawn size and code point, not by radius
                    // or brush.
                    if ((glyphList5 = (GlyphTable)activeCache().get(fontInfo2.getKey())) == null) {
                        glyphList5 = new GlyphTable();
                        activeCache().set(fontInfo2.getKey(), glyphList5);
                    }
                    final GlyphTable sizeTable = glyphList5;
                    if ((glyphList5 = (GlyphTable)sizeTable.get(effectGlyphSize)) == null) {
                        glyphList5 = new GlyphTable();
                        sizeTable.set(effectGlyphSize, glyphList5);
                    }
                    // Types 5 and 6 at the same drawn size share these raw bitmaps; type 1 draws
                    // at double size and so keeps its own entries.
                    if (glyphList5.get(charCode) == null) {
                        glyphList5.set(charCode, this.renderGlyphBitmap(fontInfo2, charCode, effectType));
                    }
                    final byte[] array = (byte[])glyphList5.get(charCode);
                    // Type 1 always passes through applyGlow, even at radius 0, while types 5 and
                    // 6 use the raw bitmap unchanged when the radius is 0.
                    switch (effectType) {
                        case 1: {
                            glyphBitmap = ShapeUtils.applyGlow(array, radiusPixels, true);
                            break;
                        }
                        case 5: {
                            glyphBitmap = ((radiusPixels == 0) ? array : ShapeUtils.applyShadow(array, radiusPixels, true));
                            break;
                        }
                        case 6: {
                            glyphBitmap = ((radiusPixels == 0) ? array : ShapeUtils.applyPlain(array, radiusPixels, true));
                            break;
                        }
                        default: {
                            throw new IllegalArgumentException("Unexpected effect type");
                        }
                    }
                    glyphList4.set(Brush2.DEFAULT_BRUSH.getId(), glyphBitmap);
                }
                glyphList4.set(brush2.getId(), ShapeUtils.colorize(glyphBitmap, brush2));
            }
            final byte[] data = (byte[])glyphList4.get(brush2.getId());
            // Each image spans the advance plus padding on both sides, but the next origin moves
            // by the advance alone, so neighbours overlap by twice the padding: advance 6 and
            // padding 2 give 10-point images starting 6 apart and overlapping by 4.
            clipGroup.add(new ImageElement(layoutRect, PageSizeUtil.pack(charAdvance + padding * 2.0f, height + padding * 2.0f), data));
            layoutRect = Metrics.offset(layoutRect, PageSizeUtil.pack(charAdvance, 0.0f));
        }
        clipGroup.setTransform(new Matrix());
        return clipGroup;
    }

    /**
     * Em sizes up to and including 26 give 26, so 12 and 26 both give 26, while 26.5 and 40 give
     * 70.
     */
    static int pickGlyphSize(final float emSize) {
        if (emSize <= 26.0f) {
            return 26;
        }
        return 70;
    }

    /**
     * Draws one character at the drawn size, doubled for type 1, into an image sized to its
     * measured width and height in whole pixels, and returns the encoded bytes.
     */
    private byte[] renderGlyphBitmap(final FontInfo fontInfo, final int codePoint, final int effectType) throws Exception {
        final int size = (effectType == 1) ? (this.glyphSize << 1) : this.glyphSize;
        final FontMetrics2 metrics = new FontMetrics2(size, fontInfo.getStyle(), fontInfo);
        final String charFromCodePoint = Adapters.intToString(codePoint);
        final ClipGroup clipGroup = new ClipGroup();
        // hasNoEffects swaps which of the two fixed brushes is primary and which is secondary.
        final Brush2 primaryBrush = this.hasNoEffects ? Brush2.ALTERNATE_BRUSH : Brush2.DEFAULT_BRUSH;
        final Brush2 secondaryBrush = this.hasNoEffects ? Brush2.DEFAULT_BRUSH : Brush2.ALTERNATE_BRUSH;
        final TextElement textElement = new TextElement(metrics, primaryBrush, secondaryBrush, Metrics.of(0.0f, metrics.getAscentPoints()), charFromCodePoint, 0.0f);
        clipGroup.add(textElement);
        final long measure = metrics.measure(charFromCodePoint);
        // the packed size keeps the width in its low 32 bits
        final int roundToInt = MathHelper.roundToInt(Adapters.pointToPixel(Float.intBitsToFloat((int) measure)));
        final int roundToInt2 = MathHelper.roundToInt(Adapters.pointToPixel(PageSizeUtil.heightOf(measure)));
        final ImageDecoder imageDecoder = new ImageDecoder(roundToInt, roundToInt2);
        // The renderer and graphics are released in nested finally blocks before the image is
        // encoded, the byte stream is closed after its bytes are copied out, and the decoder is
        // disposed last.
        try {
            final PageGraphics pageGraphics = new PageGraphics(imageDecoder);
            try {
                pageGraphics.enableFullAntialiasing();
                final Graphics2D scaledGraphics = pageGraphics.getScaledGraphics();
                final GraphicsRenderer graphicsRenderer = new GraphicsRenderer(null);
                try {
                    graphicsRenderer.render(clipGroup, scaledGraphics);
                }
                finally {
                    graphicsRenderer.dispose();
                }
            }
            finally {
                pageGraphics.dispose();
            }
            final ByteSource byteSource = new ByteSource();
            try {
                imageDecoder.write(byteSource, 6);
                return Adapters.toBytes(byteSource);
            }
            finally {
                byteSource.close();
            }
        }
        finally {
            imageDecoder.dispose();
        }
    }

    /**
     * Raw bitmaps for a glyphSize of 26 go to primaryCache and all others to secondaryCache; the
     * drawn-size key inside each keeps 26 and 52 apart.
     */
    private GlyphList activeCache() {
        if (this.glyphSize == 26) {
            return this.primaryCache;
        }
        return this.secondaryCache;
    }
}
