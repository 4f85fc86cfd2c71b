/*
 * Static helpers for reading and writing message content. They cover ASCII byte-pattern search,
 * little-endian packing, GUID-string and header-signature checks on raw bytes, code-page and
 * string-type handling for property containers, and building and reading id blobs and
 * length-prefixed blocks from streams. The body helpers use the Body or HtmlBody property first
 * and fall back to the first matching alternate view. getBodyWithInlineResources runs the text
 * through cleaning, compression and image embedding; embedAttachmentImages and
 * embedLinkedResources read each resource stream and pass its bytes through replaceImageReference,
 * buildImageTag and readJpegSize. Several methods rewind a stream before reading it and some leave
 * it at the end of what they read, so the position after a call depends on the method.
 * detectFileType runs its checks in a fixed order, and getFormatCode maps its result through the
 * shared nameTable, which also backs mapNameToId.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.CharClassifier;
import com.aspose.email.internal.core.Guid2;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.internal.imageformats.ImageOptions;
import com.aspose.email.internal.imaging.ImageLoader;
import com.aspose.email.internal.imaging.ImageSize;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.FileNameHelper;
import com.aspose.email.internal.lang.LookupTable;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class ContentUtils
{
    /**
     * Holds -1, the value indexOfBytesFrom returns when there is no match; it is a non-final
     * static, so it can be reassigned at run time.
     */
    static int notFoundIndex = -1;

    /**
     * Compiled once at class initialisation with option value 0 and shared by every use of the
     * class.
     */
    private static final Regex pattern = new Regex(StringDecoder.decode(new byte[] { }), 0);

    /// <summary>
    /// Verifies if the string is a valid GUID string(8 - 4 - 4 - 4 - 12)
    /// </summary>
    /// <param name="guidStr">The string to be tested.</param>
    /// <returns>true if the string has a valid GUID format, otherwise false.</returns>
    static boolean isGuidString(String guidStr)
    {
        // Null or empty input is rejected before any charAt call, which would otherwise throw on
        // an empty string.
        if (StringHelper.isNullOrEmpty(guidStr))
        {
            return false;
        }

        // Surrounding whitespace is trimmed first so it does not affect the length and position
        // checks below.
        guidStr = StringHelper.trim(guidStr);
        // A leading brace requires exactly 38 characters with the closing brace at index 37;
        // otherwise exactly 36 characters are required, the length of the bare 8-4-4-4-12 form.
        boolean isGuid = (('{' == (guidStr.charAt(0))) && (guidStr.length() >= 38)) ? (('}'
                    == (guidStr.charAt(37))) && (38 == (guidStr.length()))) : (36 == (guidStr.length()));

        if (!isGuid)
        {
            return false;
        }

        // offset shifts every later index past the opening brace, so the same dash positions serve
        // both forms.
        int offset = '{' == (guidStr.charAt(0)) ? 1 : 0;
        // Dashes must follow the 8th, 12th, 16th and 20th digit: indexes 8, 13, 18 and 23 in the
        // bare form, each one higher in the braced form.
        isGuid = ('-' == (guidStr.charAt(offset + 8)) && '-' == (guidStr.charAt(offset + 13)) && '-' == (guidStr.charAt(offset + 18)) && '-'
                        == (guidStr.charAt(offset + 23)));

        if (!isGuid)
        {
            return false;
        }

        // The loop stops offset characters before the end, so in the braced form both braces are
        // skipped and only the 36 inner characters are examined.
        for (int i = offset, n = guidStr.length() - offset; i < n; i++)
        {
            char ch = guidStr.charAt(i);
            // Each character must be a hex digit in either case or a dash;
            // "12345678-ABCD-ef01-2345-6789abcdef01" passes, while a 'g' anywhere sets isGuid to
            // false and ends the loop.
            isGuid = ('A' <= ch) && ('F' >= ch) || ('a' <= ch) && ('f' >= ch) || ('0' <= ch) && ('9' >= ch) || '-' == ch;
            if (!isGuid)
            {
                break;
            }
        }

        return isGuid;
    }

    /// <summary>
    /// Verifies if a specific id is a User Property based on it's value(which should be between 0x8000 and 0xFFFE.)
    /// </summary>
    /// <param name="propId">The id to be checked.</param>
    /// <returns>true if the specified id has the value of a User Property, otherwise false.</returns>
    static boolean isUserPropertyId(long propId)
    {
        // Only the upper 16 bits of the tag are compared: 0x8001001F shifts to 0x8001 and is
        // accepted, 0x0037001F shifts to 0x0037 and is not, and 0xFFFF is excluded by the upper
        // bound.
        return ((propId >> 0x10) >= 0x8000L) && ((propId >> 0x10) <= 0xfffeL);
    }

    static byte[] toLittleEndian4(long value)
    {
        // Only the low 32 bits of value are kept, least significant byte first; 0x12345678 becomes
        // 78 56 34 12, and any higher bits are dropped by the masks.
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(value & 0xff);
        bytes[1] = (byte)((value & 0xff00) >> 8);
        bytes[2] = (byte)((value & 0xff0000) >> 16);
        bytes[3] = (byte)((value & 0xff000000L) >> 24);
        return bytes;
    }

    static byte[] toLittleEndian8(long low, long high)
    {
        // The low 32 bits of low go into bytes 0 to 3 and the low 32 bits of high into bytes 4 to
        // 7, each least significant byte first, so low=1 and high=2 give 01 00 00 00 02 00 00 00.
        byte[] bytes = new byte[8];
        bytes[0] = (byte)(low & 0xff);
        bytes[1] = (byte)((low & 0xff00) >> 8);
        bytes[2] = (byte)((low & 0xff0000) >> 16);
        bytes[3] = (byte)((low & 0xff000000L) >> 24);
        bytes[4] = (byte)(high & 0xff);
        bytes[5] = (byte)((high & 0xff00) >> 8);
        bytes[6] = (byte)((high & 0xff0000) >> 16);
        bytes[7] = (byte)((high & 0xff000000L) >> 24);
        return bytes;
    }

    static long readUInt32(byte[] b, int pos)
    {
        // Requires four bytes starting at pos, combined little-endian and masked into an unsigned
        // 32-bit value in a long, so FF FF FF FF reads as 4294967295 rather than -1.
        if (pos + 4 <= b.length)
        {
            return (((long)(b[3 + pos] & 0xff)) << 24 & 0xffffffffL
                    | ((long)(b[2 + pos] & 0xff)) << 16 & 0xffffffffL
                    | ((long)(b[1 + pos] & 0xff)) << 8 & 0xffffffffL
                    | b[0 + pos] & 0xff) & 0xffffffffL;
        }
        else
        {
            // Fewer than four remaining bytes raise an ArgumentOutOfRangeException instead of
            // reading past the array.
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] { }));
        }
    }

    static int indexOfBytes(byte[] b, String s)
    {
        // Searches from offset 0; indexOfBytesFrom holds the matching logic.
        return indexOfBytesFrom(b, s, 0);
    }

    static Integer[] findAllOffsets(byte[] b, String s)
    {
        // Collects every offset where the ASCII bytes of s occur in b, overlapping ones included,
        // because the scan resumes one byte after each candidate rather than after the match; b =
        // "aaa" with s = "aa" yields 0 and 1.
        List<Integer> offsets = new List<Integer>();

        TextEncoding enc = TextEncoding.getAscii();
        byte[] bytepattern = enc.getBytes(s);
        // A pattern longer than the data cannot match, so an empty array comes back; s must not be
        // empty, since bytepattern[0] is read next.
        if (b.length < bytepattern.length)
        {
            return offsets.toArray(new Integer[0]);
        }

        // Candidates are the positions of the pattern's first byte, found with Array.indexOf on
        // the boxed form of b, which is boxed again at every step.
        for (int i = Array.indexOf(Array.boxing(b), bytepattern[0]); i != -1;)
        {
            // Once a candidate is closer to the end than the pattern length, every later candidate
            // is too, so the scan stops.
            if (b.length - i < bytepattern.length)
                break;

            boolean matched = true;
            // Compares s.length() bytes, which equals the pattern length when each character
            // encodes to one ASCII byte.
            for (int k = 0; k < s.length(); k++)
            {
                if (b[i + k] != bytepattern[k])
                {
                    matched = false;
                    break;
                }
            }

            if (matched)
            {
                offsets.addItem(i);
            }

            // Resumes at the byte after the current candidate, not after the end of a match.
            i = Array.indexOf(Array.boxing(b), bytepattern[0], i + 1);
        }

        return offsets.toArray(new Integer[0]);
    }

    static int indexOfBytesFrom(byte[] b, String s, int start)
    {
        // Same search as findAllOffsets, but it starts at start and returns the first match or -1;
        // with b = "xxab" and s = "ab", the first candidate 'a' is at 2 and matches, so 2 is
        // returned.
        TextEncoding enc = TextEncoding.getAscii();
        byte[] bytepattern = enc.getBytes(s);
        if (b.length < bytepattern.length)
        {
            return -1;
        }

        // Each iteration jumps to the next occurrence of the pattern's first byte; Array.indexOf
        // returning -1 ends the loop.
        for (int i = Array.indexOf(Array.boxing(b), bytepattern[0], start); i != -1; i = Array.indexOf(Array.boxing(b), bytepattern[0], i + 1))
        {
            // No room left for the whole pattern.
            if (b.length - i < bytepattern.length)
                return -1;

            boolean matched = true;
            for (int k = 0; k < s.length(); k++)
            {
                if (b[i + k] != bytepattern[k])
                {
                    matched = false;
                    break;
                }
            }

            if (matched)
            {
                return i;
            }
        }

        return -1;
    }

    static String decodeRange(byte[] source, int startIndex, int length)
    {
        // Copies length bytes starting at startIndex into a fresh buffer and decodes only that
        // buffer as ASCII.
        byte[] chunk = new byte[length];

        ArrayCopy.copy(Array.boxing(source), startIndex, Array.boxing(chunk), 0, length);

        TextEncoding enc = TextEncoding.getAscii();
        String str = enc.getString(chunk);

        return str;
    }

    /// <summary>
    /// Replaces only the first occurrence of oldValue to newValue from text.
    /// </summary>
    /// <param name="text">The text to process.</param>
    /// <param name="oldValue">The value to be replaced from text.</param>
    /// <param name="newValue">The value to replace with.</param>
    /// <returns>New string.</returns>
    static String replaceFirst(String text, String oldValue, String newValue)
    {
        // Null or empty text gives an empty string, never null.
        if (StringHelper.isNullOrEmpty(text))
            return StringHelper.EMPTY;

        // With nothing to search for, text comes back unchanged.
        if (StringHelper.isNullOrEmpty(oldValue))
            return text;

        // A null replacement is treated as empty, which turns the call into removal of the first
        // match.
        if (StringHelper.isNullOrEmpty(newValue))
            newValue = StringHelper.EMPTY;

        int oldValueLength = oldValue.length();
        int idxOldValue = StringHelper.indexOf(text, oldValue, 0);
        // No match leaves the text as it was.
        if (idxOldValue == -1)
            return text;

        // The match is removed and the replacement is inserted at the same index, so later
        // occurrences are untouched; replaceFirst("a-b-c", "-", "+") gives "a+b-c".
        text = StringHelper.remove(text, idxOldValue, oldValueLength);
        text = StringHelper.insert(text, idxOldValue, newValue);

        return text;
    }

    /// <summary>
    /// Checks whether the text matches the marker pattern.
    /// </summary>
    static boolean hasMarkerB(String text)
    {
        // Null input is answered with false without running the expression.
        if (text == null)
            return false;

        return Regex.isMatch(text, StringDecoder.decode(new byte[] { }));
    }

    static boolean hasMarkerC(String text)
    {
        // Like hasMarkerB, but with its own pattern and option value 66, the same value hasMarkerD
        // and hasMarkerE use.
        if (text == null)
            return false;
        return Regex.isMatch(text, StringDecoder.decode(new byte[] { }), 66);
    }

    static boolean hasMarkerD(String text)
    {
        // Null gives false; otherwise its own pattern is matched with option value 66.
        if (text == null)
            return false;
        return Regex.isMatch(text, StringDecoder.decode(new byte[] { }), 66);
    }

    static boolean hasMarkerE(String text)
    {
        // Null gives false; otherwise its own pattern is matched with option value 66.
        if (text == null)
            return false;
        return Regex.isMatch(text, StringDecoder.decode(new byte[] { }), 66);
    }

    /// <summary>
    /// Converts the string to a byte array using the encoding selected by the codepage flag.
    /// </summary>
    /// <param name="text">The text to be converted.</param>
    /// <param name="codepage">The codepage number</param>
    /// <returns>A byte array.</returns>
    static byte[] encodeWith(String text, int codepage)
    {
        // Only codepage 1 selects the Unicode encoding; every other value, including 0 and real
        // code page numbers, produces ASCII bytes.
        return codepage == 1 ? TextEncoding.getUnicode().getBytes(text) : TextEncoding.getAscii().getBytes(text);
    }

    static byte[] encodeDetected(String text)
    {
        // The text is fed to a TextAccumulator, and the length it reports is what chooses the
        // encoding through EncodingHelper.getEncoding.
        TextAccumulator ta = new TextAccumulator();
        ta.append(text);

        int noNonAscii = ta.getLength();
        TextEncoding encoding = EncodingHelper.getEncoding(noNonAscii);
        // The accumulator is cleared once its length is read; the returned bytes come from
        // encoding the original text, not from the accumulator.
        ta.clear();
        byte[] bytes = encoding.getBytes(text);

        return bytes;
    }

    static boolean hasSameCodePage(MapiPropertyContainer messageItem)
    {
        // A code page of 0 from getCodePage means the item has no usable value, and the method
        // then reports a match.
        int itemCodePage = getCodePage(messageItem);
        if (itemCodePage > 0)
        {
            // Both numbers go through EncodingHelper to an encoding and back to a code page before
            // comparing, so two numbers that resolve to the same encoding count as equal.
            TextEncoding msgEnc = EncodingHelper.getEncoding(messageItem.getCodePage());
            TextEncoding itemEnc = EncodingHelper.getEncoding(itemCodePage);

            return EncodingHelper.getCodePage(msgEnc) == EncodingHelper.getCodePage(itemEnc);
        }
        return true;
    }

    /**
     * Returns a numbered codepage value.
     * @param messageItem the MapiItem.
     * @return The codepage, or 0 if invalid.
     */
    static int getCodePage(MapiPropertyContainer messageItem)
    {
        // One-element array used as the out parameter of tryGetPropertyInt32.
        int outprop[] = {0};
        // The Int32 property is treated as a culture identifier, not as a code page; the method
        // returns the ANSI code page of that culture.
        boolean hasProp = messageItem.tryGetPropertyInt32(0x3FF10003L, outprop);
        int prop = outprop[0];

        if (hasProp)
        {
            try
            {
                // An identifier the culture lookup rejects throws a RuntimeException, which is
                // turned into 0, the same result as a missing property.
                InvariantCulture invariantCulture = InvariantCulture.getCulture(prop);
                return invariantCulture.getTextInfo().getAnsiCodePage();
            }
            catch (RuntimeException e)
            {
                return 0;
            }
        }

        return 0;
    }

    static byte[] buildHeaderedBytes(String value, String descTitle, String description)
    {
        // A null value yields an empty array rather than a header with empty fields.
        if (value == null)
            return new byte[0];

        // The value is trimmed before use, both in its own field and as the title fallback.
        value = StringHelper.trim(value);
        // The header is the three arrays concatenated in order, with BomDetector.utf16Marker in
        // the middle.
        List<byte[]> arrays = new List<byte[]>();
        arrays.add(new byte[] { });
        arrays.add(BomDetector.utf16Marker);
        arrays.add(new byte[] { });
        byte[] header = ByteArrayUtils.concat(arrays);
        // A two-byte zero terminator follows each string field.
        byte[] endSeparator = new byte[] { 0x00, 0x00 };

        // The layout is header, title, terminator, description, terminator, value, terminator,
        // each string in the Unicode encoding; for value "x" and an empty descTitle, the title
        // field also holds "x".
        MemoryStream stream = new MemoryStream();
        try
        {
            stream.write(header, 0, header.length);

            byte[] sub = null;
            sub = TextEncoding.getUnicode().getBytes(StringHelper.isNullOrEmpty(descTitle) ? value : descTitle);
            stream.write(sub, 0, sub.length);
            stream.write(endSeparator, 0, endSeparator.length);

            sub = TextEncoding.getUnicode().getBytes(description);
            stream.write(sub, 0, sub.length);
            stream.write(endSeparator, 0, endSeparator.length);

            sub = TextEncoding.getUnicode().getBytes(value);
            stream.write(sub, 0, sub.length);
            stream.write(endSeparator, 0, endSeparator.length);

            return stream.toArray();
        }
        finally
        {
            // Runs in finally, so the stream is disposed on every path, including when an encoding
            // call throws.
            if (stream != null)
                stream.dispose();
        }
    }

    static boolean startsWithBytes(byte[] a, byte[] b, int count)
    {
        // The same reference, both null included, counts as a match without looking at count.
        if (a == b)
        {
            return true;
        }

        // If only one array is null the result is also true, so a null signature matches any
        // content.
        if ((a == null) || (b == null))
        {
            return true;
        }

        // Either array shorter than count gives false; a count of 0 with two non-null arrays gives
        // true.
        if ((a.length < count) || (b.length < count))
        {
            return false;
        }

        for (int i = 0; i < count; i++)
        {
            if (a[i] != b[i])
            {
                return false;
            }
        }

        return true;
    }

    static void setStringProperty(long propertyId, String value, MapiMessageItemBase item)
    {
        // The low 16 bits of the tag become 0x1F when the store accepts Unicode and 0x1E
        // otherwise, and the upper 16 bits are kept; 0x0037001E becomes 0x0037001F in a Unicode
        // store.
        if (item.isStoreUnicodeOk())
            propertyId = ((propertyId) & 0xFFFF0000L) | 0x1F;
        else
            propertyId = ((propertyId) & 0xFFFF0000L) | 0x1E;

        // A null or empty value removes the property under the adjusted tag instead of storing an
        // empty string.
        if (!StringHelper.isNullOrEmpty(value))
        {
            // The bytes use the item's text encoding as the item reports it at the time of the
            // call.
            TextEncoding enc = item.getTextEncoding();
            item.setProperty(MapiProperty.createMapiPropertyFromBytes(propertyId, enc.getBytes(value)));
        }
        else
            item.getProperties().remove(propertyId);
    }

    /// <summary>
    /// Gets the format code from a binary blob.
    /// </summary>
    /// <param name="bytes">Binary content.</param>
    static int getFormatCode(byte[] bytes)
    {
        // Positions 0, 1, 2 and 3 of nameTable map to codes 3, 1, 4 and 0; any other position
        // leaves -1.
        int formatCode = -1;
        String fileType = detectFileType(bytes);

        switch (nameTable.getIndex(fileType))
        {
            case 0:
                formatCode = 3;
                break;
            case 1:
                formatCode = 1;
                break;
            case 2:
                formatCode = 4;
                break;
            case 3:
                formatCode = 0;
                break;
        }

        return formatCode;
    }


    /// <summary>
    /// Detects the file type from bit array.
    /// </summary>
    /// <param name="content">Binary content.</param>
    /// <returns>File type.</returns>
    static String detectFileType(byte[] content)
    {
        // Null or fewer than four bytes give null, which is distinct from the empty string
        // returned when nothing matches.
        if (content == null || content.length < 4)
            return null;

        byte[] firstSignature = TextEncoding.getAscii().getBytes("");
        final byte[] secondSignature = TextEncoding.getAscii().getBytes(StringDecoder.decode(new byte[] { }));
        final byte[] thirdSignature = { };
        final byte[] fourthSignature = { };
        final byte[] fifthSignature = { };
        final byte[] sixthSignature = { };
        final byte[] seventhSignature = { };
        final byte[] eighthSignature = { };

        // The first four bytes are read as an unsigned 32-bit value and written back with the same
        // converter, giving a four-byte array in that converter's byte order to compare with the
        // signatures.
        final byte[] leadingBytes = BitConverter.getBytesUInt32(BitConverter.toUInt32(content, 0));

        // Checks run in a fixed order and the first hit wins, so content that passes more than one
        // test gets the earliest result.
        if (startsWithBytes(leadingBytes, firstSignature, firstSignature.length))
        {
            return StringDecoder.decode(new byte[] { });
        }
        if (startsWithBytes(leadingBytes, secondSignature, secondSignature.length))
        {
            return StringDecoder.decode(new byte[] { });
        }
        if (startsWithBytes(leadingBytes, thirdSignature, thirdSignature.length) || startsWithBytes(leadingBytes, fourthSignature, fourthSignature.length))
        {
            return StringDecoder.decode(new byte[] { });
        }
        if (startsWithBytes(leadingBytes, fifthSignature, fifthSignature.length) || startsWithBytes(leadingBytes, sixthSignature, sixthSignature.length) || startsWithBytes(leadingBytes, seventhSignature, seventhSignature.length))
        {
            return StringDecoder.decode(new byte[] { });
        }

        // After the prefix comparisons come three structural checks that read fields through
        // BinaryReader: isKnownBinaryFormat, then isDocHeader, then isMsgHeader.
        if (ContentUtils.isKnownBinaryFormat(content))
        {
            return StringDecoder.decode(new byte[] { });
        }

        if (ContentUtils.isDocHeader(content))
        {
            return StringDecoder.decode(new byte[] { });
        }

        if (ContentUtils.isMsgHeader(content))
        {
            return StringDecoder.decode(new byte[] { });
        }

        // The eight-byte signature is tried last and only when at least eight bytes exist, since
        // toUInt64 reads eight.
        if (content.length >= 8)
        {
            byte[] bytes2 = BitConverter.getBytesUInt64(BitConverter.toUInt64(content, 0));
            if (startsWithBytes(bytes2, eighthSignature, eighthSignature.length))
                return StringDecoder.decode(new byte[] { });
        }

        // No test matched.
        return StringHelper.EMPTY;
    }

    /// <summary>
    /// Checks the two leading 32-bit signature words of the content.
    /// </summary>
    /// <param name="content"></param>
    /// <returns> true - if both signature words match; otherwise false</returns>
    public static boolean isMsgHeader(byte[] content)
    {
        // The unsigned 32-bit words at offsets 0 and 4 must equal these two constants, and reading
        // stops at the first mismatch.
        long longCheckA = 1196314761L;
        long longCheckB = 169478669L;
        final byte[] streamContent = content;

        MemoryStream contentStream = new MemoryStream(streamContent);
        try
        {
            BinaryReader r = new BinaryReader(contentStream);
            long startSigA = r.readUInt32();
            if (startSigA != longCheckA)
            {
                return false;
            }
            long startSigB = r.readUInt32();
            if (startSigB != longCheckB)
            {
                return false;
            }

            return true;
        }
        finally
        {
            // Runs in finally, so the stream is disposed on every return path.
            if (contentStream != null)
                contentStream.dispose();
        }
    }

    /// <summary>
    /// Checks whether the content has one of the two metafile headers.
    /// </summary>
    /// <param name="content"></param>
    public static boolean isKnownBinaryFormat(byte[] content)
    {
        // True when either header check accepts the content; isWmfHeader runs first, and
        // isEmfHeader starts again at offset 0 on its own stream.
        if (isWmfHeader(content))
        {
            return true;
        }

        if (isEmfHeader(content))
        {
            return true;
        }

        return false;
    }

    public static boolean isWmfHeader(byte[] content)
    {
        // Reads from a fresh stream at offset 0, so the result does not depend on any other
        // reader's position.
        MemoryStream contentStream = new MemoryStream(content);
        try
        {
            BinaryReader r = new BinaryReader(contentStream);

            // The first 16-bit field must be 0 or 1.
            int metaFileType = r.readInt16();
            if (metaFileType != 0 && metaFileType != 1)
            {
                return false;
            }

            // The second 16-bit field, at offset 2, must be exactly 9.
            short headerSize = r.readInt16();
            if (headerSize != 9)
            {
                return false;
            }

            // Skip the fields that are not checked.
            r.readInt16();
            r.readInt32();
            r.readInt16();
            r.readInt32();

            // After the 12 skipped bytes the reader is at offset 16, and the 16-bit field there
            // must be 0; the content passes only if all three checks hold, which takes its first
            // 18 bytes.
            short parameterSize = r.readInt16();
            if (parameterSize != 0)
            {
                return false;
            }
        }
        finally
        {
            if (contentStream != null)
                contentStream.dispose();
        }

        return true;
    }

    public static boolean isEmfHeader(byte[] bytes)
    {
        MemoryStream contentStream = new MemoryStream(bytes);
        try
        {
            BinaryReader r = new BinaryReader(contentStream);

            // The first unsigned 32-bit word must equal this constant, and the 16-bit field right
            // after it, at offset 4, must be 0.
            final long signature = 2596720087L;
            long firstFourBytes = r.readUInt32();
            if (firstFourBytes != signature)
            {
                return false;
            }

            int recordType = r.readInt16();
            if (recordType != 0)
            {
                return false;
            }
        }
        finally
        {
            if (contentStream != null)
                contentStream.dispose();
        }

        return true;
    }

    /// <summary>
    /// Checks the record type and the signature stored at offset 40.
    /// </summary>
    /// <param name="content"></param>
    /// <returns> true - if both values match; otherwise false</returns>
    public static boolean isDocHeader(byte[] content)
    {
        MemoryStream contentStream = new MemoryStream(content);
        try
        {
            BinaryReader r = new BinaryReader(contentStream);

            // The first unsigned 32-bit word must be 1.
            final long recordTypeSig = 0x00000001L;
            long firstFourBytes = r.readUInt32();
            if (firstFourBytes != recordTypeSig)
            {
                return false;
            }

            // At least 44 bytes are required so that the four-byte read at offset 40 stays inside
            // the stream.
            if (r.getBaseStream().getLength() < 44)
            {
                return false;
            }

            // Jumps straight to offset 40; bytes 4 to 39 are not checked.
            r.getBaseStream().setPosition(40L);
            final long signature = 1179469088L;
            long signatureValue = r.readUInt32();
            if (signatureValue != signature)
            {
                return false;
            }
        }
        finally
        {
            if (contentStream != null)
                contentStream.dispose();
        }

        return true;
    }

    public static boolean isInlineAttachment(MapiAttachment attachment, MapiMessageItemBase msg)
    {
        // The result depends on the message body type: 0 never treats an attachment as inline, 1
        // tests attachment flags, content ids and related properties against the HTML body, 2
        // tests one numeric property, and any other value throws.
        switch (msg.getBodyType())
        {
            case 0:
                return false;
            case 1:
                // When the flags property is present, only bits 0x04 and 0x01 are examined, and
                // either one set is enough.
                if (attachment.getProperties().containsKey(924057603L))
                {
                    Long attachFlagsLong = attachment.getPropertyLong(924057603L);
                    // A flags value of 5 has both bits and 2 has neither, so 2 falls through to
                    // the fixed-string comparison in the else branch.
                    if ((attachFlagsLong != null &&
                                ((attachFlagsLong.longValue() & 0x04) == 0x04 || (attachFlagsLong.longValue() & 0x01) == 0x01)))
                    {
                            // The two tags are 0x3712001E and 0x3712001F, which differ only in the
                            // low 16 bits, the two type values setStringProperty chooses between,
                            // so either string form of the content id is accepted; the 0x1E form
                            // is used when both exist.
                            if (attachment.getProperties().containsKey(923926558L) || attachment.getProperties().containsKey(923926559L))
                            {
                                String contentId = attachment.getProperties().containsKey(923926558L) ? attachment.getProperties().get_Item(923926558L).getString() : attachment.getProperties().get_Item(923926559L).getString();
                                // The content id must appear literally in the HTML body or,
                                // failing that, in its HTML-decoded form, which catches references
                                // written with entities.
                                if (StringHelper.contains(msg.getBodyHtml(), contentId))
                                {
                                    return true;
                                }

                                if (HttpUtility.htmlDecode(msg.getBodyHtml()).contains(contentId))
                                {
                                    return true;
                                }
                            }

                        // Without a content id match, the presence of either form of the 0x3713
                        // tag is enough on its own.
                        if (attachment.getProperties().containsKey(923992094L) || attachment.getProperties().containsKey(923992095L))
                        {
                            return true;
                        }
                    }
                    else if (attachment.getProperties().containsKey(924188703L) && StringDecoder.decode(new byte[] { }).equals(attachment.getPropertyString(924188703L))
                            || attachment.getProperties().containsKey(924188702L) && StringDecoder.decode(new byte[] { }).equals(attachment.getPropertyString(924188702L)))
                    {
                        // When neither flag bit is set, the attachment is inline only if one of
                        // the two 0x3716 string forms equals the fixed value.
                        return true;
                    }
                }
                else if (attachment.getProperties().containsKey(924188703L) && StringDecoder.decode(new byte[] { }).equals(attachment.getPropertyString(924188703L))
                        || attachment.getProperties().containsKey(924188702L) && StringDecoder.decode(new byte[] { }).equals(attachment.getPropertyString(924188702L)))
                {
                    // Without the flags property, the same fixed-value comparison decides.
                    return true;
                }
                // Flag bits set but no content id or 0x3713 match also end here as not inline.
                return false;
            case 2:
                if (attachment.getProperties().containsKey(923074563L))
                {
                    // Body type 2 treats the attachment as inline only when the 0x37050003 value
                    // is present and equals 6; a null from getPropertyLong gives false.
                    return attachment.getPropertyLong(923074563L) != null && attachment.getPropertyLong(923074563L).longValue() == 6L;
                }
                return false;
            default:
                // An unknown body type raises an exception rather than getting a default answer.
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Generates a id and return byte value
     *
     * @return byte value of the generated id
     */
    static byte[] generateId()
    {
        // A newly generated GUID string is used as the id, so each call builds a new blob stamped
        // with the current time.
        String guidString = Guid2.newGuid().toString();
        byte[] idBytes = createIdBytes(guidString);

        return idBytes;
    }

    static byte[] createIdBytes(String userId)
    {
        // Stamps the blob with the current time from DateTime.getNow.
        return buildIdBytes(DateTime.getNow().Clone(), userId);
    }

    static byte[] buildIdBytes(DateTime timeChanged, String userId)
    {
        byte[] data = null;
        byte[] finalBytes = { };

        // The id starts as its UTF-8 bytes and is replaced by the GUID's binary form only when
        // hasFiveChars accepts it and Guid2 parses it.
        byte[] uidBytes = TextEncoding.getUtf8().getBytes(userId);

        if (hasFiveChars(userId))
        {
            try
            {
                // A parse failure is swallowed and the UTF-8 bytes are kept, so an id that only
                // looks like a GUID still produces a blob.
                uidBytes = (new Guid2(userId)).toByteArray();
            }
            catch (Throwable ignored)
            {
            }
        }

        // First 4 bytes are empty
        data = ByteArrays.concat(ByteArrays.concat(data, finalBytes), new byte[4]);

        // A MinValue time is written as eight zero bytes; any other time contributes the data of a
        // date-time property built from it with tag 0x30070040.
        if (DateTime.op_Equality(timeChanged, DateTime.MinValue))
        {
            data = ByteArrays.concat(data, new byte[8]);
        }
        else
        {
            final MapiProperty mapiTimeChanged = MapiProperty.fromDateTime(0x30070040L, timeChanged.Clone());
            data = ByteArrays.concat(data, mapiTimeChanged.getData());
        }

        // 8 empty bytes
        data = ByteArrays.concat(data, new byte[8]);

        // Size of UID in bytes (4 bytes)
        data = ByteArrays.concat(data, BitConverter.getBytesInt32(uidBytes.length));

        // Finally, place the unique ID
        data = ByteArrays.concat(data, uidBytes);
        // For a MinValue time and a 16-byte GUID id, the blob holds 4 zero bytes, 8 zero time
        // bytes, 8 zero bytes, the length 16 at offset 20 and the id at offsets 24 to 39, 40 bytes
        // in all.
        return data;
    }

    private static boolean hasFiveChars(String idString)
    {
        // True only when String.split with this regular expression yields exactly five pieces;
        // split drops trailing empty strings, which affects the count.
        return idString.split("").length == 5;
    }

    static String hexEncodeId(String storeGuid)
    {
        // Builds the same blob as createIdBytes for storeGuid, stamped with the current time, and
        // returns the BinaryEncoder text form, so two calls for the same id can differ.
        return BinaryEncoder.encode(createIdBytes(storeGuid));
    }

    static String readEmbeddedString(byte[] data)
    {
        // Fewer than 40 bytes cannot hold the length field at offsets 36 to 39, so an empty string
        // is returned.
        if (data == null || data.length < 40)
        {
            return StringHelper.EMPTY;
        }

        // The id length is stored at offset 36.
        int idLength = (int)BitConverter.toInt32(data, 36);
        // A length below 1 or longer than the bytes after offset 40 also gives an empty string;
        // with 56 bytes of data, lengths from 1 to 16 are accepted.
        if (idLength < 1 || data.length - 40 < idLength)
        {
            return StringHelper.EMPTY;
        }

        // The id itself starts at offset 40.
        byte[] idData = new byte[idLength];
        Array.copy(Array.boxing(data), 40, Array.boxing(idData), 0, idLength);

        try
        {
            // Bytes that Guid2 accepts come back in GUID text form; otherwise they are decoded as
            // UTF-8.
            return (new Guid2(idData)).toString();
        }
        // The data could not be converted to a GUID.
        catch (RuntimeException runtimeException)
        {
            return TextEncoding.getUtf8().getString(idData);
        }
    }

    /**
     * Return a String representation of the array of MailAddresses.
     *
     * @param addresses The array of addresses to be formatted.
     * @return A String representation of the array of MailAddresses.
     */
    static String joinAddresses(MailAddressCollection addresses, boolean simple)
    {
        // Each address contributes its display name when it has one; otherwise simple mode uses
        // the original address string with a replacement applied, and the other mode uses the bare
        // address, and a separator follows every entry.
        TextBuilder sb = new TextBuilder(100);
        for (int i = 0; i < addresses.size(); i++)
        {
            String displayName = addresses.get_Item(i).getDisplayName();
            if (displayName.length() > 0)
            {
                sb.append(displayName).append("");
            }
            else if (simple)
            {
                sb.append(StringHelper.replace(addresses.get_Item(i).getOriginalAddressString(), "", " ")).append("");
            }
            else
            {
                sb.append(addresses.get_Item(i).getAddress()).append("");
            }
        }

        // Get rid of the last separator.
        if (sb.getLength() > 0)
        {
            // Exactly one trailing character is cut, which matches a one-character separator; an
            // empty collection skips the cut and returns an empty string.
            sb.setLength(sb.getLength() - 1);

        }

        return sb.toString();
    }

    static String getPlainTextBody(MailMessage outputMessage)
    {
        // A non-empty Body property wins, and the alternate views are searched only when it is
        // null or empty.
        String body = outputMessage.getBody();
        if (!StringHelper.isNullOrEmpty(body))
        {
            return body;
        }

        for (int altId = 0; altId < outputMessage.getAlternateViews().size(); altId = (altId + 1))
        {
            // Only the first view whose media type compares equal to the fixed type is read,
            // because the method returns from inside the loop.
            if (0 == StringHelper.compare(outputMessage.getAlternateViews().get_Item(altId).getContentType().getMediaType(), StringDecoder.decode(new byte[] { })))
            {
                try
                {
                    TextEncoding enc = outputMessage.getAlternateViews().get_Item(altId).getData2().getEncoding();
                    // A view without a declared encoding is read as UTF-8.
                    enc = enc == null ? TextEncoding.getUtf8() : enc;
                    outputMessage.getAlternateViews().get_Item(altId).resetStream();
                    return new StreamReader(outputMessage.getAlternateViews().get_Item(altId).getStream(), enc).readToEnd();
                }
                finally
                {
                    try
                    {
                        // After the read the view stream is rewound to the start for later
                        // readers; a failure here is ignored so that it cannot replace the text
                        // being returned.
                        outputMessage.getAlternateViews().get_Item(altId).getStream().seek(0, 0);
                    }
                    catch (RuntimeException e)
                    {
                        // Ignore.
                    }
                }
            }
        }

        // No non-empty body and no matching view.
        return StringHelper.EMPTY;
    }

    static String getHtmlBodyFromViews(MailMessage outputMessage)
    {
        // Mirrors getPlainTextBody, with HtmlBody checked first and a different fixed media type
        // for the view search.
        String htmlBody = outputMessage.getHtmlBody();
        if (!StringHelper.isNullOrEmpty(htmlBody))
        {
            return htmlBody;
        }

        for (int altId = 0; altId < outputMessage.getAlternateViews().size(); altId = (altId + 1))
        {
            if (0 == StringHelper.compare(outputMessage.getAlternateViews().get_Item(altId).getContentType().getMediaType(), StringDecoder.decode(new byte[] { })))
            {
                try
                {
                    TextEncoding enc = outputMessage.getAlternateViews().get_Item(altId).getData2().getEncoding();
                    enc = enc == null ? TextEncoding.getUtf8() : enc;
                    outputMessage.getAlternateViews().get_Item(altId).resetStream();
                    return new StreamReader(outputMessage.getAlternateViews().get_Item(altId).getStream(), enc).readToEnd();
                }
                finally
                {
                    try
                    {
                        // Rewinds the view stream after the read and ignores failures so they do
                        // not override the returned text.
                        outputMessage.getAlternateViews().get_Item(altId).getStream().seek(0, 0);
                    }
                    catch (RuntimeException e)
                    {
                        // Ignore.
                    }
                }
            }
        }

        return StringHelper.EMPTY;
    }

    static byte[] getAlternateViewBytes(MailMessage msg)
    {
        byte[] viewBytes = null;

        for (AlternateView view : msg.getAlternateViews())
        {
            // Views whose media type differs under comparison mode 5 are skipped; the first match
            // ends the loop whether or not it has a stream.
            if (0 != StringHelper.compare(view.getContentType().getMediaType(), StringDecoder.decode(new byte[] { }), (short)5))
            {
                continue;
            }


            // A matching view without a stream leaves the result null.
            if (view.getStream() != null)
            {
                // The whole stream is read from offset 0 in one read call into a buffer sized to
                // its length, and the stream stays where that read stopped.
                viewBytes = new byte[(int)(view.getStream()).getLength()];
                view.getStream().seek(0, 0);
                view.getStream().read(viewBytes, 0, viewBytes.length);
            }
            break;
        }

        return viewBytes;
    }

    /// <summary>
    /// Returns the latest date header value.
    /// </summary>
    /// <param name="sourceMail"></param>
    /// <returns>DateTime.</returns>
    static DateTime getLatestDateHeader(MailMessage sourceMail)
    {
        // Starts from MinValue, which is returned unchanged when no header qualifies.
        DateTime latestDate = DateTime.MinValue.Clone();
        // Values not later than file time 0 are ignored, as are values not later than the best
        // found so far.
        DateTime unixDateTime = DateTime.fromFileTime(0).Clone();
        // Parsed values of every header under the name StringIndexTable gives for index 27; a null
        // list returns MinValue.
        List<Object> dateHeaders = sourceMail.getHeaders().getParsedValues(StringIndexTable.getName(27));

        if (dateHeaders == null)
            return latestDate;
        for (Object obj : dateHeaders)
        {
            // Entries that are not LazyDateTime are cast to null and skipped.
            LazyDateTime dh = (LazyDateTime)ObjectConverter.tryCast(obj, LazyDateTime.class);
            // For headers at t1 earlier than t2, both past file time 0, the latest value wins
            // whatever their order in the list.
            if ((dh != null) && (dh.getValue() != null) && DateTime.op_GreaterThan(dh.getValue(), unixDateTime) && DateTime.op_GreaterThan(dh.getValue(), latestDate))
                dh.getValue().CloneTo(latestDate);
        }

        return latestDate;
    }

    static String decodeWithFallback(String s1, String s2)
    {
        String result = null;

        // s1 is tried first with compressDefault; a RuntimeException is discarded and leaves
        // result null. Both arguments must be non-null because length() is called on them.
        if (s1.length() > 0)
        {
            try
            {
                result = TextCodec.compressDefault(s1);
            }
            catch (RuntimeException e)
            {
                // Ignore for now.
            }
        }

        // s2 is used only if s1 was empty or failed, and it goes through compressText.
        if ((result == null) && s2.length() > 0)
        {
            try
            {
                result = TextCodec.compressText(s2);
            }
            catch (RuntimeException e)
            {
                // Ignore for now.
            }
        }

        // When both attempts produce nothing, a fixed default string is returned rather than null.
        return result != null ? result : StringDecoder.decode(new byte[] { });
    }

    public static String cleanText(String sors)
    {
        // First every match of one pattern is removed, then matches of pattern1 are rewritten with
        // pattern2, all with option value 66.
        sors = Regex.replace(sors, StringDecoder.decode(new byte[] { }), StringHelper.EMPTY, 66);
        String pattern1 = StringDecoder.decode(new byte[] { });
        String pattern2 = StringDecoder.decode(new byte[] { });
        sors = Regex.replace(sors, pattern1, pattern2, 66);
        // The second identical pass handles matches that appear only in the output of the first,
        // since a single replace does not rescan text it has produced.
        sors = Regex.replace(sors, pattern1, pattern2, 66);

        return sors;
    }

    private static String cleanHtmlText(String sors)
    {
        // cleanText runs only when the text contains the fixed marker substring; the three literal
        // replacements after it always run in this order, each on the previous result.
        if (StringHelper.contains(sors, StringDecoder.decode(new byte[] { })))
            sors = cleanText(sors);

        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), "");
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));

        return sors;
    }

    private static String cleanPlainText(String sors)
    {
        // A regex removal, four literal replacements and a final regex replacement with option
        // value 66 run in sequence; each step sees the earlier steps' output, so reordering them
        // changes the result.
        sors = Regex.replace(sors, StringDecoder.decode(new byte[] { }), StringHelper.EMPTY);
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));
        sors = StringHelper.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }));
        sors = Regex.replace(sors, StringDecoder.decode(new byte[] { }), StringDecoder.decode(new byte[] { }), 66);

        return sors;
    }

    public static String getBodyWithInlineResources(MailMessage outputMessage)
    {
        // The null check looks at Body, while for body type 1 the text processed afterwards is
        // HtmlBody.
        if (outputMessage.getBody() == null)
        {
            return StringHelper.EMPTY;
        }

        String text = null;


        switch (outputMessage.getBodyType())
        {
            case 1:
                // HTML path: clean the HTML body, pass it through compressWith with the message
                // state, then inline attachment images, then the message's linked resources, and
                // last each alternate view's linked resources.
                text = ContentUtils.cleanHtmlText(outputMessage.getHtmlBody());
                text = TextCodec.compressWith(text, outputMessage.getState());
                text = ContentUtils.embedAttachmentImages(outputMessage.getAttachments(), text);
                text = ContentUtils.embedLinkedResources(outputMessage.getLinkedResources(), text);

                for (AlternateView view : outputMessage.getAlternateViews())
                {
                    text = ContentUtils.embedLinkedResources(view.getLinkedResources(), text);
                }

                break;
            case 0:
                // Body type 0 goes only through compressText.
                text = TextCodec.compressText(outputMessage.getBody());
                break;
            case 2:
                // Body type 2 inlines attachment images into the raw Body without cleaning or
                // compression.
                text = ContentUtils.embedAttachmentImages(outputMessage.getAttachments(), outputMessage.getBody());
                break;
            default:
                // Any other body type throws.
                throw new ArgumentOutOfRangeException();
        }


        // The result of every branch then goes through cleanPlainText.
        text = cleanPlainText(text);
        return text;
    }

    private static String embedAttachmentImages(AttachmentCollection attachments, String message)
    {
        for (Attachment attachment : attachments)
        {
            // An attachment is embedded only if its media type starts with the fixed prefix, its
            // content id is non-empty, its stream exists and is non-empty, and its disposition
            // type differs from the fixed value.
            if (attachment.getContentType() != null && attachment.getContentType().getMediaType().startsWith(StringDecoder.decode(new byte[] { }))
                    && !StringHelper.isNullOrEmpty(attachment.getContentId()) && attachment.getStream() != null
                    && attachment.getStream().getLength() > 0 && !StringDecoder.decode(new byte[] { }).equals(attachment.getContentDisposition().getDispositionType()))
            {
                // The text searched for in the message is the fixed prefix followed by the content
                // id.
                String reference = StringDecoder.decode(new byte[] { }) + attachment.getContentId();
                byte[] data = new byte[(int)attachment.getStream().getLength()];
                // Rewinds only when the stream is not at 0, then reads the whole stream in one
                // call and leaves it where that read stopped.
                if (attachment.getStream().getPosition() != 0)
                {
                    attachment.getStream().seek(0, 0);
                }
                attachment.getStream().read(data, 0, data.length);
                // Each matching attachment updates message in turn, so later attachments see the
                // earlier replacements.
                message = ContentUtils.replaceImageReference(message, reference, attachment.getContentType().getMediaType(), data);
            }
        }
        return message;
    }

    private static String embedLinkedResources(LinkedResourceCollection linkedResources, String message)
    {
        for (LinkedResource linkedResource : linkedResources)
        {
            // A linked resource qualifies when its content type name starts with neither of two
            // fixed prefixes, it has a content id and a non-empty stream, and its media type ends
            // with one of two fixed suffixes.
            if (linkedResource.getContentType() != null && !StringHelper.startsWith(linkedResource.getContentType().getName(), StringDecoder.decode(new byte[] { })) && !StringHelper.startsWith(linkedResource.getContentType().getName(), StringDecoder.decode(new byte[] { }))
                    && !StringHelper.isNullOrEmpty(linkedResource.getContentId()) && linkedResource.getStream() != null && linkedResource.getStream().getLength() > 0
                    && (StringHelper.endsWith(linkedResource.getContentType().getMediaType(), StringDecoder.decode(new byte[] { })) || StringHelper.endsWith(linkedResource.getContentType().getMediaType(), StringDecoder.decode(new byte[] { }))))
            {
                // The reference is built as in embedAttachmentImages, a fixed prefix plus the
                // content id.
                String reference = StringHelper.concat(new String[] { StringDecoder.decode(new byte[] { }), linkedResource.getContentId() });
                byte[] data = new byte[(int)linkedResource.getStream().getLength()];
                if (linkedResource.getStream().getPosition() != 0)
                {
                    linkedResource.getStream().seek(0, 0);
                }
                linkedResource.getStream().read(data, 0, data.length);
                message = ContentUtils.replaceImageReference(message, reference, linkedResource.getContentType().getMediaType(), data);
            }
        }
        return message;
    }

    private static String buildImageTag(String message, byte[] imageBytes, String id)
    {
        TextBuilder sb = new TextBuilder();


        // fmtBytes keeps the input bytes whenever re-encoding cannot complete.
        byte[] fmtBytes = imageBytes;
        MemoryStream ms1 = new MemoryStream();
        try
        {
            MemoryStream ms2 = new MemoryStream(imageBytes);
            try
            {
                // The image is opened from the input bytes and saved with default options into
                // ms1, and those saved bytes are what the tag encodes; any failure other than the
                // ArgumentException below, including one from open, keeps the original bytes.
                ImageLoader im = ImageLoader.open(ms2);
                try
                {
                    try
                    {
                        im.save(ms1, ImageOptions.defaults());
                    }
                    catch (ArgumentException e)
                    {
                        // An ArgumentException from save makes the method return null, which
                        // replaceImageReference treats as leaving the message unchanged; the
                        // finally blocks still dispose the image and both streams.
                        return null;
                    }
                }
                finally
                {
                    if (im != null)
                        im.dispose();
                }

                // ms1 is still open here; only the outermost finally disposes it.
                fmtBytes = ms1.toArray();
            }
            catch (Exception exc)
            {
                // Keep the original bytes.
                fmtBytes = imageBytes;
            }
            finally
            {
                if (ms2 != null)
                    ms2.dispose();
            }
        }
        finally
        {
            if (ms1 != null)
                ms1.dispose();
        }


        // Width and height come from readJpegSize on the final bytes; bytes it does not recognise
        // give 0 by 0.
        ImageSize size = ContentUtils.readJpegSize(new MemoryStream(fmtBytes));

        size = size.toPixelSize();


        // Each dimension in pixels is multiplied by 96 and divided by 8 before formatting, so a
        // 100 by 50 image gives 1200 and 600.
        String newWidth = StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { size.getWidth() * 96.0F / 8.0F });
        String newHeight = StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { size.getHeight() * 96.0F / 8.0F });

        // The size fragment is appended only when the message does not already contain the
        // formatted width, height and id text, so an image referenced again does not get a second
        // size.
        if (!StringHelper.contains(message, StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { newWidth, newHeight, id })))
            sb.appendFormat(StringDecoder.decode(new byte[] { }), new Object[] { newWidth, newHeight });

        sb.append(StringDecoder.decode(new byte[] { }));

        if (sb.getLength() > 0)
        {
            // Each byte of fmtBytes is formatted with the same fixed format and appended, so the
            // tag grows with the image.
            for (byte imgByte : fmtBytes)
            {
                sb.append(StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { imgByte }));
            }

            return sb.toString();
        }
        else
        {
            // An empty builder yields null.
            return null;
        }
    }

    private static String replaceImageReference(String message, String id, String mediaType, byte[] imageBytes)
    {
        // A fixed format wraps the raw id into the text searched for in the message, and the same
        // text is passed to buildImageTag for its size check.
        String idToReplace = StringHelper.format(StringDecoder.decode(new byte[] { }), new Object[] { id });
        String imageTag = ContentUtils.buildImageTag(message, imageBytes, idToReplace);


        // A null tag leaves the message as it was.
        if (imageTag != null)
        {
            return StringHelper.replace(message, idToReplace, imageTag);
        }
        else
        {
            return message;
        }
    }

    public static long mapNameToId(String name)
    {
        long nameId = -1;

        // nameTable positions 4 to 12 map to ids 1 to 9 in order, so position 7 gives 4; a name at
        // positions 0 to 3 or not in the table gives -1.
        switch (nameTable.getIndex(name))
        {
            case 4:
                nameId = 1;
                break;
            case 5:
                nameId = 2;
                break;
            case 6:
                nameId = 3;
                break;
            case 7:
                nameId = 4;
                break;
            case 8:
                nameId = 5;
                break;
            case 9:
                nameId = 6;
                break;
            case 10:
                nameId = 7;
                break;
            case 11:
                nameId = 8;
                break;
            case 12:
                nameId = 9;
                break;
        }

        return nameId;
    }

    public static ImageSize readJpegSize(Stream istream)
    {
        int segmentLength;
        long markerPos;

        // Check the leading markers
        byte[] initialBytes = new byte[4];
        // Reads from the stream's current position; the first four bytes must be FF D8 FF E0, or
        // the size is 0 by 0.
        istream.read(initialBytes, 0, 4);
        if (!(((byte)0xFF) == (initialBytes[0]) && ((byte)0xD8) == (initialBytes[1]) &&
                    ((byte) 0xFF) == (initialBytes[2]) && ((byte)0xE0) == (initialBytes[3])))
        {
            return new ImageSize(0, 0);
        }

        // markerPos records where the two-byte big-endian length of the first block starts, 4 when
        // the stream began at 0.
        markerPos = istream.getPosition();
        istream.read(initialBytes, 0, 2);

        // Get the header block length
        int headerStartPos = ((initialBytes[0] & 0xff) << 8) + (initialBytes[1] & 0xff);

        // Four ASCII identifier bytes and one zero byte must follow that length, or 0 by 0 is
        // returned.
        istream.read(initialBytes, 0, 4);
        String identifier = TextEncoding.getAscii().getString(initialBytes, 0, 4);
        if (!StringDecoder.decode(new byte[] { }).equals(identifier) || istream.readByte() != 0)
        {
            return new ImageSize(0, 0);
        }

        // The length counts its own two bytes, so adding it to markerPos lands on the next marker;
        // a length of 16 moves markerPos from 4 to 20.
        markerPos += headerStartPos;
        while (markerPos < istream.getLength())
        {
            istream.setPosition(markerPos);
            initialBytes = new byte[4];
            // Each segment starts with FF, a type byte and a two-byte big-endian length.
            istream.read(initialBytes, 0, initialBytes.length);

            segmentLength = ((initialBytes[2] & 0xff) << 8) + (initialBytes[3] & 0xff);

            // The size is taken from a segment with type byte C0 and a length of at least 7.
            if (segmentLength >= 7 && ((byte)0xFF) == (initialBytes[0]) && ((byte)0xC0) == (initialBytes[1]))
            {
                // Value: [0xFF][0xC0][2-bytes length][1-byte precision][2-byte height][2-byte width]...
                istream.setPosition(istream.getPosition() + 1); // Jump the current position.
                initialBytes = new byte[4];
                istream.read(initialBytes, 0, initialBytes.length);
                int height = ((initialBytes[0] & 0xff) << 8) + (initialBytes[1] & 0xff); // Get the target bytes (2 for height, 2 for width)
                int width = ((initialBytes[2] & 0xff) << 8) + (initialBytes[3] & 0xff);
                return new ImageSize(width, height);
            }
            // Otherwise the two marker bytes plus the length are skipped; the length is never
            // negative, so the position moves by at least 2 and the loop ends at the stream end.
            markerPos += segmentLength + 2;
        }

        // No qualifying segment before the end of the stream.
        return new ImageSize(0, 0);
    }

    public static void parseAttachmentHeader(MemoryStream rtfCompressed, AttachmentBase attachment)
    {
        // Ten-byte scratch buffer for skipped fields; only its first four bytes are decoded,
        // later, as the length.
        byte[] headerLength = new byte[10];
        // The first six bytes are read and discarded.
        rtfCompressed.read(headerLength, 0, 6);

        // Skip a null-terminated string.
        int n;
        do
        {
            // readByte returns -1 at the end of the stream, and the method then returns with the
            // attachment untouched.
            n = rtfCompressed.readByte();
            if (n == -1)
            {
                return;
            }
        } while (!(((byte)0) == (byte)n));

        // Skip a null-terminated string.
        do
        {
            n = rtfCompressed.readByte();
            if (n == -1)
            {
                return;
            }
        } while (!(((byte)0) == (byte)n));

        // Eight more bytes are skipped between the second and third strings.
        rtfCompressed.read(headerLength, 0, 8);

        do
        {
            n = rtfCompressed.readByte();
            if (n == -1)
            {
                return;
            }
        } while (!(((byte)0) == (byte)n));



        rtfCompressed.read(headerLength, 0, 4);

        // The 32-bit value in the scratch buffer is the length of the data that follows; a
        // negative value stops without changing the attachment.
        int filePathLength = BitConverter.toInt32(headerLength, 0);
        if (filePathLength < 0)
        {
            return;
        }

        // A length larger than what remains is cut to the remaining byte count, so a length of 100
        // with 40 bytes left copies 40.
        long remainingBytes = rtfCompressed.getLength() - rtfCompressed.getPosition();
        if (filePathLength > remainingBytes)
        {
            filePathLength = (int)Math.max(0L, remainingBytes);
        }

        byte[] filePath = new byte[filePathLength];
        int read = rtfCompressed.read(filePath, 0, filePathLength);


        // The media type is set and the data written only after the length is accepted, and the
        // attachment stream is then rewound to offset 0 for its next reader.
        attachment.getContentType().setMediaType(StringDecoder.decode(new byte[] { }));

        attachment.getStream().write(filePath, 0, read);
        attachment.getStream().seek(0, 0);


        // Everything left after the data is decoded with the Unicode encoding and split on NUL
        // characters with option value 1; the file-name part of the last piece becomes the name,
        // and only Attachment instances get one.
        int size = (int)(rtfCompressed.getLength() - rtfCompressed.getPosition());

        byte[] temp = new byte[size];
        rtfCompressed.read(temp, 0, temp.length);
        String[] split = StringHelper.split(TextEncoding.getUnicode().getString(temp), new char[] { (char)0 }, (short)1);

        if (split.length > 0 && attachment instanceof Attachment)
            ((Attachment)attachment).setName(FileNameHelper.getFileName(split[split.length - 1]));
    }

    private static boolean isMatchingAttachment(MapiAttachment attach)
    {
        // The long file name is used, or the short one when the long one is null or empty.
        String attachmentName = !StringHelper.isNullOrEmpty(attach.getLongFileName()) ? attach.getLongFileName() : attach.getFileName();

        // The MIME tag must equal one of three fixed values under comparison mode 5, and the name
        // must end with the fixed suffix, compared ignoring case with the invariant culture.
        return (StringHelper.areEqual(attach.getMimeTag(), StringDecoder.decode(new byte[] { }), (short)5) || StringHelper.areEqual(attach.getMimeTag(), StringDecoder.decode(new byte[] { }), (short)5) || StringHelper.areEqual(attach.getMimeTag(), StringDecoder.decode(new byte[] { }), (short)5)) && StringHelper.endsWith(attachmentName, StringDecoder.decode(new byte[] { }), true, InvariantCulture.getInvariant());
    }

    private static boolean hasSpecificNamedProperty(MapiMessage msg)
    {
        String appName = null;

        // Every named property is scanned, and a later match overwrites an earlier one, so the
        // last property with the fixed name id decides; its value is read with the message's code
        // page.
        for (MapiNamedProperty prop : (IGenericCollection<MapiNamedProperty>) msg.getNamedProperties().getValues())
        {
            if (StringHelper.areEqual(prop.getNameId(), StringDecoder.decode(new byte[] { }), (short)5))
            {
                appName = prop.getString(msg.getCodePage());
            }
        }


        if (StringHelper.isNullOrEmpty(appName))
        {
            return false;
        }
        else
        {
            // The value must contain both fixed substrings; a missing or empty value gives false.
            return StringHelper.contains(appName, StringDecoder.decode(new byte[] { })) && StringHelper.contains(appName, StringDecoder.decode(new byte[] { }));
        }
    }

    static boolean isSingleAttachmentWithProperty(MapiMessage msg)
    {
        // Requires exactly one attachment that isMatchingAttachment accepts, plus the named
        // property hasSpecificNamedProperty looks for; unlike isSingleAttachmentWithoutProperty,
        // the message class is not checked.
        if (msg.getAttachments().size() != 1)
        {
            return false;
        }
        else
        {
            MapiAttachment attachment = msg.getAttachments().get_Item(0);
            if (!ContentUtils.isMatchingAttachment(attachment))
                return false;

            return ContentUtils.hasSpecificNamedProperty(msg);
        }
    }

    /// <summary>
    /// Checks if there is only one matching attachment in a message of the expected class.
    /// The specific named property must not exist.
    /// </summary>
    /// <param name="msg"></param>
    static boolean isSingleAttachmentWithoutProperty(MapiMessage msg)
    {
        // The message class must start with one fixed value and end with another, both under
        // comparison mode 5, before the attachment is examined.
        if (!StringHelper.startsWith(msg.getMessageClass(), StringDecoder.decode(new byte[] { }), (short)5) || !StringHelper.endsWith(msg.getMessageClass(), StringDecoder.decode(new byte[] { }), (short)5))
        {
            return false;
        }
        else
        {
            if (msg.getAttachments().size() != 1)
            {
                return false;
            }
            else
            {
                MapiAttachment attach = msg.getAttachments().get_Item(0);

                if (!ContentUtils.isMatchingAttachment(attach))
                    return false;

                // Needs the same single matching attachment as isSingleAttachmentWithProperty, but
                // here the named property must be absent.
                return !ContentUtils.hasSpecificNamedProperty(msg);
            }
        }
    }

    /// <summary>
    /// Checks if there is only one attachment, attached by value, in a message of the expected class.
    /// </summary>
    /// <param name="msg"></param>
    static boolean isSingleByValueAttachment(MapiMessage msg)
    {
        // Same message class test as isSingleAttachmentWithoutProperty.
        if (!StringHelper.startsWith(msg.getMessageClass(), StringDecoder.decode(new byte[] { }), (short)5) || !StringHelper.endsWith(msg.getMessageClass(), StringDecoder.decode(new byte[] { }), (short)5))
        {
            return false;
        }
        else
        {
            if (msg.getAttachments().size() != 1)
            {
                return false;
            }
            else
            {
                MapiAttachment att = msg.getAttachments().get_Item(0);
                int[] attachmentFlags = { 0 };
                // The attachment's 0x37050003 Int32 property must exist and equal 1;
                // isInlineAttachment compares the same tag with 6 for body type 2.
                if (!att.tryGetPropertyInt32(923074563L, attachmentFlags))
                {
                    return false;
                }

                if (attachmentFlags[0] != 1)
                {
                    return false;
                }


                // Finally the MIME tag must equal a fixed value under comparison mode 5.
                return StringHelper.areEqual(att.getMimeTag(), StringDecoder.decode(new byte[] { }), (short)5);
            }
        }
    }

    /**
     * Reads a named block from the stream.
     *
     * @param inputStream the stream to read from.
     * @param mode        receives the first value after the block's guid.
     * @param totalLength receives the total length.
     * @param nameStr     receives the block name.
     * @return the block data, or null if the block can't be read.
     */
    public static byte[] readTnefBlock(MemoryStream inputStream,
                                       int[] mode,
                                       int[] totalLength,
                                       String[] nameStr)
    {
        // read value (name length or id marker):
        byte[] byteVal = new byte[4];
        // Results go out through one-element arrays; on an early null return, mode and totalLength
        // are left as they were, and nameStr is set only in the branches that assign it.
        inputStream.read(byteVal, 0, byteVal.length);
        long value = BitConverter.toUInt32(byteVal, 0);

        // Any value other than the two markers is a name length: 1 to 513 reads that many ASCII
        // bytes as the name, so 5 reads a five-character name, while 0 or more than 513 rejects
        // the block.
        if (value != 0xffffffffL && value != 0xfffffffeL)
        {
            if ((value & 0xffffffffL) > 0L && (value & 0xffffffffL) <= 513L)
            {
                byte[] nameBytes = new byte[(int)(value & 0xffffffffL)];
                inputStream.read(nameBytes, 0, nameBytes.length);
                nameStr[0] = TextEncoding.getAscii().getString(nameBytes);
            }
            else if ((value & 0xffffffffL) == 0L || (value & 0xffffffffL) > 513L)
            {
                return null;
            }
        }
        else
        { // the id follows the marker
            // After a marker comes a 32-bit id: 2 rejects the block, 3, 8 and 0xe set fixed names,
            // and any other id leaves nameStr unchanged.
            inputStream.read(byteVal, 0, byteVal.length);
            int id = (int)BitConverter.toUInt32(byteVal, 0);
            switch (id)
            {
                case 0x2:
                    return null;
                case 0x3:
                    nameStr[0] = StringDecoder.decode(new byte[] { });
                    break;
                case 0x8:
                    nameStr[0] = StringDecoder.decode(new byte[] { });
                    break;
                case 0xe:
                    nameStr[0] = StringDecoder.decode(new byte[] { });
                    break;
                default:
                    break;
            }
        }

        // read length of length:
        byte[] byteLengthLen = new byte[4];
        inputStream.read(byteLengthLen, 0, byteLengthLen.length);
        // A value of 5 or more skips that many bytes, capped at what remains in the stream, while
        // 0 to 4 skip nothing; after the mask the upper bound always holds.
        long lenLen = BitConverter.toUInt32(byteLengthLen, 0);

        // skip length of length:
        if ((lenLen & 0xffffffffL) >= 5L &&
                (lenLen & 0xffffffffL) <= 0xFFFFFFFFL)
        {
            long remainingBytes = Math.max(0L, inputStream.getLength() - inputStream.getPosition());
            byte[] skipped = new byte[(int)Math.min(lenLen & 0xffffffffL, remainingBytes)];
            inputStream.read(skipped, 0, skipped.length);
        }

        // skip the guid, which is read, but not used.
        byte[] byteGuid = new byte[16];
        inputStream.read(byteGuid, 0, byteGuid.length);

        byte[] byteIdType = new byte[4];
        inputStream.read(byteIdType, 0, byteIdType.length);
        // Three 32-bit fields follow the 16 skipped bytes: mode, total length and data length.
        mode[0] = BitConverter.toInt32(byteIdType, 0);

        // read total length
        inputStream.read(byteIdType, 0, byteIdType.length);
        totalLength[0] = BitConverter.toInt32(byteIdType, 0);

        // read data length
        inputStream.read(byteIdType, 0, 4);
        int dataLength = BitConverter.toInt32(byteIdType, 0);
        // A negative data length, or one longer than the bytes left, rejects the block before a
        // buffer is allocated.
        if (dataLength < 0 || dataLength > inputStream.getLength() - inputStream.getPosition())
        {
            return null;
        }

        byte[] by = new byte[dataLength];
        // read bytes of length.
        inputStream.read(by, 0, by.length);

        // Returns exactly dataLength bytes, with the stream positioned right after them.
        return by;
    }

    /// <summary>
    /// Checks whether the address ends with the expected suffix.
    /// </summary>
    static boolean isValidAddress(String address)
    {
        // Null or empty addresses are rejected before the suffix test.
        if (StringHelper.isNullOrEmpty(address))
            return false;

        return StringHelper.endsWith(address, StringDecoder.decode(new byte[] { }));
    }

    static boolean isValidAddressData(byte[] addressData)
    {
        // Null data gives false; other data is decoded as ASCII and checked by isValidAddress.
        return addressData == null ? false : isValidAddress(TextEncoding.getAscii().getString(addressData));
    }

    /// <summary>
    ///Check the text contain the control chars
    /// </summary>
    /// <param name="input">input text</param>
    /// <returns>boolen value is the text has  contain control chars</returns>
    static boolean hasControlChars(String input)
    {
        if (StringHelper.isNullOrEmpty(input))
            return false;

        for (int i = 0; i < input.length(); ++i)
        {
            char character = input.charAt(i);
            // Carriage return, line feed and tab are always allowed; any other character in
            // CharClassifier category 29, 14 or 15 makes the method return true at once.
            if (character != (char)0x0D && character != (char)0x0A && character != (char)0x09)
            {
                if (CharClassifier.getCategory(character) == 29 || CharClassifier.getCategory(character) == 14 ||
                        CharClassifier.getCategory(character) == 15)
                    return true;
            }
        }

        return false;
    }

    static DateTime fromDosDateTime(int dosDate, int dosTime)
    {
        // A zero or negative date gives DateTime.MinValue, and the time is then ignored.
        if (dosDate <= 0)
            return DateTime.MinValue;

        int day;
        int month;
        int year;
        int second = 0;
        int hour = 0;
        int minute = 0;

        // Bits 0 to 4 hold the day, bits 5 to 8 the month and bits 9 upward the year, each passed
        // on as extracted.
        day = dosDate & 0x1F;
        month = (dosDate >> 5) & 0xF;
        year = (dosDate >> 9) & 0x3FFFFF;


        // A zero or negative time leaves midnight; for dosTime 42895, bits 0 to 5 give second 15,
        // bits 6 to 11 minute 30 and bits 12 to 16 hour 10.
        if (dosTime > 0)
        {
            second = dosTime & 0x3F;
            minute = (dosTime >> 6) & 0x3F;
            hour = (dosTime >> 12) & 0x1F;
        }

        // The decoded fields go straight to the DateTime constructor, so out-of-range values such
        // as month 0 are left to it.
        return new DateTime(year, month, day, hour, minute, second, 1L);
    }


    /**
     * Numeric code page identifiers, filled once by the static block below in ascending order.
     */
    static final List<Integer> codePages;

    static
    {
        // Runs before nameTable is initialised, since static initialisers run in textual order;
        // the list does not use the table.
        codePages = new List<Integer>();
        codePages.addItem(37);
        codePages.addItem(437);
        codePages.addItem(500);
        codePages.addItem(708);
        codePages.addItem(720);
        codePages.addItem(737);
        codePages.addItem(775);
        codePages.addItem(850);
        codePages.addItem(852);
        codePages.addItem(855);
        codePages.addItem(857);
        codePages.addItem(858);
        codePages.addItem(860);
        codePages.addItem(861);
        codePages.addItem(862);
        codePages.addItem(863);
        codePages.addItem(864);
        codePages.addItem(865);
        codePages.addItem(866);
        codePages.addItem(869);
        codePages.addItem(870);
        codePages.addItem(874);
        codePages.addItem(875);

        // Asian-language page code
        codePages.addItem(932);
        codePages.addItem(936);
        codePages.addItem(949);
        codePages.addItem(950);

        codePages.addItem(1026);
        codePages.addItem(1047);
        codePages.addItem(1140);
        codePages.addItem(1141);
        codePages.addItem(1142);
        codePages.addItem(1143);
        codePages.addItem(1144);
        codePages.addItem(1145);
        codePages.addItem(1146);
        codePages.addItem(1147);
        codePages.addItem(1148);
        codePages.addItem(1149);
        codePages.addItem(1200);
        codePages.addItem(1201);
        // Windows page codes
        codePages.addItem(1250);
        codePages.addItem(1251);
        codePages.addItem(1252);
        codePages.addItem(1253);
        codePages.addItem(1254);
        codePages.addItem(1255);
        codePages.addItem(1256);
        codePages.addItem(1257);
        codePages.addItem(1258);
        codePages.addItem(1361);
        // Apple Macintosh page codes
        codePages.addItem(10000);
        codePages.addItem(10001);
        codePages.addItem(10002);
        codePages.addItem(10003);
        codePages.addItem(10004);
        codePages.addItem(10005);
        codePages.addItem(10006);
        codePages.addItem(10007);
        codePages.addItem(10008);
        codePages.addItem(10010);
        codePages.addItem(10017);
        codePages.addItem(10021);
        codePages.addItem(10029);
        codePages.addItem(10079);
        codePages.addItem(10081);
        codePages.addItem(10082);

        codePages.addItem(12000);
        codePages.addItem(12001);
        codePages.addItem(20000);
        codePages.addItem(20001);
        codePages.addItem(20002);
        codePages.addItem(20003);
        codePages.addItem(20004);
        codePages.addItem(20005);
        codePages.addItem(20105);
        codePages.addItem(20106);
        codePages.addItem(20107);
        codePages.addItem(20108);
        codePages.addItem(20127);
        codePages.addItem(20261);
        codePages.addItem(20269);
        codePages.addItem(20273);
        codePages.addItem(20277);
        codePages.addItem(20278);
        codePages.addItem(20280);
        codePages.addItem(20284);
        codePages.addItem(20285);
        codePages.addItem(20290);
        codePages.addItem(20297);
        codePages.addItem(20420);
        codePages.addItem(20423);
        codePages.addItem(20424);
        codePages.addItem(20833);
        codePages.addItem(20838);
        codePages.addItem(20866);
        codePages.addItem(20871);
        codePages.addItem(20880);
        codePages.addItem(20905);
        codePages.addItem(20924);
        codePages.addItem(20932);
        codePages.addItem(20936);
        codePages.addItem(20949);
        codePages.addItem(21025);
        codePages.addItem(21866);

        codePages.addItem(28591);
        codePages.addItem(28592);
        codePages.addItem(28593);
        codePages.addItem(28594);
        codePages.addItem(28595);
        codePages.addItem(28596);
        codePages.addItem(28597);
        codePages.addItem(28598);
        codePages.addItem(28599);
        codePages.addItem(28603);
        codePages.addItem(28605);

        codePages.addItem(29001);
        codePages.addItem(38598);
        // ISO 2022 page codes used for Japanese language support
        codePages.addItem(50220);
        codePages.addItem(50221);
        codePages.addItem(50222);
        // ISO 2022 page codes for Korean and Chinese language support
        codePages.addItem(50225);
        codePages.addItem(50227);

        codePages.addItem(51932);
        codePages.addItem(51936);
        codePages.addItem(51949);
        // Chinese page codes
        codePages.addItem(52936);
        codePages.addItem(54936);
        // Miscellaneous page codes
        codePages.addItem(57002);
        codePages.addItem(57003);
        codePages.addItem(57004);
        codePages.addItem(57005);
        codePages.addItem(57006);
        codePages.addItem(57007);
        codePages.addItem(57008);
        codePages.addItem(57009);
        codePages.addItem(57010);
        codePages.addItem(57011);
        // UTF-7 and UTF-8 Unicode format page codes
        codePages.addItem(65000);
        codePages.addItem(65001);
    }

    /**
     * Thirteen names whose positions drive getFormatCode, which uses positions 0 to 3, and
     * mapNameToId, which uses 4 to 12; inserting or reordering an entry shifts both mappings.
     */
    private final static LookupTable nameTable = new LookupTable(StringDecoder.decode(new byte[] { }),
            StringDecoder.decode(new byte[] { }),
            StringDecoder.decode(new byte[] { }),
            StringDecoder.decode(new byte[] { }), "", "",
            StringDecoder.decode(new byte[] { }), "",
            StringDecoder.decode(new byte[] { }), "", "",
            "", StringDecoder.decode(new byte[] { }));
}
