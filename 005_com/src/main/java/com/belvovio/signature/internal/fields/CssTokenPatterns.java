/*
 * Builds regex source strings for CSS tokens once, in the static initializer. Each macro is
 * expanded against the macros defined before it and stored under its braced name. The public
 * pattern fields are then expanded from those macros. The order of the defineMacro calls therefore
 * matters: a reference to a macro not yet defined stays as literal text such as "{w}".
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OrderedMap;

import java.util.Map;

final class CssTokenPatterns {

    static String identPattern;
    static String atIdentPattern;
    static String numberPattern;
    static String percentPattern;
    static String dimensionPattern;
    static int identGroupIndex;
    static int stringGroupIndex;

    static String classPattern;
    static String idPattern;
    static String hashPattern;
    static String stringPattern;
    static String whitespacePattern;
    static String notPattern;
    static String adjacentCombinator;
    static String childCombinator;
    static String siblingCombinator;
    static String commentPattern;
    static String nonNewlinePattern;
    static String dotPattern;
    static String starPattern;
    static String importantKeyword;
    static String urlPattern;
    static int urlGroupIndex;

    /**
     * Keys are braced names like "{w}"; the values are already fully expanded.
     */
    private static OrderedMap macros = new OrderedMap(true);

    static {
        defineMacro("nonascii", "[^\\x00-\\xED]");

        defineMacro("num", "([-\\+]?([0-9]*\\.[0-9]+|[0-9]+))");

        defineMacro("w", "[ \\t\\r\\n\\f]");

        // {w} is defined just above, so it is already substituted when this value is expanded.
        defineMacro("unicode", "\\\\[0-9a-f]{1,6}(\\r\\n|{w})?");

        defineMacro("escape", "{unicode}|\\\\[^\\r\\n\\f0-9a-f]");

        defineMacro("nmchar", "([_a-z0-9-]|{nonascii}|{escape})");

        defineMacro("hashchar", "([0-9a-f]|{escape})");

        defineMacro("nmstart", "([_a-z]|{nonascii}|{escape})");

        defineMacro("name", "{nmchar}+");

        // An identifier has an optional leading '-', one start character, then any name
        // characters. For example, "-foo" and "bar2" both match.
        defineMacro("ident", "[-]?{nmstart}{nmchar}*");

        defineMacro("string1", "\"[^\"\\\\]*(?:\\\\.[^\"\\\\]*)*\"");

        defineMacro("string2", "'[^'\\\\]*(?:\\\\.[^'\\\\]*)*'");

        defineMacro("string", "({string1}|{string2})");

        identPattern = expandMacros("{ident}");
        atIdentPattern = expandMacros("@{ident}");
        numberPattern = expandMacros("{num}");
        percentPattern = expandMacros("{num}%");
        dimensionPattern = expandMacros("({num})({ident})");
        identGroupIndex = 1;
        stringGroupIndex = 4;
        classPattern = expandMacros("\\.{ident}");
        idPattern = expandMacros("#{ident}");
        hashPattern = expandMacros("#{hashchar}+");

        stringPattern = expandMacros("{string}");
        whitespacePattern = expandMacros("{w}+");

        commentPattern = "(?s)/\\*.*?\\*/|\\<!--|(//)?--\\>";

        nonNewlinePattern = "[^\\r\\n]";
        dotPattern = "\\.";
        starPattern = "\\*";
        // Group 1 is the outer alternation, holding either a quoted string or the lazily matched
        // raw text between the parentheses. The groups inside string1 and string2 are
        // non-capturing, so urlGroupIndex is 1.
        urlPattern = expandMacros("url\\({w}*({string}|.*?){w}*\\)");
        urlGroupIndex = 1;
        importantKeyword = "!important";
        notPattern = ":not\\(";
        adjacentCombinator = "\\+";
        childCombinator = ">";
        siblingCombinator = "~";

    }

    /**
     * The value is expanded before it is stored, so stored values never contain references to
     * earlier macros and a single replacement pass is enough later.
     */
    private static void defineMacro(String name, String value) {
        String macroName = new StringBuilder("{").append(name).append("}").toString();
        String expandedValue = expandMacros(value);

        macros.put(macroName, expandedValue);
    }

    /**
     * Plain text replacement for each stored entry, in the map's iteration order; any braced name
     * that is not defined is left unchanged.
     */
    private static String expandMacros(String text) {
        String result = text;

        for (Map.Entry entry : (Iterable<Map.Entry>) macros) {
            result = result.replace((String) entry.getKey(), (String) entry.getValue());
        }

        return result;
    }
}
