/*
 * Holds the flags and settings for one word split; WordSplitter reads them directly, for example
 * breakFirst seeds its pending break and charSet picks its break characters.
 */
package com.belvovio.signature.internal.fields;

final class WordBreakOptions {
    boolean splitLower;
    boolean splitDigit;
    boolean splitCjk;
    boolean keepTogether;
    int charSet;
    boolean breakFirst;
    CharacterFormat locale;
    boolean splitKana;
    boolean splitSymbol;

    /**
     * Arguments are positional: splitKana is the fourth and charSet the fifth, not in their field
     * order.
     */
    WordBreakOptions(boolean splitLower, boolean splitDigit, boolean splitCjk, boolean splitKana, int charSet, boolean keepTogether, boolean breakFirst, CharacterFormat locale, boolean splitSymbol) {
        this.splitLower = splitLower;
        this.splitDigit = splitDigit;
        this.splitKana = splitKana;
        this.splitCjk = splitCjk;
        this.charSet = charSet;
        this.keepTogether = keepTogether;
        this.breakFirst = breakFirst;
        this.locale = locale;
        this.splitSymbol = splitSymbol;
    }
}
