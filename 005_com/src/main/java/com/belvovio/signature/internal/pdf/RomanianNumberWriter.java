/*
 * Supplies Romanian words and agreement rules to the hooks that NumberWordWriter calls for each
 * digit group. The 1–19 words and the tens words come from two tables, returned for both table
 * variants. Choices of form depend on the group index, the plainForm and compound flags, and, for
 * thousands, the group value.
 */
package com.belvovio.signature.internal.pdf;

final class RomanianNumberWriter extends NumberWordWriter {
    /**
     * Words for one through nineteen in order, 19 entries.
     */
    private static String[] unitWords = new String[]{"unu", "doi", "trei", "patru", "cinci", "\u0219ase", "\u0219apte", "opt", "nou\u0103", "zece", "unsprezece", "doisprezece", "treisprezece", "paisprezece", "cincisprezece", "\u0219aisprezece", "\u0219aptesprezece", "optsprezece", "nou\u0103sprezece"};
    /**
     * Words for the tens twenty through ninety in order, eight entries.
     */
    private static String[] tensWords = new String[]{"dou\u0103zeci", "treizeci", "patruzeci", "cincizeci", "\u0219aizeci", "\u0219aptezeci", "optzeci", "nou\u0103zeci"};

    @Override
    protected final void appendUnits(StringBuilder builder, int digit, int position, boolean variant, boolean compound, boolean trailing, boolean plainForm, FontRunList groups, int groupIndex) {
        String word = this.formatUnit(digit, variant, plainForm, groupIndex, compound);
        // The unit word is appended with the writer's separator.
        appendWithSeparator(builder, word, true, this.getSeparator());
    }

    @Override
    protected final void appendTens(StringBuilder builder, int digit, int position, boolean variant, boolean compound, boolean trailing, boolean plainForm, FontRunList groups, int hundreds) {
        String word = this.getTensWord(digit, variant);
        appendWord(builder, word, true);
    }

    @Override
    protected final void appendTensAndUnits(StringBuilder builder, int tensDigit, int unitsDigit, int position, boolean variant, boolean compound, boolean trailing, boolean tens, FontRunList groups, int placeIndex) {
        String tensWord = this.getTensWord(tensDigit, variant);
        // The units after the tens are joined with " și " and formatted as compound in group 0, so
        // 1 keeps its table word instead of "întâi"; with the plainForm argument false, 8 still
        // becomes "optu".
        String unitsPart = " \u0219i " + this.formatUnit(unitsDigit, variant, tens, 0, true);
        appendWithSeparator(builder, tensWord + unitsPart, true, this.getSeparator());
    }

    /**
     * In a group above 0, formatWithContext decides. In group 0 with plainForm false, 1 becomes
     * "întâi" unless compound, and 8 becomes "optu". Otherwise the unit table word is used.
     */
    private String formatUnit(int value, boolean variant, boolean plainForm, int groupIndex, boolean compound) {
        if (groupIndex > 0) {
            return this.formatWithContext(value, variant, groupIndex);
        } else if (!plainForm && value == 1 && !compound) {
            return "\u00eent\u00e2i";
        } else {
            return !plainForm && value == 8 ? "optu" : this.getUnitWord(value, variant);
        }
    }

    /**
     * Digit 1 gives "o" for group index 0 or 1 and "un" from 2 on, and digit 2 gives "două"; e.g.
     * group index 2 with digit 1 gives "un". Other digits come from the unit table.
     */
    private String formatWithContext(int digit, boolean variant, int groupIndex) {
        switch (digit) {
            case 1:
                return groupIndex < 2 ? "o" : "un";
            case 2:
                return "dou\u0103";
            default:
                return this.getUnitWord(digit, variant);
        }
    }

    @Override
    final void appendHundreds(StringBuilder builder, int digit, boolean variant, boolean compound, boolean trailing, boolean plainForm, boolean lastPart, FontRunList groups, int context) {
        // The count word always uses group index 0, so digit 1 gives "o sută" and 2 gives "două
        // sute"; other digits use the unit table word followed by "sute".
        String countWord = this.formatWithContext(digit, true, 0);
        appendWord(builder, countWord, true);
        String hundredWord = digit == 1 ? "sut\u0103" : "sute";
        appendWord(builder, hundredWord, true);
    }

    @Override
    protected final String getEmptyText() {
        return "";
    }

    @Override
    protected final String getSpacer() {
        return " ";
    }

    @Override
    final boolean isFeminine() {
        return true;
    }

    @Override
    final String getOrdinalSuffix() {
        return "\u015fi";
    }

    @Override
    final String getZeroWord(boolean variant) {
        return "zero";
    }

    @Override
    final String getThousandWord(int thousandIndex, boolean variant, int groupValue, FontRunList groups) {
        // Only indexes 1 to 3 are handled; any other, including 0, throws
        // IllegalArgumentException.
        switch (thousandIndex) {
            case 1:
                int remainder = groupValue % 100;
                // Based on the group value mod 100: 1 gives "mie", 2 to 19 gives "mii", and 0
                // or 20 and above gives "de mii". For example, 101 gives "mie", 5 gives "mii" and
                // 25 gives "de mii".
                return remainder != 1 ? (remainder != 0 && remainder < 20 ? "mii" : "de mii") : "mie";
            case 2:
                return "milion";
            case 3:
                return "miliard";
            default:
                throw new IllegalArgumentException("Parameter name: thousandIndex");
        }
    }

    @Override
    final String getHundredPrefix(int number, boolean variant) {
        // With variant false and number above 1, the prefix is "al "; in every other case it
        // defers to NumberWordWriter.
        return usesPlainHundreds(number, variant) ? "al " : super.getHundredPrefix(number, variant);
    }

    @Override
    final String getHundredWord(int number, boolean variant) {
        // For the same case, the word is "lea" below one million and "ulea" from one million up;
        // e.g. 5 gives "lea" and 2000000 gives "ulea".
        if (usesPlainHundreds(number, variant)) {
            return number < 1000000 ? "lea" : "ulea";
        } else {
            return super.getHundredWord(number, variant);
        }
    }

    private static boolean usesPlainHundreds(int number, boolean variant) {
        return !variant && number > 1;
    }

    @Override
    protected final String[] getUnitWordsA() {
        // The A and B getters return the same arrays, so both table variants yield the same words.
        return unitWords;
    }

    @Override
    protected final String[] getUnitWordsB() {
        return unitWords;
    }

    @Override
    protected final String[] getTensWordsA() {
        return tensWords;
    }

    @Override
    protected final String[] getTensWordsB() {
        return tensWords;
    }
}
