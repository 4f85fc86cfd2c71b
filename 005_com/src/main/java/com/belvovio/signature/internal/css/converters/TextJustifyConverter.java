/*
 * Converts TextJustify values to and from seven keywords, from auto through kashida. format
 * switches on the number from getValue. tryParse switches on the KeywordIndex position of the text
 * after StringHelper.normalize. Both switches follow the order of the keyword list, so number n
 * names the same word in each. An unknown number or keyword throws InvalidValueException.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.css.engine.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.css.engine.drawing.internal.lookup.KeywordIndex;
import com.belvovio.signature.internal.css.engine.drawing.internal.values.TextJustify;

class TextJustifyConverter extends EnumConverter2<TextJustify> {
    /**
     * tryParse's cases 0 to 6 are positions in this list. Adding a keyword requires a new case in
     * both switches, or the new word reaches default and throws.
     */
    private static final KeywordIndex keywords = new KeywordIndex("auto", "none", "inter-word", "inter-ideograph", "inter-cluster", "distribute", "kashida");

    @Override
    public String format(TextJustify value) {
        // Value 2 returns "inter-word" and value 6 returns "kashida"; any other number past 6
        // throws.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "none";
            case 2:
                return "inter-word";
            case 3:
                return "inter-ideograph";
            case 4:
                return "inter-cluster";
            case 5:
                return "distribute";
            case 6:
                return "kashida";
            default:
                throw new InvalidValueException("value");
        }
    }

    /**
     * result needs at least one slot. For example, a normalized "inter-cluster" is position 4,
     * which sets result[0] to TextJustify.INTER_CLUSTER and returns true.
     */
    @Override
    public boolean tryParse(String text, TextJustify[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextJustify.AUTO;
                return true;
            case 1:
                result[0] = TextJustify.NONE;
                return true;
            case 2:
                result[0] = TextJustify.INTER_WORD;
                return true;
            case 3:
                result[0] = TextJustify.INTER_IDEOGRAPH;
                return true;
            case 4:
                result[0] = TextJustify.INTER_CLUSTER;
                return true;
            case 5:
                result[0] = TextJustify.DISTRIBUTE;
                return true;
            case 6:
                result[0] = TextJustify.KASHIDA;
                return true;
            // Unmatched text throws here, so callers get an exception rather than a false result.
            default:
                throw new InvalidValueException("value");
        }
    }

}
