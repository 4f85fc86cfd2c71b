/*
 * Decides whether a line may break next to a character in far-east text, using forbidden-character
 * sets. The constructor reads the document's custom lists, default locale and strict and
 * alternate-rule flags. Each query copies the TextCursor, walks to a neighbouring spacing-code
 * node and calls updateLocales to cache the two forbidden strings for that locale pair. It then
 * looks the relevant character up in one of the two strings. The cached strings are null until
 * updateLocales has run, so the check methods may only be called after it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

final class LineBreakRules {
    /**
     * Built with flag true from leftLocaleId and leftCustomRules; isAllowedAtLineStart reads it.
     */
    private String leadingForbidden;
    private String trailingForbidden;
    /**
     * Cache key for the two strings. The ids start at 0, and getLocaleIdForText never returns 0,
     * so the first query always builds the strings.
     */
    private int leftLocaleId;
    private int rightLocaleId;
    /**
     * Both are null when the document sets neither list; if only one is set, the other becomes "",
     * so they are always null or non-null together.
     */
    private String leftCustomRules;
    private String rightCustomRules;
    private int defaultLocaleId;
    private boolean strictRules;
    private boolean useAltRules;

    LineBreakRules(DocumentSettings2 documentSettings2) {
        // The right list comes from NoLineBreaksBefore and the left list from NoLineBreaksAfter.
        // Example: only "before" set to "x" gives right "x" and left "".
        this.rightCustomRules = StringHelper2.isNotNullOrEmpty(documentSettings2.getNoLineBreaksBefore()) ? documentSettings2.getNoLineBreaksBefore() : null;
        this.leftCustomRules = StringHelper2.isNotNullOrEmpty(documentSettings2.getNoLineBreaksAfter()) ? documentSettings2.getNoLineBreaksAfter() : null;

        if (this.leftCustomRules == null && this.rightCustomRules != null) {
            this.leftCustomRules = "";
        }

        if (this.rightCustomRules == null && this.leftCustomRules != null) {
            this.rightCustomRules = "";
        }

        this.defaultLocaleId = documentSettings2.getKinsokuLocaleId();
        this.strictRules = documentSettings2.isStrictKinsoku();
        this.useAltRules = documentSettings2.getUseAltKinsokuLineBreakRules();
    }

    /**
     * Works on a copy, so the caller's cursor does not move. It returns false when no later
     * spacing-code node exists, when the current node type is not 9217, or when the next node is
     * 9753. It also returns false when neither node has far-east text, or when both are Korean.
     * Kinsoku switched off allows the break. Otherwise the current character is checked against
     * the left set and the next character against the right set.
     */
    final boolean isBreakAllowed(TextCursor textCursor) throws Exception {
        TextCursor cursor = new TextCursor(textCursor);

        if (!advanceToCharacter(cursor)) {
            return false;
        }

        LayoutItem LayoutItem = textCursor.getCurrentNode();
        LayoutItem LayoutItem2 = cursor.getCurrentNode();

        if (LayoutItem.getNodeType() != 9217 || LayoutItem2.getNodeType() == 9753) {
            return false;
        }

        if (LayoutItem.hasFarEastText() || LayoutItem2.hasFarEastText()) {
            if (!(ShapeUtils.isKoreanLocale(LayoutItem.getLanguageId()) && ShapeUtils.isKoreanLocale(LayoutItem2.getLanguageId()))) {
                FarEastOptions farEastOptions;
                // A paragraph format of any other type makes this cast throw ClassCastException.
                farEastOptions = (FarEastOptions) textCursor.getCurrentNode().getParagraph().getFormat();
                if (farEastOptions.isKinsokuEnabled()) {
                    updateLocales(textCursor.getCurrentNode(), cursor.getCurrentNode());
                    if (isAllowedAtLineStart(textCursor.getCurrentChar()) && isAllowedAtLineEnd(cursor.getCurrentChar())) {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Mode i picks the direction: 0 and 2 walk backward to the previous spacing node, and 1 walks
     * forward. With 0 and 2 the previous node keys the left set and the current node the right;
     * with 1 the current node keys left and the next node right. The character checked is the
     * original one in mode 0 and the found one otherwise. Mode i1 picks the set: 0 uses the right
     * set, 1 the left set. Kinsoku switched off, or no neighbour found, allows the break.
     */
    private boolean checkBreakAt(TextCursor textCursor, int i, int i1) throws Exception {
        FarEastOptions farEastOptions = (FarEastOptions) textCursor.getCurrentNode().getParagraph().getFormat();

        if (!farEastOptions.isKinsokuEnabled()) {
            return true;
        }

        TextCursor cursor = new TextCursor(textCursor);
        boolean flag = false;
        LayoutItem LayoutItem = null;
        LayoutItem LayoutItem2 = null;

        switch(i) {
            case 0:
            case 2:
                boolean flag1 = cursor.movePrevious();

                while (flag1 && !isSpacingCode(cursor.getCurrentNode().getNodeType())) {
                    flag1 = cursor.movePrevious();
                }

                flag = flag1;
                LayoutItem2 = cursor.getCurrentNode();
                LayoutItem = textCursor.getCurrentNode();
                break;
            case 1:
                flag = advanceToCharacter(cursor);
                LayoutItem2 = textCursor.getCurrentNode();
                LayoutItem = cursor.getCurrentNode();
        }

        if (!flag) {
            return true;
        } else {
            updateLocales(LayoutItem2, LayoutItem);
            char c = i == 0 ? textCursor.getCurrentChar() : cursor.getCurrentChar();
            switch(i1) {
                case 0:
                    return isAllowedAtLineEnd(c);
                case 1:
                    return isAllowedAtLineStart(c);
                default:
                    return false;
            }
        }
    }

    /**
     * Checks the next spacing character against the right set.
     */
    final boolean allowsBreakAfter(TextCursor textCursor) throws Exception {
        return this.checkBreakAt(textCursor, 1, 0);
    }

    /**
     * Checks the previous spacing character against the left set.
     */
    final boolean allowsBreakBefore(TextCursor textCursor) throws Exception {
        return this.checkBreakAt(textCursor, 2, 1);
    }

    /**
     * Checks the current character against the right set, with locales keyed from the previous and
     * current nodes.
     */
    final boolean allowsBreakAtStart(TextCursor textCursor) throws Exception {
        return this.checkBreakAt(textCursor, 0, 0);
    }

    /**
     * Uses the run's explicit far-east locale when it is nonzero. Otherwise it returns 1041 if any
     * character passes isJapaneseChar and 2052 if none does, so empty text gives 2052.
     */
    private static int getLocaleIdForText(LayoutItem LayoutItem) throws Exception {
        if (LayoutItem.getRunProperties().getLocaleIdFarEast() == 0) {
            String text = LayoutItem.getText();
            boolean flag = false;
            int i = 0;

            while (i < text.length()) {
                if (ShapeUtils.isJapaneseChar(text.charAt(i))) {
                    flag = true;
                    break;
                }
                ++i;
            }

            return flag ? 1041 : 2052;
        } else {
            return LayoutItem.getRunProperties().getLocaleIdFarEast();
        }
    }

    private void updateLocales(LayoutItem LayoutItem, LayoutItem LayoutItem2) throws Exception {
        int localeIdForText = getLocaleIdForText(LayoutItem);
        int localeIdForText2 = getLocaleIdForText(LayoutItem2);
        int i = localeIdForText;
        int j = localeIdForText2;
        LineBreakRules lineBreakRules = this;

        // Rebuilds both strings only when either locale differs from the cached pair; repeated
        // queries over the same pair reuse them.
        if (!(i == lineBreakRules.leftLocaleId) || !(j == lineBreakRules.rightLocaleId)) {
            this.leftLocaleId = localeIdForText;
            this.rightLocaleId = localeIdForText2;
            this.leadingForbidden = this.getForbiddenChars(this.leftLocaleId, this.leftCustomRules, true);
            this.trailingForbidden = this.getForbiddenChars(this.rightLocaleId, this.rightCustomRules, false);
        }
    }

    private String getForbiddenChars(int i, String s, boolean flag) {
        String forbiddenChars = "";

        // The custom list is used as-is only for the document's default locale, with strict rules
        // off and a non-null list. Strict mode therefore always falls through to the built-in
        // tables.
        if (i == this.defaultLocaleId && !this.strictRules && s != null) {
            return s;
        } else if (ShapeUtils.isFarEastLocale(i) || ShapeUtils.isKoreanLocale(i)) {
            // Built-in tables exist for four locale groups. flag selects the left or right set.
            // Strict mode changes only the right set for 17 and 1041; the alternate-rule flag
            // changes the others. Any other locale gets "", which forbids nothing.
            switch (i) {
                case 17:
                case 1041:
                    if (flag) {
                        forbiddenChars = "$([\\{\u00a3\u00a5\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\uff04\uff08\uff3b\uff5b\uff62\uffe1\uffe5";
                    } else {
                        forbiddenChars = this.strictRules ?
                                "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2030\u2032\u2033\u2103\u3001\u3002\u3005\u3009\u300b\u300d\u300f\u3011\u3015\u3041\u3043\u3045\u3047\u3049\u3063\u3083\u3085\u3087\u308e\u309b\u309c\u309d\u309e\u30a1\u30a3\u30a5\u30a7\u30a9\u30c3\u30e3\u30e5\u30e7\u30ee\u30f5\u30f6\u30fb\u30fc\u30fd\u30fe\uff01\uff05\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uff61\uff63\uff64\uff65\uff67\uff68\uff69\uff6a\uff6b\uff6c\uff6d\uff6e\uff6f\uff70\uff9e\uff9f\uffe0" :
                                "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2030\u2032\u2033\u2103\u3001\u3002\u3005\u3009\u300b\u300d\u300f\u3011\u3015\u309b\u309c\u309d\u309e\u30fb\u30fd\u30fe\uff01\uff05\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uff61\uff63\uff64\uff65\uff9e\uff9f\uffe0";
                    }
                    break;
                case 18:
                case 1042:
                    if (flag) {
                        forbiddenChars = this.useAltRules ?
                                "([\\{\u00a3\u00a5\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\uff04\uff08\uff3b\uff5b\uffe6" :
                                "$([\\{\u00a3\u00a5\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\uff04\uff08\uff3b\uff5b\uff62\uffe1\uffe5\uffe6";
                    } else {
                        forbiddenChars = "!%),.:;?]}\u00a2\u00b0\u2019\u201d\u2032\u2033\u2103\u3009\u300b\u300d\u300f\u3011\u3015\uff01\uff05\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5d\uffe0";
                    }
                    break;
                case 1028:
                case 3076:
                case 5124:
                    if (flag) {
                        forbiddenChars = "([{\u00a3\u00a5\u2018\u201c\u2035\u3008\u300a\u300c\u300e\u3010\u3014\u301d\ufe35\ufe37\ufe39\ufe3b\ufe3d\ufe3f\ufe41\ufe43\ufe59\ufe5b\ufe5d\uff08\uff5b";
                    } else {
                        forbiddenChars = this.useAltRules ?
                                "!),.:;?]}\u00a2\u00b7\u2013\u2014\u2019\u201d\u2022\u2025\u2026\u2027\u2032\u2574\u3001\u3002\u3009\u300b\u300d\u300f\u3011\u3015\u301e\ufe30\ufe31\ufe33\ufe34\ufe36\ufe38\ufe3a\ufe3c\ufe3e\ufe40\ufe42\ufe44\ufe4f\ufe50\ufe51\ufe52\ufe54\ufe55\ufe56\ufe5a\ufe5c\ufe5e\uff01\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff5c\uff5d\uff64" :
                                "!),.:;?]}\u00a2\u00b7\u2013\u2014\u2019\u201d\u2022\u2025\u2026\u2027\u2032\u2574\u3001\u3002\u3009\u300b\u300d\u300f\u3011\u3015\u301e\ufe30\ufe31\ufe33\ufe34\ufe36\ufe38\ufe3a\ufe3c\ufe3e\ufe40\ufe42\ufe44\ufe4f\ufe50\ufe51\ufe52\ufe54\ufe55\ufe56\ufe57\ufe5a\ufe5c\ufe5e\uff01\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff5c\uff5d\uff64";
                    }
                    break;
                case 2052:
                case 4100:
                    if (flag) {
                        forbiddenChars = this.useAltRules ?
                                "([{\u00b7\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\u3016\uff08\uff0e\uff3b\uff5b\uffe1\uffe5" :
                                "$([{\u00a3\u00a5\u00b7\u2018\u201c\u3008\u300a\u300c\u300e\u3010\u3014\u3016\u301d\ufe59\ufe5b\ufe5d\uff04\uff08\uff0e\uff3b\uff5b\uffe1\uffe5";
                    } else {
                        forbiddenChars = this.useAltRules ?
                                "!),.:;?]}\u00a8\u00b7\u02c7\u02c9\u2015\u2016\u2019\u201d\u2026\u2236\u3001\u3002\u3003\u3009\u300b\u300d\u300f\u3011\u3015\u3017\uff01\uff02\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff40\uff5c\uff5d\uff5e\uffe0" :
                                "!%),.:;>?]}\u00a2\u00a8\u00b0\u00b7\u02c7\u02c9\u2015\u2016\u2019\u201d\u2026\u2030\u2032\u2033\u203a\u2103\u2236\u3001\u3002\u3003\u3009\u300b\u300d\u300f\u3011\u3015\u3017\u301e\ufe36\ufe3a\ufe3e\ufe40\ufe44\ufe5a\ufe5c\ufe5e\uff01\uff02\uff05\uff07\uff09\uff0c\uff0e\uff1a\uff1b\uff1f\uff3d\uff40\uff5c\uff5d\uff5e\uffe0";
                    }
                    break;
                default:
                    return "";
            }

            return forbiddenChars;
        } else {
            return "";
        }
    }

    /**
     * Moves the given cursor forward until it reaches a spacing-code node and returns false at the
     * end, so callers pass a copy.
     */
    private static boolean advanceToCharacter(TextCursor textCursor) throws Exception {
        boolean flag = textCursor.moveNext();

        while (flag && !isSpacingCode(textCursor.getCurrentNode().getNodeType())) {
            flag = textCursor.moveNext();
        }

        return flag;
    }

    /**
     * Four node types count as spacing codes; isBreakAllowed additionally requires type 9217 for
     * the current node.
     */
    private static boolean isSpacingCode(int i) {
        return i == 9217 || i == 11285 || i == 11284 || i == 9753;
    }

    private boolean isAllowedAtLineEnd(char chr) {
        // A character absent from the string, or an empty string, allows the position.
        return this.trailingForbidden.indexOf(chr) == -1;
    }

    private boolean isAllowedAtLineStart(char chr) {
        return this.leadingForbidden.indexOf(chr) == -1;
    }
}
