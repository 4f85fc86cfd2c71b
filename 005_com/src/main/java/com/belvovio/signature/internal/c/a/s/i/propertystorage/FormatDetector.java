/*
 * Recognises a media container from a file's leading bytes by comparing the header with a table of
 * masked byte signatures. It reports the MIME type and extension paired with the first signature
 * that matches. The match is computed once in the constructor and stored as an index into
 * signatures. That index times two selects the MIME type in mimeAndExtensions, and the entry after
 * it is the extension.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

class FormatDetector
{
    private final byte[] header;
    /**
     * Index of the matching signature row, or -1 if no row matched.
     */
    private final int matchIndex;
    /**
     * Zero means not computed yet. getMaxSignatureLength fills this shared value on first use.
     */
    private static int cachedMaxLength = 0;

    /**
     * Holds pairs of MIME type then extension, one pair for each row of signatures, in the same
     * order.
     */
    private static final String[] mimeAndExtensions =
            { "video/mpeg", "mpg", "video/avi", "avi", "video/x-ms-wmv", "wmv", "video/unknown", "3gp",
                    "video/unknown", "3g2", "video/mp4", "mp4", "video/unknown", "mkv" };

    // The high byte of an entry, inverted, masks the low byte; 0xFF00 (65280) matches any byte.
    private static final int[][] signatures =
            { { 00, 00, 0x01, 0xFB0 }, { 82, 73, 70, 70, 65280, 65280, 65280, 65280, 65, 86, 73, 32, 76, 73, 83, 84 },
                    { 0x30, 0x26, 0xB2, 117, 142, 102, 207, 17, 166, 217, 0, 170, 0, 98, 206, 108 },
                    { 0, 0, 0, 20, 102, 116, 121, 112, 51, 103, 112 },
                    { 0, 0, 0, 32, 102, 116, 121, 112, 51, 103, 112 }, { 0, 0, 0, 65280, 102, 116, 121, 112 },
                    { 26, 69, 223, 163, 147, 66, 130, 136, 109, 97, 116, 114, 111, 115, 107, 97 },

            };

    public FormatDetector(byte[] header)
    {
        this.header = header;
        // Matching happens only here, so later changes to the header array do not change the
        // result.
        this.matchIndex = findMatch();
    }

    public final boolean matches()
    {
        return matchIndex != -1;
    }

    public final String getMimeType()
    {
        return matches() ? mimeAndExtensions[matchIndex * 2] : null;
    }

    public final String getExtension()
    {
        return matches() ? mimeAndExtensions[matchIndex * 2 + 1] : null;
    }

    private int findMatch()
    {
        // The check uses the longest signature, 16 entries, for every row. A header shorter than
        // 16 bytes is therefore rejected even if it is long enough for a shorter signature.
        if (header.length < getMaxSignatureLength())
            return -1;

        // Rows are tried in table order and the first full match wins.
        for (int i = 0; i < signatures.length; ++i)
        {
            int[] signature = signatures[i];
            boolean found = true;
            for (int j = 0; j < signature.length; ++j)
            {
                int currentByte = signature[j];
                // The mask is the entry's high byte, inverted and cut to one byte. For example,
                // entry 82 has a high byte of 0, which gives mask 0xFF, so header[j] must equal
                // 82.
                byte current = (byte) (~((currentByte & 0xFFFF) >> 8));
                currentByte &= 0xFFFF;
                // Only the masked bits are compared. Signature entry j is always checked against
                // header byte j, counting from the start of the header.
                if ((current & 0xFF & currentByte) != (current & 0xFF & (header[j] & 0xFF)))
                {
                    found = false;
                    break;
                }
            }

            if (found)
                return i;
        }

        return -1;
    }

    private static int getMaxSignatureLength()
    {
        // The signature table never changes, so a maximum computed once stays valid.
        if (cachedMaxLength != 0)
            return cachedMaxLength;

        for (int[] signature : signatures)
        {
            if (signature.length > cachedMaxLength)
            {
                cachedMaxLength = signature.length;
            }
        }

        return cachedMaxLength;
    }
}
