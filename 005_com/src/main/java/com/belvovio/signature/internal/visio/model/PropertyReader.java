/*
 * Decodes one property set section into values keyed by numeric property ID. parse reads the
 * section's table of IDs and offsets, then reads the code page first so that string decoding uses
 * it. It then reads the optional name dictionary, followed by every other property through
 * readValue. codePage, codec and the name maps persist between parse calls, while values is
 * cleared at the start of each call.
 */
package com.belvovio.signature.internal.visio.model;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads key/value pairs from a property set stream.
 */
class PropertyReader {
    private HashMap values = new HashMap();
    /**
     * Map of property ID to name; it is replaced only when a parsed section has a dictionary.
     */
    private HashMap names;
    /**
     * Values keyed by property name, filled only for IDs that appear in names; parse never clears
     * it.
     */
    private HashMap namesByKey;
    /**
     * Zero until a section supplies property 1; it chooses the encoding used for strings.
     */
    private int codePage;
    private TextEncoding codec;

    public PropertyReader() {
        this.names = new HashMap();
        this.namesByKey = new HashMap();

        codePage = 0;
        codec = null;
    }

    /**
     * Parses serialized data block.
     */
    public void parse(byte[] data, int startIndex) throws Exception {
        // Offsets in the table are relative to startIndex; an entry with offset 48 is read at
        // startIndex + 48.
        int index = startIndex;

        // The section size is stepped over but not used.
        BinaryReader.readInt32(data, index); // Size
        index += 4;
        int count = BinaryReader.readInt32(data, index);
        index += 4;

        HashMap layout = new HashMap(count);
        for (int i = 0; i < count; i++) {
            int pid = BinaryReader.readInt32(data, index);
            index += 4;
            int offset = BinaryReader.readInt32(data, index);
            index += 4;

            layout.put(pid, offset);
        }

        values.clear();
        Object value = null;

        // Determine the code page for encoding strings
        if (layout.containsKey(1)) // CodePage
        {
            // Property 1 is the code page. It is read before anything else so the dictionary and
            // string values decode with it.
            value = readValue(data, startIndex + (Integer) layout.get(1));
            if (value != null) {
                codePage = (Integer) value;
                codec = TextEncoding.getEncoding(codePage);
            }
        }

        // Load names of identifiers
        int offset;
        if (layout.containsKey(0)) // Dictionary
        {
            // Property 0 is the dictionary that maps IDs to names.
            offset = startIndex + (Integer) layout.get(0);
            names = readStringMap(data, offset);
        }

        // Read property values
        int key;
        Iterator iter = layout.keySet().iterator();
        while (iter.hasNext()) {
            key = (Integer) iter.next();
            // IDs 0 and 1 were handled above and are kept out of values.
            if (key > 1) {
                offset = startIndex + (Integer) layout.get(key);
                value = readValue(data, offset);
                // Unknown value types give null and are left out.
                if (value != null) {
                    values.put(key, value);
                    if (names.containsKey(key)) {
                        namesByKey.put(names.get(key), value);
                    }
                }
            }
        }
    }

    /**
     * Returns a collection of values indexed by property identifiers.
     */
    public HashMap getValues() {
        return values;
    }


    /**
     * Reads a 4-byte type tag and then the value in the form that tag selects; tags not listed
     * here return null.
     */
    private Object readValue(byte[] data, int startIndex) throws Exception {
        Object value = null;

        int index = startIndex;
        int type = BinaryReader.readInt32(data, index);
        index += 4;

        byte[] buffer;
        int length;

        switch (type) {
            case 0x02: // int16
                // The 16-bit value is masked so it lies in 0 to 65535.
                value = BinaryReader.readUInt16(data, index) & 0xFFFF;
                break;

            case 0x03: // int32
                value = BinaryReader.readInt32(data, index);
                break;

            case 0x05: // double
                value = BinaryReader.readDouble(data, index);
                break;

            case 0x0B: // bool
                value = (BinaryReader.readInt32(data, index) != 0);
                break;

            case 0x1E: // string
                length = BinaryReader.readInt32(data, index);
                index += 4;

                value = readAnsiString(data, index, length);
                break;

            case 0x40: // FILETIME
                value = BinaryReader.readFileTime(data, index);
                break;

            case 0x41: // BLOB
            case 0x47:
                length = BinaryReader.readInt32(data, index);
                index += 4;

                // Limit the length to the bytes available in the source buffer
                if (length < 0) {
                    length = 0;
                }
                // Clamped to the bytes left in data: a declared length of 100 with 40 bytes
                // remaining copies 40.
                if (length > data.length - index) {
                    length = Math.max(0, data.length - index);
                }

                // Copy the bytes out of the source buffer
                buffer = new byte[length];
                for (int i = 0; i < length; i++) {
                    buffer[i] = data[index + i];
                }

                value = buffer;
                break;
        }

        return value;
    }

    /**
     * Reads a count, then that many ID, length and string triples. In code page 1200 the length
     * counts characters, and the advance is in bytes rounded up to an even character count: 5
     * gives 12 bytes and 4 gives 8. In any other code page the length is a byte count and is used
     * as it is.
     */
    private HashMap readStringMap(byte[] data, int startIndex) {
        HashMap values = new HashMap();

        int index = startIndex;
        int count = BinaryReader.readInt32(data, index);
        index += 4;

        int key;
        int length;
        String value;
        for (int i = 0; i < count; i++) {
            key = BinaryReader.readInt32(data, index);
            index += 4;
            length = BinaryReader.readInt32(data, index);
            index += 4;

            if (codePage == 1200) // Unicode
            {
                value = readUnicodeString(data, index, length);
            } else {
                value = readAnsiString(data, index, length);
            }

            values.put(key, value);
            if (codePage == 1200) {
                if (length % 2 != 0) {
                    length = (length + 1) * 2; // Padded to an even number of characters
                } else {
                    length = length * 2;
                }
            }

            index += length;
        }

        return values;
    }


    /**
     * Decodes length - 1 two-byte characters, so a length of 5 covers 8 bytes.
     */
    private static String readUnicodeString(byte[] data, int startIndex, int length) {
        // Decoding unicode without the terminating zero
        return TextEncoding.getUnicode().decode(data, startIndex, (length * 2) - 2);
    }

    /**
     * Clamps the length to the end of data and then removes every zero character. For example,
     * length 20 at index 90 of a 100-byte array decodes 10 bytes.
     */
    private String readAnsiString(byte[] data, int startIndex, int length) {
        int desired = length;
        if (desired + startIndex > data.length) {
            desired = data.length - startIndex;
        }

        String value = TextEncoding.getEncoding(codePage).decode(data, startIndex, desired);

        return com.belvovio.signature.internal.visio.model.platform.system.StringHelper.replace(value, "\0", "");
    }

}
