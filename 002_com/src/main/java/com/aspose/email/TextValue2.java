/*
 * Gives FlaggedText the TEXT_VALUE_TYPE tag through three constructors: tag only, with text, or
 * with parameters and text.
 */
package com.aspose.email;

class TextValue2 extends FlaggedText {
    public TextValue2() {
        super(TEXT_VALUE_TYPE);
    }

    public TextValue2(String value) {
        super(TEXT_VALUE_TYPE, value);
    }

    public TextValue2(ContentParameters parameters, String value) {
        super(TEXT_VALUE_TYPE, parameters, value);
    }
}
