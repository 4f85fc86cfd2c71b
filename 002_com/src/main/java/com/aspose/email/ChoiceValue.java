/*
 * Represents a FlaggedText of the choice type whose text can be mapped to a position in a
 * four-entry lookup table. Five shared instances are built once from decoded strings, and getIndex
 * turns the current text into a number.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;

class ChoiceValue extends FlaggedText {
    public static final ChoiceValue optionFirst = new ChoiceValue(StringDecoder.decode(new byte[]{}));

    public static final ChoiceValue optionSecond = new ChoiceValue(StringDecoder.decode(new byte[]{}));

    public static final ChoiceValue optionThird = new ChoiceValue(StringDecoder.decode(new byte[]{}));

    public static final ChoiceValue optionFourth = new ChoiceValue(StringDecoder.decode(new byte[]{}));

    public static final ChoiceValue optionFifth = new ChoiceValue(StringDecoder.decode(new byte[]{}));


    public ChoiceValue() {
        super(CHOICE_VALUE_TYPE);
    }

    public ChoiceValue(String value) {
        super(CHOICE_VALUE_TYPE, value);
    }

    public ChoiceValue(ContentParameters parameters, String value) {
        super(CHOICE_VALUE_TYPE, parameters, value);
    }

    /**
     * Returns the text's position in lookup when that position is 0 to 3, and -1 for null or empty
     * text or for text found nowhere else in that range.
     */
    public final int getIndex() {
        final byte notFound = -1;
        if (!StringHelper.isNullOrEmpty(text)) {
            switch (lookup.indexOf(text)) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                default:
                    break;
            }

            return notFound;
        } else {
            return notFound;
        }
    }

    /**
     * Built at class load from four decoded strings; the order of the arguments fixes the numbers
     * getIndex returns.
     */
    private static final LookupTable lookup = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
