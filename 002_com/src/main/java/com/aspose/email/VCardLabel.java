package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;

/**
 * Represents the VCardLabel type.
 */
public final class VCardLabel {
    private VCardProperty header;

    VCardLabel(VCardProperty header) {
        this.header = header;
    }

    /**
     * Gets the address in string.
     * @return The address in string.
     */
    public final String getAddress() {
        return this.header == null ? null : this.header.getDecodedValue();
    }

    /**
     * Sets the address in string.
     * @param value The address in string.
     */
    public final void setAddress(String value) {
        if (this.header == null) {
            this.header = new VCardProperty(StringDecoder.decode(new byte[] {}));
        }

        this.header.setDecodedValue(value);
    }

    /**
     * Gets the address type.
     * @return The address type.
     */
    public final int getAddressType() {
        return this.header == null ? 0 : VCardTypeHelper.getTypeFlags(this.header);
    }

    /**
     * Sets the address type.
     * @param value The address type.
     */
    public final void setAddressType(int value) {
        int val = value;

        if (this.header == null) {
            this.header = new VCardProperty(StringDecoder.decode(new byte[] {}));
        }

        this.header.setCharset(StringHelper.replace(EnumExtensions.toString(
                    VCardDeliveryAddressType.class, val), " ", StringHelper.EMPTY));
    }

    final VCardProperty getHeader() {
        if (this.header == null) {
            return new VCardProperty(StringDecoder.decode(new byte[] {}));
        }

        return this.header.copy();
    }
}
