/*
 * Represents a FlaggedText of the text-option type, adding no behaviour of its own. Five shared
 * instances are built once at class load, each from a decoded string. Its three constructors pass
 * the type tag, optionally with text and with content parameters, to FlaggedText.
 */
package com.aspose.email;

class TextOption extends FlaggedText {
    public static final TextOption optionFirst = new TextOption(StringDecoder.decode(new byte[]{}));

    public static final TextOption optionSecond = new TextOption(StringDecoder.decode(new byte[]{}));

    public static final TextOption optionThird = new TextOption(StringDecoder.decode(new byte[]{}));

    public static final TextOption optionFourth = new TextOption(StringDecoder.decode(new byte[]{}));

    public static final TextOption optionFifth = new TextOption(StringDecoder.decode(new byte[]{}));

    public TextOption() {
        super(TEXT_OPTION_TYPE);
    }

    public TextOption(String value) {
        super(TEXT_OPTION_TYPE, value);
    }

    public TextOption(ContentParameters parameters, String value) {
        super(TEXT_OPTION_TYPE, parameters, value);
    }
}
