/*
 * Turns a template into a format string for a DateValue: TokenSplitter separates literal text from
 * tokens, literal text and handler-evaluated values are escaped character by character, names and
 * replacements are copied as they are, and the result goes to value.formatAs.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.encoding.TextBuilder;

class TextFieldFormatter {
    /**
     *  Prefix written before every character of escaped text.
     */
    
    private static final String escapePrefix = ByteUtil.decode(new byte[] { -92 });

    /**
     *  Renders the template, escaping literal text and evaluated token values.
     */
    static String renderTemplate(DateValue value, String s, final int start, final int finish) {
        final TextBuilder builder = new TextBuilder();
        new TokenSplitter(2, new TokenSplitter.TextHandler() {
            @Override
            public void onText(String value) {
                builder.append(TextFieldFormatter.escapeChars(value));
            }
        }, new TokenSplitter.TokenHandler() {
            @Override
            public boolean onToken(TokenDescriptor descriptor) {
                // A name wins over a handler, and a handler over the replacement.
                if (descriptor.getName() != null) {
                    builder.append(descriptor.getName());
                } else if (descriptor.getHandler() != null) {
                    // The range must be set before evaluate so the handler works on start and
                    // finish.
                    descriptor.getHandler().setRange(start, finish);
                    builder.append(TextFieldFormatter.escapeChars(descriptor.getHandler().evaluate(value.getValue())));
                } else {
                    builder.append(descriptor.getReplacement());
                }

                return true;
            }
        }).tokenize(s);

        return value.formatAs(builder.toString());
    }

    /**
     *  Prefixes every character of the text with the escape prefix.
     */
    private static String escapeChars(String s) {
        TextBuilder result = new TextBuilder();
        // With a prefix P, "ab" becomes PaPb; an empty string stays empty.
        for (int i = 0; i < s.length(); ++i) {
            result.append(escapePrefix).appendChar(s.charAt(i));
        }

        return result.toString();
    }
}
