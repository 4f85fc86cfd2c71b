/*
 * Draws text and text decorations onto a page's image through Java2D, choosing a drawing path for
 * each string from its first character, its font fallback runs and its width. The public
 * constructor creates a Graphics2D from the page image and keeps the page, so getScaledGraphics
 * can scale by the page resolutions relative to 96 dpi. dispose and close release that Graphics2D.
 * The static methods draw on whatever Graphics2D they are given, and they put back the stroke and
 * the translation they change.
 */
package com.belvovio.signature.internal.pdf;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.Closeable;

/**
 * Wraps the Graphics2D of a page image and draws text with script-specific handling.
 */
public final class PageGraphics implements Closeable {
    /**
     * Live drawing context; set to null by dispose, so instance methods other than dispose, close
     * and getScaledGraphics then dereference null.
     */
    private Graphics2D graphics;
    /**
     * Set only by the public constructor; getScaledGraphics applies resolution scaling only while
     * it is non-null.
     */
    private Page2 page;
    /**
     * The last resolutions applied start at 96, so a 96 dpi page never triggers a scale call.
     */
    private float lastVerticalResolution = 96f;
    private float lastHorizontalResolution = 96f;

    /**
     * Delegates to the private constructor to create the Graphics2D, then records the page for
     * resolution lookups.
     */
    public PageGraphics(Page2 page) {
        this(page.getImage());
        this.page = page;
    }

    private PageGraphics(BufferedImage image) {
        this.graphics = image.createGraphics();
    }

    public final void dispose() {
        // Clearing the field makes repeated dispose or close calls no-ops.
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
    }

    @Override
    public final void close() {
        dispose();
    }

    public final void enableAntialiasing() {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, 
                                 RenderingHints.VALUE_ANTIALIAS_ON);
    }

    public final void enableTextAntialiasing() {
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                 RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    /**
     * Same effect as calling enableAntialiasing and enableTextAntialiasing together.
     */
    public final void enableFullAntialiasing() {
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                 RenderingHints.VALUE_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
                                 RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public final void enableRenderQuality() {
        graphics.setRenderingHint(RenderingHints.KEY_RENDERING,
                                 RenderingHints.VALUE_RENDER_QUALITY);
    }

    public final void scale(float scaleFactor) {
        // Multiplies into the current transform, so it compounds with earlier scales, including
        // one from getScaledGraphics.
        graphics.scale(scaleFactor, scaleFactor);
    }

    public final void fillBackground(Brush2 brush, float x, float y, float w, float h) {
        graphics.setPaint(ColorConverter.toColor(brush));
        // The rectangle starts at the user-space origin and is w by h in the current transform,
        // filled with the colour converted from the brush.
        graphics.fill(new Rectangle2D.Double(0.0, 0.0, w, h));
    }

    /**
     * For a page at 300 by 150 dpi this scales by 3.125 horizontally and 1.5625 vertically; the
     * scale goes onto the current transform and the live context is returned, or null after
     * dispose.
     */
    public final Graphics2D getScaledGraphics() {
        if (graphics != null && page != null) {
            float vRes = page.getVerticalResolution();
            float hRes = page.getHorizontalResolution();
            
            // Comparing against the last applied values stops repeated calls at an unchanged
            // resolution from scaling again.
            if (vRes != lastVerticalResolution || hRes != lastHorizontalResolution) {
                lastVerticalResolution = vRes;
                lastHorizontalResolution = hRes;
                graphics.scale(hRes / 96.0f, vRes / 96.0f);
            }
        }
        return graphics;
    }

    /**
     * Draws only when decoration bit 4 is set; bit 1 picks the italic thickness rule.
     */
    public static void drawUnderline(Graphics2D g, TextElement text, Font font, float x, float y) {
        if ((text.getFormat().getDecoration() & 4) != 0) {
            boolean italic = (text.getFormat().getDecoration() & 1) != 0;
            // Moves the line below the baseline by half the descent.
            y += g.getFontMetrics(font).getDescent() / 2.0f;
            float lineWidth = getFontScale(font, italic);
            drawDecorationLine(g, new float[]{lineWidth, y}, x, font, text.getText());
        }
    }

    public static void drawStrikethrough(Graphics2D g, TextElement text, Font font, float x, float y) {
        if ((text.getFormat().getDecoration() & 8) != 0) {
            boolean italic = (text.getFormat().getDecoration() & 1) != 0;
            float lineWidth = getFontScale(font, italic);
            // Raises the line a third of the ascent above the baseline, plus its thickness; with
            // ascent 30 and thickness 1 it sits 11 units above y.
            y = y - g.getFontMetrics(font).getAscent() / 3.0f - lineWidth;
            drawDecorationLine(g, new float[]{lineWidth, y}, x, font, text.getText());
        }
    }

    /**
     * lineInfo holds the thickness then the y; y is rounded up, and the length is the stringWidth
     * of the text in the given font.
     */
    private static void drawDecorationLine(Graphics2D g, float[] lineInfo, float x, Font font, String text) {
        int startX = (int) x;
        int y = (int) Math.ceil(lineInfo[1]);
        int endX = startX + g.getFontMetrics(font).stringWidth(text);
        
        // Saving and restoring the stroke leaves the caller's stroke as it was.
        Stroke savedStroke = g.getStroke();
        g.setStroke(new BasicStroke(lineInfo[0]));
        g.drawLine(startX, y, endX, y);
        g.setStroke(savedStroke);
    }

    /**
     * Branches are tested in order and the first match wins, so, for example, a Thai string whose
     * first character needs TextLayout goes through TextLayout. Strings without text return before
     * anything is changed.
     */
    public static void drawText(Graphics2D g, TextElement text, String str, Font font, float x, float y, boolean useFractionalMetrics) {
        if (!StringHelper2.hasText(str)) {
            return;
        }
        
        g.setFont(font);
        int codePointCount = CodePointIterable.codePointCount(str);
        FontRunList fontRuns = FontResolver.getFallbackRuns(str, font);
        // No fallback runs means the whole string is drawn with the given font or its derivatives.
        boolean useDefaultFont = fontRuns.getCount() == 0;
        
        // When runs exist but the fallback font can show every character (canDisplayUpTo returns
        // -1), the derived fallback font becomes the context font for the plain drawString
        // branches.
        if (!useDefaultFont && FontResolver.getFallbackFont().canDisplayUpTo(str) == -1) {
            g.setFont(FontResolver.deriveFallbackFont(font));
        }
        
        // A UTF-16 unit, so a supplementary character yields a surrogate that matches none of the
        // ranges below.
        char firstChar = str.charAt(0);
        Object savedAntialiasing = null;
        
        // Small CJK and Hangul text is drawn without text antialiasing
        if (useFractionalMetrics) {
            // Covers CJK unified ideographs, Hiragana and Katakana, fullwidth ASCII forms, and CJK
            // symbols and punctuation.
            boolean isCJKorJP = (firstChar >= '\u4e00' && firstChar <= '\u9fff') ||
                                (firstChar >= '\u3040' && firstChar <= '\u30ff') ||
                                (firstChar >= '\uff01' && firstChar <= '\uff5e') ||
                                (firstChar >= '\u3000' && firstChar <= '\u303f');
            
            boolean isKR = firstChar >= '\uac00' && firstChar <= '\ud7af';
            
            // Integer sizes: 16pt Japanese turns antialiasing off, while 14pt Korean keeps it.
            if ((isCJKorJP && font.getSize() <= 20) || (isKR && font.getSize() <= 12)) {
                savedAntialiasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING);
                g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
        }
        
        Object savedFractionalMetrics = null;
        if (useFractionalMetrics && FontResolver.usesFractionalMetrics(font)) {
            savedFractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        }
        
        // TextLayout does the shaping for characters that Adapters flags.
        if (Adapters.requiresTextLayout(firstChar)) {
            TextLayout textLayout = new TextLayout(str, font, g.getFontRenderContext());
            textLayout.draw(g, x, y);
        } else if (containsThai(str)) {
            // Thai text is drawn through an offscreen image
            FontMetrics fm = g.getFontMetrics(font);
            int textHeight = fm.getHeight();
            int textWidth = fm.stringWidth(str);
            
            int padding = 50;
            // Image type 2 is ARGB, so the area around the text stays transparent; 50 pixels of
            // padding surround the text on every side.
            BufferedImage imageBuffer = new BufferedImage(textWidth + padding * 2, textHeight + padding * 2, 2);
            Graphics2D imageGraphics = imageBuffer.createGraphics();
            imageGraphics.setFont(g.getFont());
            imageGraphics.setColor(g.getColor());
            imageGraphics.drawString(str, padding, padding);
            imageGraphics.dispose();
            
            // Offsetting by the padding puts the string's drawing point at (padding, padding) onto
            // (x, y) in the page.
            g.drawRenderedImage(imageBuffer, AffineTransform.getTranslateInstance(x - padding, y - padding));
        } else if (FontResolver.isVerticalFont(font)) {
            drawVerticalText(g, str, font, x, y);
        } else if ((firstChar >= 0x0980 && firstChar <= 0x09FF) || // Bengali
                   (firstChar >= 0x0900 && firstChar <= 0x097F) || // Hindi/Devanagari
                   (firstChar >= 0xA8E0 && firstChar <= 0xA8FF) || // Devanagari Extended
                   (firstChar >= 0x1CD0 && firstChar <= 0x1CFF)) { // Vedic Extensions
            // These Indic blocks are drawn directly with the current context font.
            g.drawString(str, x, y);
        } else if (useDefaultFont && codePointCount == 1) {
            g.drawString(str, x, y);
        } else if (!useDefaultFont && (codePointCount == 1 || codePointCount == fontRuns.getCount())) {
            // A single code point, or one run per code point, draws the whole string in the font
            // chosen for the first code point.
            g.setFont(FontResolver.getFontForCodePoint(font, str.codePointAt(0)));
            g.drawString(str, x, y);
        } else if (!useDefaultFont) {
            // Positions come from a glyph vector in the original font; each code point is then
            // drawn on its own at its glyph's x, in the fallback font when its offset is in a run.
            GlyphVector glyphVector = font.createGlyphVector(g.getFontMetrics(font).getFontRenderContext(), str);
            
            CodePointIterable codePointIterable = new CodePointIterable(str);
            while (codePointIterable.hasNext()) {
                int codePoint = codePointIterable.codePoint();
                int offset = codePointIterable.getOffset();
                
                if (fontRuns.contains(offset)) {
                    g.setFont(FontResolver.getFontForCodePoint(font, codePoint));
                } else {
                    g.setFont(font);
                }
                
                Shape visualBounds = glyphVector.getGlyphLogicalBounds(offset);
                double glyphX = visualBounds.getBounds2D().getX();
                g.drawString(Adapters.codePointToString(codePoint), x + (float) glyphX, y);
            }
        } else if (StringHelper2.isFitToWidth(str)) {
            // Ratio of the element's bounds width to the string width; 80 over 100 gives 0.8,
            // below 0.9, so fractional metrics are turned on, while 90 over 100 leaves them as
            // they are.
            float fontSize = text.getBounds().getWidth() / g.getFontMetrics().stringWidth(str);
            if (useFractionalMetrics && fontSize < 0.9f) {
                savedFractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS);
                g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
            }
            g.drawString(str, x, y);
        } else {
            // The size holds the float bits of the target width in its low 32 bits
            float textWidth = Float.intBitsToFloat((int) text.getSize());
            // Chooses advance width or visual ink width as the measure compared with the target.
            boolean useStringWidth = text.getFormat().useStringWidth();
            GlyphVector glyphVector = font.createGlyphVector(g.getFontRenderContext(), str);
            float actualWidth;
            
            if (useStringWidth) {
                actualWidth = g.getFontMetrics(font).stringWidth(str);
            } else {
                actualWidth = (float) glyphVector.getVisualBounds().getWidth();
            }
            
            // Text narrower than the target is drawn as is; wider text is compressed.
            if (actualWidth < textWidth) {
                g.drawString(str, x, y);
            } else {
                // Translating makes glyph positions relative to the origin; the translation is
                // undone after drawing.
                g.translate(x, y);
                
                // Italic or string-width text has every glyph x scaled; other text only has the
                // blank gaps between glyphs shrunk.
                if (font.isItalic() || useStringWidth) {
                    stretchGlyphs(glyphVector, actualWidth, textWidth);
                } else {
                    justifyGlyphs(glyphVector, actualWidth, textWidth);
                }
                
                g.drawGlyphVector(glyphVector, 0.0f, 0.0f);
                g.translate(-x, -y);
            }
        }
        
        if (savedAntialiasing != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, savedAntialiasing);
        }
        
        if (savedFractionalMetrics != null) {
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, savedFractionalMetrics);
        }
    }

    /**
     * Scales each glyph x by target over current width; from 100 to 80, a glyph at 50 moves to 40.
     * y and glyph shapes stay unchanged.
     */
    private static void stretchGlyphs(GlyphVector gv, float currentWidth, float targetWidth) {
        float scaleFactor = targetWidth / currentWidth;
        for (int i = 0; i < gv.getNumGlyphs(); i++) {
            Point2D pos = gv.getGlyphPosition(i);
            gv.setGlyphPosition(i, new Point2D.Double(pos.getX() * scaleFactor, pos.getY()));
        }
    }

    private static void justifyGlyphs(GlyphVector gv, float currentWidth, float targetWidth) {
        int numGlyphs = gv.getNumGlyphs();
        // With fewer than two glyphs there is no gap to shrink.
        if (numGlyphs < 2) {
            return;
        }
        
        float[] startXs = new float[numGlyphs];
        float[] endXs = new float[numGlyphs];
        
        for (int i = 0; i < numGlyphs; i++) {
            GlyphBounds bounds = new GlyphBounds(gv.getGlyphVisualBounds(i));
            EmfPlusPoint extent = bounds.getExtent();
            startXs[i] = extent.getStart();
            endXs[i] = extent.getEnd();
        }
        
        // Sums the blank space between glyph ink, measured from the furthest end so far, so
        // overlapping glyphs add nothing; for extents [0,10], [12,20] and [18,30] the total is 2.
        float gapSpacing = 0.0f;
        float maxEnd = endXs[0];
        
        for (int i = 1; i < numGlyphs; i++) {
            if (startXs[i] > maxEnd) {
                gapSpacing += startXs[i] - maxEnd;
            }
            if (endXs[i] > maxEnd) {
                maxEnd = endXs[i];
            }
        }
        
        // The factor is the fraction of each gap that is kept; an excess of 3 over gaps totalling
        // 12 keeps 0.75 and removes exactly 3. When the excess is not smaller than the gaps, half
        // of each gap is kept.
        float justifyFactor = 0.5f;
        float extraWidth = currentWidth - targetWidth;
        if (extraWidth < gapSpacing) {
            justifyFactor = 1.0f - extraWidth / gapSpacing;
        }
        
        float totalAdjustment = 0.0f;
        for (int i = 1; i < numGlyphs; i++) {
            // This pass measures each gap from the previous glyph's end, and the shift
            // accumulates, so every later glyph moves left with its predecessors.
            if (startXs[i] > endXs[i - 1]) {
                totalAdjustment += (startXs[i] - endXs[i - 1]) * (justifyFactor - 1.0f);
            }
            Point2D pos = gv.getGlyphPosition(i);
            gv.setGlyphPosition(i, new Point2D.Double(pos.getX() + totalAdjustment, pos.getY()));
        }
    }

    /**
     * Moves each glyph up by the summed y offsets of earlier glyphs whose orientation has bit 0x2;
     * if no glyph contributes an offset, a plain drawString is used.
     */
    private static void drawVerticalText(Graphics2D g, String str, Font font, float x, float y) {
        g.translate(x, y);
        
        GlyphVector gv = font.createGlyphVector(g.getFontRenderContext(), str);
        float totalAdjustment = 0.0f;
        boolean hasAdjustment = false;
        
        for (int i = 0; i < gv.getNumGlyphs(); i++) {
            Point2D pos = gv.getGlyphPosition(i);
            // The shift is applied before the current glyph's own offset is added, so that offset
            // moves only the glyphs after it.
            gv.setGlyphPosition(i, new Point2D.Double(pos.getX(), pos.getY() - totalAdjustment));
            
            GlyphBounds bounds = new GlyphBounds(gv.getGlyphLogicalBounds(i));
            if ((bounds.getOrientation() & 0x2) == 0x2) {
                float yOffset = bounds.getOffset().getY();
                if (yOffset != 0.0f) {
                    hasAdjustment = true;
                    totalAdjustment += yOffset;
                }
            }
        }
        
        if (hasAdjustment) {
            g.drawGlyphVector(gv, 0.0f, 0.0f);
        } else {
            g.drawString(str, 0, 0);
        }
        
        g.translate(-x, -y);
    }

    /**
     * Divides the font size by 12 for italic or 24 otherwise, with a floor of 1; 18pt italic gives
     * 1.5, and 18pt regular gives 1.
     */
    private static float getFontScale(Font font, boolean italic) {
        float minSize = italic ? 12.0f : 24.0f;
        float scale = font.getSize() / minSize;
        return scale < 1.0f ? 1.0f : scale;
    }

    private static boolean containsThai(String str) {
        // Checks every character against the Thai block U+0E00 to U+0E7F, unlike the other script
        // tests, which look only at the first character.
        for (char c : str.toCharArray()) {
            if (c >= 0x0E00 && c <= 0x0E7F) {
                return true;
            }
        }
        return false;
    }
}
