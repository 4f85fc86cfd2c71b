/*
 * Guesses the text encoding of a byte array. detectEncoding first looks for a byte order mark with
 * detectBom and otherwise falls back to detectByContent, which scans at most the first 65536
 * bytes. That scan uses zero bytes at even and odd positions to spot UTF-16. It uses printable
 * bytes from isTextByte, together with the UTF-8 sequences recognised by countMultibyteSequence,
 * to spot UTF-8. The methods are static and share no state, and a null result means nothing was
 * recognised.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.MathUtil;
import com.aspose.email.system.exceptions.ArgumentNullException;

class EncodingDetector
{
    /**
     * The flag array is filled by detectEncodingInternal but not returned, so callers get only the
     * encoding.
     */
    public static TextEncoding detectEncoding(byte[] data)
    {
        boolean[] isDetected = new boolean[] { false };
        return detectEncodingInternal(data, isDetected);
    }

    /**
     * Slot 0 of isDetected is an out parameter: true when a byte order mark decided the result,
     * false after a content guess, even one that returned null. An empty array passes through both
     * detectors and ends with null.
     */
    private static TextEncoding detectEncodingInternal(byte[] data, boolean[] isDetected)
    {
        if (data == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));

        TextEncoding result = null;
        boolean bomDetected = (result = detectBom(data)) != null;
        if (bomDetected)
        {
            isDetected[0] = true;
            return result;
        }
        else
        {
            //try to guess the encoding from the content
            result = detectByContent(data);
            isDetected[0] = false;
            return result;
        }
    }

    /// <summary>
    /// Detects text encoding by bytes, which indicate byte order mark.
    /// </summary>
    /// <param name="buffer">Buffer to obtain byte order mark from.</param>
    /// <returns>Returns encoding of the text, or null if no byte order mark is found.</returns>
    private static TextEncoding detectBom(byte[] buffer)
    {
        if (buffer == null)
            throw new ArgumentNullException(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));

        TextEncoding encoding = null;

        // Each mark is tested only once the buffer has that many bytes, so a short buffer returns
        // null rather than reading past the end; masking with 0xFF compares the signed bytes as
        // 0..255. Example: FF FE 41 00 gives UTF-16 LE, while FF FE 00 00 gives UTF-32 LE because
        // the next two bytes are zero.
        if (buffer.length < 2)
            return null;
        else if ((buffer[0] & 0xFF) == 0xFF && (buffer[1] & 0xFF) == 0xFE)
        {
            //header of Utf-16
            // make sure we didn't mistake UTF-32 LE BOM as UTF-16 LE BOM
            if (buffer.length >= 4 && (buffer[2] & 0xFF) == 0 && (buffer[3] & 0xFF) == 0)
                encoding = TextEncoding.getUtf32Le();
            else
                encoding = TextEncoding.getUtf16Le();
        }
        else if ((buffer[0] & 0xFF) == 0xFE && (buffer[1] & 0xFF) == 0xFF)
        {
            //header of Utf-16Be
            encoding = TextEncoding.getUtf16Be();
        }
        else if (buffer.length < 3)
            return null;
        else if ((buffer[0] & 0xFF) == 0xEF && (buffer[1] & 0xFF) == 0xBB && (buffer[2] & 0xFF) == 0xBF)
        {
            //header of Utf-8
            encoding = TextEncoding.getUtf8();
        }
        else if ((buffer[0] & 0xFF) == 0x2B && (buffer[1] & 0xFF) == 0x2F && (buffer[2] & 0xFF) == 0x76)
        {
            //header of Utf-7
            encoding = TextEncoding.getUtf7();
        }
        else if (buffer.length < 4)
            return null;
        else if ((buffer[0] & 0xFF) == 0xFF && (buffer[1] & 0xFF) == 0xFE && (buffer[2] & 0xFF) == 0 && (buffer[3] & 0xFF) == 0)
        {
            //header of UTF-32 LE
            encoding = TextEncoding.getUtf32Le();
        }
        else if ((buffer[0] & 0xFF) == 0 && (buffer[1] & 0xFF) == 0 && (buffer[2] & 0xFF) == 0xFE && (buffer[3] & 0xFF) == 0xFF)
        {
            //header of UTF-32BE
            encoding = EncodingHelper.getEncodingByCodePage(12001);
        }

        return encoding;
    }

    private static TextEncoding detectByContent(byte[] data)
    {
        // The counters track zero bytes by position parity, matched UTF-8 sequences and the bytes
        // they cover, and printable bytes; skip holds the continuation bytes still to pass over.
        long evenNulsCount = 0;
        long oddNulsCount = 0;
        long utf8chars = 0;
        long utf8bytes = 0;
        long txtBytes = 0;
        int skip = 0;

        long sampleLength = MathUtil.min(65536, data.length);
        for (long i = 0; i < sampleLength; i++)
        {
            if ((data[(int)i] & 0xFF) == 0)
            {
                if (i % 2 == 0)
                    evenNulsCount++;
                else
                    oddNulsCount++;
            }

            if (isTextByte(data[(int)i]))
                txtBytes++;

            // The zero and text counts include bytes inside a matched sequence; only the sequence
            // search pauses. Example: for C3 A9 41, offset 0 returns 2, skip becomes 1 so offset 1
            // is not tried, and offset 2 is tested again.
            if (skip == 0)
            {
                int acceptedBytes = countMultibyteSequence(data, i);
                if (acceptedBytes > 0)
                {
                    utf8chars++;
                    utf8bytes += acceptedBytes;
                    skip = acceptedBytes - 1;
                }
            }
            else
            {
                skip--;
            }
        }

        // Doubling a count relates it to the number of even or odd positions. Example: 100 bytes
        // of ASCII text in UTF-16 LE have 50 zeros at odd positions and none at even ones, so 50 *
        // 2 / 100 = 1.0 exceeds 0.6 while 0 stays under 0.2. For an empty array both ratios are
        // NaN, so every comparison fails.
        if (((double)evenNulsCount) * 2 / sampleLength < 0.2 && ((double)oddNulsCount) * 2 / sampleLength > 0.6)
            return TextEncoding.getUtf16Le();
        else if (((double)oddNulsCount) * 2 / sampleLength < 0.2 && ((double)evenNulsCount) * 2 / sampleLength > 0.6)
            return TextEncoding.getUtf16Be();

        // The sample is decoded with the default encoding only to test it against the pattern;
        // without a match the result is null whatever the UTF-8 counts are.
        String dataStr = TextEncoding.getDefault().getString(data, 0, (int)sampleLength);

        String pattern = TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {}) + TextDecoder.decode(new byte[] {});
        Base64Encoder re = new Base64Encoder(pattern);
        if (re.isMatch(dataStr))
        {
            // With at most 65536 sampled bytes, one recognised sequence already gives about 7.6,
            // so this test holds whenever utf8chars is at least 1; for an empty sample it is NaN
            // and therefore false. Example for the ratio: 100 bytes with 10 in sequences and 80
            // printable give 80 / 90, about 0.89, which selects UTF-8.
            if (((double)utf8chars * 500000 / sampleLength) >= 1)
            {
                // A sample made only of recognised sequences is accepted here, before the ratio
                // below would divide by zero.
                if (sampleLength - utf8bytes == 0)
                    return TextEncoding.getUtf8();
                else if (((txtBytes * 1d) / (sampleLength - utf8bytes)) >= 0.8)
                    return TextEncoding.getUtf8();
            }
        }

        return null;
    }

    /**
     * Accepts LF, CR, tab and every byte from 32 through 126; other control bytes, 127 and every
     * byte from 128 up count as non-text.
     */
    private static boolean isTextByte(byte b)
    {
        if ((b & 0xFF) == 10 || (b & 0xFF) == 13)
            return true;
        else if ((b & 0xFF) == 9)
            return true;
        else if ((b & 0xFF) >= 32 && (b & 0xFF) <= 47) // Space - '/''
            return true;
        else if ((b & 0xFF) >= 48 && (b & 0xFF) <= 57) // Numbers
            return true;
        else if ((b & 0xFF) >= 58 && (b & 0xFF) <= 64) // ':-@'
            return true;
        else if ((b & 0xFF) >= 65 && (b & 0xFF) <= 90) //  A-Z'
            return true;
        else if ((b & 0xFF) >= 91 && (b & 0xFF) <= 96) //  '[-`'
            return true;
        else if ((b & 0xFF) >= 97 && (b & 0xFF) <= 122) //  a-z'
            return true;
        else if ((b & 0xFF) >= 123 && (b & 0xFF) <= 126) //  '{-~'
            return true;
        else
            return false;
    }

    /// <summary>
    /// Checks if any of multibyte UTF-8 chars starts at the position of <paramref name="offset"/>.
    /// </summary>
    /// <returns>Returns number of bytes in UTF character or zero if there is no such char.</returns>
    private static int countMultibyteSequence(byte[] data, long offset)
    {
        // Only the lead bytes tested below count; other lead bytes, unlisted trail bytes, and
        // sequences that would run past the end of the array all give 0.
        int sequenceLength = 0;

        // Latin-1 Supplement C2
        if (data.length >= offset + 2 && (data[(int)offset] & 0xFF) == 0xC2)
        {
            // The int cast keeps the byte's sign, so these case labels are the negative values of
            // trail bytes at or above 0x80; the default branch masks the byte instead.
            switch ((int)data[(int)offset + 1])
            {
                case -127:
                case -115:
                case -113:
                case -112:
                case -99:
                    sequenceLength = 2;
                    break;
                default:
                    if ((data[(int)offset + 1] & 0xFF) >= 0xA0 && (data[(int)offset + 1] & 0xFF) <= 0xBF)
                        sequenceLength = 2;
                    break;
            }
        }
        // Latin-1 Supplement
        // Latin-1 Supplement C3 80 - BF
        else if (data.length >= offset + 2 && (data[(int)offset] & 0xFF) == 0xC3)
        {
            if ((data[(int)offset + 1] & 0xFF) >= 0x80 && (data[(int)offset + 1] & 0xFF) <= 0xBF)
                sequenceLength = 2;
        }
        // Latin Extended-A
        else if (data.length >= offset + 2 && (data[(int)offset] & 0xFF) == 0xC5)
        {
            switch ((int)data[(int)offset + 1])
            {
                case -110:
                case -109:
                case -96:
                case -95:
                case -72:
                case -67:
                case -66:
                    sequenceLength = 2;
                    break;
                default:
                    break;
            }
        }
        // Latin Extended-B
        // Latin Small Letter F With Hook
        else if (data.length >= offset + 2 && (data[(int)offset] & 0xFF) == 0xC6)
        {
            switch ((int)data[(int)offset + 1])
            {
                case -110:
                    sequenceLength = 2;
                    break;
                default:
                    break;
            }
        }
        // Spacing Modifier Letters
        else if (data.length >= offset + 2 && (data[(int)offset] & 0xFF) == 0xCB)
        {
            switch ((int)data[(int)offset + 1])
            {
                case -100:
                case -122:
                    sequenceLength = 2;
                    break;
                default:
                    break;
            }
        }
        // General Punctuation
        else if (data.length >= offset + 3 && (data[(int)offset] & 0xFF) == 0xE2)
        {
            // After E2, a second byte of 80 sends the third byte to a list of signed values, while
            // 82 and 84 each accept one fixed third byte.
            if ((data[(int)offset + 1] & 0xFF) == 0x80)
            {
                switch ((int)data[(int)offset + 2])
                {
                    case -109:
                    case -108:
                    case -104:
                    case -103:
                    case -102:
                    case -100:
                    case -99:
                    case -98:
                    case -96:
                    case -95:
                    case -94:
                    case -90:
                    case -80:
                    case -71:
                    case -70:
                        sequenceLength = 3;
                        break;
                    default:
                        break;
                }
            }
            else if ((data[(int)offset + 1] & 0xFF) == 0x82 && (data[(int)offset + 2] & 0xFF) == 0xAC)
            {
                sequenceLength = 3;
            }
            else if ((data[(int)offset + 1] & 0xFF) == 0x84 && (data[(int)offset + 2] & 0xFF) == 0xA2)
            {
                sequenceLength = 3;
            }
        }

        return sequenceLength;
    }
}
