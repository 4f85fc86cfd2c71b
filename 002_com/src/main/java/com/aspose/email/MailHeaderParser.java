/*
 * Turns a mail header into a typed value. The header name is lowercased and looked up in
 * headerKinds, and the resulting index selects a ContentType, ContentDisposition, MailAddress,
 * MailAddressCollection, EncodedString, MailPriority, MailSensitivity, date object or the plain
 * string. One createHeaderValue overload takes a decoded string. The other takes the raw bytes of
 * a NamedData, decodes them, may rewrite those bytes, and unfolds lines before decoding encoded
 * words. The same table also holds the keywords matched against priority and sensitivity values,
 * and toStringValue renders address values back with toEncodedString.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.af.RegexMatch;
import com.aspose.email.internal.b.ObjectHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.io.ByteArrayOutputStream;

class MailHeaderParser
{
    /**
     * An empty name is an error, but a null or empty value yields null rather than the empty
     * string returned by the byte-based overload.
     */
    static Object createHeaderValue(String header, String value)
    {
        if (StringHelper.isNullOrEmpty(header))
            throw new ArgumentException(TextDecoder.decode(new byte[] {}));

        if (StringHelper.isNullOrEmpty(value))
            return null;

        // A header name whose index has no case here, such as 4 or a value keyword from 17 up,
        // falls to default and the value is returned unchanged.
        switch (headerKinds.indexOf(StringHelper.toLowerInvariant(header)))
        {
            case 0:
                return new ContentType(value);
            case 1:
                return new ContentDisposition(value);
            case 2:
            case 3:
                int[] startIndex = new int[] { 0 };
                // startIndex is passed as a one-element array, the form this code uses for out
                // parameters; its final value is not read here.
                MailAddress mailAddress = AddressParser.parseAddress(value, startIndex, false);

                // When no address part was parsed, the value is matched against a pattern. On
                // success, the matched group and the rest of the value form the MailAddress
                // instead; that rest has the match removed and '<' and '>' trimmed from its ends.
                if (StringHelper.isNullOrEmpty(mailAddress.getAddress()))
                {
                    RegexMatch regexMatch = Base64Encoder.match(value, TextDecoder.decode(new byte[] {}));
                    if (regexMatch.isSuccess())
                    {
                        String address = StringHelper.trimChars(StringHelper.replace(value, regexMatch.getGroup(), StringHelper.EMPTY), '>', '<');
                        mailAddress = new MailAddress(regexMatch.getGroup(), address);
                    }
                }

                return mailAddress;
            case 5:
            case 6:
            case 7:
            case 8:
                MailAddressCollection mailAddressCollection = new MailAddressCollection();
                mailAddressCollection.parseAndAdd(value, false);
                return mailAddressCollection;
            case 9:
                return new EncodedString(value);
            case 10:
                // The value, not the header name, is looked up in the same table; keywords at 17
                // and 18 give High and Low, and any other text gives Normal.
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value)))
                {
                    case 17: 
                        return MailPriority.High;
                    case 18: 
                        return MailPriority.Low;
                    default: 
                        return MailPriority.Normal;
                }
            case 11:
                // Here the priority keywords are the digits "1" for High and "5" for Low, at
                // indices 19 and 20.
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value)))
                {
                    case 19: 
                        return MailPriority.High;
                    case 20: 
                        return MailPriority.Low;
                    default: 
                        return MailPriority.Normal;
                }
            case 12:
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value)))
                {
                    case 21: 
                        return MailPriority.High;
                    case 22: 
                        return MailPriority.Low;
                    default: 
                        return MailPriority.Normal;
                }
            case 13:
                // Only indices 23 to 26 map to a sensitivity; any other value gives
                // MailSensitivity.None rather than Normal.
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value)))
                {
                    case 25: 
                        return MailSensitivity.Normal;
                    case 26: 
                        return MailSensitivity.Personal;
                    case 24: 
                        return MailSensitivity.Private;
                    case 23: 
                        return MailSensitivity.CompanyConfidential;
                    default: 
                        return MailSensitivity.None;
                }
            case 14:
            case 15:
                return new FormattedDateTime(value);
            case 16:
                return new LazyDateTime(value);
            default:
                return value;
        }
    }
    
    static Object createHeaderValue(NamedData data, TextEncoding defEncoding)
    {
        if (data == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));

        if (StringHelper.isNullOrEmpty(data.getName()))
            throw new ArgumentException(TextDecoder.decode(new byte[] {}));

        // Missing or empty data yields an empty string, whereas the string overload returns null.
        if (data.getData() == null || data.getData().length < 1)
            return StringHelper.EMPTY;

        // Try to read string using different encoding types.
        // Find out if strings may be encoded in 8-bits.
        String value = EncodedWordHelper.isAsciiBytes(data.getData()) || defEncoding == null
                ? EncodingDefaults.defaultEncoding.readEntity(data.getData())
                : defEncoding.getString(data.getData());

        // With a default encoding and a value starting with the prefix, the prefix is replaced by
        // a formatted string naming the encoding's code page. The NamedData bytes are then
        // rewritten in the same encoding used to read them, so the caller's data changes.
        if (StringHelper.startsWith(value, TextDecoder.decode(new byte[] {})) && defEncoding != null)
        {
            value = StringHelper.replace(value, TextDecoder.decode(new byte[] {}), StringHelper.format(TextDecoder.decode(new byte[] {}), new Object[] { EncodingHelper.getCodePageName(defEncoding) }));
            data.setData(EncodedWordHelper.isAsciiBytes(data.getData()) ? EncodingDefaults.defaultEncoding.toBytes(value) : defEncoding.toBytes(value));
        }

        // Carriage returns and line feeds are removed and only the ends are trimmed, so a folded
        // "text/plain;\r\n charset=x" becomes "text/plain; charset=x" with the continuation space
        // kept.
        String value2 = StringHelper.trim(StringHelper.replace(StringHelper.replace(value, "\r", StringHelper.EMPTY), "\n", StringHelper.EMPTY));

        if (StringHelper.isNullOrEmpty(value2))
            return StringHelper.EMPTY;

        switch (headerKinds.indexOf(StringHelper.toLowerInvariant(data.getName())))
        {
            case 0:
                return new ContentType(value2);
            case 1:
                return new ContentDisposition(value2);
            case 2:
            case 3:
                return AddressParser.parseAddress(value2, new int[] { 0 }, false);
            case 5:
            case 6:
            case 7:
            case 8:
            // Index 27 is handled only in this overload.
            case 27:
                MailAddressCollection mailAddressCollection = new MailAddressCollection();
                mailAddressCollection.parseAndAdd(value2, false);
                return mailAddressCollection;
            case 9:
                // This case works from the stored bytes rather than value2, unfolding line breaks
                // first; the encoding named inside the value wins, with defEncoding as the
                // fallback.
                byte[] binaryValue = unfoldLines(data.getData());
                TextEncoding encoding = EncodedWordHelper.decodeEncodingName(EncodingDefaults.defaultEncoding.readEntity(binaryValue));
                if (encoding == null)
                    encoding = defEncoding;
                // Non-ASCII bytes that decode to text beginning with "=?" are decoded and
                // re-encoded as encoded words in that encoding, and the NamedData takes the new
                // bytes so later reads see that form.
                if (!EncodedWordHelper.isAsciiBytes(binaryValue) && encoding != null)
                {
                    value = encoding.getString(binaryValue);
                    if (StringHelper.startsWith(value, "=?"))
                    {
                        value = EncodedWordHelper.decodeWords(value);
                        binaryValue = TextEncoding.getDefault().toBytes(EncodedWordHelper.encodeWords(value, encoding, true));
                        data.setData(binaryValue);
                    }
                }

                EncodedString encodedString = new EncodedString(binaryValue, encoding);
                // getText is called only to test decoding; if it throws, the text is rebuilt from
                // the data as UTF-8.
                try
                {
                    encodedString.getText();
                }
                catch (Exception e)
                {
                    encodedString.setText(TextEncoding.getUtf8().getString(encodedString.getData()));
                }

                // For a non-default encoding, StringHelper.matchesWithOption with option 4
                // compares the current text against a fresh decode of the data; on a match, that
                // fresh decode replaces the text.
                if (encoding != null && !ObjectHelper.areEqual(encoding, TextEncoding.getDefault()) && StringHelper.matchesWithOption(encodedString.getText(), encoding.getString(encodedString.getData()), (short) 4))
                    encodedString.setText(encoding.getString(encodedString.getData()));

                return encodedString;
            case 10:
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value2)))
                {
                    case 17: 
                        return MailPriority.High;
                    case 18: 
                        return MailPriority.Low;
                    default: 
                        return MailPriority.Normal;
                }
            case 11:
                // Unlike the string overload, this index returns the trimmed text instead of a
                // MailPriority.
                return value2;
            case 12:
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value2)))
                {
                    case 21: 
                        return MailPriority.High;
                    case 22: 
                        return MailPriority.Low;
                    default: 
                        return MailPriority.Normal;
                }
            case 13:
                switch (headerKinds.indexOf(StringHelper.toLowerInvariant(value2)))
                {
                    case 25: 
                        return MailSensitivity.Normal;
                    case 26: 
                        return MailSensitivity.Personal;
                    case 24: 
                        return MailSensitivity.Private;
                    case 23: 
                        return MailSensitivity.CompanyConfidential;
                    default: 
                        return MailSensitivity.None;
                }
            case 14:
            case 15:
                return new FormattedDateTime(value2);
            case 16:
                return new LazyDateTime(value2);
            default:
                return value2;
        }
    }
    
    /**
     * crlfPosition tracks progress through a CR LF pair: 0 outside, 1 after CR, 2 after LF. The
     * pair itself is dropped and the next byte written, so "a\r\n b" becomes "a b"; a null array
     * gives an empty result.
     */
    private static byte[] unfoldLines(byte[] binaryValue)
    {
        // Unfold mail header lines
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        int crlfPosition = 0;
        if (binaryValue == null)
            binaryValue = new byte[0];

        for (byte b : binaryValue)
        {
            switch (crlfPosition)
            {
                case 0:
                    if ((b & 0xFF) == 13)
                    {
                        crlfPosition++;
                        continue;
                    }
                    break;
                case 1:
                    if ((b & 0xFF) == 10)
                    {
                        crlfPosition++;
                        continue;
                    }
                    crlfPosition = 0;
                    continue;
                case 2:
                    // The byte after a line break is kept
                    break;
            }

            crlfPosition = 0;
            output.write(b);
        }

        return output.toByteArray();
    }

    /**
     * Collections are tested before single addresses, and both are written with toEncodedString;
     * any other value uses toString.
     */
    static String toStringValue(Object val)
    {
        if (val == null)
            return null;

        MailAddressCollection coll = ObjectConverter.tryCast(val, MailAddressCollection.class);
        if (coll != null)
            return coll.toEncodedString();

        MailAddress address = ObjectConverter.tryCast(val, MailAddress.class);
        if (address != null)
            return address.toEncodedString();

        return val.toString();
    }

    /**
     * Positions are significant: every index is a case label in the switches above, either as a
     * header name or as a value keyword, so inserting or reordering entries changes which branch
     * is taken.
     */
    private static final LookupTable headerKinds = new LookupTable(
    		// 0
            TextDecoder.decode(new byte[] {}),
            // 1
            TextDecoder.decode(new byte[] {}),
            // 2
            TextDecoder.decode(new byte[] {}),
            // 3
            TextDecoder.decode(new byte[] {}),
            // 4
            TextDecoder.decode(new byte[] {}),
            // 5
            "", 
            // 6
            "cc",
            // 7
            TextDecoder.decode(new byte[] {}),
            // 8
            TextDecoder.decode(new byte[] {}),
            // 9
            TextDecoder.decode(new byte[] {}),
            // 10
            TextDecoder.decode(new byte[] {}),
            // 11
            TextDecoder.decode(new byte[] {}),
            // 12
            TextDecoder.decode(new byte[] {}),
            // 13
            TextDecoder.decode(new byte[] {}),
            // 14
            TextDecoder.decode(new byte[] {}),
            // 15
            TextDecoder.decode(new byte[] {}),
            // 16
            TextDecoder.decode(new byte[] {}),
            // 17
            TextDecoder.decode(new byte[] {}),
            // 18
            TextDecoder.decode(new byte[] {}),
            // 19
            "1",
            // 20
            "5",
            // 21
            TextDecoder.decode(new byte[] {}),
            // 22
            TextDecoder.decode(new byte[] {}),
            // 23
            TextDecoder.decode(new byte[] {}),
            // 24
            TextDecoder.decode(new byte[] {}),
            // 25
            TextDecoder.decode(new byte[] {}),
            // 26
            TextDecoder.decode(new byte[] {}),
            // 27
            TextDecoder.decode(new byte[] {}));
 
}
