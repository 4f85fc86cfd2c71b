/*
 * Converts between VML color strings and Brush2 values. parseColor matches the text against one
 * anchored regex and branches on which alternative filled its group: a two-word keyword form with
 * a number, bare six-digit hex, a name, or "#" followed by six, three or one hex digits.
 * formatColor goes the other way, writing empty colors as "this", alpha 239 colors as keyword
 * expressions or "window", colors found in NamedColors by name, and the rest as "#" hex. The
 * switch cases depend on the position of each entry in COLOR_KEYWORDS.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.common.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ColorFormat {
    /**
     * Groups used by parseColor: 2 is the keyword form, 3 and 4 its words, 5 its number, 6 bare
     * hex, 8 the leading letters of a name, and 10, 12 and 13 the "#" forms, where 13 keeps the
     * "#". Alternatives are tried left to right, so "abcdef" is read as hex rather than a name,
     * and "#abcd" falls to the three-digit form "abc".
     */
    private static String colorPattern = "^((([a-z]+) ([a-z]+)\\((\\d+)\\))|([0-9a-f]{6})|(([a-z]+).*)|(#([0-9a-f]{6}).*)|(#([0-9a-f]{3}).*)|(#[0-9a-f]))$";
    private static RegexReplacer colorRegex;
    private static final ElementNameTable COLOR_KEYWORDS;

    static Brush2 parseColor(String color) {
        RegexMatch match = colorRegex.match(color);

        String colorType = match.getGroups().get(2).getValue();
        String colorName = match.getGroups().get(8).getValue();
        String colorHex6 = match.getGroups().get(6).getValue();
        String colorHashHex6 = match.getGroups().get(10).getValue();
        String colorHex3 = match.getGroups().get(12).getValue();
        String colorHex1 = match.getGroups().get(13).getValue();

        if (StringHelper2.isNotNullOrEmpty(colorType)) {
            // this is colorType(num)
            int type;
            // For "fill darken(50)", "fill" is index 0, giving type 240, and "darken" is index 4,
            // giving mod 1, so the result is new Brush2(239, 240, 1, 50).
            switch (COLOR_KEYWORDS.indexOf(match.getGroups().get(3).getValue())) {
                case 0:
                    type = 240;
                    break;
                case 1:
                    type = 241;
                    break;
                case 2:
                    type = 242;
                    break;
                case 3:
                    type = 243;
                    break;
                default:
                    throw new IllegalStateException(importError(color));
            }

            int mod;
            switch (COLOR_KEYWORDS.indexOf(match.getGroups().get(4).getValue())) {
                case 4:
                    mod = 1;
                    break;
                case 5:
                    mod = 2;
                    break;
                case 6:
                    mod = 3;
                    break;
                default:
                    throw new IllegalStateException(importError(color));
            }

            int percent = NumberFormatter.parseInt(match.getGroups().get(5).getValue());
            return new Brush2(239, type, mod, percent);
        } else if (StringHelper2.isNotNullOrEmpty(colorName)) {
            // Only the leading letters of a name are kept, so "red foo" is looked up as "red"; a
            // name missing from NamedColors yields Brush2.EMPTY instead of an error.
            if ("window".equals(colorName)) {
                return new Brush2(239, 17, 0, 0);
            } else if ("windowText".equals(colorName)) {
                return Brush2.BLACK;
            } else if ("this".equals(colorName)) {
                return Brush2.EMPTY;
            } else {
                return NamedColors.parseNamedColor(colorName);
            }
        } else if (StringHelper2.isNotNullOrEmpty(colorHex6)) {
            return ValueConverter.parseColor(colorHex6);
        } else if (StringHelper2.isNotNullOrEmpty(colorHashHex6)) {
            return ValueConverter.parseColor(colorHashHex6);
        } else if (StringHelper2.isNotNullOrEmpty(colorHex3)) {
            // Each digit is doubled, so "abc" becomes "aabbcc".
            StringBuilder normalized = new StringBuilder(6);
            for (int i = 0; i < colorHex3.length(); i++) {
                char ch = colorHex3.charAt(i);
                normalized.append(ch);
                normalized.append(ch);
            }
            return ValueConverter.parseColor(normalized.toString());
        } else if (StringHelper2.isNotNullOrEmpty(colorHex1)) {
            // Group 13 includes the "#", so charAt(1) is the digit; "#5" becomes "000055".
            StringBuilder normalized = new StringBuilder(6);
            Adapters.append(normalized, "0000");
            normalized.append(colorHex1.charAt(1));
            normalized.append(colorHex1.charAt(1));
            return ValueConverter.parseColor(normalized.toString());
        } else {
            throw new IllegalStateException(importError(color));
        }
    }

    static String format(Brush2 color) {
        // Because sixDigitColors is true here, callers of format never get the three-digit short
        // form.
        return formatColor(color, true, false);
    }

    static String formatColor(Brush2 color, boolean sixDigitColors, boolean hexUpperCase) {
        if (color.isEmpty()) {
            return "this";
        }

        if (color.getAlpha() == 239) {
            StringBuilder resultRgb = new StringBuilder();

            // Red values 240 to 243 choose the keyword, green values 1 to 3 the modifier, and blue
            // the number in parentheses, so red 242, green 3, blue 20 gives "line add(20)". Red
            // 244 and 247 return null, and any other combination throws.
            if (color.getRed() >= 240) {
                switch (color.getRed()) {
                    case 240:
                        Adapters.append(resultRgb, "fill ");
                        break;
                    case 241:
                        Adapters.append(resultRgb, "lineOrFill ");
                        break;
                    case 242:
                        Adapters.append(resultRgb, "line ");
                        break;
                    case 243:
                        Adapters.append(resultRgb, "shadow ");
                        break;
                    case 244:
                        return null;
                    case 247:
                        return null;
                    default:
                        throw new IllegalStateException(exportError(color));
                }

                switch (color.getGreen()) {
                    case 1:
                        Adapters.append(resultRgb, "darken");
                        break;
                    case 2:
                        Adapters.append(resultRgb, "lighten");
                        break;
                    case 3:
                        Adapters.append(resultRgb, "add");
                        break;
                    default:
                        throw new IllegalStateException(exportError(color));
                }

                Adapters.appendFormat(resultRgb, "({0})", new Object[]{color.getBlue()});
            } else {
                // Below 240, red 1 returns null and red 17 is written as "window"; every other
                // value throws.
                switch (color.getRed()) {
                    case 1:
                        return null;
                    case 17:
                        Adapters.append(resultRgb, "window");
                        break;
                    default:
                        throw new IllegalStateException(exportError(color));
                }
            }

            return resultRgb.toString();
        }

        String namedColorValue = NamedColors.nameOf(color);
        if (!"".equals(namedColorValue)) {
            return namedColorValue;
        } else {
            // if possible and needed save colour as short hex3 format
            if (!sixDigitColors && color.getAlpha() == 255
                    && isDoubledHex(color.getRed())
                    && isDoubledHex(color.getGreen())
                    && isDoubledHex(color.getBlue())) {
                // This is reached only with sixDigitColors false, full alpha and equal hex digits
                // in every channel. For example, 170, 187, 204 become "#abc", while 18 fails
                // because 18 / 16 is 1 but 18 % 16 is 2.
                return StringHelper.format("#{0}{1}{2}",
                        NumberFormatter.toHexDigit(color.getRed() % 16),
                        NumberFormatter.toHexDigit(color.getGreen() % 16),
                        NumberFormatter.toHexDigit(color.getBlue() % 16));
            }
            // Alpha is not written in either hex form, and hexUpperCase affects only this
            // six-digit result.
            String result = StringHelper.format("#{0}{1}{2}",
                    NumberFormatter.toHexByte(color.getRed()),
                    NumberFormatter.toHexByte(color.getGreen()),
                    NumberFormatter.toHexByte(color.getBlue()));
            return hexUpperCase ? result.toUpperCase() : result;
        }
    }

    private static String exportError(Brush2 color) {
        return StringHelper.format("Unknown color type encountered during WordML export - {0}.", color.toString());
    }

    private static String importError(String color) {
        return StringHelper.format("Unknown color type encountered during WordML import - {0}.", color);
    }

    private static boolean isDoubledHex(int hexPair) {
        if (hexPair / 16 == hexPair % 16) {
            return true;
        }
        return false;
    }

    static {
        // Keyword positions matter: indexes 0 to 3 are the first words and 4 to 6 the second words
        // that parseColor's switches accept.
        colorRegex = new RegexReplacer(colorPattern, 66);
        COLOR_KEYWORDS = new ElementNameTable("fill", "lineOrFill", "line", "shadow", "darken", "lighten", "add");
    }
}
