/*
 * Static helpers for encoding a MAPI address entry and for setting or clearing flag bits.
 */
package com.aspose.email;

import com.aspose.email.internal.util.LookupTable;

class PropertyHelper {
    public static byte[] encodeAddress(MapiElectronicAddress address) {
        return AddressEntryEncoder.encode(address.getEmailAddress(), address.getDisplayName(), address.getAddressType());
    }

    /**
     * Returns baseValue with bit set when flag is true or cleared when false: bit 4 on base 1
     * gives 5, and off on base 5 gives 1.
     */
    static long applyFlag(boolean flag, long bit, long baseValue) {
        if (flag && (baseValue & bit) != bit) {
            return bit | baseValue;
        }

        if (!flag && (baseValue & bit) == bit) {
            return bit ^ baseValue;
        }

        return baseValue;
    }

    private static final LookupTable flagValues = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "1", "0");
}
