/*
 * Reads a WmfFont record: five signed 16-bit metrics and eight single-byte attributes (18 bytes),
 * then a face name. The face name's length is bounded by the record size passed to the
 * constructor. The stream position at entry is remembered so the bytes already consumed can be
 * subtracted from that size.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.vendor.engine.lib.imaging.structures.WmfFont;
import com.belvovio.signature.internal.vendor.engine.lib.ms.System.MathUtils;

public class WmfDibPatternBrushReader extends WmfObjectReader {
    /**
     * Total record size in bytes, of which only the low 32 bits are used, read as unsigned.
     */
    private long _readerSize;

    public WmfDibPatternBrushReader(long size) {
        _readerSize = size;
    }

    public CloneableObject read(BinaryReader reader) {
        long start = reader.getBaseStream().getPosition();
        WmfFont g = new WmfFont();
        g.setHeight(reader.readInt16());
        g.setWidth(reader.readInt16());
        g.setEscapement(reader.readInt16());
        g.setOrientation(reader.readInt16());
        g.setWeight(reader.readInt16());
        g.setItalic(reader.readByte());
        g.setUnderline(reader.readByte());
        g.setStrikeOut(reader.readByte());
        g.setCharSet(reader.readByte());
        g.setOutPrecision(reader.readByte());
        g.setClipPrecision(reader.readByte());
        g.setQuality(reader.readByte());
        g.setPitchAndFamily(reader.readByte());
        // The face name length is the rest of the record, capped at 32 bytes. With size 50 this is
        // 50 - 18 = 32 bytes; with size 30 it is only 12. Decoding then stops at the first zero
        // byte, or uses every byte if there is none.
        int left = (int) MathUtils.minLong((_readerSize & 0xFFFFFFFFL) - (reader.getBaseStream().getPosition() - start), 32L);
        byte[] chars = reader.readBytes(left);
        g.setFaceNameBytes(chars);
        // the face name ends at the first zero byte
        long k = 0;
        while (k < (int) g.getFaceNameBytes().length && g.getFaceNameBytes()[(int) k] != 0) {
            k += 1;
        }

        g.setFaceName(Encoding.getASCII().getString(g.getFaceNameBytes(), 0, (int) k));
        return g;
    }
}
