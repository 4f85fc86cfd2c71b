/*
 * Reads and writes a name in the record's code page ended by one zero byte, then a value in
 * little-endian UTF-16 ended by two zero bytes. read takes the value two bytes at a time while the
 * peeked byte is nonzero, then consumes the two-byte terminator. write emits the same layout.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.api.shared.impl.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.encoding.UnicodeEncoding;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

class KeyValueRecord extends Element2
{
    /**
     * Applies only to the name; the value always uses little-endian Unicode.
     */
    private final int codePage;

    private String name;
    private String value;

    public KeyValueRecord(int codePage) {
        this.codePage = codePage;
    }

    @Override
    void read(BinaryReader br)
    {
        this.name = StringDecoder.decodeWithCodePage(ReaderUtils.readBytesUntil(br, (byte)(0)), this.codePage);
        // Value bytes are collected as boxed Bytes and converted back to an array before decoding.
        GenericList<Byte> chunks = new GenericList<Byte>();
        while (((ReaderUtils.peekByte(br) & 0xFF) != 0) && ((ReaderUtils.peekByte(br) & 0xFF) != 0))
            chunks.addRange(SystemArray.asGenericList(ArrayHelper.toByteObjects(br.readBytes(2))));
        // Consumes the two terminating bytes so the reader ends just past this record.
        br.readBytes(2);

        this.value = StringDecoder.decodeWithEncoding(ArrayHelper.listToByteArray(chunks), UnicodeEncoding.getLittleEndianUnicode());
    }

    @Override
    void write(BinaryWriter bw)
    {
        StringIo.writeString(bw, this.name, this.codePage);
        bw.writeByte((byte)(0));
        StringIo.writeString(bw, this.value, UnicodeEncoding.getLittleEndianUnicode());
        bw.writeByte((byte)(0));
        bw.writeByte((byte)(0));
    }
}
