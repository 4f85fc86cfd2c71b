/*
 * Header field that parses its text into a ContentDisposition and keeps the cleaned text when
 * parsing fails. setValue cleans the input, strips apostrophes and tries to parse it. getValue
 * returns the formatted parsed value, or the original string if formatting throws. Without a
 * parsed value it returns the kept fallback text, or an empty string when there is none.
 */
package com.aspose.email;

import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ContentDisposition;
import com.aspose.email.internal.b.StringHelper;

/**
 * Use to store original text and parsed value.
 *
 */
class ParsedTextProperty extends HeaderField2 {

    private String fallbackText = null;
    private ContentDisposition parsedValue;

    public ParsedTextProperty() {
        super(PARSED_TEXT_FIELD);
    }

    public ParsedTextProperty(String value) {
        super(PARSED_TEXT_FIELD);
        setValue(value);
    }

    public ParsedTextProperty(ContentParameters group, String value) {
        super(PARSED_TEXT_FIELD, group);
        setValue(value);
    }

    @Override
    protected void setValue(String value) {
        //Decoding value
        String decodedValue = value;
        // Only text that is not already well formed is narrowed to the regex match; when the
        // pattern does not match, the input is used as is.
        if (!ContentDisposition.isWellFormed(value, 0)) {
            RegexMatch match = Base64Encoder.match(value, StringDecoder.decode(new byte[]{}), 0x0042);

            //Use the matched text when the pattern matches
            if (match.isSuccess()) {
                decodedValue = match.getValue();
            }
        }

        decodedValue = StringHelper.replace(decodedValue, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        decodedValue = StringHelper.replace(decodedValue, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        // A runtime parse failure is caught and the apostrophe-stripped text is kept instead;
        // parsedValue then stays as it was.
        try {
            parsedValue = new ContentDisposition(StringHelper.replace(decodedValue, "'", StringHelper.EMPTY), 0);
        } catch (RuntimeException exp) {
            this.fallbackText = StringHelper.replace(decodedValue, "'", StringHelper.EMPTY);
        }

    }

    @Override
    protected String getValue() {
        // Without a parsed value, the fallback text is returned, or an empty string if nothing was
        // stored.
        if (parsedValue == null) {
            return this.fallbackText != null ? this.fallbackText : StringHelper.EMPTY;
        }

        try {
            return parsedValue.toString();
        } catch (RuntimeException exp) {
            //Fall back to the original string
            return parsedValue.getOriginalString();
        }
    }

}
