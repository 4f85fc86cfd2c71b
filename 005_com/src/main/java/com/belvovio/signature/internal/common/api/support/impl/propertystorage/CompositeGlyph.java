/*
 * Scans a bounded range of a string with one shared cursor, pos, and parses colors, numbers and
 * lengths out of it. Every reader first skips characters with code 32 or below, then moves pos
 * past what it consumed, so callers read tokens in sequence. parseColor reads a hex color or a
 * keyword with optional arguments and writes the result into a FontCharMetrics. It can copy from
 * fill or line metrics passed by the caller, then apply one optional modifier through
 * parseModifiers and applyModifier. readLength builds on readSignedNumber and readIdentifier and
 * converts the unit to points. KEYWORDS gives the case numbers for all three switch statements.
 */
package com.belvovio.signature.internal.common.api.support.impl.propertystorage;

import com.belvovio.signature.internal.common.api.support.FontCharMetrics;
import com.belvovio.signature.internal.common.api.support.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.common.api.support.impl.lookup.NameTable;
import com.belvovio.signature.internal.common.api.support.ms.System.Convert;
import com.belvovio.signature.internal.common.api.support.ms.System.DoubleUtils;
import com.belvovio.signature.internal.common.api.support.ms.System.Int32Helper;
import com.belvovio.signature.internal.common.api.support.ms.System.StringUtils;
import com.belvovio.signature.internal.common.api.support.ms.System.Xml.XmlConvert;

public final class CompositeGlyph {
    private final String text; // input string
    private final int start;   // first char of substring
    private final int end;     // end of substring (exclusive)
    /**
     * Readers stop at end, not at the string's length, so only the start..end range is ever
     * examined.
     */
    private int pos;           // position of next char to read

    public CompositeGlyph(String text) {
        // A null text gives an empty range, so parseColor returns at once.
        this(text, 0, text == null ? 0 : text.length());
    }

    public CompositeGlyph(String text, int start, int length) {
        this.text = text;
        this.start = start;
        // end is exclusive and is not checked against text.length(), so callers must keep
        // start+length inside the string.
        end = start + length;
        pos = start;
    }

    /**
     * Parses a color and its modifiers and sets <see cref="FontCharMetrics.getColorType()"/>, <see
     * cref="FontCharMetrics.getColor()"/> and <see cref="FontCharMetrics.getColorModifiers()"/>
     */
    public final void parseColor(FontCharMetrics metrics) {
        parseColor(metrics, null, null, null, null);
    }

    /**
     * The four extra metrics are the sources for the reference keywords fill, fillback, line,
     * lineback, lineorfill and fillthenline; any of them may be null.
     */
    public final void parseColor(FontCharMetrics metrics, FontCharMetrics fill, FontCharMetrics fillBack, FontCharMetrics line, FontCharMetrics lineBack) {
        for (; pos < end; pos++) //skip spaces
        {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        // If only blank characters remain, metrics is left untouched.
        if (pos >= end) {
            return;
        }
        if (text.charAt(pos) == '#') {
            metrics.setColorType(0);
            pos++;
            int hexStart = pos;
            while (pos < end && (text.charAt(pos) >= '0' && text.charAt(pos) <= '9' || text.charAt(pos) >= 'a'
                    && text.charAt(pos) <= 'f' || text.charAt(pos) >= 'A' && text.charAt(pos) <= 'F')) {
                pos++;
            }
            // With three or fewer digits, each nibble is doubled into a full byte; "#f80" gives
            // 0xf80, so R=0xff, G=0x88, B=0x00.
            if (pos - hexStart <= 3) {
                int rgb = Convert.toInt32FromStringBase(StringUtils.substring(text, hexStart, pos - hexStart), 16);
                byte r = (byte) ((rgb & 0x0f00) >> 8);
                metrics.setR((byte) (r * 16 + r));
                byte g = (byte) ((rgb & 0xf0) >> 4);
                metrics.setG((byte) (g * 16 + g));
                byte b = (byte) (rgb & 0x0f);
                metrics.setB((byte) (b * 16 + b));
            } else if (pos - hexStart <= 6) {
                // Four to six digits are read as RGB, and OR-ing 0xff000000 forces an opaque
                // alpha; "#336699" becomes 0xff336699.
                long i = Convert.toUInt32FromStringBase(StringUtils.substring(text, hexStart, pos - hexStart), 16) | 0xff000000L;
                metrics.setColor(ArgbColor.toColorOrNull(ArgbColor.fromInt((int) i)));
            } else {
                metrics.setR((byte) 0);
                metrics.setG((byte) 0);
                metrics.setB((byte) 0);
            }
        } else {
            // The keyword is lowered first so matching ignores case; strings is null when no '('
            // follows.
            String first = StringUtils.toLowerInvariant(readIdentifier());
            String[] strings = readStringArguments();
            // Case labels are positions in KEYWORDS: 0 is rgb, 1 to 6 are references, 8 to 22 are
            // named colors. A keyword with no case, such as "black" at 7, and any unknown word
            // fall to default preset 7.
            switch (KEYWORDS.indexOf(first)) {
                case 0: { //rgb
                    metrics.setColorType(0);
                    // Missing arguments default to 0, so "rgb(255)" gives R=255, G=0, B=0.
                    metrics.setR(strings != null && strings.length >= 1 ? XmlConvert.toByte(strings[0]) : (byte) 0);
                    metrics.setG(strings != null && strings.length >= 2 ? XmlConvert.toByte(strings[1]) : (byte) 0);
                    metrics.setB(strings != null && strings.length >= 3 ? XmlConvert.toByte(strings[2]) : (byte) 0);
                    break;
                }
                case 1: {//fill
                    // A reference is copied only when its source exists and its color type is not
                    // -1; otherwise preset 7 is used.
                    if (fill == null || fill.getColorType() == -1) {
                        metrics.setPresetColor(7);
                    } else {
                        metrics.copyFrom(fill);
                    }
                    break;
                }
                case 2: {//fillback
                    if (fillBack == null || fillBack.getColorType() == -1) {
                        metrics.setPresetColor(7);
                    } else {
                        metrics.copyFrom(fillBack);
                    }
                    break;
                }
                case 3: {//line
                    if (line == null || line.getColorType() == -1) {
                        metrics.setPresetColor(7);
                    } else {
                        metrics.copyFrom(line);
                    }
                    break;
                }
                case 4: {//lineback
                    if (lineBack == null || lineBack.getColorType() == -1) {
                        metrics.setPresetColor(7);
                    } else {
                        metrics.copyFrom(lineBack);
                    }
                    break;
                }
                case 5: {//lineorfill
                    // lineorfill tries line before fill; fillthenline below tries fill before
                    // line; both fall back to preset 7.
                    if (line != null && line.getColorType() != -1) {
                        metrics.copyFrom(line);
                    } else if (fill != null && fill.getColorType() != -1) {
                        metrics.copyFrom(fill);
                    } else {
                        metrics.setPresetColor(7);
                    }
                    break;
                }
                case 6: { //fillthenline
                    if (fill != null && fill.getColorType() != -1) {
                        metrics.copyFrom(fill);
                    } else if (line != null && line.getColorType() != -1) {
                        metrics.copyFrom(line);
                    } else {
                        metrics.setPresetColor(7);
                    }
                    break;
                }
                // Each named color from silver to aqua maps to one fixed preset number.
                case 8: {
                    metrics.setPresetColor(52 + 70);
                    break;
                }
                case 9: {
                    metrics.setPresetColor(52 - 2);
                    break;
                }
                case 10: {
                    metrics.setPresetColor(52 + 84);
                    break;
                }
                case 11: {
                    metrics.setPresetColor(52 + 28);
                    break;
                }
                case 12: {
                    metrics.setPresetColor(52 + 61);
                    break;
                }
                case 13: {
                    metrics.setPresetColor(52 + 60);
                    break;
                }
                case 14: {
                    metrics.setPresetColor(52 - 7);
                    break;
                }
                case 15: {
                    metrics.setPresetColor(52 - 1);
                    break;
                }
                case 16: {
                    metrics.setPresetColor(52 + 24);
                    break;
                }
                case 17: {
                    metrics.setPresetColor(52 + 45);
                    break;
                }
                case 18: {
                    metrics.setPresetColor(52 + 86);
                    break;
                }
                case 19: {
                    metrics.setPresetColor(52 + 43);
                    break;
                }
                case 20: {
                    metrics.setPresetColor(52 - 43);
                    break;
                }
                case 21: {
                    metrics.setPresetColor(52 + 78);
                    break;
                }
                case 22: {
                    metrics.setPresetColor(52 - 50);
                    break;
                }
                default: {
                    metrics.setPresetColor(7);
                    break;
                }
            }
            // Modifiers are read only after a keyword color, never after a hex color.
            parseModifiers(metrics);
        }
    }

    /**
     * Takes ASCII letters, digits and '_' only. When none follow, it returns an empty string and
     * pos stays on the first non-space character.
     */
    public final String readIdentifier() {
        for (; pos < end; pos++) //skip spaces
        {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        int identifierStart = pos;
        while (pos < end && (text.charAt(pos) >= 'A' && text.charAt(pos) <= 'Z' || text.charAt(pos) >= 'a'
                && text.charAt(pos) <= 'z' || text.charAt(pos) >= '0' && text.charAt(pos) <= '9'
                || text.charAt(pos) == '_')) {
            pos++;
        }
        return StringUtils.substring(text, identifierStart, pos - identifierStart);
    }

    /**
     * Reads an unsigned decimal. The result is NaN only when no character was consumed, so "."
     * alone returns 0 and ".5" returns 0.5.
     */
    public final float readNumber() {
        for (; pos < end; pos++) //skip spaces
        {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        int start = pos;
        int ipart = 0;
        double fpart = 0;
        while (pos < end && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            ipart = ipart * 10 + (text.charAt(pos++) - '0');
        }

        if (pos < end) {
            // A digit run followed by 'f' is a 16.16 fixed-point value: "65536f" gives 1.0 and
            // "32768f" gives 0.5. The test comes before '.', so a fraction is never combined with
            // 'f'.
            if (start < pos && (text.charAt(pos) == 'f' || text.charAt(pos) == 'F')) {
                pos++;
                return ipart / 65536.0f;
            } else if (text.charAt(pos) == '.') {
                pos++;
                double power10 = 0.1f;
                while (pos < end && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
                    fpart += (text.charAt(pos++) - '0') * power10;
                    power10 /= 10;
                }
            }
        }

        // A trailing '%' divides by 100, so "12.5%" gives 0.125.
        if (start < pos && pos < end && text.charAt(pos) == '%') {
            pos++;
            return (float) ((ipart + fpart) / 100); 
        }
        return pos == start ? Float.NaN : (float) (ipart + fpart);
    }

    private void parseModifiers(FontCharMetrics metrics) {
        // Moves past an optional bracketed integer list so that pos sits on the modifier name.
        readIntArguments();
        if (pos < end) {
            String first = StringUtils.toLowerInvariant(readIdentifier());
            String[] strings = readStringArguments();
            // Only one modifier is read, and an empty name applies nothing.
            if (first.length() > 0) {
                applyModifier(metrics, first, strings != null && strings.length > 0 ? strings[0] : null);
            }
        }
    }

    /**
     * Returns null when no '(' follows, leaving pos at the first non-space character. Each item
     * ends at ',' or ')'. The closing ')' is consumed.
     */
    private String[] readStringArguments() {
        for (; pos < end; pos++) //skip spaces
        {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        if (pos < end && text.charAt(pos) == '(') {
            GenericList<String> list = new GenericList<String>();
            // The loop is entered on '(' and re-entered on each ','; the pos++ below steps over
            // that delimiter before the item is read.
            for (; pos < end && text.charAt(pos) != ')'; ) {
                pos++;
                for (; pos < end; pos++) //skip spaces
                {
                    if (text.charAt(pos) > 32) {
                        break;
                    }
                }
                int identifierStart = pos;
                while (pos < end && text.charAt(pos) != ',' && text.charAt(pos) != ')') {
                    pos++;
                }
                int identifierEnd = pos;
                // identifierEnd is moved back from the delimiter onto the item's last character,
                // which is why the length below adds one; "(10,20)" yields {"10", "20"}.
                while (identifierStart < identifierEnd && (text.charAt(identifierEnd - 1) <= ' ' || text.charAt(identifierEnd) == ',' || text.charAt(identifierEnd) == ')')) {
                    identifierEnd--;
                }
                list.addItem(StringUtils.substring(text, identifierStart, identifierEnd - identifierStart + 1));
            }
            // Consumes the closing ')' but clamps to end when the list is unterminated.
            pos = Math.min(pos + 1, end);
            return list.toArray(new String[0]);
        }
        return null;
    }

    /**
     * Works like readStringArguments with '[' and ']', but each item stops at its first non-digit
     * and is parsed with Int32Helper.
     */
    private int[] readIntArguments() {
        for (; pos < end; pos++) //skip spaces
        {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        if (pos < end && text.charAt(pos) == '[') {
            GenericList<Integer> list = new GenericList<Integer>();
            for (; pos < end && text.charAt(pos) != ']'; ) {
                pos++;
                for (; pos < end; pos++) //skip spaces
                {
                    if (text.charAt(pos) > 32) {
                        break;
                    }
                }
                int numberStart = pos;
                for (; pos < end && text.charAt(pos) != ','; pos++) {
                    if (text.charAt(pos) < '0' || text.charAt(pos) > '9' || text.charAt(pos) == ']') {
                        break;
                    }
                }
                int numberEnd = pos;
                // An item with no digits passes an empty string to Int32Helper.parse.
                list.addItem(Int32Helper.parse(StringUtils.substring(text, numberStart, numberEnd - numberStart)));
            }
            pos = Math.min(pos + 1, end);
            return ConversionUtils.listToIntArray(list);
        }
        return null;
    }

    private void applyModifier(FontCharMetrics metrics, String first, String arg0) {
        // Scratch color filled by copyTo so the cases below can read the current channels.
        ArgbColor color = new ArgbColor();
        // A modifier name with no case here changes nothing, because there is no default branch.
        switch (KEYWORDS.indexOf(first)) {
            case 9: { // gray
                metrics.getColorModifiers().addModifier(4);
                break;
            }
            case 23: { // darken
                float amount = 0.6f;
                if (arg0 != null) {
                    // The argument is on a 0–255 scale and is mapped and clamped to 0..1, so
                    // "darken(51)" gives 0.2. Without an argument the amount is 0.6.
                    amount = ConversionUtils.clampFloat(XmlConvert.toInt32(arg0) / 255.0f, 0, 1);
                }
                metrics.getColorModifiers().addModifier(1, amount);
                break;
            }
            case 24: { // lighten
                float amount = 0.6f;
                if (arg0 != null) {
                    amount = ConversionUtils.clampFloat(XmlConvert.toInt32(arg0) / 255.0f, 0, 1);
                }
                metrics.getColorModifiers().addModifier(1, amount);
                break;
            }
            case 25: { // add
                float amount = 0.6f;
                if (arg0 != null) {
                    amount = ConversionUtils.clampFloat(XmlConvert.toInt32(arg0) / 255.0f, 0, 1);
                }
                // All three modifiers get the same amount.
                metrics.getColorModifiers().addModifier(18, amount);
                metrics.getColorModifiers().addModifier(21, amount);
                metrics.getColorModifiers().addModifier(24, amount);
                break;
            }
            case 26: { // subtract
                float amount = 0.6f;
                if (arg0 != null) {
                    amount = ConversionUtils.clampFloat(XmlConvert.toInt32(arg0) / 255.0f, 0, 1);
                }
                metrics.getColorModifiers().addModifier(18, amount);
                metrics.getColorModifiers().addModifier(21, amount);
                metrics.getColorModifiers().addModifier(24, amount);
                break;
            }
            case 27: { // reversesubtract
                int level = 255;
                if (arg0 != null) {
                    // Each channel becomes level minus channel: with level 255, a red of 200
                    // becomes 55.
                    level = ConversionUtils.clampInt(XmlConvert.toInt32(arg0), 0, 255);
                }
                // Unlike the other cases, reversesubtract, blackwhite and invert128 rewrite the
                // color itself instead of adding a modifier.
                ArgbColor.fromColor(metrics.getColor()).copyTo(color);
                metrics.setColor(ArgbColor.toColorOrNull(ArgbColor
                        .fromRgb(
                                level - (color.getRed() & 0xff),
                                level - (color.getGreen() & 0xff),
                                level - (color.getBlue() & 0xff))
                        .copyOf()));
                break;
            }
            case 28: { // blackwhite
                // Each channel below the level becomes 0 and the rest become 255; with the default
                // 128, 127 turns into 0 and 128 into 255.
                int level = 128;
                if (arg0 != null) {
                    level = ConversionUtils.clampInt(XmlConvert.toInt32(arg0), 0, 255);
                }
                ArgbColor.fromColor(metrics.getColor()).copyTo(color);
                metrics.setColor(ArgbColor.toColorOrNull(ArgbColor.fromRgb(
                        (color.getRed() & 0xff) < level ? 0 : 255,
                        (color.getGreen() & 0xff) < level ? 0 : 255,
                        (color.getBlue() & 0xff) < level ? 0 : 255).copyOf()));
                break;
            }
            case 29: { // invert
                metrics.getColorModifiers().addModifier(3);
                break;
            }
            case 30: { // invert128
                ArgbColor.fromColor(metrics.getColor()).copyTo(color);
                // Moves each channel by 128 into the other half of the range: 100 becomes 228 and
                // 200 becomes 72.
                metrics.setColor(ArgbColor.toColorOrNull(ArgbColor.fromRgb(
                        ((color.getRed() & 0xff) < 128 ? 128 : -128) + (color.getRed() & 0xff),
                        ((color.getGreen() & 0xff) < 128 ? 128 : -128) + (color.getGreen() & 0xff),
                        ((color.getBlue() & 0xff) < 128 ? 128 : -128) + (color.getBlue() & 0xff)).copyOf()));
                break;
            }
        }
    }

    public final char peek() {
        // Returns 0xFFFF at the end of the range and does not advance pos.
        return pos < end ? text.charAt(pos) : (char) 0xFFFF;
    }

    public final int remaining() {
        return end - pos;
    }

    public final char next() {
        return pos < end ? text.charAt(pos++) : (char) 0xFFFF;
    }

    public final void skipWhitespace() {
        for (; pos < end; pos++) {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
    }

    /**
     * Returns a coordinate in points. The unit type can be omitted.
     */
    public final float readCoordinate() {
        // Any input that readLength cannot turn into a number raises an exception here instead of
        // returning NaN.
        float result = readLength(Float.NaN);
        if (DoubleUtils.isNaN(result)) {
            throw new InvalidOperationException2("Can't parse coordinate.");
        }
        return result;
    }

    public final float readSignedNumber(float defaultValue) {
        float result = 0;
        int sign = 1;
        for (; pos < end; pos++) {
            if (text.charAt(pos) > 32) {
                break;
            }
        }
        // An empty remainder returns NaN whatever defaultValue is. A sign with no number after it
        // returns defaultValue, and pos stays past the sign.
        if (pos >= end) {
            return Float.NaN;
        } else if (text.charAt(pos) == '-') {
            pos++;
            sign = -1;
            for (; pos < end; pos++) {
                if (text.charAt(pos) > 32) {
                    break;
                }
            }
        } else if (text.charAt(pos) == '+') {
            pos++;
            for (; pos < end; pos++) {
                if (text.charAt(pos) > 32) {
                    break;
                }
            }
        }
        if (pos >= end) {
            return defaultValue;
        } else if ((text.charAt(pos) < '0' || text.charAt(pos) > '9') && text.charAt(pos) != '.') {
            return defaultValue;
        }
        // Accumulates the integer part in float, so very long digit runs lose precision.
        while (pos < end && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
            result = result * 10 + text.charAt(pos++) - '0';
        }
        if (pos < end && text.charAt(pos) == '.') {
            pos++;
            float pwr = 0.1f;
            while (pos < end && text.charAt(pos) >= '0' && text.charAt(pos) <= '9') {
                result += pwr * (text.charAt(pos++) - '0');
                pwr /= 10;
            }
        }
        // Whitespace may sit between the sign and the digits, so "- 3.25" gives -3.25.
        result *= sign;
        return result;
    }

    /**
     * Returns length value in points
     */
    public final float readLength(float defaultValue) {
        // A missing number returns NaN at once, and no unit is read.
        float value = readSignedNumber(Float.NaN);
        if (DoubleUtils.isNaN(value)) {
            return value;
        }
        // Units are converted at 72 points per inch: "96px" gives 72, "2.54cm" gives 72, "2pc"
        // gives 24 and "12700emu" gives 1. Units with no case here, such as "pt" or none at all,
        // return the number unchanged.
        String unitStr = readIdentifier();
        switch (KEYWORDS.indexOf(unitStr)) {
            case 33: { //px
                return value * 72.0f / 96.0f;
            }
            case 34: { //in
                return value * 72.0f;
            }
            case 35: { //cm
                return value * 72.0f / 2.54f;
            }
            case 36: { //mm
                return value * 72.0f / 25.4f;
            }
            case 37: { //em
                return value * 72.0f / 90.0f;
            }
            case 38: { // pc
                return value * 12.0f;
            }
            case 39: {// emu
                return value / 12700.0f;
            }
            default: {
                return value;
            }
        }
    }

    /**
     * The position of each entry is the case number used in parseColor, applyModifier and
     * readLength. Inserting or reordering entries shifts every one of those cases.
     */
    private static final NameTable KEYWORDS = new NameTable(
            "rgb",
            "fill",
            "fillback",
            "line",
            "lineback",
            "lineorfill",
            "fillthenline",
            "black",
            "silver",
            "gray",
            "white",
            "maroon",
            "red",
            "purple",
            "fuchsia",
            "green",
            "lime",
            "olive",
            "yellow",
            "navy",
            "blue",
            "teal",
            "aqua",
            "darken",
            "lighten",
            "add",
            "subtract",
            "reversesubtract",
            "blackwhite",
            "invert",
            "invert128",
            "pt",
            "",
            "px",
            "in",
            "cm",
            "mm",
            "em",
            "pc",
            "emu",
            "%"
    );
}
