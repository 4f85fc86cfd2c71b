/*
 * Adds three optional extension properties to ParagraphFormat2, each kept in an inherited field
 * and flagged by its own presence bit: 0x00800000, 0x02000000 and 0x01000000. While a bit is
 * clear, its getter reports absence through an empty Nullable, -1 or null.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.core.engine.document.ms.System.Nullable;

public class ParagraphFormatExtension extends ParagraphFormat2 {
    public final Nullable<Short> getTableDepth() {
        if (hasFlag(0x00800000)) {
            return new Nullable<Short>(bulletBlip);
        }

        return new Nullable<Short>();
    }

    /**
     * An empty value keeps bulletBlip as it is and only clears the bit.
     */
    public final void setTableDepth(Nullable<Short> value) {
        if (value.hasValue()) {
            bulletBlip = value.getValue();
        }
        setFlag(0x00800000, value.hasValue());
    }

    /** Returns 1 or 0 when the option is set, -1 when it is not. */
    public final byte getTableOption() {
        if (hasFlag(0x02000000)) {
            return bulletHasScheme ? (byte) 1 : (byte) 0;
        }
        return (byte) -1;
    }

    /**
     * Any value other than -1 marks the option present, but only 1 stores true. For example,
     * passing 2 sets the bit and stores false, so getTableOption then returns 0.
     */
    public final void setTableOption(byte value) {
        bulletHasScheme = value == 1;
        setFlag(0x02000000, value != -1);
    }

    public final BulletSchemeRef getShading() {
        if (hasFlag(0x01000000)) {
            return bulletScheme;
        }

        return null;
    }

    public final void setShading(BulletSchemeRef shading) {
        // Passing null clears both the reference and bit 0x01000000.
        bulletScheme = shading;
        setFlag(0x01000000, shading != null);
    }

    @Override
    public String toString() {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        sb.appendLineString("TextPFException9");
        sb.appendString(super.toString());
        return sb.toString();
    }
}
