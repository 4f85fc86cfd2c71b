/*
 * Turns SVG text content into scene nodes, either as laid-out text runs in a system or loaded
 * TrueType font, or as separate glyph paths from SVG font definitions or a built-in glyph catalog.
 * A caller sets the pen with readPosition. addText or addPositionedText then merge the parent's
 * and the element's attributes into one TextStyle, apply text-anchor, pick a drawing route and
 * advance cursorX so the next piece continues the line. loadFontFace caches SVG fonts in
 * fontsByFamily, resolveFontFamily caches @font-face data as TTF bytes in fontData, and generated
 * path and rect elements are rendered through the ReferenceResolver.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.bundled.library.rendering.internal.context.DrawContext;
import com.belvovio.signature.internal.bundled.library.rendering.internal.diagnostics.Check;
import com.belvovio.signature.internal.bundled.library.rendering.internal.dom.SvgElement;
import com.belvovio.signature.internal.drawing2.Geometry.GeometryBuilder;
import com.belvovio.signature.internal.bundled.library.rendering.internal.drawing2.GlyphRun;
import com.belvovio.signature.internal.drawing2.SvgNode;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.BooleanUtil;
import com.belvovio.signature.internal.environment.CharUtil;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.FloatFormatter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.library.rendering.internal.fontface.FontFaceDefinition;
import com.belvovio.signature.internal.bundled.library.rendering.internal.fontface.FontFaceFactory;
import com.belvovio.signature.internal.bundled.library.rendering.internal.fontface.FontFaceSource;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.ByteArraySource;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.SystemFontProvider;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.TrueTypeFontReader;
import com.belvovio.signature.internal.c.a.i.internal.fontprovider.WoffConverter;
import com.belvovio.signature.internal.support.foundation.StreamUtils;
import com.belvovio.signature.internal.bundled.library.rendering.internal.globalization.BigDecimal2;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.Base;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.BezierPoint;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.ImageRect;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.ImageSizeFactory;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.QuadCurveElement;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.RasterBitmap;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.RenderContext;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.StandardFont;
import com.belvovio.signature.internal.bundled.library.rendering.internal.graphics.StyleFactory;
import com.belvovio.signature.internal.bundled.library.rendering.internal.maps.StringMap;
import com.belvovio.signature.internal.bundled.library.rendering.internal.maps.StringMapEntry;
import com.belvovio.signature.internal.bundled.library.rendering.internal.paths.PathUtil;
import com.belvovio.signature.internal.bundled.library.rendering.internal.primitives.FontInstance;
import com.belvovio.signature.internal.bundled.library.rendering.internal.primitives.TransformMatrix;
import com.belvovio.signature.internal.bundled.library.rendering.internal.regex.CaptureList;
import com.belvovio.signature.internal.bundled.library.rendering.internal.regex.MatchResult;
import com.belvovio.signature.internal.bundled.library.rendering.internal.regex.RegexPattern;
import com.belvovio.signature.internal.bundled.library.rendering.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.bundled.library.rendering.internal.stylesheet.CssRule;
import com.belvovio.signature.internal.bundled.library.rendering.internal.stylesheet.FontFaceRule;
import com.belvovio.signature.internal.bundled.library.rendering.internal.stylesheet.LoadedResource;
import com.belvovio.signature.internal.bundled.library.rendering.internal.stylesheet.ResourceRequest;
import com.belvovio.signature.internal.bundled.library.rendering.internal.support.PaintConverter;
import com.belvovio.signature.internal.bundled.library.rendering.internal.support.TransformConverter;
import com.belvovio.signature.internal.bundled.library.rendering.internal.svgfonts.FontCatalog;
import com.belvovio.signature.internal.bundled.library.rendering.internal.svgfonts.FontDefinition;
import com.belvovio.signature.internal.bundled.library.rendering.internal.svgfonts.FontSet;
import com.belvovio.signature.internal.bundled.library.rendering.internal.svgfonts.GlyphDefinition;
import com.belvovio.signature.internal.bundled.library.rendering.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.bundled.library.rendering.system.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.bundled.library.rendering.system.collections.Generic.EntryEnumerator;
import com.belvovio.signature.internal.bundled.library.rendering.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Iterator;

/**
 * Renderer of SVG Text and Glyph elements.
 */
class SvgTextRenderer {
    // RegexPattern to parse font strings.
    private final RegexPattern fontShorthandPattern = new RegexPattern("\\s*(?<style>normal|italic|oblique)?\\s*(?<variant>normal|small\\-caps)?\\s*(?<weight>normal|bold|100|200|300|400|500|600|700|800|900)?\\s*(?<size>\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(?<height>/+\\d+(px|%|pt|em|mm|in|cm)?)?\\s*(?<family>[^,]*\\s*,*)*;?", 74);
    // Fonts elements or loaded web fonts.
    private final Dictionary2<String, byte[]> fontData = new Dictionary2<String, byte[]>();
    /**
     * Filled by loadFontFace and by the rotate branch of addText; addText, addPositionedText and
     * addSymbolReference draw glyph by glyph through it whenever the element's font-family lists a
     * cached key.
     */
    private final Dictionary2<String, FontDefinition> fontsByFamily = new Dictionary2<String, FontDefinition>(); // Fonts by family name
    // map of id references
    private final Dictionary2<String, String> idReferences = new Dictionary2<String, String>();
    /**
     * Family names that addText draws as per-character paths from the built-in Arial glyph catalog
     * via addCharacterPaths, matched without regard to case.
     */
    private String[] customFontNames = new String[]{"ArialCustom"};
    // Default font size
    private float defaultFontSize = 10;
    // Default font family.
    private String defaultFontFamily = "Arial";
    // Current glyph offset inside SVG text element.
    private float xOffset = 0;
    // Current text X position
    private float cursorX = 0;
    // Current text Y position
    private float cursorY = 0;
    private HrefLoader fontResolver;
    private LengthConverter lengthParser;
    private TransformParser transformParser;
    /**
     * Receives each generated path and rect element for rendering and supplies the colour parser
     * used for fill and stroke values.
     */
    private ReferenceResolver svgWriter;
    private ContextHolder sharedContext;
    private SystemFontProvider systemFontProvider;

    /**
     * Only stores the collaborators; fonts and id references start empty and the pen at zero, so
     * loadFontFace and readPosition have to run before the text they affect.
     */
    SvgTextRenderer(ReferenceResolver svgWriter, LengthConverter lengthParser, TransformParser transformParser,
            HrefLoader fontResolver, ContextHolder sharedContext, SystemFontProvider systemFontProvider) {
        this.lengthParser = lengthParser;
        this.transformParser = transformParser;
        this.svgWriter = svgWriter;
        this.fontResolver = fontResolver;
        this.sharedContext = sharedContext;
        this.systemFontProvider = systemFontProvider;
    }

    /**
     * Factor applied to fontSize when measureChar draws a character, so a 10px style is drawn at 8
     * inside a 20 by 20 bitmap.
     */
    private static float glyphScale = 0.8f;
    /**
     * Formats numbers written into generated attribute values such as x, y, width, height and
     * transforms with a fixed culture, so the decimal separator does not follow the machine's
     * locale.
     */
    private static final BigDecimal2 culture = new BigDecimal2("en-US");


    /**
     * Create instance of Font class according to given TextStyle.
     */
    private static FontInstance createFont(TextStyle style, int flags, SystemFontProvider systemFontProvider) {
        // Passes family, size and style bits straight to the provider; nothing is cached here, so
        // each measurement or run creates a new font.
        return systemFontProvider.createFont(style.fontFamily, style.fontSize, flags);
    }


    /**
     * Returns the laid-out width of the text in the style's font, retrying with Arial at the same
     * size when the provider returns null; any runtime failure yields 0, so anchoring and the
     * cursor advance then move nothing.
     */
    private static float measureText(String text, TextStyle textStyle, SystemFontProvider systemFontProvider) {
        try {
            FontInstance f = createFont(textStyle, 0, systemFontProvider);
            if (f == null)
                f = systemFontProvider.createFont("Arial", textStyle.fontSize, 0);

            RenderContext r = f.layoutText(text);
            return r.getWidth();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    // Removes whitespace chars from string.
    static String normalizeWhitespace(String source) {
        // Strips only spaces, carriage returns, line feeds and tabs, anywhere in the string; for
        // example "font-size: 12px; fill:red" becomes "font-size:12px;fill:red".
        return StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(source, " ", StringHelper.EMPTY), "\r", StringHelper.EMPTY), "\n", StringHelper.EMPTY), "\t", StringHelper.EMPTY);
    }

    /**
     * Sets the running horizontal offset added to each glyph placed by addSymbolReference; reset
     * it before a new run of referenced glyphs, since each one adds 0.7 times its font size.
     */
    public void setXOffset(float value) {
        xOffset = value;
    }

    /**
     * Exposes the live map, so entries a caller adds are seen by later addSymbolReference calls.
     */
    public Dictionary2<String, String> getIdReferences() {
        return idReferences;
    }
    
    /**
     * Draws one text child from the pen already held in cursorX and cursorY, choosing in order:
     * catalog glyphs for rotated text, a cached SVG font named in font-family, the ArialCustom
     * path route, or a laid-out GlyphRun. The GlyphRun route advances cursorX by measureText here,
     * the glyph routes advance it inside addTextWithFont, and the ArialCustom route leaves it
     * unchanged. Runtime failures are logged and the element is skipped.
     */
    void addText(SvgElement element, SvgNode scene, RenderContext renderContext, DrawContext drawContext) {
        // Add text element to scene.
        try {
            // parseTextStyle fills and returns the object it is handed, so the element's
            // attributes land on top of the parent's in the same TextStyle; element values win
            // because they are applied second.
            TextStyle inheritedStyle = parseTextStyle(element.parent, null, renderContext);
            TextStyle newTextStyle = parseTextStyle(element, inheritedStyle, renderContext);
            // Runs before a route is chosen, so every route below starts at the anchored position.
            applyTextAnchor(element, newTextStyle);

            // Rotated text in a catalog family is drawn glyph by glyph because addGlyph adds the
            // element's rotate value to each glyph's transform; the GlyphRun route below ignores
            // rotate.
            if (element.attributes.containsKey("rotate") && FontCatalog.KNOWN_FAMILIES.contains(newTextStyle.fontFamily)) {
                // The catalog font is built once per family and then reused from fontsByFamily,
                // where the family-list lookup below also finds it for later elements.
                if (!fontsByFamily.containsKey(newTextStyle.fontFamily)) {
                    // New font family is needed
                    FontDefinition fontDefinition = new FontDefinition();
                    FontCatalog fontCatalog = new FontCatalog();
                    StringMap map = new StringMap();
                    if ("Arial".equals(newTextStyle.fontFamily)) {
                        map = fontCatalog.getArial();
                    } else if ("Times".equals(newTextStyle.fontFamily)) {
                        map = fontCatalog.getTimes();
                    } else if ("Courier".equals(newTextStyle.fontFamily)) {
                        map = fontCatalog.getCourier();
                    } else {
                        // A known family other than these three has no catalog map here, so the
                        // element is dropped without drawing or moving the cursor.
                        return;
                    }
                    fontDefinition.family = newTextStyle.fontFamily;
                    // Stored as a formatted string, the same form loadFontFace keeps from
                    // units-per-em, and parsed back in addTextWithFont to compute the glyph scale.
                    fontDefinition.unitsPerEm = FloatFormatter.format(fontCatalog.unitsPerEm, culture);
                    Iterator enumerator = map.entries();
                    try {
                        while (enumerator.hasNext()) {
                            StringMapEntry entry = (StringMapEntry) enumerator.next();
                            // The first entry for a key wins; later duplicates are ignored.
                            if (!fontDefinition.glyphs.containsKey(entry.getKey().toString())) {
                                fontDefinition.glyphs.put(entry.getKey().toString(), ((GlyphDefinition) entry.getValue()).pathData);
                            }
                        }
                    } finally {
                        // Disposes the iterator only when it implements Disposable, and also when
                        // copying throws.
                        if (TypeHelper.isInstanceOf(enumerator, Disposable.class))
                            ((Disposable) enumerator).dispose();
                    }
                    fontsByFamily.addItem(newTextStyle.fontFamily, fontDefinition);
                }

                // Passes the current pen, so addTextWithFont advances cursorX by each character's
                // step.
                addTextWithFont(element, scene, renderContext, newTextStyle.fontFamily, newTextStyle, cursorX, cursorY, drawContext);
                return;
            }
            // Check, if defined special font for this text element with font-family
            Iterator iterator = fontsByFamily.entries();
            try {
                while (iterator.hasNext()) {
                    String fontFamily = ((String) ((DictionaryEntry) iterator.next()).getKey()).toString();
                    // A cached family is used only if it equals one of the comma-separated tokens
                    // of the element's own font-family; the parent's font-family is not consulted,
                    // and tokens are compared here without trimming or case folding.
                    if (!element.attributes.containsKey("font-family") ||
                            !new ObjectList<String>(ArrayFactory.toList(StringHelper.split(element.attributes.getValue("font-family").toString(), new String[]{","}, 1))).containsItem(fontFamily)) {
                        continue;
                    }
                    addTextWithFont(element, scene, renderContext, fontFamily, newTextStyle, cursorX, cursorY, drawContext);
                    return;
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }

            // Surrounding whitespace is dropped before measuring and drawing, so leading spaces do
            // not shift the run.
            String elementText = StringHelper.trim(element.text);
            // Captured after anchoring; the run or the character paths are placed at this point.
            float originalX = this.cursorX;
            float originalY = this.cursorY;

            // Parent fill is applied first and element fill second, so the element's own fill
            // wins; both write into rightPadding, which createTextElement converts into both paint
            // arguments of the run.
            if (element.parent.attributes.containsKey("fill")) {
                svgWriter.getStyleApplier().parseColor(element.parent.attributes.getValue("fill").toString()).applyTo(newTextStyle.rightPadding);
            }

            if (element.attributes.containsKey("fill")) {
                svgWriter.getStyleApplier().parseColor(element.attributes.getValue("fill").toString()).applyTo(newTextStyle.rightPadding);
            }
            // small-caps is approximated by upper-casing the text and dividing the size by 1.3
            // with rounding; 13px becomes 10px and 20px becomes 15px.
            if (element.parent.attributes.containsKey("font-variant") && StringHelper.equalsIgnoreCase(element.parent.attributes.getValue("font-variant").toString(), "small-caps")) {
                elementText = StringHelper.toUpperCase(elementText);
                newTextStyle.fontSize = MathUtils.round(newTextStyle.fontSize/1.3f);
            }
            // textLength is read from the parent in pixels and only takes effect when it is longer
            // than the measured text, so this route stretches text but never squeezes it.
            if (element.parent.attributes.containsKey("textLength")) {
                float length = lengthParser.toPixels(element.parent.attributes.getValue("textLength").toString(), "textLength", element);
                float elementTextLength = measureText(elementText, newTextStyle, systemFontProvider);
                if (length > elementTextLength) {
                    // Stores the full textLength; createTextElement spreads the difference from
                    // the laid-out width over the gaps between characters.
                    newTextStyle.letterSpacing = length;
                }
            }

            // check if font family name is one of the custom fonts
            for (String fontName : customFontNames) {
                // The custom-font route draws vector paths and returns before any transform
                // handling or cursor advance in this method.
                if (StringHelper.equalsIgnoreCase(newTextStyle.fontFamily, fontName)) {
                    addCharacterPaths(element, scene, elementText, originalX, originalY, newTextStyle, renderContext, drawContext);
                    return;
                }
            }
            GlyphRun textElement = createTextElement(newTextStyle, elementText, originalX, originalY);

            // Without a transform attribute the run keeps this identity matrix.
            TransformMatrix transform = new TransformMatrix(1, 0, 0, 1, 0, 0);
            textElement.setTransform(transform);

            // The element's transform is multiplied in, then its translation is added again scaled
            // by the parent node's scale; for translate(10,5) under a parent scale of 2 the extra
            // shift is (20,10).
            if (element.attributes.containsKey("transform")) {
                TransformMatrix transformMatrix = TransformConverter.convert(transformParser.parseTransform(element.attributes.get("transform").toString(), renderContext));
                transform.multiply(transformMatrix, 1);
                TransformMatrix parentTransform = scene.getTransform();
                if (parentTransform != null) {
                    transform.translate(transformMatrix.getTranslateX() * parentTransform.getScaleX(),
                            transformMatrix.getTranslateY() * parentTransform.getScaleY());
                }
            }
            // Moving the pen by the measured width lets the next text child continue where this
            // one ended.
            scene.addChild(textElement);
            // Move text pointer.
            cursorX += measureText(elementText, newTextStyle, systemFontProvider);
        } catch (RuntimeException ex) {
            // Errors are logged and swallowed, so one bad text element does not stop the rest of
            // the scene.
            Check.logError("Error in addText : " + ex.getMessage());
            Check.logException(ex);
        }
    }

    // Add glyph by path.
    void addTextWithFont(SvgElement element, SvgNode scene, RenderContext renderContext, String fontFamily, TextStyle textStyle, float x, float y, DrawContext drawContext) {
        // Trim text.
        String text = StringHelper.trim(element.text);
        // Get initial position.
        float left = x;
        float top = y;
        // Start of the run, kept for the decoration rectangle's x after left has moved past the
        // last glyph.
        float originalX = left;
        // Get special font for this text element.
        FontDefinition textFont = fontsByFamily.get_Item(fontFamily);
        // For each character, the path stored under its string key is drawn, otherwise the font's
        // missing-glyph path, at the current left and baseline y with mirroring on; left and
        // cursorX then move by the same step.
        int i = 0;
        for (; i < text.length(); i++
                ) {
            // Get current character.
            char c = text.charAt(i);
            float width = textStyle.fontSize;
            float dx;
            // A non-space steps by its rendered ink width from measureChar; a space steps by half
            // the font size, so at 16px a space moves the pen 8 units.
            if (c != ' ') {
                width = measureChar(c, textStyle);
                dx = width;
            } else {
                dx = textStyle.fontSize / 2;
            }
            // Glyph outlines are in font units, so scale maps them to pixels: fontSize 20 with
            // units-per-em "1000" gives 0.02, and an empty unitsPerEm leaves the outlines at scale
            // 1.
            float scale = 1;
            if (!StringHelper.isNullOrEmpty(textFont.unitsPerEm)) {
                scale = textStyle.fontSize / TypeHelper.roundToDigits(BooleanUtil.parseFloat(textFont.unitsPerEm), 15);
            }
            if (textFont.glyphs.containsKey(CharUtil.charToString(c))) {
                // Pathdata available for char
                addGlyph(element, textFont.glyphs.getValue(CharUtil.charToString(c)).toString(), scale, left, top, scene, renderContext, true, drawContext);
            }
            // No pathdata available for char: insert "missing-glyph"
            else {
                addGlyph(element, textFont.glyphs.getValue("missing-glyph").toString(), scale, left, top, scene, renderContext, true, drawContext);
            }
            // Move text pointer.
            left += dx;
            cursorX += dx;

        }

        // A bar is drawn when any decoration flag is on: visible (underline), preserveSpace
        // (overline) or clipped (line-through); when several are set, the first in that order
        // picks the y position.
        if (textStyle.visible || textStyle.preserveSpace || textStyle.clipped) {
            // Draw text decoration
            SvgElement decoration = new SvgElement("rect", new StringMap(), null);
            // The bar is a generated rect with no stroke whose fill copies the element's fill
            // attribute, or none when the element has none.
            decoration.attributes.put("stroke", "none");
            if (element.attributes.containsKey("fill")) {
                decoration.attributes.put("fill", element.attributes.getValue("fill").toString());
            } else {
                decoration.attributes.put("fill", "none");
            }
            decoration.attributes.put("x", FloatFormatter.format(originalX, culture));
            if (textStyle.visible) {
                // Offsets from the baseline are fractions of the font size; at 20px the underline
                // sits at y+2, the overline at y-16 and the line-through at about y-6.67.
                decoration.attributes.put("y", FloatFormatter.format(y + textStyle.fontSize / 10f, culture));
            } else if (textStyle.preserveSpace) {
                decoration.attributes.put("y", FloatFormatter.format(y - textStyle.fontSize * 0.8f, culture));
            } else if (textStyle.clipped) {
                decoration.attributes.put("y", FloatFormatter.format(y - textStyle.fontSize / 3f, culture));
            }
            // Width is the distance the pen moved during the loop, because callers pass the
            // current cursorX as x.
            decoration.attributes.put("width", FloatFormatter.format(this.cursorX - x, culture));
            // The bar is fontSize/14 thick, so 14px text gets a bar 1 unit tall.
            decoration.attributes.put("height", FloatFormatter.format(textStyle.fontSize / 14f, culture));
            // Copying the element's transform keeps the bar aligned with the glyphs, which
            // addGlyph also prefixes with that transform.
            if (element.attributes.containsKey("transform")) {
                decoration.attributes.put("transform", element.attributes.getValue("transform").toString());
            }
            svgWriter.renderShape(decoration, scene, renderContext, true, drawContext);
        }
    }

    // Creates a text element for the given style.
    private GlyphRun createTextElement(TextStyle textStyle, String text, float x, float y) {
        // Style bits passed to the font: underline adds 2 and strikethrough adds 1, so both set
        // give 3.
        int style = 0;
        // Test if text is underline
        if (textStyle.underline) {
            style |= 2;
        }
        // Test if text is strikethrough
        if (textStyle.strikethrough) {
            style |= 1;
        }
        FontInstance font;
        // A family loaded through @font-face into fontData is opened from its TTF bytes at the
        // style's size; any other family goes to the system font provider.
        if (fontData.containsKey(textStyle.fontFamily)) {
            ByteArraySource m = new ByteArraySource(TypeHelper.cast(fontData.get_Item(textStyle.fontFamily), byte[].class));
            TrueTypeFontReader reader = new TrueTypeFontReader();
            font = new FontInstance(textStyle.fontSize, style, reader.openFont(m, textStyle.fontFamily));
        } else {
            font = createFont(textStyle, style, systemFontProvider);
        }
        RenderContext ctx = font.layoutText(text);

        // Both paint arguments come from rightPadding, the stroke width from scale, and the paint
        // mode from lineIndex through mapStyleCode.
        GlyphRun textElement = new GlyphRun(
                font,
                PaintConverter.convert(textStyle.rightPadding),
                PaintConverter.convert(textStyle.rightPadding),
                textStyle.scale,
                new BezierPoint(x, y),
                text,
                ctx,
                0,
                mapStyleCode(textStyle.lineIndex));

        // letterSpacing, which here carries a target textLength, takes precedence over
        // wordSpacing; single-character text keeps its natural advances in both branches.
        if (!FloatFormatter.isEqual(textStyle.letterSpacing, 0) && (text.length() > 1)) {
            float width = font.layoutText(text).getWidth();
            if (!FloatFormatter.isEqual(textStyle.letterSpacing, width)) {
                // Per-gap correction: with a laid-out width of 40, a target of 60 and 5
                // characters, advance is (40-60)/4 = -5, and subtracting it lengthens each
                // character's advance by 5.
                float advance = (width - textStyle.letterSpacing) / (text.length() - 1);
                GeometryBuilder builder = new GeometryBuilder();
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    builder.addSegment(null, font.getGlyphMetrics().getAdvance(c, font.getSize()) - advance, 0, 0);
                }
                textElement.setGeometry(builder.build());
            }
        } else if (!FloatFormatter.isEqual(textStyle.wordSpacing, 0) && (text.length() > 1)) {
            GeometryBuilder builder = new GeometryBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                builder.addSegment(null, font.getGlyphMetrics().getAdvance(c, font.getSize()) + textStyle.wordSpacing, 0, 0);
            }
            textElement.setGeometry(builder.build());
        }
        return textElement;
    }

    // Add character paths
    void addCharacterPaths(SvgElement element, SvgNode scene, String text, float x, float y, TextStyle textStyle, RenderContext renderContext, DrawContext drawContext) {
        // Draws each character as its own path from the built-in Arial catalog, whatever the
        // style's family; a character without a catalog glyph still gets a path element, but with
        // no d attribute.
        FontSet fontCatalog = new FontCatalog();
        ((FontCatalog) fontCatalog).getArial();
        float dx = 0;
        for (int i = 0; i < text.length(); i++
                ) {
            char c = text.charAt(i);
            SvgElement path = new SvgElement("path", new StringMap(), element);
            if (fontCatalog.glyphs.containsKey(CharUtil.charToString(c))) {
                path.attributes.put("d", ((GlyphDefinition) (GlyphDefinition) fontCatalog.glyphs.getValue(CharUtil.charToString(c))).pathData);
            }
            // dx grows by measureChar per character, so each path is translated right by the
            // summed ink widths of the characters before it; this method does not move cursorX.
            String transform = StringHelper.concat(StringHelper.concat(StringHelper.concat(new Object[]{"scale(", FloatFormatter.format(0.01f, culture), ", -1)"}), " rotate(180)"), StringHelper.concat(new String[]{" translate(", FloatFormatter.format(x + dx, culture), ",", FloatFormatter.format(y, culture), ")"}));
            path.attributes.put("transform", transform);
            svgWriter.renderElement(path, scene, renderContext, drawContext);
            dx += measureChar(c, textStyle);
        }
    }

    /**
     * Estimates a character's advance from pixels: it draws the character in black at 0.8 times
     * the font size on a white square bitmap twice the font size wide, then returns the index of
     * the rightmost column holding any non-white pixel. At 10px the bitmap is 20 by 20 and the
     * scan starts at column 19. A space returns the full font size, a character leaving no ink
     * returns the bitmap size, and any runtime failure returns 0.
     */
    private float measureChar(char letter, TextStyle style) {
        try {
            if (letter == ' ') {
                return style.fontSize;
            }
            float bitmapSize = style.fontSize* 2.0F;
            ImageRect bounds = new ImageRect(0.0F, 0.0F, bitmapSize, bitmapSize);
            RasterBitmap Bitmap = new RasterBitmap(TypeHelper.toInt(MathUtils.ceil(bitmapSize)), TypeHelper.toInt(MathUtils.ceil(bitmapSize)), 137224);
            ImageSizeFactory g = ImageSizeFactory.forBitmap(Bitmap);
            g.fillRect(QuadCurveElement.getWhiteBrush(), bounds);
            g.drawString(CharUtil.charToString(letter), new Base(style.fontFamily, style.fontSize * glyphScale), QuadCurveElement.getBlackBrush(), new BezierPoint(0.0F, 0.0F));
            g.drawImage(Bitmap, 0, 0);

            // Scan columns from the right for the first non-white pixel.
            for (int i = TypeHelper.toInt(MathUtils.ceil(bitmapSize - 1F)); i >= 0; --i) {
                for (int j = TypeHelper.toInt(MathUtils.ceil(bitmapSize - 1F)); j >= 0; --j) {
                    StyleFactory color = Bitmap.getPixelAt(i, j).toColor();
                    // A pixel counts as ink when any channel is below 255, so anti-aliased grey
                    // edges count too.
                    if ((int) (color.getRed() & 255) < 255 || (int) (color.getGreen() & 255) < 255 || (int) (color.getBlue() & 255) < 255) {
                        return (float) i;
                    }
                }
            }

            return bitmapSize;
        } catch (RuntimeException ex) {
            return 0.0F;
        }
    }

    /**
     * Like addText, but the pen comes from the parent's x, y, dx and dy. There is no rotate or
     * custom-font route, textLength is stored without comparing it to the measured width, and a
     * transformed run is wrapped in its own SvgNode. Runtime failures are swallowed without
     * logging.
     */
    void addPositionedText(SvgElement element, SvgNode scene, RenderContext renderContext, DrawContext drawContext) {
        // Add text element to scene.
        try {
            TextStyle inheritedStyle = parseTextStyle(element.parent, null, renderContext);
            TextStyle textStyle = parseTextStyle(element, inheritedStyle, renderContext);
            String elementText = StringHelper.trim(element.text);

            // Set new text position
            if (element.parent.attributes.containsKey("x")) {
                // Absolute x replaces the pen and dx is then added, so x="10" with dx="5" starts
                // at 15; without x, dx is added to wherever the previous text left the pen. y and
                // dy work the same way.
                cursorX = lengthParser.toPixels(element.parent.attributes.getValue("x").toString(), "x", element);
            }
            if (element.parent.attributes.containsKey("dx")) {
                cursorX += lengthParser.toPixels(element.parent.attributes.getValue("dx").toString(), "dx", element);
            }
            if (element.parent.attributes.containsKey("y")) {
                cursorY = lengthParser.toPixels(element.parent.attributes.getValue("y").toString(), "y", element);
            }
            if (element.parent.attributes.containsKey("dy")) {
                cursorY += lengthParser.toPixels(element.parent.attributes.getValue("dy").toString(), "dy", element);
            }
            // Anchoring runs after the position is read, so middle and end shift from the parent's
            // x.
            applyTextAnchor(element, textStyle);

            float originalX = cursorX;
            float originalY = cursorY;

            // Check, if defined special font for this text element with font-family
            Iterator iterator = fontsByFamily.entries();
            try {
                while (iterator.hasNext()) {
                    String fontFamily = ((String) ((DictionaryEntry) iterator.next()).getKey()).toString();
                    // Same exact-token match against the element's own font-family as in addText.
                    if (!element.attributes.containsKey("font-family") ||
                            !new ObjectList<String>(ArrayFactory.toList(StringHelper.split(element.attributes.getValue("font-family").toString(), new String[]{","}, 1))).containsItem(fontFamily)) {
                        continue;
                    }

                    addTextWithFont(element, scene, renderContext, fontFamily, textStyle, this.cursorX, this.cursorY, drawContext);
                    return;
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                    ((Disposable) iterator).dispose();
            }
            if (element.parent.attributes.containsKey("font-variant") && StringHelper.equalsIgnoreCase(element.parent.attributes.getValue("font-variant").toString(), "small-caps")) {
                elementText = StringHelper.toUpperCase(elementText);
                textStyle.fontSize = MathUtils.round(textStyle.fontSize/1.3f);
            }
            // Unlike addText, any textLength is stored, so createTextElement can also shrink the
            // run when the target is shorter than the laid-out width.
            if (element.parent.attributes.containsKey("textLength")) {
                textStyle.letterSpacing = lengthParser.toPixels(element.parent.attributes.getValue("textLength").toString(), "textLength", element);
            }
            GlyphRun textElement = createTextElement(textStyle, elementText, originalX, originalY);
            // The parsed transform goes on a wrapper node, so it applies to the run together with
            // its position.
            if (element.attributes.containsKey("transform")) {
                // Query transformation matrix by parsing transform string
                SvgNode node = new SvgNode();
                node.addChild(textElement);
                node.setTransform(TransformConverter.convert(transformParser.parseTransform(element.attributes.getValue("transform").toString(), renderContext)));
                scene.addChild(node);
            } else {
                scene.addChild(textElement);
            }
            // Move text pointer.
            cursorX += measureText(elementText, textStyle, systemFontProvider);
        } catch (RuntimeException ex) {
        }
    }

    /**
     * Shifts the pen left by the width of this element's trimmed text, read from the parent's
     * text-anchor: middle by half, end by all of it, so 40px of text anchored at x=100 starts at
     * 80 or 60. It relies on cursorX already holding the anchor point; start or any other value
     * leaves it unchanged.
     */
    private void applyTextAnchor(SvgElement element, TextStyle style) {
        if (element.parent.attributes.containsKey("text-anchor")) {
            if ("middle".equals(element.parent.attributes.getValue("text-anchor").toString())) {
                float elementTextLength = measureText(StringHelper.trim(element.text), style, systemFontProvider);
                cursorX -= elementTextLength / 2;
            }
            if ("end".equals(element.parent.attributes.getValue("text-anchor").toString())) {
                float elementTextLength = measureText(StringHelper.trim(element.text), style, systemFontProvider);
                cursorX -= elementTextLength;
            }
        }
    }

    /**
     * Sets the pen from the element's own attributes, resetting an axis to 0 when x or y is
     * absent, then adds dx or dy; x="10" dx="5" with no y gives (15, 0). Lengths go through
     * toPixelsWithContext with the render context, unlike the toPixels calls in the text methods.
     */
    void readPosition(SvgElement element, RenderContext renderContext) {
        // Set text position
        if (element.attributes.containsKey("x")) {
            cursorX = lengthParser.toPixelsWithContext(element.attributes.getValue("x").toString(), "x", element, renderContext);
        } else {
            cursorX = 0;
        }
        if (element.attributes.containsKey("dx")) {
            cursorX += lengthParser.toPixelsWithContext(element.attributes.getValue("dx").toString(), "dx", element, renderContext);
        }
        if (element.attributes.containsKey("y")) {
            cursorY = lengthParser.toPixelsWithContext(element.attributes.getValue("y").toString(), "y", element, renderContext);
        } else {
            cursorY = 0;
        }
        if (element.attributes.containsKey("dy")) {
            cursorY += lengthParser.toPixelsWithContext(element.attributes.getValue("dy").toString(), "dy", element, renderContext);
        }
    }

    // Create new element with attributes reflecting data passed.
    private void addGlyph(SvgElement anchorElement, String pathData, float scale, float x, float y, SvgNode scene, RenderContext renderContext, boolean mirrored, DrawContext drawContext) {
        // Attributes are added in order d, transform, then the anchor's remaining ones, so copies
        // of d or transform from the anchor cannot override the first two.
        Dictionary2<String, String> attributes = new Dictionary2<String, String>();
        attributes.addItem("d", pathData);
        // The transform is assembled as the anchor's own transform, translate(x,y), an optional
        // rotate from the anchor's rotate attribute, scale(s,-s) when mirrored or scale(s,s)
        // otherwise, and an optional rotate from the parent's glyph-orientation-horizontal; with
        // x=10, y=20, scale 0.02 and nothing else it reads translate(10,20) scale(0.02,-0.02),
        // numbers as BooleanUtil formats them.
        String transform = StringHelper.EMPTY;
        if (anchorElement.attributes.containsKey("transform")) {
            transform = StringHelper.concat(transform, anchorElement.attributes.getValue("transform"));
        }
        transform = StringHelper.concat(transform, StringHelper.concat(new String[]{" translate(", BooleanUtil.format(x, BigDecimal2.getInvariantCulture()), ",", BooleanUtil.format(y, BigDecimal2.getInvariantCulture()), ")"}));
        if (anchorElement.attributes.containsKey("rotate")) {
            transform = StringHelper.concat(transform, StringHelper.concat(new String[]{" rotate(", anchorElement.attributes.getValue("rotate").toString(), ")"}));
        }
        transform = StringHelper.concat(transform, StringHelper.concat(new String[]{" scale(", BooleanUtil.format(scale, BigDecimal2.getInvariantCulture()), ","}));
        // Mirror glyph.
        if (mirrored) {
            transform = StringHelper.concat(transform, "-");
        }
        transform = StringHelper.concat(transform, StringHelper.concat(new String[]{BooleanUtil.format(scale, BigDecimal2.getInvariantCulture()), ")"}));
        if (anchorElement.parent.attributes.containsKey("glyph-orientation-horizontal")) {
            // The orientation is read through the length parser and appended negated as a rotate.
            float rotate = lengthParser.toPixels(anchorElement.parent.attributes.getValue("glyph-orientation-horizontal").toString(), StringHelper.EMPTY, anchorElement);
            transform = StringHelper.concat(transform, StringHelper.concat(new String[]{" rotate(", FloatFormatter.format(rotate * -1, culture), ")"}));
        }
        attributes.addItem("transform", transform);
        Iterator iterator = anchorElement.attributes.entries();
        try {
            while (iterator.hasNext()) {
                StringMapEntry entry = (StringMapEntry) iterator.next();
                // The anchor's rotate is left out because it is already inside the transform; keys
                // are checked before trimming but stored trimmed.
                if (!attributes.containsKey(entry.getKey().toString()) && !"rotate".equals(entry.getKey().toString())) {
                    attributes.addItem(StringHelper.trim(entry.getKey().toString()), StringHelper.trim(entry.getValue().toString()));
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        // The dictionary is copied into a StringMap for the SvgElement constructor; the new path
        // has no parent element.
        StringMap map = new StringMap();
        EntryEnumerator it = attributes.entries();
        while (it.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) it.next();
            map.put(entry.getKey(), entry.getValue());
        }
        SvgElement node = new SvgElement("path", map, null);
        svgWriter.renderElement(node, scene, renderContext, drawContext);
    }

    // Parse TextStyle from given SvgElement.
    TextStyle parseTextStyle(SvgElement anchorElement, TextStyle inheritedStyle, RenderContext renderContext) {
        // Applies the element's text attributes onto inheritedStyle itself and returns that same
        // object, so a parent style passed in is modified in place; with null a fresh TextStyle is
        // used and an element without font-family gets Times-Roman. On a runtime failure a new
        // default TextStyle is returned and everything parsed so far is lost.
        try {
            boolean inherited = inheritedStyle != null;
            if (inheritedStyle == null)
                inheritedStyle = new TextStyle();

            boolean replaceStyle = false;
            TextStyle textStyle = inheritedStyle;

            if (anchorElement.attributes.containsKey("style")) {
                String[] keyValuePairs = StringHelper.split(normalizeWhitespace(anchorElement.attributes.getValue("style").toString()), new String[]{";"}, 1);
            }
            // baseline-shift sub sets bold and super sets italic; no vertical shift is applied
            // here.
            if (anchorElement.attributes.containsKey("baseline-shift")) {
                if (StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("baseline-shift").toString(), "sub")) {
                    textStyle.bold = true;
                }
                if (StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("baseline-shift").toString(), "super")) {
                    textStyle.italic = true;
                }
            }
            // replaceStyle is always false here. Each call either resolves the element's own
            // font-family, keeps the family taken from the parent, or sets "Times-Roman" when
            // nothing was inherited.
            if (anchorElement.attributes.containsKey("font-family") && !replaceStyle) {
                textStyle.fontFamily = resolveFontFamily(anchorElement.attributes.getValue("font-family").toString());
            } else if (!replaceStyle && !inherited) {
                textStyle.fontFamily = "Times-Roman";
            }
            if (anchorElement.attributes.containsKey("font-size")) {
                textStyle.fontSize = lengthParser.toPixels(anchorElement.attributes.getValue("font-size").toString(), StringHelper.EMPTY, anchorElement);
            }
            // font-style italic sets underline, which createTextElement turns into style bit 2;
            // other values leave the inherited flag as it was.
            if (anchorElement.attributes.containsKey("font-style")) {
                if (StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-style").toString(), "italic")) {
                    textStyle.underline = true;
                }
            }
            // The listed weights, bold, bolder and 500 to 900, set strikethrough, which becomes
            // style bit 1; lighter values never clear a flag inherited from the parent.
            if (anchorElement.attributes.containsKey("font-weight")) {
                if (StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "bold") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "bolder") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "500") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "600") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "700") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "800") ||
                        StringHelper.equalsIgnoreCase(anchorElement.attributes.getValue("font-weight").toString(), "900")) {
                    textStyle.strikethrough = true;
                }
            }
            // letter-spacing is stored in wordSpacing, the value createTextElement adds to each
            // character's advance.
            if (anchorElement.attributes.containsKey("letter-spacing")) {
                textStyle.wordSpacing = lengthParser.toPixels(anchorElement.attributes.getValue("letter-spacing").toString(), StringHelper.EMPTY, anchorElement);
            }

            // See, if fill is set
            boolean fill = false;
            // A value of none leaves both the colour and the flag untouched, so an inherited
            // colour stays.
            boolean outline = false;
            if (anchorElement.attributes.containsKey("stroke") && !"none".equals(anchorElement.attributes.getValue("stroke").toString())) {
                outline = true;
                svgWriter.getStyleApplier().parseColor(anchorElement.attributes.getValue("stroke").toString()).applyTo(textStyle.leftPadding);
            }
            if (anchorElement.attributes.containsKey("fill") && !"none".equals(anchorElement.attributes.getValue("fill").toString())) {
                fill = true;
                svgWriter.getStyleApplier().parseColor(anchorElement.attributes.getValue("fill").toString()).applyTo(textStyle.rightPadding);
            }
            // stroke-width is stored in scale and passed as the run's stroke width.
            if (anchorElement.attributes.containsKey("stroke-width")) {
                textStyle.scale = lengthParser.toPixels(StringHelper.trim(anchorElement.attributes.getValue("stroke-width").toString()), "xy", anchorElement);
            }
            // lineIndex codes the paint mode for mapStyleCode: 0 fill and stroke, 1 fill only, 2
            // stroke only. fill and outline reflect only this element's attributes, and with
            // neither present the inherited or default code is kept.
            if (fill && outline) {
                // outline with fill
                textStyle.lineIndex = 0;
            } else if (fill && !outline) {
                // fill without outline
                textStyle.lineIndex = 1;
            } else if (!fill && outline) {
                // outline only
                textStyle.lineIndex = 2;
            }

            // Values are exact and case-sensitive: underline sets visible, overline preserveSpace
            // and line-through clipped, while a list such as "underline overline" sets none of
            // them.
            if (anchorElement.attributes.containsKey("text-decoration")) {
                if ("underline".equals(anchorElement.attributes.getValue("text-decoration").toString())) {
                    textStyle.visible = true;
                }
                if ("overline".equals(anchorElement.attributes.getValue("text-decoration").toString())) {
                    textStyle.preserveSpace = true;
                }
                if ("line-through".equals(anchorElement.attributes.getValue("text-decoration").toString())) {
                    textStyle.clipped = true;
                }
            }
            // word-spacing is stored in tolerance.
            if (anchorElement.attributes.containsKey("word-spacing")) {
                textStyle.tolerance = lengthParser.toPixels(anchorElement.attributes.getValue("word-spacing").toString(), StringHelper.EMPTY, anchorElement);
            }
            // Without a font shorthand attribute the style is complete here.
            if (!anchorElement.attributes.containsKey("font")) {
                return textStyle;
            }

            // Parse font-string using regex magic
            MatchResult m = fontShorthandPattern.match((String) anchorElement.attributes.getValue("font"));
            if (m.isSuccess()) {
                // Apply correct font definition.
                CaptureList c = m.getGroups().getGroup(0).getCaptures();
                if (c.size() > 0) {
                    if ("italic".equals(c.getCapture(0).getValue())) {
                        textStyle.underline = true;
                    }
                }
                // Read font weight
                c = m.getGroups().getGroup(2).getCaptures();
                if (c.size() > 0) {
                    if (StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "bold") ||
                            StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "500") ||
                            StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "600") ||
                            StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "700") ||
                            StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "800") ||
                            StringHelper.equalsIgnoreCase(c.getCapture(0).getValue(), "900")) {
                        textStyle.strikethrough = true;
                    }
                }
                // Read font size
                c = m.getGroups().getGroup(3).getCaptures();
                if (c.size() > 0) {
                    textStyle.fontSize = lengthParser.toPixels(c.getCapture(0).getValue(), StringHelper.EMPTY, anchorElement);
                }
                // Read font family (separated by ;)
                c = m.getGroups().getGroup(5).getCaptures();
                if (c.size() > 0) {
                    // Commas in the family list become semicolons, and the result does not pass
                    // through resolveFontFamily.
                    textStyle.fontFamily = StringHelper.replaceChars(c.getCapture(0).getValue(), ',', ';');
                }
            }
            return textStyle;
        } catch (RuntimeException ex) {
            return new TextStyle();
        }
    }

    // Resolves the font family name, loading fonts declared by @font-face rules when needed.
    String resolveFontFamily(String fontFamily) {
        // Returns the first hit among: a standard font whose name starts with one of the listed
        // families, ignoring case; the family reported by a Base font built from the whole string
        // when it contains that string; a family already in fontData; or one loaded now from a
        // matching @font-face rule. Otherwise it returns the first listed family, or Arial when no
        // list was read or an exception came first.
        String result = defaultFontFamily;
        try {
            String[] families = StringHelper.splitByChar(fontFamily, ',');
            for (String s : families) {
                // Each listed name is tried against every standard font, in list order, before any
                // other check.
                for (StandardFont standardFont : StandardFont.getStandardFonts()) {
                    if (StreamUtils.startsWithIgnoreCase(standardFont.getName(), s, true))
                        return standardFont.getName();
                }
            }
            if (families.length > 0)
                result = families[0];

            // fontFamily here is the whole original string, not its first entry.
            Base existingFont = new Base(fontFamily, defaultFontSize);
            if (StringHelper.indexOf(existingFont.getFamily(), fontFamily, (short) 1) > -1) {
                return existingFont.getFamily();
            } else {
                // Cached bytes are keyed by the full requested string, so repeat lookups skip the
                // stylesheet and the download.
                if (fontData.containsKey(fontFamily)) {
                    return fontFamily;
                }
            }
            Iterator iterator = sharedContext.getContext().getStyleSheet().iterator();
            while (iterator.hasNext()) {
                CssRule r = (CssRule) iterator.next();
                // Only rules of type 5 are inspected, and they are cast to FontFaceRule.
                if (r.getType() != 5)
                    continue;

                FontFaceDefinition f = FontFaceFactory.create(TypeHelper.castTo(r, FontFaceRule.class));
                // Family names are compared exactly, and sources are tried in their listed order.
                if (f.getFamily().equals(fontFamily)) {
                    Iterator sourceIterator = f.getSources().iterator();
                    while (sourceIterator.hasNext()) {
                        FontFaceSource fontFaceSource = (FontFaceSource) sourceIterator.next();
                        try {
                            // A remote source is fetched through fontResolver and its bytes cached
                            // under the requested family; the first source that loads without a
                            // runtime error wins, and a failing source is skipped for the next.
                            if (!fontFaceSource.isLocal()) {
                                LoadedResource resource = fontResolver.load(this, new ResourceRequest(fontFaceSource.getUrl()));
                                byte[] ttfData;
                                // Data is treated as WOFF when the declared format ends in woff,
                                // the URL's extension is .woff, or the URL contains x-font-woff;
                                // other data is stored as received.
                                if (!StringHelper.isNullOrEmpty(fontFaceSource.getFormat()) && StringHelper.endsWith(fontFaceSource.getFormat(), "woff", (short) 5) ||
                                        !StringHelper.isNullOrEmpty(fontFaceSource.getUrl()) && StringHelper.endsWith(PathUtil.getExtension(fontFaceSource.getUrl()), ".woff", (short) 5) ||
                                        !StringHelper.isNullOrEmpty(fontFaceSource.getUrl()) && fontFaceSource.getUrl().contains("x-font-woff")) {

                                    // Data is WOFF, must be converted to TTF
                                    WoffConverter converter = new WoffConverter();
                                    MemoryStream output = new MemoryStream();
                                    converter.convert(new MemoryStream(resource.getData()), output);
                                    ttfData = output.getBuffer();
                                } else {
                                    ttfData = resource.getData();
                                }
                                fontData.addItem(fontFamily, ttfData);
                                return fontFamily;
                            } else {
                                // A local source names an installed font; it is accepted when the
                                // font built from that name reports a family containing the
                                // requested name.
                                Base fontFaceSourceFont = new Base(fontFaceSource.getUrl(), defaultFontSize);
                                if (StringHelper.indexOf(fontFaceSourceFont.getFamily(), fontFamily, (short) 1) > -1) {
                                    return fontFaceSourceFont.getFamily();
                                }
                            }
                        } catch (RuntimeException ex) {
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
        }
        return result;
    }

    /**
     * Draws one referenced glyph from a cached SVG font: the element's font-family picks the font,
     * its xlink:href names an id that idReferences maps to a key in the font's ids, and x, y and
     * font-size come from the referenced element. The glyph sits at x plus xOffset, which then
     * grows by 0.7 times the font size, so references at 10px land 7 units apart. Without a cached
     * font or a known id nothing is drawn, and runtime failures are swallowed.
     */
    void addSymbolReference(SvgElement svgElement, SvgNode scene, RenderContext renderContext, DrawContext drawContext) {
        try {
            String fontFamily = StringHelper.EMPTY;
            if (svgElement.attributes.containsKey("font-family")) {
                fontFamily = svgElement.attributes.getValue("font-family").toString();
            }
            if (fontsByFamily.containsKey(fontFamily)) {
                FontDefinition textFont = fontsByFamily.get_Item(fontFamily);
                String id = svgElement.attributes.getValue("xlink:href").toString();
                if (StringHelper.startsWith(id, "#")) {
                    id = id.substring(1);
                }
                if (this.idReferences.containsKey(id)) {
                    // Size defaults to defaultFontSize, 10, when the referenced element has no
                    // font-size; scale is size over units-per-em, so 10px with 1000 units gives
                    // 0.01.
                    float fontSize = this.defaultFontSize;
                    float x = 0;
                    float y = 0;
                    if (svgElement.getReferenced().attributes.containsKey("x")) {
                        x = lengthParser.toPixels(svgElement.getReferenced().attributes.getValue("x").toString(), "x", svgElement);
                    }
                    if (svgElement.getReferenced().attributes.containsKey("y")) {
                        y = lengthParser.toPixels(svgElement.getReferenced().attributes.getValue("y").toString(), "y", svgElement);
                    }
                    if (svgElement.getReferenced().attributes.containsKey("font-size")) {
                        fontSize = lengthParser.toPixels(svgElement.getReferenced().attributes.getValue("font-size").toString(), "font-size", svgElement);
                    }
                    float scale = fontSize / TypeHelper.roundToDigits(BooleanUtil.parseFloat(textFont.unitsPerEm), 15);
                    addGlyph(svgElement, textFont.ids.getValue(this.idReferences.get_Item(id).toString()).toString(), scale, x + this.xOffset, y, scene, renderContext, true, drawContext);
                    this.xOffset += fontSize * 0.7f;
                }
            }
        } catch (RuntimeException ex) {
        }
    }

    // Font loading
    void loadFontFace(SvgElement svgElement) {
        // Reads a font element's children into one FontDefinition: font-face children give family
        // and units-per-em, and glyph and missing-glyph children are indexed by id and by unicode
        // string, keeping the first entry for a duplicate key. The missing-glyph goes under the
        // key "missing-glyph", which addTextWithFont falls back to. The definition is cached only
        // when a family was found.
        FontDefinition fontDefinition = new FontDefinition();
        Iterator glyphsenumerator = svgElement.children.entries();
        try {
            while (glyphsenumerator.hasNext()) {
                StringMapEntry entry = (StringMapEntry) glyphsenumerator.next();
                SvgElement element = (SvgElement) entry.getValue();
                if ("font-face".equals(element.tagName)) {
                    if (element.attributes.containsKey("font-family")) {
                        fontDefinition.family = element.attributes.getValue("font-family").toString();
                    }
                    if (element.attributes.containsKey("units-per-em")) {
                        fontDefinition.unitsPerEm = element.attributes.getValue("units-per-em").toString();
                    }
                }
                // A glyph without d is still recorded, with an empty path.
                if ("glyph".equals(element.tagName) || "missing-glyph".equals(element.tagName)) {
                    String unicode = StringHelper.EMPTY;
                    String glyph = StringHelper.EMPTY;
                    // Read unicode value, before adding the path.
                    if (element.attributes.containsKey("unicode")) {
                        unicode = element.attributes.getValue("unicode").toString();
                    }
                    if (element.attributes.containsKey("d")) {
                        glyph = element.attributes.getValue("d").toString();
                    }

                    if (element.attributes.containsKey("id")) {
                        // Id defined.
                        String id = element.attributes.getValue("id").toString();
                        if (!StringHelper.isNullOrEmpty(id)) {
                            if (!fontDefinition.ids.containsKey(id)) {
                                fontDefinition.ids.put(id, glyph);
                            }
                        }
                    }
                    if ("missing-glyph".equals(element.tagName)) {
                        unicode = "missing-glyph";
                    }
                    // A glyph with an empty or absent unicode can be reached only through its id,
                    // if it has one.
                    if (!StringHelper.isNullOrEmpty(unicode)) {
                        if (!fontDefinition.glyphs.containsKey(unicode)) {
                            fontDefinition.glyphs.put(unicode, glyph);
                        }
                    }
                }

            }
        } finally {
            if (TypeHelper.isInstanceOf(glyphsenumerator, Disposable.class))
                ((Disposable) glyphsenumerator).dispose();
        }
        if (!StringHelper.isNullOrEmpty(fontDefinition.family)) {
            fontsByFamily.addItem(fontDefinition.family, fontDefinition);
        }
    }
    
    /**
     * Maps the lineIndex paint code to the byte GlyphRun takes: 0 (fill and stroke) gives 3, 2
     * (stroke only) gives 2, and 1 or any other value gives 1.
     */
    byte mapStyleCode(int svgCode) {
        int result = 1;
        switch (svgCode) {
            case 0:
                result = 3;
                break;
            
            case 2:
                result = 2;
                break;

            default:
            case 1:
                result = 1;
                break;
        }
        return (byte)result;
    }
}
