/*
 * Turns paragraph and run formatting attributes into CSS declarations on a CssStyleBuilder, and
 * escapes or unescapes text using CSS-style backslash escapes. buildParagraphStyle and
 * buildRunStyle each walk the attributes set directly on their source, gather related keys into
 * local state, and write combined properties (margins, font-weight, text-decoration,
 * vertical-align, background) only after the loop, since one property can depend on several keys.
 * Most properties are written only when they differ from a default, unless includeDefaults asks
 * for every value. Both builders use applyBackgroundColor for shading, and the run builder maps
 * toggle attributes through resolveToggleState. escapeIdentifier and unescapeString are
 * inverse-style helpers, and decodeHexEscape turns a collected hex escape into text.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * All members are static, so the helpers are called on the class without creating an instance.
 */
class ShapeUtils implements ContentWriter2 {

    /**
     * Puts a backslash before each backslash and each quote character, and writes each line break
     * as a backslash plus the hex form from NumberFormatter.formatHex. The builder is created only
     * at the first character that needs escaping, seeded with the untouched prefix, so text with
     * nothing to escape is returned as the same string.
     */
    private static String escapeString(String text, char quote) {
        StringBuilder builder = null;
        for (int i = 0; i < text.length(); i++) {
            char ch;
            boolean needsEscape = (ch = text.charAt(i)) == '\\' || ch == quote;
            boolean isLineBreak = ch == '\n' || ch == '\r' || ch == '\f';

            if (needsEscape || isLineBreak) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(text, 0, i);
                }

                builder.append('\\');
            }

            if (builder != null) {
                if (isLineBreak) {
                    // After a hex escape, a space is added when the next character is a hex digit,
                    // so that digit is not read as part of the escape, or when the next character
                    // is a space, because one space after the escape is consumed as its
                    // terminator. A line break at the end of the text uses 0 as the next
                    // character, so no space is added.
                    Adapters.append(builder, NumberFormatter.formatHex(ch));

                    char next;
                    if (text.length() - 1 > i) {
                        next = text.charAt(i + 1);
                    } else {
                        next = 0;
                    }

                    if (StringHelper2.isHexDigit(next)) {
                        builder.append(' ');
                    } else {
                        if (next == ' ') {
                            builder.append(' ');
                        }
                    }
                } else {
                    builder.append(ch);
                }
            }
        }

        if (builder == null) {
            return text;
        }

        return builder.toString();
    }

    /**
     * Escapes text for use as an identifier. An ASCII character that is not a letter or underscore
     * gets a backslash, and so do digits and hyphens in the first position after an optional
     * leading hyphen. Characters at or above U+0080 are never escaped. Null or empty text is
     * returned as it is, and a lone hyphen becomes a backslash followed by a hyphen.
     */
    static String escapeIdentifier(String text) {
        if (!StringHelper2.isNotEmpty(text)) {
            return text;
        }
        if ("-".equals(text)) {
            return "\\-";
        }

        StringBuilder builder = null;
        int i = 0;
        // A single leading hyphen is kept as it is, and the first-position rule then applies to
        // the character after it, so "-1" escapes the 1 but "-a" is unchanged.
        if (text.charAt(i) == '-') {
            i++;
        }
        boolean first = true;
        boolean prevHexEscaped = false;
        while (i < text.length()) {
            char ch = text.charAt(i);
            boolean isHex = StringHelper2.isHexDigit(ch);
            boolean needsEscape = ch < '\u0080'
                    && !StringHelper2.isLetter(ch)
                    && ch != '_'
                    && (first || !StringHelper2.isDigit(ch) && ch != '-');
            first = false;

            if (needsEscape) {
                if (builder == null) {
                    builder = new StringBuilder();
                    builder.append(text, 0, i);
                }

                builder.append('\\');
                prevHexEscaped = false;
            }

            if (builder != null) {
                // An escaped hex digit cannot stay literal after a backslash, because it would be
                // read as a hex escape, so its hex code is written instead. For "1a" the 1 is
                // escaped as a backslash plus the hex digits from formatHexDigits, and since a is
                // also a hex digit, a space is put before it to end that escape.
                if (needsEscape && isHex) {
                    Adapters.append(builder, NumberFormatter.formatHexDigits(ch));
                } else {
                    if (prevHexEscaped && isHex) {
                        builder.append(' ');
                    }

                    builder.append(ch);
                }
            }

            prevHexEscaped = needsEscape && isHex;
            i++;
        }

        if (builder == null) {
            return text;
        }

        return builder.toString();
    }

    /**
     * True when escapeIdentifier leaves the text unchanged, which means no character in it needed
     * escaping.
     */
    static boolean isSafeIdentifier(String text) {
        StringHelper2.isNotEmpty(text);
        return StringHelper.equals(text, escapeIdentifier(text));
    }

    /**
     * Reverses backslash escapes using the four states listed below. A backslash followed by a
     * character that is neither a hex digit nor a line break yields that character without the
     * backslash. When allowLineContinuation is true, a backslash followed by LF, FF or CR/LF is
     * removed together with the line break. Text without any backslash is returned unchanged, and
     * a trailing lone backslash is dropped.
     */
    static String unescapeString(String text, boolean allowLineContinuation) {
        if (!StringHelper2.isNotEmpty(text)) {
            return text;
        }

        if (text.indexOf('\\') < 0) {
            return text;
        }

        StringBuilder builder = new StringBuilder();
        // 0: plain text, 1: after backslash, 2: after escaped CR, 3: reading hex digits
        int s = 0;
        StringBuilder hexDigits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);

            switch (s) {
                case 0:
                    if (ch == '\\') {
                        s = 1;
                    } else {
                        builder.append(ch);
                    }
                    break;
                case 1:
                    // One to six hex digits form a code point escape. They are collected in
                    // hexDigits and decoded once a character that cannot extend them arrives.
                    if (StringHelper2.isHexDigit(ch)) {
                        hexDigits.append(ch);
                        s = 3;
                    } else if (ch == '\r' && allowLineContinuation) {
                        s = 2;
                    } else if (!((ch == '\n' || ch == '\f') && allowLineContinuation)) {
                        builder.append(ch);
                        s = 0;
                    } else {
                        s = 0;
                    }
                    break;
                // After an escaped CR, an LF is dropped so that a CR/LF pair counts as a single
                // continuation. Any other character ends the continuation, and a backslash starts
                // a new escape.
                case 2:
                    if (ch == '\\') {
                        s = 1;
                    } else if (ch != '\n') {
                        builder.append(ch);
                        s = 0;
                    }
                    break;
                case 3:
                    // A seventh hex digit does not extend the escape. The six collected digits are
                    // decoded and that digit then falls through to the default branch as a plain
                    // character.
                    if (hexDigits.length() < 6 && StringHelper2.isHexDigit(ch)) {
                        hexDigits.append(ch);
                        break;
                    }

                    Adapters.append(builder, decodeHexEscape(hexDigits.toString()));
                    hexDigits.setLength(0);

                    // One whitespace character right after a hex escape only ends the escape and
                    // is consumed. For "\41 b" the digits 41 decode to A, the space is dropped and
                    // b is appended, giving "Ab".
                    switch (ch) {
                        case '\\':
                            s = 1;
                            continue;
                        case '\n':
                        case '\f':
                        case '\r':
                        case '\t':
                        case ' ':
                            s = 0;
                            continue;
                        default:
                            builder.append(ch);
                            s = 0;
                            continue;
                    }
            }
        }

        // Hex digits still pending at the end of the text are decoded here, because the loop
        // decodes only when a following character arrives.
        if (hexDigits.length() > 0) {
            Adapters.append(builder, decodeHexEscape(hexDigits.toString()));
        }

        return builder.toString();
    }

    /**
     * Returns the replacement character U+FFFD for code point zero, for a value
     * Adapters.isValidCodePoint rejects, or for a lone surrogate in the BMP range. For example
     * "D800" is a lead surrogate and gives U+FFFD. Any other value is returned as the string for
     * that code point.
     */
    private static String decodeHexEscape(String hex) {
        int codePoint = NumberFormatter.parseHex(hex);
        boolean invalid = !Adapters.isValidCodePoint(codePoint);
        boolean isSurrogate = !Adapters.isSupplementaryCodePoint(codePoint)
                && (Adapters.isLeadSurrogate((char) codePoint) || Adapters.isTrailSurrogate((char) codePoint));

        if (codePoint == 0 || invalid || isSurrogate) {
            return "\uFFFD";
        }

        return Adapters.fromCodePoint(codePoint);
    }

    /**
     * Builds a CSS declaration set from the attributes set directly on the paragraph. Simple
     * properties are written inside the loop. Indents, spacing and margins are collected and
     * written after it, because their final values also depend on inherited attributes read
     * through fetchParaAttr. Each direct value is cast to the type its key expects, so a value of
     * another type throws ClassCastException.
     */
    static CssStyleBuilder buildParagraphStyle(ParagraphElement paragraph, boolean includeDefaults) {
        CssStyleBuilder style = new CssStyleBuilder();

        // Attribute 1560 is read through fetchParaAttr, which can return a value not set directly
        // on the paragraph. It must be a non-null Boolean, or the unboxing throws.
        boolean rtl = (Boolean) paragraph.fetchParaAttr(1560);
        boolean left = false;
        boolean right = false;
        MarginValue margins = new MarginValue();
        boolean first = false;
        int lineSpacingRule = 0;
        boolean spacingBefore = false;
        boolean spacingAfter = false;

        int directParasAttrsCount = paragraph.getDirectParaAttrsCount();
        for (int i = 0; i < directParasAttrsCount; i++) {
            int paraKey = paragraph.getDirectParaKey(i);
            Object directParaAttr = paragraph.getDirectParaAttr(paraKey);

            switch (paraKey) {
                case 1020:
                    int alignment = ((Integer) directParaAttr);
                    // With a right-to-left paragraph, alignment 0 is written as alignment 2.
                    // Alignment 0 on a left-to-right paragraph counts as the default and is
                    // skipped unless includeDefaults is set.
                    if (alignment == 0 && rtl) {
                        alignment = 2;
                    }
                    if (alignment != 0 || includeDefaults) {
                        style.setKeyword("text-align", CssValues.textAlignToCss(alignment));
                    }
                    break;
                case 1050:
                    boolean keepWithNext;
                    // These three keep and break flags are written only when true, or as "auto"
                    // when false and includeDefaults is set.
                    if (((Boolean) directParaAttr) || includeDefaults) {
                        keepWithNext = ((Boolean) directParaAttr);
                        style.setKeyword("page-break-after", keepWithNext ? "avoid" : "auto");
                    }
                    break;
                case 1040:
                    boolean keepTogether;
                    if (((Boolean) directParaAttr) || includeDefaults) {
                        keepTogether = ((Boolean) directParaAttr);
                        style.setKeyword("page-break-inside", keepTogether ? "avoid" : "auto");
                    }
                    break;
                case 1060:
                    boolean pageBreakBefore;
                    if (((Boolean) directParaAttr) || includeDefaults) {
                        pageBreakBefore = ((Boolean) directParaAttr);
                        style.setKeyword("page-break-before", pageBreakBefore ? "always" : "auto");
                    }
                    break;
                case 1230:
                    spacingAfter = (Boolean) directParaAttr;
                    break;
                case 1220:
                    int spaceAfter = ((Integer) directParaAttr);
                    // Spacing values are divided by 20 before they go into the margin, so 240
                    // becomes a bottom margin of 12.
                    margins.setBottom(spaceAfter / 20.0);
                    break;
                case 1210:
                    spacingBefore = (Boolean) directParaAttr;
                    break;
                case 1200:
                    int spaceBefore = ((Integer) directParaAttr);
                    margins.setTop(spaceBefore / 20.0);
                    break;
                case 1160:
                    // Only the presence of the indent keys is recorded here. Their values are
                    // fetched after the loop, where inherited indents can also be marked as set.
                    left = true;
                    break;
                case 1170:
                    first = true;
                    break;
                case 1150:
                    right = true;
                    break;
                case 1120:
                    lineSpacingRule = (Integer) directParaAttr;
                    break;
                case 1360: {
                    BorderAttribute border;
                    if (!(border = (BorderAttribute) directParaAttr).isInherited()) {
                        // The third argument to applyBorderSide picks the side. Keys 1360, 1350,
                        // 1370 and 1380 pass 1, 3, 0 and 2. Borders flagged as inherited are not
                        // written.
                        BorderSideHelper.applyBorderSide(style, border, 1, true, false);
                    }
                    break;
                }
                case 1350: {
                    BorderAttribute border;
                    if (!(border = (BorderAttribute) directParaAttr).isInherited()) {
                        BorderSideHelper.applyBorderSide(style, border, 3, true, false);
                    }
                    break;
                }
                case 1370: {
                    BorderAttribute border;
                    if (!(border = (BorderAttribute) directParaAttr).isInherited()) {
                        BorderSideHelper.applyBorderSide(style, border, 0, true, false);
                    }
                    break;
                }
                case 1380: {
                    BorderAttribute border;
                    if (!(border = (BorderAttribute) directParaAttr).isInherited()) {
                        BorderSideHelper.applyBorderSide(style, border, 2, true, false);
                    }
                    break;
                }
                case 1460:
                    RunAttributes shading;
                    if (!(shading = (RunAttributes) directParaAttr).isInherited()) {
                        applyBackgroundColor(shading, style);
                    }
                    break;
                case 1470:
                    boolean widowControl;
                    // Widow control is written when it is off, or always when includeDefaults is
                    // set. It is written as widows and orphans both 2 when on and both 0 when off.
                    if (!(widowControl = (Boolean) directParaAttr) || includeDefaults) {
                        int count = widowControl ? 2 : 0;
                        style.setNumber("widows", count);
                        style.setNumber("orphans", count);
                    }
                    break;
                case 1480:
                    String writingMode;
                    // A writing mode that maps to "lr-tb" is treated as the default and skipped
                    // unless includeDefaults is set.
                    if (!"lr-tb".equals(writingMode = TextFlowValues.directionToCss((Integer) directParaAttr))
                            || includeDefaults) {
                        style.setKeyword("writing-mode", writingMode);
                    }
                    break;
                case 1650:
                    NumberingKey lineSpacing;
                    switch ((lineSpacing = (NumberingKey) directParaAttr).getRule()) {
                        // Rule 0 divides the value by 20 and skips a zero result. Rule 1 divides
                        // by 20 and always writes it. Rule 2 divides by 240 to get a line count.
                        case 0:
                            double points;
                            if ((points = lineSpacing.getValue() / 20.0) != 0) {
                                style.setNumberWithPrecision("line-height", points, 4);
                            }
                            break;
                        case 1:
                            style.setNumberWithPrecision("line-height", lineSpacing.getValue() / 20.0, 4);
                            break;
                        case 2:
                            double lines;
                            // A line count is written as a rounded percentage. A value of 360
                            // gives 1.5 lines and a line-height of 150, while exactly 100 percent
                            // becomes the keyword "normal". Any other rule throws
                            // IllegalStateException.
                            if ((lines = lineSpacing.getValue() / 240.0) != 1.0 || includeDefaults) {
                                double percent = Rounding.round(lines * 100.0);
                                if (percent == 100.0) {
                                    style.setKeyword("line-height", "normal");
                                } else {
                                    style.setScalar("line-height", percent);
                                }
                            }
                            break;
                        default:
                            throw new IllegalStateException("Unknown line spacing rule.");
                    }
                    break;
            }
        }

        // The indents come from fetchParaAttr, so inherited values are included. They must be
        // non-null Integers, and each is divided by 20.
        double leftIndent = (Integer) paragraph.fetchParaAttr(1160) / 20.0;
        double rightIndent = (Integer) paragraph.fetchParaAttr(1150) / 20.0;
        double firstIndent = (Integer) paragraph.fetchParaAttr(1170) / 20.0;
        // When key 1120 was set directly to a non-zero rule, each non-zero indent counts as set,
        // even if it was only inherited.
        if (!(lineSpacingRule == 0)) {
            if (leftIndent != 0) {
                left = true;
            }
            if (rightIndent != 0) {
                right = true;
            }
            if (firstIndent != 0) {
                first = true;
            }
        }
        if (first) {
            // A first-line indent is written only when it counts as set, and then only when it is
            // non-zero or includeDefaults is set.
            if (firstIndent != 0 || includeDefaults) {
                style.setNumberWithPrecision("text-indent", firstIndent, 4);
            }
        }
        margins.setLeft(leftIndent);
        margins.setLeftSet(left);
        margins.setRight(rightIndent);
        margins.setRightSet(right);
        // Spacing flags are applied only to Paragraph2 instances. ParagraphStyles.applySpacing
        // then updates the margins using the paragraph's resolved style and its owner's defaults.
        if (paragraph instanceof Paragraph2) {
            if (spacingBefore || spacingAfter) {
                ParagraphStyles.applySpacing((Paragraph2) paragraph,
                        new ParagraphFormat2(
                                CssValues.resolveStyle((Paragraph2) paragraph),
                                ((Paragraph2) paragraph).getOwner().getDefaults()),
                        margins);
            }
        }
        // The margins are replaced by the value getSub(0, rtl) returns. All four sides are written
        // as one shorthand when canUseShorthand allows it, and as separate properties otherwise.
        if ((margins = margins.getSub(0, rtl)).canUseShorthand()) {
            double top = margins.getTop();
            double rightMargin = margins.getRight();
            double bottom = margins.getBottom();
            double leftMargin = margins.getLeft();
            style.setMarginValues(top, rightMargin, bottom, leftMargin);
        } else {
            margins.writeTo(style);
        }

        return style;
    }

    /**
     * Adds the run's directly set attributes to the given style. Toggles, sizes, positions and
     * colours are gathered in the loop and combined afterwards, because properties such as
     * font-weight, text-decoration and vertical-align each depend on more than one key.
     * fillResolver must be non-null whenever a text colour (key 160) is present. fonts may be
     * null, and then the plain font name is written.
     */
    static void buildRunStyle(RunProperties2 properties, CssStyleBuilder style, boolean includeDefaults,
            FontCollection fonts, FillResolver fillResolver, ThemeOverride theme) {
        double fontSize = 0;
        boolean fontSizeSet = false;
        int verticalPosition = 0;
        boolean verticalPositionSet = false;
        int boldFlag60 = 0;
        int boldFlag90 = 0;
        int boldFlag170 = 0;
        int boldFlag180 = 0;
        int strikeFlag80 = 0;
        int strikeFlag300 = 0;
        int underline = 0;
        boolean underlineSet = false;
        double baselineShift = 0;
        boolean baselineShiftSet = false;
        Brush2 textColor = null;
        Brush2 highlight = null;
        RunAttributes shading = null;

        int attrsCount = properties.getCount();
        for (int i = 0; i < attrsCount; i++) {
            int key = properties.attributeKeyAt(i);
            Object value = properties.attributeValueAt(i);

            switch (key) {
                case 20:
                    highlight = (Brush2) value;
                    break;
                case 60:
                    // Keys 60, 90, 170 and 180 each hold a toggle state from resolveToggleState.
                    // They are merged below into one font-weight value.
                    boldFlag60 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 90:
                    boldFlag90 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 170:
                    boldFlag170 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 180:
                    boldFlag180 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 80:
                    strikeFlag80 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 300:
                    strikeFlag300 = resolveToggleState(value, properties, key, includeDefaults);
                    break;
                case 140:
                    underline = ((Integer) value);
                    underlineSet = true;
                    break;
                case 110:
                    int smallCaps;
                    if (isToggleSet(smallCaps = resolveToggleState(value, properties, key, includeDefaults))) {
                        style.setKeyword(
                                "font-variant",
                                isToggleOn(smallCaps) ? "small-caps" : "normal");
                    }
                    break;
                case 150:
                    double spacing;
                    // Letter spacing is divided by 20, so 30 becomes 1.5. A zero value is written
                    // only when includeDefaults is set.
                    if (!((spacing = (Integer) value / 20.0) == 0 && !includeDefaults)) {
                        style.setNumberWithPrecision("letter-spacing", spacing, 4);
                    }
                    break;
                case 160:
                    textColor = (Brush2) value;
                    break;
                case 130:
                    int hidden;
                    if (isToggleSet(hidden = resolveToggleState(value, properties, key, includeDefaults))) {
                        style.setKeyword(
                                "display",
                                isToggleOn(hidden) ? "none" : "inline");
                    }
                    break;
                case 70:
                    int italic;
                    if (isToggleSet(italic = resolveToggleState(value, properties, key, includeDefaults))) {
                        style.setKeyword(
                                "font-style",
                                isToggleOn(italic) ? "italic" : "normal");
                    }
                    break;
                case 120:
                    int allCaps;
                    if (isToggleSet(allCaps = resolveToggleState(value, properties, key, includeDefaults))) {
                        style.setKeyword(
                                "text-transform",
                                isToggleOn(allCaps) ? "uppercase" : "none");
                    }
                    break;
                case 190:
                    // Font size is divided by 2, so 24 becomes 12.
                    fontSize = (Integer) value / 2.0;
                    fontSizeSet = true;
                    break;
                case 210:
                    verticalPosition = (Integer) value;
                    verticalPositionSet = true;
                    break;
                case 200:
                    baselineShift = (Integer) value / 2.0;
                    baselineShiftSet = true;
                    break;
                case 370:
                    shading = (RunAttributes) value;
                    break;
                case 360:
                    BorderAttribute border;
                    if (!(border = (BorderAttribute) value).isInherited()) {
                        BorderSideHelper.applyAllBorderSides(border, style);
                    }
                    break;
                case 230:
                    // The font name is resolved against the theme first. When a font collection is
                    // given, an alias from FontNameResolver is written along with the name as a
                    // fallback.
                    String fontName = NamedObject.resolveFontName(value, theme);
                    if (fonts != null) {
                        String resolvedFont =
                                FontNameResolver.resolveAlias(fontName, fonts);
                        style.setFontFamilyWithFallback(fontName, resolvedFont);
                    } else {
                        style.setFontFamilyName(fontName);
                    }
                    break;
            }
        }

        // Sub- and superscript text is drawn at two thirds of the font size
        boolean reduced = false;
        if (fontSizeSet) {
            // The size is reduced when the vertical position is non-zero, whether it is set
            // directly or taken from getRunAttr(210). This check happens only when a font size is
            // set directly, so a run with size 24 and superscript gets 12 times 2/3, which is 8.
            reduced = verticalPosition != 0;
            if (!verticalPositionSet) {
                reduced = (Integer) properties.getRunAttr(210) != 0;
            }
        }
        if (fontSizeSet || reduced) {
            double size = fontSize;
            if (!fontSizeSet) {
                size = (Integer) properties.getRunAttr(190) / 2.0;
            }

            if (reduced) {
                size *= 2.0 / 3.0;
            }

            style.setNumberWithPrecision("font-size", size, 4);
        }
        // Font-weight is written when any of the four keys has a written state. It is bold if any
        // one of them is on, so one key being on outweighs the others being off.
        if (isToggleSet(boldFlag60) || isToggleSet(boldFlag90)
                || isToggleSet(boldFlag170) || isToggleSet(boldFlag180)) {
            String weight = isToggleOn(boldFlag60)
                    || isToggleOn(boldFlag90)
                    || isToggleOn(boldFlag170)
                    || isToggleOn(boldFlag180)
                            ? "bold"
                            : "normal";
            style.setKeyword("font-weight", weight);
        }
        boolean strikeSet = isToggleSet(strikeFlag80) || isToggleSet(strikeFlag300);
        // Text decorations combine line-through from keys 80 and 300 with any non-zero underline
        // value. When includeDefaults is set and neither applies, "none" is written, and otherwise
        // no decoration is written at all.
        if (underlineSet || strikeSet) {
            CssValueList decorations = new CssValueList();
            if (strikeSet) {
                if (isToggleOn(strikeFlag80) || isToggleOn(strikeFlag300)) {
                    decorations.add(CssValue.lineThrough);
                }
            }
            if (underline != 0) {
                decorations.add(CssValue.underline);
            }
            if (decorations.getCount() == 0 && includeDefaults) {
                decorations.add(CssValue.none);
            }
            if (decorations.getCount() != 0) {
                style.setTextDecorations(decorations);
            }
        }

        // A directly set baseline shift (key 200, divided by 2) takes priority over the vertical
        // position. Position 2 maps to sub and 1 to super, and any other position is written as
        // baseline only when includeDefaults is set.
        if (baselineShiftSet) {
            if (baselineShift != 0 || includeDefaults) {
                style.setNumberWithPrecision("vertical-align", baselineShift, 4);
            }
        } else {
            if (verticalPositionSet) {
                if (verticalPosition == 2) {
                    style.setKeyword("vertical-align", "sub");
                } else {
                    if (verticalPosition == 1) {
                        style.setKeyword("vertical-align", "super");
                    } else {
                        if (includeDefaults) {
                            style.setKeyword("vertical-align", "baseline");
                        }
                    }
                }
            }
        }

        if (textColor != null) {
            // The text colour is resolved through fillResolver before it is compared, and it is
            // skipped when it equals the default foreground, unless includeDefaults is set.
            Brush2 foreColor = fillResolver.resolveColor(textColor);

            if (!Brush2.areEqual(foreColor, Brush2.DEFAULT_FOREGROUND) || includeDefaults) {
                style.setColor("color", foreColor);
            }
        }
        // A non-empty highlight wins over shading. Shading is applied only when there is no
        // highlight or the highlight is empty, even if the highlight itself was skipped for
        // matching the default background.
        if (highlight != null && !highlight.isEmpty()) {
            if (!Brush2.areEqual(highlight, Brush2.DEFAULT_BACKGROUND) || includeDefaults) {
                style.setColor("background-color", highlight);
            }
        } else {
            if (shading != null && !shading.isInherited()) {
                applyBackgroundColor(shading, style);
            }
        }
    }

    // Returns 0 when nothing is to be written, 1 for off and 2 for on
    private static int resolveToggleState(Object value, Node2 context, int attributeKey, boolean allowExplicitStates) {
        // TRUE gives on (2). INHERITED_NEGATED flips the inherited value, so it gives on when the
        // inherited value is null or FALSE, and off otherwise. Without a context it gives on. Any
        // other value gives 0, or off (1) when allowExplicitStates is set, so that with
        // includeDefaults an explicit false is still written as off.
        boolean isSet = value == BoolExpr.TRUE;
        boolean isReset = value == BoolExpr.INHERITED_NEGATED;

        if (!isSet && !isReset && !allowExplicitStates) {
            return 0;
        }

        boolean shouldToggle = isSet;

        if (isReset && context != null) {
            Object inheritedValue = context.fetchInheritedRunAttr(attributeKey);
            shouldToggle = inheritedValue == null || inheritedValue == BoolExpr.FALSE;
        } else if (isReset) {
            shouldToggle = true;
        }

        return shouldToggle ? 2 : 1;
    }

    private static boolean isToggleSet(int state) {
        return state != 0;
    }

    private static boolean isToggleOn(int state) {
        return state == 2;
    }

    /**
     * Does nothing for null or invisible attributes. Textures 0 and 65535 use the foreground
     * colour and texture 1 uses the background colour. Any other texture blends the background
     * with the foreground at the opacity FieldCleaner.textureOpacity returns for that texture, and
     * an empty foreground is replaced by the default background before blending.
     */
    static void applyBackgroundColor(RunAttributes attrs, CssStyleBuilder style) {
        if (attrs == null || !attrs.isVisible()) {
            return;
        }

        Brush2 result;
        switch (attrs.getTexture()) {
            case 0:
            case 65535:
                result = attrs.getForegroundColor();
                break;
            case 1:
                result = attrs.getBackgroundColor();
                break;
            default:
                double opacity = FieldCleaner.textureOpacity(attrs.getTexture());
                Brush2 fg = attrs.getForegroundColor().isEmpty()
                        ? Brush2.DEFAULT_BACKGROUND
                        : attrs.getForegroundColor();
                result = FieldCleaner.blendColors(attrs.getBackgroundColor(), fg, opacity);
                break;
        }

        style.setColor("background-color", result);
    }
}
