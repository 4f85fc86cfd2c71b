/*
 * Parses tokenized CSS, and some raw attribute strings, into CssKeyword values. parseAll and
 * parseLoose copy the token list and repeatedly take values from its front, returning an empty
 * list as soon as any token cannot be read. parseValue tries each value form in a fixed order, and
 * every attempt removes tokens only when it succeeds. parseFunction calls parseValue again for
 * function arguments, so functions can nest. The string entry points handle simpler formats:
 * numbers with an optional percent, colors, and the 1 to 7 scale.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NamedColors;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import java.util.Iterator;

final class CssValueParser
{
    /**
     * A unit's index in this table plus one becomes the unit code stored in CssLength, so "in" is
     * 1 and "rem" is 9; unlisted units give no length.
     */
    private static final ElementNameTable lengthUnits = new ElementNameTable("in", "cm", "mm", "pt", "pc", "px", "em", "ex", "rem");
    
    /**
     * The result is all or nothing: if any value fails to parse, an empty list is returned instead
     * of the values read so far.
     */
    static CssValueList parseAll(final TokenList list) {
        final CssValueList list2 = new CssValueList();
        final TokenList list3 = new TokenList(list);
        while (list3.getCount() != 0) {
            final CssKeyword value;
            if ((value = parseValue(list3)) == null) {
                return new CssValueList();
            }
            list2.add(value);
        }
        return list2;
    }
    
    /**
     * Accepts only token types 14, 17 and 0; any other token makes the whole result empty.
     */
    static CssValueList parseLoose(final TokenList list) {
        final CssValueList list2 = new CssValueList();
        final TokenList list3 = new TokenList(list);
        while (list3.getCount() != 0) {
            CssKeyword value;
            if ((value = parseIdent(list3)) == null) {
                value = parseInitial(list3);
            }
            if (value == null) {
                value = parseString(list3);
            }
            if (value == null) {
                return new CssValueList();
            }
            list2.add(value);
        }
        return list2;
    }
    
    /**
     * Token types 18 and 37 are dropped before parsing, and the string must give exactly one
     * value; zero or several values give null.
     */
    static CssKeyword parseSingle(final String s) {
        final TokenList list = new TokenList();
        final Iterator<Token> iterator = new Tokenizer().tokenize(s).iterator();
        while (iterator.hasNext()) {
            final Token token;
            if ((token = iterator.next()).getType() != 18 && token.getType() != 37) {
                list.add(token);
            }
        }
        final CssValueList all;
        if ((all = parseAll(list)).getCount() != 1) {
            return null;
        }
        return all.get(0);
    }
    
    /**
     * Only a non-negative result from CssValues.parseIntSafe is accepted, and it becomes a length
     * with unit code 6 (px in the unit table).
     */
    static CssKeyword parseKeyword(final String s) {
        final int intSafe;
        if ((intSafe = CssValues.parseIntSafe(s)) < 0) {
            return null;
        }
        return new CssLength((double)intSafe, 6);
    }
    
    /**
     * Leading CSS whitespace, one '+' and leading zeros are skipped before a digit is required. So
     * "-3", "0" and "0.5" all return null, while "007" gives 7.
     */
    static CssKeyword parseNumber(final String s) {
        if (s == null) {
            return null;
        }
        int n = 0;
        while (n < s.length() && CssValues.isCssWhitespace(s.charAt(n))) {
            ++n;
        }
        if (n >= s.length()) {
            return null;
        }
        if (s.charAt(n) == '+') {
            ++n;
        }
        while (n < s.length() && s.charAt(n) == '0') {
            ++n;
        }
        if (n >= s.length()) {
            return null;
        }
        if (!StringHelper2.isDigit(s.charAt(n))) {
            return null;
        }
        double n2 = 0.0;
        while (n < s.length() && StringHelper2.isDigit(s.charAt(n))) {
            n2 = 10.0 * n2 + (s.charAt(n) - '0');
            ++n;
        }
        // Without a percent sign the number is a unit-6 length, and any trailing text after the
        // digits is ignored.
        if (n >= s.length()) {
            return new CssLength(n2, 6);
        }
        if (s.charAt(n) == '.') {
            ++n;
            if (n >= s.length() || !StringHelper2.isDigit(s.charAt(n))) {
                return new CssLength(n2, 6);
            }
            // n3 counts powers of ten for the fraction digits; for "12.5%" the fraction gives n4 =
            // 5 and n3 = 10, so the value is 12.5.
            double n3 = 1.0;
            double n4 = 0.0;
            while (true) {
                n3 *= 10.0;
                n4 = 10.0 * n4 + (s.charAt(n) - '0');
                if (++n >= s.length()) {
                    return new CssLength(n2 + n4 / n3, 6);
                }
                if (!StringHelper2.isDigit(s.charAt(n))) {
                    break;
                }
            }
            n2 += n4 / n3;
        }
        if (n >= s.length()) {
            return new CssLength(n2, 6);
        }
        // A trailing percent sign gives a CssNumericValue instead of a length, so "12.5%" becomes
        // a CssNumericValue of 12.5.
        if (s.charAt(n) == '%') {
            return new CssNumericValue(n2);
        }
        return new CssLength(n2, 6);
    }
    
    static CssKeyword parseColor(String text) {
        if (!StringHelper2.isNotEmpty(text)) {
            return null;
        }
        int length = 0;
        while (length < text.length() && CssValues.isCssWhitespace(text.charAt(length))) {
            ++length;
        }
        int length2 = text.length() - 1;
        while (length2 >= length && CssValues.isCssWhitespace(text.charAt(length2))) {
            --length2;
        }
        final int n;
        // Trims CSS whitespace from both ends before matching; text that is only whitespace
        // becomes empty.
        if ((n = length2 - length + 1) < text.length()) {
            text = n > 0 ? text.substring(length, length + n) : "";
        }
        // "transparent", in any letter case, gives null instead of a color.
        if (StringHelper2.equalsIgnoreCase(text, "transparent")) {
            return null;
        }
        final Brush2 named;
        if (!Brush2.areEqual(named = NamedColors.fromName(text), Brush2.EMPTY)) {
            return new ColorValue(named);
        }
        int n2;
        // The short form only checks that characters 1 to 3 are hex digits, not what the first
        // character is. Each digit is multiplied by 17, so "#f80" becomes 255, 136, 0.
        if ((n2 = ((text.length() == 4 && StringHelper2.isHexDigit(text.charAt(1)) && StringHelper2.isHexDigit(text.charAt(2)) && StringHelper2.isHexDigit(text.charAt(3))) ? 1 : 0)) != 0) {
            final int n3 = StringHelper2.hexDigitValue(text.charAt(1)) * 17;
            final int n4 = StringHelper2.hexDigitValue(text.charAt(2)) * 17;
            final int n5 = StringHelper2.hexDigitValue(text.charAt(3)) * 17;
            return new ColorValue(new Brush2(n3, n4, n5));
        }
        final StringBuilder sb;
        // From here any other text is read digit by digit: it is cut to 128 characters, a leading
        // '#' is dropped and each non-hex character becomes '0'.
        if ((sb = new StringBuilder(text)).length() > 128) {
            sb.setLength(128);
        }
        if (sb.length() > 0 && sb.charAt(0) == '#') {
            sb.delete(0, 1);
        }
        for (int i = 0; i < sb.length(); ++i) {
            if (!StringHelper2.isHexDigit(sb.charAt(i))) {
                sb.setCharAt(i, '0');
            }
        }
        // Pads with '0' to a non-zero multiple of three, so "#12345" becomes "123450" and splits
        // into the parts "12", "34" and "50".
        while (sb.length() == 0 || sb.length() % 3 != 0) {
            sb.append('0');
        }
        int length3;
        // Each part keeps at most its last eight digits, because the start index below is the end
        // of the part minus length3.
        if ((length3 = sb.length() / 3) > 8) {
            length3 = 8;
        }
        // Drop leading zeros shared by all three components, keeping at least two digits each
        while (length3 > 2) {
            int allZero = 1;
            for (int k = 0; k < 3; ++k) {
                if (sb.charAt(sb.length() / 3 * (k + 1) - length3) != '0') {
                    allZero = 0;
                    break;
                }
            }
            if (allZero == 0) {
                break;
            }
            --length3;
        }
        // Starting from 255 puts 0xFF in the highest byte of the packed value. "#12345" packs to
        // 0xFF123450, and "#00aa00bb00cc" trims to aa, bb, cc.
        int n9 = 255;
        for (int j = 0; j < 3; ++j) {
            final int n10 = sb.length() / 3 * (j + 1) - length3;
            // A part of only one digit is shifted by a full byte, so "abc" packs to 0xFF0A0B0C.
            if (length3 == 1) {
                n9 = (n9 << 8) + StringHelper2.hexDigitValue(sb.charAt(n10));
            }
            else {
                n9 = (n9 << 4) + StringHelper2.hexDigitValue(sb.charAt(n10));
                n9 = (n9 << 4) + StringHelper2.hexDigitValue(sb.charAt(n10 + 1));
            }
        }
        return new ColorValue(new Brush2(n9));
    }
    
    /**
     * Reads an optional sign and then digits, stopping as soon as the value passes 10. With no
     * digits after the optional sign it returns null. A '+' value is added to 3 and a '-' value is
     * subtracted from 3.
     */
    static CssKeyword parseFontWeight(final String s) {
        if (s == null) {
            return null;
        }
        int n = 0;
        while (n < s.length() && CssValues.isCssWhitespace(s.charAt(n))) {
            ++n;
        }
        if (n >= s.length()) {
            return null;
        }
        int n2 = 0;
        switch (s.charAt(n)) {
            case '+': {
                n2 = 1;
                ++n;
                break;
            }
            case '-': {
                n2 = -1;
                ++n;
                break;
            }
        }
        int n3 = n;
        int n4 = 0;
        while (n < s.length() && StringHelper2.isDigit(s.charAt(n))) {
            n4 = 10 * n4 + (s.charAt(n) - '0');
            ++n;
            int n5;
            if ((n5 = ((n4 > 10) ? 1 : 0)) != 0) {
                break;
            }
        }
        if (n == n3) {
            return null;
        }
        if (n2 > 0) {
            n4 += 3;
        }
        else if (n2 < 0) {
            n4 = 3 - n4;
        }
        // Clamps to 1..7 before the lookup. For example, "+2" gives 5 (xLarge), "-5" gives 1
        // (xSmall) and "9" gives 7.
        if (n4 > 7) {
            n4 = 7;
        }
        if (n4 <= 0) {
            n4 = 1;
        }
        CssKeyword cssKeyword = null;
        switch (n4) {
            case 1: {
                cssKeyword = CssKeyword.xSmall;
                break;
            }
            case 2: {
                cssKeyword = CssKeyword.small;
                break;
            }
            case 3: {
                cssKeyword = CssKeyword.medium;
                break;
            }
            case 4: {
                cssKeyword = CssKeyword.large;
                break;
            }
            case 5: {
                cssKeyword = CssKeyword.xLarge;
                break;
            }
            case 6: {
                cssKeyword = CssKeyword.xxLarge;
                break;
            }
            case 7: {
                cssKeyword = CssKeyword.xxxLarge;
                break;
            }
        }
        return cssKeyword;
    }
    
    static CssKeyword colorValue(final Brush2 brush2) {
        return new ColorValue(brush2);
    }
    
    static CssKeyword stringValue(final String s) {
        return new Identifier(s);
    }
    
    static CssLength dimensionValue(final double n, final int n2) {
        return new CssLength(n, n2);
    }
    
    static CssKeyword numberValue(final double n) {
        return new DoubleValue2(n);
    }
    
    static CssKeyword identValue(final String s) {
        return new QuotedStringValue(s);
    }
    
    /**
     * Text accepted by ShapeUtils.isIdentifier becomes an Identifier; anything else becomes a
     * QuotedStringValue.
     */
    static CssKeyword textValue(final String s) {
        if (ShapeUtils.isIdentifier(s)) {
            return new Identifier(s);
        }
        return new QuotedStringValue(s);
    }
    
    static CssKeyword urlValue(final String s) {
        return new UrlValue(s);
    }
    
    /**
     * The forms are tried in this order: type 14, type 17, type 21, a signed or bare number, a
     * percentage, a dimension, a color, a function, a string and a url. The first match wins and
     * removes only the tokens it used. Nothing is removed when null is returned.
     */
    private static CssKeyword parseValue(final TokenList list) {
        CssKeyword keyword;
        if ((keyword = parseIdent(list)) == null) {
            keyword = parseInitial(list);
        }
        if (keyword == null && list.getCount() > 0 && list.getToken(0).getType() == 21) {
            keyword = CssKeyword.defaultValue;
            list.removeAt(0);
        }
        if (keyword == null && list.getCount() > 0) {
            switch (list.getToken(0).getType()) {
                case 28: {
                    // A sign token is used only together with a following type-2 number; a lone
                    // sign matches nothing here and is left for the later forms.
                    if (list.getCount() > 1 && list.getToken(1).getType() == 2) {
                        final NumberToken numberToken;
                        keyword = numberValue((numberToken = (NumberToken)list.getToken(1)).getNumber());
                        list.removeAt(0);
                        list.removeAt(0);
                    }
                    break;
                }
                case 29: {
                    if (list.getCount() > 1 && list.getToken(1).getType() == 2) {
                        keyword = numberValue(-1.0 * ((NumberToken)list.getToken(1)).getNumber());
                        list.removeAt(0);
                        list.removeAt(0);
                    }
                    break;
                }
                case 2: {
                    final NumberToken numberToken2;
                    keyword = numberValue((numberToken2 = (NumberToken)list.getToken(0)).getNumber());
                    list.removeAt(0);
                    break;
                }
                default: {
                    break;
                }
            }
        }
        if (keyword == null && list.getCount() > 0 && list.getToken(0).getType() == 3) {
            final double number = ((CssPercentToken)list.getToken(0)).getNumber();
            keyword = new CssNumericValue(number);
            list.removeAt(0);
        }
        if (keyword == null && list.getCount() != 0 && list.getToken(0).getType() == 4) {
            final CssNumericValue2 cssNumericValue2;
            int n = 0;
            // Units are compared in lowercase, so "PX" and "px" both give code 6. An unlisted unit
            // leaves n at 0, and the token is not removed.
            switch (CssValueParser.lengthUnits.indexOf(StringHelper.toLowerInvariant((cssNumericValue2 = (CssNumericValue2)list.getToken(0)).getUnit()))) {
                case 0: {
                    n = 1;
                    break;
                }
                case 1: {
                    n = 2;
                    break;
                }
                case 2: {
                    n = 3;
                    break;
                }
                case 3: {
                    n = 4;
                    break;
                }
                case 4: {
                    n = 5;
                    break;
                }
                case 5: {
                    n = 6;
                    break;
                }
                case 6: {
                    n = 7;
                    break;
                }
                case 7: {
                    n = 8;
                    break;
                }
                case 8: {
                    n = 9;
                    break;
                }
            }
            if (n != 0) {
                keyword = new CssLength(cssNumericValue2.getNumber(), n);
                list.removeAt(0);
            }
        }
        if (keyword == null && list.getCount() > 0) {
            colorTokens:
            switch (list.getToken(0).getType()) {
                case 7:
                case 8:
                case 0: {
                    // Type 7 and 8 tokens get a '#' prefix before the color lookup. A type-0 token
                    // that names a color becomes a color here, before parseString can turn it into
                    // a string.
                    String text = StringHelper.toLowerInvariant(list.getToken(0).getText());
                    if (list.getToken(0).getType() == 7 || list.getToken(0).getType() == 8) {
                        text = ("#" + text);
                    }
                    final Brush2 color;
                    if (!(color = CssValues.parseColor(text)).isEmpty()) {
                        list.removeAt(0);
                        keyword = colorValue(color);
                    }
                    break;
                }
                case 23: {
                    final Token token;
                    if ("rgb".equals(StringHelper.toLowerInvariant((token = list.getToken(0)).getText()))) {
                        final StringBuilder append = Adapters.append(new StringBuilder(), token.getText()).append('(');
                        boolean b = false;
                        int j;
                        int n2;
                        // n2 counts the tokens to remove: one for the function token, one for each
                        // argument and one for the closing type-9 token. Any other token type
                        // leaves the list untouched.
                        for (j = 1, n2 = 1; j < list.getCount(); ++j) {
                            final Token token2;
                            if ((token2 = list.getToken(j)).getType() == 9) {
                                append.append(')');
                                ++n2;
                                b = true;
                                break;
                            }
                            int n3;
                            if ((n3 = ((token2.getType() == 2 || token2.getType() == 3 || token2.getType() == 28 || token2.getType() == 29 || token2.getType() == 17 || token2.getType() == 18) ? 1 : 0)) == 0) {
                                break colorTokens;
                            }
                            // Argument texts are joined with nothing added between them, so the
                            // color parser sees only what those tokens contain.
                            Adapters.append(append, token2.getText());
                            ++n2;
                        }
                        if (!b) {
                            break;
                        }
                        final String colorText = StringHelper.toLowerInvariant(append.toString());
                        final Brush2 color2;
                        if ((color2 = CssValues.parseColor(colorText)).isEmpty()) {
                            break;
                        }
                        for (int k = 0; k < n2; ++k) {
                            list.removeAt(0);
                        }
                        keyword = colorValue(color2);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        if (keyword == null) {
            keyword = parseFunction(list);
        }
        if (keyword == null) {
            keyword = parseString(list);
        }
        if (keyword == null && list.getCount() > 0 && list.getToken(0).getType() == 5) {
            keyword = urlValue(list.getToken(0).getText());
            list.removeAt(0);
        }
        return keyword;
    }
    
    private static CssKeyword parseIdent(final TokenList list) {
        CssKeyword identValue = null;
        if (list.getCount() > 0 && list.getToken(0).getType() == 14) {
            identValue = identValue(list.getToken(0).getText());
            list.removeAt(0);
        }
        return identValue;
    }
    
    private static CssKeyword parseInitial(final TokenList list) {
        CssKeyword unsetValue = null;
        if (list.getCount() > 0 && list.getToken(0).getType() == 17) {
            unsetValue = CssKeyword.unsetValue;
            list.removeAt(0);
        }
        return unsetValue;
    }
    
    /**
     * Works on a copy until a closing type-9 token is found; a missing close or an argument that
     * fails returns null and leaves the original list unchanged.
     */
    private static CssKeyword parseFunction(final TokenList list) {
        if (list.getCount() > 1 && list.getToken(0).getType() == 23) {
            final String text = list.getToken(0).getText();
            final TokenList list2;
            (list2 = new TokenList(list)).removeAt(0);
            final CssValueList list3 = new CssValueList();
            boolean b = false;
            while (list2.getCount() != 0 && !b) {
                if (list2.getToken(0).getType() == 9) {
                    b = true;
                    list2.removeAt(0);
                }
                else {
                    final CssKeyword value;
                    if ((value = parseValue(list2)) == null) {
                        break;
                    }
                    list3.add(value);
                }
            }
            if (!b) {
                return null;
            }
            // Tokens are only removed from the front of the copy, so removing from the original
            // until the counts match removes exactly the tokens the function used.
            while (list.getCount() != list2.getCount()) {
                list.removeAt(0);
            }
            return new ArrowheadResolver(text, list3);
        }
        return null;
    }
    
    private static CssKeyword parseString(final TokenList list) {
        CssKeyword stringValue = null;
        if (list.getCount() > 0 && list.getToken(0).getType() == 0) {
            stringValue = stringValue(list.getToken(0).getText());
            list.removeAt(0);
        }
        return stringValue;
    }
}
