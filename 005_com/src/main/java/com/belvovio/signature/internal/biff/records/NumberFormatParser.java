/*
 * Holds the settings read from the bracketed parts of a number format (a colour, a value from a
 * [$...] expression and the N of a [DBNumN] expression), along with a text format and a styles
 * reference. parseBracket() is called once per bracket, just past its '[' character. It matches
 * the content case-insensitively, stores what it finds in these fields, and returns the index
 * after the closing ']'. Colour indices are resolved through the styles reference's palette, so
 * setWorkbookStyles() must be called before a [ColorN] bracket is parsed. getLocaleInfo() lazily
 * wraps the DBNum number.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.biff.records.shared.util.TextEscaper;
import com.belvovio.signature.internal.biff.records.system.core.IntegerParser;
import com.belvovio.signature.internal.biff.records.system.core.ObjectHelper;

class NumberFormatParser {

    private String textFormat;
    private NoteReference workbookStyles;
    private Color colorValue;
    /**
     * Set from the part of a [$...] expression after its first '-', either parsed as an integer or
     * looked up by name; 0 when none was read.
     */
    private short conditionValue;
    /**
     * The N of [DBNumN], from 1 to 3; 0 means none, which isGeneral() and getLocaleInfo() test
     * for.
     */
    private byte localeId;
    private LocaleInfo localeInfo;

    public NumberFormatParser() {
        this.colorValue = Color.getEmpty();
        this.conditionValue = (short) 0;
        this.localeId = (byte) 0;
    }

    /**
     * Checks whether this format can be represented as General_Format.
     *
     * @return True if this format can be represented as General_Format.
     */
    public boolean isGeneral() {
        // Only the DBNum number and the colour are checked; the text format and the [$...] value
        // play no part.
        return this.localeId == (byte) 0 && ObjectHelper.areEqual(Color.getEmpty(), this.colorValue);
    }

    /**
     * Gets the text format string.
     *
     * @return The text format string.
     */
    public String getTextFormat() {
        return this.textFormat;
    }

    public void setTextFormat(String value) {
        this.textFormat = value;
    }

    /**
     * Gets the styles reference tied to this number format.
     *
     * @return Styles reference tied to this number format.
     */
    public NoteReference getWorkbookStyles() {
        return this.workbookStyles;
    }

    public void setWorkbookStyles(NoteReference value) {
        this.workbookStyles = value;
    }

    /**
     * Gets color of the number format.
     *
     * @return The number format's color.
     */
    public Color getColorValue() {
        return this.colorValue;
    }

    /**
     * Gets the value read from a [$...] expression.
     *
     * @return The value read from a [$...] expression, or 0 if none was specified.
     */
    public short getConditionValue() {
        return this.conditionValue;
    }

    /**
     * Gets the number set by a [DBNumN] expression.
     *
     * @return The [DBNumN] number, or 0 if none was specified.
     */
    public int getLocaleId() {
        return this.localeId;
    }

    /**
     * Gets a LocaleInfo object for the number set by a [DBNumN] expression.
     *
     * @return A LocaleInfo object, or null if no [DBNumN] was specified.
     */
    public LocaleInfo getLocaleInfo() {
        if (this.localeId == (byte) 0) {
            return null;
        }
        // Built on first request and cached. The byte is masked with 0xff so it passes as an
        // unsigned value.
        if (this.localeInfo == null) {
            this.localeInfo = new LocaleInfo(this, this.localeId & 0xff);
        }
        return this.localeInfo;
    }

    /**
     * Parses a piece of bracket formatting.
     * <p>
     * This method needs to be invoked at the position following the opening square
     * bracket. Depending on the matched part of expression the following
     * are examined:
     * <ul>
     * <li>Colour settings.</li>
     * <li>Locale settings.</li>
     * <li>[DBNumN] settings.</li>
     * </ul>
     *
     * @param chars   Character array with formatting.
     * @param start   Start char index to match.
     * @param end     End char index to match.
     * @param builder Builder that receives the quoted text of a [$...] expression; may be null.
     * @param inText  True if the text is to be appended without quoting.
     * @return Position of the <b>chars</b> that follows the expression matched
     * in formatting.
     */
    public int parseBracket(char[] chars, int start, int end, StringBuilder builder, boolean inText) {
        // Dispatches on the first character after '['. Any case that cannot complete its match
        // breaks out to the loop at the end, which skips past the next ']'.
        switch (chars[start]) {
            case '$':
                {
                    start++;
                    // inLiteral stays 1 until the first '-'. Text before it is appended to builder
                    // as a quoted literal, and text after it is read as a value at the closing
                    // ']'. Without any '-', the whole content is quoted as a literal.
                    int inLiteral = 1;
                    int literalStart = start;
                    while (start < end) {
                        switch (chars[start]) {
                            case '-':
                                if (inLiteral != 0) {
                                    appendQuoted(builder, chars, literalStart, start, inText);
                                    inLiteral = 0;
                                    start++;
                                    literalStart = start;
                                    continue;
                                }
                                // Hyphens after the first one stay part of the value text.
                                start++;
                                continue;
                            case ']':
                                if (inLiteral != 0) {
                                    appendQuoted(builder, chars, literalStart, start, inText);
                                } else if (literalStart < start) {
                                    String text = new String(chars, literalStart, start - literalStart);
                                    if (text.indexOf(45) < 0) {
                                        try {
                                            this.conditionValue = (short) (IntegerParser.parse(new String(chars, literalStart, start - literalStart), 515) & 65535);
                                            text = null;
                                        } catch (Exception ex) {
                                        }
                                    }
                                    if (text != null) {
                                        this.conditionValue = LocaleCodes.fromName(text);
                                    }
                                }
                                return start + 1;
                            default:
                                start++;
                                continue;
                        }
                    }
                    // With no closing ']', the loop stops at end, so the final loop returns end as
                    // well.
                    break;
                }
            case 'B':
            case 'b':
                // "Bl" is checked first, then the third letter picks Black or Blue. OR-ing with 32
                // folds ASCII capitals to lower case for the remaining letters.
                if (start + 4 < end) {
                    start++;
                    if (chars[start] != 'l' && chars[start] != 'L') {
                        break;
                    }
                    start++;
                    switch (chars[start]) {
                        case 'A':
                        case 'a':
                            // For "Black]", start sits on the 'a' here, so 'c' and 'k' are at
                            // start+1 and start+2 and ']' is at start+3. The returned start+4 is
                            // just past the bracket.
                            if (start + 3 < end && chars[start + 3] == ']' && (chars[start + 1] | 32) == 99 && (chars[start + 2] | 32) == 107) {
                                this.colorValue = Color.getBlack();
                                return start + 4;
                            }
                            break;
                        case 'U':
                        case 'u':
                            if (chars[start + 2] == ']' && (chars[start + 1] | 32) == 101) {
                                this.colorValue = Color.getBlue();
                                return start + 3;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 'C':
            case 'c':
                if (start + 4 < end) {
                    switch (chars[start + 1]) {
                        case 'O':
                        case 'o':
                            // Matches "Color" followed by one or two digits. For "Color12]", start
                            // steps onto '1', the index builds from 1 to 1*10+2 = 12, and ']' is
                            // found, so the index after it is returned.
                            if (start + 6 < end && (chars[start + 2] | 32) == 108 && (chars[start + 3] | 32) == 111
                                    && (chars[start + 4] | 32) == 114) {
                                start += 5;
                                if (chars[start] >= '0' && chars[start] <= '9') {
                                    int colorIndex = chars[start] - 48;
                                    start++;
                                    if (chars[start] >= '0' && chars[start] <= '9') {
                                        colorIndex = (colorIndex * 10) + (chars[start] - 48);
                                        start++;
                                    }
                                    // Only indices 1 to 56 are accepted. The workbook palette is
                                    // used when present, otherwise Point2L's default colours.
                                    if (chars[start] == ']' && colorIndex > 0 && colorIndex < 57) {
                                        if (this.workbookStyles.getPalette() != null) {
                                            this.colorValue = this.workbookStyles.getPalette().getColor(colorIndex);
                                        } else {
                                            this.colorValue = Point2L.getDefaultColor(colorIndex);
                                        }
                                        return start + 1;
                                    }
                                }
                            }
                            break;
                        case 'Y':
                        case 'y':
                            // In "Cyan]", 'a' and 'n' sit at start+2 and start+3, and ']' at
                            // start+4.
                            if (chars[start + 4] == ']' && (chars[start + 2] | 32) == 97 && (chars[start + 3] | 32) == 110) {
                                this.colorValue = Color.getCyan();
                                return start + 5;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 'D':
            case 'd':
                // Accepts DBNum1 to DBNum3 only. The digit minus the code of '0' is stored, so
                // "DBNum2]" stores 2 and returns start+7, past the ']'.
                if (start + 6 < end && chars[start + 6] == ']' && (chars[start + 1] | 32) == 98 && (chars[start + 2] | 32) == 110 && (chars[start + 3] | 32) == 117 && (chars[start + 4] | 32) == 109 && chars[start + 5] > '0' && chars[start + 5] < '4') {
                    this.localeId = (byte) (chars[start + 5] - 48);
                    return start + 7;
                }
                break;
            case 'G':
            case 'g':
                if (start + 5 < end && chars[start + 5] == ']' && (chars[start + 1] | 32) == 114 && (chars[start + 2] | 32) == 101 && (chars[start + 3] | 32) == 101 && (chars[start + 4] | 32) == 110) {
                    this.colorValue = Color.getGreen();
                    return start + 6;
                }
                break;
            case 'M':
            case 'm':
                // matchGeneral sets the colour itself on a match; start+8 is the index past the
                // ']' at offset 7.
                if (matchGeneral(chars, start, end)) {
                    return start + 8;
                }
                break;
            case 'R':
            case 'r':
                // The Red, White and Yellow cases follow one pattern: the letters after the first
                // are compared case-insensitively, and ']' must sit right after the word.
                if (start + 3 < end && chars[start + 3] == ']' && (chars[start + 1] | 32) == 101 && (chars[start + 2] | 32) == 100) {
                    this.colorValue = Color.getRed();
                    return start + 4;
                }
                break;
            case 'W':
            case 'w':
                if (start + 5 < end && chars[start + 5] == ']' && (chars[start + 1] | 32) == 104 && (chars[start + 2] | 32) == 105 && (chars[start + 3] | 32) == 116 && (chars[start + 4] | 32) == 101) {
                    this.colorValue = Color.getWhite();
                    return start + 6;
                }
                break;
            case 'Y':
            case 'y':
                if (start + 6 < end && chars[start + 6] == ']' && (chars[start + 1] | 32) == 101 && (chars[start + 2] | 32) == 108 && (chars[start + 3] | 32) == 108 && (chars[start + 4] | 32) == 111 && (chars[start + 5] | 32) == 119) {
                    this.colorValue = Color.getYellow();
                    return start + 7;
                }
                break;
            default:
                // Chinese colour names: a colour character followed by '\u8272', or '\u6d0b\u7ea2' for magenta
                if (start + 2 < end) {
                    // Each recognised two-character name sets the colour listed in its case. A
                    // name with ']' at start+2 that matches none breaks out to the skip loop.
                    if (chars[start + 2] == ']') {
                        if (chars[start + 1] == '\u8272') {
                            switch (chars[start]) {
                                case '\u767d':
                                    this.colorValue = Color.getWhite();
                                    return start + 3;
                                case '\u7ea2':
                                    this.colorValue = Color.getRed();
                                    return start + 3;
                                case '\u7eff':
                                    this.colorValue = Color.getGreen();
                                    return start + 3;
                                case '\u84dd':
                                    this.colorValue = Color.getBlue();
                                    return start + 3;
                                case '\u9ec4':
                                    this.colorValue = Color.getYellow();
                                    return start + 3;
                                case '\u9ed1':
                                    this.colorValue = Color.getBlack();
                                    return start + 3;
                                default:
                                    break;
                            }
                            break;
                        }
                        if (chars[start] == '\u6d0b' && chars[start + 1] == '\u7ea2') {
                            this.colorValue = Color.getMagenta();
                            return start + 3;
                        }
                        break;
                    }
                    if (start + 3 < end && chars[start + 3] == ']' && chars[start + 2] == '\u8272' && chars[start] == '\u84dd'
                            && chars[start + 1] == '\u7eff') {
                        return start + 4;
                    }
                }
                break;
        }
        // Fallback for unknown or unmatched brackets: returns the index just past the next ']', or
        // end when there is none.
        for (; start < end; start++) {
            if (chars[start] == ']') {
                return start + 1;
            }
        }
        return start;
    }

    /**
     * Checks offsets 1 to 6 for "agenta", case-insensitively, with ']' at offset 7, and sets
     * magenta on a match. The first character is not checked, since parseBracket has already
     * dispatched on it.
     */
    public boolean matchGeneral(char[] charArray, int start, int end) {
        if (start + 7 >= end || charArray[start + 7] != ']' || (charArray[start + 1] | 32) != 97 || (charArray[start + 2] | 32) != 103 || (charArray[start + 3] | 32) != 101 || (charArray[start + 4] | 32) != 110 || (charArray[start + 5] | 32) != 116 || (charArray[start + 6] | 32) != 97) {
            return false;
        }
        this.colorValue = Color.getMagenta();
        return true;
    }

    private void appendQuoted(StringBuilder stringBuilder, char[] charArr, int start, int end, boolean skipQuoteEscaping) {
        int index;
        // Nothing is appended for an empty range or a null builder.
        if (start < end && stringBuilder != null) {
            // When inText is true, TextEscaper does the escaping instead of quoting.
            if (skipQuoteEscaping) {
                TextEscaper.appendEscaped(stringBuilder, charArr, start, end);
                return;
            }
            // Runs without double quotes are wrapped in quotes, and each quote becomes
            // backslash-quote. For a"b this appends "a"\""b".
            int begin = start;
            index = start;
            while (index < end) {
                if (charArr[index] == '\"') {
                    if (index > begin) {
                        stringBuilder.append('\"');
                        stringBuilder.append(charArr, begin, index - begin);
                        stringBuilder.append('\"');
                    }
                    stringBuilder.append("\\\"");
                    begin = index + 1;
                }
                index += 1;
            }
            if (begin < end) {
                stringBuilder.append('\"');
                stringBuilder.append(charArr, begin, end - begin);
                stringBuilder.append('\"');
            }
        }
    }
}
