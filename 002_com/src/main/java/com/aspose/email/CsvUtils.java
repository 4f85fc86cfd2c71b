/*
 * Static helpers for the comma-list text format. stripSeparators replaces semicolons, commas,
 * newlines and double quotes in a value with replacement strings, and restoreSeparators turns
 * replacement strings back into those characters. The remaining helpers format, unquote or convert
 * single values.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;

class CsvUtils {
    public static final String TEXT_CONSTANT = StringDecoder.decode(new byte[] {});

    /**
     * A null value yields one fixed decoded string. Any other value is formatted into a decoded
     * pattern as its single argument.
     */
    public static String formatValue(Object value) {
        return value != null
                ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{value})
                : StringDecoder.decode(new byte[]{});
    }

    /**
     * Only a value of at least two characters that starts and ends with a double quote is changed.
     * Null, shorter or unquoted values come back as given.
     */
    public static String unquote(String value) {
        if (value != null && value.length() >= 2 && value.charAt(0) == '"'
                && value.charAt(value.length() -1) == '"') { 
            value = StringHelper.substring(value, 1, value.length() -2);
        }
        return value;
    }

    /**
     * The replacements run innermost first, so each later one also sees the text produced by the
     * earlier ones. A null value passes through as null.
     */
    public static String stripSeparators(String value) {
        return value == null
                ? null
                : StringHelper.replace(
                        StringHelper.replace(
                                StringHelper.replace(
                                        StringHelper.replace(
                                                StringHelper.replace(value,
                                                        StringDecoder.decode(new byte[]{}),
                                                        StringDecoder.decode(new byte[]{})),
                                                ";",
                                                StringDecoder.decode(new byte[]{})),
                                        ",",
                                        StringDecoder.decode(new byte[]{})),
                                "\n",
                                StringDecoder.decode(new byte[]{})),
                        "\"",
                        StringDecoder.decode(new byte[]{}));
    }

    /**
     * Replacements apply innermost first, so the quote token is restored before the newline, comma
     * and semicolon tokens. Two separate tokens both become a newline, and one final replacement
     * runs last.
     */
    public static String restoreSeparators(String value) {
        return value == null
                ? null
                : StringHelper.replace(
                        StringHelper.replace(
                                StringHelper.replace(
                                        StringHelper.replace(
                                                StringHelper.replace(
                                                        StringHelper.replace(value,
                                                                StringDecoder.decode(new byte[]{}),
                                                                "\""),
                                                        StringDecoder.decode(new byte[]{}),
                                                        "\n"),
                                                StringDecoder.decode(new byte[]{}),
                                                "\n"),
                                        StringDecoder.decode(new byte[]{}),
                                        ","),
                                StringDecoder.decode(new byte[] {}),
                                ";"),
                        StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}));
    }

    public static String toStringOrEmpty(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
