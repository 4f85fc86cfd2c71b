/*
 * Builds a 64-entry quantization table by scaling base coefficients by a quality percentage. The
 * precision flag goes in the high nibble of packedInfo and the table id in the low nibble.
 * writeTables emits a group of tables as one 0xFF 0xDB segment, each entry as one byte at
 * precision 0 or two bytes at precision 1, in ZigZag.ORDER sequence. copy and copyTo copy
 * packedInfo and hand over the same values array, so a copy shares its entries with the source.
 * Equality compares packedInfo and the contents of values.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpegcommon.ZigZag;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.lang.Assignment;

public class QuantizationTable extends Assignment {
    public byte packedInfo;
    public int[] values;

    // --------------------------------------------- static methods

    public static QuantizationTable create(byte id, byte[] coeffs, int quality, boolean scale255) {
        QuantizationTable qt = new QuantizationTable();
        qt.setId(id);
        // Precision starts at 0 and is raised to 1 below once any entry exceeds 255. setPrecision
        // only ORs, so it stays at 1 after that.
        qt.setPrecision((byte) 0);
        int[] qv = new int[64];
        for (int i = 0; i < 64; i += 1) {
            // Coefficients are read unsigned and scaled with rounding: coefficient 16 at quality
            // 50 gives (800+50)/100 = 8, and 99 at quality 150 gives 149.
            int q = (((coeffs[i] & 0xFF) * quality + 50) / 100);
            // Entries are held to 1–32767, so a zero or small product still divides safely.
            if (q <= 0) {
                q = 1;
            }

            if (q > 32767) {
                q = 32767;
            }

            // With scale255 every entry fits 8 bits, which keeps the table at precision 0.
            if (scale255) {
                if (q > 255) {
                    q = 255;
                }
            }

            if (q > 255) {
                qt.setPrecision((byte) 1);
            }

            qv[i] = q & 0xFFFF;
        }

        qt.values = qv;
        return qt;
    }

    public static void writeTables(OutputStreamWrapper output, QuantizationTable[] tables) {
        output.writeByte((byte) 0xFF);
        output.writeByte((byte) 0xDB);

        // Each table adds 65 bytes (1 info byte plus 64 entries), and 64 more when its entries are
        // 16 bits. Two 8-bit tables give 2 + 130 = 132.
        int len = 2;
        for (QuantizationTable t : tables) {
            len = len + 65 + 64 * ((t.getPrecision()) & 0xFF);
        }

        output.writeShort(len);
        for (QuantizationTable table : tables) {
            output.writeByte(table.packedInfo);
            int[] values = table.values;
            if (((table.getPrecision()) & 0xFF) == 0) {
                for (int i = 0; i < 64; i += 1) {
                    // Entry i of the segment is values[ZigZag.ORDER[i]]. The byte cast is enough
                    // because precision 0 means every entry is at most 255.
                    output.writeByte((byte) values[ZigZag.ORDER[i]]);
                }
            } else {
                for (int i = 0; i < 64; i += 1) {
                    output.writeShort(values[ZigZag.ORDER[i]]);
                }
            }
        }
    }

    // --------------------------------------------- getters/setters

    public byte getPrecision() {
        return (byte) ((this.packedInfo & 0xFF) >> 4);
    }

    public void setPrecision(byte value) {
        // The value is OR-ed in, so this can raise the precision but never clear it.
        this.packedInfo = (byte) ((this.packedInfo & 0xFF) | ((value & 0xFF) << 4));
    }

    public byte getId() {
        return (byte) ((this.packedInfo & 0xFF) & 0xF);
    }

    public void setId(byte value) {
        // The high nibble is kept and the id replaces the low one, so the id must be 0–15.
        this.packedInfo = (byte) (((this.packedInfo & 0xFF) & 0xF0) | (value & 0xFF));
    }

    // --------------------------------------------- methods

    public void copyTo(QuantizationTable target) {
        target.packedInfo = this.packedInfo;
        // The array reference is shared, not duplicated.
        target.values = this.values;
    }

    public QuantizationTable copy() {
        QuantizationTable r = new QuantizationTable();
        this.copyTo(r);
        return r;
    }

    @Override
    public Object clone() {
        try {
            return (QuantizationTable) super.clone();
        } catch (CloneNotSupportedException e) {
            // Falls back to copy when the superclass refuses to clone.
            return this.copy();
        }
    }

    private boolean contentEquals(QuantizationTable another) {
        return (another.packedInfo == this.packedInfo) && (ObjectHelper.arrayEquals(another.values, this.values));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof QuantizationTable)) {
            return false;
        }

        return this.contentEquals((QuantizationTable) obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((QuantizationTable) target);
    }
}
