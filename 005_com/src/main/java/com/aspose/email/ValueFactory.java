/*
 * Turns a header name and its text, or a raw HeaderField, into a typed value, choosing the type by
 * looking up the lowercased name in typeLookup. Both creators share the same case numbers for
 * content types, dispositions, single addresses, address lists, encoded strings, priority and
 * sensitivity levels, named entries and compatibility settings. Unknown names are returned as
 * their text. createValueFromField also picks a character set for the raw bytes and may rewrite
 * the field's bytes, and toText turns values back into header text.
 */
package com.aspose.email;

import com.aspose.email.exceptions.ArgumentException2;
import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.encoding.Encoding;
import com.aspose.email.internal.text2.ObjectHelper;
import com.aspose.email.internal.text2.StringUtil;

class ValueFactory {

    /**
     * Lookup table shared by both creators. The switches treat its result as the position of the
     * matched entry, so reordering the 26 entries changes which case runs. Positions 0 to 14 and
     * 25 are matched against header names, and 15 to 24 against header values for priority and
     * sensitivity.
     */
    private static final com.aspose.email.internal.lang.StringSwitchMap typeLookup = new com.aspose.email.internal.lang.StringSwitchMap(
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),

            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}));

    /**
     * Builds the value for a header given as text; an empty name is rejected, while empty text
     * yields null rather than an empty string.
     */
    static Object createValue(String name, String text) {
        if (StringUtil.isNullOrEmpty(name)) {
            throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }

        if (StringUtil.isNullOrEmpty(text)) {
            return null;
        }

        // The name is lowercased with StringUtil.toLowerCurrent before the lookup; a name that
        // matches no entry reaches the default branch and the text is returned unchanged.
        switch (typeLookup.lookup(StringUtil.toLowerCurrent(name))) {
            case 0:
                return new ContentType(text);
            case 1:
                return new ContentDisposition(text);
            case 2:
            case 3:
                int[] index = {0};
                MailAddress address = null;
                try {
                    address = MailAddressParser.parseAddressInfo(text, index, false);
                } catch (RuntimeException runtimeException) {

                    // When the parser throws, the text is searched with a regular expression. On a
                    // match, the matched part becomes the first argument of the address, and the
                    // remaining text with trailing '>' and '<' trimmed becomes the second. With no
                    // match the method returns null.
                    com.aspose.email.internal.regex.Match match = com.aspose.email.internal.regex.Regex.match(text, StringDecryptor.decrypt(new byte[]{}));
                    if (match.isSuccess()) {
                        String content = StringUtil.trimEndChars(StringUtil.replaceString(text, match.getValue(),
                                StringUtil.Empty), '>', '<');
                        address = new MailAddress(match.getValue(), content);
                    }
                }
                return address;
            case 4:
            case 5:
            case 6:
            case 7:
                // Four name entries share one path that fills a new MailAddressCollection from the
                // text.
                MailAddressCollection replyTo = new MailAddressCollection();
                replyTo.parseAddresses(text, false);
                return replyTo;
            case 8:
                return new EncodedString(text);
            case 9:
                // The value, not the name, is looked up here; only positions 15 and 16 give High
                // and Low, and any other value gives Normal.
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 15:
                        return Priority.High;
                    case 16:
                        return Priority.Low;
                    default:
                        return Priority.Normal;
                }

            case 10:
                // Cases 9, 10 and 11 read priority under three different names, each with its own
                // pair of value entries; unrecognised values fall back to Normal.
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 17:
                        return Priority.High;
                    case 18:
                        return Priority.Low;
                    default:
                        return Priority.Normal;
                }

            case 11:
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 19:
                        return Priority.High;
                    case 20:
                        return Priority.Low;
                    default:
                        return Priority.Normal;
                }

            case 12:
                // Four value entries map to sensitivity levels; anything else yields
                // Sensitivity.None rather than Normal.
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 21:
                        return Sensitivity.CompanyConfidential;
                    case 22:
                        return Sensitivity.Private;
                    case 23:
                        return Sensitivity.Normal;
                    case 24:
                        return Sensitivity.Personal;
                    default:
                        return Sensitivity.None;
                }

            case 13:
                return new NamedEntry(text);
            case 14:
                return new CompatibilitySettings(text);
            default:
                return text;
        }


    }

    /**
     * Builds the value from a field's raw bytes. A null field or an empty name throws, and missing
     * or empty bytes yield an empty string rather than null, unlike createValue.
     */
    static Object createValueFromField(HeaderField field, Encoding encoding) {
        if (field == null) {
            throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
        }

        if (StringUtil.isNullOrEmpty(field.getName())) {
            throw new ArgumentException2(StringDecryptor.decrypt(new byte[]{}));
        }

        if (field.getBytes() == null || field.getBytes().length < 1) {
            return StringUtil.Empty;
        }

        // Bytes that are pure ASCII, or any bytes when encoding is null, are read with
        // MimeParser.encoding; all other bytes use the supplied encoding.
        String text = MimeWordCodec.isAsciiBytes(field.getBytes()) || encoding == null ?
                MimeParser.encoding.getString(field.getBytes())
                : encoding.getString(field.getBytes());

        // When the text starts with the matched prefix and an encoding is given, every occurrence
        // of that substring is replaced by a string formatted with the encoding's web name. The
        // field's own bytes are overwritten with the result, so the caller sees the change on the
        // field.
        if (StringUtil.startsWith(text, StringDecryptor.decrypt(new byte[]{}))
                && encoding != null) {
            text = StringUtil.replaceString(
                    text, StringDecryptor.decrypt(new byte[]{}),
                    StringUtil.format(
                            StringDecryptor.decrypt(new byte[]{}),
                            new Object[]{encoding.getWebName()})
            );

            field.setValue(MimeWordCodec.isAsciiBytes(field.getBytes()) ?
                    MimeParser.encoding.getBytes(text)
                    : encoding.getBytes(text));
        }

        // Two substrings are removed and the start is trimmed before dispatch; text that ends up
        // empty returns an empty string.
        text = StringUtil.trimStart(StringUtil.replaceString(StringUtil.replaceString(text,
                StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty),
                StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty));

        if (StringUtil.isNullOrEmpty(text)) {
            return StringUtil.Empty;
        }

        switch (typeLookup.lookup(StringUtil.toLowerCurrent(field.getName())))
        {
            case 0:
                return new ContentType(text);
            case 1:
                return new ContentDisposition(text);
            case 2:
            case 3:
                int[] index = {0};
                // Unlike createValue, a parse failure here is not caught, so parser exceptions
                // reach the caller.
                return MailAddressParser.parseAddressInfo(text, index, false);
            case 4:
            case 5:
            case 6:
            case 7:
            // Position 25 is a fifth name that only this method treats as an address list.
            case 25:
                MailAddressCollection replyTo = new MailAddressCollection();
                replyTo.parseAddresses(text, false);
                return replyTo;
            case 8:
                //EncodedString
                Encoding wordEncoding = MimeWordCodec.parseEncodedWord(MimeParser.encoding.getString(field.getBytes()));
                if (wordEncoding == null) wordEncoding = encoding;

                Encoding possibleEncoding = wordEncoding;
                // Non-ASCII bytes whose text starts with the matched prefix are decoded with
                // decodeWords and re-encoded with encodeWord. The field's bytes are replaced by
                // the ASCII result before the EncodedString is built from them.
                if (!MimeWordCodec.isAsciiBytes(field.getBytes()) && possibleEncoding != null) {
                    String input = possibleEncoding.getString(field.getBytes());
                    if (StringUtil.startsWith(input, StringDecryptor.decrypt(new byte[]{}))) {
                        input = MimeWordCodec.decodeWords(input);
                        field.setValue(Encoding.getASCII().getBytes(MimeWordCodec.encodeWord(input, possibleEncoding, true)));
                    }
                }
                EncodedString encodedString = new EncodedString(field.getBytes(), wordEncoding);
               if(StringUtil.indexOfAny(encodedString.getText(), new char[]{}) >=0)
               {
                   encodedString.setText(StringUtil.replaceString(
                           StringUtil.replaceString(
                                   encodedString.getText(),
                                   StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty),
                           StringDecryptor.decrypt(new byte[]{}), StringUtil.Empty));
               }

               // For any character set other than ASCII, if the current text equals the bytes
               // decoded with that set under comparison option 4, the decoded string replaces the
               // text.
               if(wordEncoding != null && !ObjectHelper.equalsNullSafe(wordEncoding,Encoding.getASCII()))
               {
                   if(StringUtil.equalsOption(encodedString.getText(), wordEncoding.getString(encodedString.getBytes()), (short) 4))
                   {
                       encodedString.setText(wordEncoding.getString(encodedString.getBytes()));
                   }
               }
               return encodedString;
            case 9:
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 15:
                        return Priority.High;
                    case 16:
                        return Priority.Low;
                    default:
                        return Priority.Normal;
                }

            case 10:
                // Position 10 returns the cleaned text here, while createValue maps the same name
                // to a Priority.
                return text;
            case 11:
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 19:
                        return Priority.High;
                    case 20:
                        return Priority.Low;
                    default:
                        return Priority.Normal;
                }

            case 12:
                switch (typeLookup.lookup(StringUtil.toLowerCurrent(text))) {
                    case 21:
                        return Sensitivity.CompanyConfidential;
                    case 22:
                        return Sensitivity.Private;
                    case 23:
                        return Sensitivity.Normal;
                    case 24:
                        return Sensitivity.Personal;
                    default:
                        return Sensitivity.None;
                }

            case 13:
                return new NamedEntry(text);
            case 14:
                return new CompatibilitySettings(text);
            default:
                return text;
        }
    }

    /**
     * Converts a stored value back to header text: address collections and single addresses use
     * their encoded forms, anything else uses toString, and null stays null.
     */
    static String toText(Object value) {
        if (value == null) return null;

        MailAddressCollection collection = com.aspose.email.internal.lang.Operators.tryCast(value, MailAddressCollection.class);

        if (collection != null) {
            return collection.toEncodedString();
        }

        MailAddress address = com.aspose.email.internal.lang.Operators.tryCast(value, MailAddress.class);
        if (address != null) {
            return address.toEncodedString();
        }

        return value.toString();
    }
}
