/*
 * Reads an int length followed by a null-terminated string and checks that the two agree. A zero
 * length gives an empty string without reading any further.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.io.file.BinaryReader;

class PrefixedString {
    private final int length;
    private final String text;

    private PrefixedString(BinaryReader reader) {
        this.length = reader.readInt();
        if (this.length == 0) {
            this.text = "";
            return;
        }
        this.text = ArrayHelper.readNullTerminatedString(reader);
        // The stored length includes the terminating character
        if (this.text.length() + 1 != this.length) {
            // For "abc" the stored length must be 4; any mismatch, including a negative length,
            // raises FormatException2.
            throw new FormatException2();
        }
    }

    public final String getText() {
        return this.text;
    }

    public static PrefixedString read(BinaryReader reader) {
        return new PrefixedString(reader);
    }
}
