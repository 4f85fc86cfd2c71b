package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.b.IntHolder;
import com.belvovio.signature.internal.pdf.Base64;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.ColorDefaults;
import com.belvovio.signature.internal.pdf.ColorTable;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexGroup;
import com.belvovio.signature.internal.pdf.RegexMatch;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;
import com.belvovio.signature.internal.pdf.UriResolver;
import java.awt.Color;
import java.awt.SystemColor;
import java.net.URISyntaxException;

// Shared CSS value helpers: keyword lookups, color parsing, element predicates
final class CssValues {

    private static RegexReplacer colorPattern = new RegexReplacer(
        "^(?:(?:#([0-9a-f]{3}(?:[0-9a-f]{3})?))|" +
        "(?:rgb\\(\\s*([-+]?\\d+(?:\\.\\d*)?)(%)?\\s*," +
        "\\s*([-+]?\\d+(?:\\.\\d*)?)(%)?\\s*," +
        "\\s*([-+]?\\d+(?:\\.\\d*)?)(%)?\\s*\\)))$", 0);

    static {
        double[] namedFontSizes = {
            15.0 * 0.5, 20.0 * 0.5, 24.0 * 0.5, 27.0 * 0.5,
            36.0 * 0.5, 48.0 * 0.5, 72.0 * 0.5 };
    }

    private static final ElementNameTable keywords = new ElementNameTable(
        "left", "right", "center", "justify",
        "decimal", "bar", "list", "clear",
        "none", "dots", "dashes", "line", "heavy", "middledot",
        "inline", "topbottom", "square", "tight", "through",
        "margin", "page", "column", "character",
        "leftmargin", "rightmargin", "insidemargin", "outsidemargin",
        "paragraph", "topmargin", "bottommargin",
        "top", "middle", "bottom",
        "activeborder", "activecaption", "captiontext", "appworkspace",
        "background", "buttonface", "threedface", "buttonhighlight",
        "buttonshadow", "threeddarkshadow", "threedhighlight", "threedlightshadow", "threedshadow",
        "buttontext", "graytext", "highlight", "highlighttext",
        "inactiveborder", "inactivecaption", "inactivecaptiontext", "infobackground", "infotext",
        "menu", "menutext", "scrollbar", "window", "windowframe", "windowtext",
        "rtl", "ltr");

    static String removeControlChars(String s) {
        return normalizeText(s, true, false, false);
    }

    static String collapseWhitespace(String s, boolean stripLeadingSpace) {
        return normalizeText(s, false, true, stripLeadingSpace);
    }

    static String normalizeWhitespace(String s, boolean stripLeadingSpace) {
        return normalizeText(s, true, true, stripLeadingSpace);
    }

    private static String normalizeText(String s, boolean removeCtrl,
        boolean collapseWs, boolean trimLeading) {
        StringBuilder sb = new StringBuilder(s.length());
        boolean skipSpace = trimLeading;
        boolean firstWs = true;
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (removeCtrl && ch > '\u0000' && ch <= '\u001F'
                && ch != '\t' && ch != '\n') continue;
            if (!collapseWs || !isWhitespace(ch)) {
                sb.append(ch);
                skipSpace = false;
                firstWs = true;
            } else {
                if (!skipSpace && firstWs) sb.append(' ');
                firstWs = false;
            }
        }
        return sb.toString();
    }

    static boolean hasWhitespace(String s, boolean ignoreLF) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!isWhitespace(c) || (c == '\n' && !ignoreLF))
                return true;
        }
        return false;
    }

    static boolean isWhitespace(char ch) {
        switch (ch) {
            case '\u0020': case '\t': case '\n': case '\u000C': case '\r':
                return true;
            default: return false;
        }
    }

    static String textAlignName(int align) {
        switch (align) {
            case 0: return "left";
            case 1: return "center";
            case 2: return "right";
            case 3: return "justify";
            case 4: return "justify";
            default: return "left";
        }
    }

    static String tabStopTypeName(int type) {
        switch (type) {
            case 0: return "left";
            case 1: return "center";
            case 2: return "right";
            case 3: return "decimal";
            case 4: return "bar";
            case 6: return "list";
            case 7: return "clear";
            default: return "";
        }
    }

    static boolean parseTextAlignment(String str, IntHolder result) {
        switch (keywords.indexOf(StringHelper.toLowerCase(str))) {
            case 0: result.set(0); return true;
            case 1: result.set(2); return true;
            case 2: result.set(1); return true;
            case 4: result.set(3); return true;
            case 5: result.set(4); return true;
            case 6: result.set(6); return true;
            case 7: result.set(7); return true;
            default: result.set(0); return false;
        }
    }

    static String underlineStyleName(int style) {
        switch (style) {
            case 0: return "none";
            case 1: return "dots";
            case 2: return "dashes";
            case 3: return "line";
            case 4: return "heavy";
            case 5: return "middledot";
            default: return "";
        }
    }

    static boolean parseUnderlineStyle(String str, IntHolder result) {
        switch (keywords.indexOf(StringHelper.toLowerCase(str))) {
            case 8: result.set(0); return true;
            case 9: result.set(1); return true;
            case 10: result.set(2); return true;
            case 11: result.set(3); return true;
            case 12: result.set(4); return true;
            case 13: result.set(5); return true;
            default: result.set(0); return false;
        }
    }

    static String wrapTypeName(int type) {
        switch (type) {
            case 0: return "inline";
            case 1: return "topbottom";
            case 2: return "square";
            case 3: return "none";
            case 4: return "tight";
            case 5: return "through";
            default: return "";
        }
    }

    static boolean parseWrapType(String str, IntHolder result) {
        switch (keywords.indexOf(StringHelper.toLowerCase(str))) {
            case 8: result.set(3); return true;
            case 14: result.set(0); return true;
            case 15: result.set(1); return true;
            case 16: result.set(2); return true;
            case 17: result.set(4); return true;
            case 18: result.set(5); return true;
            default: result.set(3); return false;
        }
    }

    static String horizontalRelativeName(int rel) {
        switch (rel) {
            case 0: return "margin";
            case 1: return "page";
            case 2: return "column";
            case 3: return "character";
            case 4: return "leftmargin";
            case 5: return "rightmargin";
            case 6: return "insidemargin";
            case 7: return "outsidemargin";
            default: return "";
        }
    }

    static boolean parseHorizontalRelative(String str, IntHolder result) {
        switch (keywords.indexOf(StringHelper.toLowerCase(str))) {
            case 19: result.set(0); return true;
            case 20: result.set(1); return true;
            case 21: result.set(2); return true;
            case 22: result.set(3); return true;
            case 23: result.set(4); return true;
            case 24: result.set(5); return true;
            case 25: result.set(6); return true;
            case 26: result.set(7); return true;
            default: result.set(2); return false;
        }
    }

    static String verticalRelativeName(int rel) {
        switch (rel) {
            case 0: return "margin";
            case 1: return "page";
            case 2: return "paragraph";
            case 3: return "line";
            case 4: return "topmargin";
            case 5: return "bottommargin";
            case 6: return "insidemargin";
            case 7: return "outsidemargin";
            default: return "";
        }
    }

    static boolean parseVerticalRelative(String str, IntHolder result) {
        switch (keywords.indexOf(StringHelper.toLowerCase(str))) {
            case 11: result.set(3); return true;
            case 19: result.set(0); return true;
            case 20: result.set(1); return true;
            case 25: result.set(6); return true;
            case 26: result.set(7); return true;
            case 27: result.set(2); return true;
            case 28: result.set(4); return true;
            case 29: result.set(5); return true;
            default: result.set(2); return false;
        }
    }

    static String horizontalAlignName(int a) {
        switch (a) {
            case 0: return "left";
            case 1: return "center";
            case 2: return "right";
            default: return "left";
        }
    }

    static String verticalAlignName(int a) {
        switch (a) {
            case 0: return "top";
            case 1: return "middle";
            case 2: return "bottom";
            default: return "middle";
        }
    }

    static String centeredHorizontalAlignName(int a) {
        switch (a) {
            case 0: return "left";
            case 1: return "center";
            case 2: return "right";
            default: return "center";
        }
    }

    static Brush2 parseColor(String value) {
        value = StringHelper.toLowerCase(value);
        RegexMatch match = colorPattern.match(value);
        if (match.isSuccess()) {
            RegexGroup g = match.getGroups().get(1);
            if (g.isSuccess()) {
                String hex = g.getValue();
                if (hex.length() == 6) {
                    return new Brush2(0xFF000000 + NumberFormatter.parseHex(hex));
                }
                int r = StringHelper2.hexDigitValue(hex.charAt(0));
                int gv = StringHelper2.hexDigitValue(hex.charAt(1));
                int b = StringHelper2.hexDigitValue(hex.charAt(2));
                return new Brush2(r * 0x11, gv * 0x11, b * 0x11);
            }
            boolean isInt = match.getGroups().get(2).isSuccess();
            int r = parseColorComponent(match.getGroups().get(2).getValue(), match.getGroups().get(3).isSuccess());
            int gv = parseColorComponent(match.getGroups().get(4).getValue(), match.getGroups().get(5).isSuccess());
            int b = parseColorComponent(match.getGroups().get(6).getValue(), match.getGroups().get(7).isSuccess());
            return new Brush2(r, gv, b);
        }
        Brush2 brush = ColorTable.fromName(value);
        if (brush.isEmpty()) {
            Color color = ColorDefaults.DEFAULT_COLOR;
            // CSS system color keywords
            switch (keywords.indexOf(StringHelper.toLowerCase(value))) {
                case 33: return Brush2.fromColor(SystemColor.activeCaptionBorder);
                case 34:
                case 35: return Brush2.fromColor(SystemColor.activeCaption);
                case 36: return Brush2.fromColor(SystemColor.window);
                case 37: return Brush2.fromColor(SystemColor.control);
                case 38:
                case 39: return Brush2.fromColor(SystemColor.controlHighlight);
                case 40: return Brush2.fromColor(SystemColor.controlLtHighlight);
                case 41:
                case 42:
                case 43:
                case 44:
                case 45: return Brush2.fromColor(SystemColor.controlDkShadow);
                case 46: return Brush2.fromColor(SystemColor.controlHighlight);
                case 47: return Brush2.fromColor(SystemColor.textInactiveText);
                case 48: return Brush2.fromColor(SystemColor.textHighlight);
                case 49: return Brush2.fromColor(SystemColor.textHighlightText);
                case 50: return Brush2.fromColor(SystemColor.inactiveCaptionBorder);
                case 51: return Brush2.fromColor(SystemColor.inactiveCaption);
                case 52: return Brush2.fromColor(SystemColor.inactiveCaptionText);
                case 53: return Brush2.fromColor(SystemColor.controlHighlight);
                case 54: return Brush2.fromColor(SystemColor.textText);
                case 55: return Brush2.fromColor(SystemColor.menu);
                case 56: return Brush2.fromColor(SystemColor.menuText);
                case 57: return Brush2.fromColor(SystemColor.scrollbar);
                case 58: return Brush2.fromColor(SystemColor.window);
                case 59: return Brush2.fromColor(SystemColor.windowBorder);
                case 60: return Brush2.fromColor(SystemColor.windowText);
                default: return Brush2.EMPTY;
            }
        }
        return brush;
    }

    private static int parseColorComponent(String digits, boolean isPercent) {
        double n = NumberFormatter.parseDouble(digits);
        if (isPercent) {
            n *= 2.55;
        }
        return MathHelper.roundToInt(MathHelper.clamp(n, 0.0, 255.0));
    }

    static boolean isHeadingLevel(ParagraphFormat pf) {
        int outline = pf.getHeadingLevel();
        if (outline <= 0 || outline > 6) return false;
        return true;
    }

    static boolean isSameOrAncestor(Node4 a, Node4 b) {
        if (a == null || b == null) return false;
        if (a == b) return true;
        return b.isDescendantOf(a);
    }

    static byte[] decodeDataUri(String uri) {
        int dataIdx = uri.indexOf("data:");
        if (dataIdx < 0) return null;
        int base64Idx = uri.indexOf("base64,");
        if (base64Idx < 0 || base64Idx < dataIdx) return null;
        String b64 = uri.substring(base64Idx + 7);
        try { return Base64.decode(b64); }
        catch (Exception e) { return null; }
    }

    static int parseIntSafe(String s) {
        if (s == null) return Integer.MIN_VALUE;
        int i = 0;
        int sign = 1;
        while (i < s.length() && isCssWhitespace(s.charAt(i))) i++;
        if (i >= s.length()) return Integer.MIN_VALUE;
        if (s.charAt(i) == '-') { sign = -1; i++; }
        else if (s.charAt(i) == '+') { i++; }
        if (i >= s.length()) return Integer.MIN_VALUE;
        if (!StringHelper2.isDigit(s.charAt(i))) return Integer.MIN_VALUE;
        long value = 0;
        while (i < s.length() && StringHelper2.isDigit(s.charAt(i))) { value = value * 10 + (s.charAt(i) - '0'); i++; if (value > Integer.MAX_VALUE) break; }
        int result;
        if (value > Integer.MAX_VALUE) result = sign > 0 ? Integer.MAX_VALUE : -Integer.MAX_VALUE;
        else result = sign > 0 ? (int)value : -(int)value;
        if (result < 0) return Integer.MIN_VALUE;
        return result;
    }

    static boolean isCssWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r';
    }

    static boolean hasOnlyFloatingContent(Paragraph2 paragraph) {
        if (paragraph.getFirstChild() == null) return false;
        boolean found = false;
        for (Node4 n = paragraph.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == 9 || n.getNodeType() == 10) continue;
            if (n instanceof ShapeBase) {
                ShapeBase shape = (ShapeBase)n;
                if (shape.getWrapType() != 3) return false;
                found = true;
            } else { return false; }
        }
        return found;
    }

    static boolean isBlankText(Paragraph2 paragraph) {
        boolean anyRuns = false;
        for (Node4 n = paragraph.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Run)) return false;
            String text = n.getText();
            for (int i = 0; i < text.length(); i++) {
                anyRuns = true;
                char ch = text.charAt(i);
                if (ch != '\f' && ch != 14) return false;
            }
        }
        return anyRuns;
    }

    static ParagraphFormat getNodeProperties(Paragraph2 paragraph) {
        if (paragraph == null) return null;
        return paragraph.computeParaAttrs(3);
    }

    static String resolveHref(String href) {
        try {
            UriResolver hrefUri = new UriResolver(href, 0);
            if (hrefUri.isAbsolute()) return hrefUri.absoluteString();
            return UriResolver.resolve(href);
        } catch (URISyntaxException e) {
            return href;
        }
    }

    static boolean isHiddenByStyle(Paragraph2 paragraph, ParagraphFormat pf) {
        if (paragraph.getParentNode() != null
            && paragraph.getParentNode().getNodeType() == 7) {
            return false;
        }
        if ((pf.hasAttribute(1310) && pf.getPrimaryValue() == 0)
            || (pf.hasAttribute(1430) && pf.getSecondaryValue() == 0))
            return false;
        return pf.isHidden();
    }

    static boolean isVisibleInRange(Paragraph2 first, ParagraphFormat firstPf,
        Paragraph2 last, ParagraphFormat lastPf) {
        if (first == null || last == null) return true;
        if (first.getRunFactory().getHidden() && !isHiddenByStyle(first, firstPf)
            && !isHiddenByStyle(last, lastPf))
            return false;
        return true;
    }

}
