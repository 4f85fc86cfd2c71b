/*
 * Holds a record with type code 0x0016 that carries a string twice, once in the record's code page
 * and once in little-endian Unicode. readBody reads a 32-bit length and that many code-page bytes.
 * If the next 16 bits are 0x003E, it then reads the Unicode copy with its own length; otherwise it
 * builds that copy from the decoded value. writeBody always writes both length-prefixed copies
 * with the 0x003E marker between them.
 */
package com.belvovio.signature.internal.binary.records2;

import java.io.ByteArrayOutputStream;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;

public class StringProperty extends TypedRecord
{
    private final int codePage;

    /**
     * Length as read from the stream; writeBody does not use it, because writeLengthPrefixedString
     * computes the prefix from the value.
     */
    private long length;
    private String value;
    /**
     * Byte count of the Unicode copy, either read after the marker or computed from the value.
     */
    private long valueSize;
    private String encodedValue;

    StringProperty(int codePage) {
        this.codePage = codePage;
    }

    @Override
    public int getTypeCode() {
        return 0x0016;
    }

    @Override
    protected void readBody(BinaryReader br)
    {
        this.length = br.readUInt32();
        this.value = StringDecoder.decodeWithCodePage(readData(br, this.length), this.codePage);
        // a 0x003E marker announces an explicit Unicode copy of the value
        if ((ReaderUtils.peekUInt16(br) & 0xFFFF) == 0x003E)
        {
            br.readUInt16();
            this.valueSize = br.readUInt32();
            // Rejects a Unicode length that cannot be passed as an int to readStringWithEncoding.
            if (this.valueSize < 0 || this.valueSize > Integer.MAX_VALUE)
                throw new DirException();
            this.encodedValue = ReaderUtils.readStringWithEncoding(br, (int)this.valueSize, UnicodeEncoding.getLittleEndianUnicode());
        }
        else
        {
            // Without the marker, the Unicode copy is the value round-tripped through
            // little-endian Unicode, and valueSize is its byte count; "abc" gives 6.
            byte[] bytes = Encoding.getLittleEndianUnicode().getBytes(this.value);
            this.valueSize = (bytes.length & 0xFFFFFFFFl);
            this.encodedValue = Encoding.getLittleEndianUnicode().getString(bytes);
        }
    }

    private static byte[] readData(BinaryReader br, long count)
    {
        if (count < 0 || count > Integer.MAX_VALUE)
            throw new DirException();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long remaining = count;
        while (remaining > 0)
        {
            // Reads in pieces of at most 65536 bytes and stops early on a short read, keeping what
            // was read.
            int chunk = (int)Math.min(remaining, 0x10000);
            byte[] part = br.readBytes(chunk);
            out.write(part, 0, part.length);
            if (part.length < chunk)
                break;
            remaining -= chunk;
        }
        return out.toByteArray();
    }

    @Override
    protected void writeBody(BinaryWriter bw)
    {
        StringIo.writeLengthPrefixedString(bw, this.value, this.codePage);
        bw.writeUInt16(0x003E);
        StringIo.writeLengthPrefixedString(bw, this.encodedValue, UnicodeEncoding.getLittleEndianUnicode());
    }

    public final String getValue() {
        return this.value;
    }
}
