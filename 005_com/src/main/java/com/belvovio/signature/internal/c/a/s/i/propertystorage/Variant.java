/*
 * Stores a property value as a numeric type code plus raw little-endian bytes. Each constructor
 * picks the code from its argument type (2 short, 3 int, 4 float, 5 double, 11 boolean, 30 and 31
 * strings, 64 date ticks, 65 prefixed string) and encodes the bytes, or takes code and bytes
 * directly. getBytes writes the code, a second 4-byte value and the data, padded to a multiple of
 * four. Each tryGet method decodes only when the code matches its type.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.ported.dotnet.core.formats.helpers.TypeHelper;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.BitConverter;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.DateTime;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.StringUtils;
import com.belvovio.signature.internal.ported.dotnet.core.ms.System.SystemArray;

/// <summary>
/// Represents a typed property value stored as raw bytes.
/// </summary>
public class Variant implements BinaryProvider {

    private int kind; // type code of the value
    private byte[] data; // raw value bytes

    /**
     * A 2-byte short still gets a 4-byte buffer, so data stays a multiple of four.
     */
    public Variant(short value) {
        kind = 2;
        data = new byte[4];
        LittleEndianConverter.writeShort(data, value);
    }

    public Variant(int value) {
        kind = 3;
        data = new byte[4];
        LittleEndianConverter.writeInt(data, value);
    }

    public Variant(float value) {
        kind = 4;
        data = BitConverter.getBytesSingle(value);
    }

    public Variant(double value) {
        kind = 5;
        data = BitConverter.getBytesDouble(value);
    }

    public Variant(DateTime value) {
        final DateTime zero = (DateTime.ofTicks(0)).toUtc();

        kind = 64;
        data = new byte[8];
        DateTime temp = value.toUtc();
        // When DateTime.compare reports true for value against tick 0 in UTC, tick 0 is stored in
        // place of value.
        if (DateTime.compare(value, zero)) {
            zero.copyTo(temp);
        }
        long ticks = temp.getTicks();
        LittleEndianConverter.writeLong(data, ticks);
    }

    public Variant(boolean value) {
        kind = 11;
        data = new byte[4];
        // True is stored as 0xffff, and tryGetBoolean reads any nonzero value back as true.
        LittleEndianConverter.writeInt(data, value ? 0xffff : 0);
    }

    public Variant(String value) {
        this(value, true);
    }

    public Variant(String value, boolean unicode) {
        // The count includes one terminator and is written before padding; the text then follows
        // in a zeroed buffer rounded up to an even character count. For example, "ab" writes 3,
        // then 8 UTF-16 bytes (4 text, 4 zero), giving 12 bytes, and "abc" writes 4, then 8 bytes
        // (6 text, 2 zero).
        int strlen = value.length() + 1;
        MemoryStream ms = new MemoryStream();
        BinaryWriter bw = new BinaryWriter(ms);

        bw.writeInt(strlen);

        // pad to an even character count
        if (strlen % 2 == 1) {
            strlen += 1;
        }

        byte[] bytes;
        if (unicode) {
            kind = 31;
            bytes = new byte[strlen * 2];
            // Code page 1200 is UTF-16 little-endian, two bytes per character, matching the
            // doubled buffer size.
            byte[] encoded = Encoding.getEncoding(1200).getBytes(value);
            SystemArray.copy(SystemArray.wrap(encoded), SystemArray.wrap(bytes), encoded.length);
        } else {
            kind = 30;
            bytes = new byte[strlen];
            byte[] encoded = Encoding.getEncoding(1251).getBytes(value);
            SystemArray.copy(SystemArray.wrap(encoded), SystemArray.wrap(bytes), encoded.length);
        }
        bw.write(bytes);

        bw.flush();
        data = ms.toArray();
    }

    public Variant(int kind, byte[] input) {
        this.kind = kind;
        MemoryStream ms = new MemoryStream();
        try {
            BinaryWriter bw = new BinaryWriter(ms);
            try {
                bw.write(input);
                // Raw input is zero-padded to a 4-byte boundary before it is kept as data.
                padToAlignment(ms, bw);
                data = ms.toArray();
            } finally {
                if (bw != null) {
                    bw.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    public Variant(byte[] input) {
        // Reads the type code from the first two bytes and keeps everything from offset 4 on as
        // data.
        this.kind = LittleEndianConverter.readUnsignedShort(input, 0);
        data = LittleEndianConverter.copyBytes(input, 4, input.length - 4);
    }

    public Variant(PrefixedString value) {
        this.kind = 65;
        byte[] bytes = value.getBytes();
        // The whole PrefixedString buffer, length prefix included, becomes data, so tryGetBytes
        // can rebuild it.
        data = LittleEndianConverter.copyBytes(bytes, 0, bytes.length);
    }


    @Override
    public final byte[] getBytes() {
        MemoryStream ms = new MemoryStream();
        try {
            BinaryWriter bw = new BinaryWriter(ms);
            try {
                bw.writeInt(kind);
                bw.writeInt(TypeHelper.createCharAt(0, 9));
                bw.write(data);
                // The code and the second value take 8 bytes, so padding here aligns the whole
                // record on four.
                padToAlignment(ms, bw);
                bw.flush();
                return ms.toArray();
            } finally {
                if (bw != null) {
                    bw.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Appends 4 - length % 4 zero bytes. A length of 6 gets 2 bytes and becomes 8, and a multiple of 4
     * is left unchanged.
     */
    private void padToAlignment(MemoryStream stream, BinaryWriter writer) {
        int mod = (int) stream.getLength() % 4;
        if (mod > 0) {
            writer.write(new byte[4 - mod]);
        }
    }

    /**
     * Each tryGet method fills element 0 of its one-element array; on a kind mismatch it writes
     * zero and returns false.
     */
    public boolean tryGetShort(short[] data) {
        if (kind == 2) {
            data[0] = LittleEndianConverter.readShort(this.data, 0);
            return true;
        }

        data[0] = 0;
        return false;
    }

    public boolean tryGetInt(int[] data) {
        if (kind == 3) {
            data[0] = LittleEndianConverter.readInt(this.data, 0);
            return true;
        }

        data[0] = 0;
        return false;
    }

    public boolean tryGetBoolean(boolean[] value) {
        if (kind == 11) {
            value[0] = LittleEndianConverter.readUnsignedInt(this.data, 0) != 0;
            return true;
        }

        value[0] = false;
        return false;
    }

    public boolean tryGetFloat(float[] data) {
        if (kind == 4) {
            data[0] = BitConverter.toSingle(this.data, 0);
            return true;
        }

        data[0] = 0;
        return false;
    }

    public boolean tryGetDouble(double[] data) {
        if (kind == 5) {
            data[0] = BitConverter.toDouble(this.data, 0);
            return true;
        }

        data[0] = 0;
        return false;
    }

    public final boolean tryGetDateTime(DateTime[] tempOutParam) {
        (DateTime.ofTicks(0)).copyTo(tempOutParam[0]);

        // The out value is set to tick 0 first, so a kind mismatch or a failed tick read leaves
        // that default.
        if (kind != 64) {
            return false;
        }

        long ticks;
        {
            long[] tempOutParam2 = new long[1];
            boolean tempReturnValue = tryGetLong(tempOutParam2);
            ticks = tempOutParam2[0];
            if (!tempReturnValue) {
                return false;
            }
        }

        // Any RuntimeException while building or copying the DateTime is swallowed and reported as
        // false.
        try {
            DateTime dt = DateTime.ofTicks(ticks);
            dt.copyTo(tempOutParam[0]);
            return true;
        } catch (RuntimeException ex) {
            ArrayHelper.ignoreException(ex);
        }

        return false;
    }

    public final boolean tryGetLong(long[] data) {
        if (kind == 64) {
            final long lo32 = LittleEndianConverter.readUnsignedInt(this.data, 0);
            final long hi32 = LittleEndianConverter.readUnsignedInt(this.data, 4);

            // Ticks join two unsigned 32-bit halves, low at offset 0 and high at offset 4: low 1
            // and high 2 give 0x200000001.
            long ticks = (hi32 << 32) | (lo32 & 0xffffffffL);
            data[0] = ticks;
            return true;
        }

        data[0] = 0;
        return false;
    }

    public boolean tryGetString(String[] data, int codePage) {
        if (kind == 30 || kind == 31) {
            if (kind == 31) {
                // The caller's code page applies only to kind 30; kind 31 always decodes as
                // UTF-16.
                codePage = 1200;
            }

            try {
                Encoding encoding = Encoding.getEncoding(codePage);
                // Decoding skips the 4-byte character count written by the string constructor.
                String rest = encoding.getString(this.data, 4, this.data.length - 4);

                int index = 0;
                // Text is cut at the first occurrence of this marker character, dropping it and
                // everything after; with no occurrence the whole text is kept.
                index = StringUtils.indexOfChar(rest, TypeHelper.createCharFor(0, 9));
                int len = rest.length();
                if (index < 0) {
                    data[0] = rest;
                } else {
                    data[0] = StringUtils.removeRange(rest, index, len - index);
                }

                return true;
            } catch (RuntimeException ex) {
                ArrayHelper.ignoreException(ex);
            }
        }

        // A wrong kind or a decoding exception yields the empty string and false.
        data[0] = StringUtils.Empty;
        return false;
    }

    boolean tryGetBytes(PrefixedString[] data) {
        if (kind == 65) {
            data[0] = new PrefixedString(this.data);
            return true;
        }

        data[0] = null;
        return false;
    }

    /**
     * True for codes 2, 3, 4, 5, 11, 30, 31 and 64; code 65 and any other code from the raw
     * constructors give false.
     */
    public boolean isScalar() {
        return kind == 30
                || kind == 31
                || kind == 2
                || kind == 3
                || kind == 64
                || kind == 11
                || kind == 4
                || kind == 5;
    }


}
