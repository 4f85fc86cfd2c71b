/*
 * Converts the attributes of an ODF style:text-properties element into a RunProperties2.
 * convertTextStyle walks every attribute of the importer's current element and maps each local
 * name to its index in styleNames. Depending on the name, it sets a numbered run attribute,
 * updates the paragraph style or document state, records a value for later, or reports the
 * attribute to the importer as unsupported or unknown. Language and country pairs and the
 * underline settings are gathered across the loop and applied only after it, because their parts
 * arrive as separate attributes in any order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class TextStyleConverter {
    /**
     * Lookup table whose positions are the case labels below: 0 to 27 are handled in the second
     * switch, 28 to 70 are recognised but unsupported, and 71 to 83 are the font attributes of the
     * first switch.
     */
    private static final ElementNameTable styleNames;

    /**
     * Reads from the importer's reader, which must already be on the text-properties element.
     * Paragraph-level and orientation settings go into the style argument, while run-level results
     * go into the returned object.
     */
    static RunProperties2 convertTextStyle(final OdfImporter odtImporter, final ParagraphStyleHolder style) {
        final XmlReader reader = odtImporter.getReader();
        final RunProperties2 runProps = new RunProperties2();
        // font-size is read up front because text-position needs it as the reference size. A
        // percentage cannot be resolved here, so "120%" falls back to "10pt", as does a missing
        // attribute.
        String fontSize = reader.getAttribute("font-size", "10pt");
        if (fontSize.endsWith("%")) {
            fontSize = "10pt";
        }
        final int refFontSize = LengthConverter.parseFontSize(fontSize);
        // These locals hold values whose meaning depends on a partner attribute, and they are
        // combined after the loop.
        String fontStretchX = "";
        String fontStretchY = "";
        String fontStretchComplexX = "";
        String fontStretchComplexY = "";
        // shadow_x and shadow_y hold the language-complex and country-complex values. lineMode,
        // shadowType, shadow_color and styleattr hold text-underline-style, -type, -mode and
        // -width respectively.
        String shadow_x = "";
        String shadow_y = "";
        String lineMode = "";
        String shadowType = "";
        String shadow_color = "";
        String styleattr = "";
        // Created lazily and shared by text-rotation-scale and text-rotation-angle, so at most one
        // LineHeightFlags object and one counter id are used per call.
        LineHeightFlags lineHeight = null;
        reader.resetAttributes();
        while (reader.moveToNextAttribute()) {
            final String value = reader.getValue();
            boolean processed = false;
            // Font attributes are handled first; everything else falls through to the second switch.
            switch (TextStyleConverter.styleNames.indexOf(odtImporter.getReader().getLocalName())) {
                case 71: {
                    // For font-variant, only "small-caps" sets attribute 110; any other value is
                    // consumed without effect.
                    if ("small-caps".equals(value)) {
                        runProps.setAttr(110, BoolExpr.TRUE);
                        processed = true;
                        break;
                    }
                    processed = true;
                    break;
                }
                case 72: {
                    // font-name values are keys into the importer's font-name map. A hit sets the
                    // ASCII name and copies it to the other-script name, while a miss or an empty
                    // result leaves both unset.
                    final String font = (String) odtImporter.getFontNames().get(value);
                    if (StringHelper2.hasText(font)) {
                        runProps.setNameAscii(font);
                        runProps.setNameOther(runProps.getNameAscii());
                    }
                    processed = true;
                    break;
                }
                case 73: {
                    // font-name-complex here and font-name-asian below fill the Bi and FarEast
                    // names from the same map.
                    final String font2 = (String) odtImporter.getFontNames().get(value);
                    if (StringHelper2.hasText(font2)) {
                        runProps.setNameBi((String) odtImporter.getFontNames().get(value));
                    }
                    processed = true;
                    break;
                }
                case 74: {
                    final String font2 = (String) odtImporter.getFontNames().get(value);
                    if (StringHelper2.hasText(font2)) {
                        runProps.setNameFarEast((String) odtImporter.getFontNames().get(value));
                    }
                    processed = true;
                    break;
                }
                case 75: {
                    // font-size and font-size-complex go to attributes 190 and 350 through
                    // LengthConverter, which also receives the style.
                    LengthConverter.applyFontSize(value, style, runProps, 190);
                    processed = true;
                    break;
                }
                case 76: {
                    LengthConverter.applyFontSize(value, style, runProps, 350);
                    processed = true;
                    break;
                }
                case 77: {
                    // font-weight and font-weight-complex, like the font-style attributes 70 and
                    // 260, are parsed by OdfHelper; the asian variants are only reported as
                    // unsupported.
                    runProps.setAttr(60, OdfHelper.parseFontWeight(odtImporter, value));
                    processed = true;
                    break;
                }
                case 78: {
                    odtImporter.warnUnsupported(256, false, "style:text-properties");
                    processed = true;
                    break;
                }
                case 79: {
                    runProps.setAttr(250, OdfHelper.parseFontWeight(odtImporter, value));
                    processed = true;
                    break;
                }
                case 80: {
                    // An "oblique" font-style is reported as unsupported but is still passed to
                    // parseFontStyle.
                    if ("oblique".equals(value)) {
                        odtImporter.warnUnsupportedValue(256, "style:text-properties", "fo:font-style", value);
                    }
                    runProps.setAttr(70, OdfHelper.parseFontStyle(value));
                    processed = true;
                    break;
                }
                case 81: {
                    odtImporter.warnUnsupported(256, false, "style:text-properties");
                    processed = true;
                    break;
                }
                case 82: {
                    runProps.setAttr(260, OdfHelper.parseFontStyle(value));
                    processed = true;
                    break;
                }
                case 83: {
                    // For font-relief, "engraved" sets 180 and "embossed" sets 170; anything else
                    // is consumed without effect.
                    if ("engraved".equals(value)) {
                        runProps.setAttr(180, BoolExpr.TRUE);
                        processed = true;
                        break;
                    }
                    if ("embossed".equals(value)) {
                        runProps.setAttr(170, BoolExpr.TRUE);
                        processed = true;
                        break;
                    }
                    processed = true;
                    break;
                }
            }
            // Reached only for names outside 71 to 83, because the first switch has no default and
            // leaves processed false.
            if (!processed) {
                switch (TextStyleConverter.styleNames.indexOf(reader.getLocalName())) {
                    case 0: {
                        // For hyphenate on the default paragraph style (family "paragraph", no
                        // name), document-wide auto-hyphenation is also set.
                        final DocumentState2 documentState = odtImporter.getDocumentContext().getDocumentState();
                        final boolean flag = "true".equals(value);
                        if ("paragraph".equals(style.getFamily()) && style.getName() == null) {
                            documentState.formatTable.setAutoHyphenation(flag);
                        }
                        // Attribute 1410 is stored as the inverse of hyphenate, so "true" stores
                        // false. It is set only when the paragraph format has no direct value yet,
                        // so an earlier explicit setting wins.
                        if (style.getParagraphFormat().getDirectAttr(1410) == null) {
                            style.getParagraphFormat().setAttr(1410, !flag);
                        }
                        break;
                    }
                    case 1: {
                        // For text-transform, only "uppercase" is mapped; "none" and "capitalize"
                        // are reported, and other values are dropped silently.
                        if ("uppercase".equals(value)) {
                            runProps.setAttr(120, BoolExpr.TRUE);
                            break;
                        }
                        if ("none".equals(value) || "capitalize".equals(value)) {
                            odtImporter.warnUnsupportedValue(256, "style:text-properties", "fo:text-transform", odtImporter.getReader().getValue());
                            break;
                        }
                        break;
                    }
                    case 2: {
                        runProps.setAttr(160, OdfHelper.parseColor(value));
                        break;
                    }
                    case 3: {
                        if ("true".equals(value)) {
                            runProps.setAttr(90, BoolExpr.TRUE);
                            break;
                        }
                        break;
                    }
                    case 4: {
                        // For text-line-through-type, "double" sets 300 and "single" sets 80;
                        // other values set nothing.
                        if ("double".equals(value)) {
                            runProps.setAttr(300, BoolExpr.TRUE);
                        }
                        if ("single".equals(value)) {
                            runProps.setAttr(80, BoolExpr.TRUE);
                            break;
                        }
                        break;
                    }
                    case 5: {
                        // For text-line-through-style, "solid" sets 80 to true and "none" sets it
                        // to false; every other style is reported as unsupported.
                        if ("solid".equals(value)) {
                            runProps.setAttr(80, BoolExpr.TRUE);
                            break;
                        }
                        if ("none".equals(value)) {
                            runProps.setAttr(80, BoolExpr.FALSE);
                            break;
                        }
                        odtImporter.warnUnsupportedValue(256, "style:text-properties", "style:text-line-through-style", odtImporter.getReader().getValue());
                        break;
                    }
                    case 6: {
                        // For text-position, attribute 200 is always set from the value scaled
                        // against refFontSize. When the value carries a position keyword, vertical
                        // alignment 210 is set as well.
                        if (StringHelper2.hasText(OdfHelper.getPositionKeyword(value))) {
                            runProps.setAttr(210, AlignmentParser.parseVerticalAlignment(value));
                        }
                        runProps.setAttr(200, OdfHelper.parsePosition(value, refFontSize));
                        break;
                    }
                    case 7: {
                        // The plain, asian and complex language and country values are only stored
                        // here and are combined after the loop.
                        fontStretchX = value;
                        break;
                    }
                    case 8: {
                        fontStretchY = value;
                        break;
                    }
                    case 9: {
                        fontStretchComplexX = value;
                        break;
                    }
                    case 10: {
                        fontStretchComplexY = value;
                        break;
                    }
                    case 11: {
                        shadow_x = value;
                        break;
                    }
                    case 12: {
                        shadow_y = value;
                        break;
                    }
                    case 13: {
                        // background-color is parsed together with any value already stored in
                        // 370, so the current entry is passed in.
                        runProps.setAttr(370, OdfHelper.parseBackgroundColor(value, (RunAttributes)runProps.get(370)));
                        break;
                    }
                    case 14: {
                        // letter-spacing "normal" maps to 0; other values go through
                        // LengthConverter.
                        runProps.setAttr(150, "normal".equals(value) ? 0 : LengthConverter.parseLetterSpacing(value));
                        break;
                    }
                    case 15: {
                        // For display, "none" sets 130 to true and "true" sets it to false; other
                        // values leave it alone.
                        if ("none".equals(value)) {
                            runProps.setAttr(130, BoolExpr.TRUE);
                        }
                        if ("true".equals(value)) {
                            runProps.setAttr(130, BoolExpr.FALSE);
                            break;
                        }
                        break;
                    }
                    case 16: {
                        if ("true".equals(value)) {
                            runProps.setAttr(310, 2);
                            break;
                        }
                        break;
                    }
                    case 17: {
                        // text-scale strips percent signs before parsing, so "150%" stores 150.
                        runProps.setAttr(290, NumberFormatter.parseNumber(value.replace("%", "")));
                        break;
                    }
                    case 18: {
                        // Any text-shadow value other than "none" turns on 100, while "none"
                        // leaves it unset rather than false.
                        if (!"none".equals(value)) {
                            runProps.setAttr(100, BoolExpr.TRUE);
                            break;
                        }
                        break;
                    }
                    case 19: {
                        // text-underline-width values other than "bold" and "thick" are reported,
                        // but they are still kept for the underline built after the loop.
                        if (!"bold".equals(value) && !"thick".equals(value)) {
                            odtImporter.warnUnsupportedValue(256, "style:text-properties", "text-underline-width", value);
                        }
                        styleattr = value;
                        break;
                    }
                    case 20: {
                        lineMode = value;
                        break;
                    }
                    case 21: {
                        shadowType = value;
                        break;
                    }
                    case 22: {
                        shadow_color = value;
                        break;
                    }
                    case 23: {
                        // A text-underline-color of "font-color" leaves 450 unset; any other value
                        // is parsed as a colour.
                        if (!"font-color".equals(value)) {
                            runProps.setAttr(450, OdfHelper.parseColor(value));
                            break;
                        }
                        break;
                    }
                    case 24: {
                        // A text-rotation-scale of "line-height" marks the shared LineHeightFlags
                        // to scale to line height; other values are ignored.
                        if ("line-height".equals(odtImporter.getReader().getValue())) {
                            if (lineHeight == null) {
                                lineHeight = createLineHeightState(odtImporter);
                            }
                            lineHeight.setScaleToLineHeight(true);
                            break;
                        }
                        break;
                    }
                    case 25: {
                        // Java's remainder keeps the sign, which is why there are two ranges. For
                        // example, 90 or 450 gives 90 and -270 stays -270, both vertical, while
                        // 270 and -90 are not vertical.
                        final int orientationVal = NumberFormatter.parseInt(value) % 360;
                        if ((orientationVal >= 45 && orientationVal < 180) || (orientationVal >= -315 && orientationVal < -180)) {
                            if (lineHeight == null) {
                                lineHeight = createLineHeightState(odtImporter);
                            }
                            lineHeight.setVertical(true);
                        }
                        // The style's text orientation is set only when no LineHeightFlags exists.
                        // After a vertical angle, or an earlier text-rotation-scale of
                        // "line-height", the orientation is left alone.
                        if (lineHeight == null) {
                            style.setTextOrientation(AlignmentParser.parseTextOrientation(odtImporter.getReader().getValue()));
                            break;
                        }
                        break;
                    }
                    case 26: {
                        style.setUseWindowFontColor("true".equals(value));
                        break;
                    }
                    case 27: {
                        if ("true".equals(value)) {
                            runProps.setAttr(220, 3);
                            break;
                        }
                        break;
                    }
                    case 28: case 29: case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37:
                    case 38: case 39: case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47:
                    case 48: case 49: case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57:
                    case 58: case 59: case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67:
                    case 68: case 69: case 70: {
                        // Recognised attributes without a mapping are reported as unsupported and
                        // otherwise skipped.
                        odtImporter.warnUnsupported(256, false, "style:text-properties");
                        break;
                    }
                    default: {
                        // Any index matched by neither switch is reported as an unknown attribute
                        // under its local name.
                        odtImporter.warnUnknownAttribute("style:text-properties", reader.getLocalName());
                        break;
                    }
                }
            }
        }
        if (lineHeight != null) {
            // Stored only when a rotation attribute created the flags during the loop.
            runProps.setAttr(780, lineHeight);
        }
        // Each pair becomes one locale id, stored in 380, 390 and 340 for the plain, asian and
        // complex scripts.
        applyNamePair(runProps, 380, fontStretchX, fontStretchY);
        applyNamePair(runProps, 390, fontStretchComplexX, fontStretchComplexY);
        applyNamePair(runProps, 340, shadow_x, shadow_y);
        // Underline attribute 140 is built when text-underline-style is non-empty,
        // text-underline-mode is "skip-white-space" or text-underline-width is "thick"; a lone
        // text-underline-type never triggers it.
        if (StringHelper2.hasText(lineMode) || "skip-white-space".equals(shadow_color) || "thick".equals(styleattr)) {
            runProps.setAttr(140, AlignmentParser.parseUnderline(lineMode, styleattr, shadow_color, shadowType));
        }
        return runProps;
    }

    /**
     * Combines a language with an optional country: "en" and "US" give "en-US", "en" alone gives
     * "en", and a country without a language sets nothing.
     */
    private static void applyNamePair(final RunProperties2 runProps, final int id, final String name1, final String name2) {
        if (StringHelper2.hasText(name1)) {
            if (StringHelper2.hasText(name2)) {
                runProps.setAttr(id, AlignmentParser.parseLocaleId(StringHelper.format("{0}-{1}", name1, name2)));
            }
            else {
                runProps.setAttr(id, AlignmentParser.parseLocaleId(name1));
            }
        }
    }

    /**
     * Takes the importer's counter as the id and then advances it, so the next flags object
     * created gets the following number.
     */
    private static LineHeightFlags createLineHeightState(final OdfImporter odtImporter) {
        final LineHeightFlags lineHeight = new LineHeightFlags();
        lineHeight.setId(odtImporter.getCounter());
        odtImporter.setCounter(odtImporter.getCounter() + 1);
        return lineHeight;
    }

    static {
        styleNames = new ElementNameTable("hyphenate", "text-transform", "color", "text-outline", "text-line-through-type", "text-line-through-style", "text-position", "language", "country", "language-asian", "country-asian", "language-complex", "country-complex", "background-color", "letter-spacing", "display", "text-blinking", "text-scale", "text-shadow", "text-underline-width", "text-underline-style", "text-underline-type", "text-underline-mode", "text-underline-color", "text-rotation-scale", "text-rotation-angle", "use-window-font-color", "letter-kerning", "font-size-asian", "font-family", "hyphenation-push-char-count", "hyphenation-remain-char-count", "script", "font-charset", "font-charset-asian", "font-charset-complex", "font-family-asian", "font-family-complex", "font-family-generic", "font-family-generic-asian", "font-family-generic-complex", "font-pitch", "font-pitch-asian", "font-pitch-complex", "font-size-rel", "font-size-rel-asian", "font-size-rel-complex", "font-style-name", "font-style-name-asian", "font-style-name-complex", "rfc-language-tag", "rfc-language-tag-asian", "rfc-language-tag-complex", "script-asian", "script-complex", "script-type", "text-combine", "text-combine-end-char", "text-combine-start-char", "text-emphasize", "text-line-through-color", "text-line-through-mode", "text-line-through-text", "text-line-through-text-style", "text-line-through-width", "text-overline-color", "text-overline-mode", "text-overline-style", "text-overline-type", "text-overline-width", "condition", "font-variant", "font-name", "font-name-complex", "font-name-asian", "font-size", "font-size-complex", "font-weight", "font-weight-asian", "font-weight-complex", "font-style", "font-style-asian", "font-style-complex", "font-relief");
    }
}
