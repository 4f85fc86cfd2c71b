/*
 * Static helpers that read CSS property values into numeric codes and lengths, and map
 * writing-mode codes to and from their CSS names. Absolute lengths and plain numbers are read
 * through numericOf. Font-relative units are scaled by a base size: toPixels uses 12, and
 * getFontSize falls back to 12 when the declaration gives no usable font-size. -Double.MAX_VALUE
 * is the shared "no value" result; each caller tests it with MathHelper.isNegativeMax and replaces
 * it with a default. The writing-mode helpers share the code range 0 to 2, and any other input
 * falls back to 0 or its name.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.RegexMatches;
import com.belvovio.signature.internal.pdf.RegexReplacer;

final class CssLayoutHelper
{
    /**
     * Matches each run of characters other than space, tab, CR, LF and form feed; splitWhitespace
     * reuses this single instance for every call.
     */
    private static RegexReplacer whitespacePattern;
    private static final ElementNameTable writingModeNames;
    
    static {
        // Flag 0 is passed to the RegexReplacer, and splitWhitespace depends on the pattern being
        // set here before its first call.
        CssLayoutHelper.whitespacePattern = new RegexReplacer("[^ \\t\\r\\n\\f]+", 0);
        writingModeNames = new ElementNameTable("horizontal-tb", "vertical-rl", "vertical-lr");
    }
    
    /**
     * Returns 0 when the declaration is null, has no direction property, or holds any value other
     * than ltr or rtl; ltr gives 1 and rtl gives 2.
     */
    static int getDirection(final CssStyleDeclaration cssStyleDeclaration) {
        int n = 0;
        CssProperty cssProperty;
        if (cssStyleDeclaration != null && (cssProperty = cssStyleDeclaration.get("direction")) != null) {
            if (cssProperty.getValue().matches(CssKeyword.ltr)) {
                n = 1;
            }
            else if (cssProperty.getValue().matches(CssKeyword.rtl)) {
                n = 2;
            }
        }
        return n;
    }
    
    /**
     * Code 2 (rtl in getDirection) maps to the right keyword; every other code, including 0 for no
     * direction, maps to left.
     */
    static CssDeclaration directionValue(final int n) {
        CssKeyword cssKeyword;
        if (n == 2) {
            cssKeyword = CssKeyword.right;
        }
        else {
            cssKeyword = CssKeyword.left;
        }
        return new CssDeclaration(new CssValueList(cssKeyword));
    }
    
    /**
     * Returns 1 only when unicode-bidi is embed and the flag is false; a true flag forces 0
     * whatever the declaration holds.
     */
    static int getUnicodeBidi(final CssStyleDeclaration cssStyleDeclaration, final boolean b) {
        int n = 0;
        CssProperty cssProperty;
        if (cssStyleDeclaration != null && (cssProperty = cssStyleDeclaration.get("unicode-bidi")) != null && cssProperty.getValue().matches(CssKeyword.embed) && !b) {
            n = 1;
        }
        return n;
    }
    
    /**
     * Passes 0, 1 and 2 through unchanged and turns any other value, including negatives, into 0.
     */
    static int clampIndex(final int n) {
        final int n2 = n;
        switch (n2) {
            case 0:
            case 1:
            case 2: {
                return n2;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Tries numericOf first and falls back to resolveLength with a 12 base and no declaration, so
     * 2em gives 24, 1ex gives 6 and 1rem gives 12. Other kinds keep the sentinel.
     */
    static double toPixels(final CssKeyword cssKeyword) {
        double resolveLength;
        if (MathHelper.isNegativeMax(resolveLength = numericOf(cssKeyword))) {
            resolveLength = resolveLength(cssKeyword, null, 12.0);
        }
        return resolveLength;
    }
    
    /**
     * A declaration holding more than one value, or none, yields the sentinel rather than a
     * number.
     */
    static double getNumericValue(final CssDeclaration cssDeclaration) {
        if (cssDeclaration.getCount() == 1) {
            return toPixels(cssDeclaration.getFirstValue());
        }
        return -1.7976931348623157E308;
    }
    
    /**
     * The unit codes are the parser's lengthUnits index plus one, so 7 is em, 8 is ex and 9 is
     * rem. em and ex scale the given base, with ex taken as half of it. rem instead uses the
     * declaration's font-size through getFontSize. Any other kind or unit returns the sentinel.
     */
    static double resolveLength(final CssKeyword cssKeyword, final CssStyleDeclaration cssStyleDeclaration, final double n) {
        double n2 = -1.7976931348623157E308;
        if (cssKeyword.getKind() == 4) {
            final CssLength cssLength;
            switch ((cssLength = (CssLength)cssKeyword).getUnitCode()) {
                case 7: {
                    n2 = n * cssLength.getNumber();
                    break;
                }
                case 8: {
                    n2 = n * cssLength.getNumber() * 0.5;
                    break;
                }
                case 9: {
                    final double fontSize;
                    n2 = (fontSize = getFontSize(cssStyleDeclaration)) * cssLength.getNumber();
                    break;
                }
            }
        }
        return n2;
    }
    
    /**
     * The thin, medium and thick keywords become 1.5, 3 and 4.5. Any other single value is
     * measured by getNumericValue, and a result with no value becomes 0, so this never returns the
     * sentinel.
     */
    static double borderWidth(final CssDeclaration cssDeclaration) {
        double n;
        if (cssDeclaration.matches(CssKeyword.thin)) {
            n = 1.5;
        }
        else if (cssDeclaration.matches(CssKeyword.medium)) {
            n = 3.0;
        }
        else if (cssDeclaration.matches(CssKeyword.thick)) {
            n = 4.5;
        }
        else {
            final double numericValue = getNumericValue(cssDeclaration);
            n = MathHelper.isNegativeMax(numericValue) ? 0.0 : numericValue;
        }
        return n;
    }
    
    /**
     * Kind 3 values give their rounded number. Kind 4 lengths with unit codes 0 to 6 (which
     * include in, cm, mm, pt, pc and px) are normalized with argument 4, the code the parser gives
     * pt. em, ex, rem and every other kind return the sentinel.
     */
    private static double numericOf(final CssKeyword cssKeyword) {
        double n = -1.7976931348623157E308;
        switch (cssKeyword.getKind()) {
            case 3: {
                n = ((DoubleValue2)cssKeyword).roundedValue();
                break;
            }
            case 4: {
                final CssLength cssLength;
                switch ((cssLength = (CssLength)cssKeyword).getUnitCode()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        n = cssLength.normalize(4);
                        break;
                    }
                }
                break;
            }
        }
        return n;
    }
    
    /**
     * Only a font-size holding exactly one value is read, so relative sizes such as em fall
     * through numericOf to the 12 default.
     */
    static double getFontSize(final CssStyleDeclaration cssStyleDeclaration) {
        double numericOf = -1.7976931348623157E308;
        CssProperty cssProperty;
        if (cssStyleDeclaration != null && (cssProperty = cssStyleDeclaration.get("font-size")) != null && cssProperty.getValue().getCount() == 1) {
            numericOf = numericOf(cssProperty.getValue().getFirstValue());
        }
        double n;
        if (MathHelper.isNegativeMax(n = numericOf)) {
            n = 12.0;
        }
        return n;
    }
    
    /**
     * An empty or all-whitespace string gives an empty array; for example, " a\tbc " gives ["a",
     * "bc"].
     */
    static String[] splitWhitespace(final String s) {
        final RegexMatches matches = CssLayoutHelper.whitespacePattern.matchAll(s);
        final String[] array = new String[matches.getCount()];
        for (int i = 0; i < matches.getCount(); ++i) {
            array[i] = matches.get(i).getValue();
        }
        return array;
    }
    
    /**
     * A paragraph with no main section is treated as code 0.
     */
    static int getWritingModeIndex(final Paragraph2 paragraph2) {
        if (paragraph2.getMainSection() != null) {
            return toTextDirection(paragraph2.getMainSection().getSettings().getTextDirection());
        }
        return 0;
    }
    
    /**
     * Only codes 1 and 5 map to 1; 0, 2, 3, 4 and every unlisted code map to 0.
     */
    static int toTextDirection(final int n) {
        final int n2 = n;
        switch (n2) {
            default: {
                return 0;
            }
            case 0:
            case 2:
            case 3:
            case 4: {
                return 0;
            }
            case 1:
            case 5: {
                return 1;
            }
        }
    }
    
    /**
     * Codes 1 and 2 map to 1, and everything else maps to 0.
     */
    static int toTextOrientation(final int n) {
        final int n2 = n;
        switch (n2) {
            default: {
                return 0;
            }
            case 0: {
                return 0;
            }
            case 1:
            case 2: {
                return 1;
            }
        }
    }
    
    /**
     * Inverse of parseWritingMode for codes 0 to 2; any other code is named horizontal-tb.
     */
    static String writingModeName(final int n) {
        final int n2 = n;
        switch (n2) {
            default: {
                return "horizontal-tb";
            }
            case 0: {
                return "horizontal-tb";
            }
            case 1: {
                return "vertical-rl";
            }
            case 2: {
                return "vertical-lr";
            }
        }
    }
    
    /**
     * An unknown name takes the default branch and gives 0, the same as horizontal-tb.
     */
    static int parseWritingMode(final String s) {
        switch (CssLayoutHelper.writingModeNames.indexOf(s)) {
            default: {
                return 0;
            }
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
        }
    }
    
    /**
     * Gives the lr-tb, tb-rl and tb-lr writing-mode keywords for codes 0, 1 and 2, with any other
     * code giving lr-tb.
     */
    static String writingModeToCss(final int n) {
        final int n2 = n;
        switch (n2) {
            default: {
                return "lr-tb";
            }
            case 0: {
                return "lr-tb";
            }
            case 1: {
                return "tb-rl";
            }
            case 2: {
                return "tb-lr";
            }
        }
    }
}
