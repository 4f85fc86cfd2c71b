/*
 * Reads a text record whose fixed fields give a character count and two offsets. It then seeks to
 * baseOffset plus each offset to fetch the string and the per-character advance values. The stream
 * is left at the end of the advance data, not after the fixed fields.
 */
package com.belvovio.signature.internal.c.a.s.i.readers2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfRectRecordReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.readers.WmfSetPolyFillModeReader;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.DrawStringRecord;
import com.belvovio.signature.internal.c.a.s.i.fontstructs.MetaObject;
import com.belvovio.signature.internal.c.a.s.i.records.PrimitiveArrays;
import com.belvovio.signature.internal.c.a.s.ms.System.BitConverter;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.Rectangle2;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class RasterDataReader extends RecordReader
{
    /**
     * Base position that offString and offDx are added to when seeking, so both offsets are
     * relative to it.
     */
    private final long baseOffset;
    /**
     * Bytes per character of the stored string: 1 for ASCII, 2 for little-endian UTF-16.
     */
    private final int charLength;
    
    public RasterDataReader(final long offset, final int stringBufferCharLength) {
        this.baseOffset = offset;
        // Any other width throws ArgumentOutOfRangeException2, so build can assume charLength is 1
        // or 2.
        if (stringBufferCharLength != 1 && stringBufferCharLength != 2) {
            throw new ArgumentOutOfRangeException2("stringBufferCharLength");
        }
        this.charLength = stringBufferCharLength;
    }
    
    public MetaObject build(final BinaryReader streamReader) {
        final DrawStringRecord record = new DrawStringRecord();
        record.setReference((ColorAttribute)new WmfSetPolyFillModeReader().read(streamReader));
        record.setCharCount(streamReader.readUInt32());
        // The alignment unit follows charLength: 1 for one-byte text, 2 for two-byte text.
        PrimitiveArrays.alignPosition(streamReader.getStream(), (this.charLength == 1) ? 1 : 2);
        record.setOffString(streamReader.readUInt32());
        record.setOptions(streamReader.readUInt32() & 0xFFFFFFFFL);
        record.setRectangle((Rectangle2)new WmfRectRecordReader().read(streamReader));
        PrimitiveArrays.alignPosition(streamReader.getStream(), 4);
        record.setOffDx(streamReader.readUInt32());
        // Because of this seek, the string may lie anywhere after baseOffset rather than right
        // after the fixed fields.
        streamReader.getStream().seek(this.baseOffset + (record.getOffString() & 0xFFFFFFFFL), 0);
        byte[] bytes = streamReader.readBytes((int)record.getCharCount() << this.charLength);
        if (this.charLength == 1) {
            // Decodes charCount bytes as ASCII and keeps the string's re-encoded bytes as the
            // buffer.
            record.setStringBuffer(Encoding.getASCII().getString(bytes, 0, (int)record.getCharCount()));
            record.setBuffer(Encoding.getASCII().getBytes(record.getStringBuffer()));
        }
        else {
            // Decodes charCount * 2 bytes as UTF-16LE; the buffer is the string re-encoded the
            // same way.
            record.setStringBuffer(Encoding.getLittleEndianUnicode().getString(bytes, 0, (int)record.getCharCount() << 1));
            record.setBuffer(Encoding.getLittleEndianUnicode().getBytes(record.getStringBuffer()));
        }
        streamReader.getStream().seek(this.baseOffset + (record.getOffDx() & 0xFFFFFFFFL), 0);
        // When option bit 0x2000 is set, each character has an 8-byte entry and only its first 4
        // bytes are kept; otherwise each entry is 4 bytes.
        final boolean dxDyPairs = (record.getOptions() & 0x2000L) == 0x2000L;
        bytes = streamReader.readBytes(dxDyPairs ? ((int)record.getCharCount() * 4 * 2) : ((int)record.getCharCount() * 4));
        final long[] dxBuffer = new long[(int)record.getCharCount()];
        for (int i = 0; i < dxBuffer.length; ++i) {
            // For example, charCount 3 with the bit set reads 24 bytes and takes unsigned 32-bit
            // values at offsets 0, 8 and 16.
            dxBuffer[i] = BitConverter.toUInt32(bytes, dxDyPairs ? (i << 3) : (i << 2));
        }
        record.setDxBuffer(dxBuffer);
        return record;
    }
}
