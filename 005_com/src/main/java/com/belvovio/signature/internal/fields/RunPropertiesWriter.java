/*
 * Serializes a RunProperties2 collection as a w:rPr element, preceded by an m:rPr block when the
 * run carries an embedded object and the subclass allows it. The instance method
 * writeRunProperties and the static writeRunPropertiesWithChanges both delegate the w:rPr content
 * to emitRunProperties. When a revision set is present, each first writes a revision-free copy,
 * then the w:rPrChange record with the current properties inside it, then closes the outer w:rPr.
 * emitRunProperties scans the keys once to collect values and count what will produce output. It
 * then writes child elements in a fixed order, with element and attribute spellings chosen by the
 * context's upper-case flag.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Base for writing run properties from either storage format.
 */
abstract class RunPropertiesWriter {
    /**
     * Writes a run properties element.
     *
     * @param runProps       The properties to write.
     * @param renderCtx      The render context.
     * @param suppressStyle  Whether to wrap the properties inside a pPr element.
     * @param elementContext The writing context.
     * @return Whether a properties element was written.
     */
    final boolean writeRunProperties(RunProperties2 runProps, RenderContext renderCtx, boolean suppressStyle,
                                     ElementContext elementContext) throws Exception {
        OoxmlWriter wr = elementContext.getDocumentInfo();
        // The math block needs both an embedded object and the subclass hook's consent. It is
        // written before, not inside, the w:rPr element.
        if (runProps.hasEmbeddedObject() && shouldWriteRunProperties(elementContext)) {
            // Emit m:rPr node
            OoxmlWriter mathWr = elementContext.getDocumentInfo();
            // An empty property set writes no m:rPr at all, not an empty element.
            if (runProps.getCount() > 0) {
                mathWr.startElement("m:rPr");
                // Keys 700 and 750 are read raw and cast to Boolean, so a value of any other type
                // for these keys throws ClassCastException.
                mathWr.writeEmptyElementIfTrue("m:lit", (Boolean) runProps.getAttribute(700));
                mathWr.writeEmptyElementIfTrue("m:nor", runProps.getMathNormalText());
                int script;
                // A script of 0 and a style of 2 count as absent and produce no element. Every
                // other value is turned into its text form by MathValueNames.
                if ((script = runProps.getMathScript()) != 0)
                    mathWr.writeStringElement("m:scr", MathValueNames.scriptName(script));
                int style;
                if ((style = runProps.getMathStyle()) != 2)
                    mathWr.writeStringElement("m:sty", MathValueNames.styleName(style));
                if (runProps.getMathBreak() != null)
                    writeMathBreak(runProps.getMathBreak(), mathWr);
                mathWr.writeEmptyElementIfTrue("m:aln", (Boolean) runProps.getAttribute(750));
                mathWr.endElement("m:rPr");
            }
        }
        // Revision path: the outer w:rPr holds the base properties, then the w:rPrChange record,
        // and is closed here. The method returns true even when the base copy had nothing to
        // count.
        if (runProps.getRevisionSet() != null) {
            // deepCopy keeps the caller's runProps unchanged when the revisions are cleared on the
            // copy.
            RunProperties2 rPrBase = (RunProperties2) runProps.deepCopy();
            rPrBase.clearRevisions();
            // immediatePara is true, so w:rPr is opened even if no key counts. The w:rPrChange
            // record therefore always has a parent element to sit in.
            emitRunProperties(rPrBase, renderCtx, true, suppressStyle, true, elementContext, false);
            wr.writeRunText(runProps.getRevisionSet(), "w:rPrChange", elementContext.getSize());
            // run=true makes keys 12–15 always count and skips the paragraph marker output for
            // this inner w:rPr. The inner element is closed only if emitRunProperties reports that
            // it opened it.
            if (emitRunProperties(runProps, renderCtx, true, false, false, elementContext, true))
                wr.endElement("w:rPr"); //write rPr of current properties
            wr.writeBody();
            wr.endElement("w:rPr");
            return true;
        }
        // Plain path: nothing at all is written when no key counts, and the return value tells the
        // caller so.
        if (emitRunProperties(runProps, renderCtx, true, suppressStyle, false, elementContext, false))
        {
            wr.endElement("w:rPr");
            return true;
        }
        return false;
    }

    /**
     * Subclass hook that decides whether the m:rPr block is written for a run with an embedded
     * object.
     */
    protected abstract boolean shouldWriteRunProperties(ElementContext elementContext);

    /**
     * Subclass hook that writes the content of a math break into the m:rPr block.
     */
    protected abstract void writeMathBreak(MathBreak mathBreak, OoxmlWriter wr);

    /**
     * Writes run properties with possible revisional changes.
     *
     * @param runProps       The run properties.
     * @param renderCtx      The render context.
     * @param elementContext The writing context.
     */
    static void writeRunPropertiesWithChanges(RunProperties2 runProps, RenderContext renderCtx,
                                              ElementContext elementContext) throws Exception {
        // A null collection writes nothing, with no w:rPr element.
        if (runProps == null)
            return;
        if (runProps.getRevisionSet() != null) {
            RunProperties2 rPrBase = (RunProperties2) runProps.deepCopy();
            rPrBase.clearRevisions();
            // withStyle is false on this path, so a key-50 style reference is dropped and
            // uncounted. No w:rStyle is ever written from here.
            emitRunProperties(rPrBase, renderCtx, false, false, true, elementContext, false);
            // Unlike writeRunProperties, this path passes 0 instead of the context size to
            // writeRunText.
            elementContext.getDocumentInfo().writeRunText(runProps.getRevisionSet(), "w:rPrChange", 0);
            if (emitRunProperties(runProps, renderCtx, false, false, false, elementContext, true))
                elementContext.getDocumentInfo().endElement("w:rPr"); //write rPr of current properties
            elementContext.getDocumentInfo().writeBody();
            elementContext.getDocumentInfo().endElement("w:rPr");
            return;
        }
        if (emitRunProperties(runProps, renderCtx, false, false, false, elementContext, false))
            elementContext.getDocumentInfo().endElement("w:rPr"); //write rPr of current properties
    }

    /**
     * Emit run properties.
     *
     * @param runProps      The properties to emit.
     * @param withStyle     Whether to emit a style reference.
     * @param wrapInPPr     Whether to wrap inside pPr.
     * @param immediatePara Whether to write the element even when no property counts.
     * @return Whether the properties element was written.
     */
    private static boolean emitRunProperties(RunProperties2 runProps, RenderContext renderCtx, boolean withStyle,
                                             boolean wrapInPPr, boolean immediatePara, ElementContext elementContext, boolean run) throws Exception {
        // Returns false for null before the context is touched, so callers never close an element
        // they did not open.
        if (runProps == null) {
            return false;
        }


        // applyUpper selects the dialect. When true, it writes w:bCs, w:szCs, w:eastAsia and
        // separate theme attributes. When false, it writes w:b-cs, w:sz-cs, w:fareast, w:hyphen
        // and the wx: elements.
        boolean applyUpper = elementContext.isUpperCase();
        // cond is true only for the upper dialect at compliance 2. It controls the percent
        // formatting of w:w, and it is overwritten before the layout element is written.
        boolean cond = applyUpper && elementContext.getCompliance() == 2;

        // emptyKey counts the keys that justify writing w:rPr. Each key adds one, and a key that
        // reaches the decrement after the switch, or hits an explicit decrement, takes it back.
        // For example, keys 45 and 470 alone end at 0, so nothing is written, while keys 60 plus
        // an unknown key end at 1.
        int emptyKey = 0;
        String styleName = null;
        NamedObject ascii = null;
        NamedObject highAnsi = null;
        NamedObject eastAsia = null;
        NamedObject runFontcs = null;
        String hntstyle = null;
        Object bold = null;
        Object boldcs = null;
        Object italics = null;
        Object italicscs = null;
        Object caps = null;
        Object smallCaps = null;
        Object strike = null;
        Object doubleStrike = null;
        Object outline = null;
        Object shadow = null;
        Object embboss = null;
        Object imprint = null;
        Object noProof = null;
        Object snapToGrid = null;
        Object vanish = null;
        Object webHidden = null;
        Object color = null;
        Object themeColor = null;
        Object themeShade = null;
        Object themeTint = null;
        Object spacing = null;
        Object scaling = null;
        Object kerning = null;
        Object position = null;
        Object size = null;
        Object sizeCs = null;
        String highlightColor = null;
        String underline = null;
        String text = null;
        String effect = null;
        BorderAttribute border = null;
        RunAttributes charrunAttributes = null;
        Object fitText = null;
        String vertAlign = null;
        Object rtl = null;
        Object knownDirection = null;
        String combMark = null;
        String hntype = null;
        String localeName = null;
        String localeEa = null;
        String localeCs = null;
        LineHeightFlags lineHeightFlags = null;
        Object lineHeightType = null;
        boolean math = false;

        // The theme override is used only by the non-upper dialect, to turn theme fonts into
        // concrete names.
        ThemeOverride themeOverride = elementContext.getRootStyle().getThemeOverride();
        for (int i = 0; i < runProps.getCount(); i++) {
            int atributeKey = runProps.getKeyAt(i);
            Object value = runProps.getValueAt(i);
            emptyKey++;
            // "continue" keeps the property counted, "break" leaves the switch and uncounts it
            switch (atributeKey) {
                case 10:
                    // This value is written as w:specVanish near the end of the element.
                    lineHeightType = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 12:
                case 13:
                case 14:
                case 15:
                    // Keys 12–15 store nothing. They count only for an inner run write or when the
                    // render context is a Paragraph2, and the markers written later depend on that
                    // same case.
                    if (!run && !(renderCtx instanceof Paragraph2))
                        break;
                    continue;
                case 20:
                    highlightColor = AttributeValueNames.highlightName((Brush2) value, applyUpper);
                    continue;
                case 45:
                    // Key 45 never counts, so on its own it never opens w:rPr.
                    emptyKey--;
                    continue;
                case 50:
                    if (withStyle) {
                        // The integer value is an index into the context's name table.
                        styleName = elementContext.getNameAt((Integer) value);
                        continue;
                    }
                    // Without withStyle, the style is both dropped and uncounted.
                    styleName = null;
                    break;
                case 60:
                    bold = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 70:
                    italics = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 80:
                    strike = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 90:
                    outline = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 100:
                    shadow = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 110:
                    smallCaps = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 120:
                    caps = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 130:
                    vanish = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 132:
                    webHidden = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 140:
                    underline = AttributeValueNames.underlineName((Integer) value, applyUpper);
                    continue;
                case 150:
                    spacing = value;
                    continue;
                case 160:
                    color = value;
                    continue;
                case 170:
                    embboss = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 180:
                    imprint = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 190:
                    size = value;
                    continue;
                case 200:
                    position = value;
                    continue;
                case 210:
                    vertAlign = AttributeValueNames.vertAlignName((Integer) value);
                    continue;
                case 220:
                    kerning = value;
                    continue;
                case 230:
                    // Each font slot follows this pattern: the font is stored first, so a theme
                    // font in the non-upper dialect is uncounted yet still resolved and written if
                    // other keys open w:rPr.
                    ascii = (NamedObject) value;
                    if (!applyUpper && ascii.isThemeFont())
                        break;
                    continue;
                case 235:
                    eastAsia = (NamedObject) value;
                    if (!applyUpper && eastAsia.isThemeFont())
                        break;
                    continue;
                case 240:
                    highAnsi = (NamedObject) value;
                    if (!applyUpper && highAnsi.isThemeFont())
                        break;
                    continue;
                case 250:
                    boldcs = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 260:
                    italicscs = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 265:
                    rtl = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 268:
                    knownDirection = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 270:
                    runFontcs = (NamedObject) value;
                    if (!applyUpper && runFontcs.isThemeFont())
                        break;
                    continue;
                case 290:
                    scaling = value;
                    continue;
                case 300:
                    doubleStrike = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 310:
                    effect = AttributeValueNames.effectName((Integer) value, applyUpper);
                    continue;
                case 330:
                    snapToGrid = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 340:
                    // Each language slot follows this pattern: an empty tag leaves the key
                    // uncounted, but the variable keeps the empty string and it still reaches
                    // w:lang.
                    if (!StringHelper2.hasChars(localeCs = languageTag((Integer) value, applyUpper)))
                        break;
                    continue;
                case 350:
                    sizeCs = value;
                    continue;
                case 360:
                    // An inherited border is uncounted but still stored and passed to w:bdr. Key
                    // 370 is handled the same way.
                    if ((border = (BorderAttribute) value).isInherited())
                        break;
                    continue;
                case 370:
                    if ((charrunAttributes = (RunAttributes) value).isInherited())
                        break;
                    continue;
                case 380:
                    if (!StringHelper2.hasChars(localeName = languageTag((Integer) value, applyUpper)))
                        break;
                    continue;
                case 390:
                    if (!StringHelper2.hasChars(localeEa = languageTag((Integer) value, applyUpper)))
                        break;
                    continue;
                case 400:
                    hntstyle = AttributeValueNames.fontHintName((Integer) value, applyUpper);
                    continue;
                case 440:
                    noProof = applyRunElement(value, renderCtx, atributeKey);
                    continue;
                case 450:
                    // Key 450 holds the underline colour. It is written as the w:color attribute
                    // of w:u, not as the run colour.
                    text = ValueConverter.formatColor((Brush2) value);
                    continue;
                case 460:
                    // The hyphenation rule exists only in the non-upper dialect. In the upper
                    // dialect it is uncounted and hntype stays null.
                    if (!applyUpper) {
                        hntype = AttributeValueNames.hyphenRuleName((Integer) value);
                        continue;
                    }
                    break;
                case 470:
                    emptyKey--;
                    continue;
                case 500:
                    // Theme colour keys 500–520 are stored and counted only in the upper dialect.
                    // Otherwise they are uncounted but still skip the decrement after the switch.
                    if (applyUpper) {
                        themeColor = value;
                        continue;
                    }
                    emptyKey--;
                    continue;
                case 510:
                    if (applyUpper) {
                        themeShade = value;
                        continue;
                    }
                    emptyKey--;
                    continue;
                case 520:
                    if (applyUpper) {
                        themeTint = value;
                        continue;
                    }
                    emptyKey--;
                    continue;
                case 521:
                    // Keys 521–523 store nothing. They count only in the upper dialect.
                    if (!applyUpper)
                        break;
                    continue;
                case 522:
                    if (!applyUpper)
                        break;
                    continue;
                case 523:
                    if (!applyUpper)
                        break;
                    continue;
                case 760:
                    // This flag is written as w:oMath only in the upper dialect.
                    math = true;
                    continue;
                case 770:
                    combMark = AttributeValueNames.emphasisMarkName((Integer) value, applyUpper);
                    continue;
                case 780:
                    lineHeightFlags = (LineHeightFlags) value;
                    continue;
                case 810:
                case 815:
                case 820:
                case 825:
                case 830:
                case 835:
                case 840:
                case 850:
                case 855:
                case 860:
                case 865:
                case 870:
                // These keys count toward opening w:rPr but write nothing from this method.
                case 10010:
                    continue;
                case 880:
                    fitText = value;
                    continue;
                default:
                    // Any key not listed is uncounted.
                    break;
            }
            emptyKey--;
        }
        // immediatePara forces output even when the count is 0, as the revision base copy needs.
        if (emptyKey == 0 && !immediatePara)
            return false;
        OoxmlWriter wr = elementContext.getDocumentInfo();
        if (wrapInPPr)
            wr.startElement("w:pPr");
        wr.startElement("w:rPr");
        // Paragraph markers are written only for a non-run write inside a Paragraph2, in this
        // order: end marker, start marker, start range, end range.
        if (!run && renderCtx instanceof Paragraph2) {
            if (runProps.hasEndMarker())
                wr.writeParagraphExtra(runProps.getEndMarker(), elementContext.getSize());
            if (runProps.hasStartMarker())
                wr.writeParagraphExtra(runProps.getStartMarker(), elementContext.getSize());
            if (runProps.hasStartRange())
                wr.writeParagraphExtra(runProps.getStartRange(), elementContext.getSize());
            if (runProps.hasEndRange())
                wr.writeParagraphExtra(runProps.getEndRange(), elementContext.getSize());
        }
        wr.writeStringElement("w:rStyle", styleName);
        // The upper dialect splits each font into a name attribute and a theme attribute, and
        // exactly one of the pair is non-null for a non-null font. The non-upper dialect resolves
        // each slot to a single name through the theme override.
        if (applyUpper) {
            wr.writeEmptyElementIfTrue("w:oMath", math);
            wr.writeElementWithAttributes(
                    "w:rFonts",
                    "w:ascii", fontName(ascii),
                    "w:eastAsia", fontName(eastAsia),
                    "w:hAnsi", fontName(highAnsi),
                    "w:asciiTheme", fontThemeName(ascii),
                    "w:eastAsiaTheme", fontThemeName(eastAsia),
                    "w:hAnsiTheme", fontThemeName(highAnsi),
                    "w:cs", fontName(runFontcs),
                    "w:cstheme", fontThemeName(runFontcs),
                    "w:hint", hntstyle);
        } else {
            wr.writeElementWithAttributes(
                    "w:rFonts",
                    "w:ascii", NamedObject.resolveFontName(ascii, themeOverride),
                    "w:fareast", NamedObject.resolveFontName(eastAsia, themeOverride),
                    "w:h-ansi", NamedObject.resolveFontName(highAnsi, themeOverride),
                    "w:cs", NamedObject.resolveFontName(runFontcs, themeOverride),
                    "w:hint", hntstyle);
        }
        wr.writeValue("w:b", bold);
        wr.writeValue((applyUpper) ? "w:bCs" : "w:b-cs", boldcs);
        wr.writeValue("w:i", italics);
        wr.writeValue((applyUpper) ? "w:iCs" : "w:i-cs", italicscs);
        wr.writeValue("w:caps", caps);
        wr.writeValue("w:smallCaps", smallCaps);
        wr.writeValue("w:strike", strike);
        wr.writeValue("w:dstrike", doubleStrike);
        wr.writeValue("w:outline", outline);
        wr.writeValue("w:shadow", shadow);
        wr.writeValue("w:emboss", embboss);
        wr.writeValue("w:imprint", imprint);
        wr.writeValue("w:noProof", noProof);
        wr.writeValue("w:snapToGrid", snapToGrid);
        wr.writeValue("w:vanish", vanish);
        wr.writeValue("w:webHidden", webHidden);
        if (applyUpper) {
            // Only the upper dialect carries the theme colour, shade and tint attributes next to
            // the colour value.
            wr.writeElementWithAttributes(
                    "w:color",
                    "w:val", color,
                    "w:themeColor", themeColor,
                    "w:themeShade", themeShade,
                    "w:themeTint", themeTint);
        } else {
            wr.writeValue("w:color", color);
        }
        wr.writeValue("w:spacing", spacing);
        // Under strict upper output the integer scaling is written as formatted percent text.
        // Otherwise the raw value is passed through.
        if (scaling != null && cond)
            wr.writeStringElement("w:w", OoxmlWriter.formatPercent(((Integer) scaling).intValue()));
        else
            wr.writeValue("w:w", scaling);
        wr.writeValue("w:kern", kerning);
        wr.writeValue("w:position", position);
        wr.writeValue("w:sz", size);
        wr.writeValue((applyUpper) ? "w:szCs" : "w:sz-cs", sizeCs);
        wr.writeStringElement("w:highlight", highlightColor);
        wr.writeElementWithAttributes("w:u",
                "w:val", underline,
                "w:color", text);
        wr.writeStringElement("w:effect", effect);
        wr.writeChildElement("w:bdr", border);
        wr.writeExtras(charrunAttributes);
        // The stored value must be a FitTextInfo, and both its value and its id are written as
        // attributes.
        if (fitText != null) {
            wr.writeElementWithAttributes(
                    "w:fitText",
                    "w:val", ((FitTextInfo) fitText).getValue(),
                    "w:id", ((FitTextInfo) fitText).getId());
        }
        wr.writeStringElement("w:vertAlign", vertAlign);
        wr.writeValue("w:rtl", rtl);
        wr.writeValue("w:cs", knownDirection);
        wr.writeStringElement("w:em", combMark);
        // The non-upper dialect writes w:hyphen with a null w:val, carrying only the rule.
        if (!applyUpper) {
            wr.writeElementWithAttributes(
                    "w:hyphen",
                    "w:val", null,
                    "w:rule", hntype);
        }
        wr.writeElementWithAttributes(
                "w:lang",
                "w:val", localeName,
                (applyUpper) ? "w:eastAsia" : "w:fareast", localeEa,
                "w:bidi", localeCs);
        if (lineHeightFlags != null) {
            // From here on, cond follows the dialect alone, so the layout element names ignore
            // compliance.
            cond = applyUpper;
            LineHeightFlags asian = lineHeightFlags;
            wr.writeElementWithAttributes(
                    (cond) ? "w:eastAsianLayout" : "w:asianLayout",
                    "w:id", asian.getId(),
                    "w:vert", asian.getVertical(),
                    (cond) ? "w:vertCompress" : "w:vert-compress", asian.getVerticalCompress(),
                    "w:combine", asian.getCombine(),
                    (cond) ? "w:combineBrackets" : "w:combine-brackets",
                    AttributeValueNames.combineBracketsName(asian.getCombineBrackets()));
        }
        wr.writeValue("w:specVanish", lineHeightType);
        // The context's attach step runs after all the standard children and before the non-upper
        // wx: elements.
        elementContext.attach(elementContext, runProps);
        // The wx: elements are emitted with null values in the non-upper dialect only.
        if (!applyUpper) {
            wr.writeValue("wx:font", (Object) null);
            wr.writeElementWithAttributes("wx:sym",
                    "wx:font", null,
                    "wx:char", null);
        }
        // w:rPr, and w:pPr when wrapped, is left open, and the caller closes it on a true result.
        return true;
    }

    /**
     * In the upper dialect, language 0 maps to "x-none" without a table lookup. Every other case,
     * including 0 in the non-upper dialect, goes through AttributeValueNames.
     */
    private static String languageTag(int lid, boolean flip45) {
        if (flip45 && lid == 0)
            return "x-none";
        return AttributeValueNames.languageName(lid, flip45);
    }

    /**
     * Returns the font name.
     *
     * @param font The font object.
     * @return The name if the font is not a theme font.
     */
    private static String fontName(NamedObject font) {
        // Returns null for a missing font or a theme font, so the concrete-name attribute is left
        // out for theme fonts.
        return (font != null && !font.isThemeFont())
                ? font.getName()
                : null;
    }

    /**
     * Mirror of fontName: gives a theme name only for theme fonts and null otherwise.
     */
    private static String fontThemeName(NamedObject font) {
        return (font != null && font.isThemeFont())
                ? AttributeValueNames.themeFontName(font.getThemeFont())
                : null;
    }

    private static Object applyRunElement(Object entry, RenderContext content, int type) {
        // Boolean-like values are stored as BoolExpr and evaluated against the render context and
        // key, so a value of another type throws ClassCastException.
        return ((BoolExpr) entry).toValueObject(content, type);
    }
}
