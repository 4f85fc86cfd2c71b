/*
 * Decodes one eight-byte field descriptor and classifies the field by its type name. The
 * constructor reads four 16-bit values from the start of the buffer. It resolves the index against
 * a dictionary of extension entries to get a label and a type code. The label's position in a
 * static lookup table then drives isScalar, isExtended and getDescription, so all three agree on
 * which positions they recognize.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.LookupTable;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.InvalidOperationException;

class ExtensionFieldInfo {
    /**
     * Fields keep the raw unsigned 16-bit values; state is set to 0 by the constructor and not
     * changed in this class.
     */
    int flags;
    int index;
    String name;
    int offset;
    int size;
    int state;
    int typeId;

    /**
     * Bytes 0–1 give the index, 2–3 the flags, 4–5 the size and 6–7 the offset, so the buffer
     * needs at least eight bytes.
     */
    public ExtensionFieldInfo(byte[] buffer, Dictionary<Integer, ExtensionEntry> extensionList) {
        this.state = 0;
        this.index = BitConverter.toUInt16(buffer, 0);
        this.flags = BitConverter.toUInt16(buffer, 2) & 0xffff;
        this.size = BitConverter.toUInt16(buffer, 4);
        this.offset = BitConverter.toUInt16(buffer, 6);
        // The label is null when no entry has this index; the index is masked to 16 bits for every
        // dictionary lookup.
        this.name = (extensionList.containsKey(index & 0xffff)) ?
                extensionList.get_Item(index & 0xffff).getLabel() : null;
        // Rejects indexes at or past the dictionary's count before the type code is read; for
        // example, index 5 with five entries throws InvalidOperationException.
        if ((index & 0xffff) >= extensionList.size()) {
            throw new InvalidOperationException();
        }
        this.typeId = extensionList.get_Item(index & 0xffff).getCode();
    }

    /**
     * True only for labels at table positions 0 through 15; any other indexOf result gives false.
     */
    final boolean isScalar() {
        switch (typeTable.indexOf(name)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps table positions 0–15 to a fixed description string per position, with position 1 mapped
     * to an empty string; every other result yields null.
     */
    final String getDescription() {
        switch (typeTable.indexOf(name)) {
            case 0:
                return StringDecoder.decode(new byte[]{});
            case 1:
                return "";
            case 2:
                return StringDecoder.decode(new byte[]{});
            case 3:
                return StringDecoder.decode(new byte[]{});
            case 4:
                return StringDecoder.decode(new byte[]{});
            case 5:
                return StringDecoder.decode(new byte[]{});
            case 6:
                return StringDecoder.decode(new byte[]{});
            case 7:
                return StringDecoder.decode(new byte[]{});
            case 8:
                return StringDecoder.decode(new byte[]{});
            case 9:
                return StringDecoder.decode(new byte[]{});
            case 10:
                return StringDecoder.decode(new byte[]{});
            case 11:
                return StringDecoder.decode(new byte[]{});
            case 12:
                return StringDecoder.decode(new byte[]{});
            case 13:
                return StringDecoder.decode(new byte[]{});
            case 14:
                return StringDecoder.decode(new byte[]{});
            case 15:
                return StringDecoder.decode(new byte[]{});
            default:
                return null;
        }

    }

    /**
     * Widens isScalar: positions 0 through 28 count as extended, so every scalar field is also
     * extended.
     */
    final boolean isExtended() {
        if (isScalar()) {
            return true;
        }
        switch (typeTable.indexOf(name)) {
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:

                return true;
            default:
                return false;
        }
    }

    /**
     * Entry order in this table is significant: the switch cases in the three methods above match
     * on these positions, so inserting or reordering entries changes every classification.
     */
    private final static LookupTable typeTable = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
