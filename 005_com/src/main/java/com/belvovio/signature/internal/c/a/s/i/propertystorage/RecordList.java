/*
 * Converts a list of ComponentEntry pages to and from a little-endian byte layout. getBytes sizes
 * the buffer first, then writes a 12-byte header and, for each page, eight fixed 32-bit values
 * followed by one Unicode string for kind 1, or by the text split at '#' into two strings for
 * other kinds. The Variant constructor walks the same layout to rebuild the pages. If the first
 * 32-bit value is 30, it instead reads the whole variant as one string of kind 2. Each string's
 * length counts a terminator, and an odd length is padded by two bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;

public class RecordList implements BinaryProvider {
    /**
     * Pages in serialization order; getBytes writes them in list order, and the Variant
     * constructor appends them as read.
     */
    private final GenericList<ComponentEntry> pages = new GenericList<ComponentEntry>();

    public GenericList<ComponentEntry> getPages() {
        return pages;
    }

    @Override
    public byte[] getBytes() {
        final byte[] temp;
        // An empty list takes the fixed 12-byte form in the else branch.
        if (pages.size() > 0) {
            int tempLength = 0;
            // 12 bytes for the two 16-bit header values, the size field and the count field.
            tempLength += 12;
            for (int i = 0; i < pages.size(); i++) {
                // Per page: 32 bytes for the eight fixed integers and 16 for the four integers
                // that precede a kind-1 string.
                tempLength += 32;
                tempLength += 16;
                // The length counts one extra character for a terminating zero, which the freshly
                // allocated, zero-filled array already supplies.
                int valueLen = pages.get_Item(i).getText().length() + 1;
                tempLength += 4;
                tempLength += valueLen * 2;
                // An odd character count adds 2 bytes, so the next field starts on a 4-byte
                // boundary; "abcd" has valueLen 5, which is 10 bytes padded to 12.
                if ((valueLen & 1) != 0) {
                    tempLength += 2;
                }
            }
            int offset = 0;
            temp = new byte[tempLength];
            LittleEndianConverter.writeShort(temp, offset, 65);
            LittleEndianConverter.writeShort(temp, offset + 2, 0);
            offset += 4;
            // The size field excludes the first 8 bytes, which are the two header shorts and the
            // size field itself.
            LittleEndianConverter.writeInt(temp, offset, temp.length - 8);
            offset += 4;
            // The count is six per page, and the Variant constructor subtracts 6 for each page it
            // reads, so the two must stay in step.
            LittleEndianConverter.writeInt(temp, offset, pages.size() * 6);
            offset += 4;
            for (int i = 0; i < pages.size(); i++) {
                // These eight fixed integers are written for every page, whatever its kind.
                LittleEndianConverter.writeInt(temp, offset, 3);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 7);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 3);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 6);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 3);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 0);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 3);
                offset += 4;
                LittleEndianConverter.writeInt(temp, offset, 7);
                offset += 4;
                // Kind 1 stores the whole text as one string, preceded by four fixed integers.
                if (pages.get_Item(i).getKind() == 1) {
                    LittleEndianConverter.writeInt(temp, offset, 31);
                    offset += 4;
                    LittleEndianConverter.writeInt(temp, offset, 1);
                    offset += 4;
                    LittleEndianConverter.writeInt(temp, offset, 0);
                    offset += 4;
                    LittleEndianConverter.writeInt(temp, offset, 31);
                    offset += 4;
                    int valueLen = pages.get_Item(i).getText().length() + 1;
                    LittleEndianConverter.writeInt(temp, offset, valueLen);
                    offset += 4;
                    // Encodes valueLen minus 1 characters, so the terminator slot keeps its zero.
                    new UnicodeEncoding().getBytes(pages.get_Item(i).getText(), 0, valueLen - 1, temp, offset);
                    offset += valueLen * 2;
                    if ((valueLen & 1) != 0) {
                        offset += 2;
                    }
                } else {
                    LittleEndianConverter.writeInt(temp, offset, 31);
                    offset += 4;
                    // the text may carry a second part after '#', written as its own string
                    String value = pages.get_Item(i).getText();
                    String subValue = "";
                    // Only the first '#' splits the text, so "a#b#c" gives value "a" and subValue
                    // "b#c".
                    if (StringUtils.indexOfChar(value, '#') >= 0) {
                        int index = StringUtils.indexOfChar(value, '#');
                        subValue = StringUtils.substringFrom(value, index + 1);
                        value = StringUtils.substring(value, 0, index);
                    }
                    int valueLen = value.length() + 1;
                    LittleEndianConverter.writeInt(temp, offset, valueLen);
                    offset += 4;
                    final UnicodeEncoding encoding = new UnicodeEncoding();
                    encoding.getBytes(value, 0, valueLen - 1, temp, offset);
                    offset += valueLen * 2;
                    if ((valueLen & 1) != 0) {
                        offset += 2;
                    }
                    LittleEndianConverter.writeInt(temp, offset, 31);
                    offset += 4;
                    // An empty second part is written as a length of 1 plus a zero integer; the
                    // reader recognises this because valueLen is not above 1.
                    if (subValue.length() > 0) {
                        int subValueLen = subValue.length() + 1;
                        LittleEndianConverter.writeInt(temp, offset, subValueLen);
                        offset += 4;
                        encoding.getBytes(subValue, 0, subValueLen - 1, temp, offset);
                        offset += subValueLen * 2;
                        if ((subValueLen & 1) != 0) {
                            offset += 2;
                        }
                    } else {
                        LittleEndianConverter.writeInt(temp, offset, 1);
                        offset += 4;
                        LittleEndianConverter.writeInt(temp, offset, 0);
                        offset += 4;
                    }
                }
            }
        } else {
            // With no pages the output is three 32-bit values, 65, 4 and 0. These match the
            // non-empty header: the size is 12 minus 8 and the count is zero.
            final MemoryStream memStream = new MemoryStream();
            LittleEndianConverter.writeInt(memStream, 65);
            LittleEndianConverter.writeInt(memStream, 4);
            LittleEndianConverter.writeInt(memStream, 0);
            temp = memStream.toArray();
        }
        return temp;
    }

    public RecordList() {
    }

    /**
     * Rebuilds the pages from a Variant's bytes, following the layout getBytes writes.
     */
    RecordList(Variant v) {
        int offset = 0;
        byte[] temp = v.getBytes();
        String[] value = new String[]{""};
        int kind = LittleEndianConverter.readInt(temp, offset);
        // A first value of 30 is read as a plain string with code page 1251 and stored as one
        // kind-2 page.
        if (kind == 30) {
            v.tryGetString(value, 1251);
            String val = value[0];
            pages.add(new ComponentEntry(2, val));
            return;
        }
        // Skips the two header shorts and the size field; cbcftags is then the count, six per
        // page.
        offset += 4;
        offset += 4;
        int cbcftags = LittleEndianConverter.readInt(temp, offset);
        offset += 4;
        while (cbcftags > 0) {
            // The three 12-byte skips pass over 36 bytes, which are the eight fixed integers and
            // the 31 written after them.
            offset += 12;
            offset += 12;
            offset += 12;
            // This value is 1 for a kind-1 page; for other kinds it is the length of the first
            // string, which getBytes writes at this position.
            int typeSpec = LittleEndianConverter.readInt(temp, offset);
            offset += 4;
            String val;
            if (typeSpec == 1) {
                kind = 1;
                // Skips the 0 and 31 that lie between the 1 and the string length.
                offset += 8;
                final int valueLen = LittleEndianConverter.readInt(temp, offset);
                offset += 4;
                final UnicodeEncoding encoding = new UnicodeEncoding();
                // Decodes valueLen minus 1 characters, dropping the terminator, then moves past
                // the terminator and any padding.
                String name = encoding.getString(temp, offset, (valueLen - 1) * 2);
                offset += valueLen * 2;
                if ((valueLen & 1) != 0) {
                    offset += 2;
                }
                val = name;
            } else {
                kind = 2;
                final UnicodeEncoding encoding = new UnicodeEncoding();
                String name = encoding.getString(temp, offset, (typeSpec - 1) * 2);
                offset += typeSpec * 2;
                if ((typeSpec & 1) != 0) {
                    offset += 2;
                }
                // Skips the 31 written before the second part.
                offset += 4;
                final int valueLen = LittleEndianConverter.readInt(temp, offset);
                offset += 4;
                if (valueLen > 1) {
                    String middleValue = encoding.getString(temp, offset, (valueLen - 1) * 2);
                    offset += valueLen * 2;
                    if ((valueLen & 1) != 0) {
                        offset += 2;
                    }
                    // Rejoins the two parts with '#', restoring the text that getBytes split.
                    name = StringUtils.concatAll(name, "#", middleValue);
                } else {
                    // Skips the zero integer written in place of an empty second part.
                    offset += 4;
                }
                val = name;
            }
            pages.addItem(new ComponentEntry(kind, val));
            // Each page uses six from the count, matching the pages.size() * 6 that getBytes
            // writes.
            cbcftags -= 6;
        }
    }
}
