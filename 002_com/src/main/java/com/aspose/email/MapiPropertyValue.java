/*
 * Holds a raw MAPI property tag with its byte payload and turns the pair into a MapiProperty. The
 * tag is split into a type in bits 16 to 31 and an id in bits 0 to 15. createProperty picks one of
 * two construction paths by the id. The constructor may report the payload size for metered
 * licensing.
 */
package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.BitConverter;

class MapiPropertyValue {
    private final long tag;
    private final byte[] data;

    MapiPropertyValue(long tag, byte[] data, boolean isMetered) {
        this.tag = tag;
        // A 4-byte subject value of 0x00010001 is stored as empty
        this.data = tag == KnownPropertyList.TAG_SUBJECT.getTag() && data != null && data.length == 4
                && BitConverter.toInt32(data, 0) == 0x00010001 ? new byte[0] : data;

        // The test uses the argument, not the field, so a subject emptied above still reports its
        // 4 bytes. Each report adds 8 to the length: a 10-byte payload reports 18.
        if (isMetered && data != null && data.length > 0 && LicenseManager.isActivated()) {
            Metered.reportBytesUsed(8 + data.length);
        }
    }

    public final long getTag() {
        return tag;
    }

    public final int getType() {
        // Masks to the low 32 bits, keeps bits 16 to 31 and shifts them down. For tag 0x0037001F
        // this gives 0x0037, while getId gives 0x001F.
        return (int) (((tag & 0xFFFFFFFFL) & (long) 0x0000ffff0000L) >> 16);
    }

    public final long getId() {
        return tag & (long) 0x000000000000ffffL;
    }

    public final byte[] getBytes() {
        return data;
    }

    /**
     * Uses the shared property name from StringHelper with a named-tag value of 6.
     */
    final MapiProperty toMapiProperty() {
        return createProperty(StringHelper.propertyName, 6);
    }

    final MapiProperty createProperty(String name, long getNamedTag) {
        // Multi-valued binary and string properties are built separately
        if (getId() == (long) 0x00001102 || getId() == (long) 0x0000101f || getId() == (long) 0x0000101e) {
            return ByteArrays.toProperty(tag, getBytes());
        } else {
            // Only this one tag turns a null payload into an empty array. Any other null payload
            // is passed to MapiProperty unchanged.
            if (data == null && tag == 922812674L) {
                return new MapiProperty(name, tag, getNamedTag, new byte[0]);
            }
            return new MapiProperty(name, tag, getNamedTag, data);
        }
    }
}
