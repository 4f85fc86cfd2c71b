/*
 * A pair of 32-bit integers read and written as two consecutive values, primary first. toString
 * shows "-" when both are zero, and "primary, secondary" otherwise.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.StringHelper;

final class DataRange {
    int primary;
    int secondary;

    DataRange() {
        primary = 0;
        secondary = 0;
    }

    DataRange(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The read order matches writeTo, so a written pair reads back unchanged.
     */
    final void readFrom(BinaryReader reader) throws Exception {
        primary = reader.readInt32();
        secondary = reader.readInt32();
    }

    final void writeTo(BinaryWriter writer) throws Exception {
        writer.writeInt32(primary);
        writer.writeInt32(secondary);
    }

    @Override
    public final String toString() {
        if (primary == 0 && secondary == 0) {
            return "-";
        }
        return StringHelper.format("{0}, {1}", primary, secondary);
    }
}
